/*
 * Renders one product row: tips, names, two price lines, discount, expiry, purchase condition, a
 * thumbnail, and like and share buttons. initView inflates the layout, sizes the thumbnail to a
 * placeholder bitmap and the tips text to a share of the screen width, and hooks both buttons to
 * the OnLikeListener set through setOnLikeListener. Adapters call the setters on every bind, so
 * each setter overwrites what a recycled cell showed before.
 */
package com.belriro.mobileapp.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belriro.mobileapp.R;
import com.belriro.mobileapp.util.SaSaUtil;

public class DetailedDescriptionListCell extends RelativeLayout {
	/**
	 * Like taps pass the cell itself, and share taps pass nothing, so the receiver must already
	 * know which item the cell shows.
	 */
	public interface OnLikeListener {
		void onLikeClick(DetailedDescriptionListCell v);
		void onShareClick();
	}

	private TextView tipsTxt;
	private TextView productNameTxt;
	private TextView subTitleTxt;
	private TextView originalPriceTxt;
	private TextView discountPriceTxt;
	private TextView discountTxt;
	private TextView expiredDateTxt;
	private TextView purchaseConditionTxt;
	private DownloadImageView productThumbnailImgV;
	private ImageView likeImgV;
	private ImageView shareImgV;
	private OnLikeListener onLikeListener;

	public DetailedDescriptionListCell(Context context) {
		super(context);
		initView();
	}
	public DetailedDescriptionListCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	public DetailedDescriptionListCell(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_detailed_description_list_cell, this);
		// Leaves an 11-pixel gap under each row.
		setPadding(0, 0, 0, 11);
		tipsTxt = (TextView)findViewById(R.id.view_promotion_detailed_description_list_cell_tipsTxt);
		productNameTxt = (TextView)findViewById(R.id.view_promotion_detailed_description_list_cell_productNameTxt);
		subTitleTxt = (TextView)findViewById(R.id.view_promotion_detailed_description_list_cell_subTitleTxt);
		originalPriceTxt = (TextView)findViewById(R.id.view_promotion_detailed_description_list_cell_originalPriceTxt);
		discountPriceTxt = (TextView)findViewById(R.id.view_promotion_detailed_description_list_cell_discountPriceTxt);
		discountTxt = (TextView)findViewById(R.id.view_promotion_detailed_description_list_cell_discountTxt);
		expiredDateTxt = (TextView)findViewById(R.id.view_promotion_detailed_description_list_cell_expiredDateTxt);
		purchaseConditionTxt = (TextView)findViewById(R.id.view_promotion_detailed_description_list_cell_purchaseConditionTxt);
		productThumbnailImgV = (DownloadImageView)findViewById(R.id.view_promotion_detailed_description_list_cell_productThumbnailImgV);
		likeImgV = (ImageView)findViewById(R.id.view_promotion_detailed_description_list_cell_likeImgV);
		shareImgV = (ImageView)findViewById(R.id.view_promotion_detailed_description_list_cell_shareImgV);
		
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.dummy_product_graphic);
		ViewGroup.LayoutParams layoutParams = productThumbnailImgV.getLayoutParams();
		// The thumbnail takes the decoded size of the placeholder product graphic, so rows keep
		// one size whatever image later loads.
		layoutParams.height = bmp.getHeight();
		layoutParams.width = bmp.getWidth();
		productThumbnailImgV.setLayoutParams(layoutParams);
		
		WindowManager wm = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
		ViewGroup.LayoutParams layoutParamsTipsTxt = tipsTxt.getLayoutParams();
		// The tips text is two thirds of the display width: 1080 pixels give 720.
		layoutParamsTipsTxt.width = (int)((wm.getDefaultDisplay().getWidth()) / 1.5);
		tipsTxt.setLayoutParams(layoutParamsTipsTxt);
		
		productThumbnailImgV.setEmptyDrawable(R.drawable.general_no_image_product);
		likeImgV.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With no network the like tap is dropped and an offline message is shown; the
				// share button makes no such check.
				if(!SaSaUtil.isNetworkConnected(getContext())){
					SaSaUtil.showMessageDialog(R.string.off_line_wrong_message, getContext());
				}else if(onLikeListener != null){
					onLikeListener.onLikeClick(DetailedDescriptionListCell.this);
				}
			}
		});
		shareImgV.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(onLikeListener != null){
					onLikeListener.onShareClick();
				}					
			}
		});
	}

	public void setTips(String tips) {
		if(tips != null && !"".equals(tips)){
			tipsTxt.setText(tips);
			tipsTxt.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE rather than GONE keeps the space the tips take in the layout.
			tipsTxt.setVisibility(View.INVISIBLE);
		}
	}

	public void setProductName(String productName) {
		productNameTxt.setText(productName);
	}

	public void setSubTitle(String subTitle) {
		subTitleTxt.setText(subTitle);
	}

	/**
	 * Sets the text of the original price view; WishListAdapter passes the formatted discount
	 * price here.
	 */
	public void setDiscountPrice(String originalPrice) {
		originalPriceTxt.setText(originalPrice);
	}

	/**
	 * Sets the discount price view and strikes it through. The flag is OR'd in and never removed,
	 * so the view stays struck through on recycled cells.
	 */
	public void setOriginalPrice(String discountPrice) {
		discountPriceTxt.setText(discountPrice);
		discountPriceTxt.setPaintFlags(discountPriceTxt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}

	public void setDiscount(String discount) {
		discountTxt.setText(discount);
	}

	public void setExpiredDate(String expiredDate) {
		expiredDateTxt.setText(expiredDate);
	}

	public void setPurchaseCondition(String purchaseCondition) {
		// Null or empty hides the purchase condition, and the text is still set so no old value
		// remains.
		if("".equals(purchaseCondition) || purchaseCondition == null){
			purchaseConditionTxt.setVisibility(View.GONE);
		}else{
			purchaseConditionTxt.setVisibility(View.VISIBLE);
		}
		purchaseConditionTxt.setText(purchaseCondition);
	}

	public void setProductThumbnailUrl(String url) {
		productThumbnailImgV.setImageUrl(url);
	}

	public void setLikeImage(int resId) {
		likeImgV.setImageResource(resId);
	}

	/**
	 * True shows the liked drawable and false the unliked one.
	 */
	public void setLikeImage(boolean isLike) {
		int resourceId;
		if (isLike) {
			resourceId = R.drawable.general_btn_small_like;
		} else {
			resourceId = R.drawable.general_btn_small_unlike;
		}
		likeImgV.setImageResource(resourceId);
	}

	public void setOnLikeListener(OnLikeListener onLikeListener) {
		this.onLikeListener = onLikeListener;
	}
	
	/**
	 * Hiding the expiry gives the purchase condition 20 pixels of top padding, and showing it
	 * resets all four paddings of that view to zero.
	 */
	public void isShowExpiredDate(boolean isShow){
		expiredDateTxt.setVisibility(isShow ? View.VISIBLE : View.GONE);
		if(!isShow){
			purchaseConditionTxt.setPadding(0, 20, 0, 0);
		}else{
			purchaseConditionTxt.setPadding(0, 0, 0, 0);
		}
	}

}
