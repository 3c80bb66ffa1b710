// Stand-in for the Facebook SDK 3.x FacebookDialog (the native share dialog): it is offered only when Facebook's
// app (com.facebook.katana) is installed per the PackageManager; present() hands the post's fields to that app
// with an ACTION_SEND Intent started for a result.
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class FacebookDialog {
	public static final String FACEBOOK_PACKAGE = "com.facebook.katana";
	static final int SHARE_REQUEST_CODE = 0xFB02;

	private final Activity activity;
	private final Bundle params;

	public enum ShareDialogFeature {
		SHARE_DIALOG
	}

	public static class PendingCall {
		private final Intent intent;
		private final int requestCode;

		PendingCall(Intent intent, int requestCode) {
			this.intent = intent;
			this.requestCode = requestCode;
		}
	}

	private FacebookDialog(Activity activity, Bundle params) {
		this.activity = activity;
		this.params = params;
	}

	public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
		try {
			context.getPackageManager().getPackageInfo(FACEBOOK_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public PendingCall present() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setPackage(FACEBOOK_PACKAGE);
		intent.setType("text/plain");
		intent.putExtras(params);
		activity.startActivityForResult(intent, SHARE_REQUEST_CODE);
		return new PendingCall(intent, SHARE_REQUEST_CODE);
	}

	/** The fields go into the Intent under "name", "link", "caption", "description" and "picture". */
	public static class ShareDialogBuilder {
		private final Activity activity;
		private final Bundle params = new Bundle();

		public ShareDialogBuilder(Activity activity) {
			this.activity = activity;
		}

		public ShareDialogBuilder setName(String name) {
			params.putString("name", name);
			return this;
		}

		public ShareDialogBuilder setLink(String link) {
			params.putString("link", link);
			return this;
		}

		public ShareDialogBuilder setCaption(String caption) {
			params.putString("caption", caption);
			return this;
		}

		public ShareDialogBuilder setDescription(String description) {
			params.putString("description", description);
			return this;
		}

		public ShareDialogBuilder setPicture(String picture) {
			params.putString("picture", picture);
			return this;
		}

		public FacebookDialog build() {
			return new FacebookDialog(activity, params);
		}
	}
}
