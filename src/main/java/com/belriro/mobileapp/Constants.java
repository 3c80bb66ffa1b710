/*
 * Collects the preference keys, app identifiers, date patterns and small enums used across the
 * app. The chosen language is kept as mutable static state on the Language enum.
 */
package com.belriro.mobileapp;

public class Constants {
	public static final String SP_KEYS_LANGUAGE = "Language";

	/**
	 * This key's string differs from ISPUSH_KEY's, so the two name separate stored entries.
	 */
	public static String IS_PUSH_KEY = "is_push_key";
	
	public static String REGIONAL_ID_KEY = "regional_id_key";
	
	public static String QRCODE_STR_KEY = "qrcode_str_key";
	
	public static String LASTUPDATE_STR_KEY = "lastupdate_str_key";
	
	public static String EXPIRYDATE_STR_KEY = "expirydate_str_key";
	
	public static String BONUS_STR_KEY = "bonus_str_key";
	
	public static String POINTSEXPIRYDATE_STR_KEY = "pointsexpirydate_str_key";

	public static boolean isFinally = false;

	// 发送ID
	public static final String PUSH_NOTIFICATION_SEND_ID = "YOUR_GCM_SENDER_ID";
	public static final String SP_KEYS_GCM_TOKEN = "gcm_token";
	
	// 判断是否Push从服务器传给服务器
	public static String ISPUSH_KEY = "ispush_key";
	
	// 判断地区
	public static String REGIONALID_KEY = "regionalid_key";
	
	// 分享码
	public static String QRCODESTR_KEY = "qrcodestr_key";
	
	public static String WEDVIEWURL_KEY = "wedviewurl_key";
	
	public static String GCMINTENTSERVICE_MESSAGE_KEY = "gcmintentservice_message_key";
	public static String GCMINTENTSERVICE_TYPE_KEY = "gcmintentservice_type_key";
	public static String GCMINTENTSERVICE_ID_KEY = "gcmintentservice_id_key";

	public static final String WECHAT_APP_KEY = "YOUR_WECHAT_APP_ID";
	//微博
	public static String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";

	/**
	 * hh is a 12-hour clock paired with the a marker, so 14:05 renders as 02:05 PM.
	 */
	public static final String TIME_PATTERN = "hh:mm a";
	public static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Same layout as DATE_PATTERN, written with the %-specifiers used by SQLite date functions.
	 */
	public static final String DATE_PATTERN_SQL = "%Y-%m-%d %H:%M:%S";

	public enum Language {
		English, Chinese, TranditionalChinese;

		/**
		 * Shared across the app and null until something assigns it.
		 */
		public static Language CurrentLanguage;

		/**
		 * Maps English to eng and Chinese to sch. Any other value, including TranditionalChinese
		 * or an unset null, gives tch.
		 */
		public static String getCurrentLanguageStr() {
			return CurrentLanguage == English ? "eng"
					: (CurrentLanguage == Chinese ? "sch" : "tch");
		}
	}
	
	public enum shareType {
		EC, VIEW, ITEM;
	}
	
	public enum settingType{
		AS, TC;
	}
}
