package com.welvavio.digitalpayindia.models;

/**
 * One broadband tile: its name and logo drawable id.
 */
public class BroadBandBillPayModel {
    /**
     * There are no setters or constructor, so both fields stay null and 0 unless set reflectively.
     */
    private String title;
    private int img;

    public String getTitle() {
        return title;
    }

    public int getImg() {
        return img;
    }
}
