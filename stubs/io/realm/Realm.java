/* Stand-in for Realm Java (io.realm:realm-android-library), whose native library cannot load on a JVM: an in-memory store. */
package io.realm;

import android.content.Context;

import com.google.gson.Gson;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.realm.annotations.PrimaryKey;

/**
 * Holds the objects of each model class in memory for as long as the process lives; objects are
 * imported from JSON by field name (nested objects and lists too).
 */
public class Realm implements Closeable {

    private static Map<Class<?>, List<RealmModel>> store;

    private static final Realm INSTANCE = new Realm();

    private final Gson gson = new Gson();

    private boolean inTransaction;

    private Realm() {
    }

    /** Opens an empty store, as a fresh process would. */
    public static synchronized void init(Context context) {
        // Each call empties the store, unlike Realm, whose data stays on disk across init calls
        // and restarts.
        store = new HashMap<>();
    }

    public static Realm getDefaultInstance() {
        if (store == null) {
            throw new IllegalStateException("Call Realm.init(Context) first");
        }
        return INSTANCE;
    }

    /** Runs the change in a transaction; if it throws, its changes are dropped. */
    public synchronized void executeTransaction(Transaction transaction) {
        Map<Class<?>, List<RealmModel>> before = new HashMap<>();
        // Only list membership is copied, so field changes made to stored objects survive a
        // rollback, unlike Realm, which undoes them too.
        store.forEach((clazz, objects) -> before.put(clazz, new ArrayList<>(objects)));
        inTransaction = true;
        try {
            transaction.execute(this);
        } catch (RuntimeException e) {
            store = before;
            throw e;
        } finally {
            inTransaction = false;
        }
    }

    /** The store lives as long as the process, so closing an instance releases nothing. */
    @Override
    public void close() {
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public synchronized <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(new ArrayList<>(objects(clazz)));
    }

    public synchronized <E extends RealmModel> E createObjectFromJson(Class<E> clazz, String json) {
        return add(clazz, gson.fromJson(json, clazz));
    }

    /** Replaces the stored object with the same primary key, or adds a new one. */
    public synchronized <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, String json) {
        E object = gson.fromJson(json, clazz);
        Field key = primaryKey(clazz);
        if (key == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key");
        }
        // The whole stored object is replaced, so fields absent from the JSON get Gson's defaults,
        // unlike Realm, which leaves such fields unchanged.
        objects(clazz).removeIf(stored -> Objects.equals(value(key, stored), value(key, object)));
        return add(clazz, object);
    }

    public synchronized <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        Field key = primaryKey(clazz);
        if (key == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key");
        }
        for (RealmModel stored : objects(clazz)) {
            if (Objects.equals(value(key, stored), primaryKeyValue)) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
            }
        }
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            key.set(object, primaryKeyValue);
            return add(clazz, object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public synchronized void delete(Class<? extends RealmModel> clazz) {
        // This works outside a transaction too, unlike Realm, which throws there.
        objects(clazz).clear();
    }

    private <E extends RealmModel> E add(Class<E> clazz, E object) {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        objects(clazz).add(object);
        return object;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> List<E> objects(Class<E> clazz) {
        return (List<E>) store.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                field.setAccessible(true);
                return field;
            }
        }
        return null;
    }

    private static Object value(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
