package com.gt.cl.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File helpers; cache names are relative to the app's cache folder.
 */
public class CLFileUtil {

	/**
	 * Returns the path of name under the cache folder; its parent folders are made, the file is not
	 * created.
	 */
	public static String createCacheFile(String name, Context context) {
		File file = new File(context.getCacheDir(), name);
		file.getParentFile().mkdirs();
		return file.getPath();
	}

	public static void deleteCacheFile(String name, Context context) {
		new File(context.getCacheDir(), name).delete();
	}

	public static boolean isExistFile(String path) {
		return new File(path).isFile();
	}

	/**
	 * Copies source over target; does nothing when source is missing. A failed copy is logged and
	 * leaves no target behind.
	 */
	public static void copyFile(File source, File target) {
		if (!source.isFile()) {
			return;
		}
		target.getParentFile().mkdirs();
		try {
			InputStream in = new FileInputStream(source);
			try {
				OutputStream out = new FileOutputStream(target);
				try {
					byte[] buffer = new byte[8192];
					int count;
					while ((count = in.read(buffer)) != -1) {
						out.write(buffer, 0, count);
					}
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Log.w("CLFileUtil", "copy " + source + " failed", e);
			target.delete();
		}
	}

	/**
	 * Lower-case hex MD5 of the string's UTF-8 bytes.
	 */
	public static String toMd5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
