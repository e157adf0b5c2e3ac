/*
 * Holds one payment option as five plain strings, set and read through simple accessors. Price is
 * kept as text, so any arithmetic on it needs parsing by the caller.
 */
package com.fendano.OJASOnline.vos;

public class PaymentTypeVO {
    String paymentLbl;
    String paymentValue;
    String popup;
    /**
     * Stored as a String rather than a number, so its formatting is kept exactly as set.
     */
    String price;
    String otp;


    public String getOtp() {
        return otp;
    }

    public String getPaymentLbl() {
        return paymentLbl;
    }

    public String getPaymentValue() {
        return paymentValue;
    }

    public String getPopup() {
        return popup;
    }

    public String getPrice() {
        return price;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPaymentLbl(String paymentLbl) {
        this.paymentLbl = paymentLbl;
    }

    public void setPaymentValue(String paymentValue) {
        this.paymentValue = paymentValue;
    }

    public void setPopup(String popup) {
        this.popup = popup;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
