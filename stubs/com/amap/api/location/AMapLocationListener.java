/* Stand-in for the AMap (Gaode) location SDK (com.amap.api:location), which no registry serves in a usable form: the callback that receives each location report. */
package com.amap.api.location;

/** Receives the reports of an {@link AMapLocationClient}, on the main thread. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation aMapLocation);
}
