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

/**
 * Lists coupons with one extra SaSaPerchView row after the last coupon.
 */
public class ECouponListAdapter extends BaseAdapter{
	/**
	 * Starts empty, so before setDateList only the perch row is shown.
	 */
	private List<ECouponAO> dateList = new ArrayList<ECouponAO>();
	private Context mContext;
	
	private ECouponListAO eCouponList;
	
	public ECouponListAdapter(Context context) {
		mContext = context;
	}
	
	/**
	 * eCouponList must not be null; its system time is used for every expiry count.
	 */
	public void setDateList(ECouponListAO eCouponList) {
		this.eCouponList = eCouponList;
		dateList = eCouponList.getCouponList();
	}

	/**
	 * One extra row for the perch view: 5 coupons give 6 rows.
	 */
	@Override
	public int getCount() {
		return dateList.size() + 1;
	}

	@Override
	public Object getItem(int index) {
		return index < dateList.size() ? dateList.get(index) : null;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {
		RelativeLayout layout = null;
		
		// The last row is always the perch view, even when the list is empty.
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
			DetailedDescriptionSelectionListCell promotionSelectionCell;
			if(view == null) {
				promotionSelectionCell = new DetailedDescriptionSelectionListCell(mContext);
			} else if (view instanceof DetailedDescriptionSelectionListCell) {
				promotionSelectionCell = (DetailedDescriptionSelectionListCell) view;
			} else {
				promotionSelectionCell = new DetailedDescriptionSelectionListCell(mContext);
			}
			
			ECouponAO dateAO = null;
			
			// An empty list leaves dateAO null and the cell is returned unfilled.
			if((dateList.size() - 1) >= 0) {
				if(index == dateList.size()) {
					dateAO = dateList.get(index - 1);
				} else {
					dateAO = dateList.get(index);
				}
			}
			
			if(dateAO != null) {
				String brandName = dateAO.getBrandName().trim();
				String content = dateAO.getSubTitle().trim();
				String discount = dateAO.getDiscount().trim();
				String bannerUrl = dateAO.getBannerImage();
				
				Date systemTime = eCouponList.getSystemTime();
				dateAO.getStartDate();
				Date endDate = dateAO.getEndDate();
				String expiresDate = mContext.getString(
						R.string.promotion_expires).replaceAll("%s",
								String.valueOf(SaSaUtil.getExpiredDate(systemTime, endDate)));
				// Only a trimmed "N" hides the date; a null flag shows it, as a new cell does.
				if(dateAO.getShowExpires()!=null){
					String isShowDate=dateAO.getShowExpires().trim();
					promotionSelectionCell.isShowDate(!isShowDate.equals("N"));
				} else {
					promotionSelectionCell.isShowDate(true);
				}
				
				promotionSelectionCell.setBrandName(brandName);//BrandName
				promotionSelectionCell.setPromotionName(content);//SubTitle
				promotionSelectionCell.setDiscount(discount);//Discount
				promotionSelectionCell.setMessage(brandName, content, discount);
				promotionSelectionCell.setDate(expiresDate);//ExpiredDate
				promotionSelectionCell.setBannerUrl(bannerUrl);//BannerUrl
			}
			
			layout = promotionSelectionCell;
		}
		
		return layout;
	}	
}
