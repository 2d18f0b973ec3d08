/*
 * Holds a banner entry as three text values with a getter and setter for each, and a toString that
 * prints all three.
 */
package com.welvavio.digitalpayindia.models;

public class BannerModel {

    private String pincode;

    private String image_link;

    private String img_id;

    public String getPincode ()
    {
        return pincode;
    }

    public void setPincode (String pincode)
    {
        this.pincode = pincode;
    }

    public String getImage_link ()
    {
        return image_link;
    }

    public void setImage_link (String image_link)
    {
        this.image_link = image_link;
    }

    /**
     * The id accessors are named banner_id but read and write the img_id field, so toString labels
     * the same value img_id.
     */
    public String getBanner_id ()
    {
        return img_id;
    }

    public void setBanner_id (String banner_id)
    {
        this.img_id = banner_id;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [pincode = "+pincode+", image_link = "+image_link+", img_id = "+img_id+"]";
    }

}
