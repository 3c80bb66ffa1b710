/*
 * Adds a server time to the base response, read from the systemtime tag with the yyyy-MM-dd
 * pattern.
 */
package com.belriro.mobileapp.pojo;

import com.gt.cl.xml.CLXmlMapping;

import java.util.Date;

public class BaseSystemTimePojo extends BasePojo {

	private Date systemTime;

	@CLXmlMapping(tagPath="systemtime", dateFormat="yyyy-MM-dd")
	public Date getSystemTime() {
		return systemTime;
	}

	public void setSystemTime(Date systemTime) {
		this.systemTime = systemTime;
	}
	
	
}
