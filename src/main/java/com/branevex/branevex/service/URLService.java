/*
 * Holds the base address as a constant; interface fields are implicitly public static final.
 */
package com.branevex.branevex.service;

public interface URLService {
     String URL = "https://app.freight.example/driver/";
}
