/*
 * Holds one e-coupon and the products listed with it, both read from under the detail_e_coupon
 * element through CLXmlMapping tag paths. Each field stays null until its setter runs.
 */
package com.belriro.mobileapp.pojo.ao.detail;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.BaseSystemTimePojo;
import com.belriro.mobileapp.pojo.ao.ECouponAO;
import com.belriro.mobileapp.pojo.ao.ProductAO;

import java.util.List;

public class ECouponDetailAO extends BaseSystemTimePojo {

	private ECouponAO couponAO;
	
	private List<ProductAO> productList;

	@CLXmlMapping(tagPath="detail_e_coupon/e_coupon")
	public ECouponAO getCouponAO() {
		return couponAO;
	}

	public void setCouponAO(ECouponAO couponAO) {
		this.couponAO = couponAO;
	}

	/**
	 * genericType names the element class as a plain string, so the compiler will not catch a
	 * rename or move of ProductAO; this text must then be changed by hand.
	 */
	@CLXmlMapping(tagPath="detail_e_coupon/product_list/product", type = CLXmlMapping.TYPE_COLLECTION, genericType="com.belriro.mobileapp.pojo.ao.ProductAO")
	public List<ProductAO> getProductList() {
		return productList;
	}

	public void setProductList(List<ProductAO> productList) {
		this.productList = productList;
	}
}
