/*
 * Pairs one new-products promotion with its product list, both bound to paths under
 * detail_new_products. It inherits from BaseSystemTimePojo, and its toString adds these fields to
 * the base class output.
 */
package com.belriro.mobileapp.pojo.ao.detail;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.BaseSystemTimePojo;
import com.belriro.mobileapp.pojo.ao.NewProductsAO;
import com.belriro.mobileapp.pojo.ao.ProductAO;

import java.util.List;

public class NewProductsPromotionDetailAO extends BaseSystemTimePojo {

	private NewProductsAO newPromotionAO;
	
	private List<ProductAO> productList;

	@CLXmlMapping(tagPath="detail_new_products/new_products")
	public NewProductsAO getNewPromotionAO() {
		return newPromotionAO;
	}

	public void setNewPromotionAO(NewProductsAO newPromotionAO) {
		this.newPromotionAO = newPromotionAO;
	}

	/**
	 * Each product element under product_list becomes one ProductAO in this list; the class named
	 * in the genericType string must match ProductAO's full name.
	 */
	@CLXmlMapping(tagPath="detail_new_products/product_list/product", type = CLXmlMapping.TYPE_COLLECTION, genericType="com.belriro.mobileapp.pojo.ao.ProductAO")
	public List<ProductAO> getProductList() {
		return productList;
	}

	public void setProductList(List<ProductAO> productList) {
		this.productList = productList;
	}

	@Override
	public String toString() {
		// Starts with the base class's toString and then appends both fields; productList prints
		// through List.toString, so each ProductAO's own toString sets how much detail shows.
		return super.toString() + "NewProductsPromotionDetailAO [newPromotionAO=" + newPromotionAO
				+ ", productList=" + productList + "]";
	}

}
