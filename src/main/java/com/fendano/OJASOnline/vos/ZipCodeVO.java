/*
 * Holds a country, state and city as strings, null until set, with getters and setters that only
 * store and return them.
 */
package com.fendano.OJASOnline.vos;

public class ZipCodeVO {
    String country,state,city;

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setState(String state) {
        this.state = state;
    }
}
