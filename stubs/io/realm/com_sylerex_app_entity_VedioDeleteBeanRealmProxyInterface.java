/* Stand-in for Realm Java (io.realm:realm-android-library), whose native library cannot load on a JVM: an in-memory store. */
package io.realm;

/** The accessors Realm's annotation processor would generate for VedioDeleteBean. */
public interface com_sylerex_app_entity_VedioDeleteBeanRealmProxyInterface {

    String realmGet$content();

    void realmSet$content(String value);
}
