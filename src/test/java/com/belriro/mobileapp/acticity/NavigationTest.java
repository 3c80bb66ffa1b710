package com.belriro.mobileapp.acticity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ListView;

import com.belriro.mobileapp.AppTestSupport;
import com.belriro.mobileapp.CmsTestSupport;
import com.belriro.mobileapp.R;
import com.belriro.mobileapp.fragment.NavigationFragment;
import com.belriro.mobileapp.fragment.SasaFragment;
import com.belriro.mobileapp.fragment.homepage.HomePageFragment;
import com.belriro.mobileapp.fragment.setting.SettingFragment;
import com.belriro.mobileapp.fragment.setting.TandC.TandCFragment;
import com.belriro.mobileapp.fragment.setting.aboutsasa.AboutSaSaFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Shop online, back key and top bar. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
	private MainActivity activity;

	/**
	 * Without the reset, the managers would keep the previous test's context and state.
	 */
	@After
	public void tearDown() {
		CmsTestSupport.reset();
	}

	@Test
	public void shopOnlineOpensTheShopsPageInTheBrowser() {
		activity = AppTestSupport.launch().get();
		// Cell 6 leaves the app for the browser, so the home page must still be on top.
		AppTestSupport.tap((GridView) activity.findViewById(R.id.page_home_menuGv), 6);

		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertTrue(browser.getDataString(), browser.getDataString().startsWith("https://web1.retail.example/RetailWeb/m/sc/shop/home.jsp"));
		assertTrue(AppTestSupport.page(activity) instanceof HomePageFragment);
	}

	@Test
	public void backClosesTheKeyboardThenThePageThenPopsAndAtTheRootAsksToExitTopBarFollowsTheDepth() {
		activity = AppTestSupport.launch().get();
		// Cell 8 pushes the settings page: at depth one the top bar shows home but not back.
		AppTestSupport.tap((GridView) activity.findViewById(R.id.page_home_menuGv), 8);
		assertTopBar(true, false);
		AppTestSupport.tap(settings(), 2);
		assertTrue(AppTestSupport.page(activity) instanceof AboutSaSaFragment);
		// At depth two the top bar swaps over, showing back but not home.
		assertTopBar(false, true);

		// Focusing a view and showing the keyboard makes the first Back close the keyboard alone;
		// the page only pops on the second Back.
		View focused = activity.findViewById(R.id.page_main_iconImgV);
		shadowOf(activity).setCurrentFocus(focused);
		InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		keyboard.showSoftInput(focused, 0);
		pressBack();
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
		assertTrue(AppTestSupport.page(activity) instanceof AboutSaSaFragment);
		pressBack();
		assertTrue(AppTestSupport.page(activity) instanceof SettingFragment);
		assertTopBar(true, false);

		AppTestSupport.tap(settings(), 3);
		assertTrue(AppTestSupport.page(activity) instanceof TandCFragment);
		activity.findViewById(R.id.page_main_backImgV).performClick();
		AppTestSupport.settle();
		assertTrue(AppTestSupport.page(activity) instanceof SettingFragment);
		AppTestSupport.tap(settings(), 3);
		// The icon returns straight to the home page from two pages deep, and at the root neither
		// top-bar icon is shown.
		activity.findViewById(R.id.page_main_iconImgV).performClick();
		AppTestSupport.settle();
		assertTrue(AppTestSupport.page(activity) instanceof HomePageFragment);
		assertTopBar(false, false);

		// A page that consumes Back itself stays on top after Back, yet the home view still pops
		// to the home page.
		navigation().pushFragment(new BackConsumingPage());
		AppTestSupport.settle();
		pressBack();
		assertTrue(AppTestSupport.page(activity) instanceof BackConsumingPage);
		activity.findViewById(R.id.page_main_homeImgV).performClick();
		AppTestSupport.settle();
		assertTrue(AppTestSupport.page(activity) instanceof HomePageFragment);

		assertTrue(AppTestSupport.alerts().isEmpty());
		// At the root, Back only asks for confirmation: an alert shows and the activity is not
		// finishing.
		pressBack();
		AlertDialog exit = AppTestSupport.alerts().get(0);
		assertTrue(exit.isShowing());
		assertEquals("確定離開程式？", shadowOf(exit).getMessage().toString());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void backWhileAPageSlidesInLeavesThePageBelowShown() {
		activity = AppTestSupport.launch().get();
		GridView menu = (GridView) activity.findViewById(R.id.page_home_menuGv);
		menu.performItemClick(menu.getChildAt(8), 8, 8);// settings opens 200 ms later and slides in for 300 ms
		// The key events arrive at 300 ms, while settings is sliding in. The first 500 ms step of
		// settle runs them, and the home page must end up shown, not hidden behind a popped page.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			}
		}, 300);
		AppTestSupport.settle();
		assertTrue(AppTestSupport.page(activity) instanceof HomePageFragment);
		assertTrue(AppTestSupport.page(activity).getView().isShown());
	}

	/** A page that consumes Back itself. */
	public static class BackConsumingPage extends SasaFragment {
		@Override
		public boolean onKeyUp(int keyCode, KeyEvent event) {
			// Returning true only for Back means other keys still reach the activity.
			return keyCode == KeyEvent.KEYCODE_BACK;
		}
	}

	/**
	 * Sends the down and up events as a key press does, then settles so that any pop and its
	 * animation finish before the checks.
	 */
	private void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AppTestSupport.settle();
	}

	/**
	 * isShown is used because it also checks the parent views, so a hidden bar counts as not
	 * shown.
	 */
	private void assertTopBar(boolean home, boolean back) {
		assertEquals(home, activity.findViewById(R.id.page_main_homeImgV).isShown());
		assertEquals(back, activity.findViewById(R.id.page_main_backImgV).isShown());
	}

	private NavigationFragment navigation() {
		return (NavigationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.page_main_mFragmentRl);
	}

	private ListView settings() {
		return (ListView) AppTestSupport.page(activity).getView().findViewById(R.id.page_setting_selectionLv);
	}
}
