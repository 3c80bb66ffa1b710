package com.belriro.mobileapp.pojo;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.ao.VersionAO;

/**
 * Answer of the version check: status and message from BasePojo, the version element below.
 */
public class VersionPojo extends BasePojo {

	private VersionAO versionAO;

	@CLXmlMapping(tagPath = "version")
	public VersionAO getVersionAO() {
		return versionAO;
	}

	public void setVersionAO(VersionAO versionAO) {
		this.versionAO = versionAO;
	}

	@Override
	public String toString() {
		return super.toString() + "VersionPojo [versionAO=" + versionAO + "]";
	}
}
