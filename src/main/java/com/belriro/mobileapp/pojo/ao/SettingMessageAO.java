/*
 * Holds a settings message text in en, tc and sc variants, each mapped from a tag nested under
 * message. getDescription returns one variant through the inherited getStringInLanguage.
 */
package com.belriro.mobileapp.pojo.ao;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.BasePojo;

public class SettingMessageAO extends BasePojo {
	
	private String enDescription;
	private String tcDescription;
	private String scDescription;
	
	/**
	 * The slash-separated path places en_description beneath a message element. That is one level
	 * deeper than the single-segment tag paths elsewhere, and the other two getters follow the
	 * same form.
	 */
	@CLXmlMapping(tagPath = "message/en_description")
	public String getEnDescription() {
		return enDescription;
	}

	public void setEnDescription(String enDescription) {
		this.enDescription = enDescription;
	}

	@CLXmlMapping(tagPath = "message/tc_description")
	public String getTcDescription() {
		return tcDescription;
	}

	public void setTcDescription(String tcDescription) {
		this.tcDescription = tcDescription;
	}

	@CLXmlMapping(tagPath = "message/sc_description")
	public String getScDescription() {
		return scDescription;
	}

	public void setScDescription(String scDescription) {
		this.scDescription = scDescription;
	}

	public String getDescription(){
		return super.getStringInLanguage(getEnDescription(), getTcDescription(), getScDescription());
	}

	@Override
	public String toString() {
		return "SettingMessageAO [enDescription=" + enDescription + ", tcDescription=" + tcDescription
				+ ", scDescription=" + scDescription + "]";
	}
}
