/*
 * Holds one brand's category id, title, logo image and id, each kept as a string.
 */
package com.fendano.OJASOnline.vos;

public class BrandVO {

	String categoryId;
	String title;
	String logoImage;
	String id;

	/**
	 * Every field begins as an empty string, so getters return "" rather than null until a setter
	 * runs.
	 */
	public BrandVO() {
		categoryId = "";
		title = "";
		logoImage = "";
		id = "";
	}

	public String getCategoryId() {
		return categoryId;
	}

	public String getId() {
		return id;
	}

	public String getLogo_image() {
		return logoImage;
	}

	public String getTitle() {
		return title;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLogo_image(String logoImage) {
		this.logoImage = logoImage;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Yields only the category id, so string concatenation or logging of a brand shows that id
	 * rather than its title.
	 */
	@Override
	public String toString() {
		return this.categoryId;
	}
}
