/*
 * Models one catalog product, mostly as string fields, and turns it into JSON for the cart or
 * wishlist. The constructor prepares a root JSON object with an empty data object under the key
 * "data". generateCartJson and generateWishlistJson each build a fresh item object from the
 * current getter values, replace itemsArray with a new array holding just that item, and return
 * the item. Setters must be called before these builders, because they read whatever is stored at
 * call time. Equality is decided by SKU alone.
 */
package com.fendano.OJASOnline.vos;

import com.fendano.OJASOnline.comman.utils.Tags;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoreProduct {

    /**
     * Public, and also reachable through its getter and setter; copied into the cart JSON as
     * qty_increment.
     */
    public String qty_increment;
    /**
     * Created in the constructor, with dataJson nested under the key "data" of rootJson.
     */
    JSONObject rootJson, dataJson;
    /**
     * Replaced on each generate call, so it holds only the item from the latest call.
     */
    JSONArray itemsArray;
    /**
     * Descriptive values, including stock, quantities and flags, are all stored as strings.
     */
    private String product_id, magentoId, typeId, name, imgUrl, smallimgUrl, discount, sku, available_stock, restock_date, stock_status;
    private String minimum_qty, maximum_qty, BrandID, homeType, productHomeType, CustomAttributeStock, categoryId, categoryName;
    private String productDetailType, stringPickupOnly, stringPickup_COD, Mute_CheckValue, discription, uniqueId, productDetailsJson;
    private boolean isInCart, isInOrderList;
    /**
     * The only numeric price; a value of 0.0 is treated as no price when the cart JSON is built.
     */
    private double price;
    private String specialprice, expiration_date, externalURL, itemJson;
    private ArrayList<ProductTagVO> productTagVOS;
    /**
     * The try block is there because JSONObject.put declares JSONException; on failure the stack
     * trace is printed and construction still completes.
     */
    public StoreProduct() {
        try {
            rootJson = new JSONObject();
            dataJson = new JSONObject();
            rootJson.put("data", dataJson);
            itemsArray = new JSONArray();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the cart line for this product: one JSONObject with fixed values for qty ("1"),
     * status ("1"), msg and custom_option_price (""), an empty attributes array and seller_id from
     * Tags.SUPPLIER_ID, with the rest read from getters. With org.json, putting a null value
     * removes the key, so string fields that were never set are simply absent. Any exception is
     * printed and the partly filled object is returned.
     */
    public JSONObject generateCartJson() {
        JSONObject json = new JSONObject();
        itemsArray = new JSONArray();
        try {
            json.put("qty_increment", qty_increment);
            json.put("typeid", getTypeId());
            json.put("product_home_type", getProductHomeType());
            json.put("name", getName());
            json.put("product_pickuponly", getStringPickupOnly());
            json.put("pickup_cod", getStringPickup_COD());
            String disStr=getDiscount();
            // getDiscount must be non-null, because equalsIgnoreCase on null throws a
            // NullPointerException; the catch below swallows it, so the returned object stops
            // after pickup_cod and itemsArray stays empty.
            if (disStr.equalsIgnoreCase("")) {
                json.put("discount", "");
            }else{
                json.put("discount", getDiscount());
            }

            json.put("minimum_quantity", getMinimum_qty());
            json.put("maximum_quantity", getMaximum_qty());
            json.put("sku", getSku());
            json.put("qty", "1");
            // A price of exactly 0.0 is written as "", and any other price as text via
            // String.valueOf; for example, 149.5 becomes "149.5" and 150 becomes "150.0".
            if (getPrice()==0.0) {
                json.put("price", "");
            }else{
                json.put("price", String.valueOf(getPrice()));
            }

            // String.valueOf on a null special price yields the text "null", so this key is
            // present even when no special price was set.
            json.put("specialprice", String.valueOf(getSpecialprice()));
            json.put("image", getImgUrl());
            // Has the same non-null requirement as discount; a null available_stock ends the
            // object after image.
            if (getAvailable_stock().equalsIgnoreCase("")) {
                json.put("available_stock", "");

            }else{
                json.put("available_stock", String.valueOf(getAvailable_stock()));
            }

            // Both uniqueid and productid take the value of getProduct_id().
            json.put("uniqueid", getProduct_id());
            json.put("status", "1");
            json.put("msg", "");
            json.put("productid", getProduct_id());
            json.put("seller_id", Tags.SUPPLIER_ID);
            json.put("product_detail_type", getProductDetailType());
            json.put("custom_option_price","");
            json.put("attribute_string", "");
            JSONArray attributeArray=new JSONArray();
            json.put("attribute_string","");
            // Attributes go out as an empty array and attribute_string as an empty string.
            json.put("attributes", attributeArray);

            // itemsArray was reset at the start of this call, so afterwards it holds exactly this
            // one object, or nothing if an exception came first.
            itemsArray.put(json);

        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Builds a smaller item with only sku, name, image, detail type, seller id and product id.
     * Like the cart builder, it resets itemsArray to hold just this object and returns the object
     * even if a put fails.
     */
    public JSONObject generateWishlistJson() {
        JSONObject json = new JSONObject();
        itemsArray = new JSONArray();
        try {
            json.put("sku", getSku());
            json.put("name", getName());
            json.put("image", getImgUrl());
            json.put("product_detail_type", getProductDetailType());
            json.put("seller_id", Tags.SUPPLIER_ID);
            json.put("productid", getProduct_id());
            itemsArray.put(json);

        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return json;

    }

    public String getAvailable_stock() {
        return available_stock;
    }

    public void setAvailable_stock(String available_stock) {
        this.available_stock = available_stock;
    }

    public String getBrandID() {
        return BrandID;
    }

    public void setBrandID(String brand_id) {
        this.BrandID = brand_id;
    }

    public String getCustomAttributeStock() {
        return CustomAttributeStock;
    }

    public void setCustomAttributeStock(String customAttributeStock) {
        CustomAttributeStock = customAttributeStock;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getHomeType() {
        return homeType;
    }

    public void setHomeType(String homeType) {
        this.homeType = homeType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isInCart() {
        return isInCart;
    }

    public void setInCart(boolean inCart) {
        isInCart = inCart;
    }

    public boolean isInOrderList() {
        return isInOrderList;
    }

    public void setInOrderList(boolean inOrderList) {
        isInOrderList = inOrderList;
    }

    public String getMagentoId() {
        return magentoId;
    }

    public void setMagentoId(String magentoId) {
        this.magentoId = magentoId;
    }

    public String getMaximum_qty() {
        return maximum_qty;
    }

    public void setMaximum_qty(String maximum_qty) {
        this.maximum_qty = maximum_qty;
    }

    public String getMinimum_qty() {
        return minimum_qty;
    }
    public void setMinimum_qty(String minimum_qty) {
        this.minimum_qty = minimum_qty;
    }
    public String getMute_CheckValue() {
        return Mute_CheckValue;
    }

    public void setMute_CheckValue(String mute_CheckValue) {
        Mute_CheckValue = mute_CheckValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductDetailType() {
        return productDetailType;
    }

    public void setProductDetailType(String productDetailType) {
        this.productDetailType = productDetailType;
    }

    public String getProductHomeType() {
        return productHomeType;
    }

    public void setProductHomeType(String productHomeType) {
        this.productHomeType = productHomeType;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getRestock_date() {
        return restock_date;
    }

    public void setRestock_date(String restock_date) {
        this.restock_date = restock_date;
    }

    public String getExpiration_date() {
        return expiration_date;
    }

    public void setExpiration_date(String expiration_date) {
        this.expiration_date = expiration_date;
    }

    public String getExternalURL() {
        return externalURL;
    }

    public void setExternalURL(String externalURL) {
        this.externalURL = externalURL;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSmallimgUrl() {
        return smallimgUrl;
    }

    public void setSmallimgUrl(String smallimgUrl) {
        this.smallimgUrl = smallimgUrl;
    }

    public String getStock_status() {
        return stock_status;
    }

    public void setStock_status(String stock_status) {
        this.stock_status = stock_status;
    }

    public String getStringPickupOnly() {
        return stringPickupOnly;
    }

    public void setStringPickupOnly(String stringPickupOnly) {
        this.stringPickupOnly = stringPickupOnly;
    }

    public String getStringPickup_COD() {
        return stringPickup_COD;
    }

    public void setStringPickup_COD(String stringPickup_COD) {
        this.stringPickup_COD = stringPickup_COD;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSpecialprice() {
        return specialprice;
    }

    public void setSpecialprice(String specialprice) {
        this.specialprice = specialprice;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getProductDetailsJson() {
        return productDetailsJson;
    }

    public void setProductDetailsJson(String productDetailsJson) {
        this.productDetailsJson = productDetailsJson;
    }

    public ArrayList<ProductTagVO> getProductTagVOS() {
        return productTagVOS;
    }

    public void setProductTagVOS(ArrayList<ProductTagVO> productTagVOS) {
        this.productTagVOS = productTagVOS;
    }

    public String getItemJson() {
        return itemJson;
    }

    public void setItemJson(String itemJson) {
        this.itemJson = itemJson;
    }

    /**
     * Two products are equal when the other's SKU equals this one's, and every other field is
     * ignored. The argument is cast to StoreProduct without a type check and its SKU must be
     * non-null; otherwise a ClassCastException or a NullPointerException is thrown.
     */
    @Override
    public boolean equals(Object obj) {
        StoreProduct otherProduct = (StoreProduct) obj;
        return  otherProduct.getSku().equals(this.sku);
    }


    public String getQty_increment() {
        return qty_increment;
    }

    public void setQty_increment(String qty_increment) {
        this.qty_increment = qty_increment;
    }
}
