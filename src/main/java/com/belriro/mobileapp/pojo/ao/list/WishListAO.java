/*
 * Holds a list of products, each bound from a product tag directly inside a top-level product_list
 * element. It extends BaseSystemTimePojo.
 */
package com.belriro.mobileapp.pojo.ao.list;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.BaseSystemTimePojo;
import com.belriro.mobileapp.pojo.ao.ProductAO;

import java.util.List;

public class WishListAO extends BaseSystemTimePojo {
	
	private List<ProductAO> productList;

	/**
	 * Unlike the detail classes, this path has no wrapping parent element before product_list.
	 */
	@CLXmlMapping(tagPath="product_list/product", type = CLXmlMapping.TYPE_COLLECTION, genericType="com.belriro.mobileapp.pojo.ao.ProductAO")
	public List<ProductAO> getProductList() {
		return productList;
	}

	public void setProductList(List<ProductAO> productList) {
		this.productList = productList;
	}
}
