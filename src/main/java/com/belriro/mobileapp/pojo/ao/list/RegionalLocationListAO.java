/*
 * Holds a list of locations, bound from location tags inside location_list. It extends BasePojo.
 */
package com.belriro.mobileapp.pojo.ao.list;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.BasePojo;
import com.belriro.mobileapp.pojo.ao.LocationAO;

import java.util.List;

public class RegionalLocationListAO extends BasePojo {

	private List<LocationAO> locationList;

	/**
	 * This uses the same path and element type as LocationListAO, so both classes read the same
	 * XML shape.
	 */
	@CLXmlMapping(tagPath="location_list/location", type = CLXmlMapping.TYPE_COLLECTION, genericType="com.belriro.mobileapp.pojo.ao.LocationAO")
	public List<LocationAO> getLocationList() {
		return locationList;
	}

	public void setLocationList(List<LocationAO> locationList) {
		this.locationList = locationList;
	}
	
}
