/*
 * Lists setting titles in SettingListCell rows, one per string in the array passed to setLanguage,
 * and hands each row the current language stored by that same call.
 */
package com.belriro.mobileapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belriro.mobileapp.Constants;
import com.belriro.mobileapp.R;
import com.belriro.mobileapp.component.SettingListCell;

public class SettingListAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Null until setLanguage runs, so getCount and getView need that call first.
	 */
	private String[] settings;
	private Constants.Language currentLanguage;

	public SettingListAdapter(Context context) {
		mContext = context;
	}

	public void setLanguage(String[] settings,Constants.Language currentLanguage) {
		this.settings=settings;
		this.currentLanguage=currentLanguage;
	}

	@Override
	public int getCount() {
		return settings.length;
	}

	@Override
	public Object getItem(int position) {
		return settings[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unused")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SettingListCell settingListCell = null;
		if (convertView == null) {
			settingListCell = new SettingListCell(mContext);
		} else {
			// The cast holds because this adapter only ever builds SettingListCell rows.
			settingListCell = (SettingListCell) convertView;
		}
		settingListCell.setTitleTxt(settings[position]);
		settingListCell.setLanguage(currentLanguage);
		// Passes false only for the row whose title equals the setting_push_notifications string,
		// and true for every other row.
		settingListCell.showOrHidePushBtn(!settings[position].equals(mContext.getResources().getString(R.string.setting_push_notifications)));
		return settingListCell;
	}

}
