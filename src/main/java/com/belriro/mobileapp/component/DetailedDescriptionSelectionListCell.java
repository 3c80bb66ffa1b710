/*
 * Builds one promotion list row: a banner image loaded from a URL, an introduction block with
 * brand name, promotion name and discount, a date line and a VIP tab. Every constructor inflates
 * the row layout into itself and caches the child views, so the setters work right after
 * construction. Callers fill the texts with the single setters and pass the same three values to
 * setMessage, which decides whether the introduction block shows.
 */
package com.belriro.mobileapp.component;

import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belriro.mobileapp.R;

public class DetailedDescriptionSelectionListCell extends RelativeLayout{

	private RelativeLayout bannerRl,introductionRl;
	private TextView nameTxt,promotionNameTxt,discountTxt,dateTxt;
	private ImageView vipTabImgV;
	private DownloadImageView bannerImgV;
	
	public DetailedDescriptionSelectionListCell(Context context) {
		super(context);
		
		initView();
	}
	
	public DetailedDescriptionSelectionListCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initView();
	}
	public DetailedDescriptionSelectionListCell(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		
		initView();
	}
	
	private void initView(){
		LayoutInflater li = (LayoutInflater)getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.view_detailed_description_selection_list_cell, this);
		bannerRl= (RelativeLayout)findViewById(R.id.view_detailed_description_selection_list_cell_bannerRl);
		introductionRl= (RelativeLayout)findViewById(R.id.view_detailed_description_selection_list_cell_introductionRl);
		// The banner height comes from the screen width, which keeps a fixed 0.59 aspect ratio: on
		// a 1080 px wide screen it is (int)(1080 * 0.59) = 637 px.
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = bannerRl.getLayoutParams(); 
        layoutParams.height = (int) (dm.widthPixels * 0.59);
        bannerRl.setLayoutParams(layoutParams);
        nameTxt = (TextView)findViewById(R.id.view_detailed_description_selection_list_cell_nameTxt);
        promotionNameTxt = (TextView)findViewById(R.id.view_detailed_description_selection_list_cell_promotionNameTxt);
        discountTxt = (TextView)findViewById(R.id.view_detailed_description_selection_list_cell_discountTxt);
        dateTxt = (TextView)findViewById(R.id.view_detailed_description_selection_list_cell_dateTxt);
        bannerImgV= (DownloadImageView)findViewById(R.id.view_detailed_description_selection_list_cell_bannerImgV);
        bannerImgV.setEmptyDrawable(R.drawable.general_banner_no_image);
        bannerImgV.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        vipTabImgV= (ImageView)findViewById(R.id.view_detailed_description_selection_list_cell_vipTabImgV);
        
        // Above API 16 the name lines are limited with setLines(1). On API 16 and below,
        // setSingleLine(true) is used instead.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN){
        	nameTxt.setLines(1);
            promotionNameTxt.setLines(1);
        }else{
        	nameTxt.setSingleLine(true);
            promotionNameTxt.setSingleLine(true);
        }
        
      
	}
	
	
	public void setBrandName(String brandName){
		// Null and empty strings both clear the text, so a reused row never keeps an older brand
		// name.
		if(!"".equals(brandName) && brandName !=null){
			nameTxt.setText(brandName);
		}else{
			nameTxt.setText("");
		}
	}
	
	public void setPromotionName(String promotionName){
		if(!"".equals(promotionName) && promotionName !=null){
			promotionNameTxt.setText(promotionName);
		}else{
			promotionNameTxt.setText("");
		}
		
	}
	
	/**
	 * A non-empty value gets a space and the promotion_off string appended, so "30%" becomes "30%
	 * " followed by that string. Null or empty clears the field.
	 */
	public void setDiscount(String discount){
		if(!"".equals(discount) && discount !=null){
			discountTxt.setText(discount+" "+getContext().getString(R.string.promotion_off));
		}else{
			discountTxt.setText("");
		}
	}
	
	/**
	 * Only sets visibility, not text. The introduction block is hidden when all three values are
	 * null or empty, and shown if any one has content.
	 */
	public void setMessage(String brandName,String promotionName,String discount){
		if(("".equals(promotionName) || promotionName ==null )&&("".equals(brandName) || brandName ==null )&&("".equals(discount) || discount ==null )){
			introductionRl.setVisibility(View.GONE);
		}else{
			introductionRl.setVisibility(View.VISIBLE);
		}
	}
	
	public void setDate(String date){
		dateTxt.setText(date);
	}
	
	/**
	 * Delegates to DownloadImageView, which shows the general_banner_no_image placeholder set in
	 * initView until the image finishes loading.
	 */
	public void setBannerUrl(String url){
		bannerImgV.setImageUrl(url);
	}
	
	public void showVipTab(){
		vipTabImgV.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Uses GONE rather than INVISIBLE, so a hidden date frees its space in the layout.
	 */
	public void isShowDate(boolean isShow){
		if(isShow){
			dateTxt.setVisibility(View.VISIBLE);
		}else{
			dateTxt.setVisibility(View.GONE);
		}
	}

}
