/*
 * Describes one store or pickup location, mostly as public string fields, plus an int row id, a
 * status flag and an optional list of city names. The string fields start as "" rather than null,
 * so they can be compared without null checks, while cityList starts as null. Values can be read
 * and written directly through the public fields or through the getters and setters, which do no
 * conversion.
 */
package com.fendano.OJASOnline.vos;

import java.util.ArrayList;

public class StoreAddressVO {

    /**
     * Starts at 0 until it is set.
     */
    public int raw_id = 0;
    public String pickup_id = "", store_name = "", street = "", region_id = "", country_id = "";
    public String city = "", postcode = "", telephone = "", email = "", created_at = "", country_name = "", region_name = "";
    /**
     * Coordinates and distance are text, so any arithmetic on them needs parsing first; "" means
     * not set.
     */
    public String lattitude = "", longitude = "", distance = "", msg = "";
    /**
     * Package-private and null until setmStringArrayListCity is called; the getter hands back the
     * same list object.
     */
    ArrayList<String> cityList;
    /**
     * Starts false; besides direct package access, isStatus and setStatus are its only accessors.
     */
    boolean status = false;

    /**
     * Getters return the field as it is, so an untouched string field gives "" and becomes null
     * only if null is set.
     */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLattitude() {
        return lattitude;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPickup_id() {
        return pickup_id;
    }

    public void setPickup_id(String pickup_id) {
        this.pickup_id = pickup_id;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public int getRaw_id() {
        return raw_id;
    }

    public void setRaw_id(int raw_id) {
        this.raw_id = raw_id;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * The accessor names mention mStringArrayListCity but read and write cityList.
     */
    public ArrayList<String> getmStringArrayListCity() {
        return cityList;
    }

    public void setmStringArrayListCity(ArrayList<String> mStringArrayListCity) {
        this.cityList = mStringArrayListCity;
    }
}
