/*
 * Holds state for the whole process: two static fields that screens read and write directly, and a
 * singleton, created on first use, that carries the path of the last camera photo.
 */
package com.sylerex.app.activity.base;

/**
 * State shared between screens.
 */
public class AppConstants {

    /**
     * Id of the book whose audio owns the shared player.
     */
    public static String bookId = "";

    /**
     * Whether another screen still plays a book; the reader takes over the player and clears it.
     */
    public static boolean isReadBook;

    private static AppConstants appConstants;

    /**
     * The photo the camera was last told to write.
     */
    private String imagePaths;

    /**
     * Synchronized so that two threads cannot create two instances; the one instance then lives as
     * long as the process.
     */
    public static synchronized AppConstants getInstance() {
        if (appConstants == null) {
            appConstants = new AppConstants();
        }
        return appConstants;
    }

    public String getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(String imagePaths) {
        this.imagePaths = imagePaths;
    }
}
