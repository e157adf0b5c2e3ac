/*
 * Holds one store category as a value object: its position index, identifier, title, view type,
 * tag list and product list, all set and read through plain accessors. Comparison and ordering go
 * by the integer index alone, so sorting a list of these categories arranges them by position,
 * whatever their titles or contents.
 */
package com.fendano.OJASOnline.comman.services.gsonvo;

import com.fendano.OJASOnline.vos.ProductTagVO;
import com.fendano.OJASOnline.vos.StoreProduct;

import java.util.ArrayList;

public class StoreCategoryVO implements Comparable {
    private int index;
    private String category_id, title, view_type;
    private ArrayList<ProductTagVO> productTagVOS;
    private ArrayList<StoreProduct> productList;

    public int getIndex() {
        return index;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getTitle() {
        return title;
    }

    public String getView_type() {
        return view_type;
    }

    public ArrayList<StoreProduct> getProductList() {
        return productList;
    }

    public ArrayList<ProductTagVO> getProductTagVOS() {
        return productTagVOS;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setView_type(String view_type) {
        this.view_type = view_type;
    }

    public void setProductList(ArrayList<StoreProduct> productList) {
        this.productList = productList;
    }

    public void setProductTagVOS(ArrayList<ProductTagVO> productTagVOS) {
        this.productTagVOS = productTagVOS;
    }

    @Override
    public int hashCode() {
        // Starts from the index and folds in the title and the product list with the usual
        // multiply-by-31 step, using 0 for a null title or a null list.
        int hash = index;
        hash = hash * 31 + ((title != null) ? title.hashCode() : 0);
        hash = hash * 31 + ((productList != null) ? productList.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        // Two categories count as equal when their index values match; title, ids and lists play
        // no part.
        StoreCategoryVO temp = (StoreCategoryVO) obj;
        return temp.getIndex() == this.index;
    }

    @Override
    public int compareTo(Object o) {
        // Orders by ascending index using explicit comparisons instead of subtraction, so no
        // overflow is possible: with this index 2 and the other 5, compareIndex > index gives -1
        // and this category sorts first.
        int compareIndex = ((StoreCategoryVO) o).getIndex();
        if (compareIndex == index) {
            return 0;
        } else if (compareIndex > index) {
            return -1;
        } else {
            return 1;
        }
    }
}
