/*
 * Backs the diagnostics settings screen. On construction it copies app-debug flags, runtime-engine
 * build branches and the Office 365 web service URL into public fields that the page binds to.
 * Later actions update those fields and the stored configuration. Diagnostics arrive through a
 * callback from the diagnostics helper, which stores the result in appDiagnostics and raises a
 * property change. shareDiagnosticInformation and the log cleanup in appDebugEnabledValueChanged
 * read appDiagnostics, so they see whatever the last callback delivered, or null before any
 * callback has run.
 */
package com.beldero.android.viewmodel;

import android.content.Context;
import android.content.Intent;

import com.beldero.android.R;
import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAppConfigService;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IDiagnosticsHelper;
import com.beldero.android.core.contract.IDiagnosticsHelperCallBack;
import com.beldero.android.core.contract.ILoggerHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IZincManagerNWC;
import com.beldero.android.core.contract.IZincManagerO365;
import com.beldero.android.core.contract.IZincManagerOnPrem;
import com.beldero.android.core.contract.IZincManagerSPFx;
import com.beldero.android.core.model.Diagnostic.AppDiagnostics;
import com.beldero.android.core.model.Diagnostic.NMParameters;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.GenericNavigationParam;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.configuration.NM.LogonEntry;

import java.util.Optional;

import javax.inject.Inject;

public class SettingsDiagnosticsPageViewModel extends ViewModelBase {
    private Context _context;
    private IAccountSettingRepository _accountSettingRepository;
    private IZincManagerNWC _zincManagerNWC;
    private IZincManagerO365 _zincManagerO365;
    private IZincManagerSPFx _zincManagerSPFx;
    private IZincManagerOnPrem _zincManagerOnPrem;
    private IAppConfigService _appConfigService;
    private IDiagnosticsHelper _diagnosticsHelper;
    private ILoggerHelper _loggerHelper;
    private ICustomContentService _customContentService;
    private IAnalyticsHelper _analyticsHelper;
    private IUIHelper _uiHelper;
    private IConfigService _configService;

    /**
     * Latest diagnostics snapshot. It is only assigned inside the helper callback, so it stays
     * null until getDiagnosticsInformation has been called and the callback has run.
     */
    public AppDiagnostics appDiagnostics;

    /**
     * App-debug state read once in loadData from the AppDebugMain, Logging, Offline and
     * BuildBranch config entries. Only appDebugValue changes afterwards, in
     * appDebugEnabledValueChanged.
     */
    public boolean appDebugEnabled;
    public boolean appDebugVisibility;
    public boolean appDebugValue;
    public boolean appDebugLoggingValue;
    public boolean appDebugOfflineValue;
    public boolean buildBranchVisibility;

    /**
     * Presence flags for each runtime engine. They are refreshed from the diagnostics helper on
     * every getDiagnosticsInformation call and stay false until the first call.
     */
    public boolean gotNwcZincRuntimeEngine;
    public boolean gotO365ZincRuntimeEngine;
    public boolean gotSPFxZincRuntimeEngine;
    public boolean gotOnPremZincRuntimeEngine;

    /**
     * Build branch strings captured from the NWC, O365 and SPFx managers at construction; the
     * on-premises manager has no field here.
     */
    public String zincNWCBuildBranch;
    public String zincO365BuildBranch;
    public String zincSPFxBuildBranch;
    /**
     * Web service URL of the first Office365 logon entry in the config, or null when the config
     * has no such entry.
     */
    public String o365WebServiceUrl;

    /**
     * Injected constructor; the parameter order must match the one newInstance in the factory
     * passes.
     */
    @Inject
    public SettingsDiagnosticsPageViewModel(INavigationService navigationService,
                                            Context context,
                                            IAccountSettingRepository accountSettingRepository,
                                            IZincManagerNWC zincManagerNWC,
                                            IZincManagerO365 zincManagerO365,
                                            IZincManagerSPFx zincManagerSPFx,
                                            IZincManagerOnPrem zincManagerOnPrem,
                                            IAppConfigService appConfigService,
                                            IDiagnosticsHelper diagnosticsHelper,
                                            ILoggerHelper loggerHelper,
                                            ICustomContentService customContentService,
                                            IAnalyticsHelper analyticsHelper,
                                            IUIHelper uiHelper,
                                            IConfigService configService) {
        super(navigationService);
        _context = context;
        _accountSettingRepository = accountSettingRepository;
        _zincManagerNWC = zincManagerNWC;
        _zincManagerO365 = zincManagerO365;
        _zincManagerSPFx = zincManagerSPFx;
        _zincManagerOnPrem = zincManagerOnPrem;
        _appConfigService = appConfigService;
        _diagnosticsHelper = diagnosticsHelper;
        _loggerHelper = loggerHelper;
        _customContentService = customContentService;
        _analyticsHelper = analyticsHelper;
        _uiHelper = uiHelper;
        _configService = configService;

        // loadData runs last because it reads _appConfigService, three of the runtime managers and
        // _configService, which must all be assigned first.
        loadData();
    }

    /**
     * Returns the helper's share intent built from the given version and the current
     * appDiagnostics, which is still null if no diagnostics callback has run yet.
     */
    public Intent shareDiagnosticInformation(String version) {
        return _diagnosticsHelper.shareDiagnosticInformation(version, appDiagnostics);
    }

    /**
     * Shows an information message for the new debug state. The "activated" text is loaded first
     * and is replaced by the "deactivated" text only when configValue is false.
     */
    public void showAppDebugToast(boolean configValue) {
        String text = _context.getResources().getString(R.string.SettingsDiagnosticsDebugActivated);
        if (!configValue) {
            text = _context.getResources().getString(R.string.SettingsDiagnosticsDebugDeactivated);
        }
        _uiHelper.showNonBlockingMessage(text, Enums.NonBlockingMessageType.Information);
    }

    /**
     * Navigates to the app-debug configuration page and hands it this same view model instance
     * through the navigation parameter store.
     */
    public void openAppDebugConfigurationPage()
    {
        GenericNavigationParam navigationParam = new GenericNavigationParam();
        navigationParam.value = this;
        // The store returns an id, which is passed as the navigation argument so the target page
        // can fetch the parameter back.
        String uniqueId = navigationService.storeNavigationParams(navigationParam);
        navigationService.navigateTo("SettingsDiagnosticsAppDebugConfigurePage", uniqueId);
    }

    /**
     * Reinstalls the runtime engine for one authentication type. For each stored account of that
     * type it deletes the installed folder, sets the manager up, refreshes diagnostics and updates
     * to the latest version for that account. With no matching account nothing happens. With two
     * matching accounts the whole sequence, including the deletion, runs twice.
     */
    public void forceDownloadRuntime(Enums.AuthenticationType authenticationType) {
        for (Account account : _accountSettingRepository.get()) {
            if (account.authenticationType != authenticationType)
                continue;

            // The installed folder for this type is removed before any manager call in this
            // iteration.
            _customContentService.deleteInstalledZincFolder(authenticationType);
            if (authenticationType == Enums.AuthenticationType.NWC) {
                _zincManagerNWC.setupZinc();
                // Diagnostics are refreshed between setup and update, so the engine flags reflect
                // the state right after setupZinc and before updateToLatestVersion is called.
                getDiagnosticsInformation();
                _zincManagerNWC.updateToLatestVersion("latest", account);
                _analyticsHelper.logRefreshNWCRuntimeEngine();
            } else if (authenticationType == Enums.AuthenticationType.Office365) {
                _zincManagerO365.setupZinc();
                getDiagnosticsInformation();
                _zincManagerO365.updateToLatestVersion("latest", account);
                _analyticsHelper.logRefreshO365RuntimeEngine();
            } else if (authenticationType == Enums.AuthenticationType.SPFx) {
                _zincManagerSPFx.setupZinc();
                getDiagnosticsInformation();
                _zincManagerSPFx.updateToLatestVersion("latest", account);
                _analyticsHelper.logRefreshSPFxRuntimeEngine();
            } else if (authenticationType == Enums.AuthenticationType.Corporate
                    || authenticationType == Enums.AuthenticationType.CorporateFba) {
                // Corporate and CorporateFba share the on-premises runtime engine
                _zincManagerOnPrem.setupZinc();
                getDiagnosticsInformation();
                // This branch makes no analytics call, unlike the other three.
                _zincManagerOnPrem.updateToLatestVersion("latest", account);
            }
        }
    }

    /**
     * Persists the main app-debug value and mirrors it into appDebugValue, and into appDiagnostics
     * when a snapshot exists. Turning debug off while log files exist disables file logging and
     * then deletes the files. When appDiagnostics is null, that cleanup is skipped even if files
     * exist.
     */
    public void appDebugEnabledValueChanged(boolean configValue) {
        _appConfigService.setAppConfigValue(Enums.AppDebug.AppDebugMain, configValue, true);

        appDebugValue = configValue;

        if (appDiagnostics != null) {
            appDiagnostics.appDebugValue = configValue;

            // Example: configValue false with one log file present gives disable then delete.
            // configValue true leaves any existing files alone.
            if (!configValue && (_loggerHelper.anyLogFilesCreated())) {
                _loggerHelper.disableFileLogging();
                _loggerHelper.deleteLogFiles();
            }
        }
    }

    public boolean anyLogFilesCreated() {
        return _loggerHelper.anyLogFilesCreated();
    }

    /**
     * Asks the helper for diagnostics. The callback stores the result and raises an appDiagnostics
     * change with null old and new values, so listeners must read the field itself. The four
     * engine flags are read as soon as the request call returns, independently of when the
     * callback runs.
     */
    public void getDiagnosticsInformation() {
        _diagnosticsHelper.getDiagnosticsInformation(new IDiagnosticsHelperCallBack() {
            @Override
            public void OnDiagnostic(AppDiagnostics appDiagnostics) {
                SettingsDiagnosticsPageViewModel.this.appDiagnostics = appDiagnostics;
                SettingsDiagnosticsPageViewModel.this.raiseModelPropertyChange("appDiagnostics", null, null);
            }
        });

        gotNwcZincRuntimeEngine = _diagnosticsHelper.gotNwcZincRuntimeEngine();
        gotO365ZincRuntimeEngine = _diagnosticsHelper.gotO365ZincRuntimeEngine();
        gotSPFxZincRuntimeEngine = _diagnosticsHelper.gotSPFxZincRuntimeEngine();
        gotOnPremZincRuntimeEngine = _diagnosticsHelper.gotOnPremZincRuntimeEngine();
    }

    /**
     * Fills the bound fields from configuration and the runtime managers; it is called only from
     * the constructor.
     */
    private void loadData() {
        appDebugEnabled = _appConfigService.getAppConfigEnabled(Enums.AppDebug.AppDebugMain);
        appDebugVisibility = _appConfigService.getAppConfigVisible(Enums.AppDebug.AppDebugMain);
        appDebugValue = _appConfigService.getAppConfigValue(Enums.AppDebug.AppDebugMain);
        appDebugLoggingValue = _appConfigService.getAppConfigValue(Enums.AppDebug.Logging);
        appDebugOfflineValue = _appConfigService.getAppConfigValue(Enums.AppDebug.Offline);
        buildBranchVisibility = _appConfigService.getAppConfigVisible(Enums.AppDebug.BuildBranch);

        zincNWCBuildBranch = _zincManagerNWC.getBuildBranch();
        zincO365BuildBranch = _zincManagerO365.getBuildBranch();
        zincSPFxBuildBranch = _zincManagerSPFx.getBuildBranch();

        // Takes the first logon entry whose account type is Office365 and ignores any others of
        // that type. If there is no match, o365WebServiceUrl is left unchanged.
        Enums.LaunchDataAuthType authType = Enums.LaunchDataAuthType.Office365;
        Optional<LogonEntry> logonEntryOptional = _configService.getConfig().logonAccounts.stream()
                .filter(p -> p.accountType == authType)
                .findFirst();

        logonEntryOptional.ifPresent(logonEntry -> o365WebServiceUrl = logonEntry.webServiceUrl);
    }

    public Boolean isCustomo365ServerConfigExists() {
        return _configService.isCustomO365ServerConfigExists();
    }

    /**
     * Stores whether app debug is visible. Hiding it also passes false to both the logging and the
     * offline change handlers of the diagnostics helper. clearCached runs last, after the stored
     * visibility and any logging or offline changes.
     */
    public void setAppDebugVisible(boolean configVisible) {
        _appConfigService.setAppConfigValueVisible(Enums.AppDebug.AppDebugMain, configVisible, true);
        if (!configVisible) {
            _diagnosticsHelper.loggingValueChanged(configVisible);
            _diagnosticsHelper.offlineValueChanged(configVisible);
        }
        _appConfigService.clearCached();
    }

    /**
     * Delegates to the diagnostics helper; nothing is cached here.
     */
    public NMParameters getNMParameters() {
        return _diagnosticsHelper.getNMParameters();
    }
}
