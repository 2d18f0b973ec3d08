/*
 * Holds a smaller user record as string fields with plain getters and setters, sharing field names
 * with UserListModel but no code or type relationship. It is Serializable, has no checks or
 * defaults, and toString prints every field in declaration order.
 */
package com.welvavio.digitalpayindia.models;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, the serial form is computed from these fields, so changing
 * them breaks reading earlier serialized instances.
 */
public class UserModal implements Serializable {

    /**
     * The cus_name accessors sit above the field declarations; the order of members does not
     * matter to Java.
     */
    public String getCus_name() {
        return cus_name;
    }

    public void setCus_name(String cus_name) {
        this.cus_name = cus_name;
    }

    private String cus_name;
    private String cus_type;

    private String cus_email;

    /**
     * cus_pincode and cus_pin are distinct fields; setting one leaves the other untouched.
     */
    private String cus_pincode;

    private String cus_pass;

    private String cus_pin;

    private String cus_state;

    private String package_id;

    private String cus_city;

    /**
     * cus_id is text, so ids must be compared with equals rather than ==, and "007" and "7" count
     * as different ids.
     */
    private String cus_id;

    private String cus_mobile;

    public String getCus_type() {
        return cus_type;
    }

    public void setCus_type(String cus_type) {
        this.cus_type = cus_type;
    }

    public String getCus_email ()
    {
        return cus_email;
    }

    public void setCus_email (String cus_email)
    {
        this.cus_email = cus_email;
    }

    public String getCus_pincode ()
    {
        return cus_pincode;
    }

    public void setCus_pincode (String cus_pincode)
    {
        this.cus_pincode = cus_pincode;
    }

    public String getCus_pass ()
    {
        return cus_pass;
    }

    public void setCus_pass (String cus_pass)
    {
        this.cus_pass = cus_pass;
    }

    public String getCus_pin ()
    {
        return cus_pin;
    }

    public void setCus_pin (String cus_pin)
    {
        this.cus_pin = cus_pin;
    }

    public String getCus_state ()
    {
        return cus_state;
    }

    public void setCus_state (String cus_state)
    {
        this.cus_state = cus_state;
    }

    public String getPackage_id ()
    {
        return package_id;
    }

    public void setPackage_id (String package_id)
    {
        this.package_id = package_id;
    }

    public String getCus_city ()
    {
        return cus_city;
    }

    public void setCus_city (String cus_city)
    {
        this.cus_city = cus_city;
    }

    public String getCus_id ()
    {
        return cus_id;
    }

    public void setCus_id (String cus_id)
    {
        this.cus_id = cus_id;
    }

    public String getCus_mobile ()
    {
        return cus_mobile;
    }

    public void setCus_mobile (String cus_mobile)
    {
        this.cus_mobile = cus_mobile;
    }

    /**
     * Output form is ClassPojo [cus_name = ..., cus_mobile = ...], with each value inserted raw
     * and null shown as null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [cus_name = "+cus_name+", cus_type = "+cus_type+", cus_email = "+cus_email+", cus_pincode = "+cus_pincode+", cus_pass = "+cus_pass+", cus_pin = "+cus_pin+", cus_state = "+cus_state+", package_id = "+package_id+", cus_city = "+cus_city+", cus_id = "+cus_id+", cus_mobile = "+cus_mobile+"]";
    }

}
