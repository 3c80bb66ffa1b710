/*
 * A settings-list row that inflates its own layout, chooses an icon and which side views to show
 * by matching its title against four localized setting names, and drives a push-notification
 * switch. The switch's state lives in CommonManager's check-push value, where non-null means on.
 */
package com.belriro.mobileapp.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gt.cl.component.button.CLSwitchButton;
import com.belriro.mobileapp.Constants;
import com.belriro.mobileapp.Constants.Language;
import com.belriro.mobileapp.R;
import com.belriro.mobileapp.manager.CommonManager;

public class SettingListCell extends RelativeLayout {
	
	private ImageView iconImgV;
	private ImageView nextImgV;
	private TextView titleTxt;
	private TextView languageTxt;
	private CLSwitchButton pushBtn;
	private CommonManager commonManager;
	/**
	 * Read once in initView and used only to set the switch's starting state.
	 */
	private String isCheckPush;

	public SettingListCell(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public SettingListCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public SettingListCell(Context context) {
		super(context);
		initView();
	}

	/**
	 * Called from every constructor. The check-push value is read before setChecked, and the
	 * listener is attached afterwards, so the initial setChecked does not call it and write back
	 * to CommonManager.
	 */
	private void initView() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_setting_list_cell, this);
		commonManager = CommonManager.getInstance();
		if(commonManager != null){
			isCheckPush = commonManager.getCheckPush();
		}
		iconImgV = (ImageView) findViewById(R.id.view_setting_list_cell_iconImgV);
		nextImgV = (ImageView) findViewById(R.id.view_setting_list_cell_nextImgV);
		titleTxt = (TextView) findViewById(R.id.view_setting_list_cell_titleTxt);
		languageTxt = (TextView) findViewById(R.id.view_setting_list_cell_languageTxt);
		pushBtn = (CLSwitchButton) findViewById(R.id.view_setting_list_cell_pushBtn);
		pushBtn.setChecked(isCheckPush!=null);
		pushBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Off stores null and on stores Constants.IS_PUSH_KEY; without a CommonManager
				// instance the toggle changes only the switch itself.
				if (!isChecked) {
					if(commonManager!=null){
						commonManager.setCheckPush(null);
					}
				} else {
					if(commonManager!=null){
						commonManager.setCheckPush(Constants.IS_PUSH_KEY);
					}
				}

			}
		});
	}

	/**
	 * The title must be non-null. A match on setting_language shows the language icon, the arrow
	 * and the language label. A title matching none of the four keeps the icon and visibility from
	 * the previous call but still sets the text.
	 */
	public void setTitleTxt(String title) {
		if (title.equals(getContext().getResources().getString(
				R.string.setting_about_sasa))) {
			setIcon(R.drawable.setting_icon_about_sasa);
			nextImgV.setVisibility(View.VISIBLE);
			languageTxt.setVisibility(View.GONE);
		} else if (title.equals(getContext().getResources().getString(
				R.string.setting_language))) {
			setIcon(R.drawable.setting_icon_language);
			nextImgV.setVisibility(View.VISIBLE);
			languageTxt.setVisibility(View.VISIBLE);
		} else if (title
				.equals(getContext()
						.getResources()
						.getString(R.string.setting_push_notifications))) {
			setIcon(R.drawable.setting_icon_notifications);
			nextImgV.setVisibility(View.GONE);
			languageTxt.setVisibility(View.GONE);
		} else if (title
				.equals(getContext()
						.getResources()
						.getString(R.string.setting_terms_and_conditions))) {
			setIcon(R.drawable.setting_icon_t_and_c);
			nextImgV.setVisibility(View.VISIBLE);
			languageTxt.setVisibility(View.GONE);
		}
		titleTxt.setText(title);
	}

	/**
	 * The argument is not read: the label follows the static Language.CurrentLanguage, so any
	 * value other than TranditionalChinese shows the setting_language_sc string.
	 */
	public void setLanguage(Language language) {
		int titleId = 0;
		if (Language.CurrentLanguage == Language.TranditionalChinese) {
			titleId = R.string.setting_language_tc;
		} else {
			titleId = R.string.setting_language_sc;
		}
        languageTxt.setText(titleId);
	}

	private void setIcon(int resId) {
		iconImgV.setImageResource(resId);
	}
	
	/**
	 * True hides the switch with GONE so it takes no space; false shows it.
	 */
	public void showOrHidePushBtn(Boolean hide){
		if(hide){
			pushBtn.setVisibility(View.GONE);
		}else{
			pushBtn.setVisibility(View.VISIBLE);
		}
	}
}
