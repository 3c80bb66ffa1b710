/*
 * Shows the last level of the drill-down: it fetches the store locations for the region id in its
 * arguments and lists them. Choosing a row pushes no new screen. Instead, it hands the row's
 * trimmed location id to the StoreLocationFragment returned by getSecondFragment and then calls
 * popSecondFragment. The analytics screen name extends the stored previous screen name with "-"
 * and the English region name, so "store list-North" plus "East" gives "store list-North-East",
 * and that result becomes the new previous screen name.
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
import com.belriro.mobileapp.adapter.StoreLocationSerachFrontListAdapter;
import com.belriro.mobileapp.fragment.SasaFragment;
import com.belriro.mobileapp.manager.ApiManager;
import com.belriro.mobileapp.manager.CommonManager;
import com.belriro.mobileapp.pojo.ao.list.RegionalLocationListAO;
import com.belriro.mobileapp.util.SaSaAsyncTask;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

//最后 region
public class StoreLocationSerachFrontFragment extends SasaFragment {
	
	private ImageView backImgV;
	private TextView messageTxt;
	private ListView selectionLv;
	private StoreLocationSerachFrontListAdapter storeLocationSerachFrontListAdapter;
	private String regionalId;
	private String regionalName;
	private String regionalEnName;
	/**
	 * Holds locations rather than regions; it is filled in the background and indexed by row
	 * position on click.
	 */
	private RegionalLocationListAO regionalLocationList;
	private SaSaAsyncTask<Void, Void, Void> getDataAsyncTask;
	private CommonManager commonManager;
	private String qrcodeStr = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.page_storelocation_serach_front, null);
		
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
		//pageName:store list-city-area
		pdata.put(OmnitureConstants.S_SCREENNAME, getNavigationFragment().getPreviousScreenName()+"-"+regionalEnName);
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
		Analytics.trackState(getNavigationFragment().getPreviousScreenName()+"-"+regionalEnName, pdata);	
		// Stored so that a later screen sees the full chain as its previous screen name.
		getNavigationFragment().setPreviousScreenName(getNavigationFragment().getPreviousScreenName()+"-"+regionalEnName);	
		
		backImgV = (ImageView)view.findViewById(R.id.page_storelocation_serach_front_backImgV);
		messageTxt = (TextView)view.findViewById(R.id.page_storelocation_serach_front_messageTxt);
		selectionLv = (ListView)view.findViewById(R.id.page_storelocation_serach_front_selectionLv);
		
		storeLocationSerachFrontListAdapter = new StoreLocationSerachFrontListAdapter(getActivity());
		selectionLv.setAdapter(storeLocationSerachFrontListAdapter);
		messageTxt.setText(regionalName);

		backImgV.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {				
				getNavigationFragment ().pop ();
			}
		});

		selectionLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				// The cast requires the navigation fragment's second fragment to be a
				// StoreLocationFragment; any other type throws a ClassCastException.
				StoreLocationFragment fragment= (StoreLocationFragment) getNavigationFragment().getSecondFragment();
				// Whitespace around the location id is trimmed before the id is handed over.
				fragment.setRegionalId(regionalLocationList.getLocationList().get(position).getLocationId().trim());
				
				// The id is set first, and then this screen is left through popSecondFragment
				// rather than pop.
				getNavigationFragment ().popSecondFragment();
				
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
		// Cancels any earlier fetch so that only one task writes regionalLocationList at a time.
		if( getDataAsyncTask != null){
			getDataAsyncTask.cancel(true);
			getDataAsyncTask = null;
		}

		getDataAsyncTask = new SaSaAsyncTask<Void, Void, Void>(getActivity()) {
			@Override
			protected void doOnSuccess(Void result) {
				storeLocationSerachFrontListAdapter.setDataList(regionalLocationList);
				storeLocationSerachFrontListAdapter.notifyDataSetChanged();
			}
			
			@Override
			protected Void doInBackground(Void params) throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException {
				// The region id is the one chosen on the second level and may be null when the
				// fragment has no arguments.
				regionalLocationList = ApiManager.getInstance().getRegionalLocationList(regionalId);
				return null;
			}			
		};
		getDataAsyncTask.execute();
	}
	
	@Override 
	public void onDestroyView(){
		super.onDestroyView ();
		
		// Pairs with showLocationMapBtn in onResume.
		getMainActivity ().hideLocationMapBtn();
		
		backImgV = null;
		messageTxt = null;
		selectionLv = null;
		storeLocationSerachFrontListAdapter = null;
		regionalLocationList = null;
		// Cancels the pending fetch because the adapter its success callback writes to has just
		// been set to null.
		if( getDataAsyncTask != null){
			getDataAsyncTask.cancel(true);
		}
		getDataAsyncTask = null;
	}
	

}
