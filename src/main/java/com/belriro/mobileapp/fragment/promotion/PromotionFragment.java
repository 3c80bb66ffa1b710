/*
 * Lists current promotions, opens the one the user picks and reports the list screen to Adobe
 * Analytics. onCreateView tracks the "promotion" screen, records it as the previous screen, binds
 * PromotionListAdapter and calls getData. The task built in getData loads the list through
 * ApiManager into promotionListAO. On success the list is shown, and an empty-state panel replaces
 * it when there are no entries or the load fails. A tap pushes either PromotionDetailedFragment
 * with the promotion id or ZoomingImageFragment with image, names and date range, and remembers
 * the first visible row so the next reload scrolls back there.
 */
package com.belriro.mobileapp.fragment.promotion;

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
import com.belriro.mobileapp.adapter.PromotionListAdapter;
import com.belriro.mobileapp.fragment.SasaFragment;
import com.belriro.mobileapp.fragment.ZoomingImageFragment;
import com.belriro.mobileapp.manager.ApiManager;
import com.belriro.mobileapp.manager.CommonManager;
import com.belriro.mobileapp.pojo.ao.list.PromotionListAO;
import com.belriro.mobileapp.util.SaSaAsyncTask;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

public class PromotionFragment extends SasaFragment {

	private TextView titleTxt;
	
	private ListView selectionLv;
	private PromotionListAdapter promotionListAdapter;
	
	private LinearLayout nullLl;
	private ImageView iconImgV;
	private TextView messageTxt;
	
	/**
	 * Written by the background task and read by the success callback and the click listener; null
	 * before the first load and after onDestroyView, which the listener checks for.
	 */
	private PromotionListAO promotionListAO;
	private SaSaAsyncTask<Void, Void, Void> getPromotionListAsyncTask;
	
	/**
	 * Read once per view creation; a non-null value adds the VIP number and sets the customer type
	 * to "vip".
	 */
	private String qrcodeStr = null;
	private CommonManager commonManager;
	
	/**
	 * Not reset in onDestroyView, so while this instance is kept the reload after returning
	 * restores the list to the row remembered at the last tap.
	 */
	private int positionFirst;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.page_promotion, null);
		
		commonManager = CommonManager.getInstance();
		
		if(commonManager != null)
		{
			qrcodeStr = commonManager.getQrcodeStr();
		}
		
		// Tracking happens when the view is created, before any data arrives, so each return to
		// this screen reports it again.
		HashMap<String, Object> pdata = new HashMap<String, Object>();
		
		String customerType = "new";
		
		if(qrcodeStr != null)
		{
			pdata.put(OmnitureConstants.S_VIPNUMBER, qrcodeStr);
			customerType = "vip";
		}
		
		pdata.put(OmnitureConstants.S_SCREENNAME, "promotion");
		pdata.put(OmnitureConstants.S_SITESECTION, "retail promotion");
		pdata.put(OmnitureConstants.S_LANGUAGE, Constants.Language.getCurrentLanguageStr());
		pdata.put(OmnitureConstants.S_APPSECTION, "retail");
		pdata.put(OmnitureConstants.S_CUSTOMERTYPE, customerType);
		
		// The previous screen name is sent only when non-empty.
		if(getNavigationFragment().getPreviousScreenName() != null && !"".equals(getNavigationFragment().getPreviousScreenName()))
		{
			pdata.put(OmnitureConstants.S_PREVIOUSSCREENNAME, getNavigationFragment().getPreviousScreenName());
		}
		
		Analytics.trackState("promotion", pdata);
		
		// Set after tracking so this report carries the screen before it, while the detail page
		// later reports "promotion" as its previous screen.
		getNavigationFragment().setPreviousScreenName("promotion");
		
		titleTxt = (TextView)view.findViewById(R.id.page_promotion_titleTxt);
		
		selectionLv = (ListView)view.findViewById(R.id.page_promotion_selectionLv);
		
		titleTxt.setText(getString(R.string.home_promotion));
		
		nullLl = (LinearLayout)view.findViewById(R.id.page_promotion_nullLl);
		iconImgV = (ImageView)view.findViewById(R.id.page_promotion_nullLl_iconImgV);
		messageTxt = (TextView)view.findViewById(R.id.page_promotion_nullLl_messageTxt);
		
		promotionListAdapter = new PromotionListAdapter(getActivity());
		
		selectionLv.setAdapter(promotionListAdapter);
		
		selectionLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Entry rows run from 0 to size - 1. With three promotions, a tap on row 3, the
				// extra row, opens nothing but still updates positionFirst.
				if(promotionListAO != null)
				{
					// the last position is not a promotion entry
					if(position != promotionListAO.getPromotionList().size())
					{
						// Entries of type "D" open the detail screen with only the id. The bundle
						// has no "byHomePage", so the detail page reports the fixed
						// "retail-promotion-promo" campaign.
						if(promotionListAO.getPromotionList().get(position).getType().equals("D"))
						{
							String promotionId = promotionListAO.getPromotionList().get(position).getPromotionId();
							
							PromotionDetailedFragment promotionDetailedFragment = new PromotionDetailedFragment();
							
							Bundle bundle = new Bundle();
							
							bundle.putString("promotionId", promotionId);
							
							promotionDetailedFragment.setArguments(bundle);
							
							getNavigationFragment().pushFragment(promotionDetailedFragment);
						}
						else
						{
							// Every other type opens the image viewer, and the English brand name
							// is passed both as the tips text and as "Products".
							ZoomingImageFragment
							zoomingImageFragment = new ZoomingImageFragment();

							Bundle args = new Bundle();
							
							args.putString("ViewImageUrl",
									promotionListAO.getPromotionList().get(position)
											.getViewImage());
							
							args.putString("ViewImageTips",
									promotionListAO.getPromotionList().get(position)
									.getEnBrandName());
							
							args.putString("ViewImageTypeName",
									promotionListAO.getPromotionList().get(position)
											.getBrandName());
							
							args.putString("ViewImageType", "retail promotion");
							
							args.putString("Products",
									promotionListAO.getPromotionList().get(position)
											.getEnBrandName());
							
							// Both dates use the pattern yyyy.MM.dd, with a four-digit year and
							// two-digit month and day, and are joined with " - " into one range
							// string.
							SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
							
							String startDate = simpleDateFormat.format(promotionListAO.getPromotionList().get(position).getStartDate());
							
							String endDate = simpleDateFormat.format(promotionListAO.getPromotionList().get(position).getEndDate());
							
							String date = startDate + " - " + endDate;
							
							args.putString("ViewImageDate", date);
							
							zoomingImageFragment.setArguments(args);
							
							getNavigationFragment().pushFragment(zoomingImageFragment);
						}
					}

					// Recorded after the fragment is pushed and on every tap, including the
					// non-entry row.
					positionFirst = selectionLv.getFirstVisiblePosition();
				}
			}
			
		});
		
		getData();
		
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
		selectionLv = null;
		
		promotionListAdapter = null;
		
		promotionListAO = null;
		
		if (getPromotionListAsyncTask != null) {
			getPromotionListAsyncTask.cancel(true);
		}
		getPromotionListAsyncTask = null;
		
		titleTxt = null;
	}

	private void getData() {

		// An earlier task still in flight is cancelled before it is replaced, so the field only
		// refers to the newest fetch.
		if (getPromotionListAsyncTask != null) {
			getPromotionListAsyncTask.cancel(true);
			getPromotionListAsyncTask = null;
		}
		
		getPromotionListAsyncTask = new SaSaAsyncTask<Void, Void, Void>(getActivity()) {
			@Override
			protected void doOnSuccess(Void result) {				
				// A null result and an empty list both fall through to the empty-state panel.
				if(promotionListAO != null && promotionListAO.getPromotionList().size() > 0)
				{
					promotionListAdapter.setDataList(promotionListAO.getPromotionList());
					
					promotionListAdapter.notifyDataSetChanged();
					
					selectionLv.setVisibility(View.VISIBLE);
					
					nullLl.setVisibility(View.GONE);
				}
				else
				{
					nullLl.setVisibility(View.VISIBLE);
					
					iconImgV.setImageResource(R.drawable.promotion_empty);
					
					messageTxt.setText(R.string.null_promotion_message);
					
					selectionLv.setVisibility(View.GONE);
				}
				
				// Runs in both branches; in the empty branch the list is hidden, so the restored
				// position only matters once entries appear.
				selectionLv.setSelection(positionFirst);
			}
			
			@Override
			protected boolean handleException(Exception ex) {
				// A failed load shows the same empty panel as an empty result, then defers to the
				// base handling and returns its result unchanged.
				nullLl.setVisibility(View.VISIBLE);
				
				iconImgV.setImageResource(R.drawable.promotion_empty);
				
				messageTxt.setText(R.string.null_promotion_message);
				
				selectionLv.setVisibility(View.GONE);
				
				return super.handleException(ex);
			}
			
			@Override
			protected Void doInBackground(Void params) throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException {
				
				// The list travels through the promotionListAO field; the task's own return value
				// stays null.
				promotionListAO = ApiManager.getInstance().getPromotionList();
				
				return null;
			}
		};

		getPromotionListAsyncTask.execute();
	}

}
