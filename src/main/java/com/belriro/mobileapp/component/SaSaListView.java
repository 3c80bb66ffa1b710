package com.belriro.mobileapp.component;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView that resizes its rows by their on-screen position while drawing, so rows near the top
 * are tall banners and rows further down are shorter. SaSaPerchView rows are left at their own
 * size.
 */
public class SaSaListView extends ListView{

	private Context mContext;
	
	public SaSaListView(Context context) {
		super(context);
		mContext = context;
		initBounceListView();
	}
	
	public SaSaListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initBounceListView();
	}
	public SaSaListView(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		initBounceListView();
	}
	
	private void initBounceListView() {
	}

	/**
	 * 1080x1920 screen: top rows get 637 px, rows at or below 637 get 499 px, a row at y = 200
	 * gets 499 + 437/5 = 586 px.
	 */
	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		int viewHight = (int) (dm.widthPixels * 0.59);
		
		int smallViewHight = (int) (dm.heightPixels * 0.26);
 
		// Rows at the top get full banner height and shrink towards the small height as they move down
		for(int i = 0 ;i < getChildCount() ; i++) {
			View view = getChildAt(i);
			
			
			// Perch rows are skipped, so the filler keeps the height SaSaPerchView computes for
			// itself.
			if(view == null || view instanceof SaSaPerchView){
				continue;
			}
			
			if(view.getY() <= 0){
				view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,viewHight));
			}else if(view.getY() < viewHight){
				view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
							(int) (smallViewHight + (viewHight - view.getY()) / 5.0f)));
			}else{
				view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,smallViewHight));
			}
		}
		
		// Every child is resized on each drawChild call. Then the superclass draws only the child
		// passed in.
		return super.drawChild(canvas, child, drawingTime);
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
	}
	
	

}
