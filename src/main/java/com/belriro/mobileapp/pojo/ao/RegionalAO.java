/*
 * Holds one region entry: an id and a region name in en, tc and sc variants, each getter paired
 * with a CLXmlMapping tag path. getRegionalName hands the three stored names to the inherited
 * getStringInLanguage and returns its choice. No toString override is declared here, so printing
 * uses the inherited one.
 */
package com.belriro.mobileapp.pojo.ao;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.BasePojo;

public class RegionalAO extends BasePojo {

	private String regionalId;
	private String enRegionalName;
	private String tcRegionalName;
	private String scRegionalName;

	@CLXmlMapping(tagPath = "regional_id")
	public String getRegionalId() {
		return regionalId;
	}

	public void setRegionalId(String regionalId) {
		this.regionalId = regionalId;
	}

	@CLXmlMapping(tagPath = "en_regional_name")
	public String getEnRegionalName() {
		return enRegionalName;
	}

	public void setEnRegionalName(String enRegionalName) {
		this.enRegionalName = enRegionalName;
	}

	@CLXmlMapping(tagPath = "tc_regional_name")
	public String getTcRegionalName() {
		return tcRegionalName;
	}

	public void setTcRegionalName(String tcRegionalName) {
		this.tcRegionalName = tcRegionalName;
	}

	@CLXmlMapping(tagPath = "sc_regional_name")
	public String getScRegionalName() {
		return scRegionalName;
	}

	public void setScRegionalName(String scRegionalName) {
		this.scRegionalName = scRegionalName;
	}

	/**
	 * Calls getStringInLanguage without the super prefix, so it resolves to the inherited method
	 * unless a subclass overrides it.
	 */
	public String getRegionalName() {
		return getStringInLanguage(getEnRegionalName(), getTcRegionalName(), getScRegionalName());
	}

}
