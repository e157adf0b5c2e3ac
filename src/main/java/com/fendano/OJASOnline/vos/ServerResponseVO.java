/*
 * Holds the values of one server reply as mutable fields: mostly strings, several typed lists of
 * value objects, and two untyped Object slots, most of them read and written through a matching
 * getter and setter pair. Nothing here validates, parses or copies; every setter stores its
 * argument as given and every getter hands back the stored reference. All fields except two start
 * as null, so a caller reads null for anything no setter has filled. Many accessor names differ
 * from their field names, so the accessor name, not the field name, is what bean-style name-based
 * code sees.
 */
package com.fendano.OJASOnline.vos;

import java.util.ArrayList;

public class ServerResponseVO {
    /**
     * Fields have no access modifier, so classes in this package can read and write them directly,
     * bypassing the setters below. Counts such as errorCount and generalErrorCount are kept as
     * strings; no numeric conversion or range check happens in this class.
     */
    String msg,url, Access_code, Address_id, errorCount, generalErrorCount, status, strIsActiveTemp, sellerCountryCode;
    String qes_app_user_id, email, isActive, group_id, otp, referalcode, orderId, encRequest;
    /**
     * data and user are typed Object, so callers must cast whatever was stored; a wrong cast fails
     * only at the caller, with a ClassCastException, never at the setter.
     */
    Object data;
    Object user;
    String about_page;
    String policy, isPendingForApproval, pendingForApprovalMsg, priceRoundoff, sellerID;
    String brandavailable, manufactureavailable, mobile;

    String guest_login, passwordavailable;
    /**
     * The only fields with initializers: they start as empty strings rather than null and have
     * getters but no setters in this class, so unless package code or reflection writes them,
     * getOrder_status_code and getOrder_status return an empty string.
     */
    String order_status_code = "", order_status = "";

    /**
     * Returns the list held in mAboutPageVOS itself, not a copy, so a caller adding or removing
     * entries changes what later calls see; the same holds for every other list getter here.
     */
    public ArrayList<AboutPageVO> getAboutPageVOArrayList() {
        return mAboutPageVOS;
    }

    public void setAboutPageVOArrayList(ArrayList<AboutPageVO> aboutPageVOArrayList) {
        this.mAboutPageVOS = aboutPageVOArrayList;
    }

    /**
     * Declared after its accessors; Java lets method bodies refer to fields declared later in the
     * class, so this placement has no effect on behaviour.
     */
    ArrayList<AboutPageVO> mAboutPageVOS;

    public ArrayList<WalletDeatils> getWalletDeatils() {
        return walletDeatils;
    }

    public void setWalletDeatils(ArrayList<WalletDeatils> walletDeatils) {
        this.walletDeatils = walletDeatils;
    }

    ArrayList<WalletDeatils> walletDeatils;
    public ArrayList<WalletInfoVo> getWalletInfoVos() {
        return walletInfoVos;
    }

    public void setWalletInfoVos(ArrayList<WalletInfoVo> walletInfoVos) {
        this.walletInfoVos = walletInfoVos;
    }

    ArrayList<WalletInfoVo> walletInfoVos;

    public ArrayList<AddBankinfoVo> getAddBankinfos() {
        return mAddBankinfoList;
    }

    public void setAddBankinfos(ArrayList<AddBankinfoVo> addBankinfos) {
        this.mAddBankinfoList = addBankinfos;
    }

    ArrayList<AddBankinfoVo> mAddBankinfoList;

    /**
     * The accessor name is_pending_for_approval maps to field isPendingForApproval; renaming only
     * one side changes what name-based binding sees without touching the other.
     */
    public String getIs_pending_for_approval() {
        return isPendingForApproval;
    }

    public void setIs_pending_for_approval(String is_pending_for_approval) {
        this.isPendingForApproval = is_pending_for_approval;
    }

    public String getPending_for_approval_msg() {
        return pendingForApprovalMsg;
    }

    public void setPending_for_approval_msg(String pending_for_approval_msg) {
        this.pendingForApprovalMsg = pending_for_approval_msg;
    }

    public String getSellercountrycode() {
        return sellerCountryCode;
    }

    public void setSellercountrycode(String sellerCountryCode) {
        this.sellerCountryCode = sellerCountryCode;

    }

    public ArrayList<AddWebPopupinfoVo> getAddWebPopupinfoVos() {
        return addWebPopupinfoVos;
    }

    public void setAddWebPopupinfoVos(ArrayList<AddWebPopupinfoVo> addWebPopupinfoVos) {
        this.addWebPopupinfoVos = addWebPopupinfoVos;
    }

    ArrayList<AddWebPopupinfoVo> addWebPopupinfoVos;

    public String getReferalcode() {
        return referalcode;
    }

    public void setReferalcode(String referalcode) {
        this.referalcode = referalcode;
    }

    public String getOrder_id() {
        return orderId;
    }

    public void setOrder_id(String order_id) {
        this.orderId = order_id;
    }

    public String getEncRequest() {
        return encRequest;
    }

    public void setEncRequest(String encRequest) {
        this.encRequest = encRequest;
    }

    public String getAccess_code() {
        return Access_code;
    }

    public void setAccess_code(String access_code) {
        // The parameter access_code differs in case from the field Access_code, and Java names are
        // case-sensitive, so this bare assignment writes the field without needing this.
        Access_code = access_code;
    }

    public String getAddress_id() {
        return Address_id;
    }

    public void setAddress_id(String address_id) {
        Address_id = address_id;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Holds the amount as a string; no arithmetic or format check is applied when it is set or
     * read.
     */
    String wallet_amt_use;

    public String getWallet_amt_use() {
        return wallet_amt_use;
    }

    public void setWallet_amt_use(String wallet_amt_use) {
        this.wallet_amt_use = wallet_amt_use;
    }

    public String getIs_active() {
        return isActive;
    }

    public void setIs_active(String is_active) {
        this.isActive = is_active;
    }

    /**
     * strIsActiveTemp is a separate field from isActive, so calling setIs_active leaves
     * getStr_IsActiveTemp unchanged, and the reverse also holds.
     */
    public String getStr_IsActiveTemp() {
        return strIsActiveTemp;
    }

    public void setStr_IsActiveTemp(String str_IsActiveTemp) {
        this.strIsActiveTemp = str_IsActiveTemp;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public Object getUser() {
        return user;
    }

    public void setUser(Object user) {
        this.user = user;
    }

    public String getQes_app_user_id() {
        return qes_app_user_id;
    }

    public void setQes_app_user_id(String qes_app_user_id) {
        this.qes_app_user_id = qes_app_user_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(String errorCount) {
        this.errorCount = errorCount;
    }

    public String getGeneralErrorCount() {
        return generalErrorCount;
    }

    public void setGeneralErrorCount(String generalErrorCount) {
        this.generalErrorCount = generalErrorCount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Reads sellerID; there is no separate seller_id field, so the snake_case name exists only on
     * the accessors.
     */
    public String getSeller_id() {
        return sellerID;
    }

    public void setSeller_id(String seller_id) {
        this.sellerID = seller_id;
    }

    public String getAbout_page() {
        return about_page;
    }

    public void setAbout_page(String about_page) {
        this.about_page = about_page;
    }

    /**
     * Reads rStatus, which is independent of status; the two can hold different values, and
     * setStatus never changes what getRstatus returns.
     */
    public String getRstatus() {
        return rStatus;
    }

    public void setRstatus(String rstatus) {
        this.rStatus = rstatus;
    }

    String rStatus;

    public String getGuest_login() {
        return guest_login;
    }

    public void setGuest_login(String guest_login) {
        this.guest_login = guest_login;
    }

    public String getPickuponly_status_msg() {
        return pickuponly_status_msg;
    }

    public void setPickuponly_status_msg(String pickuponly_status_msg) {
        this.pickuponly_status_msg = pickuponly_status_msg;
    }

    /**
     * pickuponly_status_msg and no_payment_msg share one declaration but are separate fields, each
     * with its own accessor pair.
     */
    String pickuponly_status_msg, no_payment_msg;

    public String getNo_payment_msg() {
        return no_payment_msg;
    }

    public void setNo_payment_msg(String no_payment_msg) {
        this.no_payment_msg = no_payment_msg;
    }

    public String getPickuponly_status() {
        return pickuponly_status;
    }

    public void setPickuponly_status(String pickuponly_status) {
        this.pickuponly_status = pickuponly_status;
    }

    public String getPasswordavailable() {
        return passwordavailable;
    }

    public void setPasswordavailable(String passwordavailable) {
        this.passwordavailable = passwordavailable;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getManufactureavailable() {
        return manufactureavailable;
    }

    public void setManufactureavailable(String manufactureavailable) {
        this.manufactureavailable = manufactureavailable;
    }

    public String getBrandavailable() {
        return brandavailable;
    }

    public void setBrandavailable(String brandavailable) {
        this.brandavailable = brandavailable;
    }

    String pickuponly_status;

    public String getSmscountry() {
        return smsCountry;
    }

    public void setSmscountry(String smsCountry) {
        this.smsCountry = smsCountry;
    }

    String smsCountry;

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    String date;

    public String getAmazon_after_loggedin_url() {
        return amazonAfterLoggedinUrl;
    }

    public void setAmazon_after_loggedin_url(String amazon_after_loggedin_url) {
        this.amazonAfterLoggedinUrl = amazon_after_loggedin_url;
    }

    String amazonAfterLoggedinUrl;

    /**
     * The date is kept as an unparsed string, so any format the caller stores is returned
     * unchanged.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPriceRoundoff() {
        return priceRoundoff;
    }

    public void setPriceRoundoff(String priceRoundoff) {
        this.priceRoundoff = priceRoundoff;
    }

    /**
     * Unlike every other getter in this class, this one returns an empty string rather than null
     * when the field was never assigned, so callers can compare the result without a null check.
     */
    public String getOrder_status_code() {
        return order_status_code;
    }

    public String getOrder_status() {
        return order_status;
    }
}
