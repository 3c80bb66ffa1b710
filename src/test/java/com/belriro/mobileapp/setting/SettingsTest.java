/*
 * Drives the settings page, which the ninth home menu entry opens, and checks its entries, the
 * language dialog, the push switch and the push token upload. The app sends tokens on a thread of
 * its own, so awaitTokens polls the shared server for a count measured from a baseline taken at
 * the start of each test. restart() imitates a new process: it finishes the activity, resets the
 * support, sets the device locale back and reruns the application's onCreate before launching
 * again. The tests use it to show that the language, the push switch and the registration id
 * persist.
 */
package com.belriro.mobileapp.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.belriro.mobileapp.AppTestSupport;
import com.belriro.mobileapp.CmsTestSupport;
import com.belriro.mobileapp.R;
import com.belriro.mobileapp.acticity.MainActivity;
import com.google.android.gcm.GCMRegistrar;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cms.CmsServer.PushToken;

/** Settings page, language, push switch and push token. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Row indexes in the settings list, in display order. The tests use them both for taps and for
	 * getChildAt.
	 */
	private static final int LANGUAGE = 0, PUSH = 1, ABOUT = 2, TERMS = 3;

	private MainActivity activity;

	@After
	public void tearDown() {
		CmsTestSupport.reset();
	}

	@Test
	public void settingsShowFourEntriesWithIconsAndTheServersAboutAndTermsTexts() {
		ListView entries = openSettings(AppTestSupport.launch().get());
		int[] icons = { R.drawable.setting_icon_language, R.drawable.setting_icon_notifications,
				R.drawable.setting_icon_about_sasa, R.drawable.setting_icon_t_and_c };
		// The page's texts in order: the title, then each entry's label, with the current language
		// under the language entry.
		assertEquals(Arrays.asList("設定", "語言", "繁體中文", "推送通知", "關於SaSa", "條款及細則"),
				AppTestSupport.texts(AppTestSupport.page(activity).getView()));
		for (int i = 0; i < icons.length; i++) {
			ImageView icon = (ImageView) entries.getChildAt(i).findViewById(R.id.view_setting_list_cell_iconImgV);
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}

		// About and Terms each show the server's text on a page of their own.
		AppTestSupport.tap(entries, ABOUT);
		assertEquals(Arrays.asList("關於SaSa", "我們在香港各區分店售賣護膚品、化妝品及香水。"),
				AppTestSupport.texts(AppTestSupport.page(activity).getView()));
		activity.findViewById(R.id.page_main_backImgV).performClick();
		AppTestSupport.settle();
		// Going back rebuilds the settings page, so the list is looked up again rather than
		// reused.
		AppTestSupport.tap(settingsList(), TERMS);
		assertEquals(Arrays.asList("條款及細則", "優惠數量有限，售完即止，如有更改恕不另行通知。"),
				AppTestSupport.texts(AppTestSupport.page(activity).getView()));
	}

	@Test
	public void simplifiedChineseRelabelsPageAndMenuResendsTheTokenAndIsKeptForTheNextStart() {
		// The count is taken before launch, because tokens from earlier tests remain on the
		// server.
		int sent = CmsTestSupport.server().getPushTokens().size();
		ListView entries = openSettings(AppTestSupport.launch().get());
		// The launch itself sends one token, which must arrive before the language change sends
		// another.
		awaitTokens(sent + 1);

		AppTestSupport.tap(entries, LANGUAGE);
		Dialog languages = ShadowDialog.getLatestDialog();
		assertEquals(Arrays.asList("語言", "繁體中文", "簡體中文"), AppTestSupport.texts(languages.getWindow().getDecorView()));
		// Position 1 of the dialog list is Simplified Chinese.
		AppTestSupport.tap((ListView) languages.findViewById(R.id.view_sasa_dialog_selectionLv), 1);

		assertEquals(Arrays.asList("设置", "语言", "简体中文", "推送通知", "关于SaSa", "条款及细则"),
				AppTestSupport.texts(AppTestSupport.page(activity).getView()));
		// The token sent after the change carries "sch", where the launch token carried "tch".
		PushToken resent = awaitTokens(sent + 2).get(sent + 1);
		assertEquals(GCMRegistrar.getRegistrationId(activity), resent.token);
		assertEquals("sch", resent.language);
		// The home page, rebuilt, shows the menu in the new language too.
		activity.findViewById(R.id.page_main_homeImgV).performClick();
		AppTestSupport.settle();
		assertTrue(AppTestSupport.texts(activity.findViewById(R.id.page_home_menuGv)).contains("推广优惠"));

		// After the restart sets the device to US English, the menu is still in Simplified
		// Chinese. The choice must therefore come from the kept preferences.
		restart();
		assertTrue(AppTestSupport.texts(activity.findViewById(R.id.page_home_menuGv)).contains("推广优惠"));
	}

	@Test
	public void thePushSwitchKeepsItsStateAcrossPagesAndStarts() {
		ListView entries = openSettings(AppTestSupport.launch().get());
		// The switch starts off, and only the push row shows a switch.
		assertFalse(pushSwitch(entries).isChecked());
		for (int i : new int[] { LANGUAGE, ABOUT, TERMS }) {
			assertFalse(entries.getChildAt(i).findViewById(R.id.view_setting_list_cell_pushBtn).isShown());
		}
		pushSwitch(entries).performClick();

		AppTestSupport.tap(entries, ABOUT);
		activity.findViewById(R.id.page_main_backImgV).performClick();
		AppTestSupport.settle();
		// Returning from About rebuilds the list, so the checked state must come from storage and
		// not from the old view.
		assertTrue(pushSwitch(settingsList()).isChecked());

		restart();
		assertTrue(pushSwitch(openSettings(activity)).isChecked());
	}

	@Test
	public void theFirstStartRegistersForPushAndEveryStartSendsTheKeptIdWithTheLanguage() {
		int sent = CmsTestSupport.server().getPushTokens().size();
		activity = AppTestSupport.launch().get();
		String id = GCMRegistrar.getRegistrationId(activity);
		// The first start has registered and kept a non-empty id.
		assertFalse(id.isEmpty());
		PushToken first = awaitTokens(sent + 1).get(sent);
		assertEquals(id, first.token);
		assertEquals("tch", first.language);

		restart();
		// After the restart, the same id is kept and sent again.
		assertEquals(id, GCMRegistrar.getRegistrationId(activity));
		assertEquals(id, awaitTokens(sent + 2).get(sent + 1).token);
	}

	@Test
	public void leavingAboutOrTermsWhileTheTextLoadsCrashesNothing() {
		openSettings(AppTestSupport.launch().get());
		// Each entry is tapped and then left before its text load runs. The settings page must
		// still show correctly afterwards.
		for (int entry : new int[] { ABOUT, TERMS }) {
			settingsList().performItemClick(null, entry, entry);
			AppTestSupport.idleMain();
			activity.findViewById(R.id.page_main_backImgV).performClick();
			AppTestSupport.settle();
		}
		assertEquals(Arrays.asList("設定", "語言", "繁體中文", "推送通知", "關於SaSa", "條款及細則"),
				AppTestSupport.texts(AppTestSupport.page(activity).getView()));
	}

	private ListView openSettings(MainActivity started) {
		activity = started;
		// Position 8 is the last of the nine menu entries. activity is set first because
		// settingsList() reads it.
		AppTestSupport.tap((GridView) activity.findViewById(R.id.page_home_menuGv), 8);
		return settingsList();
	}

	private ListView settingsList() {
		return (ListView) AppTestSupport.page(activity).getView().findViewById(R.id.page_setting_selectionLv);
	}

	private static CompoundButton pushSwitch(ListView entries) {
		return (CompoundButton) entries.getChildAt(PUSH).findViewById(R.id.view_setting_list_cell_pushBtn);
	}

	/**
	 * The next start of the app: the process ends (its singletons go, the device's locale is back),
	 * the kept preferences stay; the application starts again and the launcher opens MainActivity.
	 */
	private void restart() {
		// Finishing and settling first lets the old activity's teardown run before the support is
		// reset.
		activity.finish();
		AppTestSupport.settle();
		CmsTestSupport.reset();
		// Switches the device to US English, so any Chinese text after the restart can come only
		// from the app's kept setting.
		RuntimeEnvironment.setQualifiers("en-rUS");
		// Runs Application.onCreate again, so its start-up work repeats as it would in a new
		// process.
		RuntimeEnvironment.getApplication().onCreate();
		activity = AppTestSupport.launch().get();
	}

	/** The app sends the token on a thread of its own: waits until the server has count tokens. */
	private static List<PushToken> awaitTokens(int count) {
		// Polls at most 100 times, 50 ms apart, for about five seconds. The assertion then fails
		// if fewer tokens than count arrived, or more.
		for (int i = 0; i < 100 && CmsTestSupport.server().getPushTokens().size() < count; i++) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		List<PushToken> tokens = CmsTestSupport.server().getPushTokens();
		assertEquals(count, tokens.size());
		return tokens;
	}
}
