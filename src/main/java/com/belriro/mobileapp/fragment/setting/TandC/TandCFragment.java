/*
 * Shows the terms text fetched from the server under a fixed title. onCreateView reports a "terms
 * & conditions" state to Adobe Analytics, with the customer type set to "vip" or "new" depending
 * on whether CommonManager has a QR code. It then records this screen as the previous one, sets
 * the title and starts getData. getData runs a SaSaAsyncTask that fetches the TC setting message
 * in the background and, on success, puts its description into contentTxt. onDestroyView cancels
 * the fetch and clears the view references.
 */
package com.belriro.mobileapp.fragment.setting.TandC;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adobe.mobile.Analytics;
import com.gt.cl.http.CLConnectionException;
import com.gt.cl.http.CLInvalidNetworkException;
import com.belriro.mobileapp.Constants;
import com.belriro.mobileapp.OmnitureConstants;
import com.belriro.mobileapp.R;
import com.belriro.mobileapp.fragment.SasaFragment;
import com.belriro.mobileapp.manager.ApiManager;
import com.belriro.mobileapp.manager.CommonManager;
import com.belriro.mobileapp.pojo.ao.SettingMessageAO;
import com.belriro.mobileapp.util.SaSaAsyncTask;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 利用條款界面
 *
 */
public class TandCFragment extends SasaFragment {
    private TextView titleTxt;
    private TextView contentTxt;
    /**
     * Holds the current fetch. getData cancels any earlier one first, so only one runs at a time.
     */
    private SaSaAsyncTask<Void, Void, Void> getDataAsyncTask;
    /**
     * Written by doInBackground and read by doOnSuccess. It is cleared when the view is destroyed.
     */
    private SettingMessageAO settingMessageAO;
    private CommonManager commonManager;
    private String qrcodeStr = null;

    public TandCFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_tandc, null);

//        ------------------------------------- qrCode ----------------------------------------//
        commonManager = CommonManager.getInstance();

        if (commonManager != null) {
            qrcodeStr = commonManager.getQrcodeStr();
        }
//        -------------------------------------------------------------------------------------//

        HashMap<String, Object> pdata = new HashMap<String, Object>();
        // Becomes "vip", with the code sent as the VIP number, only when qrcodeStr is not null.
        String customerType = "new";
        if (qrcodeStr != null) {
            pdata.put(OmnitureConstants.S_VIPNUMBER, qrcodeStr);
            customerType = "vip";
        }
        pdata.put(OmnitureConstants.S_SCREENNAME, "terms & conditions");
        pdata.put(OmnitureConstants.S_SITESECTION, "settings");
        pdata.put(OmnitureConstants.S_LANGUAGE, Constants.Language.getCurrentLanguageStr());
        pdata.put(OmnitureConstants.S_APPSECTION, "retail");
        pdata.put(OmnitureConstants.S_CUSTOMERTYPE, customerType);

        if (getNavigationFragment().getPreviousScreenName() != null && (!"".equals(getNavigationFragment().getPreviousScreenName()))) {
            pdata.put(OmnitureConstants.S_PREVIOUSSCREENNAME, getNavigationFragment().getPreviousScreenName());
        }

        Analytics.trackState("terms & conditions", pdata);

        // Set after trackState so this event reports the screen the user came from.
        getNavigationFragment().setPreviousScreenName("terms & conditions");

        titleTxt = (TextView) view.findViewById(R.id.page_tandc_titleTxt);
        contentTxt = (TextView) view.findViewById(R.id.page_tandc_contentTxt);

        titleTxt.setText(getString(R.string.setting_terms_and_conditions));

        getData();

        return view;
    }

    /**
     * 读取数据
     */
    private void getData() {
        // Cancels and drops any earlier task before a new one is built, so two fetches never write
        // to contentTxt.
        if (getDataAsyncTask != null) {
            getDataAsyncTask.cancel(true);
            getDataAsyncTask = null;
        }

        getDataAsyncTask = new SaSaAsyncTask<Void, Void, Void>(getActivity()) {

            @Override
            protected void doOnSuccess(Void result) {
                // Only a non-empty description replaces the text. Otherwise contentTxt keeps
                // whatever the layout gives it.
                if (!"".equals(settingMessageAO.getDescription()) && settingMessageAO.getDescription() != null) {
                    contentTxt.setText(settingMessageAO.getDescription());
                }
            }

            @Override
            protected Void doInBackground(Void params) throws CLConnectionException, CLInvalidNetworkException,
                    XmlPullParserException {
                // Runs off the main thread. The checked connection, network and XML parse
                // exceptions are declared to SaSaAsyncTask instead of being caught here.
                settingMessageAO = ApiManager.getInstance().getSettingMessage(Constants.settingType.TC.toString());
                return null;
            }
        };

        getDataAsyncTask.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        titleTxt = null;
        contentTxt = null;
        settingMessageAO = null;
        // Cancels a fetch still in progress, because its success callback writes into contentTxt,
        // which has just been set to null.
        if (getDataAsyncTask != null) {
            getDataAsyncTask.cancel(true);
        }
        getDataAsyncTask = null;
    }
}
