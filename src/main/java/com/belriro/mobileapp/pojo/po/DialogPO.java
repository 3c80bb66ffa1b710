package com.belriro.mobileapp.pojo.po;

/**
 * One row of a list dialog: its title and, when it has one, its icon's drawable id (0 for none).
 */
public class DialogPO {

	private String titleName;
	private int titleIcon;

	public String getTitleName() {
		return titleName;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	public int getTitleIcon() {
		return titleIcon;
	}

	public void setTitleIcon(int titleIcon) {
		this.titleIcon = titleIcon;
	}
}
