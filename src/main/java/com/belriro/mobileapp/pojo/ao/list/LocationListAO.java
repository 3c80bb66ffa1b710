/*
 * Holds a list of locations, each bound from a location tag inside location_list. It extends
 * BasePojo rather than BaseSystemTimePojo.
 */
package com.belriro.mobileapp.pojo.ao.list;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.BasePojo;
import com.belriro.mobileapp.pojo.ao.LocationAO;

import java.util.List;

public class LocationListAO extends BasePojo {

	private List<LocationAO> locationList;

	/**
	 * RegionalLocationListAO declares this same tag path and element type.
	 */
	@CLXmlMapping(tagPath="location_list/location", type = CLXmlMapping.TYPE_COLLECTION, genericType="com.belriro.mobileapp.pojo.ao.LocationAO")
	public List<LocationAO> getLocationList() {
		return locationList;
	}

	public void setLocationList(List<LocationAO> locationList) {
		this.locationList = locationList;
	}
}
