/*
 * Loads one VIP promotion's details and shows them in a list, then reports the screen view to
 * Adobe Analytics. onCreateView reads the promotion id and an optional home-page marker from the
 * arguments, binds an empty adapter and starts getData. The background step stores the fetched
 * detail in vipDetailAO. The success step hands that detail to the adapter and builds the tracking
 * data. onDestroyView cancels any pending fetch and drops the view references.
 */
package com.belriro.mobileapp.fragment.vip.promotion;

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
import com.belriro.mobileapp.adapter.VipDetailedDescriptionListAdapter;
import com.belriro.mobileapp.fragment.SasaFragment;
import com.belriro.mobileapp.manager.ApiManager;
import com.belriro.mobileapp.manager.CommonManager;
import com.belriro.mobileapp.pojo.ao.detail.VipDetailAO;
import com.belriro.mobileapp.util.SaSaAsyncTask;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

public class VipPromotionDetailedFragment extends SasaFragment
{
	private ListView selectionLv;
	
	private VipDetailedDescriptionListAdapter vipDetailedDescriptionListAdapter;
	
	private SaSaAsyncTask<Void,Void,Void> getDataDetailAsyncTask;	
	private VipDetailAO vipDetailAO;
	private String vipId;
	private CommonManager	     application;
	/**
	 * Read once at view creation. Non-null marks the customer as vip and is sent as the VIP
	 * number.
	 */
	private String qrcodeStr                  = null;
	
	/**
	 * Only checked for null: any value under "byHomePage" picks the home-page campaign format.
	 */
	private String byHomePage;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View view = inflater.inflate(R.layout.page_promotion_detailed, null);
		application	= CommonManager.getInstance();
		if(application !=null){
			qrcodeStr	= application.getQrcodeStr();
		}
		// Without arguments, both fields stay null and getData still runs.
		if(getArguments() != null) 
		{
		    vipId = getArguments().getString("VipId");
		    byHomePage = getArguments().getString("byHomePage");
		}
		selectionLv = (ListView) view.findViewById(R.id.page_promotion_detailed_selectionLv);
		
		vipDetailedDescriptionListAdapter = new VipDetailedDescriptionListAdapter(this.getActivity(), this);
		selectionLv.setAdapter(vipDetailedDescriptionListAdapter);
		
		getData();
		
		return view;
	}
	
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		selectionLv = null;
		vipDetailedDescriptionListAdapter = null;
		vipDetailAO = null;
		// The success step uses the list and adapter nulled above, so the pending fetch is
		// cancelled with the view.
		if (getDataDetailAsyncTask != null)
		{
			getDataDetailAsyncTask.cancel(true);
		}
		getDataDetailAsyncTask = null;
		application	= null;
	}
	
	private void getData()
	{
		// Keeps at most one fetch running per fragment by cancelling the earlier task first.
		if (getDataDetailAsyncTask != null)
		{
			getDataDetailAsyncTask.cancel(true);
			getDataDetailAsyncTask = null;
		}
		getDataDetailAsyncTask = new SaSaAsyncTask<Void, Void, Void>(getActivity())
		{
			@Override
			protected void doOnSuccess(Void result)
			{
				vipDetailedDescriptionListAdapter.setData(vipDetailAO);
				vipDetailedDescriptionListAdapter.notifyDataSetChanged();
				
				selectionLv.setVisibility(View.VISIBLE);
				// An empty product list hides the divider; otherwise the white line drawable
				// separates the rows.
				if(vipDetailAO.getProductList().size() <=0){
					selectionLv.setDivider(null);
				}else{
					selectionLv.setDivider(getActivity().getResources().getDrawable(R.drawable.general_line_white));
				}
				//Mobile Omniture
				HashMap<String, Object> pdata = new HashMap<String, Object>();
				
				String customerType = "new";
				
				if(qrcodeStr !=null){
					pdata.put(OmnitureConstants.S_VIPNUMBER, qrcodeStr);
					customerType ="vip";
				}
				
				pdata.put(OmnitureConstants.S_SCREENNAME,vipDetailAO.getVipAO().getEnBrandName());
				pdata.put(OmnitureConstants.S_SITESECTION, "retail vip");
				pdata.put(OmnitureConstants.S_LANGUAGE, Constants.Language.getCurrentLanguageStr());
				pdata.put(OmnitureConstants.S_APPSECTION, "retail");
				pdata.put(OmnitureConstants.S_CUSTOMERTYPE, customerType);
				if (getNavigationFragment().getPreviousScreenName() != null && !getNavigationFragment().getPreviousScreenName().equals(""))
				{
					pdata.put(OmnitureConstants.S_PREVIOUSSCREENNAME, getNavigationFragment().getPreviousScreenName());
				}
				// A campaign is sent only when both the navigation's campaign and getCheckBack are
				// non-empty. For example, campaign "x" from the home page gives "retail-x-promo";
				// otherwise the fixed promotion value is used.
				if (getNavigationFragment().getInternalCampaign() != null && !getNavigationFragment().getInternalCampaign().equals(""))
				{
					String internalCampaign;
					if (byHomePage != null)
						internalCampaign = "retail-" + getNavigationFragment().getInternalCampaign() + "-promo";
					else
						internalCampaign = "retail-vip promotion-promo";
					if (getCheckBack() != null && !getCheckBack().equals(""))
					{
						pdata.put(OmnitureConstants.S_INTERNALCAMPAIGN, internalCampaign);
					}
				}
				Analytics.trackState(vipDetailAO.getVipAO().getEnBrandName(), pdata);
				
				// Becomes the previous screen name. A null brand name is stored as an empty
				// string, which the non-empty check above treats as unset.
				String previousScreenName = "";
				if(vipDetailAO.getVipAO().getEnBrandName() != null)
				{
					previousScreenName = vipDetailAO.getVipAO().getEnBrandName();
				}
				getNavigationFragment().setPreviousScreenName(previousScreenName);
			}

			@Override
			protected Void doInBackground(Void params) throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException
			{
				
				// Runs off the main thread. The result goes into a field that doOnSuccess reads,
				// not into the return value.
				vipDetailAO = ApiManager.getInstance().getDetailVip(vipId);
				return null;
			}
		};
		getDataDetailAsyncTask.execute();
	}
}
