/*
 * Answers false to every flavor check: debug, end-to-end test and app studio.
 */
package com.beldero.android.helper;

public class FlavorHelper {

    public static Boolean isDebug() {
        return false;
    }

    public static Boolean isTestE2E() {
        return false;
    }

    public static Boolean isAppStudio() {
        return false;
    }
}
