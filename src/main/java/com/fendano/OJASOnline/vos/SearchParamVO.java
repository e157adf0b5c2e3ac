/*
 * Holds a search term with an optional sku and product id. equals and hashCode use param alone, so
 * two entries with the same term count as duplicates even when their sku or productId differ.
 */
package com.fendano.OJASOnline.vos;

public class SearchParamVO {


    String param;

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    String sku,productId;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchParamVO that = (SearchParamVO) o;

        // Null params are equal to each other.
        return !(param != null ? !param.equals(that.param) : that.param != null);

    }

    @Override
    public int hashCode() {
        return param != null ? param.hashCode() : 0;
    }

    public String getSku() {
        return sku;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
