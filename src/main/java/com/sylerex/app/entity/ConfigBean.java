/*
 * Keeps app configuration as a Realm model: one text field and three nested objects, each read and
 * changed only through its getter and setter.
 */
package com.sylerex.app.entity;

import io.realm.RealmObject;

/**
 * A managed RealmObject is bound to the thread whose Realm loaded it.
 */
public class ConfigBean extends RealmObject {

    private String content;
    private ApiurlBean apiurl;
    private WeburlBean weburl;
    private ApkmessageBean apkmessage;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ApiurlBean getApiurl() {
        return apiurl;
    }

    public void setApiurl(ApiurlBean apiurl) {
        this.apiurl = apiurl;
    }

    public WeburlBean getWeburl() {
        return weburl;
    }

    public void setWeburl(WeburlBean weburl) {
        this.weburl = weburl;
    }

    public ApkmessageBean getApkmessage() {
        return apkmessage;
    }

    public void setApkmessage(ApkmessageBean apkmessage) {
        this.apkmessage = apkmessage;
    }
}
