/* Stand-in for the AMap (Gaode) location SDK (com.amap.api:location), which no registry serves in a usable form: the options of a location client (mode and report interval). */
package com.amap.api.location;

/** Options for {@link AMapLocationClient}; the setters return this option for chaining. */
public class AMapLocationClientOption {

    /** Which of Android's providers are used. */
    public enum AMapLocationMode {
        /** GPS and network providers (the newest fix of either). */
        Hight_Accuracy,
        /** Network provider only. */
        Battery_Saving,
        /** GPS provider only. */
        Device_Sensors
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        if (mode != null) {
            this.locationMode = mode;
        }
        return this;
    }

    /** Time between two reports in milliseconds; values below 1000 are raised to 1000. */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = Math.max(1000, interval);
        return this;
    }

    AMapLocationMode getLocationMode() {
        return locationMode;
    }

    long getInterval() {
        return interval;
    }
}
