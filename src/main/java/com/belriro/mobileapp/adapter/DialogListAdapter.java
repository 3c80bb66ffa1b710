package com.belriro.mobileapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belriro.mobileapp.component.DialogListCell;
import com.belriro.mobileapp.pojo.po.DialogPO;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a list dialog: each row's title and, when it has one, its icon.
 */
public class DialogListAdapter extends BaseAdapter {

	private Context mContext;
	private List<DialogPO> dialogList = new ArrayList<DialogPO>();

	public DialogListAdapter(Context context) {
		mContext = context;
	}

	public void setDialogList(List<DialogPO> dialogList) {
		this.dialogList = dialogList;
	}

	@Override
	public int getCount() {
		return dialogList.size();
	}

	@Override
	public Object getItem(int position) {
		return dialogList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DialogListCell dialogListCell = null;
		if (convertView == null) {
			dialogListCell = new DialogListCell(mContext);
		} else {
			// getView only ever returns DialogListCell, so recycled views can be cast directly.
			dialogListCell = (DialogListCell) convertView;
		}
		DialogPO dialogPO = dialogList.get(position);
		dialogListCell.setTitleTxt(dialogPO.getTitleName());
		// 0 means the row has no icon, and the cell keeps the layout's default.
		if (dialogPO.getTitleIcon() != 0) {
			dialogListCell.setIcon(dialogPO.getTitleIcon());
		}
		return dialogListCell;
	}

}
