/*
 * End-to-end tests that start MainActivity and walk its pages through the home menu grid, the
 * banners, list taps and the header buttons. They assert what the CMS test server's data makes
 * each page show. The helpers at the bottom drive the app: menu() taps a grid entry while keeping
 * the one-second tap spacing, and home() or the back button return. list(), row() and find() read
 * the page that NavigationFragment currently holds, and dialog() reads the latest alert. Tests
 * that edit or stop the shared server restore it in a finally, and tearDown resets the support
 * after every test.
 */
package com.belriro.mobileapp.content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import com.belriro.mobileapp.fragment.ZoomingImageFragment;
import com.belriro.mobileapp.fragment.ecoupon.EcouponDetailedFragment;
import com.belriro.mobileapp.fragment.newproducts.NewProductsDetailedFragment;
import com.belriro.mobileapp.fragment.promotion.PromotionDetailedFragment;
import com.belriro.mobileapp.fragment.vip.promotion.VipPromotionDetailedFragment;
import com.belriro.mobileapp.fragment.whatsnew.WhatsNewDetailedFragment;
import com.belriro.mobileapp.manager.SQLManager;
import com.belriro.mobileapp.pojo.ao.ProductAO;

import java.io.File;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Promotions, new products, e-coupons, what's new, the image page and the wish list, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest {
	/**
	 * Product 101's detail row as row() collects its texts: prices with two decimals, 21 days
	 * left, and the note. The detail, wish list and offline tests all reuse it.
	 */
	private static final String PRODUCT_101 = "[人氣之選, Lumière Belle, 水潤面霜 50ml, HK$ 266.00, HK$ 380.00, 30% 折扣, 尚餘21天, 數量有限，售完即止]";

	private MainActivity app;
	/**
	 * Wall-clock time of the last menu tap. It starts at zero, so the first menu() call computes
	 * max(0, 1010 - now) = 0 and does not sleep.
	 */
	private long lastMenuTap;

	@After
	public void tearDown() {
		CmsTestSupport.reset();
	}

	@Test
	public void theFourListPagesShowTheServersItems() throws Exception {
		app = AppTestSupport.launch().get();
		// Menu positions 0 to 3 in grid order, each paired with the page title and the texts of
		// its first row. days(-7, 21) builds the range from seven days ago to 21 days ahead, so
		// the date rows match on any day the test runs. The coupon row shows a days-left count
		// instead of a range.
		String[][] pages = { { "推廣優惠", "[Lumière Belle, 保濕產品低至七折, 30% 折扣, " + days(-7, 21) + "]" },
				{ "新產品", "[Kirei Lab, 亮白精華登場, 10% 折扣, " + days(-1, 30) + "]" },
				{ "電子優惠券", "[Aqua Verde, 現金優惠券, 17% 折扣, 尚餘10天]" },
				{ "最新消息", "[Kirei Lab, 開幕優惠一連一星期, 25% 折扣, " + days(-4, 10) + "]" } };
		for (int i = 0; i < pages.length; i++) {
			menu(i);
			assertEquals(pages[i][0], ((TextView) find(R.id.page_promotion_titleTxt)).getText().toString());
			assertEquals(3, list().getAdapter().getCount());// two items and the closing row
			assertEquals(pages[i][1], row(0).toString());
			// Returns home before the next tap, because menu() looks up the grid on the current
			// page.
			home();
		}
	}

	@Test
	public void anEmptyListShowsTheEmptyMessageAndAFailedLoadAlsoTheError() throws Exception {
		app = AppTestSupport.launch().get();
		// After this edit the e-coupon list comes back empty. That is a successful load, so only
		// the empty panel may appear.
		CmsTestSupport.server().edit("e_coupon", null, null, null);
		try {
			menu(2);
			assertEmpty(R.drawable.e_coupon_empty, R.string.null_e_coupon_message, R.id.page_promotion_nullLl);
			assertNull(dialog());
			home();
			// With the server stopped, the what's-new load fails and shows both the empty panel
			// and the server error alert. freshServer in the finally also restores the e-coupon
			// records.
			CmsTestSupport.stopServer();
			menu(3);
			assertEmpty(R.drawable.whatnew_empty, R.string.null_whats_new_message, R.id.page_promotion_nullLl);
			assertEquals(app.getString(R.string.sasa_asynctask_server), dialog());
		} finally {
			freshServer();
		}
	}

	@Test
	public void aTypeDRowOpensItsDetailPageAndATypeIRowTheImagePage() throws Exception {
		app = AppTestSupport.launch().get();
		menu(0);
		// Row 0 of the promotions list opens the promotion detail page. Row 1, tapped later, opens
		// the zooming image page instead.
		tap(0);
		assertTrue(page() instanceof PromotionDetailedFragment);
		// Row 0 of a detail list is a header that holds the description; products start at row 1.
		// The count of three is therefore the header plus two products.
		View header = row(0, list());
		WebView description = (WebView) header.findViewById(R.id.view_detailed_description_cell_descriptionOrTCWV);
		// The description reaches the WebView through loadDataWithBaseURL, and the shadow records
		// the data it was given.
		assertEquals("一連三星期，精選保濕產品以優惠價發售。", shadowOf(description).getLastLoadDataWithBaseURL().data);
		assertEquals(View.VISIBLE, header.findViewById(R.id.view_promotion_detailed_description_cell_viewRl).getVisibility());
		assertEquals(3, list().getAdapter().getCount());
		assertEquals(PRODUCT_101, row(1).toString());
		assertEquals("[全新配方, Lumière Belle, 爽膚水 200ml, HK$ 200.00, HK$ 250.00, 20% 折扣, 尚餘5天, 購買兩件或以上額外九五折]",
				row(2).toString());
		// Goes back from the detail page to the promotions list before tapping its second row.
		app.findViewById(R.id.page_main_backImgV).performClick();
		settle();
		tap(1);
		assertTrue(page() instanceof ZoomingImageFragment);
		// The image URL is the server's path made absolute with the local host and port, the same
		// way url() builds it.
		assertEquals(url("/cms/img/view_gold.png"), page().getArguments().getString("ViewImageUrl"));
	}

	@Test
	public void aBannersRelationLinkKeyOpensTheMatchingDetailPage() throws Exception {
		app = AppTestSupport.launch().get();
		// Each relation link prefix selects a detail fragment class. The third column is a product
		// name expected in that detail's first product row.
		Object[][] keys = { { "P:1", PromotionDetailedFragment.class, "水潤面霜 50ml" },
				{ "NP:1", NewProductsDetailedFragment.class, "亮白精華 30ml" },
				{ "EC:1", EcouponDetailedFragment.class, "防曬乳 SPF50" },
				{ "WN:1", WhatsNewDetailedFragment.class, "玫瑰沐浴露 500ml" },
				{ "VIP:1", VipPromotionDetailedFragment.class, "爽膚水 200ml" } };
		try {
			for (Object[] key : keys) {
				// Rewrites banner 1's relation link, so the next home load gives that banner the
				// new key.
				CmsTestSupport.server().edit("banner", "1", "relation_link", (String) key[0]);
				home();// the home page loads the banners anew
				banner("Lumière Belle").performClick();
				settle();
				// The key is the assertion message, so a failure names the prefix that broke.
				assertEquals(key[0].toString(), key[1], page().getClass());
				assertTrue(key[0].toString(), row(1).contains(key[2]));
			}
		} finally {
			freshServer();
		}
	}

	@Test
	public void everyRowGivesItsOwnItemAndARecycledRowShowsOnlyItsOwnProduct() throws Exception {
		app = AppTestSupport.launch().get();
		for (int i = 0; i < 5; i++) {// the list pages, VIP's too, end with a closing row that holds no item
			menu(i);
			// The fifth entry, the VIP page, uses its own list id, which list() does not look up.
			ListView list = (ListView) (i < 4 ? list() : app.findViewById(R.id.page_vip_promotion_selectionLv));
			// The last position of each list is the closing row, and getItemAtPosition must return
			// null for it.
			assertNull(list.getItemAtPosition(list.getCount() - 1));
			home();
		}
		String[][] details = { { "promotion", "P:1" }, { "new_products", "NP:1" }, { "e_coupon", "EC:1" },
				{ "what_new", "WN:1" }, { "VIP", "VIP:1" } };
		try {
			// Clears product 104's three price fields, so its cell has no price text, unlike
			// 101's.
			for (String tag : new String[] { "original_price", "discount_price", "discount" }) {
				CmsTestSupport.server().edit("product", "104", tag, "");
			}
			for (String[] detail : details) {
				// Each detail record gets products 101 and 104 in that order, and banner 1 is
				// linked to it.
				CmsTestSupport.server().edit(detail[0], "1", "_products", "101,104");
				CmsTestSupport.server().edit("banner", "1", "relation_link", detail[1]);
				home();
				banner("Lumière Belle").performClick();
				settle();
				assertFalse(detail[1], list().getItemAtPosition(0) instanceof ProductAO);// the header row
				assertEquals("水潤面霜 50ml", ((ProductAO) list().getItemAtPosition(1)).getProductName());
				assertEquals("眼部啫喱 15ml", ((ProductAO) list().getItemAtPosition(2)).getProductName());
				View recycled = list().getAdapter().getView(2, row(1, list()), list());// the cell of 101, with prices
				// Row 2, rebuilt into 101's cell, must show exactly the texts of a freshly built
				// row 2. This means none of 101's price texts may remain visible.
				assertEquals(detail[1], row(2), AppTestSupport.texts(recycled));
			}
		} finally {
			freshServer();
		}
	}

	@Test
	public void theImagePageShowsTheImageAndSavesItOnce() throws Exception {
		app = AppTestSupport.launch().get();
		banner("Aqua Verde").performClick();// a banner with a view image
		settle();
		assertTrue(page() instanceof ZoomingImageFragment);
		final ImageView image = (ImageView) find(R.id.page_promotion_zooming_image_zoomingImgV);
		// Polls at most 100 times, 50 ms apart, for about five seconds in all. Each pass settles
		// the main looper so the loader's result can reach the view.
		for (int i = 0; i < 100 && image.getDrawable() == null; i++) {// the image loader's own threads
			Thread.sleep(50);
			settle();
		}
		assertNotNull(image.getDrawable());
		assertEquals(View.GONE, find(R.id.page_promotion_zooming_image_defaultImgV).getVisibility());
		assertEquals(View.VISIBLE, app.findViewById(R.id.page_main_shareImgV).getVisibility());

		View save = find(R.id.page_promotion_zooming_image_saveImgV);
		save.performClick();
		assertEquals(app.getString(R.string.sasa_save_message), dialog());
		// The negative button confirms the save, as it does on the other dialogs here.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		settle();
		assertEquals(app.getString(R.string.sasa_file_downloaded_successfully), ShadowToast.getTextOfLatestToast());
		String url = url("/cms/img/view_gold.png");
		// The file name is the MD5 of the URL's UTF-8 bytes in lowercase hex. %032x pads it to 32
		// digits even when the leading digits are zero.
		String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))));
		File saved = new File(Environment.getExternalStorageDirectory(), "Sasa/" + md5 + ".png");
		InputStream served = getClass().getResourceAsStream("/cms/img/view_gold.png");
		// The saved bytes must equal the resource the server serves for that path.
		assertArrayEquals(served.readAllBytes(), Files.readAllBytes(saved.toPath()));

		// A second save of the same URL finds the file and only shows the already-downloaded
		// toast.
		save.performClick();
		assertEquals(app.getString(R.string.sasa_file_has_downloaded), ShadowToast.getTextOfLatestToast());
		// Removing the active network makes the third save show the offline alert instead.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		save.performClick();
		assertEquals(app.getString(R.string.off_line_wrong_message), dialog());
	}

	@Test
	public void aLikedProductIsListedOnTheWishListUntilRemoved() throws Exception {
		app = AppTestSupport.launch().get();
		CmsTestSupport.stopServer();
		try {
			menu(5);// nothing stored: no request, so no error either
			// The wish list page uses the detailed page's empty panel id.
			assertEmpty(R.drawable.wishlist_empty, R.string.null_wish_list_message, R.id.page_promotion_detailed_nullLl);
			assertNull(dialog());
		} finally {
			CmsTestSupport.restartServer();
		}
		home();
		menu(0);
		tap(0);
		ImageView like = (ImageView) list().getChildAt(1).findViewById(R.id.view_promotion_detailed_description_list_cell_likeImgV);
		// Each tap toggles both the icon and the stored id: liked, unliked, then liked again.
		// Product 101 is therefore stored when the wish list opens.
		like.performClick();
		assertEquals(R.drawable.general_btn_small_like, shadowOf(like.getDrawable()).getCreatedFromResId());
		assertTrue(SQLManager.getInstance().queryById("101"));
		like.performClick();
		assertEquals(R.drawable.general_btn_small_unlike, shadowOf(like.getDrawable()).getCreatedFromResId());
		assertFalse(SQLManager.getInstance().queryById("101"));
		like.performClick();
		home();
		menu(5);
		// A single row, the liked product, with no closing row as the list pages have.
		assertEquals(1, list().getAdapter().getCount());
		assertEquals(PRODUCT_101, row(0).toString());

		// The like icon on the wish list first asks to confirm the removal. Confirming empties the
		// stored ids and shows the empty panel.
		list().getChildAt(0).findViewById(R.id.view_promotion_detailed_description_list_cell_likeImgV).performClick();
		assertEquals(app.getString(R.string.remove_message), dialog());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		settle();
		assertEmpty(R.drawable.wishlist_empty, R.string.null_wish_list_message, R.id.page_promotion_detailed_nullLl);
		assertTrue(SQLManager.getInstance().query().isEmpty());
	}

	@Test
	public void aFailedWishListLoadShowsTheWishListsEmptyMessage() throws Exception {
		app = AppTestSupport.launch().get();
		menu(0);
		tap(0);
		// Likes product 101 so the wish list has an id to request. With the server stopped, that
		// request fails, unlike the empty case above where no request is made.
		list().getChildAt(1).findViewById(R.id.view_promotion_detailed_description_list_cell_likeImgV).performClick();
		home();
		CmsTestSupport.stopServer();
		try {
			menu(5);
			assertEmpty(R.drawable.wishlist_empty, R.string.null_wish_list_message, R.id.page_promotion_detailed_nullLl);
			assertEquals(app.getString(R.string.sasa_asynctask_server), dialog());
		} finally {
			CmsTestSupport.restartServer();
		}
	}

	@Test
	public void aListAndADetailLoadedOnceStillShowWhenTheNetworkFails() throws Exception {
		app = AppTestSupport.launch().get();
		// Opens the list and the first detail once while the server runs, so the app has copies of
		// both to show later.
		menu(0);
		tap(0);
		home();
		CmsTestSupport.stopServer();
		try {
			menu(0);
			assertEquals("[Lumière Belle, 保濕產品低至七折, 30% 折扣, " + days(-7, 21) + "]", row(0).toString());
			tap(0);
			assertEquals(PRODUCT_101, row(1).toString());
			// The kept copies show without any error alert.
			assertNull(dialog());
		} finally {
			CmsTestSupport.restartServer();
		}
	}

	@Test
	public void leavingPagesWhileTheyLoadOrSaveCrashesNothingAndTheyLoadAgainOnReturn() throws Exception {
		app = AppTestSupport.launch().get();
		for (int position : new int[] { 0, 1, 2, 3, 5 }) {// the home page and each list page left while loading
			// Unsettled, the page's load is still queued when the logo tap leaves it. idleMain
			// then runs the queued work after the page is gone.
			menu(position, false);
			app.findViewById(R.id.page_main_iconImgV).performClick();
			AppTestSupport.idleMain();
		}
		for (int position = 0; position < 4; position++) {// the home page left again; each detail page left while loading
			menu(position);
			// Opens row 0's detail and leaves it before its load runs. Going back must rebuild the
			// list with its three rows.
			list().performItemClick(null, 0, 0);
			AppTestSupport.idleMain();
			app.findViewById(R.id.page_main_backImgV).performClick();
			settle();
			assertEquals(3, list().getAdapter().getCount());
			home();
		}
		banner("Aqua Verde").performClick();
		settle();
		find(R.id.page_promotion_zooming_image_saveImgV).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		home();// before the image is saved
		// The interrupted save leaves no alert, and the home page still shows its banners.
		assertNull(dialog());
		assertNotNull(banner("Lumière Belle"));
	}

	// ---- driving the app ----

	private static void settle() {
		AppTestSupport.settle();
	}

	/**
	 * The fragment the activity holds under the tag "KEY_HOME_FRAGMENT". Every page lookup in
	 * these tests goes through it.
	 */
	private NavigationFragment nav() {
		return (NavigationFragment) app.getSupportFragmentManager().findFragmentByTag("KEY_HOME_FRAGMENT");
	}

	private SasaFragment page() {
		return nav().getCurrentFragment();
	}

	/**
	 * Returns null when the current page has no view with that id, which list() relies on.
	 */
	private View find(int id) {
		return page().getView().findViewById(id);
	}

	/** Taps a home menu entry; the menu takes one tap a second (of the system clock). */
	private void menu(int position) throws InterruptedException {
		menu(position, true);
	}

	/** Unsettled, the page opens (200 ms later) and its load stays queued. */
	private void menu(int position, boolean settled) throws InterruptedException {
		// Sleeps for whatever remains of 1010 ms since the last tap. A tap 300 ms after the
		// previous one waits 710 ms, and the extra 10 ms over one second is a margin.
		Thread.sleep(Math.max(0, lastMenuTap + 1010 - System.currentTimeMillis()));
		((GridView) find(R.id.page_home_menuGv)).performItemClick(null, position, position);
		// Taken after the click, so the next wait counts from this tap.
		lastMenuTap = System.currentTimeMillis();
		AppTestSupport.idleMain();
		if (settled) {
			settle();
		}
	}

	/** The logo button goes back to the home page. */
	private void home() {
		app.findViewById(R.id.page_main_iconImgV).performClick();
		settle();
	}

	private ListView list() {
		View list = find(R.id.page_promotion_selectionLv);
		// List pages and detail pages use different list ids, so this returns whichever the
		// current page has.
		return (ListView) (list != null ? list : find(R.id.page_promotion_detailed_selectionLv));
	}

	private void tap(int position) {
		list().performItemClick(null, position, position);
		settle();
	}

	/**
	 * No convertView is passed, so the row's texts come only from the item at that position.
	 */
	private static View row(int position, ListView list) {
		return list.getAdapter().getView(position, null, list);
	}

	private List<String> row(int position) {
		return AppTestSupport.texts(row(position, list()));
	}

	/** Swipes the banners on until the one with that title shows. */
	private View banner(String title) {
		ViewPager banners = (ViewPager) find(R.id.page_home_mViewPager);
		// Checks the pager's current children, then swipes one page on, three times in all. If the
		// title never appears, the test fails.
		for (int turn = 0; turn < 3; turn++) {
			for (int i = 0; i < banners.getChildCount(); i++) {
				View banner = banners.getChildAt(i);
				if (title.equals(((TextView) banner.findViewById(R.id.view_home_banner_nameTxt)).getText().toString())) {
					return banner;
				}
			}
			banners.setCurrentItem(banners.getCurrentItem() + 1);
			settle();
		}
		throw new AssertionError("no banner " + title);
	}

	/** The page's empty panel (icon, message) shows instead of its list. */
	private void assertEmpty(int icon, int message, int panelId) {
		ViewGroup panel = (ViewGroup) find(panelId);
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals(View.GONE, list().getVisibility());
		// The panel's first child must be the icon and its second the message.
		assertEquals(icon, shadowOf(((ImageView) panel.getChildAt(0)).getDrawable()).getCreatedFromResId());
		assertEquals(app.getString(message), ((TextView) panel.getChildAt(1)).getText().toString());
	}

	private static String dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Returns null once the latest alert is closed, so an earlier dialog that was dismissed
		// does not count.
		return dialog.isShowing() ? shadowOf(dialog).getMessage().toString() : null;
	}

	private static String days(int start, int end) {
		DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy.MM.dd");
		// Formats the start and end days relative to today in the app's "yyyy.MM.dd" style. For
		// example, days(-7, 21) gives the date a week ago and the date 21 days ahead, joined by "
		// - ".
		return LocalDate.now().plusDays(start).format(format) + " - " + LocalDate.now().plusDays(end).format(format);
	}

	private static String url(String path) {
		return "http://127.0.0.1:" + CmsTestSupport.server().getPort() + path;
	}

	/** The server starts anew with the data file's records. */
	private static void freshServer() {
		// Stopping and then restarting makes the server reload its data file, which drops any
		// edits the test made.
		CmsTestSupport.stopServer();
		CmsTestSupport.restartServer();
	}
}
