/*
 * Holds a product tag's title and colour code as plain strings, each with its own getter and
 * setter.
 */
package com.fendano.OJASOnline.vos;

public class ProductTagVO {

    String title, color_code;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }
}
