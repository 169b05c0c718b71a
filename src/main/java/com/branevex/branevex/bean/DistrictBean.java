package com.branevex.branevex.bean;

import java.io.Serializable;

/**
 * The two ends of a route (start and end coordinates) handed to the route screen.
 */
public class DistrictBean implements Serializable {

    private double startLat;
    private double startLng;
    private double endLat;
    private double endLng;

    public DistrictBean(double startLat, double startLng, double endLat, double endLng) {
        this.startLat = startLat;
        this.startLng = startLng;
        this.endLat = endLat;
        this.endLng = endLng;
    }

    public double getStartLat() {
        return startLat;
    }

    public double getStartLng() {
        return startLng;
    }

    public double getEndLat() {
        return endLat;
    }

    public double getEndLng() {
        return endLng;
    }
}
