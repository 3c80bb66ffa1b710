// Stand-in for the Weibo SDK's WeiboShareSDK and its share API. Weibo's app is the package com.sina.weibo: it is
// installed when the PackageManager knows it, and the API level it supports is its versionCode. sendRequest hands
// the message to that app by an ACTION_SEND Intent (WBConstants names the extras); the app answers with an Intent
// that carries WBConstants.RESP_ERRCODE / RESP_ERRMSG, which handleWeiboResponse reads. Without the app,
// registerWeiboDownloadListener offers the download in a dialog; declining it tells the listener.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.sina.weibo.sdk.constant.WBConstants;

public class WeiboShareSDK {
	public static final String WEIBO_PACKAGE = "com.sina.weibo";

	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new ShareAPI(context, appKey);
	}

	private static class ShareAPI implements IWeiboShareAPI {
		private final Context context;
		private final String appKey;
		private boolean registered;

		ShareAPI(Context context, String appKey) {
			this.context = context;
			this.appKey = appKey;
		}

		@Override
		public boolean registerApp() {
			registered = true;
			return isWeiboAppInstalled();
		}

		@Override
		public boolean isWeiboAppInstalled() {
			return getWeiboAppSupportAPI() != -1;
		}

		@Override
		public void registerWeiboDownloadListener(final IWeiboDownloadListener listener) {
			if (isWeiboAppInstalled()) {
				return;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("Weibo");
			builder.setMessage("Weibo is not installed. Download it?");
			builder.setPositiveButton("Download", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					start(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + WEIBO_PACKAGE)));
				}
			});
			builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					listener.onCancel();
				}
			});
			builder.show();
		}

		@Override
		public boolean isWeiboAppSupportAPI() {
			return getWeiboAppSupportAPI() > 0;
		}

		@Override
		public int getWeiboAppSupportAPI() {
			try {
				return context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0).versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				return -1;
			}
		}

		@Override
		public boolean sendRequest(SendMultiMessageToWeiboRequest request) {
			if (!registered || !isWeiboAppInstalled()) {
				return false;
			}
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setPackage(WEIBO_PACKAGE);
			intent.setType("text/plain");
			intent.putExtra(WBConstants.EXTRA_APP_KEY, appKey);
			intent.putExtra(WBConstants.EXTRA_TRANSACTION, request.transaction);
			if (request.multiMessage.textObject != null) {
				intent.putExtra(Intent.EXTRA_TEXT, request.multiMessage.textObject.text);
			}
			if (request.multiMessage.imageObject != null) {
				intent.putExtra(WBConstants.EXTRA_IMAGE, request.multiMessage.imageObject.getImage());
			}
			start(intent);
			return true;
		}

		@Override
		public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
			if (intent == null || !intent.hasExtra(WBConstants.RESP_ERRCODE)) {
				return false;
			}
			BaseResponse response = new BaseResponse();
			response.errCode = intent.getIntExtra(WBConstants.RESP_ERRCODE, WBConstants.ErrorCode.ERR_FAIL);
			response.errMsg = intent.getStringExtra(WBConstants.RESP_ERRMSG);
			handler.onResponse(response);
			return true;
		}

		private void start(Intent intent) {
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
		}
	}
}
