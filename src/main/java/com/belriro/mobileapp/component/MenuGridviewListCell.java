/*
 * Builds one cell of the home menu grid: an icon above a title. The caller passes only the title
 * text, and the cell picks the icon by matching that text against the localized home menu strings.
 */
package com.belriro.mobileapp.component;

import android.app.Service;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belriro.mobileapp.R;

public class MenuGridviewListCell extends RelativeLayout{

	private ImageView iconImgV;
	private TextView iconTxt;
	
	public MenuGridviewListCell(Context context) {
		super(context);
		
		initView();
	}
	
	public MenuGridviewListCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initView();
	}
	public MenuGridviewListCell(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		
		initView();
	}

	
	private void initView(){
		LayoutInflater li = (LayoutInflater)getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		// Inflating with this cell as root attaches the layout's views under the cell, which is
		// why findViewById on the cell finds them.
		li.inflate(R.layout.view_menu_gridview_list_cell, this);
		iconImgV= (ImageView)findViewById(R.id.view_menu_gridview_list_cell_iconImgV);
		iconTxt= (TextView)findViewById(R.id.view_menu_gridview_list_cell_iconTxt);
		
	}
	
	public void setIconTitle(String text){
		
		// The match uses exact, case-sensitive equality against the resource strings of the
		// current locale, so the label must come from those same resources. For example, the
		// home_vip string selects home_btn_vip. Text that matches none leaves the icon as the
		// layout set it, and null text throws NullPointerException at the first equals call.
		if (text.equals(getContext().getResources().getString(R.string.home_promotion))) {
			iconImgV.setImageResource(R.drawable.home_btn_promotion);
		} else if (text.equals(getContext().getResources().getString(R.string.home_new_products))) {
			iconImgV.setImageResource(R.drawable.home_btn_new_products);
		} else if (text.equals(getContext().getResources().getString(R.string.home_e_coupon))) {
			iconImgV.setImageResource(R.drawable.home_btn_e_coupon);
		} else if (text.equals(getContext().getResources().getString(R.string.home_what_s_new))) {
			iconImgV.setImageResource(R.drawable.home_btn_whats_new);
		} else if (text.equals(getContext().getResources().getString(R.string.home_vip))) {
			iconImgV.setImageResource(R.drawable.home_btn_vip);
		} else if (text.equals(getContext().getResources().getString(R.string.home_wish_list))) {
			iconImgV.setImageResource(R.drawable.home_btn_wish_list);
		} else if (text.equals(getContext().getResources().getString(R.string.home_shop_online))) {
			iconImgV.setImageResource(R.drawable.home_btn_shop_online);
		} else if (text.equals(getContext().getResources().getString(R.string.home_store_location))) {
			iconImgV.setImageResource(R.drawable.home_btn_store_location);
	    } else if (text.equals(getContext().getResources().getString(R.string.home_Setting))) {
			iconImgV.setImageResource(R.drawable.home_btn_setting);
	    } 
	       // The label is set in every case, whether or not it matched.
	       iconTxt.setText(text);
	}
}
