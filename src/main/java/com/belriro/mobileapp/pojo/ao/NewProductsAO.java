/*
 * Holds one new-products entry: an id and a name in en, tc and sc variants, on top of whatever
 * DescriptionPojo holds. Getters carry CLXmlMapping tag paths and setters just store values.
 * getNewProductsName hands the three stored names to the inherited getStringInLanguage and returns
 * its choice.
 */
package com.belriro.mobileapp.pojo.ao;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.pojo.DescriptionPojo;

public class NewProductsAO extends DescriptionPojo {

	private String newProductsId;
	private String enNewProductsName;
	private String tcNewProductsName;
	private String scNewProductsName;

	@CLXmlMapping(tagPath = "new_products_id")
	public String getNewProductsId() {
		return newProductsId;
	}

	public void setNewProductsId(String newProductsId) {
		this.newProductsId = newProductsId;
	}

	@CLXmlMapping(tagPath = "en_new_products_name")
	public String getEnNewProductsName() {
		return enNewProductsName;
	}

	public void setEnNewProductsName(String enNewProductsName) {
		this.enNewProductsName = enNewProductsName;
	}

	@CLXmlMapping(tagPath = "tc_new_products_name")
	public String getTcNewProductsName() {
		return tcNewProductsName;
	}

	public void setTcNewProductsName(String tcNewProductsName) {
		this.tcNewProductsName = tcNewProductsName;
	}

	@CLXmlMapping(tagPath = "sc_new_products_name")
	public String getScNewProductsName() {
		return scNewProductsName;
	}

	public void setScNewProductsName(String scNewProductsName) {
		this.scNewProductsName = scNewProductsName;
	}

	/**
	 * The argument order en, tc, sc matches the other language accessors in this package, and
	 * keeping it avoids swapped variants.
	 */
	public String getNewProductsName() {
		return super.getStringInLanguage(getEnNewProductsName(), getTcNewProductsName(), getScNewProductsName());
	}

	/**
	 * Prefixes whatever the inherited toString returns, so anything it prints comes before the
	 * four fields declared here.
	 */
	@Override
	public String toString() {
		return super.toString() + "NewProductsAO [newProductsId=" + newProductsId + ", enNewProductsName="
				+ enNewProductsName + ", tcNewProductsName=" + tcNewProductsName + ", scNewProductsName="
				+ scNewProductsName + "]";
	}

}
