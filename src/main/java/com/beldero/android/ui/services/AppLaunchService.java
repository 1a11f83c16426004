/*
 * Runs the app's startup and shutdown work and applies over-the-air settings files. The
 * constructor takes every collaborator from the Hilt singleton graph through the nested
 * entry-point interface, so the service can be built from just an Application. performAppLaunch
 * compares the build version stored in shared preferences with the running build to choose
 * fresh-install, upgrade or normal handling. It then resets and resubmits the outbox, starts
 * analytics, background services and the connectivity receiver, and starts form and runtime
 * downloads for logged-in users. performAppTerminate unregisters the receiver that launch
 * registered, so it should only follow performAppLaunch.
 */
package com.beldero.android.ui.services;

import android.app.Activity;
import android.app.Application;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.WebView;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAppConfigService;
import com.beldero.android.core.contract.IAppLaunchService;
import com.beldero.android.core.contract.IAppiumHelper;
import com.beldero.android.core.contract.IBackgroundTaskOsHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IConstantHelper;
import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ILocalizationHelper;
import com.beldero.android.core.contract.ILoggerHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IPushNotificationHelper;
import com.beldero.android.core.contract.IQueueRepository;
import com.beldero.android.core.contract.IRemoteConfigHelper;
import com.beldero.android.core.contract.ISubmitService;
import com.beldero.android.core.contract.IThemeService;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.contract.IUpgradeHelper;
import com.beldero.android.core.contract.IWhatsNewService;
import com.beldero.android.core.contract.IZincPackageHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.ZincRuntimeManifest;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.core.model.configuration.NM.Config;
import com.beldero.android.core.type.NTXVersion;
import com.beldero.android.ui.BelderoApp;
import com.beldero.android.ui.code.NetworkConnectivityHelper;
import com.beldero.android.ui.code.UnitTestHelper;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.io.IOException;

public class AppLaunchService implements IAppLaunchService {
    /**
     * Milliseconds that applyCustomSetting blocks before navigating back to Main: 3 * 1000 = 3000
     * ms.
     */
    private int appUIDelay = 3 * 1000; // 3 seconds
    /**
     * Kept as a field because performAppLaunch and registerBackgroundServices fetch further
     * helpers from it on demand (localization, database storage, analytics, queue, background
     * tasks) instead of storing them in fields.
     */
    AppLaunchServiceEntryPoint appLaunchServiceEntryPoint;
    private IProfileRepository _profileRepository;
    private IConfigService _configService;
    private IUIThemeHelper _uiThemeHelper;
    private ILocalStorageHelper _localStorageHelper;
    private ICustomContentService _customContentService;
    private INavigationService _navigationService;
    private ISubmitService _submitService;
    private IConstantHelper _constantHelper;
    private IWhatsNewService _whatsnewService;
    private IThemeService _themeService;
    private IAppConfigService _appConfigService;
    private IPushNotificationHelper _pushNotificationHelper;
    private ILoggerHelper _loggerHelper;
    private IFormService _formService;
    private IAppiumHelper appiumHelper;
    private IRemoteConfigHelper _remoteConfigHelper;
    private IUpgradeHelper upgradeHelper;
    private INetworkHelper networkHelper;
    private IZincPackageHelper _zincPackageHelper;
    private IAccountSettingRepository _accountSettingRepository;

    /**
     * Built in the constructor, registered as a broadcast receiver during launch and unregistered
     * in performAppTerminate.
     */
    private NetworkConnectivityHelper _networkConnectivityHelper;

    private Application application;
    /**
     * Shared-preference key holding the build version of the last launch; a missing value is what
     * marks a fresh install.
     */
    private String installedAppVersionNumber = "InstalledAppVersionNumber";

    public AppLaunchService(final Application application) {
        this.application = application;

        // Resolves the entry-point interface against the application's singleton component; every
        // field assignment below depends on this lookup.
        appLaunchServiceEntryPoint = EntryPointAccessors.fromApplication(application.getApplicationContext(), AppLaunchServiceEntryPoint.class);

        _profileRepository = appLaunchServiceEntryPoint.profileRepository();
        _configService = appLaunchServiceEntryPoint.configService();
        _uiThemeHelper = appLaunchServiceEntryPoint.uIThemeHelper();
        _localStorageHelper = appLaunchServiceEntryPoint.localStorageHelper();
        _customContentService = appLaunchServiceEntryPoint.customContentService();
        _navigationService = appLaunchServiceEntryPoint.navigationService();
        _submitService = appLaunchServiceEntryPoint.submitService();
        _constantHelper = appLaunchServiceEntryPoint.constantHelper();
        _whatsnewService = appLaunchServiceEntryPoint.whatsNewService();
        _themeService = appLaunchServiceEntryPoint.themeService();
        _appConfigService = appLaunchServiceEntryPoint.appConfigService();
        _pushNotificationHelper = appLaunchServiceEntryPoint.pushNotificationHelper();
        _loggerHelper = appLaunchServiceEntryPoint.loggerHelper();
        _formService = appLaunchServiceEntryPoint.formService();
        appiumHelper = appLaunchServiceEntryPoint.appiumHelper();
        _remoteConfigHelper = appLaunchServiceEntryPoint.remoteConfigHelper();
        upgradeHelper = appLaunchServiceEntryPoint.upgradeHelper();
        networkHelper = appLaunchServiceEntryPoint.networkHelper();
        _zincPackageHelper = appLaunchServiceEntryPoint.zincPackageHelper();
        _accountSettingRepository = appLaunchServiceEntryPoint.accountSettingRepository();
        // Must stay after the networkHelper and _submitService assignments, because their values
        // are passed in here.
        _networkConnectivityHelper = new NetworkConnectivityHelper(networkHelper, _submitService);
    }

    @Override
    public void performAppLaunch() {

        // In Appium test builds, when isAppStateAppiumBuild reports false, mock data is copied and
        // the state flag records whether that copy succeeded; otherwise the flag is reaffirmed
        // without copying. Network outage is forced on for test builds and off for all other
        // builds.
        if (appiumHelper.isAppiumTestBuild(application)) {
            if(!appiumHelper.isAppStateAppiumBuild()) {
                boolean transferredAppiumMockContent = appiumHelper.transferAppiumMockDataContents();
                appiumHelper.setAppiumBuildState(transferredAppiumMockContent);
            } else {
                appiumHelper.setAppiumBuildState(true);
            }
            networkHelper.forceNetworkOutage(true);
        } else {
            appiumHelper.setAppiumBuildState(false);
            networkHelper.forceNetworkOutage(false);
        }

        //Force the tasks list view to refresh.
        BelderoApp.setForceTasksRefresh(true);

        // Fetched from the entry point at the moment it is needed rather than held in a field.
        ILocalizationHelper localizationHelper = appLaunchServiceEntryPoint.localizationHelper();
        localizationHelper.buildCustomResourceStringDictionary();

        //////////////////////////////////////
        //Handle first-install Vs Upgrade Scenarios

        String version = null;
        // A null stored version means a fresh install; a case-insensitive mismatch means an
        // upgrade; equal values mean a normal launch. Example: stored "8079" and current "8100"
        // take the upgrade branch, and version becomes "upgraded from 8079 to 8100".
        if (getAppPreviousVersion() == null) {
            //Fresh install, do the following:
            // ==> refresh config
            this._configService.refresh(true);

            // => copy bundle resources to local storage
            this._customContentService.populateLocalStorageFromBundle(true);

            // => set current version code in local storage
            this.saveAppCurrentVersion();
            // => update the theme file
            this._themeService.updateThemeFile();

            // Each branch leaves a label here that is later written as the launch_context
            // analytics key.
            version = "fresh install";

        } else if ((this.getAppCurrentVersion().compareToIgnoreCase(this.getAppPreviousVersion()) != 0)) {
            //Upgraded app, do the following:
            // => refresh cached config and what's-new content
            // => upgrade installed zinc runtimes from embedded ones if newer
            // => set current version code in local storage
            String appCurrentVersion = this.getAppCurrentVersion();
            String appPreviousVersion = this.getAppPreviousVersion();

            // If either value is missing, version stays null and no launch_context key is written.
            if (appCurrentVersion != null && appPreviousVersion != null) {
                version = String.format("upgraded from %s to %s", appPreviousVersion, appCurrentVersion);
            }

            this._appConfigService.clearCached();
            this._customContentService.copyWhatsNewResourcesToLocal(true);
            this._whatsnewService.retrieveWhatsNewVersion();
            // On upgrade, bundle content and the theme file are recopied only when the config asks
            // for it; a fresh install always does both.
            if (_configService.refreshConfigOnAppUpdate()) {
                this._customContentService.populateLocalStorageFromBundle(true);
                this._themeService.updateThemeFile();
            }

            upgradeInstalledRuntimesFromEmbeddedIfNeeded();

            // The previous version is read as an integer build code. A non-numeric value becomes
            // Integer.MAX_VALUE, so the migration is skipped: "8079" triggers it, while "8080" and
            // "1.2" do not.
            int prevBuildCode;
            try {
                prevBuildCode = Integer.parseInt(getAppPreviousVersion());
            }
            catch (NumberFormatException e) {
                prevBuildCode = Integer.MAX_VALUE;
            }
            if (prevBuildCode < 8080) {
                upgradeHelper.migrateSecurePrefToEncryptedPref();
            }

            // Saved last, so if an earlier upgrade step throws, the old version stays stored and
            // the upgrade branch runs again on the next launch.
            this.saveAppCurrentVersion();
        }

        else {
            //Normal app launch, nothing to do here.
            version = "normal";
        }

        // Runs for all three launch kinds, and before getConfig, so the config read below reflects
        // any refresh done above.
        _configService.handleCustomServerConfigs();

        Config config = _configService.getConfig();

        //Set the queue state of all items in the outbox to 'open'.
        IDatabaseStorageHelper databaseStorageHelper = appLaunchServiceEntryPoint.databaseStorageHelper();
        // Flags are reset and every outbox item is marked open before the asynchronous submit
        // below, so that submit sees all items as open.
        databaseStorageHelper.resetSubmitFlags();
        databaseStorageHelper.updateStateOfAllToOpened();

        //Submit pending outbox items in the background.
        appLaunchServiceEntryPoint.submitService().submitOutboxItemsAsync();

        // Analytics, background services, the connectivity receiver and WebView debugging are all
        // skipped while unit tests run.
        if (!UnitTestHelper.INSTANCE.isUnitTestRunning()) {
            IAnalyticsHelper analyticsHelper = appLaunchServiceEntryPoint.analyticsHelper();
            analyticsHelper.initialize(config.appConfig, _configService.isCorporateBrandingBuild(), _accountSettingRepository.get());
            // The launch_context key is set only for builds without corporate branding.
            if (version != null && !_configService.isCorporateBrandingBuild()) {
                analyticsHelper.setCrashlyticsCustomKey("launch_context", version);
            }
        }

        IQueueRepository queueRepository = appLaunchServiceEntryPoint.queueRepository();
        queueRepository.onAppStart();

        if (!UnitTestHelper.INSTANCE.isUnitTestRunning()) {
            this.registerBackgroundServices();
            this.registerNetworkConnectivityHelper();
        }
        // Runs on every launch, including under unit tests, so the stored logging setting is
        // applied each start.
        enableFileLogging();

        //set default ui-theme
        boolean lightTheme = config.appConfig.isLightTheme;
        // isLightTheme true selects DefaultLight and false selects DefaultDark.
        this._uiThemeHelper.setTheme(application.getApplicationContext(), lightTheme ? Enums.Themes.DefaultLight : Enums.Themes.DefaultDark);

        if (!UnitTestHelper.INSTANCE.isUnitTestRunning()) {
            // WebView remote debugging is turned on for debuggable builds and for Appium test
            // builds, and off for any other build.
            boolean debuggableBuild = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            WebView.setWebContentsDebuggingEnabled(debuggableBuild || appiumHelper.isAppiumTestBuild(application));
        }

        // Only a logged-in profile syncs push registration and starts the two background
        // downloads; both AsyncTasks run off the calling thread.
        if (_profileRepository.isLoggedIn()) {
            _pushNotificationHelper.partialSyncDeviceToPushNotificationService();
            new downloadFormsForAppStudioWhenFormsTabIsHiddenAsyncTask().execute();
            new downloadLatestZincPackages().execute();
        }

        // Remote configuration is processed last, after all local config, content and theme work
        // above.
        _remoteConfigHelper.processRemoteConfiguration();
    }

    /**
     * Updates the NWC, Office365 and Corporate runtimes in turn; SPFx has a version in
     * updateRuntime but is not passed from here.
     */
    private void upgradeInstalledRuntimesFromEmbeddedIfNeeded() {
        updateRuntime(Enums.AuthenticationType.NWC);
        updateRuntime(Enums.AuthenticationType.Office365);
        updateRuntime(Enums.AuthenticationType.Corporate);
    }

    /**
     * First copies the embedded host file and stops if that copy reports false. It then reads the
     * installed runtime's manifest version and unzips the embedded engine only when the embedded
     * version compares as newer. A missing manifest, a missing version or a parse failure leaves
     * the installed runtime untouched.
     */
    private void updateRuntime(Enums.AuthenticationType authenticationType) {
        if (!_customContentService.copyEmbeddedHostFile(authenticationType, true)) {
            return;
        }

        // Version of the runtime embedded in the app
        String gradleRuntimeVersion = null;
        // Office365 and SPFx share one embedded version; any other type leaves the value null and
        // returns below.
        switch (authenticationType) {
            case NWC:
                gradleRuntimeVersion = "104.20240925.0";
                break;
            case Office365:
            case SPFx:
                gradleRuntimeVersion = "7.16";
                break;
            case Corporate:
                gradleRuntimeVersion = "7.2";
                break;
            default:
                break;
        }

        if (gradleRuntimeVersion == null) {
            return;
        }

        ZincRuntimeManifest zincRuntimeManifest = _customContentService.getZincEngineMetadata(authenticationType);
        if (zincRuntimeManifest == null) {
            return;
        }

        String installedRuntimeVersion = zincRuntimeManifest.version;
        if (installedRuntimeVersion == null) {
            return;
        }

        // tryParse fills the NTXVersion objects passed to it; a NumberFormatException thrown
        // anywhere in this block is swallowed, so no unzip happens.
        try {
            NTXVersion gradleVersion = new NTXVersion();
            NTXVersion installedVersion = new NTXVersion();

            NTXVersion.Companion.tryParse(gradleRuntimeVersion, gradleVersion);
            NTXVersion.Companion.tryParse(installedRuntimeVersion, installedVersion);

            if (gradleVersion.get().compareTo(installedVersion.get()) == 1) {
                _customContentService.unzipZincEngine(authenticationType, true);
            }
        } catch (NumberFormatException ignore) {}
    }

    /**
     * When file logging is off, logging is disabled and the existing log files are deleted as
     * well.
     */
    private void enableFileLogging() {
        if(_loggerHelper.isFileLoggingEnabled()) {
            _loggerHelper.enableFileLogging();
        } else {
            _loggerHelper.disableFileLogging();
            _loggerHelper.deleteLogFiles();
        }
    }

    @Override
    public void performAppTerminate() {
        // Mirrors the conditions used at launch: the receiver is registered only outside unit
        // tests, so it is unregistered only then.
        if(_networkConnectivityHelper != null && !UnitTestHelper.INSTANCE.isUnitTestRunning()){
            application.unregisterReceiver(_networkConnectivityHelper);
        }
    }

    @Override
    public void applyCustomSetting(Uri uri, Activity activity, String name) {
        String lowerUri = uri.toString().toLowerCase();
        if (lowerUri.endsWith("config")) {
            //config
            _appConfigService.clearCached();
            _configService.handleOTAConfigs(uri, name);
            _themeService.updateThemeFile();
            // The stored Enums.AppDebug.Logging preference is removed before enableFileLogging
            // applies the logging setting again.
            _localStorageHelper.RemoveSharePreference(Enums.AppDebug.Logging.toString());
            enableFileLogging();
        } else if (lowerUri.endsWith("content")) {
            //content
            _customContentService.handleOTAContent(uri);
            _whatsnewService.retrieveWhatsNewVersion();
        } else if (lowerUri.endsWith("nwc")) {
            //form runtime
            try {
                _customContentService.handleOTAFormRuntime(uri, Enums.AuthenticationType.NWC);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (lowerUri.endsWith("o365")) {
            //form runtime
            try {
                _customContentService.handleOTAFormRuntime(uri, Enums.AuthenticationType.Office365);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (lowerUri.endsWith("onprem")) {
            //form runtime
            try {
                _customContentService.handleOTAFormRuntime(uri, Enums.AuthenticationType.Corporate);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            // Blocks the calling thread for appUIDelay (3000 ms) before navigating; an
            // interruption is only printed, and navigation continues.
            Thread.sleep(appUIDelay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Registers the given activity, rebuilds the navigation nodes, opens Main and then
        // finishes the current activity, in that order.
        _navigationService.registerCurrentView(activity);
        _navigationService.refreshNavigationNodes();
        _navigationService.navigateTo("Main", null);
        _navigationService.finishActivity();
    }

    private String getAppCurrentVersion() {
        // The running build's version, as reported by the constant helper; it is compared against
        // the stored value during launch.
        return _constantHelper.currentBuildVersion();
    }

    private void saveAppCurrentVersion() {
        // Stores the running build's version under installedAppVersionNumber, so the next launch
        // takes the normal branch.
        _localStorageHelper.SetSharePreferenceStringValue(installedAppVersionNumber, this.getAppCurrentVersion());
    }

    private String getAppPreviousVersion() {
        // Returns null when no version has been stored yet, which performAppLaunch treats as a
        // fresh install.
        return _localStorageHelper.GetSharePreferenceStringValue(installedAppVersionNumber);
    }

    /**
     * Registers each downloader only if it is not already registered, using the refresh intervals
     * in minutes from the stored profile; repeated launches therefore do not register them twice.
     */
    private void registerBackgroundServices() {
        IBackgroundTaskOsHelper backgroundTaskOsHelper = appLaunchServiceEntryPoint.backgroundTaskOsHelper();
        Profile profile = _profileRepository.get();
        if (!backgroundTaskOsHelper.isFormDownloaderServiceRegistered()) {
            backgroundTaskOsHelper.registerBackgroundDownloadFormService(profile.autoRefreshFormsInMinutes);
        }

        if (!backgroundTaskOsHelper.isTaskDownloaderServiceRegistered()) {
            backgroundTaskOsHelper.registerBackgroundDownloadTaskService(profile.autoRefreshTasksInMinutes);
        }
    }

    private void registerNetworkConnectivityHelper(){
        // Listens for the system connectivity-change broadcast on the application context until
        // performAppTerminate unregisters it.
        final IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        application.registerReceiver(_networkConnectivityHelper, intentFilter);
    }

    /**
     * Runs the form download on a background thread; nothing happens on completion.
     */
    private class downloadFormsForAppStudioWhenFormsTabIsHiddenAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            _formService.downloadFormsForAppStudioWhenFormsTabIsHidden();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
        }
    }

    private class downloadLatestZincPackages extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // Passes the application context and this fixed string to the package helper's version
            // check and download.
            _zincPackageHelper.checkLatestZincVersionAndDownload(application.getApplicationContext(), "{_Gradle_DisplayAppVersion_}");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
        }
    }

    /**
     * Hilt supplies the implementation of this interface from the singleton component; the
     * constructor and performAppLaunch read every collaborator through it.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface AppLaunchServiceEntryPoint {
        IProfileRepository profileRepository();
        IConfigService configService();
        IUIThemeHelper uIThemeHelper();
        ILocalStorageHelper localStorageHelper();
        ICustomContentService customContentService();
        INavigationService navigationService();
        ISubmitService submitService();
        IConstantHelper constantHelper();
        IWhatsNewService whatsNewService();
        IThemeService themeService();
        IAppConfigService appConfigService();
        IPushNotificationHelper pushNotificationHelper();
        ILoggerHelper loggerHelper();
        IFormService formService();
        IAppiumHelper appiumHelper();
        ILocalizationHelper localizationHelper();
        IRemoteConfigHelper remoteConfigHelper();
        IBackgroundTaskOsHelper backgroundTaskOsHelper();
        IDatabaseStorageHelper databaseStorageHelper();
        IAnalyticsHelper analyticsHelper();
        IQueueRepository queueRepository();
        IUpgradeHelper upgradeHelper();
        INetworkHelper networkHelper();
        IZincPackageHelper zincPackageHelper();
        IAccountSettingRepository accountSettingRepository();
    }
}
