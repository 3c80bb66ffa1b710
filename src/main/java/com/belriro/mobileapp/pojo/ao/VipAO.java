/*
 * Holds one VIP entry: an id and a name in en, tc and sc variants on top of DescriptionPojo, with
 * CLXmlMapping tag paths on the getters. getVipName passes the three names to the inherited
 * getStringInLanguage and returns its choice.
 */
package com.belriro.mobileapp.pojo.ao;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.DescriptionPojo;

public class VipAO extends DescriptionPojo {

	private String vipId;
	private String enVipName;
	private String tcVipName;
	private String scVipName;

	/**
	 * The tag paths here spell VIP in capitals while the property names use Vip, so the two are
	 * tied only through these strings.
	 */
	@CLXmlMapping(tagPath = "VIP_id")
	public String getVipId() {
		return vipId;
	}

	public void setVipId(String vipId) {
		this.vipId = vipId;
	}

	@CLXmlMapping(tagPath = "en_VIP_name")
	public String getEnVipName() {
		return enVipName;
	}

	public void setEnVipName(String enVipName) {
		this.enVipName = enVipName;
	}

	@CLXmlMapping(tagPath = "tc_VIP_name")
	public String getTcVipName() {
		return tcVipName;
	}

	public void setTcVipName(String tcVipName) {
		this.tcVipName = tcVipName;
	}

	@CLXmlMapping(tagPath = "sc_VIP_name")
	public String getScVipName() {
		return scVipName;
	}

	public void setScVipName(String scVipName) {
		this.scVipName = scVipName;
	}
	
	public String getVipName(){
		return super.getStringInLanguage(getEnVipName(), getTcVipName(), getScVipName());
	}

	
}
