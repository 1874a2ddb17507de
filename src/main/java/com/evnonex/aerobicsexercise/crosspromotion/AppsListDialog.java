/*
 * Gson model for one entry of CrossPromotionList's item_array_dialog list, with the same app_name,
 * app_package and icon_url keys as AppsList. A key missing from the JSON leaves its field null, so
 * every getter may return null.
 */
package com.evnonex.aerobicsexercise.crosspromotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppsListDialog {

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
