/*
 * Describes one custom product option: id, index, name, type, value, a required flag, a price and
 * the raw JSON it came from. Its selectable OptionVO choices are held two ways, as a map keyed by
 * string and as an ordered list. The map and list are set independently, so nothing here keeps
 * them in step.
 */
package com.fendano.OJASOnline.vos;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomOptionVO {

    /**
     * Price is a double that defaults to 0.0 when unset.
     */
    double price;
    String id ;
    String index;
    String name;
    String type;
    String value;
    /**
     * The required flag is text, not a boolean, and its accessors are getIs_required and
     * setIs_required.
     */
    String isRequired;
    /**
     * Raw JSON kept as a string; nothing in this class parses it.
     */
    String customOptionJSON;
    HashMap<String,OptionVO> optionVOHashMap;

    public String getCustomOptionJSON() {
        return customOptionJSON;
    }

    public void setCustomOptionJSON(String customOptionJSON) {
        this.customOptionJSON = customOptionJSON;
    }

    public String getId() {
        return id;
    }

    public String getIndex() {
        return index;
    }

    public String getIs_required() {
        return isRequired;
    }

    public String getName() {
        return name;
    }

    public HashMap<String, OptionVO> getOptionVOHashMap() {
        return optionVOHashMap;
    }

    public double getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setIs_required(String is_required) {
        this.isRequired = is_required;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptionVOHashMap(HashMap<String, OptionVO> optionVOHashMap) {
        this.optionVOHashMap = optionVOHashMap;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Ordered list of choices, separate from optionVOHashMap, reached through getmOptionVOs and
     * setmOptionVOs and null until set.
     */
    ArrayList < OptionVO > optionVOs;

    public ArrayList<OptionVO> getmOptionVOs() {
        return optionVOs;
    }

    public void setmOptionVOs(ArrayList<OptionVO> optionVOs) {
        this.optionVOs = optionVOs;
    }

    /**
     * Renders the name, a spaced dash, then the id, so name "Size" with id "12" gives "Size - 12";
     * unset fields appear as "null".
     */
    @Override
    public String toString() {
        return name + " - " + id;
    }
}
