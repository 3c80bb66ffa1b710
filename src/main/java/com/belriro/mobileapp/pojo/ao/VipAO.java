package com.belriro.mobileapp.pojo.ao;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.DescriptionPojo;

public class VipAO extends DescriptionPojo {

	/**
	 * This field starts with a capital letter, unlike the other fields.
	 */
	private String VipId;
	private String enVipName;
	private String tcVipName;
	private String scVipName;

	@CLXmlMapping(tagPath = "VIP_id")
	public String getVipId() {
		return VipId;
	}

	public void setVipId(String vipId) {
		// Assigned without this., which works only because the parameter differs in case. Renaming
		// the parameter to VipId would turn this into a self-assignment and leave the field unset.
		VipId = vipId;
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
