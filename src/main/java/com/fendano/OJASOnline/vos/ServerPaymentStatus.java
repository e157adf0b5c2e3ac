/*
 * Holds a payment result as four strings (status, message, order number and order status), all
 * null until set.
 */
package com.fendano.OJASOnline.vos;

public class ServerPaymentStatus {

    /**
     * These fields are package-private, so classes in this package can read them without the
     * getters.
     */
    String  status, msg, order_number, order_status;


    public String getMsg() {
        return msg;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
