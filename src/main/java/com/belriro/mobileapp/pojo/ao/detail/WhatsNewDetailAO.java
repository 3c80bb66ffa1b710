/*
 * Holds one what's-new entry with the products shown under it, read from paths under
 * detail_what_new. It extends BaseSystemTimePojo.
 */
package com.belriro.mobileapp.pojo.ao.detail;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.BaseSystemTimePojo;
import com.belriro.mobileapp.pojo.ao.ProductAO;
import com.belriro.mobileapp.pojo.ao.WhatsNewAO;

import java.util.List;

public class WhatsNewDetailAO extends BaseSystemTimePojo {

	private WhatsNewAO whatsNewAO;
	
	private List<ProductAO> productList;

	@CLXmlMapping(tagPath="detail_what_new/what_new")
	public WhatsNewAO getWhatsNewAO() {
		return whatsNewAO;
	}

	public void setWhatsNewAO(WhatsNewAO whatsNewAO) {
		this.whatsNewAO = whatsNewAO;
	}

	/**
	 * One ProductAO is built for each product tag inside product_list; the genericType string has
	 * to stay in step with ProductAO's full name.
	 */
	@CLXmlMapping(tagPath="detail_what_new/product_list/product", type = CLXmlMapping.TYPE_COLLECTION, genericType="com.belriro.mobileapp.pojo.ao.ProductAO")
	public List<ProductAO> getProductList() {
		return productList;
	}

	public void setProductList(List<ProductAO> productList) {
		this.productList = productList;
	}
}
