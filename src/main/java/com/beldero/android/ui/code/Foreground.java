/*
 * Keeps a weakly held set of the started activities and reports foreground while that set is not
 * empty. onActivityStarted and onActivityStopped update the set and notify listeners when it goes
 * from empty to one entry and from one to empty. changingConfigurations carries a stop caused by a
 * configuration change over to the next start, so neither edge is reported for it. get creates the
 * single instance and registers it once, and addListener returns a Binding whose unbind removes
 * that listener.
 */
package com.beldero.android.ui.code;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.beldero.android.core.model.Enums;
import com.beldero.android.helper.NTXLog;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tracks whether the app is in the foreground from its started activities, and tells listeners
 * when the app comes to the foreground or goes to the background. Moving between activities keeps
 * one activity started, because the next activity starts before the previous one stops, and a
 * configuration change does not count as leaving. The first get registers the callbacks, so
 * activities started before that are not tracked.
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    private static final Logger log = LoggerFactory.getLogger(Foreground.class);

    private static Foreground instance;

    /**
     * Copy-on-write iteration lets a listener unbind itself from inside a callback without a
     * ConcurrentModificationException.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Weak keys mean an activity that is never stopped does not stay in the set once it is
     * collected.
     */
    private final Set<Activity> startedActivities = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>()));
    private boolean changingConfigurations = false;

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    public interface Binding {
        void unbind();
    }

    /**
     * The application argument is used only on the first call; later calls ignore it.
     */
    public static synchronized Foreground get(Application application) {
        if (instance == null) {
            instance = new Foreground();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public boolean isForeground() {
        return !startedActivities.isEmpty();
    }

    public boolean isBackground() {
        return !isForeground();
    }

    public Binding addListener(final Listener listener) {
        // Adding the same listener twice makes it called twice, and each unbind removes one
        // occurrence.
        listeners.add(listener);
        return new Binding() {
            @Override
            public void unbind() {
                listeners.remove(listener);
            }
        };
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities.add(activity);
        // On rotation the stop sets the flag and empties the set without a background event. The
        // recreated activity's start then makes the size 1 while the flag is still true, so no
        // foreground event fires either.
        if (startedActivities.size() == 1 && !changingConfigurations) {
            for (Listener listener : listeners) {
                try {
                    listener.onBecameForeground();
                } catch (Exception e) {
                    log.error(NTXLog.format(Enums.LoggingTag.App, "Foreground listener"), e);
                }
            }
        }
        // Cleared on every start, so the flag only ever skips the single start that follows the
        // stop.
        changingConfigurations = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Stops of activities that were never tracked are ignored, so they cannot empty the set or
        // change the flag.
        if (!startedActivities.remove(activity)) {
            return;
        }
        changingConfigurations = activity.isChangingConfigurations();
        if (startedActivities.isEmpty() && !changingConfigurations) {
            for (Listener listener : listeners) {
                try {
                    listener.onBecameBackground();
                } catch (Exception e) {
                    log.error(NTXLog.format(Enums.LoggingTag.App, "Foreground listener"), e);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
