/*
 * Stand-in for AMap's location SDK (com.amap.api.location; needs a device and AMap's servers):
 * fixes come from Android's LocationManager (GPS and/or network by the mode), place names from its
 * Geocoder. Android has no Chinese area code, so the city's is looked up by name in the platform's
 * place list (v1/line/place/list, the same codes); a fix whose city has none is a failure (code 6),
 * as AMap reports a place it can't name.
 * Each fix or failure reaches the listener on the main thread.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.branevex.branevex.MainActivity;
import com.branevex.branevex.bean.AddressBean;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient implements LocationListener {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location last = null;
            for (String provider : providers()) {
                if (!manager.isProviderEnabled(provider))
                    continue;
                manager.requestLocationUpdates(provider, option.interval, 0, this, Looper.getMainLooper());
                started = true;
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime()))
                    last = known;
            }
            if (last != null)
                onLocationChanged(last);
            else if (!started)
                report(new AMapLocation(13));
        } catch (SecurityException e) {
            report(new AMapLocation(12));
        }
    }

    private String[] providers() {
        switch (option.mode) {
            case Battery_Saving:
                return new String[]{LocationManager.NETWORK_PROVIDER};
            case Device_Sensors:
                return new String[]{LocationManager.GPS_PROVIDER};
            default:
                return new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        }
    }

    public void stopLocation() {
        if (started)
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
        started = false;
    }

    /** Stops and drops the listener: nothing more reaches it, not even a fix still being named. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    @Override
    public void onLocationChanged(Location fix) {
        if (option.onceLocation)
            stopLocation();
        new Thread(() -> {
            Address address = null;
            try {
                List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty())
                    address = found.get(0);
            } catch (IOException | IllegalArgumentException ignored) {
            }
            String city = address == null ? null : address.getLocality(), code = city == null ? "" : adCode(city);
            report(code.isEmpty() ? new AMapLocation(6) : new AMapLocation(fix, address, code));
        }).start();
    }

    private static String adCode(String city) {
        try {
            for (AddressBean.ProvinceBean province : MainActivity.service.getLinePlace().toBlocking().first().getData().getProvince())
                for (AddressBean.CityBean place : province.getCity())
                    if (city.equals(place.getName()))
                        return place.getAdcode();
        } catch (RuntimeException ignored) {
        }
        return "";
    }

    private void report(AMapLocation location) {
        main.post(() -> {
            if (listener != null)
                listener.onLocationChanged(location);
        });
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
}
