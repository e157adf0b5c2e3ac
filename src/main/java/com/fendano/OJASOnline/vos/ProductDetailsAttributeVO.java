/*
 * Describes one entry in an attribute list. Each entry is tagged by type as a header (0) or a
 * named entry (1), records which header it belongs to and carries a selection flag.
 */
package com.fendano.OJASOnline.vos;

public class ProductDetailsAttributeVO {
    private String mName;

    private int mType;
    public static final int HEADER_TYPE = 0, NAME_ALL_TYPE = 1;
    private String whichHeaderData;
    private boolean bln_Selection;


    /**
     * Leaves name and header data null and type 0, which equals HEADER_TYPE.
     */
    public ProductDetailsAttributeVO(){

    }

    /**
     * Stores type as given, without checking it against HEADER_TYPE or NAME_ALL_TYPE.
     */
    public ProductDetailsAttributeVO(String name, int type, String whichHeaderData){
        this.mName = name;
        this.mType = type;
        this.whichHeaderData = whichHeaderData;
    }


    public String getName() {
        return mName;
    }

    public int getType() {
        return mType;
    }

    public String getWhichHeaderData() {
        return whichHeaderData;
    }

    public boolean isBln_Selection() {
        return bln_Selection;
    }

    public void setBln_Selection(boolean bln_Selection) {
        this.bln_Selection = bln_Selection;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public void setWhichHeaderData(String whichHeaderData) {
        this.whichHeaderData = whichHeaderData;
    }
}
