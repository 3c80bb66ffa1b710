package com.belriro.mobileapp;

import java.io.IOException;
import java.lang.reflect.Field;

import com.belriro.mobileapp.util.SaSaUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import cms.CmsServer;

/**
 * Starts the stand-in CMS server (stubs/java/cms) once per class loader and points BuildSetting at
 * it. Call it before anything reads ApiConstants, whose URLs are joined once at class init.
 */
public class CmsTestSupport {
	private static CmsServer server;

	public static synchronized CmsServer server() {
		if (server == null) {
			try {
				server = CmsServer.start(0);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			String origin = "http://127.0.0.1:" + server.getPort();
			BuildSetting.BASIC_URL = origin + "/cms/api/";
			BuildSetting.VIP_CAR_URL = origin + "/web/check_retail_bonus.jsp";
		}
		return server;
	}

	/** Stops the server; restartServer brings it back on the same port. */
	public static void stopServer() {
		server().stop();
	}

	public static void restartServer() {
		try {
			server = CmsServer.start(server.getPort());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Forgets the app's singletons after a test, so that the next test's application starts them
	 * anew on its own context.
	 */
	public static void reset() {
		String[] managers = { "ApiManager", "CommonManager", "SQLManager", "SettingsManager" };
		try {
			for (String name : managers) {
				Field instance = Class.forName("com.belriro.mobileapp.manager." + name).getDeclaredField("instance");
				instance.setAccessible(true);
				instance.set(null, null);
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		SaSaUtil.closeLoading();
		ImageLoader.getInstance().destroy();
	}
}
