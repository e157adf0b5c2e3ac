/*
 * Groups a supplier id and a JSON parameter string with a list of CoupanVO coupons under one
 * object.
 */
package com.fendano.OJASOnline.vos;

import java.util.ArrayList;

public class CoupanCode
  {
    String supplierID;
    /**
     * Stored verbatim as a string; this class neither builds nor parses the JSON.
     */
    String paramJSON;
    /**
     * Holds CoupanVO entries and is null until set. The getter hands back the same list the setter
     * received.
     */
    ArrayList<CoupanVO> paymentTypeVOs;

    public String getParamJSON()
      {
        return paramJSON;
      }

    public ArrayList<CoupanVO> getPaymentTypeVOs()
      {
        return paymentTypeVOs;
      }

    public String getSupplierID()
      {
        return supplierID;
      }

    public void setParamJSON(String paramJSON)
      {
        this.paramJSON = paramJSON;
      }

    public void setPaymentTypeVOs(ArrayList<CoupanVO> paymentTypeVOs)
      {
        this.paymentTypeVOs = paymentTypeVOs;
      }

    public void setSupplierID(String supplierID)
      {
        this.supplierID = supplierID;
      }

  }
