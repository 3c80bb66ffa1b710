/*
 * Shows the products of a wish list as DetailedDescriptionListCell rows and passes on their like
 * and share taps. setData supplies a WishListAO: its product list sets the row count, and its
 * system time is compared with each product's end date to build the expiry text. getView fills
 * each row from its product and attaches a new click listener on every bind, so a recycled cell
 * always acts on the product it now shows. Share goes to the main activity of the held fragment,
 * and like goes to the LikeListener set through setLikeListener.
 */
package com.belriro.mobileapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belriro.mobileapp.R;
import com.belriro.mobileapp.component.DetailedDescriptionListCell;
import com.belriro.mobileapp.fragment.SasaFragment;
import com.belriro.mobileapp.pojo.ao.ProductAO;
import com.belriro.mobileapp.pojo.ao.list.WishListAO;
import com.belriro.mobileapp.util.SaSaUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WishListAdapter extends BaseAdapter {
	/**
	 * Callback for like taps, given the product of the tapped row.
	 */
	public interface LikeListener {
		void onLikeClick(ProductAO productAO);
	}

	private List<ProductAO> productList = new ArrayList<ProductAO>();
	private Context mContext;
	private SasaFragment sasaFragment;
	/**
	 * Null until setData runs. getView reads its system time, but before that the product list is
	 * empty, so no rows are built.
	 */
	private WishListAO wishListAO;
	private LikeListener likeListener;
	
	public WishListAdapter(Context context, SasaFragment sasaFragment) {
		this.mContext = context;
		this.sasaFragment = sasaFragment;
	}
	
	/**
	 * Takes the product list by reference from the given wish list. The caller must notify the
	 * adapter for the view to refresh.
	 */
	public void setData(WishListAO wishListAO) {
		productList = wishListAO.getProductList();
		this.wishListAO = wishListAO;
	}

	@Override
	public int getCount() {
		return productList.size();
	}

	@Override
	public Object getItem(int position) {
		return productList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
    	DetailedDescriptionListCell productDetailCell;
    	// The recycled view is reused only if it is already a list cell; any other view is
    	// replaced by a new one.
    	if (convertView == null) {
    		productDetailCell = new DetailedDescriptionListCell(mContext);
    	} else if (convertView instanceof DetailedDescriptionListCell) {
    		productDetailCell = (DetailedDescriptionListCell)convertView;
    	} else {
    		productDetailCell = new DetailedDescriptionListCell(mContext);
    	}
    	final ProductAO productAO = productList.get(position);
    	String tips = productAO.getTips().trim();
    	String productName = productAO.getBrandName().trim();
    	String subTitle = productAO.getProductName().trim();
    	String originalPrice = SaSaUtil.priceDoubleFormat(productAO.getOriginalPrice().trim());
    	String discountPrice = SaSaUtil.priceDoubleFormat(productAO.getDiscountPrice().trim());
    	final String discount = productAO.getDiscount().trim();
    	Date startDate = productAO.getStartDate();
    	Date endDate = productAO.getEndDate();
    	Date systemTime = wishListAO.getSystemTime();
    	String purchaseCondition = productAO.getPurchaseCondition().trim();
    	// Every "%s" in the promotion_expires text is replaced with the value
    	// SaSaUtil.getExpiredDate computes from the wish list's system time and the product's end
    	// date, turned into a string.
    	String expiredDate = mContext.getString(R.string.promotion_expires).replaceAll("%s", String.valueOf(SaSaUtil.getExpiredDate(systemTime, endDate)));
    	final String url = productAO.getProductThumbnail();
    	final String products = productAO.getEnProductName().trim();
    	productAO.getEnBrandName().trim();
    	// These final copies let the anonymous listener below capture the values.
    	final Date start = startDate;
    	final Date end = endDate;
    	final String price = discountPrice;
    	final String productname = productName;
    	final String subtitle = subTitle;

    	// Expiry is hidden only when the trimmed flag is "N"; any other value, or none, shows it.
    	if(productAO.getProductShowExpires() != null){
    		productDetailCell.isShowExpiredDate(!productAO.getProductShowExpires().trim().equals("N"));
    	} else {
    		productDetailCell.isShowExpiredDate(true);
    	}

    	productDetailCell.setTips(tips);
    	productDetailCell.setProductName(productName);
    	productDetailCell.setSubTitle(subTitle);
    	// Price and discount labels are set only when non-empty. Otherwise they are cleared, so a
    	// recycled cell shows none of its previous product's.
    	if(!"".equals(originalPrice) && originalPrice != null){
    		// The cell's setOriginalPrice writes into its struck-through price view. Both prices
    		// are prefixed with the promotion_price text and a space.
    		productDetailCell.setOriginalPrice(mContext.getString(R.string.promotion_price) + " " + originalPrice);
    	} else {
    		productDetailCell.setOriginalPrice("");
    	}
    	if(!"".equals(discountPrice) && discountPrice != null){
    		productDetailCell.setDiscountPrice(mContext.getString(R.string.promotion_price) + " " + discountPrice);
    	} else {
    		productDetailCell.setDiscountPrice("");
    	}
    	if(!"".equals(discount) && discount != null){
    		// A discount is shown with a space and the promotion_detailed_off text after it.
    		productDetailCell.setDiscount(discount + " " + mContext.getString(R.string.promotion_detailed_off));
    	} else {
    		productDetailCell.setDiscount("");
    	}
    	productDetailCell.setExpiredDate(expiredDate);
    	productDetailCell.setPurchaseCondition(purchaseCondition);
    	productDetailCell.setProductThumbnailUrl(url);
    	productDetailCell.setOnLikeListener(new DetailedDescriptionListCell.OnLikeListener() {
			
			@Override
			public void onShareClick() {
				// The share image URL is set before the dialog opens, and the product message is
				// filled in afterwards. That message holds the discount price, brand name, date
				// range, thumbnail URL, English product name and product name.
				sasaFragment.getMainActivity().setShareBitmapUrl(url);
				sasaFragment.getMainActivity().showShareDialog();

				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
				String startStr = simpleDateFormat.format(start);
				String endStr = simpleDateFormat.format(end);
				// Here the range has no spaces around the dash, unlike the rows of the what's-new
				// list.
				String message = startStr + "-" + endStr;
				sasaFragment.getMainActivity().setProductMessage(price, productname, message, url, products, subtitle);
			}
			
			@Override
			public void onLikeClick(DetailedDescriptionListCell v) {
				// Without a registered listener the tap is ignored.
				if(likeListener == null) return;
				likeListener.onLikeClick(productAO);
			}
		});
    	// Every row shows the liked icon, whatever the product holds.
    	productDetailCell.setLikeImage(true);
		return productDetailCell;
	}

	public void setLikeListener(LikeListener likeListener) {
		this.likeListener = likeListener;
	}

}
