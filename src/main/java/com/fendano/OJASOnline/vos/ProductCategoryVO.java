/*
 * Holds a category's name, id and a selection flag. Equality and hashing use only the id and name,
 * so the object can sit in hash-based sets.
 */
package com.fendano.OJASOnline.vos;

public class ProductCategoryVO {

    String categoryName, categoryId;
    boolean selected;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategotyId() {
        return categoryId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategotyId(String categotyId) {
        this.categoryId = categotyId;
    }

    /**
     * Changes only the flag, which equals and hashCode ignore, so toggling it on an element
     * already in a HashSet leaves the set's lookup intact.
     */
    public void setIsSelected(boolean isSelected) {
        this.selected = isSelected;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProductCategoryVO that = (ProductCategoryVO) o;

        if (categoryId != null ? !categoryId.equals(that.categoryId) : that.categoryId != null)
            return false;
        return !(categoryName != null ? !categoryName.equals(that.categoryName) : that.categoryName != null);

    }

    @Override
    public int hashCode() {
        // For id "a" and a null name, result starts at 97, then 31 * 97 + 0 gives 3007.
        int result = categoryId != null ? categoryId.hashCode() : 0;
        result = 31 * result + (categoryName != null ? categoryName.hashCode() : 0);
        return result;
    }
}
