/*
 * Realm model holding a single content string. The getter and setter route through the
 * realmGet$/realmSet$ accessors, so a managed proxy reads and writes the stored value instead of
 * the field; the constructor injects the Realm context only when the instance is a proxy.
 */
package com.sylerex.app.entity;

import io.realm.RealmObject;
import io.realm.com_sylerex_app_entity_VedioDeleteBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class VedioDeleteBean extends RealmObject implements com_sylerex_app_entity_VedioDeleteBeanRealmProxyInterface {
    private String content;

    public VedioDeleteBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }
}
