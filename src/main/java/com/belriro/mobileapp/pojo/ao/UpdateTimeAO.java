/*
 * Holds five update timestamps, one each for promotion, new products, e-coupon, VIP and what's
 * new, each getter paired with a CLXmlMapping tag path. Each setter only stores its argument. No
 * accessor compares or combines the timestamps.
 */
package com.belriro.mobileapp.pojo.ao;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.BasePojo;

import java.sql.Date;

public class UpdateTimeAO extends BasePojo {

	/**
	 * These are java.sql.Date values, unlike the java.util.Date in ProductAO, and none of their
	 * mappings gives a dateFormat.
	 */
	private Date promotionUpdateTime;
	private Date newProductsUpdateTime;
	private Date eCouponUpdateTime;
	private Date vipUpdateTime;
	private Date whatsNewUpdateTime;

	@CLXmlMapping(tagPath = "promotion_updateTime")
	public Date getPromotionUpdateTime() {
		return promotionUpdateTime;
	}

	public void setPromotionUpdateTime(Date promotionUpdateTime) {
		this.promotionUpdateTime = promotionUpdateTime;
	}

	@CLXmlMapping(tagPath = "newProducts_updateTime")
	public Date getNewProductsUpdateTime() {
		return newProductsUpdateTime;
	}

	public void setNewProductsUpdateTime(Date newProductsUpdateTime) {
		this.newProductsUpdateTime = newProductsUpdateTime;
	}

	/**
	 * The tag contains a hyphen, which cannot appear in a Java identifier, so this mapping string
	 * is the only link between the property and its tag.
	 */
	@CLXmlMapping(tagPath = "e-coupon_updateTime")
	public Date geteCouponUpdateTime() {
		return eCouponUpdateTime;
	}

	public void seteCouponUpdateTime(Date eCouponUpdateTime) {
		this.eCouponUpdateTime = eCouponUpdateTime;
	}

	@CLXmlMapping(tagPath = "whatsNew_updateTime")
	public Date getWhatsNewUpdateTime() {
		return whatsNewUpdateTime;
	}

	public void setWhatsNewUpdateTime(Date whatsNewUpdateTime) {
		this.whatsNewUpdateTime = whatsNewUpdateTime;
	}

	@CLXmlMapping(tagPath = "VIP_updateTime")
	public Date getVipUpdateTime() {
		return vipUpdateTime;
	}

	public void setVipUpdateTime(Date vipUpdateTime) {
		this.vipUpdateTime = vipUpdateTime;
	}
}
