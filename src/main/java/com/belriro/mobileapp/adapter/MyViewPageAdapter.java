package com.belriro.mobileapp.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belriro.mobileapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pager that keeps cycling: with more than one banner the page count is Integer.MAX_VALUE
 * and page p shows banner p % size. One indicator dot per banner is added to the given layout.
 */
public class MyViewPageAdapter extends PagerAdapter {

	private List<View> views;
	private List<ImageView> indicatorList = new ArrayList<ImageView>();
	private OnMyItemClickListener onMyItemClickListener;

	/**
	 * The dots are built from the banners present now, so views must already hold them.
	 */
	public MyViewPageAdapter(List<View> views, LinearLayout indicatorLl, Context context) {
		this.views = views;
		int margin = (int) (4 * context.getResources().getDisplayMetrics().density);
		for (int i = 0; i < views.size(); i++) {
			ImageView dotImgV = new ImageView(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(margin, 0, margin, 0);
			indicatorLl.addView(dotImgV, params);
			indicatorList.add(dotImgV);
		}
		setImageBackground(0);
	}

	/**
	 * Lights the dot of the banner at selectedPosition and dims the others.
	 */
	public void setImageBackground(int selectedPosition) {
		for (int i = 0; i < indicatorList.size(); i++) {
			if (i == selectedPosition) {
				indicatorList.get(i).setImageResource(R.drawable.home_page_control_white);
			} else {
				indicatorList.get(i).setImageResource(R.drawable.home_page_control_grey);
			}
		}
	}

	/**
	 * A single banner (or none) does not cycle.
	 */
	@Override
	public int getCount() {
		if (views.size() > 1) {
			return Integer.MAX_VALUE;
		}
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * One view serves every page of its banner, so it is taken from the page that held it before.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final int index = position % views.size();
		View view = views.get(index);
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onMyItemClickListener != null) {
					onMyItemClickListener.onItemClickListener(index);
				}
			}
		});
		container.addView(view);
		return view;
	}

	/**
	 * The view stays in the container: with few banners it may already show another page, and
	 * instantiateItem moves it when it is needed again.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

	public void setOnItemClickListener(OnMyItemClickListener onMyItemClickListener) {
		this.onMyItemClickListener = onMyItemClickListener;
	}

	public interface OnMyItemClickListener {
		void onItemClickListener(int position);
	}
}
