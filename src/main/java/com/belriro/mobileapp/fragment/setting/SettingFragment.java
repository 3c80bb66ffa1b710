/*
 * Builds the settings screen, a list of localized titles where tapping a title opens a sub-screen
 * or a language picker. When the view is created it reports a "settings" state to Adobe Analytics,
 * sets the customer type to "vip" when CommonManager holds a QR code string and to "new"
 * otherwise, and then stores "settings" as the navigation fragment's previous screen name for the
 * next screen to report. Picking a language from the dialog changes the global
 * Constants.Language.CurrentLanguage, saves it through SettingsManager and reloads the titles in
 * place. onDestroyView drops the references tied to the view, and onCreateView sets them again.
 */
package com.belriro.mobileapp.fragment.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.adobe.mobile.Analytics;
import com.belriro.mobileapp.Constants;
import com.belriro.mobileapp.OmnitureConstants;
import com.belriro.mobileapp.R;
import com.belriro.mobileapp.adapter.SettingListAdapter;
import com.belriro.mobileapp.component.SaSaDialog;
import com.belriro.mobileapp.fragment.SasaFragment;
import com.belriro.mobileapp.fragment.setting.TandC.TandCFragment;
import com.belriro.mobileapp.fragment.setting.aboutsasa.AboutSaSaFragment;
import com.belriro.mobileapp.manager.CommonManager;
import com.belriro.mobileapp.manager.SettingsManager;

import java.util.HashMap;

/**
 * 設定画面
 */
public class SettingFragment extends SasaFragment {
    private TextView titleTxt;
    private ListView selectionLv;
    /**
     * Titles in the same order the adapter shows them. The click handler finds the tapped entry by
     * comparing this text, so the array is reloaded whenever the language changes.
     */
    private String[] settingList;
    /**
     * Options shown in the language dialog. Their order must match the switch in the dialog
     * listener, where 0 is traditional Chinese and 1 is Chinese.
     */
    private String[] languageList;
    private SettingListAdapter settingListAdapter;
    private CommonManager commonManager;
    /**
     * Null means no QR code is stored. It decides both the customer type and whether a VIP number
     * is reported.
     */
    private String qrcodeStr = null;

    public SettingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root parameters are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.page_setting, null);

        //====================================QRCode================================================//
        commonManager = CommonManager.getInstance();

        if (commonManager != null) {
            qrcodeStr = commonManager.getQrcodeStr();
        }
        //=========================================================================================//

        HashMap<String, Object> pdata = new HashMap<String, Object>();
        // Stays "new" unless a QR code exists. For example, a stored code "A1" adds S_VIPNUMBER
        // "A1" and sends customer type "vip".
        String customerType = "new";
        if (qrcodeStr != null) {
            pdata.put(OmnitureConstants.S_VIPNUMBER, qrcodeStr);
            customerType = "vip";
        }
        pdata.put(OmnitureConstants.S_SCREENNAME, "settings");
        pdata.put(OmnitureConstants.S_SITESECTION, "settings");
        pdata.put(OmnitureConstants.S_LANGUAGE, Constants.Language.getCurrentLanguageStr());
        pdata.put(OmnitureConstants.S_APPSECTION, "retail");
        pdata.put(OmnitureConstants.S_CUSTOMERTYPE, customerType);

        // The previous screen name is reported only when it is neither null nor empty, so the
        // first screen of a session sends no such key.
        if (getNavigationFragment().getPreviousScreenName() != null && (!"".equals(getNavigationFragment().getPreviousScreenName()))) {
            pdata.put(OmnitureConstants.S_PREVIOUSSCREENNAME, getNavigationFragment().getPreviousScreenName());
        }

        Analytics.trackState("settings", pdata);

        // This runs after trackState, so the event above carries the screen the user came from and
        // not "settings" itself.
        getNavigationFragment().setPreviousScreenName("settings");

        settingList = getResources().getStringArray(R.array.settingTitleList);
        languageList = getResources().getStringArray(R.array.languageTitleList);

        selectionLv = (ListView) view.findViewById(R.id.page_setting_selectionLv);
        titleTxt = (TextView) view.findViewById(R.id.page_setting_titleTxt);

        titleTxt.setText(getString(R.string.home_Setting));

        settingListAdapter = new SettingListAdapter(getActivity());
        // The adapter receives both the titles and the current language, and it gets them again
        // after a language change.
        settingListAdapter.setLanguage(settingList, Constants.Language.CurrentLanguage);

        selectionLv.setAdapter(settingListAdapter);
        settingListAdapter.notifyDataSetChanged();

        selectionLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Entries are found by localized text, not by position. The string resource for
                // the current language must equal the array entry exactly, or the tap matches no
                // branch and does nothing.
                if (settingList[position].equals(getString(R.string.setting_about_sasa))) {
                    getNavigationFragment().pushFragment(new AboutSaSaFragment());
                } else if (settingList[position].equals(getString(R.string.setting_language))) {
                    SaSaDialog saSaDialog = new SaSaDialog(getActivity(), languageList);

                    saSaDialog.setTitle(getString(R.string.setting_language));
                    saSaDialog.setItemLvListener(new SaSaDialog.ItemLvListener() {
                        @Override
                        public void onItemClick(int position) {
                            // A position other than 0 or 1 leaves the language as it was, but the
                            // lines below still save it and refresh the screen.
                            switch (position) {
                                case 0:
                                    Constants.Language.CurrentLanguage = Constants.Language.TranditionalChinese;
                                    break;
                                case 1:
                                    Constants.Language.CurrentLanguage = Constants.Language.Chinese;
                                    break;
                            }
                            SettingsManager.getInstance().saveLanguageToSettings(Constants.Language.CurrentLanguage);

                            // This runs before notifyLanguageChanged, so the refresh reads
                            // resources only after the language update has been applied.
                            CommonManager.getInstance().updateLanguage(getMainActivity());
                            notifyLanguageChanged();
                        }
                    });

                    saSaDialog.show();
                } else if (settingList[position].equals(getString(R.string.setting_push_notifications))) {

                } else if (settingList[position].equals(getString(R.string.setting_terms_and_conditions))) {
                    getNavigationFragment().pushFragment(new TandCFragment());
                }
            }
        });

        return view;
    }

    /**
     * Refreshes the activity icon and the title, then reloads settingList from resources so that
     * later taps compare against titles in the new language. It finally sends the token through
     * commonManager, which onCreateView assigned.
     */
    private void notifyLanguageChanged() {
        getMainActivity().updateIcon();

        titleTxt.setText(getString(R.string.action_settings));
        settingList = getResources().getStringArray(R.array.settingTitleList);
        settingListAdapter.setLanguage(settingList, Constants.Language.CurrentLanguage);
        settingListAdapter.notifyDataSetChanged();

        //send token to server
        commonManager.sendTokenToService();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These fields are tied to the destroyed view. onCreateView assigns them all again if the
        // fragment returns.
        settingList = null;
        languageList = null;
        selectionLv = null;
        settingListAdapter = null;
        titleTxt = null;
    }
}
