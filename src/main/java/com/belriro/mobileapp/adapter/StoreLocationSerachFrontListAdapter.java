/*
 * Fills a list view with one StoreLocationSerachFrontListCell per LocationAO. The list comes from
 * the RegionalLocationListAO given to setDataList. getView writes the store's name, address and
 * thumbnail into the cell, plus workday and holiday opening hours when present. Missing hours are
 * passed as null.
 */
package com.belriro.mobileapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belriro.mobileapp.R;
import com.belriro.mobileapp.component.StoreLocationSerachFrontListCell;
import com.belriro.mobileapp.pojo.ao.LocationAO;
import com.belriro.mobileapp.pojo.ao.list.RegionalLocationListAO;

import java.util.ArrayList;
import java.util.List;

public class StoreLocationSerachFrontListAdapter extends BaseAdapter {

	private Context mContext;
	private List<LocationAO> dataList = new ArrayList<LocationAO>();

	public StoreLocationSerachFrontListAdapter(Context context) {
		mContext = context;
	}

	public void setDataList(RegionalLocationListAO regionalLocationListAO) {
		// Keeps the region's own location list, so the row count follows that list's size.
		this.dataList = regionalLocationListAO.getLocationList();
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unused")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StoreLocationSerachFrontListCell shoplistCell = null;
		if (convertView == null) {
			shoplistCell = new StoreLocationSerachFrontListCell(mContext);
		} else {
			// The cast holds because this adapter builds only StoreLocationSerachFrontListCell
			// rows.
			shoplistCell = (StoreLocationSerachFrontListCell) convertView;
		}

		LocationAO mLocationAO = dataList.get(position);
		// Name, address and thumbnail must be non-null, since each is trimmed.
		String title = mLocationAO.getName().trim();
		String address = mLocationAO.getAddress().trim();
		String thumbnail = mLocationAO.getThumbnail().trim();
		// The emptiness test runs before trimming, so hours made only of spaces pass it and reach
		// the cell as an empty string.
		if (mLocationAO.getWorkdayOpeningHours() != null
				&& !"".equals(mLocationAO.getWorkdayOpeningHours())) {
			String openContent = mLocationAO.getWorkdayOpeningHours().trim();
			shoplistCell.setOpenContentTxt(openContent);
			String openingHours = mContext.getString(R.string.opening_hours);
			shoplistCell.setOpeningHours(openingHours);
		} else {
			// With no workday hours, null is passed so the cell gets no workday text from this
			// row.
			shoplistCell.setOpenContentTxt(null);
		}

		if (mLocationAO.getHolidayOpeningHours() != null
				&& !"".equals(mLocationAO.getHolidayOpeningHours())) {
			String holidayOpenContent = mLocationAO.getHolidayOpeningHours()
					.trim();
			shoplistCell.setHolidayOpenContentTxt(holidayOpenContent);
			// Either branch sets the same opening_hours label; with workday hours present and
			// holiday hours null, the label is set once and the holiday text is null.
			String openingHours = mContext.getString(R.string.opening_hours);
			shoplistCell.setOpeningHours(openingHours);
		} else {
			shoplistCell.setHolidayOpenContentTxt(null);
		}

		shoplistCell.setShopTitle(title);
		shoplistCell.setShopAdd(address);
		shoplistCell.setShopImageUrl(thumbnail);
		return shoplistCell;
	}

}
