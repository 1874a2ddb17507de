/*
 * Gson model holding two version numbers under healthw_version and healthm_version. Both fields
 * are Integer, so a key absent from the JSON gives null rather than 0, and callers that unbox them
 * must check first.
 */
package com.evnonex.aerobicsexercise.crosspromotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionList {

    @SerializedName("healthw_version")
    @Expose
    private Integer healthwVersion;
    @SerializedName("healthm_version")
    @Expose
    private Integer healthmVersion;

    public Integer getHealthmVersion() {
        return healthmVersion;
    }

    public Integer getHealthwVersion() {
        return healthwVersion;
    }

    public void setHealthmVersion(Integer healthmVersion) {
        this.healthmVersion = healthmVersion;
    }

    public void setHealthwVersion(Integer healthwVersion) {
        this.healthwVersion = healthwVersion;
    }

}
