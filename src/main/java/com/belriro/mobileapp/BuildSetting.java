/*
 * Holds the server base address and a separate full VIP_CAR address.
 */
package com.belriro.mobileapp;

public class BuildSetting {
	public static String BASIC_URL = "https://web1.cms.example/cms/api/";
	public static String VIP_CAR_URL = "https://web1.cms.example/web/ipadAppApis/check_retail_bonus.jsp";
}
