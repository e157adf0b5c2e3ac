/*
 * Describes one feedback form field: its key, its display field name, a text-or-options marker
 * string, and the list of FeedBackFormOptionsVO choices it may offer.
 */
package com.fendano.OJASOnline.vos;

import java.util.ArrayList;

public class FeedbackFormVO {


    /**
     * Stored as text; nothing here checks its value or ties it to whether Options is filled.
     */
    private String str_Text_Or_Options;
    private String Key;
    private String FieldName;

    public String getFieldName() {
        return FieldName;
    }

    public String getKey() {
        return Key;
    }

    public String getStr_Text_Or_Options() {
        return str_Text_Or_Options;
    }

    public void setFieldName(String fieldName) {
        FieldName = fieldName;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setStr_Text_Or_Options(String str_Text_Or_Options) {
        this.str_Text_Or_Options = str_Text_Or_Options;
    }

    /**
     * Null until setOptions runs; the getter returns that same list object.
     */
    private ArrayList<FeedBackFormOptionsVO> Options;

    public ArrayList<FeedBackFormOptionsVO> getOptions() {
        return Options;
    }

    public void setOptions(ArrayList<FeedBackFormOptionsVO> options) {
        Options = options;
    }
}
