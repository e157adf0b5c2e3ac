/*
 * Holds one user's profile and address details as public string fields that start as empty
 * strings, plus an int raw_id, an int is_selected and a private boolean status. Callers may use
 * the public fields directly or the getter and setter pairs, which only store and return values.
 * equals looks only at qes_app_user_id, while hashCode mixes fifteen fields, including that id and
 * the address, contact and country fields.
 */
package com.fendano.OJASOnline.vos;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("ParcelCreator")
public class UserDetailsVO implements Parcelable {
    /**
     * Strings default to "" and ints to 0, so a fresh object reads without nulls; a setter can
     * still store null, and equals and hashCode both allow for that.
     */
    public int raw_id = 0;
    public String qes_app_user_id = "";
    public String app_user_firstname = "";
    public String app_user_lastname = "";
    public String app_user_email = "";
    public String app_user_company_name = "";
    public String app_user_address1 = "";
    public String app_user_address2 = "";
    public String app_user_city_id = "";
    public String app_user_state_name = "";
    public String app_user_state_id = "";
    public String app_user_country_id = "";
    public String app_user_zip_id = "";
    public String app_user_mobileno = "";
    public String app_user_contactno = "";
    public String country_name = "";
    public String region_id = "";
    public String city_name = "";
    public String is_active = "";
    public String country_id = "";
    public String country_code="";
    public String address_id="";
    public String msg="";
    /**
     * status is the only private field, so it can be reached only through isStatus and setStatus.
     */
    private boolean status=false;
    public String is_default="";
    /**
     * An int rather than a boolean; setIs_selected stores any value it is given, with no range
     * check.
     */
    public int is_selected =0;

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }


    /**
     * Two objects are equal when their qes_app_user_id strings match or are both null; address,
     * name and every other field are ignored. So ArrayList.contains or indexOf finds an entry with
     * the same id even if its address differs.
     */
    public boolean equals(Object obj) {
        UserDetailsVO userDetailsVO=(UserDetailsVO)obj;
        return qes_app_user_id == null ? userDetailsVO.qes_app_user_id == null : qes_app_user_id.equals(userDetailsVO.qes_app_user_id);
    }

    /**
     * Starts at 1 and, for each of the fifteen fields below in order, multiplies by 31 and adds
     * that field's hashCode, or 0 for null; int overflow simply wraps. For example, with just two
     * fields hashing to 2 and 5, the result would be 31*(31*1+2)+5 = 31*33+5 = 1028. Fields such
     * as app_user_state_name, region_id, city_name, country_id, address_id, msg and status are not
     * part of the hash.
     */
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result+ ((app_user_address1 == null) ? 0 : app_user_address1.hashCode());
        result = prime * result+ ((app_user_address2 == null) ? 0 : app_user_address2.hashCode());
        result = prime * result+ ((app_user_city_id == null) ? 0 : app_user_city_id.hashCode());
        result = prime * result+ ((app_user_company_name == null) ? 0 : app_user_company_name.hashCode());
        result = prime * result+ ((app_user_contactno == null) ? 0 : app_user_contactno.hashCode());
        result = prime * result+ ((app_user_country_id == null) ? 0 : app_user_country_id.hashCode());
        result = prime * result+ ((app_user_email == null) ? 0 : app_user_email.hashCode());
        result = prime * result+ ((app_user_firstname == null) ? 0 : app_user_firstname.hashCode());
        result = prime * result+ ((app_user_lastname == null) ? 0 : app_user_lastname.hashCode());
        result = prime * result+ ((app_user_mobileno == null) ? 0 : app_user_mobileno.hashCode());
        result = prime * result+ ((app_user_state_id == null) ? 0 : app_user_state_id.hashCode());
        result = prime * result+ ((app_user_zip_id == null) ? 0 : app_user_zip_id.hashCode());
        result = prime * result+ ((country_name == null) ? 0 : country_name.hashCode());
        result = prime * result+ ((is_active == null) ? 0 : is_active.hashCode());
        result = prime * result+ ((qes_app_user_id == null) ? 0 : qes_app_user_id.hashCode());
        return result;
    }


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public int getRaw_id() {
        return raw_id;
    }

    public void setRaw_id(int raw_id) {
        this.raw_id = raw_id;
    }

    public String getQes_app_user_id() {
        return qes_app_user_id;
    }

    /**
     * The id takes part in both equals and hashCode, so changing it while this object is a key in
     * a HashMap or a member of a HashSet leaves it filed under the old hash.
     */
    public void setQes_app_user_id(String qes_app_user_id) {
        this.qes_app_user_id = qes_app_user_id;
    }

    public String getApp_user_firstname() {
        return app_user_firstname;
    }

    public void setApp_user_firstname(String app_user_firstname) {
        this.app_user_firstname = app_user_firstname;
    }

    public String getApp_user_lastname() {
        return app_user_lastname;
    }

    public void setApp_user_lastname(String app_user_lastname) {
        this.app_user_lastname = app_user_lastname;
    }

    public String getApp_user_email() {
        return app_user_email;
    }

    public void setApp_user_email(String app_user_email) {
        this.app_user_email = app_user_email;
    }

    public String getApp_user_company_name() {
        return app_user_company_name;
    }

    public void setApp_user_company_name(String app_user_company_name) {
        this.app_user_company_name = app_user_company_name;
    }

    public String getApp_user_address1() {
        return app_user_address1;
    }

    /**
     * The address field also feeds hashCode, so the same care applies as for the id when this
     * object sits in a hashed collection.
     */
    public void setApp_user_address1(String app_user_address1) {
        this.app_user_address1 = app_user_address1;
    }

    public String getApp_user_address2() {
        return app_user_address2;
    }

    public void setApp_user_address2(String app_user_address2) {
        this.app_user_address2 = app_user_address2;
    }

    public String getApp_user_city_id() {
        return app_user_city_id;
    }

    public void setApp_user_city_id(String app_user_city_id) {
        this.app_user_city_id = app_user_city_id;
    }

    public String getApp_user_state_id() {
        return app_user_state_id;
    }

    public void setApp_user_state_id(String app_user_state_id) {
        this.app_user_state_id = app_user_state_id;
    }

    public String getApp_user_country_id() {
        return app_user_country_id;
    }

    public void setApp_user_country_id(String app_user_country_id) {
        this.app_user_country_id = app_user_country_id;
    }

    public String getApp_user_state_name() {
        return app_user_state_name;
    }

    /**
     * The state name is not part of hashCode or equals, so changing it does not disturb hashed
     * collections.
     */
    public void setApp_user_state_name(String app_user_state_name) {
        this.app_user_state_name = app_user_state_name;
    }

    public String getApp_user_zip_id() {
        return app_user_zip_id;
    }

    public void setApp_user_zip_id(String app_user_zip_id) {
        this.app_user_zip_id = app_user_zip_id;
    }

    public String getApp_user_mobileno() {
        return app_user_mobileno;
    }

    public void setApp_user_mobileno(String app_user_mobileno) {
        this.app_user_mobileno = app_user_mobileno;
    }

    public String getApp_user_contactno() {
        return app_user_contactno;
    }

    public void setApp_user_contactno(String app_user_contactno) {
        this.app_user_contactno = app_user_contactno;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    /**
     * The boolean getter uses the is-prefix, so it pairs with setStatus.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public int getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }

    /**
     * Returning 0 declares that there are no special contents, such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
