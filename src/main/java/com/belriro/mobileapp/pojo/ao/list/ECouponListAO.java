/*
 * Holds a list of e-coupons, each bound from an e_coupon tag inside e_coupon_list. It extends
 * BaseSystemTimePojo.
 */
package com.belriro.mobileapp.pojo.ao.list;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.BaseSystemTimePojo;
import com.belriro.mobileapp.pojo.ao.ECouponAO;

import java.util.List;

public class ECouponListAO extends BaseSystemTimePojo {
	
	/**
	 * Here the mapping annotation sits on the field and not on the getter.
	 */
	@CLXmlMapping(tagPath="e_coupon_list/e_coupon", type = CLXmlMapping.TYPE_COLLECTION, genericType="com.belriro.mobileapp.pojo.ao.ECouponAO")
	private List<ECouponAO> couponList;

	public List<ECouponAO> getCouponList() {
		return couponList;
	}

	public void setCouponList(List<ECouponAO> couponList) {
		this.couponList = couponList;
	}
}
