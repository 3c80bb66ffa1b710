/*
 * Describes one e-coupon: an id, names and content in three languages, and a bar code with a bar
 * code path, each mapped to its XML tag. By extending DescriptionPojo it also carries the
 * description, show-expires and product fields. getECouponName and getContent choose the
 * current-language variant through getStringInLanguage.
 */
package com.belriro.mobileapp.pojo.ao;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.DescriptionPojo;

public class ECouponAO extends DescriptionPojo {

	private String ecouponId;

	private String enECouponName;

	private String tcECouponName;
	
	private String scECouponName;

	private String enContent;

	private String tcContent;

	private String scContent;

	/**
	 * barCode and barCodePath are kept as plain strings and are not tied to each other here.
	 */
	private String barCode;

	private String barCodePath;

	/**
	 * The id is kept as text from e_coupon_id.
	 */
	@CLXmlMapping(tagPath = "e_coupon_id")
	public String getEcouponId() {
		return ecouponId;
	}

	public void setEcouponId(String ecouponId) {
		this.ecouponId = ecouponId;
	}

	@CLXmlMapping(tagPath = "en_e_coupon_name")
	public String getEnECouponName() {
		return enECouponName;
	}

	public void setEnECouponName(String enECouponName) {
		this.enECouponName = enECouponName;
	}

	@CLXmlMapping(tagPath = "tc_e_coupon_name")
	public String getTcECouponName() {
		return tcECouponName;
	}

	public void setTcECouponName(String tcECouponName) {
		this.tcECouponName = tcECouponName;
	}

	@CLXmlMapping(tagPath = "sc_e_coupon_name")
	public String getScECouponName() {
		return scECouponName;
	}

	public void setScECouponName(String scECouponName) {
		this.scECouponName = scECouponName;
	}
	
	@CLXmlMapping(tagPath = "en_content")
	public String getEnContent() {
		return enContent;
	}

	public void setEnContent(String enContent) {
		this.enContent = enContent;
	}

	@CLXmlMapping(tagPath = "tc_content")
	public String getTcContent() {
		return tcContent;
	}

	public void setTcContent(String tcContent) {
		this.tcContent = tcContent;
	}

	@CLXmlMapping(tagPath = "sc_content")
	public String getScContent() {
		return scContent;
	}

	public void setScContent(String scContent) {
		this.scContent = scContent;
	}

	@CLXmlMapping(tagPath = "bar_code")
	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	@CLXmlMapping(tagPath = "bar_code_path")
	public String getBarCodePath() {
		return barCodePath;
	}

	public void setBarCodePath(String barCodePath) {
		this.barCodePath = barCodePath;
	}
	
	
	/**
	 * For example, with English set this returns enECouponName. With any language other than
	 * English or traditional Chinese it returns scECouponName, even if that is null.
	 */
	public String getECouponName(){
		return super.getStringInLanguage(getEnECouponName(), getTcECouponName(), getScECouponName());
	}

	public String getContent(){
		return super.getStringInLanguage(getEnContent(), getTcContent(), getScContent());
	}

	/**
	 * Lists only the coupon's own fields; inherited description, product and status values are not
	 * included.
	 */
	@Override
	public String toString() {
		return "ECouponAO [ecouponId=" + ecouponId + ", enECouponName="
				+ enECouponName + ", tcECouponName=" + tcECouponName
				+ ", scECouponName=" + scECouponName + ", enContent="
				+ enContent + ", tcContent=" + tcContent + ", scContent="
				+ scContent + ", barCode=" + barCode + ", barCodePath="
				+ barCodePath + "]";
	}
	
	
}
