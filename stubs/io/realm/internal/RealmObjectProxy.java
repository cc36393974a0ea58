/* Stand-in for Realm Java (io.realm:realm-android-library), whose native library cannot load on a JVM: an in-memory store. */
package io.realm.internal;

/** Implemented only by managed proxies, which this in-memory store never makes. */
public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
