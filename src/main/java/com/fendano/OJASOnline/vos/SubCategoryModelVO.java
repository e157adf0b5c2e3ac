/*
 * Holds one subcategory row as five strings (id, name, type, active flag and level), each read and
 * written through a plain getter and setter with no conversion, so the active flag and the level
 * stay as text for callers to compare or parse.
 */
package com.fendano.OJASOnline.vos;

public class SubCategoryModelVO {

    /**
     * All five fields start as null until their setters are called.
     */
    private String str_SubCategoryID,str_SubCategoryName,str_SubType,str_SubIsActive,str_SubLevel;



    public String getStr_SubCategoryID() {
        return str_SubCategoryID;
    }

    public void setStr_SubCategoryID(String str_SubCategoryID) {
        this.str_SubCategoryID = str_SubCategoryID;
    }

    public String getStr_SubCategoryName() {
        return str_SubCategoryName;
    }

    public void setStr_SubCategoryName(String str_SubCategoryName) {
        this.str_SubCategoryName = str_SubCategoryName;
    }

    public String getStr_SubType() {
        return str_SubType;
    }

    public void setStr_SubType(String str_SubType) {
        this.str_SubType = str_SubType;
    }

    public String getStr_SubIsActive() {
        return str_SubIsActive;
    }

    public void setStr_SubIsActive(String str_SubIsActive) {
        this.str_SubIsActive = str_SubIsActive;
    }

    public String getStr_SubLevel() {
        return str_SubLevel;
    }

    public void setStr_SubLevel(String str_SubLevel) {
        this.str_SubLevel = str_SubLevel;
    }
}
