/*
 * Describes one entry of the LIST in DeviceListResponse, read from JSON keys by Gson or built
 * through the constructor; there are no setters, so nothing in this class changes its values after
 * creation.
 */
package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.SerializedName;

public class LISTItem {

    /**
     * isWeb is not a parameter, so items made here keep isWeb false.
     */
    public LISTItem(boolean isActive, Object images, int id, boolean isApp, String name) {
        this.isActive = isActive;
        this.images = images;
        this.id = id;
        this.isApp = isApp;
        this.name = name;
    }

    @SerializedName("IsWeb")
    private boolean isWeb;

    @SerializedName("IsActive")
    private boolean isActive;

    @SerializedName("Images")
    private Object images;

    public boolean isIsWeb(){
        return isWeb;
    }

    public boolean isIsActive(){
        return isActive;
    }

    public Object getImages(){
        return images;
    }

    public int getId(){
        return id;
    }

    public boolean isIsApp(){
        return isApp;
    }

    public String getName(){
        return name;
    }

    @SerializedName("Id")
    private int id;

    @SerializedName("IsApp")
    private boolean isApp;

    @SerializedName("Name")
    private String name;


}
