package com.welvavio.digitalpayindia.models;

import java.io.Serializable;

/**
 * One landline operator tile: its name, logo drawable id and operator code.
 */
public class LandLineBillPayModel implements Serializable {
    /**
     * Serializable so it can be passed in a Bundle. All three fields are set once in the
     * constructor and never changed afterwards.
     */
    private String title;
    private int img;
    private String opcode;

    public LandLineBillPayModel(String title, int img, String opcode) {
        this.title = title;
        this.img = img;
        this.opcode = opcode;
    }

    public String getTitle() {
        return title;
    }

    public int getImg() {
        return img;
    }

    public String getOpcode() {
        return opcode;
    }
}
