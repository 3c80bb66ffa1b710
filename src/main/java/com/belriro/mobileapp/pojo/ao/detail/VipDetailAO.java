/*
 * Holds one VIP entry and its product list, both read from paths under detail_VIP. The fields are
 * null until set.
 */
package com.belriro.mobileapp.pojo.ao.detail;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.BaseSystemTimePojo;
import com.belriro.mobileapp.pojo.ao.ProductAO;
import com.belriro.mobileapp.pojo.ao.VipAO;

import java.util.List;

public class VipDetailAO extends BaseSystemTimePojo {

	private VipAO vipAO;

	private List<ProductAO> productList;

	/**
	 * The tag path is spelled with upper-case VIP, and XML tag names are case-sensitive, so this
	 * spelling must match the element names exactly.
	 */
	@CLXmlMapping(tagPath="detail_VIP/VIP")
	public VipAO getVipAO() {
		return vipAO;
	}

	public void setVipAO(VipAO vipAO) {
		this.vipAO = vipAO;
	}

	/**
	 * genericType is a plain class-name string, so the compiler does not check it against
	 * ProductAO.
	 */
	@CLXmlMapping(tagPath="detail_VIP/product_list/product", type = CLXmlMapping.TYPE_COLLECTION, genericType="com.belriro.mobileapp.pojo.ao.ProductAO")
	public List<ProductAO> getProductList() {
		return productList;
	}

	public void setProductList(List<ProductAO> productList) {
		this.productList = productList;
	}
}
