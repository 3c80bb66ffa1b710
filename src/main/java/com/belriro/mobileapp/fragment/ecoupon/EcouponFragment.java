/*
 * Shows the user's e-coupon list. When the view is created, it reports a "coupon" screen view to
 * Adobe Analytics, then wires the list adapter and click handling, then starts a background load
 * of the coupons. The analytics step sends the previous screen name only if it is non-empty, and
 * afterwards stores "coupon" so the next screen reports this one. The load writes the shared
 * eCouponList field, which the success callback and the item-click listener later read on the UI
 * thread. onDestroyView cancels any running load and drops references to the list view, the
 * adapter and the data.
 */
package com.belriro.mobileapp.fragment.ecoupon;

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
import com.belriro.mobileapp.adapter.ECouponListAdapter;
import com.belriro.mobileapp.fragment.SasaFragment;
import com.belriro.mobileapp.fragment.ZoomingImageFragment;
import com.belriro.mobileapp.manager.ApiManager;
import com.belriro.mobileapp.manager.CommonManager;
import com.belriro.mobileapp.pojo.ao.list.ECouponListAO;
import com.belriro.mobileapp.util.SaSaAsyncTask;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

public class EcouponFragment extends SasaFragment {

    private ECouponListAO eCouponList;
    private ListView selectionLv;
    private LinearLayout nullLl;
    private ImageView iconImgV;
    private TextView messageTxt;
    private TextView titleTxt;
    private ECouponListAdapter eCouponListAdapter;
    private CommonManager commonManager;
    /**
     * Null unless CommonManager supplies a QR code string; it decides whether analytics reports
     * the customer as "vip" or "new".
     */
    private String qrcodeStr = null;
    
    private SaSaAsyncTask<Void, Void, Void> getDataListAsyncTask;
    /**
     * The first visible row, saved on each item click and handed to setSelection after each load,
     * so a rebuilt view scrolls back to where the user left it.
     */
    private int positionFirst;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        
        View view = inflater.inflate(R.layout.page_promotion, null);
        commonManager = CommonManager.getInstance();
        if(commonManager!=null){
	        qrcodeStr = commonManager.getQrcodeStr();
        }
        // ---Omniture---
        HashMap<String, Object> pdata = new HashMap<String, Object>();
        // vip or membership ID:get it from Qrcode
        String customerType;
        // A QR code string marks a VIP: it is sent as the VIP number with customer type "vip".
        // Otherwise the VIP number key is omitted and the type is "new".
        if(qrcodeStr!=null){
            pdata.put(OmnitureConstants.S_VIPNUMBER, qrcodeStr);
            customerType = "vip";
        }else{
            customerType = "new";
        }
        //screen name
        pdata.put(OmnitureConstants.S_SCREENNAME,"coupon");
        //site section ("retail coupon")
        pdata.put(OmnitureConstants.S_SITESECTION,"retail coupon");
        //language
        pdata.put(OmnitureConstants.S_LANGUAGE,Constants.Language.getCurrentLanguageStr());
        //app section (retail)
        pdata.put(OmnitureConstants.S_APPSECTION,"retail");
        //customer type:vip, new
        pdata.put(OmnitureConstants.S_CUSTOMERTYPE, customerType);
        //previous screen name
        if(getNavigationFragment().getPreviousScreenName()!=null && !"".equals(getNavigationFragment().getPreviousScreenName()))
            pdata.put(OmnitureConstants.S_PREVIOUSSCREENNAME, getNavigationFragment().getPreviousScreenName());
        // send to omniture
        Analytics.trackState("coupon", pdata); 
        // store current screen name
        getNavigationFragment().setPreviousScreenName("coupon");
        // ---Omniture---
        
        titleTxt = (TextView) view.findViewById(R.id.page_promotion_titleTxt);
        selectionLv = (ListView) view.findViewById(R.id.page_promotion_selectionLv);
        nullLl = (LinearLayout) view.findViewById(R.id.page_promotion_nullLl);
        iconImgV = (ImageView) view.findViewById(R.id.page_promotion_nullLl_iconImgV);
        messageTxt = (TextView) view.findViewById(R.id.page_promotion_nullLl_messageTxt);        
        
        titleTxt.setText(getString(R.string.home_e_coupon));
        eCouponListAdapter = new ECouponListAdapter(getActivity());
        selectionLv.setAdapter(eCouponListAdapter);   
        
        selectionLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click whose position equals the coupon count does nothing, so only positions 0
                // to size-1 index the list. For example, with 3 coupons, position 3 opens nothing.
                if(position != eCouponList.getCouponList().size()){
                    // type "D" opens the coupon detail, others show the coupon image
                    if(eCouponList.getCouponList().get(position).getType().equals("D")){
                        // The detail path passes only the coupon id under "eCouponId", leaving the
                        // rest to EcouponDetailedFragment.
                        String eCouponId = eCouponList.getCouponList().get(position).getEcouponId();
                        EcouponDetailedFragment eCouponDetailedFragment = new EcouponDetailedFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("eCouponId", eCouponId);
                        eCouponDetailedFragment.setArguments(bundle);
                        getNavigationFragment().pushFragment(eCouponDetailedFragment);     
                    }else{
                        // Coupons of any type other than "D" open a zoomable image instead, with
                        // the image URL, both brand names, a fixed "retail coupon" type and the
                        // validity period packed into the bundle.
                        ZoomingImageFragment zoomingImageFragment = new ZoomingImageFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("ViewImageUrl",  eCouponList.getCouponList().get(position).getViewImage());
                        bundle.putString("ViewImageTips", eCouponList.getCouponList().get(position).getEnBrandName());
                       //brand name
                        bundle.putString("ViewImageTypeName", eCouponList.getCouponList().get(position).getBrandName());
                        //image type
                        bundle.putString("ViewImageType", "retail coupon");
                        // products name
                        bundle.putString("Products", eCouponList.getCouponList().get(position).getEnBrandName());
                        // time frame
                        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
                        String startDate = format.format(eCouponList.getCouponList().get(position).getStartDate());
                        String endDate = format.format(eCouponList.getCouponList().get(position).getEndDate());
                        // Both dates use the yyyy.MM.dd pattern and are joined with " - " into a
                        // single "start - end" string.
                        String date = startDate+" - "+endDate;
                        bundle.putString("ViewImageDate", date);
                        zoomingImageFragment.setArguments(bundle);
                        getNavigationFragment().pushFragment(zoomingImageFragment);
                    }
                }
                // The scroll position is saved for every click, including ignored ones, before
                // leaving for the pushed fragment.
                positionFirst = selectionLv.getFirstVisiblePosition();
            }
        });
        
        getData();    

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears references that belong to the destroyed view. A later onCreateView builds new
        // ones and reloads the data, while positionFirst is kept.
        selectionLv = null;
        eCouponListAdapter = null;
        eCouponList = null;
        // Cancels any load still in flight, because its callbacks work on views of this destroyed
        // layout.
        if (getDataListAsyncTask != null) {
            getDataListAsyncTask.cancel(true);
        }
        getDataListAsyncTask = null;
        titleTxt = null;
    }

    private void getData(){
        // Cancels any earlier task before starting a new one, so this field tracks at most one
        // load at a time.
        if (getDataListAsyncTask != null) {
            getDataListAsyncTask.cancel(true);
            getDataListAsyncTask = null;
        }

        getDataListAsyncTask = new SaSaAsyncTask<Void, Void, Void>(getActivity()){

            @Override
            protected void doOnSuccess(Void result) {
                    // The list is shown only for a non-null, non-empty result. A null or empty
                    // result shows the empty-state panel with its icon and message instead.
                    if (eCouponList != null && eCouponList.getCouponList().size() > 0) {
                        eCouponListAdapter.setDataList(eCouponList);
                        eCouponListAdapter.notifyDataSetChanged();
                        selectionLv.setVisibility(View.VISIBLE);
                        nullLl.setVisibility(View.GONE);
                    } else {
                        nullLl.setVisibility(View.VISIBLE);
                        iconImgV.setImageResource(R.drawable.e_coupon_empty);
                        messageTxt.setText(R.string.null_e_coupon_message);
                        selectionLv.setVisibility(View.GONE);
                    }
                // Runs for both outcomes and restores the row saved by the last click; the value
                // is 0 if nothing has been clicked yet.
                selectionLv.setSelection(positionFirst);
            }

            @Override
            protected boolean handleException(Exception ex) {
                nullLl.setVisibility(View.VISIBLE);
                iconImgV.setImageResource(R.drawable.e_coupon_empty);
                messageTxt.setText(R.string.null_e_coupon_message);
                selectionLv.setVisibility(View.GONE);
                return super.handleException(ex);
            }

            @Override
            protected Void doInBackground(Void params) throws CLConnectionException,
                    CLInvalidNetworkException, XmlPullParserException {
                // Runs off the UI thread and assigns the field directly. The success callback and
                // the click listener read it only after this returns.
                eCouponList = ApiManager.getInstance().getECouponList();
                return null;
            } 
        };
        
        // Starts the load with no arguments, matching doInBackground's single Void parameter.
        getDataListAsyncTask.execute();

   }
}
