/*
 * One option within a filter: its id, its name, a colour code, how many products it matches, and
 * whether it is currently selected.
 */
package com.fendano.OJASOnline.vos;

public class FilterSubTypeVO {

	String colorcode;
	String optionID;
	String optionName;
	/**
	 * Defaults to 0 until set.
	 */
	int productCount;
	/**
	 * Starts false; it is written through setIsSelected and read through isSelected.
	 */
	boolean selected;

	public String getColorcode() {
		return colorcode;
	}

	public String getOptionID() {
		return optionID;
	}

	public String getOptionName() {
		return optionName;
	}

	public int getProductCount() {
		return productCount;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setColorcode(String colorcode) {
		this.colorcode = colorcode;
	}

	public void setIsSelected(boolean isSelected) {
		this.selected = isSelected;
	}

	public void setOptionID(String optionID) {
		this.optionID = optionID;
	}

	public void setOptionName(String optionName) {
		this.optionName = optionName;
	}

	public void setProductCount(int productCount) {
		this.productCount = productCount;
	}
}
