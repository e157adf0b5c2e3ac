/*
 * Pairs two lists, one of HelpUsServe entries and one of SalesRepres entries. The getters return
 * the stored lists themselves, which are null until set.
 */
package com.fendano.OJASOnline.vos;

import java.util.ArrayList;

public class SalesRepreHelpUS {
    ArrayList<HelpUsServe> helpUsServeVo;
    ArrayList<SalesRepres> salesRepreVo;

    public ArrayList<HelpUsServe> getHelpUsServeVo() {
        return helpUsServeVo;
    }

    public ArrayList<SalesRepres> getSalesRepreVo() {
        return salesRepreVo;
    }

    public void setHelpUsServeVo(ArrayList<HelpUsServe> helpUsServeVo) {
        this.helpUsServeVo = helpUsServeVo;
    }

    public void setSalesRepreVo(ArrayList<SalesRepres> salesRepreVo) {
        this.salesRepreVo = salesRepreVo;
    }
}
