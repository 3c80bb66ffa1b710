/*
 * A city-name row for a store-location search list that inflates its own layout, keeps the title
 * to one line and exposes only a title setter.
 */
package com.belriro.mobileapp.component;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belriro.mobileapp.R;

public class StoreLocationSerachCityListCell extends RelativeLayout {

	private TextView titleTxt;

	public StoreLocationSerachCityListCell(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public StoreLocationSerachCityListCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public StoreLocationSerachCityListCell(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_serach_city_list_cell, this);

		titleTxt = (TextView) findViewById(R.id.view_serach_city_list_cell_titleTxt);
		// Both branches keep the title on one line: setLines(1) above Jelly Bean (API 16),
		// setSingleLine(true) on it and below.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN){
			titleTxt.setLines(1);
		}else{
			titleTxt.setSingleLine(true);
		}
		
	}

	public void setTitle(String title) {
		titleTxt.setText(title);
	}
}
