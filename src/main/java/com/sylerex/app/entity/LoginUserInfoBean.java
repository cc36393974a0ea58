/*
 * Stores the logged-in user's nickname, avatar URL and login token as a Realm object. Every public
 * getter and setter goes through the matching realmGet$ or realmSet$ method rather than the field.
 * A Realm proxy subclass that overrides those methods can therefore serve managed data. A plain
 * unmanaged instance simply reads and writes its own fields.
 */
package com.sylerex.app.entity;

import io.realm.RealmObject;
import io.realm.com_sylerex_app_entity_LoginUserInfoBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class LoginUserInfoBean extends RealmObject
        implements com_sylerex_app_entity_LoginUserInfoBeanRealmProxyInterface {
    private String NickName;

    private String AvatarUrl;

    private String LoginToken;

    public LoginUserInfoBean() {
        // Only proxy instances created by Realm get their object context injected here; a bean
        // made with new skips this step and stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getNickName() {
        return realmGet$NickName();
    }

    public void setNickName(String NickName) {
        this.realmSet$NickName(NickName);
    }

    public String getAvatarUrl() {
        return realmGet$AvatarUrl();
    }

    public void setAvatarUrl(String AvatarUrl) {
        this.realmSet$AvatarUrl(AvatarUrl);
    }

    public String getLoginToken() {
        return realmGet$LoginToken();
    }

    public void setLoginToken(String LoginToken) {
        this.realmSet$LoginToken(LoginToken);
    }

    @Override
    public String realmGet$NickName() {
        return NickName;
    }

    @Override
    public void realmSet$NickName(String NickName) {
        this.NickName = NickName;
    }

    @Override
    public String realmGet$AvatarUrl() {
        return AvatarUrl;
    }

    @Override
    public void realmSet$AvatarUrl(String AvatarUrl) {
        this.AvatarUrl = AvatarUrl;
    }

    @Override
    public String realmGet$LoginToken() {
        return LoginToken;
    }

    @Override
    public void realmSet$LoginToken(String LoginToken) {
        this.LoginToken = LoginToken;
    }
}
