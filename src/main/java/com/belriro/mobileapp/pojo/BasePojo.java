/*
 * Holds a numeric status and a message, each tied by annotation to an XML tag, and gives
 * subclasses a helper that picks one of three language variants using the shared current-language
 * setting.
 */
package com.belriro.mobileapp.pojo;

import com.gt.cl.xml.CLXmlMapping;
import com.belriro.mobileapp.Constants;

import java.io.Serializable;

public class BasePojo implements Serializable {

	/**
	 * Stays -1 until setStatus is called.
	 */
	protected int status = -1;
	
	protected String message;
	
	@CLXmlMapping(tagPath="status")
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
	@CLXmlMapping(tagPath="msg")
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	
	
	/**
	 * Reads a static shared field, so every instance follows the same current language.
	 */
	public Constants.Language getLanguage(){
		return Constants.Language.CurrentLanguage;
	}
	
	// Picks the value matching the current language; simplified Chinese is the fallback.
	protected String getStringInLanguage(String en, String tc, String sc){
		String returnValue = sc;
		if( getLanguage() == Constants.Language.English ){
			returnValue = en;
		}
		else if( getLanguage() == Constants.Language.TranditionalChinese ){
			returnValue = tc;
		}
		return returnValue;
	}
	
	@Override
	public String toString() {
		return "BasePojo [status=" + status + ", message=" + message + "]";
	}
}
