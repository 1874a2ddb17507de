/*
 * Gson model of the cross-promotion JSON root. It maps version_healthw to an int, item_name and
 * item_name_dialog to two titles, and two app lists: item_array into AppsList objects and
 * item_array_dialog into AppsListDialog objects. Both lists start null and stay null when their
 * key is absent, so callers must check before iterating.
 */
package com.evnonex.aerobicsexercise.crosspromotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CrossPromotionList {

    /**
     * Declared as a primitive int, so a missing version_healthw key reads as 0, whereas the
     * matching Integer in VersionList reads as null.
     */
    @SerializedName("version_healthw")
    @Expose
    private int healthwVersion;
    @SerializedName("item_name")
    @Expose
    private String itemName;
    @SerializedName("item_name_dialog")
    @Expose
    private String itemNameDialog;
    @SerializedName("item_array")
    @Expose
    private List<AppsList> appsList = null;
    @SerializedName("item_array_dialog")
    @Expose
    private List<AppsListDialog> appsListDialog = null;

    public List<AppsList> getAppsList() {
        return appsList;
    }

    public List<AppsListDialog> getAppsListDialog() {
        return appsListDialog;
    }

    public int getHealthwVersion() {
        return healthwVersion;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemNameDialog() {
        return itemNameDialog;
    }

    public void setAppsList(List<AppsList> appsList) {
        this.appsList = appsList;
    }

    public void setAppsListDialog(List<AppsListDialog> appsListDialog) {
        this.appsListDialog = appsListDialog;
    }

    public void setHealthwVersion(int healthwVersion) {
        this.healthwVersion = healthwVersion;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemNameDialog(String itemNameDialog) {
        this.itemNameDialog = itemNameDialog;
    }

}
