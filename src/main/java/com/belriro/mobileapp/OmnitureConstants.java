/*
 * Names the analytics variable keys, each prefixed with s., used to report screens, sections,
 * language, customer type, campaigns and wishlist changes.
 */
package com.belriro.mobileapp;

public class OmnitureConstants {
	public static String S_VIPNUMBER = "s.vipNumber";
	public static String S_SCREENNAME = "s.screenName";
	public static String S_SITESECTION = "s.sitesection";
	public static String S_LANGUAGE = "s.language";
	public static String S_PREVIOUSSCREENNAME = "s.previousScreenName";
	/**
	 * Its key differs from S_SITESECTION's in spelling and case, so the two are reported as
	 * separate variables.
	 */
	public static String S_SITESECTON = "s.siteSecton";
	public static String S_APPSECTION = "s.appSection";
	public static String S_CUSTOMERTYPE = "s.customerType";
	public static String S_INTERNALCAMPAIGN = "s.internalCampaign";
	public static String S_ACTIONADDWISHLIST = "s.actionAddWishlist";
	public static String S_ACTIONREMOVEWISHLIST = "s.actionRemoveWishlist";
	public static String PRODUCTS= "s.sharedproduct";
}
