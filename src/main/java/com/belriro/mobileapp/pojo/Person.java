/*
 * Holds only string constants: a table name and key strings for stored wishlist entries. These
 * cover ids, prices, dates, a thumbnail, and per-language brand, subtitle, tips, purchase
 * condition and product names.
 */
package com.belriro.mobileapp.pojo;

public class Person {
	public static final String TABLE_NAME = "MY_WISHLIST";
	
	/**
	 * Each value matches its constant's camel-case field name. Changing a value changes the key
	 * used for stored rows, so data saved under the old key no longer matches.
	 */
	public static final String KEY_PRODUCTID = "productId";
	public static final String KEY_DISCOUNT = "discount";
	public static final String KEY_ENDDATE = "endDate";
	public static final String KEY_STARTDATE = "startDate";
	public static final String KEY_ORIGINALPRICE = "originalPrice";
	public static final String KEY_DISCOUNTPRICE = "discountPrice";
	public static final String KEY_ENBRANDNAME = "enBrandName";
	public static final String KEY_ENSUBTITLE = "enSubTitle";
	public static final String KEY_ENTIPS = "enTips";
	public static final String KEY_ENPURCHASECONDITION = "enPurchaseCondition";
	public static final String KEY_ENPRODUCTNAME = "enProductName";
	public static final String KEY_PRODUCTTHUMBNAIL = "productThumbnail";
	public static final String KEY_SCBRANDNAME = "scBrandName";
	public static final String KEY_SCSUBTITLE = "scSubTitle";
	public static final String KEY_SCTIPS = "scTips";
	public static final String KEY_SCPURCHASECONDITION = "scPurchaseCondition";
	public static final String KEY_SCPRODUCTNAME = "scProductName";
	public static final String KEY_TCBRANDNAME = "tcBrandName";
	public static final String KEY_TCSUBTITLE = "tcSubTitle";
	public static final String KEY_TCTIPS = "tcTips";
	public static final String KEY_TCPURCHASECONDITION = "tcPurchaseCondition";
	public static final String KEY_TCPRODUCTNAME = "tcProductName";
}
