/*
 * Bundles a supplier id and a raw JSON parameter string with a list of HomeCategoryTypeVO entries.
 */
package com.fendano.OJASOnline.vos;

import java.util.ArrayList;

public class HomeCategoryVO {

	String supplierID;
	String paramJSON;
	/**
	 * Null until set; the same list object passes in through the setter and out through the
	 * getter, so callers share it.
	 */
	ArrayList<HomeCategoryTypeVO> homeCategoryTypeVOs;

	public ArrayList<HomeCategoryTypeVO> getHomeCategoryTypeVOs() {
		return homeCategoryTypeVOs;
	}

	public String getParamJSON() {
		return paramJSON;
	}

	public String getSupplierID() {
		return supplierID;
	}

	public void setHomeCategoryTypeVOs(
			ArrayList<HomeCategoryTypeVO> homeCategoryTypeVOs) {
		this.homeCategoryTypeVOs = homeCategoryTypeVOs;
	}

	public void setParamJSON(String paramJSON) {
		this.paramJSON = paramJSON;
	}

	public void setSupplierID(String supplierID) {
		this.supplierID = supplierID;
	}

}
