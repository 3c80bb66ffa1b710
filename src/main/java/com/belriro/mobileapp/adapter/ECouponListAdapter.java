/*
 * Feeds a list of e-coupons with one extra SaSaPerchView row after them. setDataList stores the
 * list object: its coupons fill the selection cells, and its system time sets each coupon's expiry
 * text. Rows are built on demand in getView, reusing a recycled view only when it is of the type
 * that row needs.
 */
package com.belriro.mobileapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.belriro.mobileapp.R;
import com.belriro.mobileapp.component.DetailedDescriptionSelectionListCell;
import com.belriro.mobileapp.component.SaSaPerchView;
import com.belriro.mobileapp.pojo.ao.ECouponAO;
import com.belriro.mobileapp.pojo.ao.list.ECouponListAO;
import com.belriro.mobileapp.util.SaSaUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ECouponListAdapter extends BaseAdapter{
	/**
	 * Starts empty, so before setDataList only the perch row is shown.
	 */
	private List<ECouponAO> dataList = new ArrayList<ECouponAO>();
	private Context mContext;
	
	/**
	 * Kept for its system time, which is read on each bind to build expiry text.
	 */
	private ECouponListAO eCouponList;
	
	public ECouponListAdapter(Context context) {
		mContext = context;
	}
	
	/**
	 * getCount calls size() on the coupon list, so it must not be null. The list view is not told
	 * to redraw here.
	 */
	public void setDataList(ECouponListAO eCouponList) {
		this.eCouponList = eCouponList;
		dataList = eCouponList.getCouponList();
	}

	@Override
	public int getCount() {
		// Coupons plus the trailing perch row. For example, 2 coupons give 3 rows, with the perch
		// at index 2.
		return dataList.size() + 1;
	}

	@Override
	public Object getItem(int index) {
		// The perch row has no data object, so any index at or past the list size returns null.
		return index < dataList.size() ? dataList.get(index) : null;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {
		RelativeLayout layout = null;
		
		// The last row is always the perch view, reused only when the recycled view is already
		// one.
		if(index == getCount() - 1) {
			SaSaPerchView saSaPerchView;
			if(view == null) {
				saSaPerchView = new SaSaPerchView(mContext);
				layout = saSaPerchView;
			} else if (view instanceof SaSaPerchView) {
				saSaPerchView = (SaSaPerchView) view;
				layout = saSaPerchView;
			} else {
				saSaPerchView = new SaSaPerchView(mContext);	
				layout = saSaPerchView;
			}
		} else {
			DetailedDescriptionSelectionListCell selectionCell;
			// A recycled perch view is never cast; any view that is not a selection cell is
			// replaced by a new one.
			if(view == null) {
				selectionCell = new DetailedDescriptionSelectionListCell(mContext);
			} else if (view instanceof DetailedDescriptionSelectionListCell) {
				selectionCell = (DetailedDescriptionSelectionListCell) view;
			} else {
				selectionCell = new DetailedDescriptionSelectionListCell(mContext);
			}
			
			ECouponAO eCouponAO = null;
			
			// An empty list leaves eCouponAO null and the cell is returned unfilled.
			if((dataList.size() - 1) >= 0) {
				if(index == dataList.size()) {
					eCouponAO = dataList.get(index - 1);
				} else {
					eCouponAO = dataList.get(index);
				}
			}
			
			if(eCouponAO != null) {
				String brandName = eCouponAO.getBrandName().trim();
				String content = eCouponAO.getSubTitle().trim();
				String discount = eCouponAO.getDiscount().trim();
				String bannerUrl = eCouponAO.getBannerImage();
				
				Date systemTime = eCouponList.getSystemTime();
				Date endDate = eCouponAO.getEndDate();
				// Each %s in promotion_expires is replaced by the value SaSaUtil.getExpiredDate
				// gives for the list's system time and this coupon's end date.
				String expiresDate = mContext.getString(
						R.string.promotion_expires).replaceAll("%s",
								String.valueOf(SaSaUtil.getExpiredDate(systemTime, endDate)));
				// Only a trimmed "N" hides the date; a null flag shows it, as a new cell does.
				if(eCouponAO.getShowExpires()!=null){
					String isShowDate=eCouponAO.getShowExpires().trim();
					selectionCell.isShowDate(!isShowDate.equals("N"));
				} else {
					selectionCell.isShowDate(true);
				}
				
				selectionCell.setBrandName(brandName);//BrandName
				selectionCell.setPromotionName(content);//SubTitle
				selectionCell.setDiscount(discount);//Discount
				// The message is built from the same three trimmed values set on the cell just
				// above.
				selectionCell.setMessage(brandName, content, discount);
				selectionCell.setDate(expiresDate);//ExpiredDate
				selectionCell.setBannerUrl(bannerUrl);//BannerUrl
			}
			
			layout = selectionCell;
		}
		
		return layout;
	}	
}
