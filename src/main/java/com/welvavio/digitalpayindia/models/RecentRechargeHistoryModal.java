/*
 * Holds one history entry as string fields with a getter and setter each, and no logic beyond
 * storing and returning them. Amounts, dates and balances stay as text, so formatting and
 * arithmetic happen elsewhere, and a null passed to a setter stays null.
 */
package com.welvavio.digitalpayindia.models;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so changing the field set changes the computed
 * serial form and breaks reading earlier serialized instances.
 */
public class RecentRechargeHistoryModal implements Serializable {

    private String dispute_status;

    private String operator_image;

    /**
     * amount and txn_clbal are strings; compared as text, "100" orders before "99", so parse them
     * before any numeric comparison.
     */
    private String amount;

    /**
     * reqdate is kept exactly as received; no date parsing or time zone handling happens here.
     */
    private String reqdate;

    private String mobileno;

    private String statusdesc;

    private String operator;

    private String txn_id;

    private String cus_name;

    private String txn_clbal;

    private String recmedium;

    private String recid;

    private String status;

    private String operatorname;

    public String getDispute_status() {
        return dispute_status;
    }

    public void setDispute_status(String dispute_status) {
        this.dispute_status = dispute_status;
    }

    public String getOperator_image() {
        return operator_image;
    }

    public void setOperator_image(String operator_image) {
        this.operator_image = operator_image;
    }

    public String getAmount ()
    {
        return amount;
    }

    public void setAmount (String amount)
    {
        this.amount = amount;
    }

    public String getReqdate ()
    {
        return reqdate;
    }

    public void setReqdate (String reqdate)
    {
        this.reqdate = reqdate;
    }

    public String getMobileno ()
    {
        return mobileno;
    }

    public void setMobileno (String mobileno)
    {
        this.mobileno = mobileno;
    }

    public String getStatusdesc ()
    {
        return statusdesc;
    }

    public void setStatusdesc (String statusdesc)
    {
        this.statusdesc = statusdesc;
    }

    public String getOperator ()
    {
        return operator;
    }

    public void setOperator (String operator)
    {
        this.operator = operator;
    }

    public String getTxn_id ()
    {
        return txn_id;
    }

    public void setTxn_id (String txn_id)
    {
        this.txn_id = txn_id;
    }

    public String getCus_name ()
    {
        return cus_name;
    }

    public void setCus_name (String cus_name)
    {
        this.cus_name = cus_name;
    }

    public String getTxn_clbal ()
    {
        return txn_clbal;
    }

    public void setTxn_clbal (String txn_clbal)
    {
        this.txn_clbal = txn_clbal;
    }

    public String getRecmedium ()
    {
        return recmedium;
    }

    public void setRecmedium (String recmedium)
    {
        this.recmedium = recmedium;
    }

    public String getRecid ()
    {
        return recid;
    }

    public void setRecid (String recid)
    {
        this.recid = recid;
    }

    public String getStatus ()
    {
        return status;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

    public String getOperatorname ()
    {
        return operatorname;
    }

    public void setOperatorname (String operatorname)
    {
        this.operatorname = operatorname;
    }

    /**
     * Prints labelled values from operator_image through operatorname in declaration order, each
     * inserted raw with null shown as null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [operator_image = "+operator_image+", amount = "+amount+", reqdate = "+reqdate+", mobileno = "+mobileno+", statusdesc = "+statusdesc+", operator = "+operator+", txn_id = "+txn_id+", cus_name = "+cus_name+", txn_clbal = "+txn_clbal+", recmedium = "+recmedium+", recid = "+recid+", status = "+status+", operatorname = "+operatorname+"]";
    }

    /**
     * Explicit no-argument constructor that leaves every field null; it is the only constructor,
     * so instances are filled through the setters.
     */
    public RecentRechargeHistoryModal() {
    }

}
