/*
 * Carries one order's summary as a flat set of fields: money totals, customer and status text,
 * shipping details, the item list as a JSONArray and an untyped data slot. Every field is
 * package-private and starts null, since none has an initializer. Each accessor only reads or
 * writes its own field, with no checks or conversion. Most totals are Double, while the wallet
 * amount and subTotal are Strings, so the two kinds are read differently.
 */
package com.fendano.OJASOnline.vos;

import org.json.JSONArray;

public class PendingOrderVOS {

    /**
     * These totals are boxed Doubles, so they stay null until set, and unboxing an unset one into
     * a double throws NullPointerException.
     */
    Double myOrderGrandTotal;
    Double myOrderSubTotal;
    /**
     * Kept as a String, unlike the other amounts, so callers parse it themselves.
     */
    String myOrderWalletAmount;
    Double myOrderTax;
    Double myOrderDiscount;
    Double myOrderShippingAmount;
    String name;
    String date;
    String orderStatus;
    String orderNo;
    String paymentMode;
    String useriD;
    String msg;
    String response;
    String customerEmail;
    /**
     * Typed as Object, so a reader has to know what was stored and cast it back.
     */
    Object data;
    String status;
    String paymentStatus;

    /**
     * Reads currentDate, which is declared just below this method; in Java, where a field is
     * declared has no effect on access from methods.
     */
    public String getCurrentDate() {
        return currentDate;
    }

    String currentDate;
    /**
     * Holds whatever JSONArray is set, by reference, so later edits to that array show through
     * getJsonItemList.
     */
    JSONArray jsonItemList;


    /**
     * Ship-to and delivery details, all Strings. subTotal here is separate from the Double
     * myOrderSubTotal, and neither is derived from the other.
     */
    String strShippingMethod,strDeliveryType,strCurrency,strShipFullName,strShipCountry,strShipState,strShipCity,
            strShipZipcode,strShipAddress,strShipPhone,subTotal;


    public String getCustomerEmail() {
        return customerEmail;
    }

    public Object getData() {
        return data;
    }

    public String getDate() {
        return date;
    }

    public JSONArray getJsonItemList() {
        return jsonItemList;
    }

    public String getMsg() {
        return msg;
    }

    public Double getMyOrderDiscount() {
        return myOrderDiscount;
    }

    public Double getMyOrderGrandTotal() {
        return myOrderGrandTotal;
    }

    public Double getMyOrderShippingAmount() {
        return myOrderShippingAmount;
    }

    public Double getMyOrderSubTotal() {
        return myOrderSubTotal;
    }

    public Double getMyOrderTax() {
        return myOrderTax;
    }

    public String getMyOrderWalletAmount() {
        return myOrderWalletAmount;
    }

    public String getName() {
        return name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getResponse() {
        return response;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The getStr_ and setStr_ accessors map to the strCamelCase fields; for example,
     * getStr_Currency reads strCurrency.
     */
    public String getStr_Currency() {
        return strCurrency;
    }

    public String getStr_DeliveryType() {
        return strDeliveryType;
    }

    public String getStr_ShipAddress() {
        return strShipAddress;
    }

    public String getStr_ShipCity() {
        return strShipCity;
    }

    public String getStr_ShipCountry() {
        return strShipCountry;
    }

    public String getStr_ShipFullName() {
        return strShipFullName;
    }

    public String getStr_ShipPhone() {
        return strShipPhone;
    }

    public String getStr_ShipState() {
        return strShipState;
    }

    public String getStr_ShipZipcode() {
        return strShipZipcode;
    }

    public String getStr_ShippingMethod() {
        return strShippingMethod;
    }

    public String getSubTotal() {
        return subTotal;
    }

    /**
     * The odd casing of useriD carries into its accessor names, getUseriD and setUseriD.
     */
    public String getUseriD() {
        return useriD;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    /**
     * Accepts any object, including null, with no type check.
     */
    public void setData(Object data) {
        this.data = data;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setJsonItemList(JSONArray jsonItemList) {
        this.jsonItemList = jsonItemList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMyOrderDiscount(Double myOrderDiscount) {
        this.myOrderDiscount = myOrderDiscount;
    }

    /**
     * Stores the grand total as given; this class never computes it from subtotal, tax, discount
     * or shipping.
     */
    public void setMyOrderGrandTotal(Double myOrderGrandTotal) {
        this.myOrderGrandTotal = myOrderGrandTotal;
    }

    public void setMyOrderShippingAmount(Double myOrderShippingAmount) {
        this.myOrderShippingAmount = myOrderShippingAmount;
    }

    public void setMyOrderSubTotal(Double myOrderSubTotal) {
        this.myOrderSubTotal = myOrderSubTotal;
    }

    public void setMyOrderTax(Double myOrderTax) {
        this.myOrderTax = myOrderTax;
    }

    /**
     * Takes the wallet amount as text with no numeric check, so a non-numeric string is stored as
     * is.
     */
    public void setMyOrderWalletAmount(String myOrderWalletAmount) {
        this.myOrderWalletAmount = myOrderWalletAmount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStr_Currency(String str_Currency) {
        this.strCurrency = str_Currency;
    }

    public void setStr_DeliveryType(String str_DeliveryType) {
        this.strDeliveryType = str_DeliveryType;
    }

    public void setStr_ShipAddress(String str_ShipAddress) {
        this.strShipAddress = str_ShipAddress;
    }

    public void setStr_ShipCity(String str_ShipCity) {
        this.strShipCity = str_ShipCity;
    }

    public void setStr_ShipCountry(String str_ShipCountry) {
        this.strShipCountry = str_ShipCountry;
    }

    public void setStr_ShipFullName(String str_ShipFullName) {
        this.strShipFullName = str_ShipFullName;
    }

    public void setStr_ShipPhone(String str_ShipPhone) {
        this.strShipPhone = str_ShipPhone;
    }

    public void setStr_ShipState(String str_ShipState) {
        this.strShipState = str_ShipState;
    }

    public void setStr_ShipZipcode(String str_ShipZipcode) {
        this.strShipZipcode = str_ShipZipcode;
    }

    public void setStr_ShippingMethod(String str_ShippingMethod) {
        this.strShippingMethod = str_ShippingMethod;
    }

    /**
     * Sets only the String subTotal; myOrderSubTotal is left unchanged.
     */
    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public void setUseriD(String useriD) {
        this.useriD = useriD;
    }
}
