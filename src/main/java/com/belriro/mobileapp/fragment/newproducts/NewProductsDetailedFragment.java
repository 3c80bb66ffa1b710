/*
 * Shows the detail of one new-products promotion. onCreateView reads the item id and an optional
 * home-page marker from the fragment arguments, attaches a list adapter, and calls getData.
 * getData starts a task that loads the detail through ApiManager in doInBackground. In doOnSuccess
 * the task hands the detail to the adapter and reports an analytics screen view named after the
 * promotion's English brand name. The navigation fragment's previous-screen name is read for that
 * report and then overwritten, so the next screen sees this brand as its predecessor.
 */
package com.belriro.mobileapp.fragment.newproducts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.adobe.mobile.Analytics;
import com.gt.cl.http.CLConnectionException;
import com.gt.cl.http.CLInvalidNetworkException;
import com.belriro.mobileapp.Constants;
import com.belriro.mobileapp.OmnitureConstants;
import com.belriro.mobileapp.R;
import com.belriro.mobileapp.adapter.NewProductsDetailedDescriptionListAdapter;
import com.belriro.mobileapp.fragment.SasaFragment;
import com.belriro.mobileapp.manager.ApiManager;
import com.belriro.mobileapp.manager.CommonManager;
import com.belriro.mobileapp.pojo.ao.detail.NewProductsPromotionDetailAO;
import com.belriro.mobileapp.util.SaSaAsyncTask;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

public class NewProductsDetailedFragment extends SasaFragment {

    private ListView selectionLv;
    private NewProductsDetailedDescriptionListAdapter newProductsDetailedDescriptionListAdapter;

    /**
     * Set from the "newProductsId" argument, which the list screen puts in the bundle when a type
     * "D" row is tapped, and passed unchanged to the detail request.
     */
    private String newProductsId;
    /**
     * Only checked for null: any non-null "byHomePage" argument builds the internal-campaign value
     * from the navigation fragment's campaign instead of the fixed one.
     */
    private String byHomePage;
    /**
     * Written by the background step of the fetch task, read by its success step, and cleared when
     * the view is destroyed.
     */
    private NewProductsPromotionDetailAO newProductsPromotionDetail;
    private SaSaAsyncTask<Void, Void, Void> getDataDetailAsyncTask;
    private CommonManager commonManager;

    //获取单例模式中的二维码字符串
    private String qrcodeStr = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.page_promotion_detailed, null);
        commonManager = CommonManager.getInstance();
        // qrcodeStr stays null when there is no manager or no code, which makes the analytics
        // customer type "new" rather than "vip".
        if (commonManager != null) {
            qrcodeStr = commonManager.getQrcodeStr();
        }

        if (getArguments() != null) {
            newProductsId = getArguments().getString("newProductsId");
            byHomePage = getArguments().getString("byHomePage");
        }

        selectionLv = (ListView) view.findViewById(R.id.page_promotion_detailed_selectionLv);
        newProductsDetailedDescriptionListAdapter = new NewProductsDetailedDescriptionListAdapter(getActivity(), this);
        selectionLv.setAdapter(newProductsDetailedDescriptionListAdapter);


        // Called after the adapter is attached, because the success step of the fetch writes
        // straight into that adapter.
        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        selectionLv = null;
        newProductsDetailedDescriptionListAdapter = null;
        newProductsPromotionDetail = null;
        // The view is gone, so the pending fetch is cancelled and dropped along with the list and
        // adapter references it would update.
        if (getDataDetailAsyncTask != null) {
            getDataDetailAsyncTask.cancel(true);
        }
        getDataDetailAsyncTask = null;
    }


    private void getData() {
        // Only one fetch is kept in the field: a repeat call cancels the earlier task before
        // starting a new one.
        if (getDataDetailAsyncTask != null) {
            getDataDetailAsyncTask.cancel(true);
            getDataDetailAsyncTask = null;
        }

        getDataDetailAsyncTask = new SaSaAsyncTask<Void, Void, Void>(getActivity()) {

            @Override
            protected Void doInBackground(Void params) throws CLConnectionException, CLInvalidNetworkException,
                    XmlPullParserException {
                newProductsPromotionDetail = ApiManager.getInstance().getDetailNewProducts(newProductsId);
                return null;
            }

            @Override
            protected void doOnSuccess(Void result) {
                newProductsDetailedDescriptionListAdapter.setData(newProductsPromotionDetail);
                newProductsDetailedDescriptionListAdapter.notifyDataSetChanged();
                selectionLv.setVisibility(View.VISIBLE);
                // A detail with no products gets no divider; otherwise rows are separated by the
                // white line drawable.
                if (newProductsPromotionDetail.getProductList().size() <= 0) {
                    selectionLv.setDivider(null);
                } else {
                    selectionLv.setDivider(getActivity().getResources().getDrawable(R.drawable.general_line_white));
                }

                HashMap<String, Object> pdata = new HashMap<String, Object>();
                String customerType;
                if (qrcodeStr != null) {
                    pdata.put(OmnitureConstants.S_VIPNUMBER, qrcodeStr);
                    customerType = "vip";
                } else {
                    customerType = "new";
                }
                pdata.put(OmnitureConstants.S_SCREENNAME, newProductsPromotionDetail.getNewPromotionAO()
                        .getEnBrandName());// screen name is the brand name
                pdata.put(OmnitureConstants.S_SITESECTION, "retail new products");
                pdata.put(OmnitureConstants.S_LANGUAGE, Constants.Language.getCurrentLanguageStr());// language
                pdata.put(OmnitureConstants.S_APPSECTION, "retail");
                pdata.put(OmnitureConstants.S_CUSTOMERTYPE, customerType);
                if (getNavigationFragment().getPreviousScreenName() != null
                        && !"".equals(getNavigationFragment().getPreviousScreenName())) {
                    pdata.put(OmnitureConstants.S_PREVIOUSSCREENNAME, getNavigationFragment().getPreviousScreenName());
                }
                // A campaign is reported only when the navigation fragment holds a non-empty
                // campaign and getCheckBack is non-empty. For example, with campaign "banner" and
                // byHomePage set, the value is "retail-banner-promo"; without byHomePage it is the
                // fixed "retail-new products-promo".
                if (getNavigationFragment().getInternalCampaign() != null
                        && !"".equals(getNavigationFragment().getInternalCampaign())) {
                    String internalCampaign;
                    if (byHomePage != null) {
                        internalCampaign = "retail-" + getNavigationFragment().getInternalCampaign() + "-promo";
                    } else {
                        internalCampaign = "retail-new products-promo";
                    }
                    if (getCheckBack() != null && !"".equals(getCheckBack())) {
                        pdata.put(OmnitureConstants.S_INTERNALCAMPAIGN, internalCampaign);
                    }
                }
                String previousScreenName = "";
                // With no English brand name, no screen view is sent and the previous-screen name
                // is reset to the empty string, which the next screen's non-empty check then
                // skips.
                if (newProductsPromotionDetail.getNewPromotionAO().getEnBrandName() != null) {
                    previousScreenName = newProductsPromotionDetail.getNewPromotionAO().getEnBrandName();
                    Analytics.trackState(newProductsPromotionDetail.getNewPromotionAO().getEnBrandName(),
                            pdata);
                }

                getNavigationFragment().setPreviousScreenName(previousScreenName);

            }

        };
        getDataDetailAsyncTask.execute();
    }
}
