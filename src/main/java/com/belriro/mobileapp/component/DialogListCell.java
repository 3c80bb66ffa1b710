/*
 * Builds one row of a dialog's option list, an icon and a title, inflated from the dialog cell
 * layout whichever constructor is used.
 */
package com.belriro.mobileapp.component;

import android.app.Service;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belriro.mobileapp.R;

public class DialogListCell extends RelativeLayout{

	private ImageView iconImgV;
	private TextView titleTxt;
	public DialogListCell(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		initView();
	}

	public DialogListCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initView();
	}

	public DialogListCell(Context context) {
		super(context);
		
		initView();
	}
	
	private void initView(){
		LayoutInflater li = (LayoutInflater)getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.view_dialog_list_cell, this);
		
		iconImgV= (ImageView)findViewById(R.id.view_dialog_list_cell_iconImgV);
		titleTxt= (TextView)findViewById(R.id.view_dialog_list_cell_titleTxt);
	}
	
	/**
	 * Passes the text straight to the title view, so null or empty gives a blank title.
	 */
	public void setTitleTxt(String titleTxt){
		this.titleTxt.setText(titleTxt);
		
	}
	
	/**
	 * Sets the drawable and also forces the icon visible, so a row shows its icon once a resource
	 * is set, whatever visibility the layout gives it.
	 */
	public void setIcon(int resId){
		iconImgV.setImageResource(resId);
		iconImgV.setVisibility(View.VISIBLE);
	}

}
