/*
 * Builds the home screen banner: a downloaded image with a placeholder, a content block with brand
 * name, subtitle and discount, and a VIP icon. Constructors inflate the banner layout and cache
 * the child views. The setters pass their values unchanged to those views.
 */
package com.belriro.mobileapp.component;

import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belriro.mobileapp.R;

public class HomeBannerView extends RelativeLayout{

	private TextView nameTxt,promotionNameTxt,discountTxt;
	private ImageView vipTabImgV;
	private DownloadImageView mDownloadImageView;
	private RelativeLayout contentRl;
	
	public HomeBannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public HomeBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public HomeBannerView(Context context) {
		super(context);
		initView();
	}
	
	private void initView(){
		LayoutInflater li = (LayoutInflater)getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.view_home_banner, this);
		
		nameTxt= (TextView)findViewById(R.id.view_home_banner_nameTxt);
		promotionNameTxt= (TextView)findViewById(R.id.view_home_banner_promotionNameTxt);
		discountTxt= (TextView)findViewById(R.id.view_home_banner_discountTxt);
		vipTabImgV= (ImageView)findViewById(R.id.view_home_banner_vipTabImgV);
		contentRl = (RelativeLayout)findViewById(R.id.view_home_banner_contentRl);
		mDownloadImageView = (DownloadImageView)findViewById(R.id.view_home_banner_mDownloadImageView);
		mDownloadImageView.setEmptyDrawable(R.drawable.general_banner_no_image);
		
		// Same single-line setup as the list cell: setLines(1) above API 16, setSingleLine(true)
		// otherwise.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN){
	        nameTxt.setLines(1);
	        promotionNameTxt.setLines(1);
		}else{
			nameTxt.setSingleLine(true);
			promotionNameTxt.setSingleLine(true);
		}
	}
	
	public void setBrandName(String brandName){
		nameTxt.setText(brandName);
	}
	
	public void setSubTitle(String subTitle){
		promotionNameTxt.setText(subTitle);
	}
	
	public void setDiscount(String discount){
		discountTxt.setText(discount);
	}
	
	/**
	 * The placeholder is general_banner_no_image, set in initView, and it stays until the download
	 * completes.
	 */
	public void setDownloadImageUrl(String url){
		mDownloadImageView.setImageUrl(url);
	}
	
	/**
	 * Hiding uses GONE, so the icon takes no layout space.
	 */
	public void showOrHideVipIcon(boolean isShow){
		if(isShow){
			vipTabImgV.setVisibility(View.VISIBLE);
		}else{
			vipTabImgV.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Hides the whole content block no matter what values are passed. No method here makes it
	 * visible again.
	 */
	public void setMessage(String brandName,String promotionName,String discount){
		contentRl.setVisibility(View.GONE);
	}
	
}
