/*
 * Gathers a diagnostics snapshot of the app, device, profile, accounts, permissions and
 * configuration into an AppDiagnostics, and can package such a report for sharing.
 * getDiagnosticsInformation fills most fields on the calling thread, then posts a runnable to the
 * main looper that reads a WebView user agent and hands the report to the callback.
 * shareDiagnosticInformation puts a report and three config JSON strings into an HTML template
 * from assets, writes it to a diagnostics folder, zips that folder and wraps the zip in a send
 * intent. The four runtime-engine flags are set only as a side effect of
 * getDiagnosticsInformation, so their getters report false until it has run. The debug toggles
 * store their values through the app config service and apply them to the logger and network
 * helpers.
 */
package com.beldero.android.helper;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.beldero.android.R;
import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAppConfigService;
import com.beldero.android.core.contract.IAppOperationHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IConstantHelper;
import com.beldero.android.core.contract.IDiagnosticsHelper;
import com.beldero.android.core.contract.IDiagnosticsHelperCallBack;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ILoggerHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IPackagingHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IZincManagerNWC;
import com.beldero.android.core.contract.IZincManagerO365;
import com.beldero.android.core.contract.IZincManagerOnPrem;
import com.beldero.android.core.contract.IZincManagerSPFx;
import com.beldero.android.core.contract.IZincWebView;
import com.beldero.android.core.model.Diagnostic.AccountDiagnostic;
import com.beldero.android.core.model.Diagnostic.AppDiagnostics;
import com.beldero.android.core.model.Diagnostic.NMParameters;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.core.model.configuration.NM.Config;
import com.beldero.android.extension.DateExtensions;
import com.beldero.android.extension.StringExtensions;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class DiagnosticsHelper implements IDiagnosticsHelper {

    /**
     * Becomes true once getDiagnosticsInformation meets an enabled NWC account; the guard only
     * ever sets it, so it stays true on later calls even if that account is later disabled or
     * removed.
     */
    private boolean _gotNwcZincRuntimeEngine;

    private boolean _gotO365ZincRuntimeEngine;

    /**
     * Only Corporate or CorporateFba accounts with isZincSupported can set this flag; both account
     * kinds share it.
     */
    private boolean _gotOnPremZincRuntimeEngine;

    private boolean _gotSPFxZincRuntimeEngine;

    private Context _context;

    private IConfigService _configService;

    private IJsonHelper _jsonHelper;

    private IResourceResolver _resourceResolver;

    private IConstantHelper _constantHelper;

    private ILocalStorageHelper _localStorageHelper;

    private IProfileRepository _profileRepository;

    private IAccountSettingRepository _accountSettingRepository;

    private IProfileService _profileService;

    private IZincManagerNWC _zincManagerNWC;

    private IZincManagerO365 _zincManagerO365;

    private IZincManagerSPFx _zincManagerSPFx;

    private IZincManagerOnPrem _zincManagerOnPrem;

    private IAppConfigService _appConfigService;

    private IAppOperationHelper _appOperationHelper;

    private IPackagingHelper _packagingHelper;

    private ILoggerHelper _loggerHelper;

    private INetworkHelper _networkHelper;

    @Inject
    public DiagnosticsHelper(Context context, IConfigService configService, IJsonHelper jsonHelper,
            IResourceResolver resourceResolver, IConstantHelper constantHelper, IProfileRepository profileRepository,
            IAccountSettingRepository accountSettingRepository, IProfileService profileService,
            IZincManagerNWC zincManagerNWC, IAppConfigService appConfigService, ILocalStorageHelper localStorageHelper,
            IAppOperationHelper appOperationHelper, IPackagingHelper packagingHelper, IZincManagerO365 zincManagerO365,
            IZincManagerSPFx zincManagerSPFx, IZincManagerOnPrem zincManagerOnPrem, ILoggerHelper loggerHelper,
            INetworkHelper networkHelper) {

        _context = context;

        _configService = configService;

        _jsonHelper = jsonHelper;

        _resourceResolver = resourceResolver;

        _constantHelper = constantHelper;

        _localStorageHelper = localStorageHelper;

        _profileRepository = profileRepository;

        _accountSettingRepository = accountSettingRepository;

        _profileService = profileService;

        _zincManagerNWC = zincManagerNWC;

        _zincManagerO365 = zincManagerO365;

        _zincManagerSPFx = zincManagerSPFx;

        _zincManagerOnPrem = zincManagerOnPrem;

        _appConfigService = appConfigService;

        _appOperationHelper = appOperationHelper;

        _packagingHelper = packagingHelper;

        _loggerHelper = loggerHelper;

        _networkHelper = networkHelper;
    }

//region IDiagnosticsHelper

    @Override
    public void turnOffAppDebugMode() {

        // Resets the main debug entry first, then routes both toggles through their change
        // handlers, so file logging is actually disabled and the forced outage lifted, not just
        // the stored values.
        _appConfigService.setAppConfigValueVisible(Enums.AppDebug.AppDebugMain, false, true);

        loggingValueChanged(false);

        offlineValueChanged(false);

        _appConfigService.clearCached();
    }

    @Override
    public void loggingValueChanged(boolean value) {

        // The value is stored before the logger is switched, so the setting and the logger's state
        // agree once this returns.
        _appConfigService.setAppConfigValue(Enums.AppDebug.Logging, value, true);

        if (value) {
            _loggerHelper.enableFileLogging();
        } else {
            _loggerHelper.disableFileLogging();
        }
    }

    @Override
    public void offlineValueChanged(boolean value) {

        _appConfigService.setAppConfigValue(Enums.AppDebug.Offline, value, true);

        // onNetworkUpdate runs after the outage flag is set, so the update it triggers sees the
        // new value.
        _networkHelper.forceNetworkOutage(value);

        _networkHelper.onNetworkUpdate();
    }

    @Override
    public void getDiagnosticsInformation(final IDiagnosticsHelperCallBack callback) {

        final AppDiagnostics diagnostics = new AppDiagnostics();

        diagnostics.appName = _context.getString(R.string.beldero_app_name);

        diagnostics.appVersion = _constantHelper.currentApplicationVersion();

        diagnostics.reportTime = DateExtensions.getDateInISO8601Format(new Date());

        diagnostics.operatingSystem = "Android";

        // With release "14" and SDK_INT 34 this gives "14 API(34)"; Locale.ENGLISH keeps the
        // digits ASCII whatever the device locale is.
        String os_version = String.format(Locale.ENGLISH, "%s API(%d)", Build.VERSION.RELEASE, Build.VERSION.SDK_INT);

        diagnostics.operatingSystemVersion = os_version;

        // Three build fields joined with ", ", e.g. manufacturer, model and device codename in
        // that order.
        String device = String.format(Locale.ENGLISH, "%s, %s, %s",
                Build.MANUFACTURER, Build.MODEL, Build.DEVICE);

        diagnostics.deviceModel = device;

        long freeDiskspace = _localStorageHelper.getFreeDiskspace();

        long totalDiskspace = _localStorageHelper.getTotalDiskspace();

        // App usage is measured as the allocated size of the storage helper's root folder only.
        long appspace = _localStorageHelper.getAllocatedSizeOfDirectoryAtPath(_localStorageHelper.getRootFolderPath());

        // Produces a single "X free of Y" string from the two byte counts.
        diagnostics.freeDiskspace = String.format(Locale.ENGLISH, "%s free of %s",
                _localStorageHelper.humanReadableByteCount(freeDiskspace, true),
                _localStorageHelper.humanReadableByteCount(totalDiskspace, true));

        diagnostics.diskspaceUtilisedByApp = _localStorageHelper.humanReadableByteCount(appspace, true);

        // The profile is dereferenced without a null check, so a profile must exist before
        // diagnostics are gathered.
        Profile profile = _profileRepository.get();

        diagnostics.currentProfileId = profile.profileId;

        diagnostics.email = profile.email;

        diagnostics.accounts = new ArrayList<>();

        // One account reference is kept per runtime family; it decides later which Zinc manager is
        // queried for version and web view.
        Account NWCicAccount = null;

        Account O365Account = null;

        Account SPFxAccount = null;

        Account OnPremAccount = null;

        List<Account> accounts = _accountSettingRepository.getAll();

        // Each account yields one AccountDiagnostic in repository order; when several accounts
        // share a type, the last one seen overwrites the kept reference.
        for (Account account : accounts) {

            AccountDiagnostic ad = new AccountDiagnostic();

            ad.name = account.displayName;

            ad.url = account.webServiceUrl;

            ad.enabled = account.enabled;

            // Null or empty error text is reported as "" so the serialized report never carries
            // null for these two fields.
            ad.error = StringExtensions.isNullOrEmpty(account.errorMessage) ? "" : account.errorMessage;

            ad.errorCode = StringExtensions.isNullOrEmpty(account.errorCode) ? "" : account.errorCode;

            ad.nfVersion = account.serviceVersion;

            switch (account.authenticationType) {
                case SPFx:
                    // Once an enabled account has set the flag, later disabled accounts of the
                    // same type cannot clear it.
                    if (!_gotSPFxZincRuntimeEngine) {
                        _gotSPFxZincRuntimeEngine = account.enabled;
                    }
                    ad.type = "SharePoint Online";
                    SPFxAccount = account;
                    break;
                case NWC:
                    if (!_gotNwcZincRuntimeEngine) {
                        _gotNwcZincRuntimeEngine = account.enabled;
                    }
                    ad.type = "Beldero Automation Cloud";
                    NWCicAccount = account;
                    break;
                case Corporate:
                    // isZincSupported only gates the flag; OnPremAccount is still recorded, so the
                    // OnPrem runtime version is queried even for accounts without Zinc support.
                    if (!_gotOnPremZincRuntimeEngine && account.isZincSupported) {
                        _gotOnPremZincRuntimeEngine = account.enabled;
                    }
                    ad.type = "Corporate";
                    OnPremAccount = account;
                    break;
                case Office365:
                    if (!_gotO365ZincRuntimeEngine) {
                        _gotO365ZincRuntimeEngine = account.enabled;
                    }
                    ad.type = "Office 365";
                    O365Account = account;
                    break;
                case CorporateFba:
                    if (!_gotOnPremZincRuntimeEngine && account.isZincSupported) {
                        _gotOnPremZincRuntimeEngine = account.enabled;
                    }
                    ad.type = "Corporate FBA";
                    OnPremAccount = account;
                    break;
                // Unknown types keep no account reference, so they never cause a Zinc manager to
                // be queried.
                default:
                    ad.type = "Undefined";
                    break;
            }
            diagnostics.accounts.add(ad);
        }

        diagnostics.isPinSet = _profileRepository.isProfilePinSet();

        // Fingerprint plus PIN gives "Touch & PIN", PIN alone gives "PIN", and any other
        // combination while the lock is on gives "Touch".
        if (_profileService.backgroundLockEnabled()) {

            if (_profileService.backgroundLockOnFingerprint() && _profileService.backgroundLockOnPin()) {
                diagnostics.lockApp = "Touch & PIN";

            } else if (_profileService.backgroundLockOnPin()) {
                diagnostics.lockApp = "PIN";

            } else {
                diagnostics.lockApp = "Touch";
            }

        } else {
            diagnostics.lockApp = "None";
        }

        diagnostics.useMobileNetwork = profile.useMeteredNetworks;

        diagnostics.downloadNewItems = profile.autoRefreshTasksInMinutes;

        diagnostics.downloadNewFormsItems = profile.autoRefreshFormsInMinutes;

        // Maps the download option to a short label; values outside the three cases become
        // "Undefined".
        switch (profile.autoDownloadOption) {
            case Manual:
                diagnostics.autoDownloadAttachments = "Manual";
                break;
            case WifiOnly:
                diagnostics.autoDownloadAttachments = "Wifi";
                break;
            case Always:
                diagnostics.autoDownloadAttachments = "Always";
                break;
            default:
                diagnostics.autoDownloadAttachments = "Undefined";
                break;
        }

        diagnostics.photoUploadResize = profile.attachmentResized;

        diagnostics.savePhotosToGallery = profile.savePhotosToGallery;

        diagnostics.sentItemsPeriod = profile.sentItemsRetentionLengthInMinutes;

        // Location is checked with checkSelfPermission, while the later checks use
        // checkCallingOrSelfPermission.
        if (_context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            diagnostics.locationPermission = "Granted";
        } else {
            diagnostics.locationPermission = "Denied";
        }

        if (_context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // galleryPermission is built in two steps, e.g. "Write:Granted " then "Read:Denied "
            // appended, giving "Write:Granted Read:Denied ".
            diagnostics.galleryPermission = "Write:Granted ";
        } else {
            diagnostics.galleryPermission = "Write:Denied ";
        }

        if (_context.checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            diagnostics.galleryPermission = diagnostics.galleryPermission + "Read:Granted ";
        } else {
            diagnostics.galleryPermission = diagnostics.galleryPermission + "Read:Denied ";
        }

        if (_context.checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            diagnostics.cameraPermission = "Granted ";
        } else {
            diagnostics.cameraPermission = "Denied ";
        }

        if (_context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            diagnostics.microphonePermission = "Granted ";
        } else {
            diagnostics.microphonePermission = "Denied ";
        }

        // This config is read once here for the config and app studio versions; the logging values
        // below fetch it again.
        Config config = _configService.getConfig();

        diagnostics.belderoMobileConfigVersion = config.configVersion;

        diagnostics.userAgentMobile = _constantHelper.userAgent();

        // Runtime version and build branch are only requested for families that had at least one
        // account in the loop, whatever its enabled state.
        if (NWCicAccount != null) {

            diagnostics.zincNWCRuntimeVersion = _zincManagerNWC.getZincVersion();

            diagnostics.zincNWCBuildBranch = _zincManagerNWC.getBuildBranch();
        }

        if (O365Account != null) {

            diagnostics.zincO365RuntimeVersion = _zincManagerO365.getZincVersion();

            diagnostics.zincO365BuildBranch = _zincManagerO365.getBuildBranch();

        }

        if (SPFxAccount != null) {

            diagnostics.zincSPFxRuntimeVersion = _zincManagerSPFx.getZincVersion();

            diagnostics.zincSPFxBuildBranch = _zincManagerSPFx.getBuildBranch();
        }

        if (OnPremAccount != null) {

            diagnostics.zincOnPremRuntimeVersion = _zincManagerOnPrem.getZincVersion();

            diagnostics.zincOnPremBuildBranch = _zincManagerOnPrem.getBuildBranch();

        }

        diagnostics.appDebugValue = _appConfigService.getAppConfigValue(Enums.AppDebug.AppDebugMain);

        diagnostics.buildBranch = getNMParameters().getBuild_branch();

        diagnostics.testPushValue = _appConfigService.getAppConfigValue(Enums.AppDebug.TestPush);

        diagnostics.appPushNotificationsValue = _appOperationHelper.isAppNotificationEnabled();

        diagnostics.loggingValue = _appConfigService.getAppConfigValue(Enums.AppDebug.Logging);

        // The size limit is copied as-is, while the file count is converted to a string.
        diagnostics.loggingMaxFileSizeValue = _configService.getConfig().settings.diagnostics.logging.maxFileSizeLimit;

        diagnostics.loggingMaxFilesToKeepValue = String.valueOf(_configService.getConfig().settings.diagnostics.logging.maxFilesToKeep);

        diagnostics.offlineValue = _appConfigService.getAppConfigValue(Enums.AppDebug.Offline);

        diagnostics.isAppStudio = _configService.isCorporateBrandingBuild();

        // For non-branded builds the two IDs are set to "", and appStudioConfigVersion is left at
        // its default.
        if (diagnostics.isAppStudio) {
            diagnostics.appStudioConfigVersion = config.appStudioConfigVersion;
            diagnostics.appStudioAccountId = config.appConfig.appStudioAccountId;
            diagnostics.appStudioAppId = config.appConfig.appStudioApplicationId;

        } else {
            diagnostics.appStudioAccountId = "";
            diagnostics.appStudioAppId = "";
        }

        // The anonymous Runnable may only capture effectively final locals, and the originals were
        // reassigned inside the loop, hence these copies.
        final Account nwcAccountFinal = NWCicAccount;

        final Account o365AccountFinal = O365Account;

        final Account SPFxAccountFinal = SPFxAccount;

        final Account onPremAccountFinal = OnPremAccount;

        // WebView objects must be used on the main thread, so the web-view part and the callback
        // run later on the main looper, after this method has returned.
        Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {

                if (nwcAccountFinal != null || o365AccountFinal != null || SPFxAccountFinal != null || onPremAccountFinal != null) {

                    IZincWebView webView;

                    // Only one web view is asked for its user agent, chosen in the order NWC,
                    // O365, SPFx, OnPrem.
                    if (nwcAccountFinal != null) {
                        webView = _zincManagerNWC.getZincWebView(_context);

                    } else if (o365AccountFinal != null) {
                        webView = _zincManagerO365.getZincWebView(_context);

                    } else if (SPFxAccountFinal != null) {
                        webView = _zincManagerSPFx.getZincWebView(_context);

                    } else if (onPremAccountFinal != null) {
                        webView = _zincManagerOnPrem.getZincWebView(_context);

                    } else {
                        webView = null;
                    }

                    // If no web view or control is available, webViewVersion stays unset but the
                    // callback still runs.
                    if (webView != null && webView.getWebViewControl() != null) {

                        diagnostics.webViewVersion = webView.getWebViewControl().getSettings().getUserAgentString();

                    }
                }

                // A null callback is allowed; the report is then built and dropped.
                if (callback != null) {
                    callback.OnDiagnostic(diagnostics);
                }
            }
        };
        mainHandler.post(myRunnable);
    }

    @Override
    public Intent shareDiagnosticInformation(String appPackageName, AppDiagnostics diagnosticReport) {

        String nmJson = _configService.getNmConfigJson();

        String studioJson = _configService.getAppStudioConfigJson();

        // An empty or null studio config becomes a two-quote literal, so its placeholder turns
        // into a JSON empty string rather than nothing.
        if (StringExtensions.isNullOrEmpty(studioJson)) {
            studioJson = "\"\"";
        }

        String mergedJson = _configService.getMergedConfigJson();

        String diagnosticsBody;

        // The template is read from assets and the filled result is written to app storage under
        // the same folder and file names.
        String diagnosticsHtml = diagnosticsFilePath();

        try (InputStream stream = _context.getAssets().open(diagnosticsHtml)) {

            try (BufferedReader fileReader = new BufferedReader(new InputStreamReader(stream))) {

                StringBuilder builder = new StringBuilder();

                String line;

                // readLine strips line endings, so the template lines are joined with no line
                // breaks between them.
                while ((line = fileReader.readLine()) != null) {

                    builder.append(line);
                }
                diagnosticsBody = builder.toString();

                // String.replace swaps every occurrence of each placeholder; the report is
                // serialized through the JSON helper's no-case variant.
                diagnosticsBody = diagnosticsBody.replace("BELDERO_MOBILE_DIAGNOSTICS_JSON",
                        _jsonHelper.serializeObjectNoCase(diagnosticReport, AppDiagnostics.class))
                        .replace("BELDERO_MOBILE_NM_JSON", nmJson)
                        .replace("BELDERO_MOBILE_APP_STUDIO_JSON", studioJson)
                        .replace("BELDERO_MOBILE_MERGED_JSON", mergedJson);

                // The written HTML goes into the "diagnostics" folder, which is the folder zipped
                // below.
                String diagnosticPath = File.separator + "diagnostics";

                String htmlFileName = "Diagnostics.html";

                _localStorageHelper.writeFile(diagnosticPath, htmlFileName, diagnosticsBody);
            }

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        // Now generate the zip
        if (_packagingHelper.packageFilesAtPath(_localStorageHelper.getFullPathDiagnosticsFolder(),
                String.format("%s", _localStorageHelper.getFullPathDiagnosticsZipFile()))) {

            // The same zip path is fetched again after packaging; the MIME type for the share
            // comes from the storage helper.
            String file = _localStorageHelper.getFullPathDiagnosticsZipFile();

            String type = _localStorageHelper.getMineType(file);

            File zip = new File(file);

            // The FileProvider authority is "<package>.provider"; getUriForFile throws
            // IllegalArgumentException unless that authority is declared with a path covering the
            // zip.
            String fileAuthority = String.format("%s.provider", appPackageName);

            Uri uri = FileProvider.getUriForFile(_context, fileAuthority, zip);

            // An ACTION_SEND intent carrying the zip URI as EXTRA_STREAM; null is returned instead
            // when packaging reports failure.
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_STREAM, uri);
            i.setType(type);

            return i;
        }
        return null;
    }

    /**
     * Reflects only what previous getDiagnosticsInformation calls saw; false before the first
     * call.
     */
    @Override
    public boolean gotNwcZincRuntimeEngine() {
        return _gotNwcZincRuntimeEngine;
    }

    @Override
    public boolean gotO365ZincRuntimeEngine() {
        return _gotO365ZincRuntimeEngine;
    }

    @Override
    public boolean gotSPFxZincRuntimeEngine() {
        return _gotSPFxZincRuntimeEngine;
    }

    @Override
    public boolean gotOnPremZincRuntimeEngine() {
        return _gotOnPremZincRuntimeEngine;
    }

    /**
     * Delegates on every call; nothing is cached here, and getDiagnosticsInformation uses it for
     * the build branch.
     */
    @Override
    public NMParameters getNMParameters() {

        return NMParametersHelper.Companion.getParameters(_context);
    }

//endregion

//region Methods

    private String diagnosticsFilePath() {

        // Asset-relative path "diagnostics/Diagnostics.html", built with File.separator to match
        // the folder and file names used when the filled report is written.
        return "diagnostics" + File.separator + "Diagnostics.html";
    }

    /**
     * Reads a whole asset into a UTF-8 string, sizing the buffer from available() and filling it
     * with a single read call.
     */
    private String loadJsonFromAssets(String json_path) throws IOException {

        String serialized;

        InputStream is = _context.getAssets().open(json_path);

        int size = is.available();

        byte[] buffer = new byte[size];

        is.read(buffer);

        is.close();

        serialized = new String(buffer, "UTF-8");

        return serialized;
    }

//endregion
}
