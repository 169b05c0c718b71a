/*
 * Holds the province-to-city tree that the place picker reads, with a name and an adcode at each
 * level, and a nested list of cities under each province.
 */
package com.branevex.branevex.bean;

import java.util.List;

/**
 * The place picker's provinces and their cities.
 */
public class AddressBean {

    private List<ProvinceBean> province;

    public List<ProvinceBean> getProvince() {
        return province;
    }

    /**
     * A province and its cities.
     */
    public static class ProvinceBean {

        private String name;
        /**
         * adcode is kept as a String, so leading zeros or non-numeric codes pass through
         * unchanged.
         */
        private String adcode;
        private List<CityBean> city;

        public String getName() {
            return name;
        }

        public String getAdcode() {
            return adcode;
        }

        public List<CityBean> getCity() {
            return city;
        }
    }

    /**
     * A city.
     */
    public static class CityBean {

        private String name;
        private String adcode;

        public String getName() {
            return name;
        }

        public String getAdcode() {
            return adcode;
        }
    }
}
