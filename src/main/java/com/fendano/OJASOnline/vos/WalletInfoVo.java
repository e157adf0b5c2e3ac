/*
 * Stores a wallet's id, seller id, customer id, amount and last update time, all as strings that
 * stay null until set, with plain getters and setters.
 */
package com.fendano.OJASOnline.vos;

public class WalletInfoVo {
    /**
     * These fields are package-private, so other classes in the vos package can set them directly.
     */
    String wallet_id,seller_id,app_customer_id,w_amount,last_updated_at;

    public String getApp_customer_id() {
        return app_customer_id;
    }

    public String getLast_updated_at() {
        return last_updated_at;
    }

    public String getSeller_id() {
        return seller_id;
    }

    /**
     * The amount is text as stored; callers must parse it before any arithmetic.
     */
    public String getW_amount() {
        return w_amount;
    }

    public String getWallet_id() {
        return wallet_id;
    }

    public void setApp_customer_id(String app_customer_id) {
        this.app_customer_id = app_customer_id;
    }

    public void setLast_updated_at(String last_updated_at) {
        this.last_updated_at = last_updated_at;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setW_amount(String w_amount) {
        this.w_amount = w_amount;
    }

    public void setWallet_id(String wallet_id) {
        this.wallet_id = wallet_id;
    }
}
