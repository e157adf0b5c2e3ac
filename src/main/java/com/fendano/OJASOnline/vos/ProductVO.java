/*
 * Represents a product that can be passed between Android components as a Parcelable, compared and
 * sorted by sku, and turned into a wishlist JSON object. The no-argument constructor builds a root
 * JSON object with an empty "data" object and an empty wishlist array. The Parcel constructor
 * restores only the ten strings and two flags written by writeToParcel, in the same order.
 * Equality, hashing and ordering all use sku alone.
 */
package com.fendano.OJASOnline.vos;

import android.os.Parcel;
import android.os.Parcelable;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductVO implements Parcelable, Comparable<ProductVO> {

    /**
     * The only string field without a default, so it stays null until setSku is called; equals and
     * compareTo expect it to be set on this object.
     */
    private String sku;
    private String name = "";
    private String image = "";
    private String supplier_id = "";

    private String seller_id = "";
    private String upc = "";
    private String productdetailtype = "";
    private String is_in_wishlist = "";
    private boolean status = false;
    private String msg = "";

    private String product_id = "";

    /**
     * rootJson, dataJson and wishlistItems are built only by the no-argument constructor, so on an
     * instance rebuilt from a Parcel they start as null.
     */
    JSONObject rootJson, dataJson;
    JSONArray wishlistItems;

    boolean available = false;

    public ProductVO(){
        try{
            rootJson = new JSONObject();
            dataJson = new JSONObject();
            // Links dataJson under the "data" key by reference, so later puts into dataJson also
            // appear inside rootJson.
            rootJson.put("data",dataJson);
            wishlistItems = new JSONArray();
        }catch (Exception w){
            w.printStackTrace();
        }
    }

    @Override
    public boolean equals(Object o) {
        // Two products are equal exactly when their sku strings match; every other field is
        // ignored, in line with hashCode and compareTo.
        ProductVO vo = (ProductVO) o;
        return this.sku.equals(vo.sku);
    }

    public JSONObject generateWishlistJson(){
        JSONObject obj = new JSONObject();
        // Replaces the array on each call, so it ends up holding only this one object rather than
        // collecting earlier ones.
        wishlistItems = new JSONArray();
        try{
            // With Android's org.json, putting a null value removes the key, so a product whose
            // sku was never set produces an object without "sku".
            obj.put("sku", getSku());
            obj.put("upc", getUpc());
            obj.put("name", getName());
            obj.put("image", getImage());
            obj.put("is_in_wishlist", getIs_in_wishlist());
            obj.put("product_detail_type", getProductdetailtype());
            // Writes the shared Tags.SUPPLIER_ID constant under "seller_id", not this object's
            // seller_id or supplier_id field.
            obj.put("seller_id", Tags.SUPPLIER_ID);
            obj.put("productid", getProduct_id());

            wishlistItems.put(obj);

        }catch (Exception q){
            q.printStackTrace();
        }

        return obj;
    }

    protected ProductVO(Parcel in){
        this.sku = in.readString();
        this.name = in.readString();
        this.image = in.readString();
        this.supplier_id = in.readString();
        this.is_in_wishlist = in.readString();
        this.product_id = in.readString();
        this.upc = in.readString();
        this.seller_id = in.readString();
        this.productdetailtype = in.readString();
        this.msg = in.readString();

        // Two slots, matching the two-element array that writeToParcel writes last: index 0 is
        // available and index 1 is status. The lengths must agree or the read fails.
        boolean[] booleans = new boolean[2];
        in.readBooleanArray(booleans);
        available = booleans[0];
        status = booleans[1];

    }

    public String getImage() {
        return image;
    }

    public String getIs_in_wishlist() {
        return is_in_wishlist;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProductdetailtype() {
        return productdetailtype;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getSku() {
        return sku;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public String getUpc() {
        return upc;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isStatus() {
        return status;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsAvailable(boolean available) {
        this.available = available;
    }

    public void setIs_in_wishlist(String is_in_wishlist) {
        this.is_in_wishlist = is_in_wishlist;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProductdetailtype(String productdetailtype) {
        this.productdetailtype = productdetailtype;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.sku);
            dest.writeString(this.name);
            dest.writeString(this.image);
            dest.writeString(this.supplier_id);
            dest.writeString(this.is_in_wishlist);
            dest.writeString(this.product_id);
            dest.writeString(this.upc);
            dest.writeString(this.seller_id);
            dest.writeString(this.productdetailtype);
            dest.writeString(this.msg);
            // The strings must keep this exact order, because the Parcel constructor reads them
            // back one by one; a new field has to go at the same position in both places.
            dest.writeBooleanArray(new boolean[]{available, status});
    }


    @Override
    public int describeContents() {
            return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Creator<ProductVO> CREATOR = new Creator<ProductVO>() {
        @Override
        public ProductVO createFromParcel(Parcel source) {
            return new ProductVO(source);
        }

        @Override
        public ProductVO[] newArray(int size) {
            return new ProductVO[size];
        }
    };

    @Override
    public int compareTo(ProductVO another) {
        // Orders products by String.compareTo on sku, which compares char values one by one, so
        // "B10" sorts before "B9".
        return this.sku.compareTo(another.getSku());
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With prime 31 and a start of 1, the result is 31 + sku.hashCode(), or 31 when sku is
        // null.
        result = prime * result + ((sku == null) ? 0 : sku.hashCode());
        return result;
    }
}
