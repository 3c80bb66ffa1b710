/*
 * Holds a list of new-products promotions, each bound from a new_products tag inside
 * new_products_list. It extends BaseSystemTimePojo.
 */
package com.belriro.mobileapp.pojo.ao.list;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.BaseSystemTimePojo;
import com.belriro.mobileapp.pojo.ao.NewProductsAO;

import java.util.List;

public class NewPromotionListAO extends BaseSystemTimePojo {
	
	private List<NewProductsAO> newPromotionList;

	/**
	 * The genericType string must match NewProductsAO's full name.
	 */
	@CLXmlMapping(tagPath="new_products_list/new_products", type = CLXmlMapping.TYPE_COLLECTION, genericType="com.belriro.mobileapp.pojo.ao.NewProductsAO")
	public List<NewProductsAO> getNewPromotionList() {
		return newPromotionList;
	}

	public void setNewPromotionList(List<NewProductsAO> newPromotionList) {
		this.newPromotionList = newPromotionList;
	}
}
