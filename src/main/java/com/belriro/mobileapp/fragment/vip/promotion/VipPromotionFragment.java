/*
 * Shows the list of VIP promotions inside the VIP section. Each time the view is created, it
 * reports a "vip promotion" screen state to Adobe Analytics and records that name as the previous
 * screen on the parent VIPFragment's navigation fragment. It then starts a background task that
 * loads the list through ApiManager into vipListAO. On success the adapter receives the list; an
 * empty-state panel replaces it when nothing arrives or the load fails. Tapping a row pushes a
 * detail page or a zooming image page onto the same navigation fragment, and the first visible row
 * is kept so the scroll is restored after the next load.
 */
package com.belriro.mobileapp.fragment.vip.promotion;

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
import com.belriro.mobileapp.adapter.VipPromotionListAdapter;
import com.belriro.mobileapp.fragment.SasaFragment;
import com.belriro.mobileapp.fragment.ZoomingImageFragment;
import com.belriro.mobileapp.fragment.vip.VIPFragment;
import com.belriro.mobileapp.manager.ApiManager;
import com.belriro.mobileapp.manager.CommonManager;
import com.belriro.mobileapp.pojo.ao.list.VipListAO;
import com.belriro.mobileapp.util.SaSaAsyncTask;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

public class VipPromotionFragment extends SasaFragment {

	private LinearLayout nullLl = null;
	private ImageView iconImgV = null;
	private TextView messageTxt = null;
	private ListView selectionLv = null;
	/**
	 * Written by the background task off the UI thread and read by the click listener and
	 * doOnSuccess; it is null until the first load finishes and again after onDestroyView.
	 */
	private VipListAO vipListAO;

	/**
	 * The VIP number from CommonManager; when it is non-null, analytics gets the number and
	 * customer type "vip", otherwise type "new".
	 */
	private String qrcodeStr = null;
	private CommonManager commonManager;

	private VipPromotionListAdapter vipPromotionListAdapter;
	private SaSaAsyncTask<Void, Void, Void> getDataListAsyncTask;
	/**
	 * Index of the first visible row, saved on each tap and passed to setSelection after a reload;
	 * it starts at 0.
	 */
	private int positionFirst;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.page_vip_promotion, null);
		commonManager = CommonManager.getInstance();
		if (commonManager != null) {
			qrcodeStr = commonManager.getQrcodeStr();
		}
		HashMap<String, Object> pdata = new HashMap<String, Object>();
		String customerType ="";
		if (qrcodeStr != null) {
			pdata.put(OmnitureConstants.S_VIPNUMBER, qrcodeStr);
			customerType = "vip";
		} else {
			customerType = "new";
		}
		pdata.put(OmnitureConstants.S_SCREENNAME, "vip promotion");
		pdata.put(OmnitureConstants.S_SITESECTION, "retail vip");
		pdata.put(OmnitureConstants.S_LANGUAGE, Constants.Language.getCurrentLanguageStr());
		pdata.put(OmnitureConstants.S_APPSECTION, "retail");
		pdata.put(OmnitureConstants.S_CUSTOMERTYPE, customerType);
		// The previous screen name is sent only when it is neither null nor empty, and right after
		// tracking it is overwritten with this screen's name so the next screen reports this one.
		if(((VIPFragment) getParentFragment()).getNavigationFragment().getPreviousScreenName()!=null&&
				!("").equals(((VIPFragment) getParentFragment()).getNavigationFragment().getPreviousScreenName())){
			pdata.put(OmnitureConstants.S_PREVIOUSSCREENNAME, ((VIPFragment) getParentFragment()).getNavigationFragment().getPreviousScreenName());
		}
		Analytics.trackState("vip promotion", pdata);
		((VIPFragment) getParentFragment()).getNavigationFragment().setPreviousScreenName("vip promotion");
		nullLl = (LinearLayout) view.findViewById(R.id.page_vip_promotion_nullLl);
		iconImgV = (ImageView) view.findViewById(R.id.page_vip_promotion_nullLl_iconImgV);
		messageTxt = (TextView) view.findViewById(R.id.page_vip_promotion_nullLl_messageTxt);
		selectionLv = (ListView) view.findViewById(R.id.page_vip_promotion_selectionLv);

		vipPromotionListAdapter = new VipPromotionListAdapter(this.getActivity());
		selectionLv.setAdapter(vipPromotionListAdapter);
		selectionLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// A position equal to the list size has no entry behind it, so no page is pushed
				// for it, but the scroll position below is still saved.
				if (position != vipListAO.getVipList().size()) {
					// Type "D" opens the detail page, anything else shows the promotion image
					if (vipListAO.getVipList().get(position).getType().equals("D")) {
						String vipId = vipListAO.getVipList().get(position).getVipId();
						VipPromotionDetailedFragment vipPromotionDetailedFragment = new VipPromotionDetailedFragment();
						Bundle bundle = new Bundle();
						bundle.putString("VipId", vipId);
						vipPromotionDetailedFragment.setArguments(bundle);
						((VIPFragment) getParentFragment()).getNavigationFragment().pushFragment(
								vipPromotionDetailedFragment);
					} else {

						ZoomingImageFragment zoomingImageFragment = new ZoomingImageFragment();
						Bundle bundle = new Bundle();
						bundle.putString("ViewImageUrl", vipListAO.getVipList().get(position)
								.getViewImage());
						bundle.putString("ViewImageTips", vipListAO.getVipList().get(position)
								.getEnBrandName());
						bundle.putString("ViewImageTypeName", vipListAO.getVipList().get(position)
								.getBrandName());
						bundle.putString("ViewImageType", "retail vip");
						bundle.putString("Products", vipListAO.getVipList().get(position)
								.getEnBrandName());
						// Both dates use the year.month.day pattern and are joined as "start -
						// end" for the image page's date text.
						SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");						
						String startDate = format.format(vipListAO.getVipList().get(position).getStartDate());		
						String endDate = format.format(vipListAO.getVipList().get(position).getEndDate());					
						String date = startDate + " - " + endDate;
						bundle.putString("ViewImageDate", date);
						zoomingImageFragment.setArguments(bundle);
						((VIPFragment) getParentFragment()).getNavigationFragment().pushFragment(
								zoomingImageFragment);
					}
				}
				// Runs after every tap, including one that pushes nothing, so the restored scroll
				// always matches the last tap.
				positionFirst = selectionLv.getFirstVisiblePosition();
			}
		});

		// The list is fetched on every creation of the view, also when state is being restored.
		getData();
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		selectionLv = null;
		vipPromotionListAdapter = null;
		vipListAO = null;
		// The running load is cancelled when the view goes away and the list data is dropped, so
		// the next onCreateView starts from a fresh fetch.
		if (getDataListAsyncTask != null) {
			getDataListAsyncTask.cancel(true);
		}
		getDataListAsyncTask = null;
	}

	private void getData() {
		// Only one load runs at a time: any earlier task is cancelled before a new one is built.
		if (getDataListAsyncTask != null) {
			getDataListAsyncTask.cancel(true);
			getDataListAsyncTask = null;
		}
		getDataListAsyncTask = new SaSaAsyncTask<Void, Void, Void>(this.getActivity()) {

			@Override
			protected Void doInBackground(Void params) throws CLConnectionException,
					CLInvalidNetworkException, XmlPullParserException {
				// The result is kept in the field rather than returned, which is why the task's
				// result type is Void.
				vipListAO = ApiManager.getInstance().getVipList();
				return null;
			}

			@Override
			protected void doOnSuccess(Void result) {
				// A null result or an empty list shows the vip_empty icon and message instead of
				// the list.
				if (vipListAO != null && vipListAO.getVipList().size() > 0) {
					vipPromotionListAdapter.setDataList(vipListAO.getVipList());
					vipPromotionListAdapter.notifyDataSetChanged();
					selectionLv.setVisibility(View.VISIBLE);
					nullLl.setVisibility(View.GONE);
				} else {
					nullLl.setVisibility(View.VISIBLE);
					iconImgV.setImageResource(R.drawable.vip_empty);
					messageTxt.setText(R.string.null_vip_card_message);
					selectionLv.setVisibility(View.GONE);
				}
				// Restores the scroll offset saved by the last tap, in both branches.
				selectionLv.setSelection(positionFirst);
			}

			@Override
			protected boolean handleException(Exception ex) {
				nullLl.setVisibility(View.VISIBLE);
				iconImgV.setImageResource(R.drawable.vip_empty);
				messageTxt.setText(R.string.null_vip_card_message);
				selectionLv.setVisibility(View.GONE);
				return super.handleException(ex);
			}

		};
		getDataListAsyncTask.execute();
	}
}
