/*
 * Drives the app's share flows under Robolectric and checks what each channel receives. Tests open
 * the share dialog from a coupon detail page or a banner's image page, then tap a channel row
 * through pick, which returns the Intent the app started, or null if it started none. WeChat and
 * Weibo count as installed only after install registers their package. The Facebook test replays
 * the login activity and feeds its result back to the main activity. The last test sets each share
 * type on the activity directly and compares the exact WeChat and Weibo texts.
 */
package com.belriro.mobileapp.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belriro.mobileapp.AppTestSupport;
import com.belriro.mobileapp.CmsTestSupport;
import com.belriro.mobileapp.Constants;
import com.belriro.mobileapp.R;
import com.belriro.mobileapp.acticity.MainActivity;
import com.belriro.mobileapp.component.SaSaDialog;
import com.belriro.mobileapp.fragment.ZoomingImageFragment;
import com.facebook.LoginActivity;
import com.sina.weibo.sdk.constant.WBConstants;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sharing from a detail page or the image page, and the share text per share type. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	/**
	 * Row positions of the channels in the share dialog's list, in the order the first test
	 * asserts (Facebook, Weibo, WeChat); pick taps the row at this index.
	 */
	private static final int FACEBOOK = 0, WEIBO = 1, WECHAT = 2;

	/**
	 * Kept so a test can hand the running activity a new Intent, as the Weibo reply needs.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@After
	public void tearDown() {
		CmsTestSupport.reset();
	}

	@Test
	public void shareOnADetailPageOffersThreeChannelsWithIconsAndHandsWeChatTitleTextLinkAndImage() {
		// Registers WeChat with the shadow package manager before launch, so the app sees it as
		// installed.
		install("com.tencent.mm", 1);
		openCouponDetail();
		assertTrue(activity.findViewById(R.id.page_main_shareImgV).isShown());
		activity.findViewById(R.id.page_main_shareImgV).performClick();
		// Right after the tap, the share dialog is not yet the latest dialog; it appears only
		// after settle, once the image is fetched.
		assertFalse(ShadowDialog.getLatestDialog() instanceof SaSaDialog);
		AppTestSupport.settle();
		ListView channels = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.view_sasa_dialog_selectionLv);
		// Texts under the dialog's root view: its title, then one row per channel, in the order
		// the channel constants assume.
		assertEquals(Arrays.asList("分享到", "Facebook", "微博", "微信"), AppTestSupport.texts(channels.getRootView()));
		int[] icons = { R.drawable.promotion_fb_icon, R.drawable.promotion_weibo_icon, R.drawable.promotion_wechat_icon };
		for (int i = 0; i < icons.length; i++) {
			ImageView icon = (ImageView) channels.getChildAt(i).findViewById(R.id.view_dialog_list_cell_iconImgV);
			// Each row's icon must have been created from that channel's drawable resource,
			// compared by resource id.
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}

		Intent weChat = pick(WECHAT);
		assertEquals("com.tencent.mm", weChat.getPackage());
		assertEquals("快來看看這張電子優惠券", weChat.getStringExtra(Intent.EXTRA_SUBJECT));
		// The text starts with the product name and ends, after a newline, with the image URL on
		// the test server plus the from=app&type=promotion query.
		assertTrue(weChat.getStringExtra(Intent.EXTRA_TEXT).startsWith("Aqua Verde "));
		assertTrue(weChat.getStringExtra(Intent.EXTRA_TEXT).endsWith(
				"\n" + origin() + "/cms/img/banner_green.png?from=app&type=promotion"));
		Uri image = weChat.getParcelableExtra(Intent.EXTRA_STREAM);
		// The stream Uri points at a file; a non-null decodeFile result shows the fetched image
		// was written there as a readable bitmap.
		assertNotNull(BitmapFactory.decodeFile(image.getPath()));
	}

	@Test
	public void facebookOnTheImagePageSignsTheUserInThenPostsThroughTheFeedDialog() {
		// Makes Robolectric throw when the app starts an activity that no manifest entry resolves,
		// so the Facebook login launch must resolve.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		launch();
		ViewPager banners = (ViewPager) activity.findViewById(R.id.page_home_mViewPager);
		// Jumps to page 2 without animation; settle then lays out the pages.
		banners.setCurrentItem(2, false);
		AppTestSupport.settle();
		// Children are searched by banner name rather than indexed, because a ViewPager's child
		// order need not follow page positions.
		for (int i = 0; i < banners.getChildCount(); i++) {
			View banner = banners.getChildAt(i);
			if ("Aqua Verde".equals(((TextView) banner.findViewById(R.id.view_home_banner_nameTxt)).getText().toString())) {
				banner.performClick();
			}
		}
		AppTestSupport.settle();
		assertTrue(AppTestSupport.page(activity) instanceof ZoomingImageFragment);
		openShareDialog();
		pick(FACEBOOK);

		// Facebook login is started for a result; its Intent is replayed into a real LoginActivity
		// so the form can be driven.
		ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
		Activity loginScreen = Robolectric.buildActivity(LoginActivity.class, login.intent).setup().get();
		ViewGroup loginForm = (ViewGroup) ((ViewGroup) loginScreen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(Arrays.asList("Log in to Facebook", "Log in", "Cancel"), AppTestSupport.texts(loginForm));
		// Clicks the form's second child; that screen's result code and Intent are then passed
		// back to the main activity as the login answer.
		loginForm.getChildAt(1).performClick();
		shadowOf(activity).receiveResult(login.intent, shadowOf(loginScreen).getResultCode(),
				shadowOf(loginScreen).getResultIntent());
		AppTestSupport.settle();
		AlertDialog feed = AppTestSupport.alerts().get(0);
		String post = shadowOf(feed).getMessage().toString();
		// The expected post is the subject, a newline and the product name, then the link with its
		// query, and on the last line the bare picture URL.
		String picture = origin() + "/cms/img/view_gold.png";
		assertTrue(post, post.startsWith("快來看看這個優惠\nAqua Verde "));
		assertTrue(post, post.endsWith(" 更多優惠盡在SaSa程式。\n" + picture + "?from=app&type=promotion\n" + picture));
		feed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.settle();
		// Pressing the feed dialog's positive button ends in this toast.
		assertEquals("Share Success", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void weiboGetsNothingWhenMissingAndWhenInstalledGetsTheShareAndItsAnswerShows() {
		openCouponDetail();
		openShareDialog();
		// Weibo is not installed yet, so picking it starts no activity.
		assertNull(pick(WEIBO));

		// After installing Weibo, the dialog is opened again before the second pick.
		install("com.sina.weibo", 10351);
		openShareDialog();
		Intent weibo = pick(WEIBO);
		assertEquals("com.sina.weibo", weibo.getPackage());
		assertTrue(weibo.getStringExtra(Intent.EXTRA_TEXT).contains("Aqua Verde"));
		assertTrue(weibo.getParcelableExtra(WBConstants.EXTRA_IMAGE) instanceof Bitmap);
		// Delivers Weibo's reply to the running activity as a new Intent; ERR_OK with an empty
		// message gives the success toast.
		controller.newIntent(new Intent().putExtra(WBConstants.RESP_ERRCODE, WBConstants.ErrorCode.ERR_OK)
				.putExtra(WBConstants.RESP_ERRMSG, ""));
		assertEquals("分享成功。", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutWeChatOrOfflineOnlyTheirMessageShows() {
		openCouponDetail();
		openShareDialog();
		assertNull(pick(WECHAT));
		assertEquals("此裝置未安裝微信。", shadowOf(AppTestSupport.alerts().get(0)).getMessage().toString());

		openShareDialog();
		// Clears the active network so the app sees no connection before the Facebook pick.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertNull(pick(FACEBOOK));
		// Offline, no login is started, and the offline message is the second alert, after the
		// WeChat one that is still in the list.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertEquals("沒有網絡連線，請稍後再試。", shadowOf(AppTestSupport.alerts().get(1)).getMessage().toString());
	}

	/** Each share type has its own WeChat title, text and link, and its own Weibo text. */
	@Test
	public void theShareTextFollowsTheShareType() {
		install("com.tencent.mm", 1);
		install("com.sina.weibo", 10351);
		launch();
		String url = origin() + "/cms/img/product.png";
		String date = "2024.01.01-2024.02.01", more = " 更多優惠盡在SaSa程式。";
		// Columns: share type, price (null for EC and VIEW), WeChat subject, WeChat text before
		// the link, the link's query, and the full Weibo text. The channels differ in spacing:
		// only WeChat has a space after the ITEM price's '；' and two spaces after the EC brand.
		// For that reason each text is compared exactly.
		Object[][] cases = {
				{ Constants.shareType.ITEM, "99", "快來看看這件產品", "精選優惠： Brand HK$99； 有效期： " + date + more,
						"?from=app&type=product", "快來看看這件產品 - 精選優惠： Brand HK$99；有效期： " + date + more },
				{ Constants.shareType.EC, null, "快來看看這張電子優惠券", "Brand  " + date + more,
						"?from=app&type=promotion", "快來看看這張電子優惠券 - Brand " + date + more },
				{ Constants.shareType.VIEW, null, "快來看看這個優惠", "Brand " + date + more,
						"?from=app&type=promotion", "快來看看這個優惠 - Brand " + date + more } };
		for (Object[] c : cases) {
			activity.setShareBitmapUrl(url, (Constants.shareType) c[0]);
			activity.setProductMessage((String) c[1], "Tips", date, url, "Products", "Brand");
			activity.showShareDialog();
			AppTestSupport.settle();
			Intent weChat = pick(WECHAT);
			assertEquals(c[2], weChat.getStringExtra(Intent.EXTRA_SUBJECT));
			// Worked for EC: "Brand  2024.01.01-2024.02.01 更多優惠盡在SaSa程式。", a newline, origin +
			// "/cms/img/product.png", then "?from=app&type=promotion".
			assertEquals(c[3] + "\n" + url + c[4], weChat.getStringExtra(Intent.EXTRA_TEXT));
			// The dialog is shown again so the Weibo row can be picked for the same share.
			activity.showShareDialog();
			AppTestSupport.settle();
			assertEquals(c[5], pick(WEIBO).getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	/** The top bar's share button; the dialog opens once the image is fetched. */
	private void openShareDialog() {
		activity.findViewById(R.id.page_main_shareImgV).performClick();
		AppTestSupport.settle();
	}

	private void launch() {
		controller = AppTestSupport.launch();
		activity = controller.get();
	}

	/** E-coupons (home menu entry 2), then the first coupon's detail page. */
	private void openCouponDetail() {
		launch();
		AppTestSupport.tap((GridView) activity.findViewById(R.id.page_home_menuGv), 2);
		// Row 0 of the coupon list on the page that menu entry opened.
		AppTestSupport.tap((ListView) AppTestSupport.page(activity).getView().findViewById(R.id.page_promotion_selectionLv), 0);
	}

	/** Picks a channel in the open share dialog; returns the Intent the app started for it, if any. */
	private Intent pick(int channel) {
		AppTestSupport.tap((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.view_sasa_dialog_selectionLv), channel);
		// getNextStartedActivity removes the Intent it returns from Robolectric's queue. Each call
		// therefore sees only activities started since the previous call, and returns null when
		// the pick started none.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * Adds a package entry to the shadow package manager, setting only its name and version code.
	 */
	private static void install(String packageName, int versionCode) {
		PackageInfo app = new PackageInfo();
		app.packageName = packageName;
		app.versionCode = versionCode;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
	}

	private static String origin() {
		// The CMS test server listens on localhost at the port getPort reports; every expected URL
		// is built from it.
		return "http://127.0.0.1:" + CmsTestSupport.server().getPort();
	}
}
