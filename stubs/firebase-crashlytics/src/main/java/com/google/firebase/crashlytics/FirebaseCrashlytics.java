/*
 * Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics), with only
 * the members the app calls. Custom keys and log lines go to the app's log; there are no crash
 * reports and nothing is sent anywhere.
 */
package com.google.firebase.crashlytics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FirebaseCrashlytics {
    private static final Logger log = LoggerFactory.getLogger(FirebaseCrashlytics.class);
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setCustomKey(String key, String value) {
        log.debug("crashlytics key {}={}", key, value);
    }

    public void log(String message) {
        log.debug("crashlytics log {}", message);
    }
}
