/*
 * Holds the version element of the version-check answer. The CLXmlMapping tag path on each getter
 * names the child element that the matching field is read from. All four values stay as the
 * server's text, so nothing here checks the Y/N values or the url.
 */
package com.belriro.mobileapp.pojo.ao;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.BasePojo;

/**
 * alert and available hold "Y" or "N"; url is where the update is downloaded.
 */
public class VersionAO extends BasePojo {

	private String alert;
	private String available;
	private String alertMessage;
	private String url;

	@CLXmlMapping(tagPath = "alert")
	public String getAlert() {
		return alert;
	}

	public void setAlert(String alert) {
		this.alert = alert;
	}

	@CLXmlMapping(tagPath = "available")
	public String getAvailable() {
		return available;
	}

	public void setAvailable(String available) {
		this.available = available;
	}

	/**
	 * The element name uses an underscore, alert_message, while the field is camel case.
	 */
	@CLXmlMapping(tagPath = "alert_message")
	public String getAlertMessage() {
		return alertMessage;
	}

	public void setAlertMessage(String alertMessage) {
		this.alertMessage = alertMessage;
	}

	@CLXmlMapping(tagPath = "url")
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Lists only this class's four fields and adds nothing inherited from BasePojo.
	 */
	@Override
	public String toString() {
		return "VersionAO [alert=" + alert + ", available=" + available
				+ ", alertMessage=" + alertMessage + ", url=" + url + "]";
	}
}
