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
	 * Forgets the app's singletons (and the Facebook stand-in's signed-in session) after a test, so
	 * that the next test's application starts them anew on its own context.
	 */
	public static void reset() {
		String[] singletons = { "com.belriro.mobileapp.manager.ApiManager#instance",
				"com.belriro.mobileapp.manager.CommonManager#instance", "com.belriro.mobileapp.manager.SQLManager#instance",
				"com.belriro.mobileapp.manager.SettingsManager#instance", "com.gt.FaceBookManager#faceBookManager",
				"com.facebook.Session#activeSession" };
		try {
			for (String name : singletons) {
				Field field = Class.forName(name.split("#")[0]).getDeclaredField(name.split("#")[1]);
				field.setAccessible(true);
				field.set(null, null);
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		SaSaUtil.closeLoading();
		ImageLoader.getInstance().destroy();
	}
}
