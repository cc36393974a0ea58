/*
 * A Realm-stored wrapper that holds one ConfigBean reference in config, which is null until set.
 */
package com.sylerex.app.entity;

import io.realm.RealmObject;

public class XmlUrlBean extends RealmObject {

    private ConfigBean config;

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

}
