/*
 * Drives the VIP page, opened from home menu entry 4, under Robolectric against the CMS test
 * server. Its promotion, points (card or scan) and account tabs are child fragments found by tag.
 * startPreview fakes the scan page's surface creation, and frame draws a CODE_128 barcode into a
 * preview frame, so a card number can be "scanned". The kept card lives in CommonManager and is
 * read back after each step. Several tests leave pages with idleMain while requests are out, or
 * pause, stop or recreate the activity, to check that pages show again once requests end.
 */
package com.belriro.mobileapp.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belriro.mobileapp.AppTestSupport;
import com.belriro.mobileapp.CmsTestSupport;
import com.belriro.mobileapp.R;
import com.belriro.mobileapp.acticity.MainActivity;
import com.belriro.mobileapp.fragment.NavigationFragment;
import com.belriro.mobileapp.fragment.SasaFragment;
import com.belriro.mobileapp.fragment.vip.VIPFragment;
import com.belriro.mobileapp.fragment.vip.promotion.VipPromotionDetailedFragment;
import com.belriro.mobileapp.fragment.vip.qrcode.CameraPreview;
import com.belriro.mobileapp.manager.CommonManager;
import com.belriro.mobileapp.pojo.ao.json.VipUser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** VIP (home menu entry 4): promotions, card scan, card page, account; then the scan's status handling. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
	/**
	 * The card the served data knows: scanning it keeps it, and the card page shows 1200 points.
	 * 2000000999999 serves as a card it doesn't know, and 2000000678900 as a card set directly,
	 * with 350 points.
	 */
	private static final String CARD = "2000000123455";
	private MainActivity activity;
	private VIPFragment vip;

	@After
	public void tearDown() {
		CmsTestSupport.reset();
	}

	private void openVip() {
		// Reuses an activity a test launched first, so that test can edit the server or keep a
		// card before VIP opens.
		if (activity == null) {
			activity = AppTestSupport.launch().get();
		}
		((GridView) activity.findViewById(R.id.page_home_menuGv)).performItemClick(null, 4, 4);
		AppTestSupport.settle();
		vip = (VIPFragment) navigation().getCurrentFragment();
	}

	private NavigationFragment navigation() {
		return (NavigationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.page_main_mFragmentRl);
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		AppTestSupport.settle();
	}

	private View tab(String tag) {
		// Null when the tab's fragment exists but has no view; a tag with no fragment throws here
		// instead. So assertNull(tab(...)) means the fragment is kept but has no view.
		return vip.getChildFragmentManager().findFragmentByTag(tag).getView();
	}

	/** Taps the control, then lets the main looper run while the page's request stays out. */
	private void tapWhileLoading(int id) {
		activity.findViewById(id).performClick();
		AppTestSupport.idleMain();
	}

	private static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void promotionsListTheServersOffersAndARowOpensItsProducts() {
		openVip();
		ListView list = (ListView) activity.findViewById(R.id.page_vip_promotion_selectionLv);
		assertTrue(AppTestSupport.texts(list).containsAll(Arrays.asList("Rosaline", "Nordic Pure")));

		list.performItemClick(null, 0, 0);
		AppTestSupport.settle();
		SasaFragment detail = navigation().getCurrentFragment();
		assertTrue(detail instanceof VipPromotionDetailedFragment);
		// the offer's row, then its products 102 and 106
		assertEquals(3, ((ListView) detail.getView().findViewById(R.id.page_promotion_detailed_selectionLv)).getCount());
		// A product name from the offer's product rows.
		assertTrue(AppTestSupport.texts(detail.getView()).contains("爽膚水 200ml"));
	}

	@Test
	public void withNoOffersTheEmptyMessageShows() {
		activity = AppTestSupport.launch().get();
		// Offers are cleared after launch and before VIP opens.
		CmsTestSupport.server().edit("VIP", null, null, null);
		try {
			openVip();
			// The empty-message block replaces the list.
			assertEquals(View.VISIBLE, activity.findViewById(R.id.page_vip_promotion_nullLl).getVisibility());
			assertEquals(View.GONE, activity.findViewById(R.id.page_vip_promotion_selectionLv).getVisibility());
			assertEquals(activity.getString(R.string.null_vip_card_message),
					text(tab("PROMOTION_TAG"), R.id.page_vip_promotion_nullLl_messageTxt));
		} finally {
			CmsTestSupport.stopServer();
			CmsTestSupport.restartServer();
		}
	}

	@Test
	public void scanningAKnownCardKeepsItAndShowsTheCardPage() throws Exception {
		openVip();
		click(R.id.page_vip_pointsTxt);
		// startPreview fires surfaceCreated, so the scan page opens its camera and starts
		// previewing.
		Camera camera = startPreview();
		assertTrue(shadowOf(camera).isPreviewing());

		// A single preview frame with CARD's barcode is enough for the page to read it.
		shadowOf(camera).invokePreviewCallback(frame(CARD));
		AppTestSupport.settle();
		assertEquals(CARD, CommonManager.getInstance().getQrcodeStr());
		// After a good read, the camera is released and the card tab shows the served points.
		assertTrue(shadowOf(camera).isReleased());
		assertEquals("1200", text(tab("VIPCARD_TAG"), R.id.page_vip_card_pointContentTxt));
	}

	@Test
	public void theCardPageShowsTheKeptCardAndScanLeadsToTheScanPageWhoseCancelReturns() throws Exception {
		activity = AppTestSupport.launch().get();
		// With a card kept before VIP opens, the points tab shows the card page directly.
		CommonManager.getInstance().setQrcodeStr("2000000678900", new VipUser());
		openVip();
		click(R.id.page_vip_pointsTxt);
		View card = tab("VIPCARD_TAG");
		// The barcode image on the card page decodes back to the kept number.
		assertEquals("2000000678900", decode((ImageView) card.findViewById(R.id.page_vip_card_barCodeImgV)));
		assertEquals("2000000678900", text(card, R.id.page_vip_card_accountNumberContentTxt));
		assertEquals("350", text(card, R.id.page_vip_card_pointContentTxt));
		// Served dates are relative to today: expiry 30 days ahead and last update 2 days back, in
		// LocalDate's yyyy-MM-dd form.
		assertEquals(LocalDate.now().plusDays(30).toString(), text(card, R.id.page_vip_card_accountExpiryDateContentTxt));
		assertEquals(LocalDate.now().minusDays(2).toString(), text(card, R.id.page_vip_card_lastUpdateContentTxt));

		click(R.id.page_vip_card_scanRl);
		// The scan page replaces the card tab, whose fragment stays without a view.
		assertNull(tab("VIPCARD_TAG"));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.page_vip_card_scan_cancelTxt).getVisibility());
		click(R.id.page_vip_card_scan_cancelTxt);
		// Cancel brings the card tab back, and the scan page's view is gone.
		assertNull(tab("CARD_TAG"));
		assertEquals("2000000678900", text(tab("VIPCARD_TAG"), R.id.page_vip_card_accountNumberContentTxt));
	}

	@Test
	public void theAccountTabShowsItsPage() {
		openVip();
		click(R.id.page_vip_accountTxt);
		// The account tab shows only the prompt text, and the promotion tab has no view.
		assertEquals(Arrays.asList(activity.getString(R.string.vip_card_prompt_message)),
				AppTestSupport.texts(tab("ACCOUNT_TAG")));
		assertNull(tab("PROMOTION_TAG"));
	}

	@Test
	public void leavingEachVipPageWhileItLoadsAndComingBackShowsItAgain() throws Exception {
		activity = AppTestSupport.launch().get();
		((GridView) activity.findViewById(R.id.page_home_menuGv)).performItemClick(null, 4, 4);
		AppTestSupport.idleMain();
		vip = (VIPFragment) navigation().getCurrentFragment();
		// The points tab is tapped while the offers are still out; after settle the scan page
		// comes up and an unknown card is fed to it.
		tapWhileLoading(R.id.page_vip_pointsTxt); // offers still loading
		AppTestSupport.settle();
		shadowOf(startPreview()).invokePreviewCallback(frame("2000000999999"));
		// The promotion tab is tapped while that card check runs; after settle the offers still
		// list.
		tapWhileLoading(R.id.page_vip_promotionTxt); // card check still running
		AppTestSupport.settle();
		ListView list = (ListView) activity.findViewById(R.id.page_vip_promotion_selectionLv);
		assertTrue(AppTestSupport.texts(list).contains("Rosaline"));

		list.performItemClick(null, 0, 0);
		// An offer's detail page is opened, then left with back before its data arrives.
		AppTestSupport.idleMain(); // the offer's details still loading
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AppTestSupport.idleMain();
		AppTestSupport.settle();

		// With a kept card, points and then promotion are tapped while the points request is out;
		// opening points again must still show 350.
		CommonManager.getInstance().setQrcodeStr("2000000678900", new VipUser());
		tapWhileLoading(R.id.page_vip_pointsTxt);
		tapWhileLoading(R.id.page_vip_promotionTxt); // points still loading
		AppTestSupport.settle();
		click(R.id.page_vip_pointsTxt);
		assertEquals("350", text(tab("VIPCARD_TAG"), R.id.page_vip_card_pointContentTxt));
	}

	@Test
	public void cardChecksEndingWhileTheAppIsAwayOpenNoCameraAndKeepAKnownCard() throws Exception {
		ActivityController<MainActivity> app = AppTestSupport.launch();
		activity = app.get();
		openVip();
		click(R.id.page_vip_pointsTxt);
		shadowOf(startPreview()).invokePreviewCallback(frame("2000000999999"));
		AppTestSupport.idleMain();
		// The app pauses while the unknown card's check is out; once the check ends, no camera is
		// held.
		app.pause();
		AppTestSupport.settle();
		assertNull(heldCamera());
		app.resume();
		AppTestSupport.settle();
		// After resume, the latest alert is confirmed so scanning can go on.
		AppTestSupport.alerts().get(AppTestSupport.alerts().size() - 1).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppTestSupport.idleMain();
		shadowOf(startPreview()).invokePreviewCallback(frame(CARD));
		AppTestSupport.idleMain();
		// This time the app is paused, saved and stopped while the known card's check is out.
		app.pause().saveInstanceState(new Bundle()).stop();
		AppTestSupport.settle();
		app.start().resume();
		AppTestSupport.settle();
		// Back in front, the card is kept and its page shows the served 1200 points.
		assertEquals(CARD, CommonManager.getInstance().getQrcodeStr());
		assertEquals("1200", text(tab("VIPCARD_TAG"), R.id.page_vip_card_pointContentTxt));
	}

	@Test
	public void theOffersShowAgainAfterTheActivityIsRecreated() {
		ActivityController<MainActivity> app = AppTestSupport.launch();
		activity = app.get();
		openVip();
		// recreate destroys and rebuilds the activity; the new instance must list the offers
		// again.
		activity = app.recreate().get();
		AppTestSupport.settle();
		assertTrue(AppTestSupport.texts(activity.findViewById(R.id.page_vip_promotion_selectionLv)).contains("Rosaline"));
	}

	// ---- rules: scan status handling

	@Test
	public void anUnknownCardShowsTheMessageAndScanningGoesOnWithAutoFocusOnceItIsClosed() throws Exception {
		openVip();
		click(R.id.page_vip_pointsTxt);
		shadowOf(startPreview()).invokePreviewCallback(frame("2000000999999"));
		AppTestSupport.settle();
		AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.wrongVipCardMsg), shadowOf(message).getMessage().toString());

		Camera camera = startPreview();
		shadowOf(camera).invokePreviewCallback(frame(CARD));
		AppTestSupport.settle();
		// A frame read while the message is open is ignored, so no card is kept.
		assertNull("read while the message is open", CommonManager.getInstance().getQrcodeStr());

		message.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Once the message is closed, a finished autofocus must be followed within 1000 ms of
		// main-looper time by a new autofocus request.
		shadowOf(camera).invokeAutoFocusCallback(true, camera);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertTrue("focuses again", shadowOf(camera).hasRequestedAutoFocus());
		shadowOf(camera).invokePreviewCallback(frame(CARD));
		AppTestSupport.settle();
		assertEquals(CARD, CommonManager.getInstance().getQrcodeStr());
	}

	/** The scan page's surface comes up (Robolectric never creates it); returns the page's camera. */
	private Camera startPreview() throws Exception {
		Fragment scan = vip.getChildFragmentManager().findFragmentByTag("CARD_TAG");
		CameraPreview preview = (CameraPreview) ((ViewGroup) scan.getView().findViewById(R.id.page_vip_card_scan_bodyLl))
				.getChildAt(0);
		// Calls each registered SurfaceHolder callback, as surface creation would.
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(preview.getHolder());
		}
		return heldCamera();
	}

	/** The camera the scan page holds open. */
	private Camera heldCamera() throws Exception {
		Fragment scan = vip.getChildFragmentManager().findFragmentByTag("CARD_TAG");
		// Reads the private mCamera field by reflection; renaming that field makes these tests
		// fail with NoSuchFieldException. The value is null when the page holds no camera.
		Field camera = scan.getClass().getDeclaredField("mCamera");
		camera.setAccessible(true);
		return (Camera) camera.get(scan);
	}

	/** A 640x480 Y800 preview frame showing the number's CODE_128 barcode. */
	private static byte[] frame(String number) throws Exception {
		// The symbol is requested at 600x200 and drawn black (0) on a white (0xff) 640x480
		// luminance frame, offset by 20 columns and 140 rows. That covers columns 20..619 and rows
		// 140..339. For example, bar pixel (0,0) lands at index 140*640+20 = 89620.
		BitMatrix bars = new MultiFormatWriter().encode(number, BarcodeFormat.CODE_128, 600, 200);
		byte[] frame = new byte[640 * 480];
		Arrays.fill(frame, (byte) 0xff);
		for (int y = 0; y < bars.getHeight(); y++) {
			for (int x = 0; x < bars.getWidth(); x++) {
				if (bars.get(x, y)) {
					frame[(140 + y) * 640 + 20 + x] = 0;
				}
			}
		}
		return frame;
	}

	private static String decode(ImageView image) throws Exception {
		// Copies the bitmap's ARGB pixels into a luminance source; MultiFormatReader then tries
		// its formats and throws NotFoundException when none decodes.
		Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
	}
}
