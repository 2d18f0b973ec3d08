/*
 * Holds one record as a flat set of string fields, each reached only through its own getter and
 * setter, with no validation, parsing or derived values. A field set to null stays null, and
 * toString writes it as the text null. Because the class is Serializable, the whole record can be
 * written and restored through Java object serialization.
 */
package com.welvavio.digitalpayindia.models;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure;
 * adding, removing or retyping a field changes it, and instances serialized before the change then
 * fail to deserialize.
 */
public class GasBillPayListModel implements Serializable {
    /**
     * Every field is a String, including api_update_time and op_status, so comparing, ordering or
     * converting them is left to callers and works on text.
     */
    private String opcodenew;

    private String qr_opcode;

    private String A;

    private String operator_image;

    private String B;

    private String apisource;

    private String opid;

    private String unqbzr;

    private String opsertype;

    private String mdrecharge;

    private String recsoft;

    private String opshortcode;

    private String MROBOTIC;

    private String opcodeforcicle;

    private String api_update_time;

    private String champ;

    private String op_status;

    private String operatorname;

    public String getOpcodenew ()
    {
        return opcodenew;
    }

    public void setOpcodenew (String opcodenew)
    {
        this.opcodenew = opcodenew;
    }

    public String getQr_opcode ()
    {
        return qr_opcode;
    }

    public void setQr_opcode (String qr_opcode)
    {
        this.qr_opcode = qr_opcode;
    }

    /**
     * getA and setA keep the field's upper-case spelling; renaming either changes the property
     * name seen by any code that maps by accessor name.
     */
    public String getA ()
    {
        return A;
    }

    public void setA (String A)
    {
        this.A = A;
    }

    public String getOperator_image(){return operator_image;}

    public void setOperator_image(String operator_image){this.operator_image=operator_image;}

    public String getB ()
    {
        return B;
    }

    public void setB (String B)
    {
        this.B = B;
    }

    public String getApisource ()
    {
        return apisource;
    }

    public void setApisource (String apisource)
    {
        this.apisource = apisource;
    }

    public String getOpid ()
    {
        return opid;
    }

    public void setOpid (String opid)
    {
        this.opid = opid;
    }

    public String getUnqbzr ()
    {
        return unqbzr;
    }

    public void setUnqbzr (String unqbzr)
    {
        this.unqbzr = unqbzr;
    }

    public String getOpsertype ()
    {
        return opsertype;
    }

    public void setOpsertype (String opsertype)
    {
        this.opsertype = opsertype;
    }

    public String getMdrecharge ()
    {
        return mdrecharge;
    }

    public void setMdrecharge (String mdrecharge)
    {
        this.mdrecharge = mdrecharge;
    }

    public String getRecsoft ()
    {
        return recsoft;
    }

    public void setRecsoft (String recsoft)
    {
        this.recsoft = recsoft;
    }

    public String getOpshortcode ()
    {
        return opshortcode;
    }

    public void setOpshortcode (String opshortcode)
    {
        this.opshortcode = opshortcode;
    }

    public String getMROBOTIC ()
    {
        return MROBOTIC;
    }

    public void setMROBOTIC (String MROBOTIC)
    {
        this.MROBOTIC = MROBOTIC;
    }

    public String getOpcodeforcicle ()
    {
        return opcodeforcicle;
    }

    public void setOpcodeforcicle (String opcodeforcicle)
    {
        this.opcodeforcicle = opcodeforcicle;
    }

    public String getApi_update_time ()
    {
        return api_update_time;
    }

    public void setApi_update_time (String api_update_time)
    {
        this.api_update_time = api_update_time;
    }

    public String getChamp ()
    {
        return champ;
    }

    public void setChamp (String champ)
    {
        this.champ = champ;
    }

    public String getOp_status ()
    {
        return op_status;
    }

    public void setOp_status (String op_status)
    {
        this.op_status = op_status;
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
     * Builds a single line of the form ClassPojo [opcodenew = ..., operatorname = ...] listing
     * every field in declaration order; values are inserted raw, so a value containing ", " makes
     * the line ambiguous to split.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [opcodenew = "+opcodenew+", qr_opcode = "+qr_opcode+", A = "+A+", operator_image = "+operator_image+", B = "+B+", apisource = "+apisource+", opid = "+opid+", unqbzr = "+unqbzr+", opsertype = "+opsertype+", mdrecharge = "+mdrecharge+", recsoft = "+recsoft+", opshortcode = "+opshortcode+", MROBOTIC = "+MROBOTIC+", opcodeforcicle = "+opcodeforcicle+", api_update_time = "+api_update_time+", champ = "+champ+", op_status = "+op_status+", operatorname = "+operatorname+"]";
    }
}
