// Stand-in for GCM's client helper (com.google.android.gcm.GCMRegistrar). register() is the push service's
// registration: it makes a new registration id, keeps it on the device (SharedPreferences) so that
// getRegistrationId returns it from then on, and answers the app with a broadcast (ACTION_REGISTRATION, the id in
// EXTRA_REGISTRATION_ID) to the app's own package.
package com.google.android.gcm;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Arrays;
import java.util.UUID;

public final class GCMRegistrar {
	public static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	public static final String EXTRA_REGISTRATION_ID = "registration_id";

	private static final String PREFERENCES = "com.google.android.gcm";
	private static final String PROPERTY_REG_ID = "regId";

	private GCMRegistrar() {
	}

	public static void checkDevice(Context context) {
		if (Build.VERSION.SDK_INT < 8) {
			throw new UnsupportedOperationException("Device must be at least API level 8, not " + Build.VERSION.SDK_INT);
		}
	}

	/** The push service needs the network: the app's manifest must request INTERNET. */
	public static void checkManifest(Context context) {
		String[] permissions;
		try {
			permissions = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_PERMISSIONS).requestedPermissions;
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException("Application package not found: " + context.getPackageName());
		}
		if (permissions == null || !Arrays.asList(permissions).contains(Manifest.permission.INTERNET)) {
			throw new IllegalStateException("Application does not request permission " + Manifest.permission.INTERNET);
		}
	}

	/** The id kept on the device, or "" before the first registration. */
	public static String getRegistrationId(Context context) {
		return preferences(context).getString(PROPERTY_REG_ID, "");
	}

	public static void register(Context context, String... senderIds) {
		if (senderIds == null || senderIds.length == 0) {
			throw new IllegalArgumentException("No sender ids");
		}
		String regId = UUID.randomUUID().toString();
		preferences(context).edit().putString(PROPERTY_REG_ID, regId).commit();
		Intent answer = new Intent(ACTION_REGISTRATION);
		answer.setPackage(context.getPackageName());
		answer.putExtra(EXTRA_REGISTRATION_ID, regId);
		context.sendBroadcast(answer);
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
