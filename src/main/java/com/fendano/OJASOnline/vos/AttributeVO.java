/*
 * Mutable holder for one attribute record: an id, a key, a title and the parent UPC it belongs to.
 * Each is stored and returned unchanged through plain getters and setters.
 */
package com.fendano.OJASOnline.vos;

public class AttributeVO {

    /**
     * All four fields start null until their setters run.
     */
    private String id;
    private String key;
    private String title;
    private String parentUPC;

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getParentUPC() {
        return parentUPC;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setParentUPC(String parentUPC) {
        this.parentUPC = parentUPC;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
