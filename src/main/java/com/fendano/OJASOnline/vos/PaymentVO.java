/*
 * Groups a supplier id, a JSON parameter string and a list of PaymentTypeVO options into one
 * holder.
 */
package com.fendano.OJASOnline.vos;

import java.util.ArrayList;

public class PaymentVO {
    String supplierID;
    String paramJSON;
    ArrayList<PaymentTypeVO> paymentTypeVOs;

    public String getParamJSON() {
        return paramJSON;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up here. It is
     * null until setPaymentTypeVOs is called.
     */
    public ArrayList<PaymentTypeVO> getPaymentTypeVOs() {
        return paymentTypeVOs;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public void setParamJSON(String paramJSON) {
        this.paramJSON = paramJSON;
    }

    public void setPaymentTypeVOs(ArrayList<PaymentTypeVO> paymentTypeVOs) {
        this.paymentTypeVOs = paymentTypeVOs;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

}
