/*
 * Stores six double amounts (subtotal, shipment, tax, discount, you_save and shipping tax rate),
 * seven strings for the wallet amount and the coupon and shipping messages, and two lists:
 * shipping types and coupons. It extends ProductDetailVO and overrides that class's discount
 * accessors so they use this class's own field. Every method is a plain getter or setter, so each
 * value is only what a caller last stored: doubles start at 0.0, and strings and lists start at
 * null. No method derives one amount from another, so totals must be computed before they are set
 * here.
 */
package com.fendano.OJASOnline.vos;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The annotation silences Android lint's ParcelCreator check for this class.
 */
@SuppressLint("ParcelCreator")
public class TaxChargeVO2 extends ProductDetailVO implements Parcelable {
    /**
     * These fields are package-private, so other classes in the vos package can read and write
     * them directly, bypassing the accessors.
     */
    double subTotal,shipmentAmount,taxAmount,discount,you_save,shippingTaxRate;
    String wallet_amt,couponStatus,couponMessage,shippingRuleMessage,shippingRuleMessageAmt,shippingMessage,shippingMessageAmt;
    /**
     * Both lists stay null until their setters run, so callers must check for null before
     * iterating.
     */
    ArrayList<ShippingTypeVO> shippingTypeVOs;
    ArrayList<CounponlistTypeVO> counponlistTypeVOS;

    /**
     * Stores the caller's list reference itself, so later changes to that list also show through
     * getCounponlistTypeVOS.
     */
    public void setCounponlistTypeVOS(ArrayList<CounponlistTypeVO> counponlistTypeVOS) {
        this.counponlistTypeVOS = counponlistTypeVOS;
    }

    public ArrayList<CounponlistTypeVO> getCounponlistTypeVOS() {
        return counponlistTypeVOS;
    }

    public double getSubTotal() {
        return subTotal;
    }

    /**
     * Because this overrides ProductDetailVO, a caller holding this object through a
     * ProductDetailVO reference still reads this class's discount field.
     */
    @Override
    public double getDiscount() {
        return discount;
    }

    public double getShipmentAmount() {
        return shipmentAmount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setShipmentAmount(double shipmentAmount) {
        this.shipmentAmount = shipmentAmount;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public void setYou_save(double you_save) {
        this.you_save = you_save;
    }


    public double getYou_save() {
        return you_save;
    }

    public void setShippingTaxRate(double shippingTaxRate) {
        this.shippingTaxRate = shippingTaxRate;
    }

    public double getShippingTaxRate() {
        return shippingTaxRate;
    }

    /**
     * The getter and setter for shippingTypeVOs are spelled getSippingTypeVOs and
     * setSippingTypeVOs; any caller must use those exact names.
     */
    public ArrayList<ShippingTypeVO> getSippingTypeVOs() {
        return shippingTypeVOs;
    }

    public void setSippingTypeVOs(ArrayList<ShippingTypeVO> shippingTypeVOs) {
        this.shippingTypeVOs = shippingTypeVOs;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public String getCouponMessage() {
        return couponMessage;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setCouponMessage(String couponMessage) {
        this.couponMessage = couponMessage;
    }

    public String getShippingRuleMessage() {
        return shippingRuleMessage;
    }

    public String getShippingRuleMessageAmt()
    {
        return shippingRuleMessageAmt;
    }

    public void setShippingRuleMessage(String shippingRuleMessage) {
        this.shippingRuleMessage = shippingRuleMessage;
    }

    public void setShippingRuleMessageAmt(String shippingRuleMessageAmt)
    {
        this.shippingRuleMessageAmt = shippingRuleMessageAmt;
    }

    public void setShippingMessage(String shippingMessage) {
        this.shippingMessage = shippingMessage;
    }

    public void setShippingMessageAmt(String shippingMessageAmt) {
        this.shippingMessageAmt = shippingMessageAmt;
    }

    public String getShippingMessage() {
        return shippingMessage;
    }

    public String getShippingMessageAmt() {
        return shippingMessageAmt;
    }

    public void setWallet_amt(String wallet_amt) {
        this.wallet_amt = wallet_amt;
    }

    @Override
    public void setDiscount(double discount) {
        this.discount = discount;
    }

    /**
     * wallet_amt is held as text, unlike the double amounts, so it must be parsed before it can
     * take part in any arithmetic with them.
     */
    public  String getWallet_amt()
    {
        return  wallet_amt;
    }

    /**
     * Returning 0 declares that the object holds no special contents, such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {


    }
}
