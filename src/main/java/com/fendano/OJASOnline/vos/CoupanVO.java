/*
 * Pairs a coupon code with a second, hidden coupon code. Both are plain strings, stored and
 * returned as given, and null until set.
 */
package com.fendano.OJASOnline.vos;

public class CoupanVO
  {
    String couponCode;
    String hiddenCouponCode;

    public String getCoupon_code()
      {
        return couponCode;
      }

    public String getHidden_coupon_code()
      {
        return hiddenCouponCode;
      }

    public void setCoupon_code(String couponCode)
      {
        this.couponCode = couponCode;
      }

    public void setHidden_coupon_code(String hiddenCouponCode)
      {
        this.hiddenCouponCode = hiddenCouponCode;
      }
  }
