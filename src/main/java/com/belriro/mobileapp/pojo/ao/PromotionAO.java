/*
 * Holds one promotion: an id and a promotion name in en, tc and sc variants, on top of what
 * DescriptionPojo holds. Getters carry CLXmlMapping tag paths and setters just store values.
 * getPromotionName passes the three names to the inherited getStringInLanguage and returns its
 * choice.
 */
package com.belriro.mobileapp.pojo.ao;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.DescriptionPojo;

public class PromotionAO extends DescriptionPojo {

	private String promotionId;
	private String enPromotionName;
	private String tcPromotionName;
	private String scPromotionName;

	@CLXmlMapping(tagPath = "promotion_id")
	public String getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(String promotionId) {
		this.promotionId = promotionId;
	}

	@CLXmlMapping(tagPath = "en_promotion_name")
	public String getEnPromotionName() {
		return enPromotionName;
	}

	public void setEnPromotionName(String enPromotionName) {
		this.enPromotionName = enPromotionName;
	}

	@CLXmlMapping(tagPath = "tc_promotion_name")
	public String getTcPromotionName() {
		return tcPromotionName;
	}

	public void setTcPromotionName(String tcPromotionName) {
		this.tcPromotionName = tcPromotionName;
	}

	@CLXmlMapping(tagPath = "sc_promotion_name")
	public String getScPromotionName() {
		return scPromotionName;
	}

	public void setScPromotionName(String scPromotionName) {
		this.scPromotionName = scPromotionName;
	}

	/**
	 * Recomputed on every call from the stored variants with nothing cached, so setter changes
	 * show up immediately.
	 */
	public String getPromotionName() {
		return super.getStringInLanguage(getEnPromotionName(), getTcPromotionName(), getScPromotionName());
	}

	/**
	 * The inherited toString text comes first, followed by the four fields declared here.
	 */
	@Override
	public String toString() {
		return super.toString() + "PromotionAO [promotionId=" + promotionId + ", enPromotionName=" + enPromotionName
				+ ", tcPromotionName=" + tcPromotionName + ", scPromotionName=" + scPromotionName + "]";
	}

}
