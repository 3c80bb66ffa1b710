/*
 * Holds a list of what's-new entries, each bound from a what_new tag inside what_new_list. It
 * extends BaseSystemTimePojo.
 */
package com.belriro.mobileapp.pojo.ao.list;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.BaseSystemTimePojo;
import com.belriro.mobileapp.pojo.ao.WhatsNewAO;

import java.util.List;

public class WhatsNewListAO extends BaseSystemTimePojo {

	private List<WhatsNewAO> whatsNewList;

	/**
	 * The genericType string has to stay in step with WhatsNewAO's full name.
	 */
	@CLXmlMapping(tagPath="what_new_list/what_new", type = CLXmlMapping.TYPE_COLLECTION, genericType="com.belriro.mobileapp.pojo.ao.WhatsNewAO")
	public List<WhatsNewAO> getWhatsNewList() {
		return whatsNewList;
	}

	public void setWhatsNewList(List<WhatsNewAO> whatsNewList) {
		this.whatsNewList = whatsNewList;
	}
}
