/*
 * Stand-in for AMap's location SDK (com.amap.api.location; needs a device and AMap's servers):
 * a fix with its place names and area code, or a failure with its error code (6 a place without
 * an area code, 12 no location permission, 13 no fix).
 */
package com.amap.api.location;

import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

public class AMapLocation extends Location {
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_WIFI = 5;
    private final int errorCode;
    private String province = "", city = "", adCode = "";

    AMapLocation(Location fix, Address address, String adCode) {
        super(fix);
        errorCode = 0;
        this.adCode = adCode;
        if (address != null) {
            province = address.getAdminArea() == null ? "" : address.getAdminArea();
            city = address.getLocality() == null ? "" : address.getLocality();
        }
    }

    AMapLocation(int errorCode) {
        super("lbs");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getLocationType() {
        return LocationManager.GPS_PROVIDER.equals(getProvider()) ? LOCATION_TYPE_GPS : LOCATION_TYPE_WIFI;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }
}
