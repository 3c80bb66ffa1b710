/*
 * Holds a list of regional entries, each bound from a regional tag inside regional_list. It
 * extends BasePojo.
 */
package com.belriro.mobileapp.pojo.ao.list;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.BasePojo;
import com.belriro.mobileapp.pojo.ao.RegionalAO;

import java.util.List;

public class RegionalListAO extends BasePojo {
	
	private List<RegionalAO> regionalList;

	/**
	 * The genericType string must name RegionalAO by its full package path.
	 */
	@CLXmlMapping(tagPath="regional_list/regional", type = CLXmlMapping.TYPE_COLLECTION, genericType="com.belriro.mobileapp.pojo.ao.RegionalAO")
	public List<RegionalAO> getRegionalList() {
		return regionalList;
	}

	public void setRegionalList(List<RegionalAO> regionalList) {
		this.regionalList = regionalList;
	}
}
