/*
 * Describes one category with its active flag, id, name, type and level, all held as strings, plus
 * a list of SubCategoryModelVO entries beneath it.
 */
package com.fendano.OJASOnline.vos;

import java.util.ArrayList;

public class CategoryModelProductVO {

    /**
     * Active flag and level are kept as strings with no parsing here, so any text a setter
     * receives is stored as is.
     */
    private String str_IsActive;
    private String str_CategoryID;
    private String str_CategoryName;
    private String str_Type;
    private String str_Level;


    public String getStr_CategoryID() {
        return str_CategoryID;
    }

    public String getStr_CategoryName() {
        return str_CategoryName;
    }

    public String getStr_IsActive() {
        return str_IsActive;
    }

    public String getStr_Level() {
        return str_Level;
    }

    public String getStr_Type() {
        return str_Type;
    }

    public void setStr_CategoryID(String str_CategoryID) {
        this.str_CategoryID = str_CategoryID;
    }

    public void setStr_CategoryName(String str_CategoryName) {
        this.str_CategoryName = str_CategoryName;
    }

    public void setStr_IsActive(String str_IsActive) {
        this.str_IsActive = str_IsActive;
    }

    public void setStr_Level(String str_Level) {
        this.str_Level = str_Level;
    }

    public void setStr_Type(String str_Type) {
        this.str_Type = str_Type;
    }

    /**
     * The sub-category list starts null. The getter returns the same list object the setter
     * received, so changes made through either reference are shared.
     */
    private ArrayList<SubCategoryModelVO> subCategory;

    public ArrayList<SubCategoryModelVO> getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(ArrayList<SubCategoryModelVO> subCategory) {
        this.subCategory = subCategory;
    }


}
