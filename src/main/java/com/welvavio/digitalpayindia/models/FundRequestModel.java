package com.welvavio.digitalpayindia.models;

/**
 * One pending fund request as the portal lists it. Filled by Gson, so the field names are the
 * reply's keys.
 */
public class FundRequestModel {
    /**
     * Every value, the amount and date included, is kept as a string exactly as sent. Nothing is
     * parsed here, so callers must convert amounts themselves.
     */
    private String req_id;
    private String cus_name;
    private String cus_mobile;
    private String pay_amount;
    private String req_date;

    public String getReq_id() {
        return req_id;
    }

    public String getCus_name() {
        return cus_name;
    }

    public String getCus_mobile() {
        return cus_mobile;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public String getReq_date() {
        return req_date;
    }
}
