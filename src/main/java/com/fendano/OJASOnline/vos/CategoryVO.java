/*
 * Represents a category node with an id, active flag, name, type, numeric level and icon URL. It
 * can hold child CategoryVO entries in its own list, so nodes nest into a tree of any depth.
 */
package com.fendano.OJASOnline.vos;

import java.util.ArrayList;

public class CategoryVO {
	String categoryId;
	String isActive;
	String categoryName;
	/**
	 * Level defaults to 0 when never set.
	 */
	int level =0;
	String type;
	String imageURLIcon ;
	
	public String getImageURLIcon() {
		return imageURLIcon;
	}
	public void setImageURLIcon(String imageURLIcon) {
		this.imageURLIcon = imageURLIcon;
	}
	/**
	 * Starts null, so setArrayListCategory must supply a list before addCategoryToList is called,
	 * or the add throws NullPointerException.
	 */
	ArrayList < CategoryVO > arrayListCategory;
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * Appends to the list held in arrayListCategory, which is the same object the caller passed to
	 * the setter, so the caller sees the added child too.
	 */
	public void addCategoryToList(CategoryVO categoryVO) {
		arrayListCategory.add(categoryVO);
	}
	public void setArrayListCategory(ArrayList<CategoryVO> arrayListCategory2) {
		arrayListCategory = arrayListCategory2;
	}
	public ArrayList < CategoryVO > getArrayListCategory() {
		return arrayListCategory;
	}
	public String getStringIsActive() {
		return isActive;
	}
	public void setStringIsActive(String stringIsActive) {
		this.isActive = stringIsActive;
	}
	public String getStringCategoryName() {
		return categoryName;
	}
	public void setStringCategoryName(String stringCategoryName) {
		this.categoryName = stringCategoryName;
	}
	public String getStringCategoryId() {
		return categoryId;
	}
	public void setStringCategoryId(String stringCategoryId) {
		this.categoryId = stringCategoryId;
	}
}
