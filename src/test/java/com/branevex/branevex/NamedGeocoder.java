package com.branevex.branevex;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.Collections;
import java.util.List;

/** The tests' Geocoder (robolectric.properties): names every fix with the address a test sets, none by default. */
@Implements(Geocoder.class)
public class NamedGeocoder {
    public static Address address;

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return address == null ? Collections.emptyList() : Collections.singletonList(address);
    }

    @Resetter
    public static void reset() {
        address = null;
    }
}
