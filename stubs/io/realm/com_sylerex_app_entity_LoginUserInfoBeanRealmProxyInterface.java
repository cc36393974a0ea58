/* Stand-in for Realm Java (io.realm:realm-android-library), whose native library cannot load on a JVM: an in-memory store. */
package io.realm;

/** The accessors Realm's annotation processor would generate for LoginUserInfoBean. */
public interface com_sylerex_app_entity_LoginUserInfoBeanRealmProxyInterface {

    String realmGet$NickName();

    void realmSet$NickName(String value);

    String realmGet$AvatarUrl();

    void realmSet$AvatarUrl(String value);

    String realmGet$LoginToken();

    void realmSet$LoginToken(String value);
}
