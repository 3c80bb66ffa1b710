/*
 * Shows the first level of the store-location drill-down. It logs an analytics page view named
 * "store list", fetches a fixed top-level region list in the background and shows it with the same
 * adapter type the second level uses. Tapping a row passes that row's id, name and English name
 * under the keys "regionalId", "regionalName" and "regionalEnName" to a new
 * StoreLocationSerachAreaFragment, which is pushed on the navigation fragment. Setting the
 * previous screen name to "store list" starts the chain of names that deeper levels extend.
 */
package com.belriro.mobileapp.fragment.storelocation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.adobe.mobile.Analytics;
import com.gt.cl.http.CLConnectionException;
import com.gt.cl.http.CLInvalidNetworkException;
import com.belriro.mobileapp.Constants;
import com.belriro.mobileapp.OmnitureConstants;
import com.belriro.mobileapp.R;
import com.belriro.mobileapp.adapter.StoreLocationSerachCityListAdapter;
import com.belriro.mobileapp.fragment.SasaFragment;
import com.belriro.mobileapp.manager.ApiManager;
import com.belriro.mobileapp.manager.CommonManager;
import com.belriro.mobileapp.pojo.ao.list.RegionalListAO;
import com.belriro.mobileapp.util.SaSaAsyncTask;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

//第一层  显示  地区
public class StoreLocationSerachCityFragment extends SasaFragment{
	
	private ImageView backImgV;
	private ListView selectionLv;
	private StoreLocationSerachCityListAdapter storeLocationSerachCityListAdapter;	
	/**
	 * Written by the background task, then read by the success callback and by row clicks; it is
	 * set to null when the view is destroyed.
	 */
	private RegionalListAO regionalList;
	private SaSaAsyncTask<Void, Void, Void> getDataAsyncTask;
	/**
	 * A non-null value makes the analytics customer type "vip" and adds the VIP number.
	 */
	private String qrcodeStr = null;
	private CommonManager commonManager;
	 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.page_storelocation_serach_city, null);
		
		commonManager = CommonManager.getInstance();
		if(commonManager != null)
		{
			qrcodeStr = commonManager.getQrcodeStr();
		}
        
        HashMap<String, Object> pdata = new HashMap<String, Object>();
        
        String customerType; 
        if(qrcodeStr != null){
        	pdata.put(OmnitureConstants.S_VIPNUMBER, qrcodeStr);
        	customerType = "vip";
        }else{
        	customerType = "new"; 
        }
        //pageName:store list
        pdata.put(OmnitureConstants.S_SCREENNAME, "store list");
        //pageType:retail store location
        pdata.put(OmnitureConstants.S_SITESECTION, "retail store location");
        pdata.put(OmnitureConstants.S_LANGUAGE, Constants.Language.getCurrentLanguageStr());
        //pageChannel:retail
        pdata.put(OmnitureConstants.S_APPSECTION, "retail");
        //customerType:vip/new
        pdata.put(OmnitureConstants.S_CUSTOMERTYPE, customerType);
        //previous window
        if(getNavigationFragment().getPreviousScreenName() != null && !"".equals(getNavigationFragment().getPreviousScreenName()))
        {
        	pdata.put(OmnitureConstants.S_PREVIOUSSCREENNAME, getNavigationFragment().getPreviousScreenName());	
        }
        Analytics.trackState("store list", pdata);
        // The second level logs "store list-" plus its region name no matter what this value is,
        // while the third level appends to whatever the second level stores.
        getNavigationFragment().setPreviousScreenName("store list");
		
		backImgV = (ImageView)view.findViewById(R.id.page_storelocation_serach_city_backImgV);
		selectionLv = (ListView)view.findViewById(R.id.page_storelocation_serach_city_selectionLv);
		
		storeLocationSerachCityListAdapter = new StoreLocationSerachCityListAdapter(getActivity());
		selectionLv.setAdapter(storeLocationSerachCityListAdapter);
		
		backImgV.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {				
				getNavigationFragment ().pop ();
			}
		});
		// Starts fetching the top-level list; the row click listener is attached right after.
		getData();
		
		selectionLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// position indexes regionalList, which must be the same list that was given to the
				// adapter in the success callback.
				String regionalId =  regionalList.getRegionalList().get(position).getRegionalId();
				String regionalName =  regionalList.getRegionalList().get(position).getRegionalName();
				String regionalEnName =  regionalList.getRegionalList().get(position).getEnRegionalName();
				StoreLocationSerachAreaFragment storeLocationSerachAreaFragment = new StoreLocationSerachAreaFragment();
				Bundle bundle  = new Bundle();
 				// These keys must match the ones StoreLocationSerachAreaFragment reads from its
 				// arguments.
 				bundle.putString("regionalId", regionalId);
				bundle.putString("regionalName", regionalName);
				bundle.putString("regionalEnName",  regionalEnName);
				storeLocationSerachAreaFragment.setArguments(bundle);				
	    		getNavigationFragment ().pushFragment(storeLocationSerachAreaFragment);
			}
		});

		return view;
	}
	@Override
    public void onResume()
    {
        super.onResume();

        getMainActivity ().showHomeBtn();
        getMainActivity ().showLocationMapBtn();
    }
    
	private void getData(){
		
		// Cancels any earlier fetch so that only one task writes regionalList at a time.
		if( getDataAsyncTask != null){
			getDataAsyncTask.cancel(true);
			getDataAsyncTask = null;
		}

		getDataAsyncTask = new SaSaAsyncTask<Void, Void, Void>(getActivity()) {
			@Override
			protected void doOnSuccess(Void result) {
				
				// A null result from the API leaves the adapter's current data unchanged.
				if(regionalList != null)
				{
					storeLocationSerachCityListAdapter.setDataList(regionalList);
					storeLocationSerachCityListAdapter.notifyDataSetChanged();
				}

				
			}
			
			@Override
			protected Void doInBackground(Void params) throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException {
				// Uses the fixed id "-1" instead of an argument; the second level passes the
				// chosen row's id to the same call.
				regionalList = ApiManager.getInstance().getRegionalList("-1");
				return null;
			}
		};

		getDataAsyncTask.execute();
	}
	
	@Override 
	public void onDestroyView(){
		super.onDestroyView();
		
		// Pairs with showLocationMapBtn in onResume.
		getMainActivity ().hideLocationMapBtn();
		
		backImgV = null;
		selectionLv = null;
		storeLocationSerachCityListAdapter = null;
		regionalList = null;
		// Cancels the pending fetch because the adapter its success callback writes to has just
		// been set to null.
		if( getDataAsyncTask != null){
			getDataAsyncTask.cancel(true);
		}
		getDataAsyncTask = null;
	}
	

}
