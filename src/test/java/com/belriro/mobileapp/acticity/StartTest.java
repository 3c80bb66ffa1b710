/*
 * Launches MainActivity under Robolectric against the local CMS test server and checks the home
 * screen for both outcomes of the first load. With the server up, the banner pager shows the
 * server's banners, the default image is hidden and the menu grid has nine entries with
 * Traditional Chinese labels. With the server stopped and nothing kept, the default image takes
 * the pager's place and an alert shows the server error string. tearDown resets the shared support
 * after each test, so neither test depends on the order they run in.
 */
package com.belriro.mobileapp.acticity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.belriro.mobileapp.AppTestSupport;
import com.belriro.mobileapp.CmsTestSupport;
import com.belriro.mobileapp.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@After
	public void tearDown() {
		CmsTestSupport.reset();
	}

	@Test
	public void homeShowsTheServersBannersAndTheMenuInTraditionalChinese() {
		MainActivity activity = AppTestSupport.launch().get();
		View screen = activity.getWindow().getDecorView();
		List<String> texts = AppTestSupport.texts(screen);
		ViewPager banners = (ViewPager) screen.findViewById(R.id.page_home_mViewPager);
		View firstBanner = banners.getChildAt(0);

		assertEquals(View.VISIBLE, banners.getVisibility());
		assertEquals(3, ((ViewGroup) screen.findViewById(R.id.page_home_linearlayout)).getChildCount());
		assertEquals("Lumière Belle", text(firstBanner, R.id.view_home_banner_nameTxt));
		assertEquals("保濕精選", text(firstBanner, R.id.view_home_banner_promotionNameTxt));
		assertEquals(View.GONE, screen.findViewById(R.id.page_home_defaultImgV).getVisibility());
		GridView menu = (GridView) screen.findViewById(R.id.page_home_menuGv);
		assertEquals(9, menu.getAdapter().getCount());
		assertTrue(texts.toString(), texts.contains("推廣優惠"));
		assertTrue(texts.toString(), texts.contains("設定"));
	}

	/**
	 * Reads the text of the TextView with the given id inside view; the cast fails if that id is
	 * not a TextView in the banner layout.
	 */
	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void withTheServerDownAndNothingKeptTheDefaultBannerAndTheMessageShow() {
		// Stopping the server before launch makes the first load fail. The finally restarts it
		// because the server is shared with every later test.
		CmsTestSupport.stopServer();
		try {
			MainActivity activity = AppTestSupport.launch().get();
			View screen = activity.getWindow().getDecorView();

			assertEquals(View.VISIBLE, screen.findViewById(R.id.page_home_defaultImgV).getVisibility());
			assertEquals(View.GONE, screen.findViewById(R.id.page_home_mViewPager).getVisibility());
			// Compared against the resource string, so the check follows whatever text the string
			// resource holds.
			assertEquals(activity.getString(R.string.sasa_asynctask_server),
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		} finally {
			CmsTestSupport.restartServer();
		}
	}
}
