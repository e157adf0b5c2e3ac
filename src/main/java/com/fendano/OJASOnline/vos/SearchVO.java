/*
 * Gathers one search result: product details, sort and filter options, a set of categories, paging
 * counts and two price ranges. minPrice and maxPrice hold the full range, while filterMinPrice and
 * filterMaxPrice hold the range currently filtered on. Setting either full bound also resets the
 * matching filter bound.
 */
package com.fendano.OJASOnline.vos;

import java.util.ArrayList;
import java.util.HashSet;

public class SearchVO {

    ArrayList<ProductDetailVO> productDetailVOs;
    ArrayList<SortTypeVO> sortTypeVOS;
    ArrayList<FilterTypeVO> filterTypeVOs;
    /**
     * Duplicates in this HashSet are decided by ProductCategoryVO's equals and hashCode, which
     * compare id and name and ignore the selected flag.
     */
    HashSet<ProductCategoryVO> productCategoryVOs;
    boolean filterApplied;
    boolean resetApplied;

    /**
     * Kept as text, while totalCount is an int.
     */
    String pageCount;
    int totalCount;

    double filterMinPrice, filterMaxPrice, minPrice, maxPrice;

    public double getFilterMaxPrice() {
        return filterMaxPrice;
    }

    public double getFilterMinPrice() {
        return filterMinPrice;
    }

    public ArrayList<FilterTypeVO> getFilterTypeVOs() {
        return filterTypeVOs;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public String getPageCount() {
        return pageCount;
    }

    public HashSet<ProductCategoryVO> getProductCategoryVOs() {
        return productCategoryVOs;
    }

    public ArrayList<ProductDetailVO> getProductDetailVOs() {
        return productDetailVOs;
    }

    public ArrayList<SortTypeVO> getSortTypeVOS() {
        return sortTypeVOS;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isFilterApplied() {
        return filterApplied;
    }

    public boolean isResetApplied() {
        return resetApplied;
    }

    public void setFilterMaxPrice(double filterMaxPrice) {
        this.filterMaxPrice = filterMaxPrice;
    }

    public void setFilterMinPrice(double filterMinPrice) {
        this.filterMinPrice = filterMinPrice;
    }

    public void setFilterTypeVOs(ArrayList<FilterTypeVO> filterTypeVOs) {
        this.filterTypeVOs = filterTypeVOs;
    }

    public void setIsFilterApplied(boolean filterApplied) {
        this.filterApplied = filterApplied;
    }

    public void setMaxPrice(double maxPrice) {
        // Also overwrites filterMaxPrice, so call setFilterMaxPrice after this when a narrower
        // filter bound must survive. For example, setFilterMaxPrice(500) followed by
        // setMaxPrice(900) leaves both at 900.
        this.filterMaxPrice = maxPrice;
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(double minPrice) {
        // Same pairing as setMaxPrice: filterMinPrice is reset to the new minimum too.
        this.filterMinPrice = minPrice;
        this.minPrice = minPrice;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public void setProductCategoryVOs(HashSet<ProductCategoryVO> productCategoryVOs) {
        // The set must not be null, since iterator() is called on it before it is stored.
        productCategoryVOs.iterator();
        this.productCategoryVOs = productCategoryVOs;
    }

    public void setProductDetailVOs(ArrayList<ProductDetailVO> productDetailVOs) {
        this.productDetailVOs = productDetailVOs;
    }

    public void setResetApplied(boolean resetApplied) {
        this.resetApplied = resetApplied;
    }

    public void setSortTypeVOS(ArrayList<SortTypeVO> sortTypeVOS) {
        this.sortTypeVOS = sortTypeVOS;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }


}
