/*
 * Groups one filter's code, title and swatches string with its list of FilterSubTypeVO options.
 * The fields are declared after the accessors but behave the same.
 */
package com.fendano.OJASOnline.vos;

import java.util.ArrayList;

public class FilterTypeVO {

	String code;
	String swatches;

	public String getCode() {
		return code;
	}

	public ArrayList<FilterSubTypeVO> getFilterSubTypeVOs() {
		return filterSubTypeVOs;
	}

	public String getSwatches() {
		return swatches;
	}

	public String getTitle() {
		return title;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setFilterSubTypeVOs(
			ArrayList<FilterSubTypeVO> filterSubTypeVOs) {
		this.filterSubTypeVOs = filterSubTypeVOs;
	}

	public void setSwatches(String swatches) {
		this.swatches = swatches;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	String title;

	/**
	 * Null until set; the getter returns the same list object the setter received.
	 */
	ArrayList<FilterSubTypeVO> filterSubTypeVOs;
}
