/*
 * Shows one promotion's details and reports the view to Adobe Analytics. onCreateView reads the
 * promotion id and an optional home-page marker from the arguments, binds
 * PromotionDetailedDescriptionListAdapter to the list, then calls getData. The task built in
 * getData fetches the promotion through ApiManager into the promotionDetailAO field. Its success
 * callback gives that object to the adapter, shows the list and tracks the screen under the
 * promotion's English brand name. The VIP code read from CommonManager when the view is created
 * decides the reported customer type.
 */
package com.belriro.mobileapp.fragment.promotion;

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
import com.belriro.mobileapp.adapter.PromotionDetailedDescriptionListAdapter;
import com.belriro.mobileapp.fragment.SasaFragment;
import com.belriro.mobileapp.manager.ApiManager;
import com.belriro.mobileapp.manager.CommonManager;
import com.belriro.mobileapp.pojo.ao.detail.PromotionDetailAO;
import com.belriro.mobileapp.util.SaSaAsyncTask;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

public class PromotionDetailedFragment extends SasaFragment{

	private ListView selectionLv;
	private PromotionDetailedDescriptionListAdapter promotionDetailedDescriptionListAdapter;

	/**
	 * Null when CommonManager is missing or has no code; any non-null value marks the user as
	 * "vip" in the tracked data.
	 */
	private String qrcodeStr = null;
	private CommonManager commonManager;
	
	private String promotionId;
	private PromotionDetailAO promotionDetailAO;

	private SaSaAsyncTask<Void, Void, Void> getDataDetailAsyncTask;
	
	/**
	 * Only ever tested for null, so any value, even an empty string, selects the home-page
	 * campaign format.
	 */
	private String byHomePage;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so the layout's root layout parameters are not resolved
		// against container.
		View view = inflater.inflate(R.layout.page_promotion_detailed, null);
		
		commonManager = CommonManager.getInstance();
		
		if(commonManager != null)
		{
			qrcodeStr = commonManager.getQrcodeStr();
		}

		// Without arguments promotionId stays null and is still passed to the fetch.
		if(getArguments() != null)
		{
			promotionId = getArguments().getString("promotionId");
			
			byHomePage = getArguments().getString("byHomePage");
		}
		
		
		selectionLv = (ListView)view.findViewById(R.id.page_promotion_detailed_selectionLv);
		
		promotionDetailedDescriptionListAdapter = new PromotionDetailedDescriptionListAdapter(getActivity(), this);
		
		selectionLv.setAdapter(promotionDetailedDescriptionListAdapter);
		
		// Runs on every view creation, so coming back to this fragment loads the promotion again.
		getData();
		
		return view;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
		selectionLv = null;
		
		promotionDetailedDescriptionListAdapter = null;
		
		promotionDetailAO = null;
		
		// The running fetch is cancelled together with the view it would fill, and the field is
		// cleared so the next getData builds a new task.
		if (getDataDetailAsyncTask != null) {
			getDataDetailAsyncTask.cancel(true);
		}
		getDataDetailAsyncTask = null;
	}
	
	private void getData() {

		// An earlier task still in flight is cancelled before it is replaced, so the field only
		// ever refers to the newest fetch.
		if (getDataDetailAsyncTask != null) {
			getDataDetailAsyncTask.cancel(true);
			getDataDetailAsyncTask = null;
		}
		
		getDataDetailAsyncTask = new SaSaAsyncTask<Void, Void, Void>(getActivity()) {
			@Override
			protected void doOnSuccess(Void result) {				
				promotionDetailedDescriptionListAdapter.setData(promotionDetailAO);
				
				promotionDetailedDescriptionListAdapter.notifyDataSetChanged();
				
				selectionLv.setVisibility(View.VISIBLE);
				
				// Dividers are shown only when the promotion has products; an empty product list
				// gets no separator lines.
				if(promotionDetailAO.getProductList().size() <= 0)
				{
					selectionLv.setDivider(null);
				}
				else
				{
					selectionLv.setDivider(getActivity().getResources().getDrawable(R.drawable.general_line_white));
				}
				
				HashMap<String, Object> pdata = new HashMap<String, Object>();
				
				// Customer type defaults to "new" and becomes "vip", with the VIP number added,
				// only when qrcodeStr is set.
				String customerType = "new";
				
				if(qrcodeStr != null)
				{
					pdata.put(OmnitureConstants.S_VIPNUMBER, qrcodeStr);
					customerType = "vip";
				}
				
				pdata.put(OmnitureConstants.S_SCREENNAME, promotionDetailAO.getPromotionAO().getEnBrandName());
				pdata.put(OmnitureConstants.S_SITESECTION, "retail promotion");
				pdata.put(OmnitureConstants.S_LANGUAGE, Constants.Language.getCurrentLanguageStr());
				pdata.put(OmnitureConstants.S_APPSECTION, "retail");
				pdata.put(OmnitureConstants.S_CUSTOMERTYPE, customerType);
				
				// The previous screen name is sent only when non-empty, which skips the empty
				// string stored below when a brand name is null.
				if(getNavigationFragment().getPreviousScreenName() != null && !"".equals(getNavigationFragment().getPreviousScreenName()))
				{
					pdata.put(OmnitureConstants.S_PREVIOUSSCREENNAME, getNavigationFragment().getPreviousScreenName());
				}
				
				// With a non-empty campaign in the navigation, a home-page entry reports "retail-"
				// + campaign + "-promo" (campaign "banner" gives "retail-banner-promo") and any
				// other entry reports "retail-promotion-promo". The value is added only if
				// getCheckBack() is also non-empty.
				if(getNavigationFragment().getInternalCampaign() != null && !"".equals(getNavigationFragment().getInternalCampaign()))
				{
					String internalCampaign = "";
					
					if(byHomePage != null)
					{
						internalCampaign = "retail-" + getNavigationFragment().getInternalCampaign() + "-promo";
					}
					else
					{
						internalCampaign = "retail-promotion-promo";
					}
					
					if(getCheckBack() != null && !"".equals(getCheckBack()))
					{
						pdata.put(OmnitureConstants.S_INTERNALCAMPAIGN, internalCampaign);
					}
				}
				
				// The brand name becomes the previous screen name for the next screen; when it is
				// null, nothing is tracked and an empty string is stored instead.
				String previousScreenName = "";
				
				if(promotionDetailAO.getPromotionAO().getEnBrandName() != null)
				{
					previousScreenName = promotionDetailAO.getPromotionAO().getEnBrandName();
					
					Analytics.trackState(promotionDetailAO.getPromotionAO().getEnBrandName(), pdata);
				}
				
				getNavigationFragment().setPreviousScreenName(previousScreenName);
			}
			
			@Override
			protected Void doInBackground(Void params) throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException {
				
				// The result travels through the promotionDetailAO field rather than the task's
				// return value, which stays null.
				promotionDetailAO = ApiManager.getInstance().getDetailPromotion(promotionId);
				
				return null;
			}
		};

		getDataDetailAsyncTask.execute();
	}
}
