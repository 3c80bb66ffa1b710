/*
 * Shows the user's VIP card: a barcode built from the VIP number, the points balance, account
 * number, expiry and last update. Each time the view is created, it reports a "check points" state
 * to Adobe Analytics with the same customer-type and previous-screen rules as the promotion page.
 * It also sizes the scan button and card area to their background bitmaps and then fills the
 * views. The static isCheck flag, set through setCheck, picks the data source: when true, a
 * background task asks ApiManager for fresh VipUser data for the VIP number; otherwise the VipUser
 * cached in CommonManager is shown. Tapping the scan area asks the parent VIPFragment to open its
 * scan-card page.
 */
package com.belriro.mobileapp.fragment.vip.vipcard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.adobe.mobile.Analytics;
import com.gt.cl.http.CLConnectionException;
import com.gt.cl.http.CLInvalidNetworkException;
import com.belriro.mobileapp.Constants;
import com.belriro.mobileapp.OmnitureConstants;
import com.belriro.mobileapp.R;
import com.belriro.mobileapp.fragment.SasaFragment;
import com.belriro.mobileapp.fragment.vip.VIPFragment;
import com.belriro.mobileapp.manager.ApiManager;
import com.belriro.mobileapp.manager.CommonManager;
import com.belriro.mobileapp.pojo.ao.json.VipUser;
import com.belriro.mobileapp.util.BarcodeCreater;
import com.belriro.mobileapp.util.SaSaAsyncTask;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

public class VipCardFragment extends SasaFragment {
	
	/**
	 * Time in milliseconds of the last tap on the scan area, used to drop repeated taps; it is 0
	 * until the first tap.
	 */
	private long lastClickTime;
	private CommonManager commonManager;
	private String qrcodeStr = null;
	private RelativeLayout scanRl = null;
	private RelativeLayout barCodeRl = null;
	private ImageView barCodeImgV = null;
	private TextView expiryDateTxt = null;	
	private TextView bonusTxt = null;
	private TextView scanlastUpdateContentTxt = null;
	private TextView accountNumberContentTxt = null;
	private TextView accountExpiryDateContentTxt = null;
	private TextView lastUpdateContentTxt = null;
	private TextView pointContentTxt = null;
	private ScrollView mScrollView=null;
	
	private VipUser vipUser;
	private SaSaAsyncTask<Void, Void, Void> getVipUserAsyncTask;
	/**
	 * Static, so it is shared by every instance and keeps its value across view recreation until
	 * setCheck changes it.
	 */
	private static boolean isCheck = false;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.page_vip_card, null);
	    commonManager = CommonManager.getInstance();
		if(commonManager != null) {
			qrcodeStr = commonManager.getQrcodeStr();
			vipUser = commonManager.getVipUser();
		}
		
		HashMap<String, Object> pdata = new HashMap<String, Object>();
		String customerType ="";
		if (qrcodeStr != null) {
			pdata.put(OmnitureConstants.S_VIPNUMBER, qrcodeStr);
			customerType = "vip";
		} else {
			customerType = "new";
		}
		pdata.put(OmnitureConstants.S_SCREENNAME, "retail check vip points");
		pdata.put(OmnitureConstants.S_SITESECTION, "retail vip");
		pdata.put(OmnitureConstants.S_LANGUAGE, Constants.Language.getCurrentLanguageStr());
		pdata.put(OmnitureConstants.S_APPSECTION, "retail");
		pdata.put(OmnitureConstants.S_CUSTOMERTYPE, customerType);
		// The previous screen name is sent only when it is neither null nor empty, then replaced
		// with this screen's name for the next page to report.
		if(((VIPFragment) getParentFragment()).getNavigationFragment().getPreviousScreenName()!=null&&
				!("").equals(((VIPFragment) getParentFragment()).getNavigationFragment().getPreviousScreenName())){
			pdata.put(OmnitureConstants.S_PREVIOUSSCREENNAME, ((VIPFragment) getParentFragment()).getNavigationFragment().getPreviousScreenName());
		}
		Analytics.trackState(
				"check points", pdata);
		((VIPFragment) getParentFragment()).getNavigationFragment().setPreviousScreenName("check points");
		scanRl = (RelativeLayout) view.findViewById(R.id.page_vip_card_scanRl);
		barCodeRl = (RelativeLayout) view.findViewById(R.id.page_vip_card_barCodeRl);
		barCodeImgV = (ImageView) view.findViewById(R.id.page_vip_card_barCodeImgV);
		expiryDateTxt = (TextView) view.findViewById(R.id.page_vip_card_expiryDateTxt);
		bonusTxt = (TextView) view.findViewById(R.id.page_vip_card_bonusTxt);
		scanlastUpdateContentTxt = (TextView) view.findViewById(R.id.page_vip_card_scanlastUpdateContentTxt);
		accountNumberContentTxt = (TextView) view.findViewById(R.id.page_vip_card_accountNumberContentTxt);
		accountExpiryDateContentTxt = (TextView) view.findViewById(R.id.page_vip_card_accountExpiryDateContentTxt);
		lastUpdateContentTxt=(TextView) view.findViewById(R.id.page_vip_card_lastUpdateContentTxt);
		pointContentTxt = (TextView) view.findViewById(R.id.page_vip_card_pointContentTxt);
		mScrollView = (ScrollView) view.findViewById(R.id.page_vip_card_mScrollView);

		// Size the scan button and the card area to their background bitmaps
		Bitmap bmpScan = BitmapFactory.decodeResource(getResources(), R.drawable.vip_btn_card_bg);
		ViewGroup.LayoutParams layoutParamsScan = scanRl.getLayoutParams();
		// The decoded bitmap's pixel size replaces the width and height given by the layout file.
		layoutParamsScan.width = bmpScan.getWidth();
		layoutParamsScan.height = bmpScan.getHeight();
		scanRl.setLayoutParams(layoutParamsScan);
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.vip_sasa_card2);
		ViewGroup.LayoutParams layoutParams = barCodeRl.getLayoutParams();
		layoutParams.width = bmp.getWidth();
		layoutParams.height = bmp.getHeight();
		barCodeRl.setLayoutParams(layoutParams);
		
		initView();
		return view;
	}

	private void initView() {
		
		scanRl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Ignore taps that come within one second of the previous one
				if(lastClickTime + 1000 < System.currentTimeMillis()){
					((VIPFragment) getParentFragment()).toVipScanCardFragment();
				}				
				// Updated on every tap, even an ignored one, so steady tapping less than a second
				// apart opens the page only once; for example, taps at 0 ms, 800 ms and 1700 ms
				// after the first open it just on the first.
				lastClickTime = System.currentTimeMillis();
			}
		});		
		// The placeholder barcode bitmap only supplies a size: the generated barcode keeps its
		// width and is 100 pixels shorter, so a 600 by 200 bitmap gives a 600 by 100 barcode.
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.dummy_barcode);	
		CommonManager commonManager = CommonManager.getInstance();
		// Reads the VIP number again into a local that shadows the field of the same name.
		String qrcodeStr = null;
		if(commonManager != null) {
			qrcodeStr = commonManager.getQrcodeStr();	
		}	
		if (qrcodeStr != null) {		
			Bitmap bm = BarcodeCreater.createBarcode(getActivity(), qrcodeStr, bmp.getWidth(), bmp.getHeight() - 100, true);
			barCodeImgV.setImageBitmap(bm);			
		}
		// Without a VIP number, no barcode or account data is set and mScrollView keeps its layout
		// visibility.
		if(qrcodeStr!=null){
			accountNumberContentTxt.setText(qrcodeStr);		
			// With isCheck true, the text is filled only after the lookup, which also makes
			// mScrollView visible.
			if (isCheck) {
				getData(qrcodeStr);
			}else{
				if(vipUser!=null){
					String bonus = vipUser.getBonus();
					String lastUpdate = vipUser.getLastUpdate();
					String expiryDate = vipUser.getExpiryDate();
					String pointsExpiryDate = vipUser.getPointsExpiryDate(); 
					expiryDateTxt.setText(getString(R.string.expired_date) + " : " + expiryDate);		
					accountExpiryDateContentTxt.setText(expiryDate);
					lastUpdateContentTxt.setText(lastUpdate);			
					bonusTxt.setText(bonus);
					pointContentTxt.setText(bonus);
					scanlastUpdateContentTxt.setText(pointsExpiryDate);
				}
				// The scroll view is shown even when no cached VipUser exists, leaving the text
				// views as laid out.
				mScrollView.setVisibility(View.VISIBLE);
			}			
		}		
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		scanRl = null;
		barCodeRl = null;
		barCodeImgV = null;
		expiryDateTxt = null;
		commonManager = null;
		qrcodeStr = null;		
		// Cancels a pending points lookup when the view goes away.
		if (getVipUserAsyncTask != null) {
			getVipUserAsyncTask.cancel(true);
		}
	}
	
	private void getData(final String vipCardNum) {
		// Only one lookup runs at a time; an earlier one is cancelled first.
		if (getVipUserAsyncTask != null) {
			getVipUserAsyncTask.cancel(true);
			getVipUserAsyncTask = null;
		}
		getVipUserAsyncTask = new SaSaAsyncTask<Void, Void, Void>(this.getActivity()) {

			@Override
			protected Void doInBackground(Void params) throws CLConnectionException,
					CLInvalidNetworkException, XmlPullParserException {
				// Replaces the VipUser taken from CommonManager with the server's answer for this
				// card number, off the UI thread.
				vipUser = ApiManager.getInstance().checkVipUser(vipCardNum);
				return null;
			}

			@Override
			protected void doOnSuccess(Void result) {			
				// Same text mapping as the cached branch in initView: the bonus fills both points
				// views and the points expiry date goes into scanlastUpdateContentTxt.
				if(vipUser!=null){
					String bonus = vipUser.getBonus();
					String lastUpdate = vipUser.getLastUpdate();
					String expiryDate = vipUser.getExpiryDate();
					String pointsExpiryDate = vipUser.getPointsExpiryDate(); 
					expiryDateTxt.setText(getString(R.string.expired_date) + " : " + expiryDate);		
					accountExpiryDateContentTxt.setText(expiryDate);
					lastUpdateContentTxt.setText(lastUpdate);			
					bonusTxt.setText(bonus);
					pointContentTxt.setText(bonus);
					scanlastUpdateContentTxt.setText(pointsExpiryDate);
				}
				mScrollView.setVisibility(View.VISIBLE);
			}
		};
		getVipUserAsyncTask.execute();
	}

	/**
	 * Takes effect at the next onCreateView, since the flag is read only when initView runs from
	 * there.
	 */
	public void setCheck(boolean check) {
		Log.v("KK", "isCheck>>>>>"+ check);
		isCheck = check;
	}
}
