/*
 * Gson model for one promoted app in CrossPromotionList's item_array list. The JSON keys app_name,
 * app_package and icon_url map onto the three fields, and FirstScreenCrossPromoAdapter reads them
 * to show the name, load the icon and build the store link.
 */
package com.evnonex.aerobicsexercise.crosspromotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppsList {

    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("app_package")
    @Expose
    private String appPackage;
    @SerializedName("icon_url")
    @Expose
    private String iconUrl;

    public String getAppName() {
        return appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

}
