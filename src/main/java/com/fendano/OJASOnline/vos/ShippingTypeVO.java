/*
 * Holds one shipping option: a code, a title, a price and that price's tax amount, with price and
 * tax as doubles that start at 0.0.
 */
package com.fendano.OJASOnline.vos;

public class ShippingTypeVO {
    double shippingPrice, shippingTaxAmount;
    String shippingTitle;
    String shippingCode;

    public String getShippingCode() {
        return shippingCode;
    }

    public void setShippingCode(String shippingCode) {
        this.shippingCode = shippingCode;
    }

    public double getShippingPrice() {
        return shippingPrice;
    }

    public void setShippingPrice(double shippingPrice) {
        this.shippingPrice = shippingPrice;
    }

    public double getShippingTaxAmount() {
        return shippingTaxAmount;
    }

    public void setShippingTaxAmount(double shippingTaxAmount) {
        this.shippingTaxAmount = shippingTaxAmount;
    }

    public String getShippingTitle() {
        return shippingTitle;
    }

    public void setShippingTitle(String shippingTitle) {
        this.shippingTitle = shippingTitle;
    }

    /**
     * Prints only the title and the price, both quoted; for example, title Express and price 5.0
     * give ShippingTypeVO{shippingTitle='Express', shippingPrice='5.0'}, while the code and tax
     * amount are left out.
     */
    @Override
    public String toString() {
        return "ShippingTypeVO{" +
                "shippingTitle='" + shippingTitle + '\'' +
                ", shippingPrice='" + shippingPrice + '\'' +
                '}';
    }
}
