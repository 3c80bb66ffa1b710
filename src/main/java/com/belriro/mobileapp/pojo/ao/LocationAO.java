/*
 * Holds one location record as a plain bean: an id, name, region and address each in en, tc and sc
 * variants, plus coordinates, telephone, thumbnail and three opening-hours strings. Each getter
 * carries a CLXmlMapping tag path for its property, and each setter only stores its argument, so
 * the object is filled field by field and reads back unchanged. getName, getRegional and
 * getAddress store nothing of their own. Each hands one stored en/tc/sc triple to the inherited
 * getStringInLanguage and returns whatever that method picks.
 */
package com.belriro.mobileapp.pojo.ao;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.BasePojo;

public class LocationAO extends BasePojo {

	private String locationId;
	private String enName;
	private String tcName;
	private String scName;
	private String enRegional;
	private String tcRegional;
	private String scRegional;
	/**
	 * Coordinates are kept as text, not as numbers, so any distance or map use has to parse them
	 * itself and cope with null or non-numeric values.
	 */
	private String longitude;
	private String latitude;
	private String enAddress;
	private String tcAddress;
	private String scAddress;
	private String telephone;
	/**
	 * There are three opening-hours fields, each mapped to its own tag; this class never derives
	 * one from the others.
	 */
	private String openingHours;
	private String thumbnail;
	private String workdayOpeningHours;
	private String holidayOpeningHours;

	/**
	 * The tag path is written out per getter rather than derived from the property name, as in
	 * locationId mapped to location_id. Renaming the getter leaves the tag untouched, while
	 * editing the string changes the tag paired with this property.
	 */
	@CLXmlMapping(tagPath = "location_id")
	public String getLocationId() {
		return locationId;
	}

	public void setLocationId(String locationId) {
		this.locationId = locationId;
	}

	@CLXmlMapping(tagPath = "en_name")
	public String getEnName() {
		return enName;
	}

	public void setEnName(String enName) {
		this.enName = enName;
	}

	@CLXmlMapping(tagPath = "tc_name")
	public String getTcName() {
		return tcName;
	}

	public void setTcName(String tcName) {
		this.tcName = tcName;
	}

	@CLXmlMapping(tagPath = "sc_name")
	public String getScName() {
		return scName;
	}

	public void setScName(String scName) {
		this.scName = scName;
	}

	@CLXmlMapping(tagPath = "en_regional")
	public String getEnRegional() {
		return enRegional;
	}

	public void setEnRegional(String enRegional) {
		this.enRegional = enRegional;
	}

	@CLXmlMapping(tagPath = "tc_regional")
	public String getTcRegional() {
		return tcRegional;
	}

	public void setTcRegional(String tcRegional) {
		this.tcRegional = tcRegional;
	}

	@CLXmlMapping(tagPath = "sc_regional")
	public String getScRegional() {
		return scRegional;
	}

	public void setScRegional(String scRegional) {
		this.scRegional = scRegional;
	}

	@CLXmlMapping(tagPath = "longitude")
	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	@CLXmlMapping(tagPath = "latitude")
	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	@CLXmlMapping(tagPath = "en_address")
	public String getEnAddress() {
		return enAddress;
	}

	public void setEnAddress(String enAddress) {
		this.enAddress = enAddress;
	}

	@CLXmlMapping(tagPath = "tc_address")
	public String getTcAddress() {
		return tcAddress;
	}

	public void setTcAddress(String tcAddress) {
		this.tcAddress = tcAddress;
	}

	@CLXmlMapping(tagPath = "sc_address")
	public String getScAddress() {
		return scAddress;
	}

	public void setScAddress(String scAddress) {
		this.scAddress = scAddress;
	}

	@CLXmlMapping(tagPath = "telephone")
	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	@CLXmlMapping(tagPath = "opening_hours")
	public String getOpeningHours() {
		return openingHours;
	}

	public void setOpeningHours(String openingHours) {
		this.openingHours = openingHours;
	}
	
	@CLXmlMapping(tagPath = "thumbnail")
	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
	
	@CLXmlMapping(tagPath = "workday_opening_hours")
	public String getWorkdayOpeningHours() {
		return workdayOpeningHours;
	}

	public void setWorkdayOpeningHours(String workdayOpeningHours) {
		this.workdayOpeningHours = workdayOpeningHours;
	}

	@CLXmlMapping(tagPath = "holiday_opening_hours")
	public String getHolidayOpeningHours() {
		return holidayOpeningHours;
	}

	public void setHolidayOpeningHours(String holidayOpeningHours) {
		this.holidayOpeningHours = holidayOpeningHours;
	}

	/**
	 * Passes the en, tc and sc variants in that order, so the order must match the parameter order
	 * of getStringInLanguage or the variants are swapped. If the chosen variant was never set, the
	 * result depends on how that method treats null.
	 */
	public String getName() {
		return super.getStringInLanguage(getEnName(), getTcName(), getScName());
	}

	/**
	 * Same pattern as getName, applied to the region triple; it is recomputed on each call, so a
	 * later setter call shows up at once.
	 */
	public String getRegional() {
		return super.getStringInLanguage(getEnRegional(), getTcRegional(), getScRegional());
	}

	/**
	 * Same pattern again for the address triple, with nothing cached between calls.
	 */
	public String getAddress() {
		return super.getStringInLanguage(getEnAddress(), getTcAddress(), getScAddress());
	}

	/**
	 * Prefixes whatever the inherited toString returns, then lists every field declared here as
	 * raw stored values; an unset field prints as the word null through string concatenation.
	 */
	@Override
	public String toString() {
		return super.toString() + "LocationAO [locationId=" + locationId + ", enName=" + enName + ", tcName=" + tcName
				+ ", scName=" + scName + ", enRegional=" + enRegional + ", tcRegional=" + tcRegional + ", scRegional="
				+ scRegional + ", longitude=" + longitude + ", latitude=" + latitude + ", enAddress=" + enAddress
				+ ", tcAddress=" + tcAddress + ", scAddress=" + scAddress + ", telephone=" + telephone
				+ ", openingHours=" + openingHours + ", thumbnail=" + thumbnail + ", workdayOpeningHours=" + workdayOpeningHours
				+ ", holidayOpeningHours=" + holidayOpeningHours + "]";
	}

}
