/*
 * Holds one user record as string fields, each with its own getter and setter and no checks,
 * defaults or derived values. Values of every kind, from ids and dates to amounts and image
 * references, sit side by side as plain text, so a blank or null in any of them passes through
 * unchanged. The record is Serializable, and toString dumps every field.
 */
package com.welvavio.digitalpayindia.models;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the computed serial form depends on every field here; adding
 * or removing one breaks reading instances serialized before the change.
 */
public class UserListModel implements Serializable {

    /**
     * The proof_image accessors come before their field; Java allows members in any order, so
     * moving them changes nothing.
     */
    public String getProof_image() {
        return proof_image;
    }

    public void setProof_image(String proof_image) {
        this.proof_image = proof_image;
    }

    private String proof_image;
    private String cus_type;

    /**
     * cus_dob and cus_added_date are kept as raw text; no format is enforced, so parsing them
     * needs the format the producer used.
     */
    private String cus_dob;

    /**
     * package_id and medium are plain strings with no link to other objects; looking up what they
     * refer to is done outside this class.
     */
    private String package_id;

    private String medium;

    private String cus_id;

    private String cus_address;

    private String cus_reffer;

    private String cus_moneytransfer;

    /**
     * limit_amount and cus_cutofamt are strings; compared as text, "1000" sorts before "500", so
     * convert them to numbers before any limit check.
     */
    private String limit_amount;

    private String cus_sex;

    private String cus_otp;

    private String cus_city;

    /**
     * cus_ifsc, cus_panno and cus_account_no are stored exactly as set, with no trimming, case
     * change or length check.
     */
    private String cus_ifsc;

    private String cus_panno;

    private String cus_account_no;

    /**
     * cus_status and avability_status are opaque strings; this class attaches no meaning to their
     * values, so any mapping to states lives with callers.
     */
    private String cus_status;

    private String avability_status;

    private String id_proof_code;

    /**
     * cus_pin and cus_pincode are separate fields with separate accessors; setting one never
     * updates the other.
     */
    private String cus_pin;

    /**
     * id_proof, id_proof_code, proof_image and cus_address_proof are independent fields; nothing
     * keeps them consistent with each other.
     */
    private String id_proof;

    private String cus_address_proof;

    private String cus_state;

    private String cus_outlate;

    private String cus_cutofamt;

    private String shop_name;

    private String cus_signature;

    private String email_status;

    private String cus_mobile;

    private String token;

    /**
     * cus_name here is independent of UserModal's cus_name; the two classes share field names but
     * no code, so converting between them means copying each field through the setters.
     */
    private String cus_name;

    private String profile_img;

    /**
     * cus_ip is a string, so IPv4 and IPv6 text fit alike and nothing validates the form.
     */
    private String cus_added_date;

    private String cus_ip;

    private String cus_email;

    private String cus_account_type;

    private String cus_pass;

    private String cus_pincode;

    /**
     * call_back is stored as given; nothing here invokes or checks it.
     */
    private String call_back;

    private String cus_pancard_copy;

    /**
     * cus_country, cus_state, cus_city and cus_pincode are separate strings; nothing checks that
     * they agree.
     */
    private String cus_country;

    private String cus_shop_address;

    /**
     * Getter and setter names follow the field names with underscores kept, such as getCus_type,
     * so renaming a field without its accessors leaves the names out of step.
     */
    public String getCus_type ()
    {
        return cus_type;
    }

    public void setCus_type (String cus_type)
    {
        this.cus_type = cus_type;
    }

    public String getCus_dob ()
    {
        return cus_dob;
    }

    public void setCus_dob (String cus_dob)
    {
        this.cus_dob = cus_dob;
    }

    public String getPackage_id ()
    {
        return package_id;
    }

    public void setPackage_id (String package_id)
    {
        this.package_id = package_id;
    }

    public String getMedium ()
    {
        return medium;
    }

    public void setMedium (String medium)
    {
        this.medium = medium;
    }

    public String getCus_id ()
    {
        return cus_id;
    }

    /**
     * Setting cus_id replaces it outright; no uniqueness or format is checked, so duplicate ids
     * across instances go undetected.
     */
    public void setCus_id (String cus_id)
    {
        this.cus_id = cus_id;
    }

    public String getCus_address ()
    {
        return cus_address;
    }

    public void setCus_address (String cus_address)
    {
        this.cus_address = cus_address;
    }

    public String getCus_reffer ()
    {
        return cus_reffer;
    }

    public void setCus_reffer (String cus_reffer)
    {
        this.cus_reffer = cus_reffer;
    }

    public String getCus_moneytransfer ()
    {
        return cus_moneytransfer;
    }

    public void setCus_moneytransfer (String cus_moneytransfer)
    {
        this.cus_moneytransfer = cus_moneytransfer;
    }

    public String getLimit_amount ()
    {
        return limit_amount;
    }

    public void setLimit_amount (String limit_amount)
    {
        this.limit_amount = limit_amount;
    }

    public String getCus_sex ()
    {
        return cus_sex;
    }

    public void setCus_sex (String cus_sex)
    {
        this.cus_sex = cus_sex;
    }

    public String getCus_otp ()
    {
        return cus_otp;
    }

    public void setCus_otp (String cus_otp)
    {
        this.cus_otp = cus_otp;
    }

    public String getCus_city ()
    {
        return cus_city;
    }

    public void setCus_city (String cus_city)
    {
        this.cus_city = cus_city;
    }

    public String getCus_ifsc ()
    {
        return cus_ifsc;
    }

    public void setCus_ifsc (String cus_ifsc)
    {
        this.cus_ifsc = cus_ifsc;
    }

    public String getCus_panno ()
    {
        return cus_panno;
    }

    public void setCus_panno (String cus_panno)
    {
        this.cus_panno = cus_panno;
    }

    public String getCus_account_no ()
    {
        return cus_account_no;
    }

    public void setCus_account_no (String cus_account_no)
    {
        this.cus_account_no = cus_account_no;
    }

    public String getCus_status ()
    {
        return cus_status;
    }

    public void setCus_status (String cus_status)
    {
        this.cus_status = cus_status;
    }

    public String getAvability_status ()
    {
        return avability_status;
    }

    public void setAvability_status (String avability_status)
    {
        this.avability_status = avability_status;
    }

    public String getId_proof_code ()
    {
        return id_proof_code;
    }

    public void setId_proof_code (String id_proof_code)
    {
        this.id_proof_code = id_proof_code;
    }

    public String getCus_pin ()
    {
        return cus_pin;
    }

    public void setCus_pin (String cus_pin)
    {
        this.cus_pin = cus_pin;
    }

    public String getId_proof ()
    {
        return id_proof;
    }

    public void setId_proof (String id_proof)
    {
        this.id_proof = id_proof;
    }

    public String getCus_address_proof ()
    {
        return cus_address_proof;
    }

    public void setCus_address_proof (String cus_address_proof)
    {
        this.cus_address_proof = cus_address_proof;
    }

    public String getCus_state ()
    {
        return cus_state;
    }

    public void setCus_state (String cus_state)
    {
        this.cus_state = cus_state;
    }

    public String getCus_outlate ()
    {
        return cus_outlate;
    }

    public void setCus_outlate (String cus_outlate)
    {
        this.cus_outlate = cus_outlate;
    }

    public String getCus_cutofamt ()
    {
        return cus_cutofamt;
    }

    public void setCus_cutofamt (String cus_cutofamt)
    {
        this.cus_cutofamt = cus_cutofamt;
    }

    public String getShop_name ()
    {
        return shop_name;
    }

    public void setShop_name (String shop_name)
    {
        this.shop_name = shop_name;
    }

    public String getCus_signature ()
    {
        return cus_signature;
    }

    public void setCus_signature (String cus_signature)
    {
        this.cus_signature = cus_signature;
    }

    public String getEmail_status ()
    {
        return email_status;
    }

    public void setEmail_status (String email_status)
    {
        this.email_status = email_status;
    }

    /**
     * cus_mobile is text, so leading zeros or a plus sign survive, which a numeric type would
     * lose.
     */
    public String getCus_mobile ()
    {
        return cus_mobile;
    }

    public void setCus_mobile (String cus_mobile)
    {
        this.cus_mobile = cus_mobile;
    }

    public String getToken ()
    {
        return token;
    }

    public void setToken (String token)
    {
        this.token = token;
    }

    public String getCus_name ()
    {
        return cus_name;
    }

    public void setCus_name (String cus_name)
    {
        this.cus_name = cus_name;
    }

    public String getProfile_img ()
    {
        return profile_img;
    }

    public void setProfile_img (String profile_img)
    {
        this.profile_img = profile_img;
    }

    public String getCus_added_date ()
    {
        return cus_added_date;
    }

    public void setCus_added_date (String cus_added_date)
    {
        this.cus_added_date = cus_added_date;
    }

    public String getCus_ip ()
    {
        return cus_ip;
    }

    public void setCus_ip (String cus_ip)
    {
        this.cus_ip = cus_ip;
    }

    public String getCus_email ()
    {
        return cus_email;
    }

    public void setCus_email (String cus_email)
    {
        this.cus_email = cus_email;
    }

    public String getCus_account_type ()
    {
        return cus_account_type;
    }

    public void setCus_account_type (String cus_account_type)
    {
        this.cus_account_type = cus_account_type;
    }

    public String getCus_pass ()
    {
        return cus_pass;
    }

    public void setCus_pass (String cus_pass)
    {
        this.cus_pass = cus_pass;
    }

    public String getCus_pincode ()
    {
        return cus_pincode;
    }

    public void setCus_pincode (String cus_pincode)
    {
        this.cus_pincode = cus_pincode;
    }

    public String getCall_back ()
    {
        return call_back;
    }

    public void setCall_back (String call_back)
    {
        this.call_back = call_back;
    }

    public String getCus_pancard_copy ()
    {
        return cus_pancard_copy;
    }

    public void setCus_pancard_copy (String cus_pancard_copy)
    {
        this.cus_pancard_copy = cus_pancard_copy;
    }

    public String getCus_country ()
    {
        return cus_country;
    }

    public void setCus_country (String cus_country)
    {
        this.cus_country = cus_country;
    }

    public String getCus_shop_address ()
    {
        return cus_shop_address;
    }

    public void setCus_shop_address (String cus_shop_address)
    {
        this.cus_shop_address = cus_shop_address;
    }

    /**
     * Concatenates every field in declaration order into one ClassPojo [name = value, ...] line,
     * with nulls shown as null; any value containing ", " makes the line ambiguous to split.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [proof_image = "+proof_image+", cus_type = "+cus_type+", cus_dob = "+cus_dob+", package_id = "+package_id+", medium = "+medium+", cus_id = "+cus_id+", cus_address = "+cus_address+", cus_reffer = "+cus_reffer+", cus_moneytransfer = "+cus_moneytransfer+", limit_amount = "+limit_amount+", cus_sex = "+cus_sex+", cus_otp = "+cus_otp+", cus_city = "+cus_city+", cus_ifsc = "+cus_ifsc+", cus_panno = "+cus_panno+", cus_account_no = "+cus_account_no+", cus_status = "+cus_status+", avability_status = "+avability_status+", id_proof_code = "+id_proof_code+", cus_pin = "+cus_pin+", id_proof = "+id_proof+", cus_address_proof = "+cus_address_proof+", cus_state = "+cus_state+", cus_outlate = "+cus_outlate+", cus_cutofamt = "+cus_cutofamt+", shop_name = "+shop_name+", cus_signature = "+cus_signature+", email_status = "+email_status+", cus_mobile = "+cus_mobile+", token = "+token+", cus_name = "+cus_name+", profile_img = "+profile_img+", cus_added_date = "+cus_added_date+", cus_ip = "+cus_ip+", cus_email = "+cus_email+", cus_account_type = "+cus_account_type+", cus_pass = "+cus_pass+", cus_pincode = "+cus_pincode+", call_back = "+call_back+", cus_pancard_copy = "+cus_pancard_copy+", cus_country = "+cus_country+", cus_shop_address = "+cus_shop_address+"]";
    }

}
