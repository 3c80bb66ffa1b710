/*
 * Holds one product offer: an id, plus name, brand, subtitle, tips and purchase condition, each in
 * en, tc and sc variants. It also holds prices, a discount, a thumbnail, a start date, an end date
 * and a show-expiry value. Each getter carries a CLXmlMapping tag path, and the two Date getters
 * also carry a yyyy-MM-dd dateFormat, while every other property, prices included, is stored as
 * text. Setters only store values. The five language accessors near the end each pass one triple
 * to the inherited getStringInLanguage, and toString is built from fields declared here alone.
 */
package com.belriro.mobileapp.pojo.ao;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.BasePojo;

import java.util.Date;

public class ProductAO extends BasePojo {
	private String enTips;
	private String tcTips;
	private String scTips;
	
	private String productId;
	private String enProductName;
	private String tcProductName;
	private String scProductName;
	private String enBrandName;
	private String tcBrandName;
	private String scBrandName;
	private String enSubTitle;
	private String tcSubTitle;
	private String scSubTitle;
	/**
	 * The discount and both prices are plain strings with no numeric check, and this class does no
	 * arithmetic on them, so the discount price is never derived here from the original price and
	 * the discount.
	 */
	private String discount;
	private String originalPrice;
	private String discountPrice;
	/**
	 * The start and end dates are the only non-String fields, and only their getters add a date
	 * pattern to the mapping.
	 */
	private Date startDate;
	private Date endDate;
	private String productThumbnail;
	private String enPurchaseCondition;
	private String tcPurchaseCondition;
	private String scPurchaseCondition;
	/**
	 * Kept as text, unlike startDate and endDate, and its mapping carries no date pattern.
	 */
	private String productShowExpires;
	
	@CLXmlMapping(tagPath = "en_tips")
	public String getEnTips() {
		return enTips;
	}

	public void setEnTips(String enTips) {
		this.enTips = enTips;
	}

	@CLXmlMapping(tagPath = "tc_tips")
	public String getTcTips() {
		return tcTips;
	}

	public void setTcTips(String tcTips) {
		this.tcTips = tcTips;
	}

	@CLXmlMapping(tagPath = "sc_tips")
	public String getScTips() {
		return scTips;
	}

	public void setScTips(String scTips) {
		this.scTips = scTips;
	}

	@CLXmlMapping(tagPath = "product_id")
	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	@CLXmlMapping(tagPath = "en_product_name")
	public String getEnProductName() {
		return enProductName;
	}

	public void setEnProductName(String enProductName) {
		this.enProductName = enProductName;
	}

	@CLXmlMapping(tagPath = "tc_product_name")
	public String getTcProductName() {
		return tcProductName;
	}

	public void setTcProductName(String tcProductName) {
		this.tcProductName = tcProductName;
	}

	@CLXmlMapping(tagPath = "sc_product_name")
	public String getScProductName() {
		return scProductName;
	}

	public void setScProductName(String scProductName) {
		this.scProductName = scProductName;
	}

	@CLXmlMapping(tagPath = "en_brand_name")
	public String getEnBrandName() {
		return enBrandName;
	}

	public void setEnBrandName(String enBrandName) {
		this.enBrandName = enBrandName;
	}

	@CLXmlMapping(tagPath = "tc_brand_name")
	public String getTcBrandName() {
		return tcBrandName;
	}

	public void setTcBrandName(String tcBrandName) {
		this.tcBrandName = tcBrandName;
	}

	@CLXmlMapping(tagPath = "sc_brand_name")
	public String getScBrandName() {
		return scBrandName;
	}

	public void setScBrandName(String scBrandName) {
		this.scBrandName = scBrandName;
	}
	
	@CLXmlMapping(tagPath = "en_sub_title")
	public String getEnSubTitle() {
		return enSubTitle;
	}

	public void setEnSubTitle(String enSubTitle) {
		this.enSubTitle = enSubTitle;
	}

	@CLXmlMapping(tagPath = "tc_sub_title")
	public String getTcSubTitle() {
		return tcSubTitle;
	}

	public void setTcSubTitle(String tcSubTitle) {
		this.tcSubTitle = tcSubTitle;
	}

	@CLXmlMapping(tagPath = "sc_sub_title")
	public String getScSubTitle() {
		return scSubTitle;
	}

	public void setScSubTitle(String scSubTitle) {
		this.scSubTitle = scSubTitle;
	}

	@CLXmlMapping(tagPath = "discount")
	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	@CLXmlMapping(tagPath = "original_price")
	public String getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}

	@CLXmlMapping(tagPath = "discount_price")
	public String getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(String discountPrice) {
		this.discountPrice = discountPrice;
	}

	@CLXmlMapping(tagPath = "product_thumbnail")
	public String getProductThumbnail() {
		return productThumbnail;
	}

	public void setProductThumbnail(String productThumbnail) {
		this.productThumbnail = productThumbnail;
	}

	@CLXmlMapping(tagPath = "en_purchase_condition")
	public String getEnPurchaseCondition() {
		return enPurchaseCondition;
	}

	public void setEnPurchaseCondition(String enPurchaseCondition) {
		this.enPurchaseCondition = enPurchaseCondition;
	}

	@CLXmlMapping(tagPath = "tc_purchase_condition")
	public String getTcPurchaseCondition() {
		return tcPurchaseCondition;
	}

	public void setTcPurchaseCondition(String tcPurchaseCondition) {
		this.tcPurchaseCondition = tcPurchaseCondition;
	}

	@CLXmlMapping(tagPath = "sc_purchase_condition")
	public String getScPurchaseCondition() {
		return scPurchaseCondition;
	}

	public void setScPurchaseCondition(String scPurchaseCondition) {
		this.scPurchaseCondition = scPurchaseCondition;
	}
	
	/**
	 * The dateFormat attribute pairs this tag with the pattern yyyy-MM-dd: a four-digit year, a
	 * two-digit month and a two-digit day separated by hyphens, with no time-of-day field.
	 */
	@CLXmlMapping(tagPath = "start_date", dateFormat = "yyyy-MM-dd")
	public Date getStartDate() {
		return startDate;
	}

	/**
	 * Stores the Date reference as given, and the getter returns that same reference, so a caller
	 * that mutates the returned Date changes this object's value.
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	/**
	 * Uses the same yyyy-MM-dd pattern as startDate, so both ends of the range share one format;
	 * change them together.
	 */
	@CLXmlMapping(tagPath = "end_date", dateFormat = "yyyy-MM-dd")
	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	
	@CLXmlMapping(tagPath = "product_show_expires")
	public String getProductShowExpires() {
		return productShowExpires;
	}

	public void setProductShowExpires(String productShowExpires) {
		this.productShowExpires = productShowExpires;
	}

	/**
	 * Each of the five accessors below passes its triple in en, tc, sc order to the inherited
	 * getStringInLanguage. None of them caches the result, so a setter call is reflected on the
	 * next call.
	 */
	public String getTips(){
		return super.getStringInLanguage(getEnTips(), getTcTips(), getScTips());
	}
	
	public String getProductName(){
		return super.getStringInLanguage(getEnProductName(), getTcProductName(), getScProductName());
	}
	
	public String getBrandName(){
		return super.getStringInLanguage(getEnBrandName(), getTcBrandName(), getScBrandName());
	}
	
	public String getSubTitle(){
		return super.getStringInLanguage(getEnSubTitle(), getTcSubTitle(), getScSubTitle());
	}

	/**
	 * Same pattern for the purchase-condition triple, which is the last language group in the
	 * class.
	 */
	public String getPurchaseCondition() {
		return super.getStringInLanguage(getEnPurchaseCondition(), getTcPurchaseCondition(), getScPurchaseCondition());
	}
	
	/**
	 * Unlike the sibling classes that prefix super.toString(), this one prints only fields
	 * declared here, ending with the purchase-condition variants.
	 */
	@Override
	public String toString() {
		return "ProductAO [enTips=" + enTips + ", tcTips=" + tcTips + ", scTips=" + scTips + ", productId=" + productId
				+ ", enProductName=" + enProductName + ", tcProductName=" + tcProductName + ", scProductName="
				+ scProductName + ", enBrandName=" + enBrandName + ", tcBrandName=" + tcBrandName + ", scBrandName="
				+ scBrandName + ", enSubTitle=" + enSubTitle + ", tcSubTitle=" + tcSubTitle + ", scSubTitle="
				+ scSubTitle + ", discount=" + discount + ", originalPrice=" + originalPrice + ", discountPrice="
				+ discountPrice + ", startDate=" + startDate + ", endDate=" + endDate + ", productThumbnail="
				+ productThumbnail + ", enPurchaseCondition=" + enPurchaseCondition + ", tcPurchaseCondition="
				+ tcPurchaseCondition + ", scPurchaseCondition=" + scPurchaseCondition + "]";
	}
}
