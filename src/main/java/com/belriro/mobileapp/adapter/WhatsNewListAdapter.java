/*
 * Feeds a list view with promotion rows, then one extra perch row at the end. The caller hands
 * over a list of WhatsNewAO with setDataList, and getCount reports one more than its size. getView
 * builds the last position as a SaSaPerchView and every earlier one as a
 * DetailedDescriptionSelectionListCell filled from the item at that position. Each kind of row
 * reuses the recycled view only when it is already of the matching type, so perch and promotion
 * rows never take each other's views.
 */
package com.belriro.mobileapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.belriro.mobileapp.component.DetailedDescriptionSelectionListCell;
import com.belriro.mobileapp.component.SaSaPerchView;
import com.belriro.mobileapp.pojo.ao.WhatsNewAO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class WhatsNewListAdapter extends BaseAdapter{
	/**
	 * Starts empty, so before any data is set getCount returns 1 and only the perch row shows.
	 */
	private List<WhatsNewAO> dataList = new ArrayList<WhatsNewAO>();
	private Context mContext;
	
	public WhatsNewListAdapter(Context context){
		this.mContext = context;
	}

	/**
	 * Keeps the given list itself and does not notify observers, so the caller must call
	 * notifyDataSetChanged for the list view to redraw.
	 */
	public void setDataList(List<WhatsNewAO> dataList){
		this.dataList = dataList;
	}
	
	@Override
	public int getCount() {
		// The extra row is the perch row: three items give four rows, positions 0 to 2 for items
		// and 3 for the perch view.
		return dataList.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// The last position, the perch row, has no backing item and gives null.
		return position < dataList.size() ? dataList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    // The perch row is found by position alone, so it is always the last row whatever the data
	    // holds.
	    if(position == getCount()-1){
	    	SaSaPerchView perchView = null;
	    	if(convertView == null){
	    		perchView = new SaSaPerchView(mContext);
	    	}else if(convertView instanceof SaSaPerchView){
	    		perchView = (SaSaPerchView)convertView;
	    	}else{
	    		perchView = new SaSaPerchView(mContext);
	    	}
	    	return perchView;
	    }else{
	    	DetailedDescriptionSelectionListCell selectionCell;
	    	if (convertView == null) {
	    		selectionCell = new DetailedDescriptionSelectionListCell(mContext);
	    	} else if (convertView instanceof DetailedDescriptionSelectionListCell) {
	    		selectionCell = (DetailedDescriptionSelectionListCell)convertView;
	    	} else {
	    		selectionCell = new DetailedDescriptionSelectionListCell(mContext);
	    	}

	    	WhatsNewAO whatsNewAO = null;
	    	if(dataList.size() - 1 >= 0){
	    		if(position == dataList.size()){
	    			whatsNewAO = dataList.get(position-1);
	    		}else{
	    			whatsNewAO = dataList.get(position);
	    		}
	    	}

	    	if(whatsNewAO != null){
	    		String brandName = whatsNewAO.getBrandName().trim();
	    		String promotionName = whatsNewAO.getSubTitle().trim();
	    		String discount = whatsNewAO.getDiscount().trim();
	    		String url = whatsNewAO.getBannerImage();
	    		
	    		// Both dates use a four-digit year, two-digit month and two-digit day joined by
	    		// dots, and the range puts " - " between start and end.
	    		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
	    		String startDate = simpleDateFormat.format(whatsNewAO.getStartDate());
	    		String endDate = simpleDateFormat.format(whatsNewAO.getEndDate());
	    		String date = startDate + " - " + endDate;
	    		
	    		// The date is hidden only when showExpires, trimmed, is "N"; any other value, or none,
	    		// shows it.
	    		if(whatsNewAO.getShowExpires() != null){
	    			selectionCell.isShowDate(!whatsNewAO.getShowExpires().trim().equals("N"));
	    		}else{
	    			selectionCell.isShowDate(true);
	    		}
	    		
	    		selectionCell.setBrandName(brandName);
	    		selectionCell.setPromotionName(promotionName);
	    		selectionCell.setDiscount(discount);
	    		selectionCell.setMessage(brandName, promotionName, discount);
	    		selectionCell.setDate(date);
	    		selectionCell.setBannerUrl(url);
	    	}
	    	
	    	return selectionCell;
	    }
	}

}
