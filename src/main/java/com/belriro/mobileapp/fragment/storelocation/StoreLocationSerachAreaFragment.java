/*
 * Shows the second level of the store-location drill-down. It reads a region id and names from its
 * arguments, logs an analytics page view, fetches the child regions of that id in the background
 * and lists them. Tapping a row pushes StoreLocationSerachFrontFragment, filling the same three
 * argument keys from the chosen row. The screen name it logs, "store list-" plus the English
 * region name, is also stored on the navigation fragment as the previous screen name, and the next
 * level reads it to build its own name.
 */
package com.belriro.mobileapp.fragment.storelocation;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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

//第二层  显示  区域
public class StoreLocationSerachAreaFragment extends SasaFragment {
	
	private ImageView backImgV;
	private TextView messageTxt;
	private ListView selectionLv;
	private StoreLocationSerachCityListAdapter storeLocationSerachCityListAdapter;
	/**
	 * Id of the parent region whose children are listed; it comes from the "regionalId" argument
	 * and stays null when there are no arguments.
	 */
	private String regionalId;
	private String regionalName;	
	private String regionalEnName;
	/**
	 * Filled by the background task and read by both the success callback and row clicks, so row
	 * positions index into this list.
	 */
	private RegionalListAO regionalList;
	private SaSaAsyncTask<Void, Void, Void> getDataAsyncTask;
	private CommonManager commonManager;
	/**
	 * A non-null value marks the customer as VIP for analytics; it stays null when CommonManager
	 * returns no instance.
	 */
	private String qrcodeStr = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.page_storelocation_serach_area, null);
		
		if(getArguments() != null)
		{
			regionalId = getArguments().getString("regionalId");
			regionalName = getArguments().getString("regionalName");
			regionalEnName = getArguments().getString("regionalEnName");
		}
		
		commonManager = CommonManager.getInstance();
		if(commonManager != null)
		{
			qrcodeStr = commonManager.getQrcodeStr();
		}
		
		HashMap<String, Object> pdata = new HashMap<String, Object>();
		String customerType; 
		// A non-null QR code string sends the VIP number and customer type "vip"; otherwise only
		// type "new" is sent.
		if(qrcodeStr != null){
			pdata.put(OmnitureConstants.S_VIPNUMBER, qrcodeStr);
			customerType = "vip";
        }else{
        	customerType = "new"; 
        }
		//pageName:store list-city
		pdata.put(OmnitureConstants.S_SCREENNAME, "store list-"+regionalEnName);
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
		Analytics.trackState("store list-"+regionalEnName, pdata);		
		// This must run after trackState so that the value sent above is the one from before this
		// screen; for the English name "North" it becomes "store list-North".
		getNavigationFragment().setPreviousScreenName("store list-"+regionalEnName);
		
		backImgV = (ImageView)view.findViewById(R.id.page_storelocation_serach_area_backImgV);
		messageTxt = (TextView)view.findViewById(R.id.page_storelocation_serach_area_messageTxt);
		selectionLv = (ListView)view.findViewById(R.id.page_storelocation_serach_area_selectionLv);
		
		storeLocationSerachCityListAdapter = new StoreLocationSerachCityListAdapter(getActivity());
		selectionLv.setAdapter(storeLocationSerachCityListAdapter);

		backImgV.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {				
				getNavigationFragment ().pop ();
			}
		});
		
		messageTxt.setText(regionalName);

		selectionLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// position indexes the list that was last set into the adapter from regionalList,
				// so both must come from the same fetch.
				String regionalId =  regionalList.getRegionalList().get(position).getRegionalId();
				String regionalName =  regionalList.getRegionalList().get(position).getRegionalName();
				String regionalEnName =  regionalList.getRegionalList().get(position).getEnRegionalName();
				StoreLocationSerachFrontFragment storeLocationSerachFrontFragment = new StoreLocationSerachFrontFragment();
				Bundle bundle  = new Bundle();
 				bundle.putString("regionalId", regionalId);
				bundle.putString("regionalName", regionalName);
				bundle.putString("regionalEnName",  regionalEnName);
				storeLocationSerachFrontFragment.setArguments(bundle);				
	    		getNavigationFragment ().pushFragment(storeLocationSerachFrontFragment);
			}
		});
		
		// Above API 16 the title is limited with setLines(1); on API 16 and below,
		// setSingleLine(true) is used instead.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {		
			messageTxt.setLines(1);
		}
		else {
			messageTxt.setSingleLine(true);
		}
		// Called last, so the adapter and the click listener are already in place when the fetch
		// starts.
		getData();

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
				
				storeLocationSerachCityListAdapter.setDataList(regionalList);
				storeLocationSerachCityListAdapter.notifyDataSetChanged();
			}
			
			@Override
			protected Void doInBackground(Void params) throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException {
				// The result goes into the field rather than the return value; the success
				// callback reads it from there.
				regionalList = ApiManager.getInstance().getRegionalList(regionalId);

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
		messageTxt = null;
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
