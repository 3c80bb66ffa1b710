/*
 * Holds a list of promotions, each bound from a promotion tag inside promotion_list. It extends
 * BaseSystemTimePojo.
 */
package com.belriro.mobileapp.pojo.ao.list;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.BaseSystemTimePojo;
import com.belriro.mobileapp.pojo.ao.PromotionAO;

import java.util.List;

public class PromotionListAO extends BaseSystemTimePojo {
	
	private List<PromotionAO> promotionList;

	/**
	 * Because genericType is a plain string, renaming PromotionAO needs a manual edit here.
	 */
	@CLXmlMapping(tagPath="promotion_list/promotion", type = CLXmlMapping.TYPE_COLLECTION, genericType="com.belriro.mobileapp.pojo.ao.PromotionAO")
	public List<PromotionAO> getPromotionList() {
		return promotionList;
	}

	public void setPromotionList(List<PromotionAO> promotionList) {
		this.promotionList = promotionList;
	}
}
