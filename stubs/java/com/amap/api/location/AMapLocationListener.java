/*
 * Stand-in for AMap's location SDK (com.amap.api.location; needs a device and AMap's servers):
 * told each fix or failure.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
