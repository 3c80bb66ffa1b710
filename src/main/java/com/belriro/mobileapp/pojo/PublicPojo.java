/*
 * Carries the fields shared by promotional items: start and end dates, a type, a discount, and a
 * banner image, view image, product name, brand name and subtitle in three languages. Each getter
 * names the XML tag it maps to, and dates use the yyyy-MM-dd pattern. The per-language getters at
 * the end pass each trio through getStringInLanguage, so callers read one value that follows the
 * shared current-language setting.
 */
package com.belriro.mobileapp.pojo;

import com.gt.cl.xml.CLXmlMapping;

import java.util.Date;

public class PublicPojo extends BasePojo{
	
	/**
	 * The getters' yyyy-MM-dd pattern carries no time of day.
	 */
	private Date  startDate;
	private Date  endDate;
	
	/**
	 * Free text from the type tag; no values are checked here.
	 */
	private String type;
	
	/**
	 * Banner and view image trios each hold one value per language. Their En, Tc, Sc suffix order
	 * matches the argument order getStringInLanguage expects.
	 */
	private String bannerImageEn;
	private String bannerImageTc;
	private String bannerImageSc; 
	
	private String viewImageEn;
	private String viewImageTc;
	private String viewImageSc; 
	
	/**
	 * Product, brand and subtitle names use a language prefix, and each trio feeds one
	 * language-aware getter below.
	 */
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
	 * Held as a string, so no arithmetic or format check happens on it here.
	 */
	private String discount;

	/**
	 * Both date getters use the same pattern; changing one without the other makes start and end
	 * parse differently.
	 */
	@CLXmlMapping(tagPath = "start_date", dateFormat="yyyy-MM-dd")
	public Date  getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	@CLXmlMapping(tagPath = "end_date", dateFormat="yyyy-MM-dd")
	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	@CLXmlMapping(tagPath = "type")
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@CLXmlMapping(tagPath = "banner_image_en")
	public String getBannerImageEn() {
		return bannerImageEn;
	}

	public void setBannerImageEn(String bannerImageEn) {
		this.bannerImageEn = bannerImageEn;
	}

	@CLXmlMapping(tagPath = "banner_image_tc")
	public String getBannerImageTc() {
		return bannerImageTc;
	}

	public void setBannerImageTc(String bannerImageTc) {
		this.bannerImageTc = bannerImageTc;
	}

	@CLXmlMapping(tagPath = "banner_image_sc")
	public String getBannerImageSc() {
		return bannerImageSc;
	}

	public void setBannerImageSc(String bannerImageSc) {
		this.bannerImageSc = bannerImageSc;
	}

	@CLXmlMapping(tagPath = "view_image_en")
	public String getViewImageEn() {
		return viewImageEn;
	}

	public void setViewImageEn(String viewImageEn) {
		this.viewImageEn = viewImageEn;
	}

	@CLXmlMapping(tagPath = "view_image_tc")
	public String getViewImageTc() {
		return viewImageTc;
	}

	public void setViewImageTc(String viewImageTc) {
		this.viewImageTc = viewImageTc;
	}

	@CLXmlMapping(tagPath = "view_image_sc")
	public String getViewImageSc() {
		return viewImageSc;
	}

	public void setViewImageSc(String viewImageSc) {
		this.viewImageSc = viewImageSc;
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

	/**
	 * With English set this returns the English name, with traditional Chinese the tc name, and
	 * otherwise the sc name. An unset variant gives null rather than falling back to another
	 * language.
	 */
	public String getProductName() {
		return super.getStringInLanguage(getEnProductName(), getTcProductName(), getScProductName());
	}
	
	public String getBrandName() {
		return super.getStringInLanguage(getEnBrandName(), getTcBrandName(), getScBrandName());
	}
	
	public String getSubTitle() {
		return super.getStringInLanguage(getEnSubTitle(), getTcSubTitle(), getScSubTitle());
	}
	
	/**
	 * The image fields use a language suffix rather than a prefix, but still pass en, tc, sc in
	 * the same order as the text getters.
	 */
	public String getBannerImage() {
		return super.getStringInLanguage(getBannerImageEn(), getBannerImageTc(), getBannerImageSc());
	}
	
	public String getViewImage() {
		return super.getStringInLanguage(getViewImageEn(), getViewImageTc(), getViewImageSc());
	}
}
