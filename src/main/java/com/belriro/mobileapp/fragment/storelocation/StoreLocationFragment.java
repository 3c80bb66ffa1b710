/*
 * Shows store locations on a map with a text panel describing one selected store. Creating the
 * view binds the panel, attaches a child map fragment and starts a background fetch of the store
 * list. When the fetch succeeds, markers are added and a store is picked for the panel. After
 * that, marker taps and the first location fix each choose a store, fill the panel and move the
 * camera. The store list, the selected region id, the isLocation and shouldTrackScreen flags and
 * the next camera zoom are shared across these callbacks, and onDestroyView resets them for the
 * next view.
 */
package com.belriro.mobileapp.fragment.storelocation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adobe.mobile.Analytics;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.gt.cl.http.CLConnectionException;
import com.gt.cl.http.CLInvalidNetworkException;
import com.belriro.mobileapp.Constants;
import com.belriro.mobileapp.OmnitureConstants;
import com.belriro.mobileapp.R;
import com.belriro.mobileapp.acticity.MainActivity;
import com.belriro.mobileapp.fragment.SasaFragment;
import com.belriro.mobileapp.manager.ApiManager;
import com.belriro.mobileapp.manager.CommonManager;
import com.belriro.mobileapp.pojo.ao.LocationAO;
import com.belriro.mobileapp.pojo.ao.list.LocationListAO;
import com.belriro.mobileapp.util.SaSaAsyncTask;
import com.belriro.mobileapp.util.SaSaUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * The map lives in a child SupportMapFragment tagged "MAP_GOOGLE" inside the map container. The
 * store panel always shows one LocationAO at a time, chosen by marker position, location id or
 * distance from the user.
 */
public class StoreLocationFragment extends SasaFragment {
	/**
	 * Bound to the thread that creates the fragment; the map fragment's onResume sends it an empty
	 * message with what 2 after 500 ms.
	 */
	private Handler mHandler = new Handler();

	/**
	 * Covers the map while location services are on, until the store data loads or the locate-me
	 * fix arrives; its empty click listener consumes taps so they never reach the map.
	 */
	private RelativeLayout maskRl;

	// top of the text field to display the location information
	private TextView nameTxt;
	private TextView addressTxt;
	private TextView telTitleTxt;
	private TextView telTxt;
	private TextView openTxt;
	private TextView openContentTxt;
	private TextView holidayOpenContentTxt;

	/**
	 * True while waiting for one location fix. Both my-location listeners act only while it is
	 * true and clear it after the first fix, so later fixes neither move the camera nor replace
	 * the shown store; the locate-me button sets it again.
	 */
	private boolean isLocation = true;
	/**
	 * Limits the "location off" dialog after loading to once per view; onDestroyView sets it back
	 * to true.
	 */
	private boolean isShow = true;

	private ImageView locateMeImgV;
	/**
	 * Stores from the last successful fetch; markers and all three getLocation lookups read it,
	 * and a failed or empty response leaves it unchanged.
	 */
	private List<LocationAO> locationAOList = new ArrayList<LocationAO>();
	private LocationListAO locationListAO;

	private CommonManager commonManager;
	private SaSaAsyncTask<Void, Void, Void> getDataAsyncTask;
	/**
	 * Id of the selected store, mirrored in CommonManager by setRegionalId. onDestroyView clears
	 * only this field, so the next view reads the saved id back from CommonManager.
	 */
	private String regionalId = null;
	/**
	 * When non-null, analytics report the customer as "vip" and send this value as the VIP number;
	 * otherwise the type is "new".
	 */
	private String qrcodeStr = null;
	private RelativeLayout mapCellRl;
	private SupportMapFragment mGoogleMapFragment;
	private FragmentTransaction mTransaction;
	private GoogleMap mGoogleMap;

	private int myLocationZoom = 15;
	/**
	 * Zoom for the next movePosition call: 16 for the first move of a view, then 0, which means
	 * keep the map's current zoom.
	 */
	private float zoom = 16.0f;
	/**
	 * Gates analytics so one screen view is logged per page entry and per marker tap;
	 * setLocationView clears it after logging.
	 */
	private boolean shouldTrackScreen = true;
	/**
	 * When true, the analytics screen name is "current location" whatever store is shown.
	 */
	private boolean isCurrentLocation = false;

	// create the view method
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// rootViews inflater used to initialize the view
		View view = inflater.inflate(R.layout.page_storelocation, null);

		// get commonManager
		commonManager = CommonManager.getInstance();

		// Without a CommonManager, regionalId and qrcodeStr stay null, so the first store in the
		// list is shown and the customer counts as new.
		if (commonManager != null) {
			regionalId = commonManager.getRegionalId();
			qrcodeStr = commonManager.getQrcodeStr();
		}
		// get all existing controls
		mapCellRl = (RelativeLayout) view
				.findViewById(R.id.page_storelocation_mapRl);
		maskRl = (RelativeLayout) view
				.findViewById(R.id.page_storelocation_maskRl);
		nameTxt = (TextView) view.findViewById(R.id.page_storelocation_nameTxt);
		addressTxt = (TextView) view
				.findViewById(R.id.page_storelocation_addressTxt);
		telTitleTxt = (TextView) view
				.findViewById(R.id.page_storelocation_telTitleTxt);
		telTxt = (TextView) view.findViewById(R.id.page_storelocation_telTxt);
		openTxt = (TextView) view.findViewById(R.id.page_storelocation_openTxt);
		openContentTxt = (TextView) view
				.findViewById(R.id.page_storelocation_openContentTxt);
		holidayOpenContentTxt = (TextView) view
				.findViewById(R.id.page_storelocation_holidayOpenContentTxt);
		locateMeImgV = (ImageView) view
				.findViewById(R.id.page_storelocation_locateMeImgV);
		// Get the Fragment manager
		mTransaction = getChildFragmentManager().beginTransaction();
		// A map fragment left under the same tag from an earlier view is shown again in this
		// transaction, before a new one is added.
		Fragment mPrevMapFragment = getChildFragmentManager().findFragmentByTag(
				"MAP_GOOGLE");
		if (mPrevMapFragment != null) {
			mTransaction.show(mPrevMapFragment);
		}
		// Show the mask while location services are available
		if (SaSaUtil.isLocationEnabled(getActivity())) {
			maskRl.setVisibility(View.VISIBLE);
		}
		// Swallow clicks on the mask
		maskRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		// onActivityCreated stores the map before onResume runs, so onResume can configure it; if
		// getMap returns null, every setup step is skipped and markers, camera moves and listeners
		// do nothing.
		mGoogleMapFragment = new SupportMapFragment() {
			@Override
			public void onResume() {
				super.onResume();
				mHandler.sendEmptyMessageDelayed(2, 500);
				mapCellRl.setVisibility(View.VISIBLE);
				if (mGoogleMap != null) {
					mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
					mGoogleMap.setMyLocationEnabled(true);
					mGoogleMap.setIndoorEnabled(false);
					mGoogleMap.setBuildingsEnabled(false);
					// Every resume re-centres the camera on these fixed coordinates at zoom 10,
					// until a store or a location fix moves it.
					mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
							new LatLng(22.28, 114.16), 10.0f));

					UiSettings mUiSettings = mGoogleMap.getUiSettings();
					// Show the compass to the map when rotated
					mUiSettings.setCompassEnabled(true);
					// Displays zoom controls for the map
					mUiSettings.setZoomControlsEnabled(false);
					// Whether to tilt gestures on the map
					mUiSettings.setTiltGesturesEnabled(false);
					// Whether to use rotation gestures with the map
					mUiSettings.setRotateGesturesEnabled(false);

					// Hide the built-in my location button
					mUiSettings.setMyLocationButtonEnabled(false);

					// Customize the InfoWindow window appears
					mGoogleMap
							.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
								@Override
								public View getInfoWindow(Marker marker) {
									// Returning an empty, hidden layout stands in for the info
									// window, so a tapped marker shows no bubble; since this
									// returns non-null, getInfoContents is not consulted.
									LinearLayout popMapLy = new LinearLayout(
											getActivity());
									popMapLy.setVisibility(View.GONE);
									return popMapLy;
								}

								@Override
								public View getInfoContents(Marker marker) {
									return null;
								}
							});

					mGoogleMap
							.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
								@Override
								public boolean onMarkerClick(Marker marker) {
									// Uses the same six-decimal pattern as getLocation(String,
									// String), so a marker's position formats to the same text as
									// its store's coordinates; trailing zeros are dropped, for
									// example 22.28 gives "22.28".
									DecimalFormat df = new DecimalFormat(
											"#.######");

									String strLat = df.format(marker
											.getPosition().latitude);
									String strLng = df.format(marker
											.getPosition().longitude);

									// Re-arms tracking so each tap logs a screen; isOnClick true
									// makes the screen name "store-" plus the English name, and
									// the lookup also saves the store's id as the region id.
									shouldTrackScreen = true;
									setLocationView(getLocation(strLat, strLng),
											true);
									// Returning false keeps the map's default tap handling, which
									// centres on the marker and opens its (empty) info window.
									return false;
								}
							});

				}
			}

			@Override
			public void onActivityCreated(Bundle savedInstanceState) {
				super.onActivityCreated(savedInstanceState);
				mGoogleMap = getMap();
			}
		};

		// The tag lets a later view of this fragment find the map fragment through the child
		// fragment manager.
		mTransaction.add(R.id.page_storelocation_mapRl, mGoogleMapFragment,
				"MAP_GOOGLE");
		mTransaction.commit();

		// Each tap re-arms isLocation and replaces the map's location listener. The first non-null
		// fix hides the mask, shows the nearest store without moving to it, animates to the user
		// and closes the loading dialog. With no map, nothing is shown and no dialog opens.
		locateMeImgV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isLocation = true;
				if (SaSaUtil.isLocationEnabled(getActivity())) {
					if (mGoogleMap != null) {
						SaSaUtil.showLoading(R.string.positioning, false,
								getActivity());
						mGoogleMap.setMyLocationEnabled(true);
						mGoogleMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
											@Override
											public void onMyLocationChange(Location location) {
												if (location != null && isLocation) {
													maskRl.setVisibility(View.GONE);
													// With isMove false and location enabled, the camera
													// is not moved to the store, so the animation below
													// to the user's position is the only camera move.
													setLocationView(getLocation(location),
																	false,
																	false);
													mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
																					location.getLatitude(),
																					location.getLongitude()),
																					myLocationZoom));

													SaSaUtil.closeLoading();
													isLocation = false;
												}
											}
										});
					}
				} else {
					SaSaUtil.showMessageDialog(R.string.location_ex_message,
							getActivity());
				}
			}
		});

		// The activity's list button and its listener are both cleared in onDestroyView; the
		// listener pushes the city search screen onto the navigation stack.
		getMainActivity().showLocationListBtn();
		getMainActivity().setOnLocationListListener(
				new MainActivity.OnLocationListListener() {
					@Override
					public void onLocationList() {
						getNavigationFragment().pushFragment(new StoreLocationSerachCityFragment());
					}
				});

		telTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showCallTelDialog();
			}
		});

		// Started last so every view field is bound before the task's success callback fills them.
		getData();

		return view;
	}

	private void getData() {
		// Cancelling an earlier task first means only one fetch result fills the markers and
		// panel.
		if (getDataAsyncTask != null) {
			getDataAsyncTask.cancel(true);
			getDataAsyncTask = null;
		}

		getDataAsyncTask = new SaSaAsyncTask<Void, Void, Void>(getActivity()) {
			@Override
			protected void doOnSuccess(Void result) {
				if (!SaSaUtil.isLocationEnabled(getActivity())) {
					if (isShow) {
						SaSaUtil.showMessageDialog(R.string.location_ex_message,getActivity());
						isShow = false;
					}
				}
				// Markers are skipped for stores with blank coordinates, for coordinates that are
				// not both above zero, and while the map is null.
				for (int i = 0; i < locationAOList.size(); i++) {
					addStoreMarker(locationAOList.get(i).getLatitude(),
							locationAOList.get(i).getLongitude());
				}
				// A region id saved earlier, for example from a marker tap, selects that store.
				// Otherwise the first store in the list is shown, if there is one.
				if (regionalId != null) {
					setLocationView(getLocation(regionalId));
				}else if (!locationAOList.isEmpty()) {
					setLocationView(locationAOList.get(0));
				}
				maskRl.setVisibility(View.GONE);

				// The map is null while the map fragment has not set it, or when the device has no map service.
				if (mGoogleMap != null) {
					// Unlike the locate-me listener this one leaves the mask alone, since it is
					// already hidden. Because isLocation starts true, the first fix after loading
					// replaces the selected store with the nearest one.
					mGoogleMap
							.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
								@Override
								public void onMyLocationChange(Location location) {
									if (location != null && isLocation) {
										setLocationView(getLocation(location),
												false, false);
										mGoogleMap.animateCamera(CameraUpdateFactory
												.newLatLngZoom(new LatLng(location
														.getLatitude(), location
														.getLongitude()),
														myLocationZoom));
										SaSaUtil.closeLoading();
										isLocation = false;
									}
								}
							});
				}
			}

			@Override
			protected Void doInBackground(Void params) throws CLConnectionException,
					CLInvalidNetworkException, XmlPullParserException {
				// Runs off the main thread; doOnSuccess reads the list this assigns.
				locationListAO = ApiManager.getInstance().getLocationList();
				// On a null response or list, locationAOList keeps its previous contents.
				if (locationListAO != null && locationListAO.getLocationList() != null) {
					locationAOList = locationListAO.getLocationList();
				}
				return null;
			}
		};

		getDataAsyncTask.execute();
	}

	private void addStoreMarker(String strLat, String strLng) {
		if (!TextUtils.isEmpty(strLat) && !TextUtils.isEmpty(strLng)) {
			// Double.valueOf throws NumberFormatException for text that is not a number.
			double latitude = Double.valueOf(strLat);
			double longitude = Double.valueOf(strLng);

			addStoreMarker(latitude, longitude, false);
		}
	}

	// mark Marker point
	private void addStoreMarker(double latitude, double longitude,
			boolean isUser) {
		// A store with a zero or negative latitude or longitude gets no marker; the isUser
		// argument does not change the marker icon.
		if (mGoogleMap != null && latitude > 0 && longitude > 0) {
			mGoogleMap.addMarker(new MarkerOptions()
					.position(new LatLng(latitude, longitude))
					.icon(BitmapDescriptorFactory
							.fromResource(R.drawable.store_locator)));
		}
	}

	/**
	 * Moves the map camera to the given position. A store missing either coordinate leaves the camera as it is.
	 */
	private void movePosition(String strLat, String strLng) {
		if (!TextUtils.isEmpty(strLat) && !TextUtils.isEmpty(strLng)) {
			// Double.valueOf throws NumberFormatException for text that is not a number.
			double latitude = Double.valueOf(strLat);
			double longitude = Double.valueOf(strLng);
			movePosition(latitude, longitude);
		}
	}

	private void movePosition(double latitude, double longitude) {
		if (mGoogleMap != null) {
			// For example, the first move of a view animates at zoom 16 and then sets zoom to 0; a
			// later move reads the camera's current zoom, say 13.5, so the user's zoom level is
			// kept.
			if (zoom == 0.0f) {
				zoom = mGoogleMap.getCameraPosition().zoom;
			}

			mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude),zoom));
			zoom = 0.0f;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Closes the positioning dialog so it does not stay on screen while the fragment is
		// paused.
		SaSaUtil.closeLoading();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the activity's list button and listener, drops view references, removes map
		// markers, cancels the fetch and restores the flag and zoom defaults so the next view
		// starts fresh.
		shouldTrackScreen = true;
		isCurrentLocation = false;
		getMainActivity().hideLocationListBtn();
		getMainActivity().setOnLocationListListener(null);
		nameTxt = null;
		addressTxt = null;
		telTitleTxt = null;
		telTxt = null;
		openTxt = null;
		openContentTxt = null;
		holidayOpenContentTxt = null;
		locateMeImgV = null;
		if (mGoogleMap != null) {
			mGoogleMap.clear();
		}
		mGoogleMapFragment = null;
		mTransaction = null;
		mGoogleMap = null;
		mapCellRl = null;
		locationListAO = null;
		locationAOList = new ArrayList<LocationAO>();
		if (getDataAsyncTask != null) {
			getDataAsyncTask.cancel(true);
		}
		getDataAsyncTask = null;
		regionalId = null;
		isShow = true;
		zoom=16.0f;
	}

	/**
	 * One-argument form moves the camera and logs as a non-click; the two-argument form moves the
	 * camera and passes the click flag through.
	 */
	private void setLocationView(LocationAO location) {
		setLocationView(location, true, false);
	}
	
	private void setLocationView(LocationAO location, boolean isOnClick) {
		setLocationView(location, true, isOnClick);
	}

	/**
	 * When isMove is true the camera always moves. When it is false, the camera moves only while
	 * SaSaUtil.isLocationEnabled returns false. isOnClick only affects the analytics screen name.
	 */
	private void setLocationView(LocationAO location, boolean isMove, boolean isOnClick) {
		if (location != null) {
			if(isMove){
				movePosition(location.getLatitude(), location.getLongitude());
			}else if(!SaSaUtil.isLocationEnabled(getActivity())){
				movePosition(location.getLatitude(),location.getLongitude());
			}
			// trim requires the name, English name, address and telephone to be non-null, or a
			// NullPointerException is thrown.
			String name = location.getName().trim();
			String nameEn = location.getEnName().trim();
			String address = location.getAddress().trim();
			String tel = location.getTelephone().trim();
			
			// The header text is set unless workday hours are exactly ""; it becomes visible when
			// either workday or holiday hours are non-empty. For example, workday "" with holiday
			// hours present hides it here, then the holiday branch shows it again.
			if(!"".equals(location.getWorkdayOpeningHours())){
				String openingHours = getString(R.string.opening_hours);
				openTxt.setText(openingHours);
			}else{
				openTxt.setVisibility(View.GONE);
			}
			
			if(location.getWorkdayOpeningHours()!=null && !"".equals(location.getWorkdayOpeningHours())){
				// The store's hours are followed by a localized workday suffix, and the holiday
				// branch does the same with its own suffix.
				String openContent = location.getWorkdayOpeningHours().trim() + getString(R.string.workday_opening_hours);
				openTxt.setVisibility(View.VISIBLE);
				
				openContentTxt.setText(openContent);
				openContentTxt.setVisibility(View.VISIBLE);
			}else{
				openContentTxt.setVisibility(View.GONE);
			}
			
				if(location.getHolidayOpeningHours()!=null && !"".equals(location.getHolidayOpeningHours())){
					String holidayOpenContent = location.getHolidayOpeningHours().trim() + getString(R.string.holiday_opening_hours);
					holidayOpenContentTxt.setText(holidayOpenContent);
					holidayOpenContentTxt.setVisibility(View.VISIBLE);
					openTxt.setVisibility(View.VISIBLE);
				}else{
					holidayOpenContentTxt.setVisibility(View.GONE);
				}
			
			// Because name comes from trim, a blank or whitespace-only name hides the name view.
			if (!"".equals(name) && name!=null) {
				nameTxt.setVisibility(View.VISIBLE);
			}else{
				nameTxt.setVisibility(View.GONE);
			}
			nameTxt.setText(name);
			addressTxt.setText(address);
			telTitleTxt.setText(getString(R.string.tel));
			telTxt.setText(tel);
			
			// Underlines the number, which opens the call dialog when tapped.
			telTxt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			// Track the screen view once per page entry or marker click
			if (shouldTrackScreen) {
				shouldTrackScreen = false;
				HashMap<String, Object> pdata = new HashMap<String, Object>();
				String customerType;
				// Screen name examples: no region id and no click gives "current location"; a
				// marker tap or a saved region id gives "store-" plus the English name;
				// isCurrentLocation overrides both back to "current location".
				if (qrcodeStr != null) {
					pdata.put(OmnitureConstants.S_VIPNUMBER,qrcodeStr);
					customerType="vip";
				} else {
					customerType="new";
				}
				String storeName="current location";
				if (regionalId != null || isOnClick) {
					storeName="store-"+nameEn;
				}
				if (isCurrentLocation) {
					storeName="current location";
				}
				pdata.put(OmnitureConstants.S_SCREENNAME, storeName);
				pdata.put(OmnitureConstants.S_SITESECTION,"retail store location");
				pdata.put(OmnitureConstants.S_LANGUAGE,Constants.Language.getCurrentLanguageStr());
				pdata.put(OmnitureConstants.S_APPSECTION,"retail");
				pdata.put(OmnitureConstants.S_CUSTOMERTYPE, customerType);
				// The previous screen name is sent only when non-empty; this screen is then saved
				// as the previous one for the next screen.
				if (getNavigationFragment().getPreviousScreenName() != null && !"".equals(getNavigationFragment().getPreviousScreenName())) {
						pdata.put(OmnitureConstants.S_PREVIOUSSCREENNAME,getNavigationFragment().getPreviousScreenName());
				}
				Analytics.trackState(storeName, pdata);
				getNavigationFragment().setPreviousScreenName(storeName);
			}
		}
	}

	/**
	 * Matches six-decimal text from a marker against each store's formatted coordinates. If
	 * several stores match, the last one wins, and its id is saved through setRegionalId. Returns
	 * null when none match.
	 */
	private LocationAO getLocation(String lat,String lng) {
		LocationAO location = null;
		if (locationAOList!= null) {
			for (int i = 0; i < locationAOList.size(); i++) {
				// Stores missing either coordinate have no marker to match.
				if (TextUtils.isEmpty(locationAOList.get(i).getLatitude()) || TextUtils.isEmpty(locationAOList.get(i).getLongitude())) {
					continue;
				}
				// Must stay the same pattern as in the marker click listener, or no coordinate
				// text will ever match.
				DecimalFormat df = new DecimalFormat("#.######");
				String latS = df.format(Double.valueOf(locationAOList.get(i).getLatitude().trim()));
				String lngS = df.format(Double.valueOf(locationAOList.get(i).getLongitude().trim()));
				
				if (latS.equals(lat) && lng.equals(lngS)) {
					location = locationAOList.get(i);
					setRegionalId(location.getLocationId());
				}
			}
		}
		return location;
	}

	// Finds the store closest to the given location
	private LocationAO getLocation(Location userLocation) {
		LocationAO locationAO = null;
		int nearestDistance= 999999999;
		if (locationAOList != null) {
				for (int i = 0; i < locationAOList.size(); i++) {
					// Stores missing either coordinate have no distance and are passed over.
					if (TextUtils.isEmpty(locationAOList.get(i).getLatitude()) || TextUtils.isEmpty(locationAOList.get(i).getLongitude())) {
						continue;
					}
					DecimalFormat df = new DecimalFormat("#.#####");
					String latS= df.format(Double.valueOf(locationAOList.get(i).getLatitude().trim()));
					String lngS= df.format(Double.valueOf(locationAOList.get(i).getLongitude().trim()));
					
					if (SaSaUtil.getDistance(latS, lngS,userLocation)<nearestDistance) {
						nearestDistance = SaSaUtil.getDistance(latS, lngS,userLocation);
						locationAO = locationAOList.get(i);
					}		
				}
		}
		return locationAO;
	}
	
	/**
	 * Compares the trimmed location id of every store, so a null id throws and the last match
	 * wins; a null strId never matches and yields null.
	 */
	private LocationAO getLocation(String strId) {
		LocationAO location = null;
		if (locationAOList!= null) {
			for (int i = 0; i < locationAOList.size(); i++) {		
				if (locationAOList.get(i).getLocationId().trim().equals(strId) ) {
					location = locationAOList.get(i);
				}
			}
		}
		return location;
	}

	/**
	 * Writing to CommonManager as well keeps the selection after this view is destroyed and lets
	 * the next onCreateView restore it.
	 */
	public void setRegionalId(String regionalId) {

		if (commonManager != null) {
			commonManager.setRegionalId(regionalId);
		}
		this.regionalId = regionalId;
	}

	// Asks whether to call the displayed telephone number
	private void showCallTelDialog() {
		// The number is read from telTxt when the dialog opens and again when Call is tapped.
		// Cancel is on the neutral button and Call on the negative one.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getString(R.string.app_name));
		builder.setMessage(telTxt.getText());
		builder.setNeutralButton(R.string.cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int whichButton) {
						d.cancel();
					}
				});
		builder.setNegativeButton(R.string.call_btn,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int whichButton) {
						// ACTION_CALL places the call directly rather than opening the dialer,
						// which Android allows only with the CALL_PHONE permission.
						Intent intent = new Intent(Intent.ACTION_CALL,
								Uri.parse("tel:" + telTxt.getText()));
						getActivity().startActivity(intent);
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}
}
