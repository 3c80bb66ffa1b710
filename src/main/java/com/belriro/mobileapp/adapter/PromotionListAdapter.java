/*
 * Fills a list view with one DetailedDescriptionSelectionListCell per PromotionAO, then one
 * SaSaPerchView row at the end that shows no data. All three list callbacks read the list given to
 * setDataList, so there is always one row more than there are promotions. getView picks the cell
 * class from the position, reuses a recycled view only if it is already that class, and writes
 * brand, subtitle, discount, banner URL and a start–end date into each promotion cell.
 */
package com.belriro.mobileapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.belriro.mobileapp.component.DetailedDescriptionSelectionListCell;
import com.belriro.mobileapp.component.SaSaPerchView;
import com.belriro.mobileapp.pojo.ao.PromotionAO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PromotionListAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Empty until setDataList runs, which makes the trailing view the only row; setDataList keeps
	 * the given list itself rather than copying it.
	 */
	private List<PromotionAO> dataList = new ArrayList<PromotionAO>();

	public PromotionListAdapter(Context context) {
		mContext = context;
	}

	public void setDataList(List<PromotionAO> arrayList) {
		this.dataList = arrayList;
	}

	@Override
	public int getCount() {
		// One more than the promotions: with five promotions positions 0 to 4 are promotion cells
		// and position 5 is the SaSaPerchView.
		return dataList.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// The last position returns null, as no promotion backs the trailing view.
		return position < dataList.size() ? dataList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unused")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RelativeLayout mRelativeLayout = null;
		if (position == getCount() - 1) {
			if (convertView == null) {
				mRelativeLayout = new SaSaPerchView(mContext);
			} else {
				// As only one view type is reported, a recycled promotion cell can be offered for
				// the last row; it is replaced when its class does not match.
				if (convertView instanceof SaSaPerchView) {
					mRelativeLayout = (SaSaPerchView) convertView;
				} else {
					mRelativeLayout = new SaSaPerchView(mContext);
				}

			}
		} else {
			DetailedDescriptionSelectionListCell mSelectionListCell;
			if (convertView == null) {
				mSelectionListCell = new DetailedDescriptionSelectionListCell(
						mContext);
				mRelativeLayout = mSelectionListCell;
			} else {
				if (convertView instanceof DetailedDescriptionSelectionListCell) {
					mSelectionListCell = (DetailedDescriptionSelectionListCell) convertView;
					mRelativeLayout = mSelectionListCell;
				} else {
					mSelectionListCell = new DetailedDescriptionSelectionListCell(
							mContext);
					mRelativeLayout = mSelectionListCell;
				}
			}

			PromotionAO mPromotionAO = null;
			if (dataList.size() - 1 >= 0) {
				if (position == dataList.size()) {
					mPromotionAO = dataList.get(position - 1);
				} else {
					mPromotionAO = dataList.get(position);
				}
			}

			if (mPromotionAO != null) {
				// getBrandName, getSubTitle and getDiscount must not return null, because each
				// result is trimmed.
				String brandName = mPromotionAO.getBrandName().trim();
				String promotionName = mPromotionAO.getSubTitle().trim();
				String discount = mPromotionAO.getDiscount().trim();
				String url = mPromotionAO.getBannerImage();
				// Both dates use the year.month.day pattern in the default time zone and are
				// joined with " - ".
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
				String startDate = sdf.format(mPromotionAO.getStartDate());
				String endDate = sdf.format(mPromotionAO.getEndDate());
				String date = startDate + " - " + endDate;
				// A null flag shows the date, as a new cell does, also on a recycled row; only
				// "N" hides the date.
				if (mPromotionAO.getShowExpires() != null) {
					mSelectionListCell.isShowDate(!mPromotionAO
							.getShowExpires().trim().equals("N"));
				} else {
					mSelectionListCell.isShowDate(true);
				}
				mSelectionListCell.setBrandName(brandName);
				mSelectionListCell.setPromotionName(promotionName);
				mSelectionListCell.setDiscount(discount);
				mSelectionListCell.setMessage(brandName, promotionName,
						discount);
				mSelectionListCell.setDate(date);
				mSelectionListCell.setBannerUrl(url);
			}

		}
		return mRelativeLayout;
	}

}
