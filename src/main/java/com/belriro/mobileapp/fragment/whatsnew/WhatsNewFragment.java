/*
 * Shows the "what's new" list screen: on view creation it reports a screen-state event to Adobe
 * Analytics, binds the list and empty-state views, and starts a background load of the list
 * through ApiManager. The load writes its result into whatsNewListAO. The success callback hands
 * that list to the adapter or, when it is absent or empty, swaps the list for an empty-state
 * panel. Tapping a row pushes either a detail fragment or a zooming-image fragment onto the
 * navigation stack. The first visible row saved at that moment is restored after the next load.
 */
package com.belriro.mobileapp.fragment.whatsnew;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.adobe.mobile.Analytics;
import com.gt.cl.http.CLConnectionException;
import com.gt.cl.http.CLInvalidNetworkException;
import com.belriro.mobileapp.Constants;
import com.belriro.mobileapp.OmnitureConstants;
import com.belriro.mobileapp.R;
import com.belriro.mobileapp.adapter.WhatsNewListAdapter;
import com.belriro.mobileapp.fragment.SasaFragment;
import com.belriro.mobileapp.fragment.ZoomingImageFragment;
import com.belriro.mobileapp.manager.ApiManager;
import com.belriro.mobileapp.manager.CommonManager;
import com.belriro.mobileapp.pojo.ao.list.WhatsNewListAO;
import com.belriro.mobileapp.util.SaSaAsyncTask;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

public class WhatsNewFragment extends SasaFragment {

    private ListView selectionLv;
    private SaSaAsyncTask<Void, Void, Void> getDataListAsyncTask;
    private WhatsNewListAdapter whatsNewListAdapter;
    private WhatsNewListAO whatsNewListAO;
    private LinearLayout nullLl;
    private ImageView iconImgV;
    private TextView messageTxt;
    /**
     * First visible row, recorded on each item click; onDestroyView does not reset it, so when the
     * view is rebuilt and reloaded, doOnSuccess scrolls back to it.
     */
    private int positionFirst;
    private TextView titleTxt;
    private CommonManager commonManager;
    /**
     * VIP identifier read from CommonManager; null means the visitor is reported as a new
     * customer.
     */
    private String qrcodeStr = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_promotion, null);

        commonManager = CommonManager.getInstance();
        if (commonManager != null) {
            qrcodeStr = commonManager.getQrcodeStr();
        }
        HashMap<String, Object> pdata = new HashMap<String, Object>();
        String customerType;
        // A non-null qrcode string marks the visitor as "vip" and is also sent as the VIP number;
        // otherwise the customer type is "new" and no VIP number key is added.
        if (qrcodeStr != null) {
            pdata.put(OmnitureConstants.S_VIPNUMBER, qrcodeStr);
            customerType = "vip";
        } else {
            customerType = "new";
        }
        pdata.put(OmnitureConstants.S_SCREENNAME, "whats new");
        pdata.put(OmnitureConstants.S_SITESECTION, "retail whats new");
        pdata.put(OmnitureConstants.S_LANGUAGE, Constants.Language.getCurrentLanguageStr());
        pdata.put(OmnitureConstants.S_APPSECTION, "retail");
        pdata.put(OmnitureConstants.S_CUSTOMERTYPE, customerType);
        // The previous screen is reported only when it is non-null and non-empty, so a screen
        // reached with no recorded predecessor carries no such key.
        if (getNavigationFragment().getPreviousScreenName() != null
                && !"".equals(getNavigationFragment().getPreviousScreenName())) {
            pdata.put(OmnitureConstants.S_PREVIOUSSCREENNAME, getNavigationFragment().getPreviousScreenName());
        }
        Analytics.trackState("whats new", pdata);
        // Recorded after tracking, so the next tracked screen reports this one as its previous
        // screen.
        getNavigationFragment().setPreviousScreenName("whats new");
        titleTxt = (TextView) view.findViewById(R.id.page_promotion_titleTxt);
        selectionLv = (ListView) view.findViewById(R.id.page_promotion_selectionLv);
        titleTxt.setText(getString(R.string.home_what_s_new));
        nullLl = (LinearLayout) view.findViewById(R.id.page_promotion_nullLl);
        iconImgV = (ImageView) view.findViewById(R.id.page_promotion_nullLl_iconImgV);
        messageTxt = (TextView) view.findViewById(R.id.page_promotion_nullLl_messageTxt);
        whatsNewListAdapter = new WhatsNewListAdapter(getActivity());
        selectionLv.setAdapter(whatsNewListAdapter);

        selectionLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the list size maps to no list item and is ignored, so only
                // real rows navigate.
                if (position != whatsNewListAO.getWhatsNewList().size()) {
                    // Type "D" entries open the detail screen keyed by their id; every other type
                    // opens the image viewer with the item's image, both brand names and its date
                    // range.
                    if (whatsNewListAO.getWhatsNewList().get(position).getType().equals("D")) {
                        String whatNewId = whatsNewListAO.getWhatsNewList().get(position).getWhatNewId();
                        WhatsNewDetailedFragment whatsNewDetailedFragment = new WhatsNewDetailedFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("whatNewId", whatNewId);
                        whatsNewDetailedFragment.setArguments(bundle);
                        getNavigationFragment().pushFragment(whatsNewDetailedFragment);
                    } else {
                        ZoomingImageFragment zoomingImageFragment = new ZoomingImageFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("ViewImageUrl", whatsNewListAO.getWhatsNewList().get(position).getViewImage());
                        bundle.putString("ViewImageTips", whatsNewListAO.getWhatsNewList().get(position).getEnBrandName());
                        bundle.putString("ViewImageTypeName", whatsNewListAO.getWhatsNewList().get(position).getBrandName());
                        bundle.putString("ViewImageType", "retail whats new");
                        bundle.putString("Products", whatsNewListAO.getWhatsNewList().get(position).getEnBrandName());
                        // Both dates use the pattern yyyy.MM.dd and are joined with " - ", so the
                        // viewer receives a single "start - end" string.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
                        String start = dateFormat.format(whatsNewListAO.getWhatsNewList().get(position).getStartDate());
                        String end = dateFormat.format(whatsNewListAO.getWhatsNewList().get(position).getEndDate());
                        String dateStr = start + " - " + end;
                        bundle.putString("ViewImageDate", dateStr);
                        zoomingImageFragment.setArguments(bundle);
                        getNavigationFragment().pushFragment(zoomingImageFragment);
                    }
                }
                // Saved on every click, including ignored ones, so a later reload can restore the
                // scroll position.
                positionFirst = selectionLv.getFirstVisiblePosition();
            }
        });

        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        selectionLv = null;
        whatsNewListAdapter = null;
        whatsNewListAO = null;
        // The pending load is cancelled because the views it would fill are being released here.
        if (getDataListAsyncTask != null) {
            getDataListAsyncTask.cancel(true);
        }
        getDataListAsyncTask = null;
        titleTxt = null;
    }

    private void getData() {
        // Any earlier load is cancelled first, so this fragment holds at most one load task at a
        // time.
        if (getDataListAsyncTask != null) {
            getDataListAsyncTask.cancel(true);
            getDataListAsyncTask = null;
        }
        getDataListAsyncTask = new SaSaAsyncTask<Void, Void, Void>(getActivity()) {
            @Override
            protected void doOnSuccess(Void result) {
                // A null result and an empty list both fall through to the empty-state panel.
                if (whatsNewListAO != null && whatsNewListAO.getWhatsNewList().size() > 0) {
                    whatsNewListAdapter.setDataList(whatsNewListAO.getWhatsNewList());
                    whatsNewListAdapter.notifyDataSetChanged();
                    selectionLv.setVisibility(View.VISIBLE);
                    nullLl.setVisibility(View.GONE);
                } else {
                    nullLl.setVisibility(View.VISIBLE);
                    iconImgV.setImageResource(R.drawable.whatnew_empty);
                    messageTxt.setText(R.string.null_whats_new_message);
                    selectionLv.setVisibility(View.GONE);
                }
                // Restores the row that was first visible when an item was last clicked; this is
                // zero on the first load.
                selectionLv.setSelection(positionFirst);
            }

            @Override
            protected boolean handleException(Exception ex) {
                nullLl.setVisibility(View.VISIBLE);
                iconImgV.setImageResource(R.drawable.whatnew_empty);
                messageTxt.setText(R.string.null_whats_new_message);
                selectionLv.setVisibility(View.GONE);
                return super.handleException(ex);
            }

            @Override
            protected Void doInBackground(Void params) throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException {
                // The result is stored in the field rather than returned, and doOnSuccess reads it
                // from there; the return value is always null.
                whatsNewListAO = ApiManager.getInstance().getWhatsNewList();
                return null;
            }
        };
        getDataListAsyncTask.execute();
    }
}
