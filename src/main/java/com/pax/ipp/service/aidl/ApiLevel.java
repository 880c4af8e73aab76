/*
 * Exposes two fixed integers, a level and a version, through static getters.
 */
package com.pax.ipp.service.aidl;

public class ApiLevel {
    private static final int LEVEL = 6;
    private static final int VER = 5;

    public static int getLevel() {
        return LEVEL;
    }
    public static int getVer() {
        return VER;
    }
}
