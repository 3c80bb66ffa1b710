/*
 * A filler row for SaSaListView that sizes itself to the list space left after one full banner
 * row. It reads the screen size, the heights of two banner background drawables and the status bar
 * height, so its context must be an Activity.
 */
package com.belriro.mobileapp.component;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.belriro.mobileapp.R;

public class SaSaPerchView extends RelativeLayout{
	
	public SaSaPerchView(Context context) {
		super(context);
		initView();
	}
	
	public SaSaPerchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	public SaSaPerchView(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	
	private void initView(){
		LayoutInflater li = (LayoutInflater)getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.view_perch_cell, this);
		
		// The two bitmaps are decoded only to read their heights.
		Bitmap bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.general_sub_banner_bg);
		
		Bitmap bmpTitle = BitmapFactory.decodeResource(this.getResources(),R.drawable.general_banner_bg);
		
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		int viewHight = (int) (dm.widthPixels * 0.59);
		
		int winHight= dm.heightPixels;
		int listHight = winHight - (bmp.getHeight() + bmpTitle.getHeight());
		Rect frame = new Rect();
		((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		// The top of the window's visible display frame is taken as the status bar height.
		int statusBarHeight = frame.top ;
		int extraHeight;
		// Wider screens get a larger correction. A 1080x1920 screen has a ratio of 0.5625 and gets
		// 10, while a ratio above 0.6 gets 45.
		if((float) dm.widthPixels / dm.heightPixels > 0.6){
			extraHeight = 45;
		}else{
			extraHeight = 10;
		}
		
		// Filler height: remaining list space below one full-height banner row
		setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,listHight-viewHight-statusBarHeight+extraHeight));
		
	}
}
