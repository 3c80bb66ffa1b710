/*
 * Holds one promotion and its product list, bound through CLXmlMapping to paths under
 * detail_promotion. It extends BaseSystemTimePojo, and toString joins the inherited text with
 * these two fields.
 */
package com.belriro.mobileapp.pojo.ao.detail;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.BaseSystemTimePojo;
import com.belriro.mobileapp.pojo.ao.ProductAO;
import com.belriro.mobileapp.pojo.ao.PromotionAO;

import java.util.List;

public class PromotionDetailAO extends BaseSystemTimePojo {

	private PromotionAO promotionAO;
	
	private List<ProductAO> productList;

	@CLXmlMapping(tagPath="detail_promotion/promotion")
	public PromotionAO getPromotionAO() {
		return promotionAO;
	}

	public void setPromotionAO(PromotionAO promotionAO) {
		this.promotionAO = promotionAO;
	}

	/**
	 * The collection mapping builds one ProductAO per product tag; genericType is a string, so
	 * renaming ProductAO needs a manual edit here.
	 */
	@CLXmlMapping(tagPath="detail_promotion/product_list/product", type = CLXmlMapping.TYPE_COLLECTION, genericType="com.belriro.mobileapp.pojo.ao.ProductAO")
	public List<ProductAO> getProductList() {
		return productList;
	}

	public void setProductList(List<ProductAO> productList) {
		this.productList = productList;
	}

	@Override
	public String toString() {
		// The base class text comes first, with no separator, followed by the bracketed field
		// list.
		return super.toString() + "PromotionDetailAO [promotionAO=" + promotionAO
				+ ", productList=" + productList + "]";
	}
	
}
