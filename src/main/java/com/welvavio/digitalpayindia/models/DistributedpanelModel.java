package com.welvavio.digitalpayindia.models;

/**
 * One panel row: a title and a description.
 */
public class DistributedpanelModel {
    /**
     * This is read-only. Without setters, title and desc stay null unless set reflectively.
     */
    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
