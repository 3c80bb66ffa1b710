package com.belriro.mobileapp.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.belriro.mobileapp.R;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the pages: network and location state, message and loading dialogs,
 * formatting.
 */
public class SaSaUtil {

	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	/**
	 * The one loading indicator of the app; null while none is shown.
	 */
	private static ProgressDialog loadingDialog;

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	/**
	 * Message dialog titled with the app name and one confirm button that closes it.
	 */
	public static void showMessageDialog(int messageId, Context context) {
		showMessageDialog(messageId, context, null, true);
	}

	/**
	 * The confirm button runs listener (or only closes the dialog when it is null). A dialog that
	 * is not cancelable closes only through that button, never with Back.
	 */
	public static void showMessageDialog(int messageId, Context context,
			DialogInterface.OnClickListener listener, boolean cancelable) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.app_name);
		builder.setMessage(messageId);
		builder.setPositiveButton(R.string.confirm, listener);
		builder.setCancelable(cancelable);
		builder.create().show();
	}

	/**
	 * Shows the loading indicator with the default loading text.
	 */
	public static void showLoading(boolean cancelable, Context context) {
		showLoading(R.string.progress_dialog_loading, cancelable, context);
	}

	/**
	 * Only one indicator exists: while one is shown, a new call changes nothing.
	 */
	public static void showLoading(int messageId, boolean cancelable, Context context) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			return;
		}
		loadingDialog = new ProgressDialog(context);
		loadingDialog.setMessage(context.getString(messageId));
		loadingDialog.setCancelable(cancelable);
		loadingDialog.show();
	}

	public static void closeLoading() {
		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			loadingDialog = null;
		}
	}

	/**
	 * Location is on when the GPS or the network provider is enabled.
	 */
	public static boolean isLocationEnabled(Context context) {
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	/**
	 * Distance in whole metres from the given coordinates to location.
	 */
	public static int getDistance(String lat, String lng, Location location) {
		float[] results = new float[1];
		Location.distanceBetween(Double.parseDouble(lat), Double.parseDouble(lng),
				location.getLatitude(), location.getLongitude(), results);
		return (int) results[0];
	}

	/**
	 * Price with two decimals, e.g. "12.5" gives "12.50". An empty price stays empty, and text
	 * that is not a number is returned as it is.
	 */
	public static String priceDoubleFormat(String price) {
		if (price == null || "".equals(price)) {
			return "";
		}
		try {
			DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));
			return df.format(Double.parseDouble(price));
		} catch (NumberFormatException e) {
			return price;
		}
	}

	/**
	 * Whole days from systemTime to endDate; both are calendar days, so the difference is rounded
	 * to absorb a daylight-saving hour. An end date before the system time gives a negative count.
	 */
	public static int getExpiredDate(Date systemTime, Date endDate) {
		return (int) Math.round((endDate.getTime() - systemTime.getTime()) / (double) DAY_MILLIS);
	}

	/**
	 * Asks the media scanner to add the saved file, so the gallery lists it.
	 */
	public static void refreshAlbum(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
		context.sendBroadcast(intent);
	}

	/**
	 * The versionName of the installed app, or "" if the package manager does not know it.
	 */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
