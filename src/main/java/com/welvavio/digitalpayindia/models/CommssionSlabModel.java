package com.welvavio.digitalpayindia.models;

/**
 * One commission slab: the operator name and its recharge commission.
 */
public class CommssionSlabModel {
    /**
     * There are no setters, so values arrive only reflectively. The commission is kept as a
     * string.
     */
    private String operatorname;
    private String packcomm_comm;

    public String getOperatorname() {
        return operatorname;
    }

    public String getPackcomm_comm() {
        return packcomm_comm;
    }
}
