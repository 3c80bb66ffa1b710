/*
 * Calls ApiManager directly against the shared CMS test server, with no UI, and checks the parsed
 * objects for each endpoint. The endpoints are the lists, details by id, regions by parent, stores
 * by region, the wish list by ids, the version check, the VIP card lookup and the push token
 * upload. setUp calls init with the Robolectric application before getInstance, in that order. The
 * last test covers the offline rule: with no active network, a request answered earlier is served
 * from the kept copy, and one never made throws CLInvalidNetworkException.
 */
package com.belriro.mobileapp.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.belriro.mobileapp.CmsTestSupport;
import com.belriro.mobileapp.pojo.VersionPojo;
import com.belriro.mobileapp.pojo.ao.detail.PromotionDetailAO;
import com.belriro.mobileapp.pojo.ao.json.VipUser;
import com.belriro.mobileapp.pojo.ao.list.PromotionListAO;
import com.belriro.mobileapp.pojo.ao.list.RegionalListAO;
import com.belriro.mobileapp.pojo.ao.list.RegionalLocationListAO;
import com.belriro.mobileapp.pojo.ao.list.WishListAO;
import com.gt.cl.http.CLConnectionException;
import com.gt.cl.http.CLInvalidNetworkException;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cms.CmsServer;

@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {
	/**
	 * The server instance every test class shares through CmsTestSupport. A test here that changes
	 * it restores it in a finally.
	 */
	private static final CmsServer server = CmsTestSupport.server();
	private ApiManager api;

	@Before
	public void setUp() {
		ApiManager.init(RuntimeEnvironment.getApplication());
		api = ApiManager.getInstance();
	}

	@After
	public void tearDown() {
		CmsTestSupport.reset();
	}

	@Test
	public void listHoldsEveryItemTheServerSent() throws Exception {
		PromotionListAO list = api.getPromotionList();
		assertEquals(0, list.getStatus());
		assertEquals(2, list.getPromotionList().size());
		assertEquals("D", list.getPromotionList().get(0).getType());
	}

	@Test
	public void detailIsFetchedByIdAndAnUnknownIdFails() throws Exception {
		PromotionDetailAO detail = api.getDetailPromotion("1");
		assertEquals("1", detail.getPromotionAO().getPromotionId());
		assertEquals("101", detail.getProductList().get(0).getProductId());
		try {
			// An id the server does not hold surfaces as CLConnectionException. fail() is reached
			// only if no exception is thrown.
			api.getDetailPromotion("999");
			fail();
		} catch (CLConnectionException expected) {
		}
	}

	@Test
	public void regionalListFollowsTheParent() throws Exception {
		// "-1" asks for the top level of regions, and "1" asks for the children of region 1. That
		// region's first child has the id "11".
		RegionalListAO top = api.getRegionalList("-1");
		RegionalListAO island = api.getRegionalList("1");
		assertEquals(2, top.getRegionalList().size());
		assertEquals("11", island.getRegionalList().get(0).getRegionalId());
		assertEquals(2, island.getRegionalList().size());
	}

	@Test
	public void regionalStoresAreThoseOfTheRegion() throws Exception {
		RegionalLocationListAO stores = api.getRegionalLocationList("21");
		assertEquals(2, stores.getLocationList().size());
		assertEquals("3", stores.getLocationList().get(0).getLocationId());
	}

	@Test
	public void wishListHoldsTheProductsOfTheIds() throws Exception {
		// Products come back in the order of the ids, so index 1 is product 105.
		WishListAO wish = api.getWishList(Arrays.asList("101", "105"));
		assertEquals(2, wish.getProductList().size());
		assertEquals("105", wish.getProductList().get(1).getProductId());
	}

	@Test
	public void versionCheckOffersANewerVersion() throws Exception {
		server.setVersions("1.1", "1.0");
		try {
			VersionPojo version = api.checkVersion("1.0");
			assertEquals(0, version.getStatus());
			assertEquals("Y", version.getVersionAO().getAlert());
			assertEquals("Y", version.getVersionAO().getAvailable());
		} finally {
			// Restored even when an assertion fails, because the server outlives this test.
			server.setVersions("1.0", "1.0");
		}
	}

	@Test
	public void vipCardCheckKnowsItsCards() throws Exception {
		VipUser known = api.checkVipUser("2000000123455");
		VipUser unknown = api.checkVipUser("1234");
		// A known card gives status 1 along with its bonus. An unknown card gives status 0.
		assertEquals(1, known.getStatus());
		assertEquals("1200", known.getBonus());
		assertEquals(0, unknown.getStatus());
	}

	@Test
	public void pushTokenReachesTheServer() throws Exception {
		assertEquals(0, api.pushAppToken("token-of-this-test").getStatus());
		// Tokens accumulate on the server across tests, so this test's token is the last in the
		// list.
		CmsServer.PushToken last = server.getPushTokens().get(server.getPushTokens().size() - 1);
		assertEquals("token-of-this-test", last.token);
	}

	@Test
	public void offlineAnswersFromTheKeptCopyOrFails() throws Exception {
		// This online call lets the app keep a copy of the list. Detail "2" is never fetched, so
		// no copy of it exists.
		api.getPromotionList();
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertEquals(2, api.getPromotionList().getPromotionList().size());
		try {
			api.getDetailPromotion("2");
			fail();
		} catch (CLInvalidNetworkException expected) {
		}
	}
}
