/*
 * Application entry point set up for Hilt injection. It keeps a static application context and two
 * static task-refresh flags, runs the launch service at start and its terminate step at shutdown,
 * and supplies WorkManager with Hilt's worker factory.
 */
package com.beldero.android.ui;

import android.content.Context;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.ui.services.AppLaunchService;

import dagger.hilt.android.HiltAndroidApp;

import java.util.Locale;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@HiltAndroidApp
public class BelderoApp extends Hilt_BelderoApp implements Configuration.Provider {
    /**
     * Null until onCreate runs.
     */
    private static Context context;
    private static final Logger log = LoggerFactory.getLogger(BelderoApp.class);
    /**
     * Both flags are boxed Booleans and read null until set; onCreate sets only the local-only
     * flag, so getForceTasksRefresh returns null until setForceTasksRefresh is called.
     */
    private static Boolean _forceTasksRefresh;
    private static Boolean _forceTasksRefreshLocalOnly;
    private AppLaunchService _appLaunchService;

    @Inject
    HiltWorkerFactory workerFactory;

    @Inject
    IAnalyticsHelper analyticsHelper;

    public static Context getAppContext() {
        return BelderoApp.context;
    }

    public static Boolean getForceTasksRefresh() {
        return _forceTasksRefresh;
    }

    public static void setForceTasksRefresh(boolean value) {
        _forceTasksRefresh = value;
    }

    public static Boolean getForceTasksRefreshLocalOnly() {
        return _forceTasksRefreshLocalOnly;
    }

    public static void setForceTasksRefreshLocalOnly(boolean value) {
        _forceTasksRefreshLocalOnly = value;
    }

    @Override
    public void onCreate() {
        // The Hilt_BelderoApp superclass injects the @Inject fields during this call, so
        // analyticsHelper can be used only after it.
        super.onCreate();
        setForceTasksRefreshLocalOnly(false);
        BelderoApp.context = getApplicationContext();
        this._appLaunchService = new AppLaunchService(this);
        this._appLaunchService.performAppLaunch();
        analyticsHelper.logDeviceLocaleEvent(Locale.getDefault().getLanguage());
    }

    @Override
    public void onTerminate() {
        this._appLaunchService.performAppTerminate();
        super.onTerminate();
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // Lets WorkManager build workers through Hilt's factory so they can receive injected
        // dependencies.
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }
}
