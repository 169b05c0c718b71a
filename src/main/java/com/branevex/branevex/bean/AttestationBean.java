/*
 * Serializable data holder for two strings of its own plus a nested DriverBean that carries two
 * more strings. Every setter only stores the given value, with no checks. Callers reach the driver
 * strings through getDriver, which may return null if setDriver was never called.
 */
package com.branevex.branevex.bean;

import java.io.Serializable;

public class AttestationBean implements Serializable {

    private DriverBean driver;
    private String name_hidden;
    private String id_card_hidden;

    public DriverBean getDriver() {
        return driver;
    }

    public void setDriver(DriverBean driver) {
        this.driver = driver;
    }

    public String getName_hidden() {
        return name_hidden;
    }

    public void setName_hidden(String name_hidden) {
        this.name_hidden = name_hidden;
    }

    public String getId_card_hidden() {
        return id_card_hidden;
    }

    public void setId_card_hidden(String id_card_hidden) {
        this.id_card_hidden = id_card_hidden;
    }

    @Override
    public String toString() {
        // The driver part uses DriverBean's inherited Object toString, since the nested class
        // defines none, so its two strings do not appear in this text.
        return "AttestationBean{" +
                "driver=" + driver +
                ", name_hidden='" + name_hidden + '\'' +
                ", id_card_hidden='" + id_card_hidden + '\'' +
                '}';
    }

    /**
     * Static and Serializable in its own right, which Java serialization needs so that an
     * AttestationBean holding a driver can be written out without a NotSerializableException.
     */
    public static class DriverBean implements Serializable {

        private String driver_license_hidden;
        private String travel_license_hidden;

        public String getDriver_license_hidden() {
            return driver_license_hidden;
        }

        public void setDriver_license_hidden(String driver_license_hidden) {
            this.driver_license_hidden = driver_license_hidden;
        }

        public String getTravel_license_hidden() {
            return travel_license_hidden;
        }

        public void setTravel_license_hidden(String travel_license_hidden) {
            this.travel_license_hidden = travel_license_hidden;
        }
    }
}
