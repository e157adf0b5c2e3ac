/*
 * Holds a coupon's name, description and code as strings. The snake_case accessors map onto
 * camelCase fields, and every field stays null until its setter runs.
 */
package com.fendano.OJASOnline.vos;

public class CounponlistTypeVO {
	String couponName;
	String couponDescription;
	String couponCode;
	public String getCoupon_code() {
		return couponCode;
	}
	public String getCoupon_description() {
		return couponDescription;
	}
	public String getCoupon_name() {
		return couponName;
	}
	
	public void setCoupon_code(String coupon_code) {
		this.couponCode = coupon_code;
	}
	public void setCoupon_description(String coupon_description) {
		this.couponDescription = coupon_description;
	}
	public void setCoupon_name(String coupon_name) {
		this.couponName = coupon_name;
	}
	
}
