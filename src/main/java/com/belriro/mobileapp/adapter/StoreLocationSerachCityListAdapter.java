package com.belriro.mobileapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belriro.mobileapp.component.StoreLocationSerachCityListCell;
import com.belriro.mobileapp.pojo.ao.RegionalAO;
import com.belriro.mobileapp.pojo.ao.list.RegionalListAO;

import java.util.ArrayList;
import java.util.List;

/**
 * Region rows of the store search (regions and their areas), each showing the region's name in
 * the current language.
 */
public class StoreLocationSerachCityListAdapter extends BaseAdapter {

	private Context mContext;
	private List<RegionalAO> dataList = new ArrayList<RegionalAO>();

	public StoreLocationSerachCityListAdapter(Context context) {
		mContext = context;
	}

	/**
	 * Keeps the answer's region list without copying it; an answer without regions gives no rows.
	 */
	public void setDataList(RegionalListAO regionalListAO) {
		if (regionalListAO.getRegionalList() != null) {
			this.dataList = regionalListAO.getRegionalList();
		} else {
			this.dataList = new ArrayList<RegionalAO>();
		}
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StoreLocationSerachCityListCell cityListCell = null;
		if (convertView == null) {
			cityListCell = new StoreLocationSerachCityListCell(mContext);
		} else {
			// getView only ever returns StoreLocationSerachCityListCell, so recycled views can be
			// cast directly.
			cityListCell = (StoreLocationSerachCityListCell) convertView;
		}
		cityListCell.setTitle(dataList.get(position).getRegionalName());
		return cityListCell;
	}

}
