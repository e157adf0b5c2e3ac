/*
 * One selectable option of a feedback form field, pairing a value with an image URL; both are
 * plain strings that stay null until set.
 */
package com.fendano.OJASOnline.vos;

public class FeedBackFormOptionsVO {

    private String Value;
    private String ImageURL;

    public String getImageURL() {
        return ImageURL;
    }

    public String getValue() {
        return Value;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public void setValue(String value) {
        Value = value;
    }
}
