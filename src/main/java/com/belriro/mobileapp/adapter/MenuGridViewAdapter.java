package com.belriro.mobileapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belriro.mobileapp.component.MenuGridviewListCell;

/**
 * Home menu tiles, one per title, in the order of the titles given.
 */
public class MenuGridViewAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Empty until setMenuList, so the grid can ask for its count before the titles are read.
	 */
	private String[] menuList = new String[]{};

	public MenuGridViewAdapter(Context context) {
		mContext = context;
	}

	public void setMenuList(String[] menuList) {
		this.menuList = menuList;
	}

	@Override
	public int getCount() {
		return menuList.length;
	}

	@Override
	public Object getItem(int position) {
		return menuList[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuGridviewListCell menuCell = null;
		if (convertView == null) {
			menuCell = new MenuGridviewListCell(mContext);
		} else {
			// getView only ever returns MenuGridviewListCell, so recycled views can be cast directly.
			menuCell = (MenuGridviewListCell) convertView;
		}
		menuCell.setIconTitle(menuList[position]);
		return menuCell;
	}

}
