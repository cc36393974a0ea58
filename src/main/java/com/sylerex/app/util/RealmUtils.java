/*
 * A singleton around the default Realm that stores the server's JSON for each model class. Each
 * write opens its own Realm in try-with-resources and runs a single transaction, so an exception
 * inside rolls the whole write back. Reads return managed objects from the default instance on the
 * calling thread. updateUserInfo uses reflection to look for a @PrimaryKey field and, depending on
 * the result, either updates by key or deletes and then creates.
 */
package com.sylerex.app.util;

import java.lang.reflect.Field;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

/**
 * The app's one door to Realm: each model class holds the data the server last sent for it.
 */
public class RealmUtils {

    private static RealmUtils realmUtils;

    private RealmUtils() {

    }

    public static synchronized RealmUtils getInstance() {
        if (realmUtils == null) {
            realmUtils = new RealmUtils();
        }
        return realmUtils;
    }

    /**
     * The stored object of that class, or null when there is none (e.g. nobody is logged in).
     */
    public <E extends RealmModel> E selUserInfo(Class<E> clazz) {
        // findFirst gives null on an empty table; when several objects are stored, it gives the
        // first one in table order.
        return Realm.getDefaultInstance().where(clazz).findFirst();
    }

    public <E extends RealmModel> RealmResults<E> selAllInfo(Class<E> clazz) {
        // The results are live: they follow later transactions on the same class.
        return Realm.getDefaultInstance().where(clazz).findAll();
    }

    /**
     * Stores the object parsed from the JSON the server sent.
     */
    public void insertUserInfo(Class<? extends RealmModel> clazz, String json) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // With a primary key, Realm refuses a second object with a key that is already stored;
            // updateUserInfo is the path that replaces one.
            realm.executeTransaction(r -> r.createObjectFromJson(clazz, json));
        }
    }

    /**
     * Inserts or replaces: by primary key where the class has one, else the stored object of the class.
     */
    public void updateUserInfo(Class<? extends RealmModel> clazz, String json) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                if (hasPrimaryKey(clazz)) {
                    r.createOrUpdateObjectFromJson(clazz, json);
                } else {
                    // Without a key the old object cannot be matched, so the class is emptied
                    // first and then holds only the new one.
                    r.delete(clazz);
                    r.createObjectFromJson(clazz, json);
                }
            });
        }
    }

    /**
     * Removes every stored object of that class (e.g. the login on log out).
     */
    public void deleteUserInfo(Class<? extends RealmModel> clazz) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.delete(clazz));
        }
    }

    /**
     * Stores a new record for that book id (its primary key).
     */
    public void insertMediaItem(Class<? extends RealmModel> clazz, String bookId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // The bookId becomes the new object's primary key; its other fields keep their
            // defaults.
            realm.executeTransaction(r -> r.createObject(clazz, bookId));
        }
    }

    private static boolean hasPrimaryKey(Class<?> clazz) {
        // Only fields declared on the class itself are checked, not those of its superclasses.
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return true;
            }
        }
        return false;
    }
}
