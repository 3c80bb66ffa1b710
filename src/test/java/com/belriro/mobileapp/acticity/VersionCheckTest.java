/*
 * Drives the version check MainActivity makes and uses setVersions on the shared CMS server to
 * choose which update case the app sees. Each test launches, settles the main looper through
 * AppTestSupport, and inspects the alerts in the order AppTestSupport.alerts() lists them. An
 * optional update has a neutral button and can be cancelled. A forced update hides that button and
 * ignores back presses and outside taps. Its negative button opens the update URL with ACTION_VIEW
 * and finishes the activity.
 */
package com.belriro.mobileapp.acticity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.belriro.mobileapp.AppTestSupport;
import com.belriro.mobileapp.CmsTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Version check on resume, and the rule of forced and optional updates. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

	@After
	public void tearDown() {
		// Restores the "1.0"/"1.0" pair that tests without an update case rely on. The third test
		// launches without calling setVersions and expects no alert at all.
		CmsTestSupport.server().setVersions("1.0", "1.0");
		CmsTestSupport.reset();
	}

	@Test
	public void anOptionalUpdateIsOfferedOnceAfterStartAndCancelClosesIt() {
		// The pair ("1.1", "1.0") gives the optional offer. The pair ("1.2", "1.1") used in the
		// other tests gives the forced message.
		CmsTestSupport.server().setVersions("1.1", "1.0");
		ActivityController<MainActivity> controller = AppTestSupport.launch();
		AlertDialog offer = AppTestSupport.alerts().get(0);
		assertEquals("有新版本可供下載，立即更新？", shadowOf(offer).getMessage().toString());

		// The neutral button closes the offer. The pause and resume that follow must not bring up
		// a second alert.
		offer.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		AppTestSupport.settle();
		assertFalse(offer.isShowing());
		controller.pause().resume();
		AppTestSupport.settle();
		// alerts() still lists the closed offer, so a size of one means the resume showed nothing
		// new.
		assertEquals(1, AppTestSupport.alerts().size());
	}

	@Test
	public void afterAnOptionalUpdateIsDismissedByATapOutsideTheNextResumeChecksAgain() {
		CmsTestSupport.server().setVersions("1.1", "1.0");
		ActivityController<MainActivity> controller = AppTestSupport.launch();
		AppTestSupport.alerts().get(0).cancel();// as a tap outside the dialog does
		AppTestSupport.settle();
		// The versions change so the next check gets a fresh answer. The count of two below shows
		// that a cancel, unlike the neutral button, leaves the check active on the next resume.
		CmsTestSupport.server().setVersions("1.2", "1.1");
		controller.pause().resume();
		AppTestSupport.settle();
		assertEquals(2, AppTestSupport.alerts().size());
		assertTrue(AppTestSupport.alerts().get(1).isShowing());
	}

	@Test
	public void noAlertShowsNothingAndAForcedUpdateCannotBeDismissedAndConfirmOpensTheUrlAndFinishes() {
		// With the default "1.0"/"1.0" pair, no alert appears on launch.
		ActivityController<MainActivity> controller = AppTestSupport.launch();
		assertTrue(AppTestSupport.alerts().isEmpty());

		CmsTestSupport.server().setVersions("1.2", "1.1");
		controller.pause().resume();
		AppTestSupport.settle();
		AlertDialog forced = AppTestSupport.alerts().get(0);
		assertEquals("此版本已停止支援，請更新。", shadowOf(forced).getMessage().toString());
		assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
		// A full back press, key down and then key up, is sent straight to the dialog. The dialog
		// must remain showing afterwards.
		forced.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		forced.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AppTestSupport.settle();
		assertTrue(forced.isShowing());
		assertFalse(shadowOf(forced).isCancelableOnTouchOutside());
		assertFalse(shadowOf(forced).isCancelable());

		// On the forced dialog, the negative button confirms. It starts a VIEW intent and finishes
		// the activity.
		forced.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppTestSupport.settle();
		Intent update = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, update.getAction());
		// The server's url is the relative path "/cms/app/update.html". The app prefixes it with
		// the server's host and the port from getPort().
		assertEquals("http://127.0.0.1:" + CmsTestSupport.server().getPort() + "/cms/app/update.html",
				update.getDataString());
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void confirmingAForcedUpdateOpensAnHttpsUrlToo() {
		CmsTestSupport.server().setVersions("1.2", "1.1");
		// Replaces the version record's url with an absolute https one, which must reach the
		// intent unchanged. The finally puts the relative path back because the server outlives
		// this test.
		CmsTestSupport.server().edit("version", "", "url", "https://shop.example/update.html");
		try {
			ActivityController<MainActivity> controller = AppTestSupport.launch();
			AppTestSupport.alerts().get(0).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			AppTestSupport.settle();
			assertEquals("https://shop.example/update.html", shadowOf(controller.get()).getNextStartedActivity().getDataString());
			assertTrue(controller.get().isFinishing());
		} finally {
			CmsTestSupport.server().edit("version", "", "url", "/cms/app/update.html");
		}
	}
}
