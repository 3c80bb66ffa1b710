/*
 * Holds one what's-new entry: an id and a name in en, tc and sc variants on top of
 * DescriptionPojo, with a CLXmlMapping tag path on each getter. getWhatNewName passes the three
 * names to the inherited getStringInLanguage and returns its choice.
 */
package com.belriro.mobileapp.pojo.ao;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.DescriptionPojo;

public class WhatsNewAO extends DescriptionPojo {

	private String whatNewId;
	private String enWhatNewName;
	private String tcWhatNewName;
	private String scWhatNewName;

	@CLXmlMapping(tagPath = "what_new_id")
	public String getWhatNewId() {
		return whatNewId;
	}

	public void setWhatNewId(String whatNewId) {
		this.whatNewId = whatNewId;
	}

	@CLXmlMapping(tagPath = "en_what_new_name")
	public String getEnWhatNewName() {
		return enWhatNewName;
	}

	public void setEnWhatNewName(String enWhatNewName) {
		this.enWhatNewName = enWhatNewName;
	}

	@CLXmlMapping(tagPath = "tc_what_new_name")
	public String getTcWhatNewName() {
		return tcWhatNewName;
	}

	public void setTcWhatNewName(String tcWhatNewName) {
		this.tcWhatNewName = tcWhatNewName;
	}

	@CLXmlMapping(tagPath = "sc_what_new_name")
	public String getScWhatNewName() {
		return scWhatNewName;
	}

	public void setScWhatNewName(String scWhatNewName) {
		this.scWhatNewName = scWhatNewName;
	}

	/**
	 * The order en, tc, sc must stay aligned with getStringInLanguage's parameters, and the value
	 * is rebuilt on each call.
	 */
	public String getWhatNewName() {
		return super.getStringInLanguage(getEnWhatNewName(), getTcWhatNewName(), getScWhatNewName());
	}

	/**
	 * Prints only the four fields declared here and, unlike NewProductsAO and PromotionAO, does
	 * not prefix the inherited toString text.
	 */
	@Override
	public String toString() {
		return "WhatsNewAO [whatNewId=" + whatNewId + ", enWhatNewName=" + enWhatNewName + ", tcWhatNewName="
				+ tcWhatNewName + ", scWhatNewName=" + scWhatNewName + "]";
	}
}
