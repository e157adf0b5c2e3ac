/*
 * Represents one selectable option value under a parent attribute key, with flags for whether it
 * is available and whether it is selected. Its identity is the pair of parentKey and id, so
 * hash-based collections treat two options as the same only when both match.
 */
package com.fendano.OJASOnline.vos;

public class SubAttributeVO {

    String id, title, parentKey;
    boolean available, selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getParent_key() {
        return parentKey;
    }

    public void setParent_key(String parentKey) {
        this.parentKey = parentKey;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.available = isAvailable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIsSelected(boolean isSelected) {
        this.selected = isSelected;
    }

    /**
     * Returns true only for another SubAttributeVO with an equal parentKey and an equal id; this
     * object's parentKey and id must be non-null.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SubAttributeVO) {
            SubAttributeVO vo = (SubAttributeVO) obj;
            if (parentKey.equals(vo.parentKey))
                return id.equals(vo.id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies the two hash codes, so equal objects get equal hashes; for example, hashes 3
        // and 5 give 15, and int overflow simply wraps around.
        return this.id.hashCode()*this.parentKey.hashCode();
    }
}
