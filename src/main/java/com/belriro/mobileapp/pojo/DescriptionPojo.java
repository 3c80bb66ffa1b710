/*
 * Adds description text in English, traditional and simplified Chinese plus a show-expires value
 * to the shared product fields, each mapped to its own XML tag. getDescription returns the variant
 * for the current language.
 */
package com.belriro.mobileapp.pojo;

import com.gt.cl.xml.CLXmlMapping;

public class DescriptionPojo extends PublicPojo {
	
	private String enDescription;
	private String tcDescription;
	private String scDescription;

	/**
	 * Kept as the raw tag text; nothing here parses it.
	 */
	private String showExpires;

	@CLXmlMapping(tagPath = "en_description")
	public String getEnDescription() {
		return enDescription;
	}

	public void setEnDescription(String enDescription) {
		this.enDescription = enDescription;
	}

	@CLXmlMapping(tagPath = "tc_description")
	public String getTcDescription() {
		return tcDescription;
	}

	public void setTcDescription(String tcDescription) {
		this.tcDescription = tcDescription;
	}

	@CLXmlMapping(tagPath = "sc_description")
	public String getScDescription() {
		return scDescription;
	}

	public void setScDescription(String scDescription) {
		this.scDescription = scDescription;
	}
	
	
	/**
	 * Returns the simplified Chinese text for any language other than English or traditional
	 * Chinese, even when that field is null.
	 */
	public String getDescription(){
		return super.getStringInLanguage(getEnDescription(), getTcDescription(), getScDescription());
	}

	@CLXmlMapping(tagPath = "show_expires")
	public String getShowExpires() {
		return showExpires;
	}

	public void setShowExpires(String showExpires) {
		this.showExpires = showExpires;
	}

	@Override
	public String toString() {
		return "DescriptionPojo [enDescription=" + enDescription
				+ ", tcDescription=" + tcDescription + ", scDescription="
				+ scDescription + ", showExpires=" + showExpires + "]";
	}
	
	
	
}
