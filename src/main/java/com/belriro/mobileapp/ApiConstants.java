/*
 * Builds each endpoint address the app calls by appending a path to one base address taken from
 * BuildSetting, so moving the app to another server only needs that base changed. VIP_CAR is the
 * exception and comes whole from BuildSetting.
 */
package com.belriro.mobileapp;

public class ApiConstants {
	/**
	 * Copied once when the class loads, and the other fields are joined to it at that same moment.
	 * Reassigning BASIC_URL later leaves the other fields unchanged.
	 */
	public static String BASIC_URL = BuildSetting.BASIC_URL;
	public static String PUSH_APP_TOKEN = BASIC_URL + "pushAppToken.do";
	public static String CHECK_VERSION = BASIC_URL + "version.do";
	public static String BANNER_LIST = BASIC_URL + "bannerList.do";
	public static String PROMOTION_LIST = BASIC_URL + "promotionList.do";
	public static String NEW_PRODUCTS_LIST = BASIC_URL + "newProductsList.do";
	public static String E_COUPON_LIST = BASIC_URL + "eCouponList.do";
	public static String WHATS_NEW_LIST = BASIC_URL + "whatsNewList.do";
	public static String VIP_LIST = BASIC_URL + "VIPList.do";
	public static String DETAIL_PROMOTION = BASIC_URL + "detailPromotion.do";
	public static String DETAIL_NEW_PRODUCTS = BASIC_URL
			+ "detailNewProducts.do";
	public static String DETAIL_E_COUPON = BASIC_URL + "detailECoupon.do";
	public static String DETAIL_WHATS_NEW = BASIC_URL + "detailWhatsNew.do";
	public static String DETAIL_VIP = BASIC_URL + "detailVIP.do";
	public static String LOCATION_LIST = BASIC_URL + "location_list.do";
	public static String REGIONALLOCATION_LIST = BASIC_URL + "regionalLocation_list.do";
	public static String REGIONAL_LIST = BASIC_URL + "regionalList.do";
	public static String UPDATE_TIPS = BASIC_URL + "updateTips.do";
	public static String SETTING_MESSAGE = BASIC_URL + "settingMessage.do";
	public static String WISH_LIST = BASIC_URL + "wishList.do";
	/**
	 * Unlike the other fields, this is a full address and is not built from BASIC_URL.
	 */
	public static String VIP_CAR = BuildSetting.VIP_CAR_URL;
}
