/*
 * Describes one seller store: its id, name, default-store marker, country and an auth key, all
 * strings.
 */
package com.fendano.OJASOnline.vos;

public class MultiStore {
    /**
     * Every field is public, so it can be read and written directly as well as through the getters
     * and setters, which add no checks of their own.
     */
    public String SellerID;
    public String SellerName;
    /**
     * DefaultStore is text, not a boolean; nothing here interprets its value.
     */
    public String DefaultStore;
    public String SellerCountry;
    public String AuthKey;

    public String getAuthKey() {
        return AuthKey;
    }

    public String getDefaultStore() {
        return DefaultStore;
    }

    public String getSellerCountry() {
        return SellerCountry;
    }

    public String getSellerID() {
        return SellerID;
    }

    public String getSellerName() {
        return SellerName;
    }

    public void setAuthKey(String authKey) {
        AuthKey = authKey;
    }

    public void setDefaultStore(String defaultStore) {
        DefaultStore = defaultStore;
    }

    public void setSellerCountry(String sellerCountry) {
        SellerCountry = sellerCountry;
    }

    public void setSellerID(String sellerID) {
        SellerID = sellerID;
    }

    public void setSellerName(String sellerName) {
        SellerName = sellerName;
    }
}
