/*
 * Holds a list of VIP entries, each bound from a VIP tag inside VIP_list. It extends
 * BaseSystemTimePojo.
 */
package com.belriro.mobileapp.pojo.ao.list;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.BaseSystemTimePojo;
import com.belriro.mobileapp.pojo.ao.VipAO;

import java.util.List;

public class VipListAO extends BaseSystemTimePojo {

	private List<VipAO> vipList;

	/**
	 * The tag path keeps upper-case VIP, and XML tag names are case-sensitive.
	 */
	@CLXmlMapping(tagPath="VIP_list/VIP", type = CLXmlMapping.TYPE_COLLECTION, genericType="com.belriro.mobileapp.pojo.ao.VipAO")
	public List<VipAO> getVipList() {
		return vipList;
	}

	public void setVipList(List<VipAO> vipList) {
		this.vipList = vipList;
	}
	
}
