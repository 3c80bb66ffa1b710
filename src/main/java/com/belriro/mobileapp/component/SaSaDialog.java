/*
 * Shows a list dialog of share targets built from an array of titles. The constructor stores the
 * titles, but the list is filled only in onCreate, after the layout and adapter exist. A tap
 * reports the row position to an optional listener and then closes the dialog.
 */
package com.belriro.mobileapp.component;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belriro.mobileapp.R;
import com.belriro.mobileapp.adapter.DialogListAdapter;
import com.belriro.mobileapp.pojo.po.DialogPO;

import java.util.ArrayList;
import java.util.List;

public class SaSaDialog extends Dialog{

	private Context mContext;
	private ListView selectionLv;
	private List<DialogPO> dialogList = new ArrayList<DialogPO>();
	private DialogListAdapter dialogListAdapter; 
	/**
	 * Defaults to an empty array, so the one-argument constructor gives a dialog with no rows.
	 */
	private String[] titleList = new String[]{};

	
	public SaSaDialog(Context context) {
		super(context);
		mContext = context;
	}

	public SaSaDialog(Context context,String[] titles) {
		super(context);
		mContext = context;
		titleList = titles;		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_sasa_dialog);
		dialogListAdapter= new DialogListAdapter(mContext);
		selectionLv= (ListView)findViewById(R.id.view_sasa_dialog_selectionLv);
		selectionLv.setAdapter(dialogListAdapter);
		selectionLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The listener is optional. The dialog dismisses on any tap, whether or not one is
				// set.
				if(itemLvListener != null){
					itemLvListener.onItemClick(position);
				}
				dismiss();
			}
		});
		setShareDialog(titleList);
		
	}
	
	/**
	 * Each title becomes one DialogPO. Titles equal to the Facebook, WeChat or Weibo share strings
	 * also get the matching icon, and other titles get no icon set. The list is then handed to the
	 * adapter, and notifyDataSetChanged refreshes the ListView.
	 */
	private void setShareDialog(String[] titleList) {

		for(int i = 0 ;i < titleList.length ; i++) {
			DialogPO dialogPO= new DialogPO();
			if(titleList.length >0){
				dialogPO.setTitleName(titleList[i]);
				if(titleList[i].equals(getContext().getResources().getString(R.string.share_facebook))){
					dialogPO.setTitleIcon(R.drawable.promotion_fb_icon);
				}else if (titleList[i].equals(getContext().getResources().getString(R.string.share_wechat))){
					dialogPO.setTitleIcon(R.drawable.promotion_wechat_icon);
				}else if (titleList[i].equals(getContext().getResources().getString(R.string.share_weibo))){
					dialogPO.setTitleIcon(R.drawable.promotion_weibo_icon);
				}
				dialogList.add(dialogPO);
			}
			
		}
		dialogListAdapter.setDialogList(dialogList);
		dialogListAdapter.notifyDataSetChanged();
	}
	
	private ItemLvListener itemLvListener;
	public interface ItemLvListener{
		void onItemClick(int position);
	}

	public void setItemLvListener(ItemLvListener itemLvListener) {
		this.itemLvListener = itemLvListener;
	}
	

	
	

}
