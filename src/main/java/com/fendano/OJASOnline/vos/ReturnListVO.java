/*
 * Describes one return request: order, product and return ids, request date and status as strings,
 * plus a message and a boolean status flag. Accessor names use underscores while the fields are
 * camel case, so getOrder_id reads orderId and getReturn_id reads returnId.
 */
package com.fendano.OJASOnline.vos;

public class ReturnListVO {

    String orderId, requestDate, returnId;
    String productId;
    String status;
    /**
     * Separate from the String status; setting one does not touch the other.
     */
    boolean booleanStatus;
    String msg;

    public String getMsg() {
        return msg;
    }

    public String getOrder_id() {
        return orderId;
    }

    public String getProduct_id() {
        return productId;
    }

    public String getRequest_date() {
        return requestDate;
    }

    public String getReturn_id() {
        return returnId;
    }

    public String getStatus() {
        return status;
    }

    public boolean ismABooleanStatus() {
        return booleanStatus;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrder_id(String order_id) {
        this.orderId = order_id;
    }

    public void setProduct_id(String product_id) {
        this.productId = product_id;
    }

    public void setRequest_date(String request_date) {
        this.requestDate = request_date;
    }

    public void setReturn_id(String return_id) {
        this.returnId = return_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setmABooleanStatus(boolean mABooleanStatus) {
        this.booleanStatus = mABooleanStatus;
    }
}
