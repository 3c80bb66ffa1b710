/*
 * Drives the store locator page under Robolectric against the CMS test server. Each test opens the
 * page from home menu entry 7, then reads the Google map's marker views, its camera, and the store
 * panel's texts. The helpers tap views and list rows, and most then call settle so that requests
 * finish. backWhileLoading runs only the main looper, so a page can be left while its request is
 * still out. Tests that edit the served stores restart the server in finally. The last test checks
 * SaSaUtil.getDistance directly with known coordinates.
 */
package com.belriro.mobileapp.storelocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.belriro.mobileapp.AppTestSupport;
import com.belriro.mobileapp.CmsTestSupport;
import com.belriro.mobileapp.R;
import com.belriro.mobileapp.acticity.MainActivity;
import com.belriro.mobileapp.fragment.NavigationFragment;
import com.belriro.mobileapp.fragment.SasaFragment;
import com.belriro.mobileapp.fragment.storelocation.StoreLocationSerachAreaFragment;
import com.belriro.mobileapp.fragment.storelocation.StoreLocationSerachCityFragment;
import com.belriro.mobileapp.manager.CommonManager;
import com.belriro.mobileapp.util.SaSaUtil;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

/** Store locator (home menu entry 7): map, locate me, marker tap, call, store search; then the distance rule. */
@RunWith(RobolectricTestRunner.class)
public class StoreLocatorTest {
	private MainActivity activity;
	private SasaFragment stores;

	@After
	public void tearDown() {
		CmsTestSupport.reset();
	}

	private void openStores() {
		activity = AppTestSupport.launch().get();
		((GridView) activity.findViewById(R.id.page_home_menuGv)).performItemClick(null, 7, 7);
		AppTestSupport.settle();
		// The map page, kept so later steps can check that navigation returns to this same object.
		stores = navigation().getCurrentFragment();
	}

	private NavigationFragment navigation() {
		return (NavigationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.page_main_mFragmentRl);
	}

	private SupportMapFragment map() {
		// The Google map is a child fragment of the store page, found by its tag.
		return (SupportMapFragment) stores.getChildFragmentManager().findFragmentByTag("MAP_GOOGLE");
	}

	/** The map's marker views (each one's tag is its Marker). */
	private ViewGroup markers() {
		return (ViewGroup) ((ViewGroup) map().getView()).getChildAt(0);
	}

	private List<String> panel() {
		// All texts on the store page: the store name first, then address, phone label and number,
		// hours label and the hours lines.
		return AppTestSupport.texts(stores.getView());
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		AppTestSupport.settle();
	}

	/**
	 * Taps a row in whichever list page is current and returns the page that is current
	 * afterwards; picking a store returns the map page itself.
	 */
	private SasaFragment pick(int listId, int position) {
		((ListView) navigation().getCurrentFragment().getView().findViewById(listId)).performItemClick(null, position, position);
		AppTestSupport.settle();
		return navigation().getCurrentFragment();
	}

	/** Leaves the page with the back key while its request is still out, then lets the request end. */
	private void backWhileLoading() {
		// idleMain runs only the main looper, so the page's request is still pending when back is
		// pressed.
		AppTestSupport.idleMain();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AppTestSupport.idleMain();
		AppTestSupport.settle();
	}

	@Test
	public void theMapMarksTheServersStoresAndThePanelShowsTheFirst() {
		openStores();
		// The stock data gives four markers; the fourth sits at latitude 22.3193, the Mong Kok
		// point used in the distance rule.
		assertEquals(4, markers().getChildCount());
		assertEquals(22.3193, ((Marker) markers().getChildAt(3).getTag()).getPosition().latitude, 1e-9);
		assertEquals(Arrays.asList("中環店", "中環皇后大道中18號地下", "電話：", "2345 6701", "營業時間", "10:00-22:00（星期一至六）",
				"11:00-21:00（星期日及公眾假期）"), panel());
		// The camera centres on the shown store: 114.1581 is the longitude of the Central point in
		// the distance rule.
		assertEquals(114.1581, map().getMap().getCameraPosition().target.longitude, 1e-9);
	}

	@Test
	public void locateMeAsksForLocationWhenOffAndPicksTheNearestStoreWhenOn() {
		ShadowLocationManager location = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE));
		// GPS is off before the page opens, so opening may already raise an alert; onOpening
		// records it (null if none) to tell it apart from the locate-me alert.
		location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		openStores();
		AlertDialog onOpening = ShadowAlertDialog.getLatestAlertDialog();
		click(R.id.page_storelocation_locateMeImgV);
		assertNotSame(onOpening, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(activity.getString(R.string.location_ex_message),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// With GPS on and a last known fix at 22.2970, 114.1730, locate-me picks the nearest
		// store.
		location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location device = new Location(LocationManager.GPS_PROVIDER);
		device.setLatitude(22.2970);
		device.setLongitude(114.1730);
		location.setLastKnownLocation(LocationManager.GPS_PROVIDER, device);
		click(R.id.page_storelocation_locateMeImgV);
		assertEquals("尖沙咀店", panel().get(0));
		// The camera centres on the device's fix at zoom 15, not on the chosen store.
		CameraPosition camera = map().getMap().getCameraPosition();
		assertEquals(22.2970, camera.target.latitude, 1e-9);
		assertEquals(15f, camera.zoom, 0f);
	}

	@Test
	public void tappingAMarkerShowsThatStoreWithItsHoursAndKeepsItsId() {
		openStores();
		markers().getChildAt(1).performClick(); // Causeway Bay: holiday hours only
		AppTestSupport.settle();
		// This panel has one hours line, where Central's has two.
		assertEquals(Arrays.asList("銅鑼灣店", "銅鑼灣軒尼詩道500號5號舖", "電話：", "2345 6702", "營業時間", "12:00-20:00（星期日及公眾假期）"),
				panel());
		markers().getChildAt(2).performClick();
		AppTestSupport.settle();
		assertEquals(Arrays.asList("尖沙咀店", "尖沙咀彌敦道60號地下", "電話：", "2345 6703", "營業時間", "10:00-23:00（星期一至六）",
				"10:00-23:00（星期日及公眾假期）"), panel());
		// The tapped store's id is kept in CommonManager; the third marker's store has id "3" in
		// the served data.
		assertEquals("3", CommonManager.getInstance().getRegionalId());
	}

	@Test
	public void tappingTheTelephoneAsksThenCallsTheStore() {
		openStores();
		click(R.id.page_storelocation_telTxt);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("2345 6701", shadowOf(ask).getMessage().toString());
		// The call is placed from the dialog's negative button.
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		AppTestSupport.settle();
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The number goes into the tel: URI exactly as shown, space included.
		assertEquals("tel:2345 6701", call.getDataString());
	}

	@Test
	public void storeSearchGoesRegionsAreasStoresAndBackToTheMapOnThePickedStore() {
		openStores();
		click(R.id.page_main_locationListImgV);
		assertEquals(Arrays.asList("香港島", "九龍"), AppTestSupport.texts(
				navigation().getCurrentFragment().getView().findViewById(R.id.page_storelocation_serach_city_selectionLv)));
		// Region 1, then area 0, opens that area's store list.
		pick(R.id.page_storelocation_serach_city_selectionLv, 1);
		SasaFragment front = pick(R.id.page_storelocation_serach_area_selectionLv, 0);
		assertTrue(AppTestSupport.texts(front.getView()).containsAll(Arrays.asList("油尖旺區", "尖沙咀店", "旺角店")));
		// Each back button goes up one list level; the map button then returns to the very same
		// map page object.
		click(R.id.page_storelocation_serach_front_backImgV);
		assertTrue(navigation().getCurrentFragment() instanceof StoreLocationSerachAreaFragment);
		click(R.id.page_storelocation_serach_area_backImgV);
		assertTrue(navigation().getCurrentFragment() instanceof StoreLocationSerachCityFragment);
		click(R.id.page_main_locationMapImgV);
		assertSame(stores, navigation().getCurrentFragment());

		click(R.id.page_main_locationListImgV);
		pick(R.id.page_storelocation_serach_city_selectionLv, 1);
		pick(R.id.page_storelocation_serach_area_selectionLv, 0);
		// Picking store 1 from the list returns to the existing map page, showing that store.
		assertSame(stores, pick(R.id.page_storelocation_serach_front_selectionLv, 1));
		assertEquals(Arrays.asList("旺角店", "旺角彌敦道700號地下", "電話：", "2345 6704", "營業時間", "11:00-22:30（星期一至六）",
				"11:00-23:00（星期日及公眾假期）"), panel());
		// The camera moves to the picked store; 22.3193 is the latitude of the Mong Kok point.
		assertEquals(22.3193, map().getMap().getCameraPosition().target.latitude, 1e-9);
	}

	@Test
	public void leavingEachStorePageWhileItLoadsAndComingBackShowsItAgain() {
		activity = AppTestSupport.launch().get();
		((GridView) activity.findViewById(R.id.page_home_menuGv)).performItemClick(null, 7, 7);
		// idleMain leaves the map's store request out while the list button is tapped.
		AppTestSupport.idleMain();
		stores = navigation().getCurrentFragment();
		activity.findViewById(R.id.page_main_locationListImgV).performClick(); // the map's stores still loading
		AppTestSupport.idleMain();
		AppTestSupport.settle();
		click(R.id.page_main_locationMapImgV);
		// Back on the map, its markers and first store show, even though the first visit was left
		// before its stores arrived.
		assertEquals(4, markers().getChildCount());
		assertEquals("中環店", panel().get(0));
		activity.findViewById(R.id.page_main_locationListImgV).performClick();
		// The region list is left while it loads; the next steps do the same for the area list and
		// then the store list.
		backWhileLoading();
		click(R.id.page_main_locationListImgV);
		((ListView) activity.findViewById(R.id.page_storelocation_serach_city_selectionLv)).performItemClick(null, 1, 1);
		backWhileLoading();
		pick(R.id.page_storelocation_serach_city_selectionLv, 1);
		((ListView) activity.findViewById(R.id.page_storelocation_serach_area_selectionLv)).performItemClick(null, 0, 0);
		backWhileLoading();
		SasaFragment front = pick(R.id.page_storelocation_serach_area_selectionLv, 0);
		// After every page was left mid-load once, a fresh pick still shows the area's stores.
		assertTrue(AppTestSupport.texts(front.getView()).contains("尖沙咀店"));
	}

	@Test
	public void withNoStoresTheMapShowsNoMarker() {
		// Empties the served store data before the page opens.
		CmsTestSupport.server().edit("location", null, null, null);
		try {
			openStores();
			assertEquals(0, markers().getChildCount());
		} finally {
			CmsTestSupport.stopServer();
			CmsTestSupport.restartServer();
		}
	}

	@Test
	public void aStoreWithoutCoordinatesGetsNoMarkerWhileTapsAndLocateMeStillWork() {
		// Blanks both coordinates of store "1".
		CmsTestSupport.server().edit("location", "1", "latitude", "");
		CmsTestSupport.server().edit("location", "1", "longitude", "");
		try {
			openStores();
			// The store with blank coordinates gets no marker, so the marker at index 1 is now
			// 尖沙咀店.
			assertEquals(3, markers().getChildCount());
			markers().getChildAt(1).performClick();
			AppTestSupport.settle();
			assertEquals("尖沙咀店", panel().get(0));
			Location device = new Location(LocationManager.GPS_PROVIDER);
			// The fix lies exactly on the Mong Kok point, distance 0 by the rule below, so
			// locate-me still picks 旺角店 with one store lacking coordinates.
			device.setLatitude(22.3193);
			device.setLongitude(114.1694);
			shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
					.setLastKnownLocation(LocationManager.GPS_PROVIDER, device);
			click(R.id.page_storelocation_locateMeImgV);
			assertEquals("旺角店", panel().get(0));
		} finally {
			CmsTestSupport.stopServer();
			CmsTestSupport.restartServer();
		}
	}

	// ---- rules: nearest-store choice

	@Test
	public void aStoresDistanceIsTheWholeMetresToTheDevice() {
		Location mongKok = new Location(LocationManager.GPS_PROVIDER);
		mongKok.setLatitude(22.3193);
		mongKok.setLongitude(114.1694);
		// The same point gives 0; getDistance returns whole metres as an int.
		assertEquals(0, SaSaUtil.getDistance("22.3193", "114.1694", mongKok));
		// Central is 0.0374° south and 0.0113° west of the device, about 4159 m and 1164 m at this
		// latitude, so roughly 4318 m in all. The window 4250..4350 allows for the formula used.
		int toCentral = SaSaUtil.getDistance("22.2819", "114.1581", mongKok);
		assertTrue(String.valueOf(toCentral), toCentral > 4250 && toCentral < 4350);
	}
}
