/*
 * Stand-in for com.google.firebase.perf.FirebasePerformance (Firebase Performance Monitoring, which
 * no Maven registry serves), with only the members the app calls. Traces measure locally and go to
 * the app's log; nothing is sent anywhere.
 */
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public final class FirebasePerformance {
    private static final FirebasePerformance instance = new FirebasePerformance();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return instance;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }
}
