package com.welvavio.digitalpayindia.models;

/**
 * One plan of an operator as the portal lists it: the amount and its description. Filled by Gson.
 */
public class OfferSModel {
    /**
     * Gson fills these by name, so each field name must match the portal's JSON key.
     */
    private String rs;
    private String desc;

    public String getRs() {
        return rs;
    }

    public String getDesc() {
        return desc;
    }
}
