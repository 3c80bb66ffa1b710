package com.gt.lib.wechat;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Sharing to WeChat without WeChat's SDK. Installed means WeChat's package is on the device; a share hands that
 * app an ACTION_SEND Intent with the title (EXTRA_SUBJECT), the text followed by the link (EXTRA_TEXT) and the
 * image as a PNG file in the cache (EXTRA_STREAM), when there is one.
 */
public class WeChatUtil {
	public static final String WECHAT_PACKAGE = "com.tencent.mm";

	private static WeChatUtil instance = null;

	private Application application;

	private WeChatUtil() {
	}

	public static WeChatUtil getInstance() {
		if (instance == null) {
			instance = new WeChatUtil();
		}
		return instance;
	}

	/**
	 * The app id is for WeChat's SDK, which is not used.
	 */
	public void init(Application application, String appId) {
		this.application = application;
	}

	public boolean isWXAppInstalled() {
		try {
			application.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public void shareToWeChat(String title, String description, String url, Bitmap bitmap) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setPackage(WECHAT_PACKAGE);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, description + "\n" + url);
		if (bitmap != null) {
			File file = new File(application.getCacheDir(), "wechat_share.png");
			try {
				FileOutputStream out = new FileOutputStream(file);
				try {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				} finally {
					out.close();
				}
				intent.setType("image/png");
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
			} catch (IOException e) {
				// shared without the image
			}
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		application.startActivity(intent);
	}
}
