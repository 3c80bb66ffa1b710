/*
 * A store search-result row showing a shop image, name, address and opening-hour lines. The image
 * view is sized at construction, and most setters hide their view when the value is missing, so
 * the row collapses around absent fields.
 */
package com.belriro.mobileapp.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belriro.mobileapp.R;

public class StoreLocationSerachFrontListCell extends RelativeLayout {

	private DownloadImageView shopImgV;
	private TextView shopTitleTxt;
	private TextView shopaddTxt;
	private TextView openingHoursTxt;
	private TextView openContentTxt;
	private TextView holidayOpenContentTxt;

	public StoreLocationSerachFrontListCell(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public StoreLocationSerachFrontListCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public StoreLocationSerachFrontListCell(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_storelocation_serach_list_cell, this);

		shopImgV = (DownloadImageView) findViewById(R.id.view_storelocation_serach_list_cell_shopImgV);
		shopTitleTxt = (TextView) findViewById(R.id.view_storelocation_serach_list_cell_shopTitleTxt);
		shopaddTxt = (TextView) findViewById(R.id.view_storelocation_serach_list_cell_shopaddTxt);
		openingHoursTxt = (TextView) findViewById(R.id.view_storelocation_serach_list_cell_openingHoursTxt);
		openContentTxt = (TextView) findViewById(R.id.view_storelocation_serach_list_cell_openContentTxt);
		holidayOpenContentTxt = (TextView) findViewById(R.id.view_storelocation_serach_list_cell_holidayOpenContentTxt);

		// The bundled store_shop_image is decoded only to read its pixel size, which then fixes
		// the image view's width and height for whatever URL is loaded later.
		Bitmap bmp = BitmapFactory
				.decodeResource(
						getResources(),
						R.drawable.store_shop_image);
		ViewGroup.LayoutParams layoutParams = shopImgV.getLayoutParams();
		layoutParams.height = bmp.getHeight();
		layoutParams.width = bmp.getWidth();
		shopImgV.setLayoutParams(layoutParams);
		shopImgV.setEmptyDrawable(R.drawable.general_no_image_product);
	}

	/**
	 * Null and empty both hide the image with GONE; otherwise the URL is passed on and the view is
	 * shown.
	 */
	public void setShopImageUrl(String aUrl) {
		if ((!"".equals(aUrl)) && (aUrl!=null)) {
			shopImgV.setImageUrl(aUrl);
			shopImgV.setVisibility(View.VISIBLE);
		} else {
			shopImgV.setVisibility(View.GONE);
		}
	}

	/**
	 * Visibility follows the same null-or-empty rule as the image, but the text is set in every
	 * case, including null.
	 */
	public void setShopTitle(String aTitle) {
		if ((!"".equals(aTitle)) && (aTitle!=null)) {
			shopTitleTxt.setVisibility(View.VISIBLE);
		} else {
			shopTitleTxt.setVisibility(View.GONE);
		}
		shopTitleTxt.setText(aTitle);
	}

	/**
	 * Unlike the other setters, this one leaves visibility untouched.
	 */
	public void setShopAdd(String aAddress) {
		shopaddTxt.setText(aAddress);
	}
	
	/**
	 * Only null hides this line; an empty string leaves it visible and blank.
	 */
	public void setOpeningHours(String aOpeningHours){

		if (aOpeningHours==null) {
			openingHoursTxt.setVisibility(View.GONE);
		}else{
			openingHoursTxt.setVisibility(View.VISIBLE);
			openingHoursTxt.setText(aOpeningHours);
		}
	}
	
	/**
	 * Null hides the line. Otherwise workday_opening_hours is appended with no separator, so
	 * "10:00-22:00" is shown directly followed by that string.
	 */
	public void setOpenContentTxt(String aOpeningHoursContent){
       
		if (aOpeningHoursContent == null) {
			openContentTxt.setVisibility(View.GONE);
		}else{
			openContentTxt.setVisibility(View.VISIBLE);
			openContentTxt.setText(aOpeningHoursContent + getContext().getString(R.string.workday_opening_hours));
		}
	}
	
	/**
	 * Same rule, with holiday_opening_hours appended.
	 */
	public void setHolidayOpenContentTxt(String aHolidayOpenContent){
		if (aHolidayOpenContent == null) {
			holidayOpenContentTxt.setVisibility(View.GONE);
		}else{
			holidayOpenContentTxt.setVisibility(View.VISIBLE);
			holidayOpenContentTxt.setText(aHolidayOpenContent + getContext().getString(R.string.holiday_opening_hours));
		}
	}
}
