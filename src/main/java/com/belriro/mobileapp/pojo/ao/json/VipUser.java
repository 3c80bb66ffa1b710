/*
 * Plain holder filled from the card-check JSON. The CLJsonMapping tag path on each getter names
 * the key its field comes from, and the keys match the field names exactly. Only status is read as
 * a number; dates and bonus stay strings, so this class neither parses nor checks them.
 */
package com.belriro.mobileapp.pojo.ao.json;

import com.gt.cl.json.CLJsonMapping;

/**
 * Answer of the VIP card check (JSON). status 1 means a known card; the other fields are kept as
 * the server's text.
 */
public class VipUser {

	private int status;
	private String qrcode;
	private String lastUpdate;
	private String expiryDate;
	private String bonus;
	private String pointsExpiryDate;

	/**
	 * An int field: when the JSON has no status it keeps Java's default 0, which is not the
	 * known-card value 1.
	 */
	@CLJsonMapping(tagPath = "status")
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@CLJsonMapping(tagPath = "qrcode")
	public String getQrcode() {
		return qrcode;
	}

	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}

	@CLJsonMapping(tagPath = "lastUpdate")
	public String getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	@CLJsonMapping(tagPath = "expiryDate")
	public String getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	@CLJsonMapping(tagPath = "bonus")
	public String getBonus() {
		return bonus;
	}

	public void setBonus(String bonus) {
		this.bonus = bonus;
	}

	/**
	 * The points' expiry comes from its own key, separate from expiryDate.
	 */
	@CLJsonMapping(tagPath = "pointsExpiryDate")
	public String getPointsExpiryDate() {
		return pointsExpiryDate;
	}

	public void setPointsExpiryDate(String pointsExpiryDate) {
		this.pointsExpiryDate = pointsExpiryDate;
	}
}
