/* Stand-in for the AMap (Gaode) location SDK (com.amap.api:location), which no registry serves in a usable form: reports the location Android's LocationManager gives, every interval, to an AMapLocationListener. */
package com.amap.api.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Location client over Android's {@link LocationManager}.
 *
 * <p>{@link #startLocation()} asks the providers of the chosen mode for updates and then, on the
 * main thread, reports once at once and again every {@code interval} ms: the newest location known
 * (from those updates or the providers' last known location) with error code 0, or, while there is
 * none, a report with a non-zero error code and its reason. Without a location permission a single
 * error report (code 12) is made and nothing more. Reporting stops by itself once the client's
 * context is an Activity that is finishing or destroyed.
 */
public class AMapLocationClient {

    private static final String TAG = "AMapLocationClient";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private boolean started;
    private Location latest;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (isNewer(location, latest)) {
                latest = location;
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (hostGone()) {
                stopLocation();
                return;
            }
            report(currentReport());
            mainHandler.postDelayed(this, option.getInterval());
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Starts (or restarts) reporting; see the class comment. */
    public void startLocation() {
        stopLocation();
        if (!hasPermission()) {
            final AMapLocation denied = AMapLocation.error(AMapLocation.ERROR_CODE_NO_PERMISSION);
            mainHandler.post(() -> report(denied));
            return;
        }
        started = true;
        LocationManager manager = locationManager();
        if (manager != null) {
            for (String provider : providers()) {
                try {
                    manager.requestLocationUpdates(provider, option.getInterval(), 0f, updates, Looper.getMainLooper());
                } catch (IllegalArgumentException | SecurityException e) {
                    Log.w(TAG, "no updates from provider " + provider + ": " + e);
                }
            }
        }
        mainHandler.post(tick);
    }

    /** Stops reporting and the providers' updates; {@link #startLocation()} starts them again. */
    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacks(tick);
        LocationManager manager = locationManager();
        if (manager != null) {
            try {
                manager.removeUpdates(updates);
            } catch (RuntimeException ignored) {
                // nothing was registered
            }
        }
    }

    /** Stops reporting and lets go of the listener. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation currentReport() {
        LocationManager manager = locationManager();
        if (manager == null) {
            return AMapLocation.error(AMapLocation.ERROR_CODE_PROVIDER_DISABLED);
        }
        if (!hasPermission()) {
            return AMapLocation.error(AMapLocation.ERROR_CODE_NO_PERMISSION);
        }
        boolean anyEnabled = false;
        Location best = latest;
        for (String provider : providers()) {
            try {
                if (manager.isProviderEnabled(provider)) {
                    anyEnabled = true;
                }
                Location known = manager.getLastKnownLocation(provider);
                if (isNewer(known, best)) {
                    best = known;
                }
            } catch (IllegalArgumentException | SecurityException e) {
                Log.w(TAG, "provider " + provider + " not usable: " + e);
            }
        }
        if (best != null) {
            latest = best;
            return new AMapLocation(best);
        }
        if (!anyEnabled) {
            return AMapLocation.error(AMapLocation.ERROR_CODE_PROVIDER_DISABLED);
        }
        return AMapLocation.error(AMapLocation.ERROR_CODE_NO_FIX);
    }

    private void report(AMapLocation location) {
        AMapLocationListener l = listener;
        if (l != null) {
            l.onLocationChanged(location);
        }
    }

    private List<String> providers() {
        List<String> list = new ArrayList<>();
        switch (option.getLocationMode()) {
            case Device_Sensors:
                list.add(LocationManager.GPS_PROVIDER);
                break;
            case Battery_Saving:
                list.add(LocationManager.NETWORK_PROVIDER);
                break;
            default:
                list.add(LocationManager.GPS_PROVIDER);
                list.add(LocationManager.NETWORK_PROVIDER);
                break;
        }
        return list;
    }

    private boolean hasPermission() {
        if (context == null) {
            return false;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private LocationManager locationManager() {
        return context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private boolean hostGone() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    private static boolean isNewer(Location candidate, Location current) {
        if (candidate == null) {
            return false;
        }
        return current == null || candidate.getTime() >= current.getTime();
    }
}
