/*
 * Holds one product review: reviewer name, rating, title, description and creation time, all as
 * strings. Its accessors use snake_case names over camelCase fields.
 */
package com.fendano.OJASOnline.vos;

public class GetReviewVO {

	String name;
	/**
	 * Rating is text; nothing here parses it or bounds its range.
	 */
	String rating;
	String reviewTitle;
	String reviewDescription;
	String createdAt;

	public void setCreated_at(String created_at) {
		this.createdAt = created_at;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public void setReview_description(String review_description) {
		this.reviewDescription = review_description;
	}

	public void setReview_title(String review_title) {
		this.reviewTitle = review_title;
	}

	/**
	 * Leaves every field null.
	 */
	public GetReviewVO() {

	}


	public String getCreated_at() {
		return createdAt;
	}

	public String getName() {
		return name;
	}

	public String getRating() {
		return rating;
	}

	public String getReview_description() {
		return reviewDescription;
	}

	public String getReview_title() {
		return reviewTitle;
	}

	/**
	 * Builds a debug string such as GetReviewVO{name='A', rating='5', ...}, using the snake_case
	 * labels and single-quoting each value; unset fields print as null.
	 */
	@Override
	public String toString() {
		return "GetReviewVO{" +
				"name='" + name + '\'' +
				", rating='" + rating + '\'' +
				", review_title='" + reviewTitle + '\'' +
				", review_description='" + reviewDescription + '\'' +
				", created_at='" + createdAt + '\'' +
				'}';
	}
}
