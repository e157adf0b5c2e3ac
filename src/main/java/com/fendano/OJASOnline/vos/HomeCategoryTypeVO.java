/*
 * Holds a category's name, id and icon, each a string that is stored and returned unchanged and
 * stays null until set; HomeCategoryVO collects these in a list.
 */
package com.fendano.OJASOnline.vos;

public class HomeCategoryTypeVO {

	String categoryName;
	String categoryId;
	String categoryIcon;

	public String getCategoryIcon() {
		return categoryIcon;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryIcon(String categoryIcon) {
		this.categoryIcon = categoryIcon;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
}
