/*
 * Holds the list of banners, each bound from a banner tag inside banner_list. It extends
 * BaseSystemTimePojo.
 */
package com.belriro.mobileapp.pojo.ao.list;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.BaseSystemTimePojo;
import com.belriro.mobileapp.pojo.ao.BannerAO;

import java.util.List;

public class BannerListAO extends BaseSystemTimePojo {
	
	private List<BannerAO> bannerList;

	@CLXmlMapping(tagPath="banner_list/banner", type = CLXmlMapping.TYPE_COLLECTION, genericType="com.belriro.mobileapp.pojo.ao.BannerAO")
	public List<BannerAO> getBannerList() {
		return bannerList;
	}

	public void setBannerList(List<BannerAO> bannerList) {
		this.bannerList = bannerList;
	}

	@Override
	public String toString() {
		// Leaves out super.toString(), so no inherited fields appear in the output.
		return "BannerListAO [bannerList=" + bannerList + "]";
	}
	
}
