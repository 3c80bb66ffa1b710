/*
 * Shows the detail of one What's New item. Its id and a "byHomePage" marker come from the fragment
 * arguments, the stored VIP number comes from CommonManager, and the detail is fetched in a
 * background task. On success the list adapter is filled, and list dividers are hidden when the
 * product list is empty. An analytics state named after the item's English brand name is then
 * sent, and that name is recorded as the previous screen. The task is cancelled when a new load
 * begins or the view is destroyed.
 */
package com.belriro.mobileapp.fragment.whatsnew;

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
import com.belriro.mobileapp.adapter.WhatsNewDetailDescriptionListAdapter;
import com.belriro.mobileapp.fragment.SasaFragment;
import com.belriro.mobileapp.manager.ApiManager;
import com.belriro.mobileapp.manager.CommonManager;
import com.belriro.mobileapp.pojo.ao.detail.WhatsNewDetailAO;
import com.belriro.mobileapp.util.SaSaAsyncTask;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

public class WhatsNewDetailedFragment extends SasaFragment
{

	private SaSaAsyncTask<Void, Void, Void> getDataDetailAsyncTask;

	private ListView selectionLv;

	private WhatsNewDetailDescriptionListAdapter whatsNewDetailDescriptionListAdapter;
	private WhatsNewDetailAO whatsNewDetailAO;

	private String whatNewId;
	/**
	 * Only checked for null; any non-null value, even an empty one, selects the home-page campaign
	 * format.
	 */
	private String byHomePage;
	
	/**
	 * Non-null tags the analytics customer type as "vip".
	 */
	private String qrcodeStr = null;
	private CommonManager commonManager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.page_promotion_detailed, null);
		
		commonManager = CommonManager.getInstance();

		if (commonManager != null)
		{
			qrcodeStr = commonManager.getQrcodeStr();
		}
		
		// Without arguments, whatNewId stays null and is passed to the API as null.
		if (getArguments() != null)
		{
			whatNewId = getArguments().getString("whatNewId");
			byHomePage = getArguments().getString("byHomePage");
		}
		selectionLv = (ListView) view.findViewById(R.id.page_promotion_detailed_selectionLv);

		whatsNewDetailDescriptionListAdapter = new WhatsNewDetailDescriptionListAdapter(getActivity(),this);

		selectionLv.setAdapter(whatsNewDetailDescriptionListAdapter);

		// A fresh load starts each time the view is created.
		getData();
		
		return view;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		selectionLv = null;
		whatsNewDetailDescriptionListAdapter = null;
		whatsNewDetailAO = null;
		if (getDataDetailAsyncTask != null)
		{
			getDataDetailAsyncTask.cancel(true);
		}
		getDataDetailAsyncTask = null;
	}

	private void getData()
	{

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
				whatsNewDetailDescriptionListAdapter.setData(whatsNewDetailAO);
				whatsNewDetailDescriptionListAdapter.notifyDataSetChanged();
				selectionLv.setVisibility(View.VISIBLE);
				
				// An empty product list shows no dividers; otherwise a white line drawable
				// separates the rows.
				if (whatsNewDetailAO.getProductList().size() <= 0)
				{
					selectionLv.setDivider(null);
				}
				else
				{
					selectionLv.setDivider(getActivity().getResources().getDrawable(R.drawable.general_line_white));
				}
				
				HashMap<String, Object> pdata = new HashMap<String, Object>();
				String customerType = "new";
				if (qrcodeStr != null)
				{
					pdata.put(OmnitureConstants.S_VIPNUMBER, qrcodeStr);
					customerType = "vip";

				}

				pdata.put(OmnitureConstants.S_SCREENNAME, whatsNewDetailAO.getWhatsNewAO().getEnBrandName());
				pdata.put(OmnitureConstants.S_SITESECTION, "retail whats new");
				pdata.put(OmnitureConstants.S_LANGUAGE, Constants.Language.getCurrentLanguageStr());
				pdata.put(OmnitureConstants.S_APPSECTION, "retail");
				pdata.put(OmnitureConstants.S_CUSTOMERTYPE, customerType);
				if (getNavigationFragment().getPreviousScreenName() != null && !"".equals(getNavigationFragment().getPreviousScreenName()))
				{
					pdata.put(OmnitureConstants.S_PREVIOUSSCREENNAME, getNavigationFragment().getPreviousScreenName());
				}

				// Example: with the internal campaign "summer" and byHomePage set, the value is
				// "retail-summer-promo"; without byHomePage it is always "retail-whats new-promo".
				if (getNavigationFragment().getInternalCampaign() != null && !"".equals(getNavigationFragment().getInternalCampaign()))
				{
					String internalCampaign = "";
					if (byHomePage != null)
					{
						internalCampaign = "retail-" + getNavigationFragment().getInternalCampaign() + "-promo";
					}
					else
					{
						internalCampaign = "retail-whats new-promo";
					}

					// The built campaign is sent only when getCheckBack() is non-empty; otherwise
					// it is dropped.
					if (getCheckBack() != null && !"".equals(getCheckBack()))
					{
						pdata.put(OmnitureConstants.S_INTERNALCAMPAIGN, internalCampaign);
					}
				}
				
				Analytics.trackState(whatsNewDetailAO.getWhatsNewAO().getEnBrandName(), pdata);
				 // Falls back to an empty string when the brand name is null, so the next screen's
				 // non-empty check skips it.
				 String previousScreenName = "";
				 if (whatsNewDetailAO.getWhatsNewAO().getEnBrandName() != null)
				 {
					 previousScreenName = whatsNewDetailAO.getWhatsNewAO().getEnBrandName();
				 }
				getNavigationFragment().setPreviousScreenName(previousScreenName);
			}

			@Override
			protected Void doInBackground(Void params) throws CLConnectionException, CLInvalidNetworkException,
					XmlPullParserException
			{
				// Assigned on the background thread and read by doOnSuccess after the task
				// completes.
				whatsNewDetailAO = ApiManager.getInstance().getDetailWhatsNew(whatNewId);
				return null;
			}
		};
		getDataDetailAsyncTask.execute();
	}
}
