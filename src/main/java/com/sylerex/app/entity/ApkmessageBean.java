/*
 * Holds the latest version's details as a Realm object, so they can be stored and read back
 * through plain getters and setters.
 */
package com.sylerex.app.entity;

import io.realm.RealmObject;

/**
 * The latest app version, from the config. Field names match the config's keys.
 */
public class ApkmessageBean extends RealmObject {

    /**
     * Text, so it must be parsed before it is compared with the installed version code.
     */
    private String versioncode;
    /**
     * The display version, kept apart from versioncode.
     */
    private String version;
    private String downloadurl;
    private String newversiondes;

    public String getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(String versioncode) {
        this.versioncode = versioncode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public String getNewversiondes() {
        return newversiondes;
    }

    public void setNewversiondes(String newversiondes) {
        this.newversiondes = newversiondes;
    }
}
