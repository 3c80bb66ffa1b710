/*
 * Shows the details of one e-coupon whose id arrives in the fragment arguments. onCreateView
 * attaches a description list adapter and calls getData, which fetches an ECouponDetailAO from
 * ApiManager on a background task. On success the detail fills the adapter, and the banner, brand
 * names and date range go to the main activity for its share button. The screen is then reported
 * to analytics. onDestroyView hides the share button and cancels a fetch still in flight.
 */
package com.belriro.mobileapp.fragment.ecoupon;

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
import com.belriro.mobileapp.adapter.ECouponDetailDescriptionListAdapter;
import com.belriro.mobileapp.fragment.SasaFragment;
import com.belriro.mobileapp.manager.ApiManager;
import com.belriro.mobileapp.manager.CommonManager;
import com.belriro.mobileapp.pojo.ao.detail.ECouponDetailAO;
import com.belriro.mobileapp.util.SaSaAsyncTask;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

public class EcouponDetailedFragment extends SasaFragment {
	private ListView selectionLv;
	private ECouponDetailAO eCouponDetail;
	private String eCouponId;
	/**
	 * At most one fetch is kept: getData cancels the previous one, and onDestroyView cancels it
	 * when the view goes away.
	 */
	private SaSaAsyncTask<Void, Void, Void> getDataDetailAsyncTask;
	private ECouponDetailDescriptionListAdapter eCouponDetailDescriptionListAdapter;
	private String byHomePage;
	private CommonManager commonManager;
	private String qrcodeStr = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.page_promotion_detailed, null);
		
		commonManager = CommonManager.getInstance();
		if (commonManager != null) {
			qrcodeStr = commonManager.getQrcodeStr();
		}
		
		if (this.getArguments() != null) {
			eCouponId = this.getArguments().getString("eCouponId");
			byHomePage = this.getArguments().getString("byHomePage");
		}
		
		selectionLv = (ListView) view.findViewById(R.id.page_promotion_detailed_selectionLv);
		eCouponDetailDescriptionListAdapter = new ECouponDetailDescriptionListAdapter(getActivity(), this);
		
		selectionLv.setAdapter(eCouponDetailDescriptionListAdapter);
		
		getData();
		
		return view;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		getMainActivity().hideShareBtn();
		
		selectionLv = null;
		eCouponDetailDescriptionListAdapter = null;
		eCouponDetail = null;
		
		if (getDataDetailAsyncTask != null) {
			getDataDetailAsyncTask.cancel(true);
		}
		getDataDetailAsyncTask = null;
	}



	/**
	 * doInBackground stores the result in eCouponDetail, and doOnSuccess reads that field on
	 * completion, so the two share state through the fragment rather than the task's result value.
	 */
	private void getData() {
		if (getDataDetailAsyncTask != null) {
			getDataDetailAsyncTask.cancel(true);
			getDataDetailAsyncTask = null;
		}
		
		getDataDetailAsyncTask = new SaSaAsyncTask<Void, Void, Void>(getActivity()) {
			@Override
			protected void doOnSuccess(Void result) {
				
				eCouponDetailDescriptionListAdapter.setData(eCouponDetail);
				eCouponDetailDescriptionListAdapter.notifyDataSetChanged();
				selectionLv.setVisibility(View.VISIBLE);
				
				
				getMainActivity().setShareBitmapUrl(eCouponDetail.getCouponAO().getBannerImage(), Constants.shareType.EC);
				// Both dates are written as four-digit year, two-digit month and two-digit day
				// separated by dots, then joined with a hyphen to form the shared date range.
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
				String startDate = dateFormat.format(eCouponDetail.getCouponAO().getStartDate());
				String endDate = dateFormat.format(eCouponDetail.getCouponAO().getEndDate());
			    getMainActivity().setProductMessage(null, eCouponDetail.getCouponAO().getBrandName().trim(), startDate+"-"+endDate, eCouponDetail.getCouponAO().getViewImage(),eCouponDetail.getCouponAO().getEnBrandName(), eCouponDetail.getCouponAO().getBrandName().trim());
				getMainActivity().showShareBtn();
				
				// An empty product list shows no dividers; otherwise the white line drawable
				// separates the rows.
				if (eCouponDetail.getProductList().size() <= 0) {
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
				
				pdata.put(OmnitureConstants.S_SCREENNAME, eCouponDetail.getCouponAO().getEnBrandName());
				pdata.put(OmnitureConstants.S_SITESECTION, "retail coupon");
				pdata.put(OmnitureConstants.S_LANGUAGE, Constants.Language.getCurrentLanguageStr());
				pdata.put(OmnitureConstants.S_APPSECTION, "retail");
				pdata.put(OmnitureConstants.S_CUSTOMERTYPE, customerType);
				
				if (getNavigationFragment().getPreviousScreenName() != null && !"".equals(getNavigationFragment().getPreviousScreenName())) {
					pdata.put(OmnitureConstants.S_PREVIOUSSCREENNAME, getNavigationFragment().getPreviousScreenName());
				}
				
				// A campaign is reported only when the navigation fragment holds a non-empty
				// internal campaign and a check-back value is set. From the home page, a campaign
				// "banner" gives "retail-banner-promo"; otherwise the fixed "retail-coupon-promo"
				// is used.
				if (getNavigationFragment().getInternalCampaign() != null && !"".equals(getNavigationFragment().getInternalCampaign())) {
					String campaignStr;
					if (byHomePage != null) {
						campaignStr = "retail-" + getNavigationFragment().getInternalCampaign() + "-promo";
					} else {
						campaignStr = "retail-coupon-promo";
					}
					if (getCheckBack() != null && !"".equals(getCheckBack())) {
						pdata.put(OmnitureConstants.S_INTERNALCAMPAIGN, campaignStr);
					}
				}
				
				// Without an English brand name, nothing is tracked and the previous screen name
				// is left unchanged.
				if (eCouponDetail.getCouponAO().getEnBrandName() != null) {
					String screenName = eCouponDetail.getCouponAO().getEnBrandName();
					Analytics.trackState(screenName, pdata);
					getNavigationFragment().setPreviousScreenName(screenName);
				}
			}
			
			@Override
			protected Void doInBackground(Void params) throws CLConnectionException,
					CLInvalidNetworkException, XmlPullParserException {
				// Runs off the main thread and writes the shared field that doOnSuccess reads
				// afterwards.
				eCouponDetail = ApiManager.getInstance().getDetailECoupon(eCouponId);
				
				return null;
			}
		};
		
		getDataDetailAsyncTask.execute();
	}
}
