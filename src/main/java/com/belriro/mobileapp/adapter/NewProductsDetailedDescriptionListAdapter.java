/*
 * Feeds a list that shows one new-products promotion. Row 0 is a header cell with the promotion's
 * description and banner, and each later row is a product cell, so row n shows product n-1.
 * setData must be called before rows hold content; it supplies the promotion, its products, and
 * the system time used for each product's expiry text. The header can open a zoomed image fragment
 * through the host fragment's navigation. Each product row toggles its wish-list entry through
 * SQLManager, logs the change to Analytics, and can start sharing through the host fragment's main
 * activity.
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
import com.belriro.mobileapp.pojo.ao.NewProductsAO;
import com.belriro.mobileapp.pojo.ao.ProductAO;
import com.belriro.mobileapp.pojo.ao.detail.NewProductsPromotionDetailAO;
import com.belriro.mobileapp.util.SaSaUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 詳細頁面的adapter
 */
public class NewProductsDetailedDescriptionListAdapter extends BaseAdapter {

	private Context mContext;

	/**
	 * Starts empty so getCount returns 1, the header row only, before setData is called.
	 */
	private List<ProductAO> productList = new ArrayList<ProductAO>();

	/**
	 * Host fragment, used from click listeners to push the zoom fragment and to reach the main
	 * activity for sharing.
	 */
	private SasaFragment sasaFragment;
	
	private NewProductsAO newProducts;
	/**
	 * Kept whole because product rows read the system time from it, not from the promotion.
	 */
	private NewProductsPromotionDetailAO newProductsPromotionDetailAO;
	
	public NewProductsDetailedDescriptionListAdapter(Context context,
			SasaFragment sasaFragment) {
		mContext = context;
		this.sasaFragment = sasaFragment;
	}

	/**
	 * Replaces the product list and promotion. getCount calls size() on the list, so it must not
	 * be null. Nothing here tells the list view to redraw.
	 */
	public void setData(NewProductsPromotionDetailAO promotionDetailAO) {
		productList = promotionDetailAO.getProductList();
		newProducts = promotionDetailAO.getNewPromotionAO();
		newProductsPromotionDetailAO = promotionDetailAO;
	}

	@Override
	public int getCount() {
		// One header row plus one row per product; for example, 2 products give 3 rows.
		return productList.size() + 1;
	}

	@Override
	public Object getItem(int index) {
		// Index 0 is the promotion. With 2 products, index 2 maps to productList.get(1).
		return index == 0 ? newProducts : productList.get(index - 1);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {
		RelativeLayout layout = null;

		if (index == 0) {
			DetailedDescriptionCell cell;// 顯示包含TCT,detailed description,point card的cell
			// No view types are declared, so a recycled view may be a product cell. Only a
			// DetailedDescriptionCell is reused; any other view is replaced by a new header cell.
			if (view == null) {
				cell = new DetailedDescriptionCell(mContext);
				layout = cell;
			} else if (view instanceof DetailedDescriptionCell) {
				cell = (DetailedDescriptionCell) view;
				layout = cell;
			} else {
				cell = new DetailedDescriptionCell(mContext);
				layout = cell;
			}
			
			// Before setData the header cell is returned with no content filled in.
			if(newProducts != null) {	
				String description = newProducts.getDescription().trim();
				String bannerUrl = newProducts.getBannerImage();
				
				// Only the description and banner are set here; the header shows no brand,
				// discount or bar code for this promotion type.
				cell.setDescriptionOrTCTWV(description);//Description
				cell.setBannerUrl(bannerUrl);
				
				// The view button is wired only when a view image URL is set. The null test after
				// equals still works because "".equals(null) is false.
				if(!"".equals(newProducts.getViewImage()) && newProducts.getViewImage() != null) {
					cell.showViewBtn(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							ZoomingImageFragment zoomingImageFragment = new ZoomingImageFragment();
							Bundle bundle = new Bundle();
							bundle.putString("ViewImageUrl", newProducts.getViewImage());	
							bundle.putString("ViewImageTips", newProducts.getEnBrandName());		
							bundle.putString("ViewImageTypeName", newProducts.getBrandName());
							bundle.putString("ViewImageType", "retail new products");
							bundle.putString("FormView", "formView");
							bundle.putString("Products", newProducts.getEnBrandName());	
							// Shown as start and end in yyyy.MM.dd joined by " - ", read from the
							// promotion when the button is clicked.
							SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
							String startDateString = format.format(newProducts.getStartDate());
							String endDateString = format.format(newProducts.getEndDate());
							String date = startDateString + " - " + endDateString;
							bundle.putString("ViewImageDate", date);							
							zoomingImageFragment
							.setArguments(bundle);
							// Pushed through the host fragment's navigation, so the zoom screen
							// stacks on top of this one.
							sasaFragment.getNavigationFragment().pushFragment(
									zoomingImageFragment);
						}
					});
				}
			}
		} else {
			DetailedDescriptionListCell productDetailCell;// 顯示產品詳細信息的cell
			if (view == null) {
				productDetailCell = new DetailedDescriptionListCell(mContext);
			} else if (view instanceof DetailedDescriptionListCell) {
				productDetailCell = (DetailedDescriptionListCell) view;
			} else {
				productDetailCell = new DetailedDescriptionListCell(mContext);
			}
			
			// Rows 1..n map to productList 0..n-1 because row 0 is the header.
			final ProductAO productAO = productList.get(index - 1);
			
			String tips = productAO.getTips().trim();
			String brandName = productAO.getBrandName().trim();
			String productName = productAO.getProductName().trim();
			String originalPrice = SaSaUtil.priceDoubleFormat(productAO
					.getOriginalPrice().trim());
			String discountPrice = SaSaUtil.priceDoubleFormat(productAO
					.getDiscountPrice().trim());
			String discount = productAO.getDiscount().trim();
			Date systemTime = newProductsPromotionDetailAO.getSystemTime();
			Date startDate = productAO.getStartDate();
			Date endDate = productAO.getEndDate();
			// Every %s in the promotion_expires text becomes the value SaSaUtil.getExpiredDate
			// gives for the detail's system time and this product's end date. For example, if it
			// gives 5, each %s turns into 5.
			String expiresDate = mContext.getString(
					R.string.promotion_expires).replaceAll("%s",
							String.valueOf(SaSaUtil.getExpiredDate(systemTime, endDate)));
			String purchase = productAO.getPurchaseCondition().trim();
			final String imageUrl= productAO.getProductThumbnail();
			productAO.getEnBrandName().trim();
			final String enProductName= productAO.getEnProductName().trim();
			// Only a trimmed value of exactly "N" hides the date; a null flag shows it, as a new
			// cell does.
			if(productAO.getProductShowExpires()!=null){
				String isShowDate=productAO.getProductShowExpires().trim();
				productDetailCell.isShowExpiredDate(!isShowDate.equals("N"));
			} else {
				productDetailCell.isShowExpiredDate(true);
			}
			
			productDetailCell.setTips(tips);//Tips
			productDetailCell.setProductName(brandName);//BrandName
			productDetailCell.setSubTitle(productName);//ProductName
			// Prices get the promotion_price text and a space in front; an empty price clears the
			// field.
			if(!"".equals(originalPrice) && originalPrice != null) {
				productDetailCell.setOriginalPrice(mContext
						.getString(R.string.promotion_price)
						+ " "
						+ originalPrice);//OriginalPrice	
			} else {
				productDetailCell.setOriginalPrice("");
			}
			if(!"".equals(discountPrice) && discountPrice != null) {
				productDetailCell.setDiscountPrice(mContext
						.getString(R.string.promotion_price)
						+ " "
						+ discountPrice);//DiscountPrice
			} else {
				productDetailCell.setDiscountPrice("");
			}
			// Discount text gets the promotion_detailed_off text appended after a space.
			if(!"".equals(discount) && discount != null) {
				productDetailCell.setDiscount(discount + " "
						+ mContext.getString(R.string.promotion_detailed_off));//Discount
			} else {
				productDetailCell.setDiscount("");
			}
			productDetailCell.setExpiredDate(expiresDate);//ExpiredDate
			productDetailCell.setPurchaseCondition(purchase);//PurchaseCondition
			productDetailCell.setProductThumbnailUrl(imageUrl);//ProductThumbnailUrl
			// The listener is set again on each bind, so a recycled cell acts on the product it
			// now shows, not the one it held before.
			productDetailCell
			.setOnLikeListener(new DetailedDescriptionListCell.OnLikeListener() {

				@Override
				public void onLikeClick(
						DetailedDescriptionListCell detailedDescriptionListCell) {
					// A stored product is removed and its like image cleared; otherwise it is
					// inserted and shown as liked. Each path logs its own Analytics state with the
					// English brand and product names joined by a space.
					if (SQLManager.getInstance().queryById(
							productAO.getProductId())) {
						detailedDescriptionListCell
								.setLikeImage(false);
						SQLManager.getInstance().delete(productAO);
						HashMap<String, Object> pdata = new HashMap<String, Object>();
						pdata.put(OmnitureConstants.S_ACTIONREMOVEWISHLIST, "1");
						pdata.put(OmnitureConstants.S_APPSECTION, "retail");
						pdata.put(OmnitureConstants.PRODUCTS, productAO.getEnBrandName()+" "+productAO.getEnProductName());
						Analytics.trackState("RemoveFromWishList", pdata);
					} else {
						detailedDescriptionListCell
								.setLikeImage(true);
						SQLManager.getInstance().insert(productAO);

						HashMap<String, Object> pdata = new HashMap<String, Object>();
						pdata.put(OmnitureConstants.S_ACTIONADDWISHLIST, "1");
						pdata.put(OmnitureConstants.S_APPSECTION, "retail");
						pdata.put(OmnitureConstants.PRODUCTS, productAO.getEnBrandName()+" "+productAO.getEnProductName());
						Analytics.trackState("AddToWishList", pdata);
					}
				}

				@Override
				public void onShareClick() {
					
					// The shared image comes from newProducts, so sharing needs setData to have
					// supplied promotion data; the date uses "-" with no spaces.
					sasaFragment.getMainActivity().setShareBitmapUrl(
							imageUrl);// 设置Bitmap的路径
					sasaFragment.getMainActivity()
							.showShareDialog();// 弹出分享的对话框
					SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
					String startDateString = format.format(startDate);
					String endDateString = format.format(endDate);
					
					// The message carries the product's discount price, names and date range along
					// with the promotion's view image.
					sasaFragment.getMainActivity().setProductMessage(
							discountPrice,
							brandName, startDateString + "-" + endDateString,newProducts.getViewImage(),enProductName,productName);// 设置分享的内容

				}
			});			
			// Set after the listener on every bind, so the like image matches the database even
			// for a recycled cell.
			productDetailCell.setLikeImage(SQLManager.getInstance().queryById(productAO.getProductId()));
			layout = productDetailCell;
		}
		return layout;
	}

}
