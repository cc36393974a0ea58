/* Stand-in for the AMap (Gaode) location SDK (com.amap.api:location), which no registry serves in a usable form: one location report, an android.location.Location plus an error code. */
package com.amap.api.location;

import android.location.Location;

/**
 * A location report. {@link #getErrorCode()} is {@link #LOCATION_SUCCESS} (0) when the device gave a
 * location; otherwise latitude/longitude are 0 and the code says why.
 */
public class AMapLocation extends Location {

    /** A location was had. */
    public static final int LOCATION_SUCCESS = 0;
    /** Location is on and permitted, but no provider has given a fix yet. */
    public static final int ERROR_CODE_NO_FIX = 4;
    /** Neither ACCESS_FINE_LOCATION nor ACCESS_COARSE_LOCATION is granted. */
    public static final int ERROR_CODE_NO_PERMISSION = 12;
    /** No location provider the chosen mode may use is enabled (location switched off). */
    public static final int ERROR_CODE_PROVIDER_DISABLED = 13;

    private int errorCode = LOCATION_SUCCESS;

    public AMapLocation(String provider) {
        super(provider);
    }

    /** A successful report carrying a copy of the given location. */
    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /** A failed report with the given code. */
    static AMapLocation error(int code) {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(code);
        return location;
    }
}
