/*
 * One choice within a CustomOptionVO: its name, type, value, price, selected flag and a stock
 * string.
 */
package com.fendano.OJASOnline.vos;

public class OptionVO {

    String name;
    String type;
    String value;
    /**
     * Price defaults to 0.0 and selected to false until set.
     */
    double price;
    boolean selected;
    /**
     * Stock is kept as text, and its accessors are getpStock and setpStock.
     */
    String pStock;

    public String getName() {
        return name;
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

    public String getpStock() {
        return pStock;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setpStock(String pStock) {
        this.pStock = pStock;
    }

    /**
     * Renders the name, a spaced dash, then the price, so name "Red" with price 2.5 gives "Red -
     * 2.5"; the price follows Java's double-to-string formatting.
     */
    @Override
    public String toString() {
        return name + " - " + price;
    }
}
