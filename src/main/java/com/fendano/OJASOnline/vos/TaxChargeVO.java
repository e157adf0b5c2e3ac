/*
 * Extends ProductDetailVO with a shipment charge, a tax amount and a shipment method name;
 * getmShipment and getmTax read the fields shipment and tax despite the m prefix in their accessor
 * names.
 */
package com.fendano.OJASOnline.vos;

public class TaxChargeVO extends ProductDetailVO {

    double shipment, tax;
    String shipmentMethod;

    public double getmShipment() {
        return shipment;
    }

    public void setmShipment(double shipment) {
        this.shipment = shipment;
    }

    public double getmTax() {
        return tax;
    }

    public void setmTax(double tax) {
        this.tax = tax;
    }

    public String getShipmentMethod() {
        return shipmentMethod;
    }

    public void setShipmentMethod(String shipmentMethod) {
        this.shipmentMethod = shipmentMethod;
    }
}
