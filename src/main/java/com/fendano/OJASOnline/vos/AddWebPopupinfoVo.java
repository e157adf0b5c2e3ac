/*
 * Holds a single page content string, with a getter and a setter.
 */
package com.fendano.OJASOnline.vos;

public class AddWebPopupinfoVo {

    String page_content;

    public String getPage_content() {
        return page_content;
    }

    public void setPage_content(String page_content) {
        this.page_content = page_content;
    }
}
