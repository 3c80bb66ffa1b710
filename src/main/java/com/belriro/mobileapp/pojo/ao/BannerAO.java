/*
 * Holds one banner as mapped from XML: an id, start and end dates, a type, a discount, a relation
 * link, and a banner name, title, subtitle, banner image and view image in English, traditional
 * and simplified Chinese. It extends the base response directly, not PublicPojo, so it declares
 * its own copies of the date, type, image, subtitle and discount fields with the same tags. The
 * five language getters at the end pass each trio to getStringInLanguage to pick the text for the
 * shared current language.
 */
package com.belriro.mobileapp.pojo.ao;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.BasePojo;

import java.util.Date;

public class BannerAO extends BasePojo {

	/**
	 * Mapped from banner_id as text; no numeric parsing happens here.
	 */
	private String bannerId;

	private Date startDate;

	private Date endDate;

	/**
	 * Each name, title and subtitle trio is resolved by a getter below. These fields use a
	 * language prefix, unlike the suffix on the image fields.
	 */
	private String enBannerName;

	private String tcBannerName;

	private String scBannerName;

	private String type;

	private String bannerImageEn;

	private String bannerImageTc;

	private String bannerImageSc;

	private String enTitle;

	private String tcTitle;

	private String scTitle;

	private String enSubTitle;

	private String tcSubTitle;

	private String scSubTitle;

	private String discount;

	/**
	 * Stored as given from relation_link; nothing here checks or resolves it.
	 */
	private String relationLink;
	
	/**
	 * View images map to separate tags from banner images, so the two can differ per language.
	 */
	private String viewImageEn;
	private String viewImageTc;
	private String viewImageSc; 
	
	@CLXmlMapping(tagPath = "banner_id")
	public String getBannerId() {
		return bannerId;
	}
	public void setBannerId(String bannerId) {
		this.bannerId = bannerId;
	}
	
	@CLXmlMapping(tagPath = "en_banner_name")
	public String getEnBannerName() {
		return enBannerName;
	}
	public void setEnBannerName(String enBannerName) {
		this.enBannerName = enBannerName;
	}
	
	@CLXmlMapping(tagPath = "tc_banner_name")
	public String getTcBannerName() {
		return tcBannerName;
	}
	public void setTcBannerName(String tcBannerName) {
		this.tcBannerName = tcBannerName;
	}
	
	@CLXmlMapping(tagPath = "sc_banner_name")
	public String getScBannerName() {
		return scBannerName;
	}
	
	public void setScBannerName(String scBannerName) {
		this.scBannerName = scBannerName;
	}
	/**
	 * Dates use the same tags and yyyy-MM-dd pattern as PublicPojo, so the same start_date text is
	 * read the same way in both classes.
	 */
	@CLXmlMapping(tagPath = "start_date", dateFormat="yyyy-MM-dd")
	public Date getStartDate() {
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
	/**
	 * Type is free text; no allowed values are enforced here.
	 */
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


	@CLXmlMapping(tagPath = "en_title")
	public String getEnTitle() {
		return enTitle;
	}
	public void setEnTitle(String enTitle) {
		this.enTitle = enTitle;
	}
	@CLXmlMapping(tagPath = "tc_title")
	public String getTcTitle() {
		return tcTitle;
	}
	public void setTcTitle(String tcTitle) {
		this.tcTitle = tcTitle;
	}
	@CLXmlMapping(tagPath = "sc_title")
	public String getScTitle() {
		return scTitle;
	}
	public void setScTitle(String scTitle) {
		this.scTitle = scTitle;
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

	@CLXmlMapping(tagPath = "relation_link")
	public String getRelationLink() {
		return relationLink;
	}
	public void setRelationLink(String relationLink) {
		this.relationLink = relationLink;
	}
	
	/**
	 * Falls to the simplified Chinese name for any language other than English or traditional
	 * Chinese. A null variant is returned as is, with no fallback to another language.
	 */
	public String getBannerName(){
		return super.getStringInLanguage(getEnBannerName(), getTcBannerName(), getScBannerName());
	}
	
	public String getTitle(){
		return super.getStringInLanguage(getEnTitle(), getTcTitle(), getScTitle());
	}
	
	public String getSubTitle(){
		return super.getStringInLanguage(getEnSubTitle(), getTcSubTitle(), getScSubTitle());
	}
	
	/**
	 * Passes the En, Tc, Sc suffixed fields in the en, tc, sc argument order getStringInLanguage
	 * expects. Swapping them would show the wrong language's image.
	 */
	public String getBannerImage(){
		return super.getStringInLanguage(getBannerImageEn(), getBannerImageTc(), getBannerImageSc());
	}
	
	public String getViewImage(){
		return super.getStringInLanguage(getViewImageEn(), getViewImageTc(), getViewImageSc());
	}
	
	/**
	 * Lists the raw fields only. The base status and message are left out and the language getters
	 * are not called, so the output does not depend on the current language.
	 */
	@Override
	public String toString() {
		return "BannerAO [bannerId=" + bannerId + ", enBannerName="
				+ enBannerName + ", tcBannerName=" + tcBannerName
				+ ", scBannerName=" + scBannerName + ", startDate=" + startDate
				+ ", endDate=" + endDate + ", type=" + type
				+ ", bannerImageEn=" + bannerImageEn + ", bannerImageTc="
				+ bannerImageTc + ", bannerImageSc=" + bannerImageSc
				+ ", enTitle=" + enTitle + ", tcTitle=" + tcTitle
				+ ", scTitle=" + scTitle + ", enSubTitle=" + enSubTitle
				+ ", tcSubTitle=" + tcSubTitle + ", scSubTitle=" + scSubTitle
				+ ", discount=" + discount + ", relationLink=" + relationLink
				+ ", viewImageEn=" + viewImageEn + ", viewImageTc="
				+ viewImageTc + ", viewImageSc=" + viewImageSc + "]";
	}

}
