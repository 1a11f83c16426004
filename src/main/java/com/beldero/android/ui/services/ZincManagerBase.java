/*
 * Manages a locally stored web engine for one authentication type. It unpacks the bundled copy
 * when it is missing, queues downloads of newer versions, and swaps in over-the-air packages once
 * the engine's web view is idle. A single web view is created lazily and reused across callers
 * through a MutableContextWrapper whose base context is replaced on each request. A download goes
 * through three steps: updateToLatestVersion enqueues a request, the queue calls executeRequest to
 * fetch the archive into a temp folder, and a background task then runs updateZincRuntime to
 * unpack it and replace the runtime. Notification subscriptions toggle whether unpacking is
 * allowed, and web view property changes track whether the engine is in use so that a swap can
 * wait until the view is released.
 */
package com.beldero.android.ui.services;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.AsyncTask;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IConstantHelper;
import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INotificationMessage;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.contract.IZincManagerBase;
import com.beldero.android.core.contract.IZincWebView;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.QueueRequest;
import com.beldero.android.core.model.ZincRuntimeManifest;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.httpclientmodel.HttpGetRequest;
import com.beldero.android.core.model.notifications.IEventListener;
import com.beldero.android.core.model.notifications.OTAFileNotificationMessage;
import com.beldero.android.core.model.notifications.ZincRuntimeNotificationMessage;
import com.beldero.android.core.type.NTXVersion;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.control.ZincWebView;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Locale;

/**
 * Subclasses fix the authentication type through the constructor, and every account check, path
 * lookup and queue type below keys on that single value.
 */
public abstract class ZincManagerBase implements IZincManagerBase, PropertyChangeListener {

    /**
     * Lazily built engine view; initializeZincVariables nulls it so the next getZincWebView call
     * builds a fresh one on the replaced runtime.
     */
    private IZincWebView _zincWebView;
    private ILocalStorageHelper _localStorageHelper;
    private ICustomContentService _customContentService;
    private IHttpServiceHelper _httpServiceHelper;
    private IQueueHelper _queueHelper;
    private IAccountSettingRepository _accountSettingRepository;
    private IUIHelper _uiHelper;
    private IConstantHelper _constantHelper;
    private IWebServiceUrlHelper _webServiceUrlHelper;
    private IJsonHelper _jsonHelper;
    private IConfigService _configService;
    private IProfileRepository _profileRepository;
    /**
     * Cached version and branch; null means not yet read from the manifest, and
     * initializeZincVariables resets both after every runtime change.
     */
    private String _zincEngineVersion;
    private String _buildBranch;
    private INotificationService _notificationService;
    /**
     * Gate for updateZincRuntime: starts true, is cleared by an OTANotification_Notification
     * message and is set again by an OTANotification_File message.
     */
    private boolean _doPerformUnzipOperation;
    private Enums.AuthenticationType _authenticationType;
    /**
     * True while the web view reports an events listener; while set, an unpacked OTA engine is not
     * swapped into place.
     */
    private boolean _isEngineBeingUsed;
    /**
     * Marks an OTA package that was unpacked while the engine was busy, so propertyChange can
     * retry the swap once the view is released.
     */
    private boolean _zincEngineDownloadedOTA;
    /**
     * Context wrapper handed to the web view; later calls only swap its base context, so the same
     * view follows whichever caller asks for it.
     */
    private MutableContextWrapper mutableContext;
    private UpdateZincRuntimeTask _updateZincRuntimeTask;
    private IAnalyticsHelper _analyticsHelper;
    /**
     * When true, getZincWebView rebuilds the engine on every call that has a non-null context,
     * even if a view already exists.
     */
    public boolean shouldAlwaysReloadEngine = false;

    public ZincManagerBase(ILocalStorageHelper localStorageHelper, ICustomContentService customContentService, IHttpServiceHelper httpServiceHelper,
                           IQueueHelper queueHelper, IAccountSettingRepository accountSettingRepository, IUIHelper uiHelper,
                           IConstantHelper constantHelper, IWebServiceUrlHelper webServiceUrlHelper, IJsonHelper jsonHelper, IConfigService configService,
                           INotificationService notificationService, IProfileRepository profileRepository,
                           Enums.AuthenticationType authenticationType, IAnalyticsHelper analyticsHelper)

    {
        _localStorageHelper = localStorageHelper;
        _customContentService = customContentService;
        _httpServiceHelper = httpServiceHelper;
        _queueHelper = queueHelper;
        _accountSettingRepository = accountSettingRepository;
        _uiHelper = uiHelper;
        _constantHelper = constantHelper;
        _webServiceUrlHelper = webServiceUrlHelper;
        _jsonHelper = jsonHelper;
        _configService = configService;
        _profileRepository = profileRepository;
        _notificationService = notificationService;
        _doPerformUnzipOperation = true;
        _authenticationType = authenticationType;
        _analyticsHelper = analyticsHelper;

        // Subscriptions are made during construction, so OTA notifications can arrive and trigger
        // unpacking before any web view exists.
        setupListeners();
    }

    private void setupListeners() {

        // Runs on a background thread; any non-null message turns unpacking off until an
        // OTANotification_File message turns it back on.
        _notificationService.subscribeOnBackgroundThread(
                this,
                "OTANotification_Notification",
                new IEventListener() {
                    @Override
                    public void process(INotificationMessage notificationMessage) {
                        OTAFileNotificationMessage otaFileNotificationMessage = (OTAFileNotificationMessage) notificationMessage;
                        if (otaFileNotificationMessage != null) {
                            _doPerformUnzipOperation = false;
                        }
                    }
                });

        // Re-enables unpacking and applies the package at once, for the authentication type
        // carried by the message, which need not match this manager's own type.
        _notificationService.subscribeOnBackgroundThread(
                this,
                "OTANotification_File",
                new IEventListener() {
                    @Override
                    public void process(INotificationMessage notificationMessage) {
                        OTAFileNotificationMessage otaFileNotificationMessage = (OTAFileNotificationMessage) notificationMessage;
                        if (otaFileNotificationMessage != null) {
                            _doPerformUnzipOperation = true;
                            updateZincRuntime(otaFileNotificationMessage.getAuthenticationType());
                        }
                    }
                });
    }

    /**
     * Removes every subscription made in setupListeners; the finally block makes sure the
     * superclass finalizer still runs if unregister throws.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            _notificationService.unregister(this);
        } finally {
            super.finalize();
        }
    }

    /**
     * A null context skips all work and returns whatever view already exists, which may be null.
     * On later calls only the wrapper's base context changes, so the same view object is handed
     * out again.
     */
    @Override
    public IZincWebView getZincWebView(Context context) {

        if (context != null) {
            if (_zincWebView == null) {
                InitiateZincEngine(context);
            } else {
                mutableContext.setBaseContext(context);
            }
            // This runs after the creation branch, so with the flag set the first call builds the
            // engine twice: once because the view was null and again here because it no longer is.
            if (shouldAlwaysReloadEngine == true && _zincWebView != null) {
                InitiateZincEngine(context);
            }
        }

        return _zincWebView;
    }

    /**
     * Moves updateZincRuntime off the caller's thread; only the first authentication type passed
     * to execute is used.
     */
    private class UpdateZincRuntimeTask extends AsyncTask<Enums.AuthenticationType, Void, Void> {
        @Override
        protected Void doInBackground(Enums.AuthenticationType... authenticationTypes) {
            updateZincRuntime(authenticationTypes[0]);
            return null;
        }
    }

    /**
     * Any pending OTA package is applied before the view is built. updateZincRuntime may call
     * initializeZincVariables, which nulls _zincWebView, so the view has to be created afterwards
     * or it would be lost.
     */
    private void InitiateZincEngine(Context context) {
        mutableContext = new MutableContextWrapper(context);
        updateZincRuntime(_authenticationType);

        _zincWebView = new ZincWebView(_jsonHelper, _configService, _uiHelper, _localStorageHelper, _analyticsHelper);
        _zincWebView.addPropertyChangeListener(this);
        _zincWebView.loadView(mutableContext, _authenticationType);
        loadZincEngine();
    }

    /**
     * Memoised until initializeZincVariables clears it. A missing manifest caches the empty
     * string, which is not null, so the manifest is not read again until the cache is reset.
     */
    @Override
    public String getZincVersion() {

        if (_zincEngineVersion == null) {
            ZincRuntimeManifest engineMetadata = getZincRuntimeManifest();
            if (engineMetadata != null) {
                _zincEngineVersion = engineMetadata.version;
            }
            else
            {
                _zincEngineVersion = StringExtensions.empty();
            }
        }
        return _zincEngineVersion;
    }

    @Override
    public String getBuildBranch() {
        // Because && binds tighter than ||, each clause pairs one authentication type with its own
        // account check; Corporate and CorporateFba share the on-premises check.
        boolean validAccount = false;
        if (_authenticationType == Enums.AuthenticationType.NWC && _accountSettingRepository.hasNWCAccount()
                || _authenticationType == Enums.AuthenticationType.Office365 && _accountSettingRepository.hasO365Account()
                || _authenticationType == Enums.AuthenticationType.SPFx && _accountSettingRepository.hasSPFxAccount()
                || (_authenticationType == Enums.AuthenticationType.Corporate || _authenticationType == Enums.AuthenticationType.CorporateFba)
                        && _accountSettingRepository.hasOnPremAccount()) {
            validAccount = true;
        }

        if (validAccount) {
            // Unlike the version, an empty branch is not treated as cached: while it stays empty,
            // every call reads the manifest again.
            if (StringExtensions.isNullOrEmpty(_buildBranch)) {
                _buildBranch = getBuildBranchWork();
            }
            return _buildBranch;
        } else {
            // Null rather than empty signals that no account of this manager's type is configured.
            return null;
        }
    }

    /**
     * Returns the empty string when no manifest can be read.
     */
    private String getBuildBranchWork() {
        ZincRuntimeManifest engineMetadata = getZincRuntimeManifest();
        if (engineMetadata != null) {
            return engineMetadata.buildBranch;
        }

        return StringExtensions.empty();
    }

    /**
     * setupZinc runs first so that a missing bundled engine is unpacked before its metadata is
     * read; this is why the version and branch getters can touch storage.
     */
    private ZincRuntimeManifest getZincRuntimeManifest() {
        setupZinc();
        return _customContentService.getZincEngineMetadata(_authenticationType);
    }

    @Override
    public void updateToLatestVersion(final String version, Account account) {
        // the following condition makes sure that the new version number to be downloaded is really higher
        // than the existent one in the application, unless "latest" is requested.

        boolean canDownloadZinc = false;
        // A null or empty version leaves canDownloadZinc false, so nothing is queued.
        if (!StringExtensions.isNullOrEmpty(version) && version.equals("latest")) {
            canDownloadZinc = true;
        } else if (!StringExtensions.isNullOrEmpty(version)) {
            final NTXVersion in_version = new NTXVersion();
            final NTXVersion local_version = new NTXVersion();
            NTXVersion.Companion.tryParse(version, in_version);
            NTXVersion.Companion.tryParse(this.getZincVersion(), local_version);

            // Only a compareTo result of exactly 1 counts as newer, so a requested version equal
            // to the local one, which compares as 0, is never downloaded again.
            if (in_version.get().compareTo(local_version.get()) == 1) {
                canDownloadZinc = true;
            }
        }

        if (canDownloadZinc) {
            String url = _webServiceUrlHelper.getZincEngineDownloadUrl(account);
            // The helper's URL is a format template into which the requested version, possibly the
            // literal latest, is substituted; Locale.ENGLISH keeps that formatting independent of
            // the device locale.
            downloadAndUpdateZincRuntimeEngine(String.format(Locale.ENGLISH, url, version), account);
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // A view with an events listener means the engine is in use. When the listener goes away
        // and a package was unpacked while the view was busy, the swap is retried on a background
        // task.
        if (evt.getPropertyName() == "WebViewEventsListenerString") {
            if (_zincWebView != null && _zincWebView.getWebViewEventsListener() != null) {
                _isEngineBeingUsed = true;
            } else {
                _isEngineBeingUsed = false;
                if (_zincEngineDownloadedOTA == true) {
                    _updateZincRuntimeTask = new UpdateZincRuntimeTask();
                    _updateZincRuntimeTask.execute(_authenticationType);
                }
            }
        }
    }

    /**
     * Does nothing unless an account of this manager's type exists. Otherwise it unpacks the
     * bundled engine only when the local engine folder is missing, first clearing the cached view,
     * version and branch so they are rebuilt from the new files.
     */
    @Override
    public void setupZinc() {
        if (_authenticationType == Enums.AuthenticationType.NWC && !_accountSettingRepository.hasNWCAccount()) {
            return;
        } else if (_authenticationType == Enums.AuthenticationType.Office365 && !_accountSettingRepository.hasO365Account()) {
            return;
        } else if (_authenticationType == Enums.AuthenticationType.SPFx && !_accountSettingRepository.hasSPFxAccount()) {
            return;
        } else if ((_authenticationType == Enums.AuthenticationType.Corporate || _authenticationType == Enums.AuthenticationType.CorporateFba)
                && !_accountSettingRepository.hasOnPremAccount()) {
            return;
        }

        if (!_localStorageHelper.existsLocal(_customContentService.getlocalZincPath(_authenticationType))) {
            initializeZincVariables();
            _customContentService.unzipZincEngine(_authenticationType, true);
        }
    }

    /**
     * Base defaults for capability queries; a subclass can turn features on by overriding these,
     * for example by checking the installed engine version.
     */
    @Override
    public String getExecutionErrorMessage() {
        return null;
    }

    @Override
    public String getExecutionInProgressMessage() {
        return null;
    }

    @Override
    public boolean supportViewAttachment() {
        return false;
    }

    @Override
    public boolean supportAsyncGetDraftData() {
        return false;
    }

    @Override
    public boolean supportReadOnlyModeInSentBox() {
        return false;
    }

    @Override
    public boolean requireActiveProfile() {
        return true;
    }

    /**
     * The queue may run engine downloads only while a profile is logged in.
     */
    @Override
    public boolean canExecuteRequest() {
        return _profileRepository.isLoggedIn();
    }

    @Override
    public boolean executeRequest(QueueRequest request) {
        // A request with no profile, or whose account no longer exists, reports success without
        // downloading anything.
        if (request.profileId == 0) {
            return true;
        }

        Account accountSettings = _accountSettingRepository.get(request.accountId);
        if (accountSettings == null) {
            return true;
        }

        // The temp folder is chosen by the account's authentication type, not the manager's, so
        // requests for other types use their own folders.
        String tempLocalZincFilePath = _customContentService.getTempLocalZincFolderPathForDownload(accountSettings.authenticationType);

        // clean up the temp directory first
        if (_localStorageHelper.existsLocal(tempLocalZincFilePath)) {
            _localStorageHelper.deleteLocalFolder(tempLocalZincFilePath);
        }
        _localStorageHelper.createLocalFolderAsync(tempLocalZincFilePath);

        HttpGetRequest zincDownloadRequest = new HttpGetRequest();
        zincDownloadRequest.serviceUrl = request.sourceUrl;
        zincDownloadRequest.responseSavePath = _localStorageHelper.getFullLocalPath(_customContentService.getTempLocalZincFilePathForDownload(accountSettings.authenticationType));
        zincDownloadRequest.customHttpHeaders = new HashMap<String, String>();

        // NWC sends the application version as NM-AppVersion and the other listed types send it as
        // X-NTX-Forms-Mobile-Version; any other type sends no version header.
        if (accountSettings.authenticationType == Enums.AuthenticationType.NWC) {
            zincDownloadRequest.customHttpHeaders.put("NM-AppVersion", _constantHelper.currentApplicationVersion());
        } else if (accountSettings.authenticationType == Enums.AuthenticationType.Office365) {
            zincDownloadRequest.customHttpHeaders.put("X-NTX-Forms-Mobile-Version", _constantHelper.currentApplicationVersion());
        } else if (accountSettings.authenticationType == Enums.AuthenticationType.SPFx) {
            zincDownloadRequest.customHttpHeaders.put("X-NTX-Forms-Mobile-Version", _constantHelper.currentApplicationVersion());
        } else if (accountSettings.authenticationType == Enums.AuthenticationType.Corporate || accountSettings.authenticationType == Enums.AuthenticationType.CorporateFba) {
            zincDownloadRequest.customHttpHeaders.put("X-NTX-Forms-Mobile-Version", _constantHelper.currentApplicationVersion());
        }
        // The request is anonymous, yet the account is still attached, presumably for the HTTP
        // helper to use.
        zincDownloadRequest.isAnonymousRequest = true;
        if (accountSettings != null) {
            zincDownloadRequest.accountSetting = accountSettings;
            // Only HTTP 200 counts as success. The unpack and swap then run on a background task
            // and the method returns true without waiting. Any other status deletes the temp
            // folder and returns false, so executionComplete removes the request.
            if (_httpServiceHelper.getAsStream(zincDownloadRequest).statusCode == 200) {
                _updateZincRuntimeTask = new UpdateZincRuntimeTask();
                _updateZincRuntimeTask.execute(accountSettings.authenticationType); // This needs to run on bg thread

                return true;
            } else {
                _localStorageHelper.deleteLocalFolder(tempLocalZincFilePath);
                return false;
            }
        }
        return false;
    }

    @Override
    public void executionComplete(QueueRequest request, boolean success) {
        if (!success) {
            // a failed Zinc request is removed from the queue
            _queueHelper.remove(request);
        }
    }

    /**
     * Nothing is queued when the queue already holds an engine request of this manager's type for
     * the account's profile, so repeated update calls do not stack duplicates. The duplicate check
     * keys on the manager's type, while the queued service type comes from the account's own type.
     */
    private void downloadAndUpdateZincRuntimeEngine(final String newerUrl, Account account) {
        if (_authenticationType == Enums.AuthenticationType.NWC && _queueHelper.itemExists(account.profileId, Enums.QueueServiceType.ZincNWC)) {
           return;
        } else if (_authenticationType == Enums.AuthenticationType.Office365 && _queueHelper.itemExists(account.profileId, Enums.QueueServiceType.ZincO365)) {
            return;
        } else if (_authenticationType == Enums.AuthenticationType.SPFx && _queueHelper.itemExists(account.profileId, Enums.QueueServiceType.ZincSPFx)) {
            return;
        } else if ((_authenticationType == Enums.AuthenticationType.Corporate || _authenticationType == Enums.AuthenticationType.CorporateFba)
                && _queueHelper.itemExists(account.profileId, Enums.QueueServiceType.ZincOnPrem)) {
            return;
        }

        QueueRequest request = new QueueRequest();
        request.formId = null;
        request.instanceId = -1;
        request.profileId = account.profileId;
        request.formId = null;
        request.accountId = account.accountId;

        if (account.authenticationType == Enums.AuthenticationType.NWC) {
            request.serviceType = Enums.QueueServiceType.ZincNWC;
        } else if (account.authenticationType == Enums.AuthenticationType.Office365) {
            request.serviceType = Enums.QueueServiceType.ZincO365;
        } else if (account.authenticationType == Enums.AuthenticationType.SPFx) {
            request.serviceType = Enums.QueueServiceType.ZincSPFx;
        } else if (account.authenticationType == Enums.AuthenticationType.Corporate || account.authenticationType == Enums.AuthenticationType.CorporateFba) {
            request.serviceType = Enums.QueueServiceType.ZincOnPrem;
        }

        request.priority = Enums.QueuePriority.UserDemand;
        // The URL is already formatted with the version, and executeRequest downloads it
        // unchanged.
        request.sourceUrl = newerUrl;
        _queueHelper.enqueue(request);
    }

    /**
     * Synchronised on this so the background task, the notification thread and the view setup path
     * cannot unpack or swap at the same time. A successful unpack replaces the runtime only when
     * unpacking is still allowed and the view is idle; it then clears the caches and posts
     * ZincRuntimeNotification_Downloaded. Otherwise the package is marked pending for
     * propertyChange.
     */
    private void updateZincRuntime(Enums.AuthenticationType passedAuthenticationType) {
        synchronized (this) {
            if (_doPerformUnzipOperation == true) {
                if (_customContentService.unzipOTAZincEngine(passedAuthenticationType) == true) {
                    if (_doPerformUnzipOperation == true && !_isEngineBeingUsed) {
                        _customContentService.replaceZincRuntimeWithOTAZincEngine(passedAuthenticationType);
                        initializeZincVariables();
                        ZincRuntimeNotificationMessage zincRuntimeNotificationMessage = new ZincRuntimeNotificationMessage(passedAuthenticationType);
                        _notificationService.post("ZincRuntimeNotification_Downloaded", zincRuntimeNotificationMessage);
                    } else {
                        _zincEngineDownloadedOTA = true;
                    }
                }
            }
        }
    }

    /**
     * Clears every value derived from the installed runtime, plus the pending-OTA marker, so the
     * getters and getZincWebView rebuild everything from the files now on disk.
     */
    private void initializeZincVariables() {
        _zincWebView = null;
        _zincEngineVersion = null;
        _buildBranch = null;
        _zincEngineDownloadedOTA = false;
    }

    private void loadZincEngine() {
        String zincEngineUrl = "file://" + _localStorageHelper.getFullLocalPath((_customContentService.getlocalZincPath(_authenticationType))) + "/index.html";
        if (_zincWebView != null && _zincWebView.getWebViewControl() != null) {
            _zincWebView.getWebViewControl().loadUrl(zincEngineUrl);
        }
    }
}
