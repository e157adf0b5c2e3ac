/*
 * Pairs a form name with its URL, both strings stored and returned unchanged.
 */
package com.fendano.OJASOnline.vos;

public class FormURLVO {

    String name;
    String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
