/*
 * Shows one promotion's detail page as a list: position 0 is a header cell with the promotion's
 * description and banner, and every later position is a product cell. setData stores the product
 * list, the promotion and the detail object together, and getView reads all three. Product cells
 * get prices, discount, an expiry text computed against the detail's system time, and a like/share
 * listener. The like action toggles the product in the SQLManager wishlist and reports it to
 * Analytics. Share passes product data to the main activity. The header's view button pushes a
 * ZoomingImageFragment onto the fragment's navigation stack.
 */
package com.belriro.mobileapp.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.adobe.mobile.Analytics;
import com.belriro.mobileapp.OmnitureConstants;
import com.belriro.mobileapp.R;
import com.belriro.mobileapp.component.DetailedDescriptionCell;
import com.belriro.mobileapp.component.DetailedDescriptionListCell;
import com.belriro.mobileapp.fragment.SasaFragment;
import com.belriro.mobileapp.fragment.ZoomingImageFragment;
import com.belriro.mobileapp.manager.SQLManager;
import com.belriro.mobileapp.pojo.ao.ProductAO;
import com.belriro.mobileapp.pojo.ao.PromotionAO;
import com.belriro.mobileapp.pojo.ao.detail.PromotionDetailAO;
import com.belriro.mobileapp.util.SaSaUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PromotionDetailedDescriptionListAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Starts empty, so before setData the list shows only the header row, left unfilled because
	 * promotionAO is still null.
	 */
	private List<ProductAO> productList = new ArrayList<ProductAO>();
	private PromotionAO promotionAO;
	private PromotionDetailAO promotionDetailAO;
	private SasaFragment sasaFragment;

	public PromotionDetailedDescriptionListAdapter(Context context,
			SasaFragment fragment) {
		mContext = context;
		sasaFragment = fragment;
	}

	/**
	 * Product rows read promotionDetailAO for the system time; products only exist after this
	 * call, so that field is set whenever a product row binds.
	 */
	public void setData(PromotionDetailAO mPromotionDetailAO) {
		productList = mPromotionDetailAO.getProductList();
		promotionAO = mPromotionDetailAO.getPromotionAO();
		promotionDetailAO = mPromotionDetailAO;
	}

	@Override
	public int getCount() {
		// Header at 0, then products at position minus one: two products give a count of 3, with
		// products at positions 1 and 2.
		return productList.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Same mapping as getView: position 0 is the promotion, position n is productList index n
		// - 1.
		return position == 0 ? promotionAO : productList.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RelativeLayout mRelativeLayout = null;
		if (position == 0) {
			if (convertView == null) {
				mRelativeLayout = new DetailedDescriptionCell(
						mContext);
			} else {
				// With the default single view type, a recycled product cell may arrive here, so
				// it is reused only when it is already a header cell.
				if (convertView instanceof DetailedDescriptionCell) {
					mRelativeLayout = (DetailedDescriptionCell) convertView;
				} else {
					mRelativeLayout = new DetailedDescriptionCell(
							mContext);
				}
			}

			// With no promotion stored, the header cell is returned without being filled.
			if (promotionAO != null) {
				String description = promotionAO.getDescription().trim();
				String url = promotionAO.getBannerImage();
				// The cast holds because every branch above assigns a DetailedDescriptionCell.
				DetailedDescriptionCell mDetailedDescriptionCell = (DetailedDescriptionCell) mRelativeLayout;
				mDetailedDescriptionCell.setDescriptionOrTCTWV(description);
				mDetailedDescriptionCell.setBannerUrl(url);
				// "".equals(null) is false, so a null image reaches the null test; the button is
				// attached only for a non-null, non-empty view image.
				if (!"".equals(promotionAO.getViewImage())
						&& promotionAO.getViewImage() != null) {
					mDetailedDescriptionCell
							.showViewBtn(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									// promotionAO is read at click time, not bind time, so the
									// zoom page uses whatever promotion setData last stored.
									ZoomingImageFragment zoomingImageFragment = new ZoomingImageFragment();
									Bundle bundle = new Bundle();
									bundle.putString("ViewImageUrl",
											promotionAO.getViewImage());
									bundle.putString("ViewImageTips",promotionAO.getEnBrandName());
									bundle.putString("ViewImageTypeName",promotionAO.getBrandName());
									bundle.putString("ViewImageType","retail promotion");
									bundle.putString("FormView","formView");
									bundle.putString("Products", promotionAO.getEnBrandName());
									SimpleDateFormat sdf = new SimpleDateFormat(
											"yyyy.MM.dd");
									String startDate = sdf.format(promotionAO
											.getStartDate());
									String endDate = sdf.format(promotionAO
											.getEndDate());
									String date = startDate + " - " + endDate;
									bundle.putString("ViewImageDate", date);
									zoomingImageFragment.setArguments(bundle);
									sasaFragment
											.getNavigationFragment()
											.pushFragment(
													zoomingImageFragment);
								}
							});
				}
			}

		} else {
			DetailedDescriptionListCell mDetailedDescriptionListCell;
			if (convertView == null) {
				mDetailedDescriptionListCell = new DetailedDescriptionListCell(
						mContext);
				mRelativeLayout = mDetailedDescriptionListCell;
			} else {
				if (convertView instanceof DetailedDescriptionListCell) {
					mDetailedDescriptionListCell = (DetailedDescriptionListCell) convertView;
					mRelativeLayout = mDetailedDescriptionListCell;
				} else {
					mDetailedDescriptionListCell = new DetailedDescriptionListCell(
							mContext);
					mRelativeLayout = mDetailedDescriptionListCell;
				}
			}
			// Product rows start at position 1, so index 0 of productList is shown at position 1.
			final ProductAO productAO = productList.get(position - 1);

			String tips = productAO.getTips().trim();
			final String productName = productAO.getBrandName().trim();
			final String subTitle = productAO.getProductName().trim();
			// Tips, names, prices, discount and purchase condition must be non-null, since each is
			// trimmed; prices are trimmed before SaSaUtil.priceDoubleFormat formats them.
			String originalPrice = SaSaUtil.priceDoubleFormat(productAO.getOriginalPrice().trim());
			final String discountPrice = SaSaUtil.priceDoubleFormat(productAO.getDiscountPrice().trim());
			String discount = productAO.getDiscount().trim();

			final Date startDate = productAO.getStartDate();
			final Date endDate = productAO.getEndDate();
			Date systemTime = promotionDetailAO.getSystemTime();
			String purchaseCondition = productAO.getPurchaseCondition().trim();
			// replaceAll reads "%s" as a pattern that matches that literal text, so every "%s" in
			// promotion_expires becomes the value SaSaUtil.getExpiredDate returns for the detail's
			// system time and the product's end date.
			String expiredDate = mContext.getString(R.string.promotion_expires)
					.replaceAll("%s",
							String.valueOf(SaSaUtil.getExpiredDate(systemTime,
									endDate)));
			// These locals are final so the like and share listeners below can capture this row's
			// values.
			final String products = productAO.getEnProductName().trim();
			productAO.getEnBrandName().trim();
			final String url = productAO.getProductThumbnail();
			// A null flag shows the expiry, as a new cell does, also on a recycled row; only "N"
			// hides it.
			if (productAO.getProductShowExpires()!= null) {
				String isShowExpiredDate=productAO.getProductShowExpires().trim();
				mDetailedDescriptionListCell.isShowExpiredDate(!isShowExpiredDate.equals("N"));
			} else {
				mDetailedDescriptionListCell.isShowExpiredDate(true);
			}
			
			
			mDetailedDescriptionListCell.setTips(tips);
			mDetailedDescriptionListCell.setProductName(productName);
			mDetailedDescriptionListCell.setSubTitle(subTitle);
			// Price and discount labels are set only for non-empty values; when a value is empty,
			// the label is cleared, so a recycled cell shows none of its previous product's.
			if (!"".equals(originalPrice) && originalPrice != null) {
				// The label reads as the promotion_price string, a space, then the formatted
				// price.
				mDetailedDescriptionListCell.setOriginalPrice(mContext
						.getString(R.string.promotion_price) + " " + originalPrice);
			} else {
				mDetailedDescriptionListCell.setOriginalPrice("");
			}
			if (!"".equals(discountPrice) && discountPrice != null) {
				mDetailedDescriptionListCell.setDiscountPrice(mContext
						.getString(R.string.promotion_price) + " " + discountPrice);
			} else {
				mDetailedDescriptionListCell.setDiscountPrice("");
			}
			if (!"".equals(discount) && discount != null) {
				// Here the value comes first, followed by a space and the promotion_detailed_off
				// string.
				mDetailedDescriptionListCell.setDiscount(discount + " "
								+ mContext.getString(R.string.promotion_detailed_off));
			} else {
				mDetailedDescriptionListCell.setDiscount("");
			}
			mDetailedDescriptionListCell.setExpiredDate(expiredDate);
			mDetailedDescriptionListCell.setPurchaseCondition(purchaseCondition);
			mDetailedDescriptionListCell.setProductThumbnailUrl(url);
			// A new listener is set on every bind, so a recycled cell acts on the product it now
			// shows, not the one it showed before.
			mDetailedDescriptionListCell.setOnLikeListener(new DetailedDescriptionListCell.OnLikeListener() {

				@Override
				public void onLikeClick(DetailedDescriptionListCell mListCell) {
					// A product found by id is removed from the wishlist, otherwise inserted; the
					// like image is switched before the database write.
					if (SQLManager.getInstance().queryById(productAO.getProductId())) {
						mListCell.setLikeImage(false);
						SQLManager.getInstance().delete(productAO);
						/***
						 * 数据埋点
						 */
						HashMap<String, Object> pdata=new HashMap<String, Object>();
						pdata.put(OmnitureConstants.S_ACTIONREMOVEWISHLIST, "1");
						pdata.put(OmnitureConstants.S_APPSECTION, "retail");
						// Analytics gets the English brand and English product name joined by a
						// space.
						pdata.put(OmnitureConstants.PRODUCTS, productAO.getEnBrandName()+" "+productAO.getEnProductName());
						Analytics.trackState("RemoveFromWishList", pdata);
					} else {
						mListCell.setLikeImage(true);
						SQLManager.getInstance().insert(productAO);
						/***
						 * 数据埋点
						 */
						HashMap<String, Object> pdata=new HashMap<String, Object>();
						pdata.put(OmnitureConstants.S_ACTIONADDWISHLIST, "1");
						pdata.put(OmnitureConstants.S_APPSECTION, "retail");
						pdata.put(OmnitureConstants.PRODUCTS, productAO.getEnBrandName()+" "+productAO.getEnProductName());
						Analytics.trackState("AddToWishList", pdata);
					}
				}

				@Override
				public void onShareClick() {
					// The product thumbnail is the image to share; the dialog is shown before
					// setProductMessage supplies the text below.
					sasaFragment.getMainActivity().setShareBitmapUrl(url);
					sasaFragment.getMainActivity().showShareDialog();

					SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
					String start = sdf.format(startDate);
					String end = sdf.format(endDate);
					// Unlike the cells, this range has no spaces around the dash.
					String date = start + "-" + end;

					sasaFragment
							.getMainActivity()
							.setProductMessage(discountPrice,productName,date,promotionAO.getViewImage(),products,subTitle);
				}
			});
			// The like state is read from the database on every bind, so a recycled cell shows the
			// wishlist state of the product it now holds.
			mDetailedDescriptionListCell.setLikeImage(SQLManager.getInstance()
					.queryById(productAO.getProductId()));
		}

		return mRelativeLayout;
	}

}
