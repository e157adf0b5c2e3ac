/*
 * Holds an id and a name as strings, both null until set, with plain getters and setters.
 */
package com.fendano.OJASOnline.vos;

public class VariantCategoryVO {
    String id, name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
