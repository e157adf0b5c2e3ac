/*
 * Holds one sort option with an id, a display name and a selected flag that starts false.
 */
package com.fendano.OJASOnline.vos;

public class SortTypeVO {

    String type_id, type_name;
    boolean selected;

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns only type_name, or null if it was never set, so anything shown through toString
     * displays just the name.
     */
    @Override
    public String toString() {
        return type_name;
    }
}
