/*
 * Stand-in for com.google.firebase.perf.metrics.Trace (Firebase Performance Monitoring), with only
 * the members the app calls: a named timer with attributes whose result goes to the app's log.
 */
package com.google.firebase.perf.metrics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.LinkedHashMap;
import java.util.Map;

public class Trace {
    private static final Logger log = LoggerFactory.getLogger(Trace.class);

    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private long startNanos = -1;
    private boolean stopped;

    public Trace(String name) {
        this.name = name;
    }

    public synchronized void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    /** As in the real library, a trace starts once; later calls are ignored. */
    public synchronized void start() {
        if (startNanos >= 0) {
            log.warn("trace {} has already started", name);
            return;
        }
        startNanos = System.nanoTime();
    }

    /** Stopping a trace that never started, or stopping it twice, is ignored. */
    public synchronized void stop() {
        if (startNanos < 0 || stopped) {
            log.warn("trace {} is not running", name);
            return;
        }
        stopped = true;
        long durationMs = (System.nanoTime() - startNanos) / 1_000_000L;
        log.debug("trace {} took {} ms {}", name, durationMs, attributes);
    }
}
