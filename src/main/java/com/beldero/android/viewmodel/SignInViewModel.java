/*
 * Backs the sign-in screens. It turns an authentication response into a stored account, either by
 * updating the account held in accountForSignInUpdate or by creating a new one. For a new-profile
 * sign-in it also builds and saves a profile. It unlocks existing profiles by PIN or biometric,
 * resets a PIN by email, and supplies labels and allowed logon entries for the account picker.
 * Callers set the public fields authenticationType, accountActionType, authenticationUrl and
 * accountForSignInUpdate before calling createUpdateAccount, because those fields choose the
 * branches and display names. Results come back as a boolean, with the detail left in ErrorMessage
 * or ProfileReadyDescription. After a successful sign-in or unlock, forms are downloaded on a
 * background AsyncTask.
 */
package com.beldero.android.viewmodel;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IColorHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IOnboardingService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IPushNotificationHelper;
import com.beldero.android.core.contract.IRemoteConfigHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ISecurityHelper;
import com.beldero.android.core.contract.ISourcesRepository;
import com.beldero.android.core.contract.IWhatsNewService;
import com.beldero.android.core.contract.IZincManagerNWC;
import com.beldero.android.core.contract.IZincManagerO365;
import com.beldero.android.core.contract.IZincManagerOnPrem;
import com.beldero.android.core.contract.IZincManagerSPFx;
import com.beldero.android.core.contract.IZincPackageHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.GenericNavigationParam;
import com.beldero.android.core.model.RepositoryResponse;
import com.beldero.android.core.model.Source;
import com.beldero.android.core.model.authentication.AuthenticationResponseBase;
import com.beldero.android.core.model.authentication.NWCAuthenticationResponse;
import com.beldero.android.core.model.authentication.Office365AuthenticationResponse;
import com.beldero.android.core.model.authentication.OnPremAuthenticationResponse;
import com.beldero.android.core.model.authentication.SPFxAuthenticationResponse;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.core.model.configuration.NM.LogonEntry;
import com.beldero.android.core.model.configuration.NM.SettingsOptions;
import com.beldero.android.core.type.NTXBoolean;
import com.beldero.android.core.type.Ref;
import com.beldero.android.extension.StringExtensions;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Bindable properties go through the base class setRefProperty with a property name, so views
 * bound to those names see the changes; plain public fields raise no change notification.
 */
public class SignInViewModel extends ViewModelBase {
    private static final Logger log = LoggerFactory.getLogger(SignInViewModel.class);
    /**
     * Keys of settings held as JSON in an account's data string.
     * migrateV403AccountSettingsToProfile copies each key it finds onto the new profile, then
     * removes the key from that JSON.
     */
    private static final String V403_KEY_ATTACHMENT_RESIZED = ".V403.AttachmentResized";
    private static final String V403_KEY_TASKS_FETCH_INTERVAL = ".V403.AutoRefreshTasksInMinutes";
    private static final String V403_KEY_FORMS_FETCH_INTERVAL = ".V403.AutoRefreshFormsInMinutes";
    private static final String V403_KEY_SAVE_PHOTOS_TO_GALLERY = ".V403.SavePhotosToGallery";
    private static final String V403_KEY_AUTO_DOWNLOAD_OPTION = ".V403.TaskAttachmentsAutoDownload";
    private static final String V403_KEY_USE_METERED_NETWORKS = ".V403.UseMeteredNetworks";
    private IAccountSettingRepository _accountSettingRepository;
    private IAnalyticsHelper _analyticsHelper;
    private IApplicationMaster _applicationMaster;
    private IConfigService _configService;
    private ISecurityHelper _securityHelper;
    private IResourceResolver _resourceResolver;
    private IHttpServiceHelper _httpServiceHelper;
    private IProfileRepository _profileRepository;
    private ISourcesRepository _sourcesRepository;
    private IColorHelper _colorHelper;
    private ILocalStorageHelper _localStorageHelper;
    private IJsonHelper _jsonHelper;
    private IZincManagerNWC _zincManagerNWC;
    private IZincManagerO365 _zincManagerO365;
    private IZincManagerSPFx _zincManagerSPFx;
    private IZincManagerOnPrem _zincManagerOnPrem;
    /**
     * True only while the current profile email passes StringExtensions.isValidEmail;
     * setProfileEmail keeps the two in step.
     */
    private NTXBoolean _findProfileEnabled;
    /**
     * Starts as StringExtensions.empty() and is used as the email of a newly built profile and as
     * the logged-in profile key after createAccount.
     */
    private Ref<String> _profileEmail;
    /**
     * Toggled on and off around SendProfileResetEmail so the view can show progress while the
     * reset email is sent.
     */
    private NTXBoolean _showProgressForPinReset;
    private IOnboardingService _onboardingService;
    private IWhatsNewService _whatsNewService;
    private IPushNotificationHelper _pushNotificationHelper;
    private IFormService _formService;
    private IRemoteConfigHelper _remoteConfigHelper;
    private IZincPackageHelper _zincPackageHelper;
    /**
     * Matched by substring against configured logon entry URLs when picking a branded display
     * name.
     */
    public String authenticationUrl;
    /**
     * Chosen by the caller, not taken from the response. It drives display naming and which
     * setupZinc call runs after an account is created.
     */
    public Enums.AuthenticationType authenticationType;
    /**
     * UpdateAccount routes createUpdateAccount to updateAccount. NewProfileAccount builds a fresh
     * profile in createAccount. NewAccount adds an analytics count.
     */
    public Enums.AccountActionType accountActionType;
    /**
     * Must hold the stored account before updateAccount runs. Every update branch reads or
     * overwrites its fields and saves it.
     */
    public Account accountForSignInUpdate;
    /**
     * Written by the create, update and PIN-reset paths on failure. createAccount clears it first
     * and treats a non-blank value as failure.
     */
    public String ErrorMessage;
    /**
     * Filled by createAccount from a resource pattern, with the account type title as its first
     * argument.
     */
    public String ProfileReadyDescription;

    /**
     * Receives every collaborator by injection and keeps each one. The bindable state starts with
     * an empty email and default flags.
     */
    @Inject
    public SignInViewModel(IAccountSettingRepository accountSettingRepository, IAnalyticsHelper analyticsHelper,
                           IApplicationMaster applicationMaster, INavigationService navigationService, ISecurityHelper securityHelper,
                           IResourceResolver resourceResolver, IConfigService configService, IHttpServiceHelper httpServiceHelper,
                           IProfileRepository profileRepository, ISourcesRepository sourcesRepository, IColorHelper colorHelper,
                           ILocalStorageHelper localStorageHelper, IJsonHelper jsonHelper, IOnboardingService onboardingService,
                           IZincManagerNWC zincManagerNWC, IZincManagerO365 zincManagerO365, IZincManagerSPFx zincManagerSPFx,
                           IZincManagerOnPrem zincManagerOnPrem, IWhatsNewService whatsNewService,
                           IPushNotificationHelper pushNotificationHelper, IFormService formService,
                           IRemoteConfigHelper remoteConfigHelper, IZincPackageHelper zincPackageHelper) {
        super(navigationService);
        this._accountSettingRepository = accountSettingRepository;
        this._analyticsHelper = analyticsHelper;
        this._applicationMaster = applicationMaster;
        this._configService = configService;
        this._securityHelper = securityHelper;
        this._resourceResolver = resourceResolver;
        this._httpServiceHelper = httpServiceHelper;
        this._profileRepository = profileRepository;
        this._sourcesRepository = sourcesRepository;
        this._colorHelper = colorHelper;
        this._localStorageHelper = localStorageHelper;
        this._jsonHelper = jsonHelper;
        this._zincManagerNWC = zincManagerNWC;
        this._zincManagerO365 = zincManagerO365;
        this._zincManagerSPFx = zincManagerSPFx;
        this._zincManagerOnPrem = zincManagerOnPrem;
        this._findProfileEnabled = new NTXBoolean();
        this._profileEmail = new Ref<String>(StringExtensions.empty());
        this._showProgressForPinReset = new NTXBoolean();
        this._onboardingService = onboardingService;
        this._whatsNewService = whatsNewService;
        this._pushNotificationHelper = pushNotificationHelper;
        this._formService = formService;
        this._remoteConfigHelper = remoteConfigHelper;
        this._zincPackageHelper = zincPackageHelper;
    }

    public String getProfileEmail() {
        return this._profileEmail.get();
    }

    public boolean getFindProfileEnabled() {
        return this._findProfileEnabled.get();
    }

    public void setProfileEmail(String value) {
        // Each email change recomputes the find-profile flag. A value without a valid email shape,
        // such as "abc", disables finding the profile.
        super.setRefProperty(this._profileEmail, value, "profileEmail");
        this.setFindProfileEnabled(StringExtensions.isValidEmail(value));
    }

    public void setFindProfileEnabled(boolean value) {
        super.setRefProperty(this._findProfileEnabled, value, "findProfileEnabled");
    }

    public NTXBoolean getShowProgressForPinReset() {
        return this._showProgressForPinReset;
    }

    public void setShowProgressForPinReset(boolean value) {
        super.setRefProperty(this._showProgressForPinReset, value, "showProgressForPinReset");
    }

    public IResourceResolver getResourceResolver() { return this._resourceResolver; }

    /**
     * Picks update or create from accountActionType. Only a successful create starts the
     * background form download, because the PIN and biometric paths start their own.
     */
    public boolean createUpdateAccount(AuthenticationResponseBase response, Context context) {
        boolean result;
        if(this.accountActionType == Enums.AccountActionType.UpdateAccount) {
            result = this.updateAccount(response);
        }
        else {
            result = this.createAccount(response);
            if(result) {
                (new downloadFormsForAppStudioWhenFormsTabIsHiddenAsyncTask()).execute();
            }
        }
        // Check for a newer Zinc package right after sign-in
        try {
            // Runs whether or not the account step succeeded. Any exception is only logged under
            // the ZINCERRORS tag, so it never changes the returned result.
            this._zincPackageHelper.checkLatestZincVersionAndDownload(context, "{_Gradle_DisplayAppVersion_}");
        }
        catch(Exception ex) {
            Log.d("ZINCERRORS", ex.toString());
        }
        return result;
    }

    /**
     * True as soon as the repository's get() result holds at least one account.
     */
    public boolean isSignedIn() { return this._accountSettingRepository.get().size() > 0; }

    public boolean updateAccount(AuthenticationResponseBase response) {
        // The update event is logged before the error code is checked, so failed updates are
        // counted too.
        this._analyticsHelper.logUpdateAccountEvent(response.authenticationType);
        // Only an error code equal to the NoError name counts as success. Anything else, including
        // a null code, goes to the error handler.
        if(Enums.AuthenticationErrorCode.NoError.toString().equals(response.errorCode)) {
            // Runs before the identity checks, so a full push sync happens even when the response
            // later turns out to belong to a different account.
            this._pushNotificationHelper.syncDeviceToPushNotificationService(Enums.PushNotificationSyncType.Full);
            if(response.authenticationType == Enums.AuthenticationType.Corporate) {
                OnPremAuthenticationResponse corporateResponse = (OnPremAuthenticationResponse)response;
                // createAccount stores userName lowercased and trimmed, so the response name is
                // normalised the same way before comparing. For example, " Jane " becomes "jane".
                if(corporateResponse.username.toLowerCase().trim().equals(this.accountForSignInUpdate.userName)) {
                    this.accountForSignInUpdate.password = corporateResponse.password;
                    this.accountForSignInUpdate.errorCode = null;
                    this.accountForSignInUpdate.errorMessage = null;
                    // Cookies are replaced only when the response carries some, so an empty value
                    // keeps the cookies already stored.
                    if (!StringExtensions.isNullOrEmpty(response.cookies)) {
                        this.accountForSignInUpdate.cookies = response.cookies;
                    } 
                    this._accountSettingRepository.save(this.accountForSignInUpdate);
                    return true;
                }
            }
            else if(response.authenticationType == Enums.AuthenticationType.CorporateFba) {
                // The identity must equal the stored authentication identity. If it does not,
                // control falls through to the different-account error.
                if(response.identity.equals(this.accountForSignInUpdate.authenticationIdentity)) {
                    this.accountForSignInUpdate.password = response.authenticationToken;
                    if (!StringExtensions.isNullOrEmpty(response.cookies)) {
                        this.accountForSignInUpdate.cookies = response.cookies;
                    }
                    this.accountForSignInUpdate.errorCode = null;
                    this.accountForSignInUpdate.errorMessage = null;
                    this._accountSettingRepository.save(this.accountForSignInUpdate);
                    return true;
                }
            }
            else if(response.authenticationType == Enums.AuthenticationType.Office365) {
                if(response.identity.equals(this.accountForSignInUpdate.authenticationIdentity)) {
                    this.accountForSignInUpdate.password = response.authenticationToken;
                    this.accountForSignInUpdate.errorCode = null;
                    this.accountForSignInUpdate.errorMessage = null;
                    this._accountSettingRepository.save(this.accountForSignInUpdate);
                    return true;
                }
            }
            else if(response.authenticationType == Enums.AuthenticationType.SPFx) {
                if(response.identity.equals(this.accountForSignInUpdate.authenticationIdentity)) {
                    this.accountForSignInUpdate.password = response.authenticationToken;
                    this.accountForSignInUpdate.errorCode = null;
                    this.accountForSignInUpdate.errorMessage = null;
                    this._accountSettingRepository.save(this.accountForSignInUpdate);
                    return true;
                }
            }
            else if(response.authenticationType == Enums.AuthenticationType.NWC) {
                // Unlike the other branches, this one does not check identity. It overwrites
                // identity, token, URLs, email and source id, so the account is rebound to
                // whatever the response describes.
                NWCAuthenticationResponse NWCAuthenticationResponse = (NWCAuthenticationResponse)response;

                this.accountForSignInUpdate.authenticationIdentity = NWCAuthenticationResponse.identity;
                this.accountForSignInUpdate.password = NWCAuthenticationResponse.authenticationToken;
                this.accountForSignInUpdate.webServiceUrl = NWCAuthenticationResponse.webServiceUrl;
                this.accountForSignInUpdate.userName = NWCAuthenticationResponse.email;
                this.accountForSignInUpdate.displayUrl = StringExtensions.formatStringToProperUrlFormat(NWCAuthenticationResponse.url);
                this.accountForSignInUpdate.sourceId = NWCAuthenticationResponse.sourceId;
                this.accountForSignInUpdate.errorCode = null;
                this.accountForSignInUpdate.errorMessage = null;
                this._accountSettingRepository.save(this.accountForSignInUpdate);
                return true;
            }
            else if(response.authenticationType == Enums.AuthenticationType.BelderoLive) {
                // After the account itself is saved, the source list is fetched so that the same
                // token can be pushed to other accounts linked to this sign-in.
                if(response.identity.equals(this.accountForSignInUpdate.authenticationIdentity)) {
                    this.accountForSignInUpdate.password = response.authenticationToken;
                    this.accountForSignInUpdate.errorCode = null;
                    this.accountForSignInUpdate.errorMessage = null;
                    this._accountSettingRepository.save(this.accountForSignInUpdate);
                    RepositoryResponse<Source> sourceGetResponse = this._sourcesRepository.getSources(this.accountForSignInUpdate);
                    // If the status is not OK, the method returns false with a server error
                    // message, even though accountForSignInUpdate has already been saved.
                    if(this._httpServiceHelper.statusOk(sourceGetResponse.statusCode)) {
                        List<Account> accounts = this._accountSettingRepository.getAll();
                        for (Source source : sourceGetResponse.items) {
                            // Source ids are compared lowercased. An account matches when its
                            // sourceId contains the source id as a substring, and only the first
                            // match is used.
                            String sourceId = source.getId().toLowerCase();
                            Account existingAccount = null;
                            for (Account candidate : accounts) {
                                if (candidate.sourceId.toLowerCase().contains(sourceId)) {
                                    existingAccount = candidate;
                                    break;
                                }
                            }

                            // A source with no matching account is skipped. Sources are never
                            // turned into new accounts here.
                            if (existingAccount != null) {
                                // A revoked source removes its account. Any other status copies
                                // the new token onto that account and clears its stored error.
                                if (source.getStatus() == Enums.SourceStatus.Revoked) {
                                    this._accountSettingRepository.deleteAccount(existingAccount, true);
                                } else {
                                    existingAccount.password = response.authenticationToken;
                                    existingAccount.errorCode = null;
                                    existingAccount.errorMessage = null;
                                    this._accountSettingRepository.save(existingAccount);
                                }
                            }
                        }
                        return true;
                    }
                    else {
                        this.ErrorMessage = this._resourceResolver.getErrorMessageNetworkErrorInternalServerError();
                        return false;
                    }
                }
            }
            // Reached when the type branch matched but the identity differed, or when the type has
            // no branch here.
            this.ErrorMessage = this._resourceResolver.getSignInAccountUpdateErrorDifferentAccount();
            return false;
        }
        else {
            // The handler maps the response code to a localized message in ErrorMessage.
            this.createUpdateAccountErrorHandler(response);
            return false;
        }
    }

    /**
     * Works in two phases. The first builds one account from the response and stops early on a
     * known error. The second runs only while ErrorMessage is blank, then saves the profile and
     * account and refreshes app state.
     */
    public boolean createAccount(AuthenticationResponseBase response) {
        // Each type branch adds exactly one account, so this list holds zero or one account.
        List<Account> recentlyAddedAccounts = new ArrayList<>();
        // Cleared first because the second phase treats any non-blank ErrorMessage as failure.
        this.ErrorMessage = StringExtensions.empty();
        Profile profile = this._profileRepository.get();
        // Used to pick a colour and display name that no existing account has. The new account is
        // appended afterwards.
        List<Account> existingAccounts = this._accountSettingRepository.getAll();

        try {
            // A null error code counts as success here, while updateAccount treats it as failure.
            if(response.errorCode != null && !response.errorCode.equals(Enums.AuthenticationErrorCode.NoError.toString())) {
                this.createUpdateAccountErrorHandler(response);
                return false;
            }
            else {
                log.info(String.format("Create account: %s", response.authenticationType.toString()));
                Account accountToPersist = null;
                if(response.authenticationType == Enums.AuthenticationType.Corporate) {
                    OnPremAuthenticationResponse corporateResponse = (OnPremAuthenticationResponse)response;

                    // Looks up the account by URL and user name, then overwrites its fields. There
                    // is no already-exists check on this path, so repeating a Corporate sign-in
                    // refreshes the account.
                    accountToPersist = this._accountSettingRepository.get(response.webServiceUrl, corporateResponse.username);
                    accountToPersist.authenticationType = Enums.AuthenticationType.Corporate;
                    accountToPersist.webServiceUrl = corporateResponse.webServiceUrl.toLowerCase().trim();
                    accountToPersist.userName = corporateResponse.username.toLowerCase().trim();
                    accountToPersist.authenticationIdentity = corporateResponse.identity;
                    accountToPersist.password = corporateResponse.password;
                    // Colour and name are computed before the account is added to the list, so the
                    // new account does not count against itself. With two existing Corporate
                    // accounts, the name gets number 3.
                    accountToPersist.color = this.getNextColor(existingAccounts);
                    accountToPersist.displayName = this.getNextDisplayName(existingAccounts);
                    if (!StringExtensions.isNullOrEmpty(response.cookies)) {
                        accountToPersist.cookies = response.cookies;
                    }
                    // Adding to existingAccounts makes the NewAccount analytics count include this
                    // account.
                    existingAccounts.add(accountToPersist);
                    recentlyAddedAccounts.add(accountToPersist);
                    // The resource pattern receives the account type title as {0}; CorporateFba
                    // reuses the Corporate title.
                    this.ProfileReadyDescription = MessageFormat.format(this._resourceResolver.getSignInProfileReadyDescription(), this._resourceResolver.getSignInAccountTypeCorporate());
                }
                else if(response.authenticationType == Enums.AuthenticationType.CorporateFba) {
                    OnPremAuthenticationResponse corporateFbaResponse = (OnPremAuthenticationResponse)response;

                    // The lookup uses identity, type and the normalised URL. The same lowercase,
                    // trimmed URL is then stored on the account.
                    accountToPersist = this._accountSettingRepository.get(corporateFbaResponse.identity, Enums.AuthenticationType.CorporateFba, corporateFbaResponse.webServiceUrl.toLowerCase().trim());
                    accountToPersist.authenticationType = Enums.AuthenticationType.CorporateFba;
                    accountToPersist.authenticationIdentity = corporateFbaResponse.identity;
                    accountToPersist.password = corporateFbaResponse.authenticationToken;
                    accountToPersist.webServiceUrl = corporateFbaResponse.webServiceUrl.toLowerCase().trim();
                    accountToPersist.userName = corporateFbaResponse.username.toLowerCase().trim();
                    accountToPersist.color = this.getNextColor(existingAccounts);
                    accountToPersist.displayName = this.getNextDisplayName(existingAccounts);
                    if (!StringExtensions.isNullOrEmpty(corporateFbaResponse.cookies)) {
                        accountToPersist.cookies = corporateFbaResponse.cookies;
                    }
                    existingAccounts.add(accountToPersist);
                    recentlyAddedAccounts.add(accountToPersist);
                    this.ProfileReadyDescription = MessageFormat.format(this._resourceResolver.getSignInProfileReadyDescription(), this._resourceResolver.getSignInAccountTypeCorporate());
                }
                else if(response.authenticationType == Enums.AuthenticationType.Office365) {
                    Office365AuthenticationResponse O365Response = (Office365AuthenticationResponse)response;
                    accountToPersist = this._accountSettingRepository.get(O365Response.identity, Enums.AuthenticationType.Office365, StringExtensions.formatStringToProperUrlFormat(O365Response.url));

                    // A non-zero profileId means the lookup found an account already tied to a
                    // profile. The method returns false at once, so the second phase never runs.
                    if(accountToPersist.profileId != 0) {
                        this.ErrorMessage = this._resourceResolver.getSignInAccountAccountAlreadyExistsError();
                        return false;
                    }

                    accountToPersist.authenticationType = Enums.AuthenticationType.Office365;
                    accountToPersist.authenticationIdentity = O365Response.identity;
                    accountToPersist.password = O365Response.authenticationToken;
                    accountToPersist.webServiceUrl = String.format(Locale.ENGLISH, "https://%s", O365Response.domainName).toLowerCase();
                    accountToPersist.userName = O365Response.userId;
                    // The display URL is kept separately, normalised and lowercased.
                    // getPopulateAllowedAccountTypes later matches configured entries against it.
                    accountToPersist.displayUrl = StringExtensions.formatStringToProperUrlFormat(O365Response.url).toLowerCase();
                    accountToPersist.color = this.getNextColor(existingAccounts);
                    accountToPersist.displayName = this.getNextDisplayName(existingAccounts);
                    existingAccounts.add(accountToPersist);
                    recentlyAddedAccounts.add(accountToPersist);
                    this.ProfileReadyDescription = MessageFormat.format(this._resourceResolver.getSignInProfileReadyDescription(), this._resourceResolver.getSignInAccountTypeO365());
                }
                else if(response.authenticationType == Enums.AuthenticationType.SPFx) {
                    SPFxAuthenticationResponse sPFxResponse = (SPFxAuthenticationResponse)response;
                    // Same lookup and duplicate rule as the Office365 branch. This type also
                    // stores the tenant id.
                    accountToPersist = this._accountSettingRepository.get(sPFxResponse.identity, Enums.AuthenticationType.SPFx, StringExtensions.formatStringToProperUrlFormat(sPFxResponse.url));

                    if(accountToPersist.profileId != 0) {
                        this.ErrorMessage = this._resourceResolver.getSignInAccountAccountAlreadyExistsError();
                        return false;
                    }

                    accountToPersist.authenticationType = Enums.AuthenticationType.SPFx;
                    accountToPersist.authenticationIdentity = sPFxResponse.identity;
                    accountToPersist.password = sPFxResponse.authenticationToken;
                    accountToPersist.webServiceUrl = String.format(Locale.ENGLISH, "https://%s", sPFxResponse.domainName).toLowerCase();
                    accountToPersist.userName = sPFxResponse.userId;
                    accountToPersist.displayUrl = StringExtensions.formatStringToProperUrlFormat(sPFxResponse.url).toLowerCase();
                    accountToPersist.color = this.getNextColor(existingAccounts);
                    accountToPersist.displayName = this.getNextDisplayName(existingAccounts);
                    accountToPersist.tenantId = sPFxResponse.tenantId;
                    existingAccounts.add(accountToPersist);
                    recentlyAddedAccounts.add(accountToPersist);
                    this.ProfileReadyDescription = MessageFormat.format(this._resourceResolver.getSignInProfileReadyDescription(), this._resourceResolver.getSignInAccountTypeSPFx());
                }
                else if(response.authenticationType == Enums.AuthenticationType.NWC) {
                    NWCAuthenticationResponse NWCResponse = (NWCAuthenticationResponse)response;
                    // Looked up by the normalised service URL. The source id stored here is what a
                    // BelderoLive update later matches against its source list.
                    accountToPersist = this._accountSettingRepository.get(NWCResponse.identity, Enums.AuthenticationType.NWC, StringExtensions.formatStringToProperUrlFormat(NWCResponse.webServiceUrl));

                    if(accountToPersist.profileId != 0) {
                        this.ErrorMessage = this._resourceResolver.getSignInAccountAccountAlreadyExistsError();
                        return false;
                    }

                    accountToPersist.authenticationType = Enums.AuthenticationType.NWC;
                    accountToPersist.authenticationIdentity = NWCResponse.identity;
                    accountToPersist.password = NWCResponse.authenticationToken;
                    accountToPersist.webServiceUrl = NWCResponse.webServiceUrl.toLowerCase();
                    accountToPersist.userName = NWCResponse.email;
                    accountToPersist.displayUrl = StringExtensions.formatStringToProperUrlFormat(NWCResponse.url).toLowerCase();
                    accountToPersist.sourceId = NWCResponse.sourceId;
                    accountToPersist.color = this.getNextColor(existingAccounts);
                    accountToPersist.displayName = this.getNextDisplayName(existingAccounts);
                    existingAccounts.add(accountToPersist);
                    recentlyAddedAccounts.add(accountToPersist);
                    this.ProfileReadyDescription = MessageFormat.format(this._resourceResolver.getSignInProfileReadyDescription(), this._resourceResolver.getSignInAccountTypeNWC());
                }

                // accountToPersist stays null when the response type has no branch above,
                // including BelderoLive, so nothing is logged and no account is added.
                if(response.authenticatedWithMultiFactor && accountToPersist != null) {
                    this._analyticsHelper.logMFASignInEvent(accountToPersist);
                }
            }
        }
        catch(Exception ex) {
            // Any exception in the first phase turns into ErrorMessage, which makes the second
            // phase return false.
            this.ErrorMessage = ex.getMessage();
        }

        try {
            // Continues only while no error text was set by the already-exists checks, the error
            // handler or a caught exception.
            if(StringExtensions.isNullOrWhiteSpace(this.ErrorMessage)) {
                // A new profile takes its defaults from config first. Remote config values of the
                // right type override them, and settings copied from the new account's data
                // override both, just before the save.
                if(this.accountActionType == Enums.AccountActionType.NewProfileAccount) {
                    // Reset to 0 and given 5 attempts before saving. The account loop below copies
                    // profile.profileId as it stands after the save.
                    profile.profileId = 0;
                    profile.numberOfAttemptsRemaining = 5;
                    profile.email = this.getProfileEmail();
                    profile.sentItemsRetentionLengthInMinutes = this._configService.getDefaultSentItemsRetentionPeriod();
                    profile.cachedDataRetentionLengthInMinutes = this._configService.getDefaultCachedDataRetentionPeriod();
                    SettingsOptions options = this._configService.getConfig().settings.options;
                    profile.useMeteredNetworks = options.useCellularData.defaultValue;
                    profile.showAccountColors = options.showAccountColors.defaultValue;
                    profile.autoRefreshTasksInMinutes = options.fetchDataIntervalInMinutes.defaultValue;
                    // Both refresh intervals start from the same config option and later read the
                    // same remote key, so they only differ if the account's copied settings
                    // differ.
                    profile.autoRefreshFormsInMinutes = options.fetchDataIntervalInMinutes.defaultValue;
                    profile.attachmentResized = options.attachmentResized.defaultValue;
                    profile.savePhotosToGallery = options.savePhotosToGallery.defaultValue;
                    Object remoteAttachmentResized = this._remoteConfigHelper.valueForRemoteConfigKey(Enums.RemoteConfigKey.AttachmentResized);
                    // The instanceof test also rejects null. A value of another type, for example
                    // an Integer for a boolean key, leaves the config default in place.
                    if (remoteAttachmentResized != null && remoteAttachmentResized instanceof Boolean) {
                        profile.attachmentResized = (Boolean) remoteAttachmentResized;
                    }
                    Object remoteSavePhotosToGallery = this._remoteConfigHelper.valueForRemoteConfigKey(Enums.RemoteConfigKey.SavePhotosToGallery);
                    if (remoteSavePhotosToGallery != null && remoteSavePhotosToGallery instanceof Boolean) {
                        profile.savePhotosToGallery = (Boolean) remoteSavePhotosToGallery;
                    }
                    Object remoteAutoRefreshTasksInMinutes = this._remoteConfigHelper.valueForRemoteConfigKey(Enums.RemoteConfigKey.FetchDataIntervalInMinutes);
                    if (remoteAutoRefreshTasksInMinutes != null && remoteAutoRefreshTasksInMinutes instanceof Integer) {
                        profile.autoRefreshTasksInMinutes = (Integer) remoteAutoRefreshTasksInMinutes;
                    }
                    Object remoteAutoRefreshFormsInMinutes = this._remoteConfigHelper.valueForRemoteConfigKey(Enums.RemoteConfigKey.FetchDataIntervalInMinutes);
                    if (remoteAutoRefreshFormsInMinutes != null && remoteAutoRefreshFormsInMinutes instanceof Integer) {
                        profile.autoRefreshFormsInMinutes = (Integer) remoteAutoRefreshFormsInMinutes;
                    }
                    Object remoteRetentionInMinutes = this._remoteConfigHelper.valueForRemoteConfigKey(Enums.RemoteConfigKey.SentItemsRetentionPeriod);
                    if (remoteRetentionInMinutes != null && remoteRetentionInMinutes instanceof Integer) {
                        profile.sentItemsRetentionLengthInMinutes = (Integer) remoteRetentionInMinutes;
                    }
                    // Must run before the save, so values copied from the account's stored JSON
                    // reach the persisted profile.
                    this.migrateV403AccountSettingsToProfile(recentlyAddedAccounts, profile);
                    this._profileRepository.save(profile);
                }
                // Runs for every action type, so even adding to an existing profile reloads the
                // cached profile and sets the logged-in profile from profileEmail.
                this._profileRepository.clearCachedProfile();
                this._profileRepository.setLoggedInUserProfileId(this.getProfileEmail());

                // Each account takes the profile id, moves any files kept under profile 0, is
                // assigned and logged, and is then saved.
                for(Account account : recentlyAddedAccounts) {
                    account.profileId = profile.profileId;
                    this.migrateV403AccountFilesOnDiskToProfile(account, profile);
                    this._accountSettingRepository.assignAccountToProfile(account);
                    this._analyticsHelper.logSignInEvent(account);
                    this._accountSettingRepository.save(account);
                    // The Zinc setup is chosen by the caller-set authenticationType field, not by
                    // the response type. A type with no matching case, such as BelderoLive, sets
                    // nothing up.
                    if(this.authenticationType == Enums.AuthenticationType.NWC) {
                        this._zincManagerNWC.setupZinc();
                    }
                    else if(this.authenticationType == Enums.AuthenticationType.Office365) {
                        this._zincManagerO365.setupZinc();
                    }
                    else if(this.authenticationType == Enums.AuthenticationType.SPFx) {
                        this._zincManagerSPFx.setupZinc();
                    }
                    else if(this.authenticationType == Enums.AuthenticationType.Corporate
                            || this.authenticationType == Enums.AuthenticationType.CorporateFba) {
                        this._zincManagerOnPrem.setupZinc();
                    }
                }

                // existingAccounts already includes the new account at this point. One stored
                // account plus the new one logs 2.
                if(this.accountActionType == Enums.AccountActionType.NewAccount) {
                    this._analyticsHelper.logAddAnotherAccountEvent(existingAccounts.size());
                }
                // Caches and counts are refreshed after all saves, so navigation and the push sync
                // see the new account.
                this._accountSettingRepository.clearCachedAccountSettings();
                this._applicationMaster.refreshCounts();
                this.navigationService.refreshNavigationNodes();
                this._pushNotificationHelper.syncDeviceToPushNotificationService(Enums.PushNotificationSyncType.Full);
                return true;
            }
            else {
                return false;
            }
        }
        catch(Exception ex) {
            // A failure in the second phase returns false with the exception text. Saves that
            // finished before the failure are not rolled back.
            this.ErrorMessage = ex.getMessage();
            return false;
        }
    }

    /**
     * Files kept under profile id 0 are moved into the real profile's folder. If nothing exists at
     * the old path, nothing happens.
     */
    private void migrateV403AccountFilesOnDiskToProfile(Account account, Profile profile) {
        String v403AccountPath = this._localStorageHelper.getPathForAccount(0, account.accountId);
        if(!this._localStorageHelper.existsLocal(v403AccountPath)) {
            return;
        }
        // The profile folder is created before the move, so the target's parent folder exists.
        _localStorageHelper.createLocalFolder(_localStorageHelper.getPathForProfile(profile.profileId));
        String newAccountPath = _localStorageHelper.getPathForAccount(profile.profileId, account.accountId);
        this._localStorageHelper.moveLocal(v403AccountPath, newAccountPath);
    }

    /**
     * Reads only the first new account's JSON data. Each recognised key is copied onto the profile
     * and removed, and the remaining JSON is written back to every new account.
     */
    private void migrateV403AccountSettingsToProfile(List<Account> recentlyAddedAccounts, Profile profile) {
        if(recentlyAddedAccounts.size() == 0) {
            return;
        }

        Account account = recentlyAddedAccounts.get(0);
        // Blank or missing data leaves the profile defaults untouched.
        if(StringExtensions.isNullOrWhiteSpace(account.data)) {
            return;
        }

        // Deserialised into a map of plain objects, where Gson turns JSON numbers into Double.
        Map<String, Object> settings = (Map<String, Object>) this._jsonHelper.deserializeObject(account.data, new TypeToken<Map<String, Object>>() {}.getType());
        if(settings == null) {
            return;
        }

        if(settings.containsKey(V403_KEY_ATTACHMENT_RESIZED)) {
            profile.attachmentResized = (Boolean)settings.get(V403_KEY_ATTACHMENT_RESIZED);
            settings.remove(V403_KEY_ATTACHMENT_RESIZED);
        }

        if(settings.containsKey(V403_KEY_TASKS_FETCH_INTERVAL)) {
            // Goes through toString and parseDouble so that both numbers and numeric strings work.
            // intValue truncates, so 15.0 becomes 15 and 7.9 becomes 7.
            profile.autoRefreshTasksInMinutes = Double.valueOf(Double.parseDouble(settings.get(V403_KEY_TASKS_FETCH_INTERVAL).toString())).intValue();
            settings.remove(V403_KEY_TASKS_FETCH_INTERVAL);
        }

        if(settings.containsKey(V403_KEY_FORMS_FETCH_INTERVAL)) {
            profile.autoRefreshFormsInMinutes = Double.valueOf(Double.parseDouble(settings.get(V403_KEY_FORMS_FETCH_INTERVAL).toString())).intValue();
            settings.remove(V403_KEY_FORMS_FETCH_INTERVAL);
        }

        if(settings.containsKey(V403_KEY_SAVE_PHOTOS_TO_GALLERY)) {
            profile.savePhotosToGallery = (Boolean)settings.get(V403_KEY_SAVE_PHOTOS_TO_GALLERY);
            settings.remove(V403_KEY_SAVE_PHOTOS_TO_GALLERY);
        }

        if(settings.containsKey(V403_KEY_AUTO_DOWNLOAD_OPTION)) {
            // The numeric key is truncated the same way, then mapped to the auto-download option
            // through fromKey.
            profile.autoDownloadOption = Enums.TaskAttachmentsAutoDownloadOption.fromKey(Double.valueOf(Double.parseDouble(settings.get(V403_KEY_AUTO_DOWNLOAD_OPTION).toString())).intValue());
            settings.remove(V403_KEY_AUTO_DOWNLOAD_OPTION);
        }

        if(settings.containsKey(V403_KEY_USE_METERED_NETWORKS)) {
            profile.useMeteredNetworks = (Boolean)settings.get(V403_KEY_USE_METERED_NETWORKS);
            settings.remove(V403_KEY_USE_METERED_NETWORKS);
        }

        // Re-serialising after the removals means the copied keys are no longer in the account
        // data.
        account.data = this._jsonHelper.serializeObject(settings, new TypeToken<Map<String, Object>>() {}.getType());
        for(Account acc : recentlyAddedAccounts) {
            acc.data = account.data;
        }
    }

    /**
     * Collects every existing colour, null included, and asks the colour helper for one outside
     * that list.
     */
    private String getNextColor(List<Account> existingAccounts) {
        List<String> colors = new ArrayList<>();
        for(Account existingAccount : existingAccounts) {
            colors.add(existingAccount.color);
        }

        return this._colorHelper.getColorExcept(colors);
    }

    /**
     * Branded builds first try a name from the configured logon entries. If none matches, or the
     * build is not branded, the name is the type label numbered by how many accounts share that
     * type.
     */
    private String getNextDisplayName(List<Account> existingAccounts) {
        if(this._configService.isCorporateBrandingBuild()) {
            if(this.authenticationType == Enums.AuthenticationType.BelderoLive) {
                // BelderoLive always uses the first logon entry, numbered by the count of all
                // accounts. For example, 0 existing gives "Name" and 2 existing give "Name 3".
                LogonEntry account = this._configService.getConfig().logonAccounts.get(0);
                int nextAccountNumber = existingAccounts.size() + 1;
                if(nextAccountNumber == 1) {
                    return account.accountName;
                }
                else {
                    return String.format("%s %d", account.accountName, nextAccountNumber);
                }
            }
            else {
                LogonEntry account = null;
                for(LogonEntry logonEntry : this._configService.getConfig().logonAccounts) {
                    // The first entry whose URL contains authenticationUrl as a substring wins.
                    // Its accountName is used as is, without a number.
                    if(logonEntry.url != null && logonEntry.url.contains(this.authenticationUrl)) {
                        account = logonEntry;
                        break;
                    }
                }

                if(account != null)
                {
                    return account.accountName;
                }
            }
        }

        List<Account> matchingAccounts = new ArrayList<>();
        // Corporate and CorporateFba share one count. Other types count only their own accounts.
        // Two existing Office365 accounts give the Office365 label followed by 3.
        switch(this.authenticationType) {
            case Corporate:
            case CorporateFba:
                for(Account existingAccount : existingAccounts) {
                    if(existingAccount.authenticationType == Enums.AuthenticationType.Corporate || existingAccount.authenticationType == Enums.AuthenticationType.CorporateFba)
                        matchingAccounts.add(existingAccount);
                }
                break;
            case NWC:
            case Office365:
            case SPFx:
            case BelderoLive:
                for(Account existingAccount : existingAccounts) {
                    if(existingAccount.authenticationType == this.authenticationType)
                        matchingAccounts.add(existingAccount);
                }
                break;
        }
        // The first account of a kind gets the bare label. Later ones get the label, a space and
        // the number.
        int nextAccountNumber = matchingAccounts.size() + 1;
        if(nextAccountNumber == 1) {
            return this.getAuthenticationTypeString();
        }
        else {
            return String.format("%s %d", this.getAuthenticationTypeString(), nextAccountNumber);
        }
    }

    /**
     * Maps authenticationType to its add-account label. Types without a case, such as
     * CorporateFba, get an empty string.
     */
    public String getAuthenticationTypeString() {
        switch(this.authenticationType) {
            case NWC:
                return this._resourceResolver.getSignInAddAccountNWC();
            case Corporate:
                return this._resourceResolver.getSignInAddAccountCorporate();
            case Office365:
                return this._resourceResolver.getSignInAddAccountOffice365();
            case SPFx:
                return this._resourceResolver.getSignInAddAccountSPFX();
            case BelderoLive:
                return this._resourceResolver.getSignInAddAccountMicrosoftAccount();
        }
        return StringExtensions.empty();
    }

    /**
     * A missing profile or profile id 0 means no profile. A profile with attempts left is usable,
     * and one with none is locked.
     */
    public Enums.SignInProfileStatus getProfileWithEmail(String profileEmail) {
        Profile profile = this._profileRepository.get(profileEmail);
        if(profile == null || profile.profileId == 0) {
            return Enums.SignInProfileStatus.ProfileNotExists;
        }
        else if(profile.numberOfAttemptsRemaining > 0) {
            return Enums.SignInProfileStatus.ProfileExists;
        }
        else {
            return Enums.SignInProfileStatus.ProfileLocked;
        }
    }

    public Profile getLastSignedInProfile() {
        // Delegates to the repository's last-logged-in profile.
        return _profileRepository.getLastLoggedInProfile();
    }

    public boolean isCorporateBranding() {
        return this._configService.isCorporateBrandingBuild();
    }

    /**
     * Navigation nodes are refreshed before navigating, so the main page reflects the current
     * accounts.
     */
    public void navigateToMainPage() {
        this.navigationService.refreshNavigationNodes();
        this.navigationService.navigateTo("Main", null);
    }

    /**
     * Shows progress at once, then navigates after a 1500 ms delay. The delay is posted on a
     * Handler tied to the calling thread's looper.
     */
    public void navigateToOnboarding() {
        this.setIsProgressVisible(true);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The onboarding service is passed through the navigation service's stored params,
                // and only the returned key travels with the navigation.
                GenericNavigationParam genericNavigationParam = new GenericNavigationParam();
                genericNavigationParam.value = SignInViewModel.this._onboardingService;
                String params = SignInViewModel.this.navigationService.storeNavigationParams(genericNavigationParam);
                SignInViewModel.this.navigationService.navigateTo("SlideShow", params);
            }
        }, 1500);
    }

    /**
     * Hashes the entered PIN and compares it with the stored hash for the email. Each attempt is
     * recorded, and a profile with no attempts left reports locked.
     */
    public Enums.SignInVerifyProfilePinResultType verifyProfileWithPin(String pin, String emailAddress) {
        String hashedProfilePin = this._profileRepository.getProfilePinHashed(emailAddress);
        Profile profile = this._profileRepository.get(emailAddress);
        String hashedPin = this._securityHelper.getHashString(pin);
        Enums.SignInVerifyProfilePinResultType result = Enums.SignInVerifyProfilePinResultType.Invalid;

        if(StringExtensions.equals(hashedPin, hashedProfilePin)) {
            result = Enums.SignInVerifyProfilePinResultType.Valid;
            // On a match, the profile becomes the logged-in one before the attempt is recorded.
            // Push sync and the form download then follow, as in the biometric path.
            this._profileRepository.setLoggedInUserProfileId(emailAddress);
            this._profileRepository.recordPinAttempt(profile, true);
            this._pushNotificationHelper.syncDeviceToPushNotificationService(Enums.PushNotificationSyncType.Full);
            (new downloadFormsForAppStudioWhenFormsTabIsHiddenAsyncTask()).execute();
        }
        else {
            this._profileRepository.recordPinAttempt(profile, false);
        }

        // Read after recordPinAttempt has received this profile object. If the count there is 0,
        // the result is ProfileLocked, even if this PIN matched.
        if(profile.numberOfAttemptsRemaining == 0) {
            result = Enums.SignInVerifyProfilePinResultType.ProfileLocked;
        }

        return result;
    }

    /**
     * Trusts the caller's biometric check. It performs the same post-login steps as a valid PIN
     * but records no attempt.
     */
    public void verifyProfileWithBiometric(String emailAddress) {
        this._profileRepository.setLoggedInUserProfileId(emailAddress);
        this._pushNotificationHelper.syncDeviceToPushNotificationService(Enums.PushNotificationSyncType.Full);
        (new downloadFormsForAppStudioWhenFormsTabIsHiddenAsyncTask()).execute();
    }

    /**
     * A new random PIN is emailed first. Only when sending succeeds is its hash stored and the
     * attempts reset to 5, so a failed send leaves the old PIN working.
     */
    public boolean SendProfileResetEmail(String emailAddress) {
        // The progress flag is cleared again on both the success and failure paths.
        this.setShowProgressForPinReset(true);
        String pin = this._securityHelper.generateRandomPin();
        boolean pinEmailSuccessful = this._httpServiceHelper.sendPinResetEmail(emailAddress, pin);

        if (pinEmailSuccessful) {
            Profile profile = this._profileRepository.get(emailAddress);
            profile.numberOfAttemptsRemaining = 5;
            // Only the hash is saved, so the PIN itself exists only in the email.
            profile.pinHashed = this._securityHelper.getHashString(pin);
            this._profileRepository.save(profile);
            this.setShowProgressForPinReset(false);
            return true;
        }
        else {
            this.ErrorMessage = this._resourceResolver.getSignInPinSentEmailErrorDescription();
            this.setShowProgressForPinReset(false);
            return false;
        }
    }

    /**
     * Maps a type to its account-type title. CorporateFba and any other type without a case return
     * an empty string.
     */
    public String getTitleForAuthenticationType(Enums.AuthenticationType enumType) {
        switch (enumType) {
            case Corporate:
                return this._resourceResolver.getSignInAccountTypeCorporate();
            case NWC:
                return this._resourceResolver.getSignInAccountTypeNWC();
            case Office365:
                return this._resourceResolver.getSignInAccountTypeO365();
            case SPFx:
                return this._resourceResolver.getSignInAccountTypeSPFx();
            case BelderoLive:
                return this._resourceResolver.getSignInAccountTypeMicrosoftAccount();
        }
        return StringExtensions.empty();
    }

    public boolean profileHasAccountWithUrl(String url) {
        // Delegates the URL match to the repository.
        return this._accountSettingRepository.isExistingUrl(url);
    }

    /**
     * Builds the list of logon entries the user may pick next, then sorts it by each entry's
     * order.
     */
    public List<LogonEntry> getPopulateAllowedAccountTypes() {
        List<LogonEntry> allowedAccountTypes = new ArrayList<>();

        // The new-profile flow offers every configured entry. The configured list itself is
        // returned, so the sort below reorders that list in place.
        if(this.accountActionType == Enums.AccountActionType.NewProfileAccount) {
            if(this._configService.getConfig().logonAccounts != null && this._configService.getConfig().logonAccounts.size() > 0) {
                allowedAccountTypes = this._configService.getConfig().logonAccounts;
            }
        } else {
            List<Account> existingAccounts = this._accountSettingRepository.getAll();
            // In branded builds, an entry is dropped once an account's service URL or display URL
            // equals its URL, ignoring case. Entries with a null URL are always offered.
            if(this._configService.isCorporateBrandingBuild()) {
                for(LogonEntry entry : this._configService.getConfig().logonAccounts) {
                    Account foundAccount = null;
                    for(Account existingAccount : existingAccounts) {
                        if(entry.url != null && ((existingAccount.webServiceUrl != null && existingAccount.webServiceUrl.equalsIgnoreCase(entry.url)) || (existingAccount.displayUrl != null && existingAccount.displayUrl.equalsIgnoreCase(entry.url)))) {
                            foundAccount = existingAccount;
                            break;
                        }
                    }
                    if(foundAccount == null) {
                        allowedAccountTypes.add(entry);
                    }
                }
            }
            else {
                // In unbranded builds, every entry is offered while no accounts exist. Once one
                // exists, Microsoft-type entries are left out.
                if(existingAccounts.size() == 0) {
                    allowedAccountTypes.addAll(this._configService.getConfig().logonAccounts);
                }
                else {
                    allowedAccountTypes = new ArrayList<>();
                    for(LogonEntry entry : this._configService.getConfig().logonAccounts) {
                        if(entry.accountType != Enums.LaunchDataAuthType.Microsoft) {
                            allowedAccountTypes.add(entry);
                        }
                    }
                }
            }
        }

        // Sorted ascending by order. Collections.sort is stable, so entries with equal order keep
        // their configured sequence.
        Collections.sort(allowedAccountTypes, new Comparator<LogonEntry>(){
            public int compare(LogonEntry s1, LogonEntry s2) {
                return Integer.valueOf(s1.order).compareTo(s2.order);
            }
        });

        return allowedAccountTypes;
    }

    public void AddAnotherHandler() {
        this.navigationService.navigateTo("SettingPage", null);
    }

    public void enableWhatsNew() {
        this._whatsNewService.enableWhatsNew();
    }

    public Boolean comingFromSettings() {
        // True for every action type other than NewProfileAccount, including a null action type.
        return this.accountActionType != Enums.AccountActionType.NewProfileAccount;
    }

    public Boolean ShowAddAnotherAccountButton() {
        // Branded builds show the button while configured entries outnumber stored accounts.
        // Unbranded builds show it only in the new-profile flow for types other than BelderoLive.
        if(this._configService.isCorporateBrandingBuild()) {
            // A branded build with no more configured entries than accounts falls through and
            // returns false.
            if(this._configService.getConfig().logonAccounts.size() > this._accountSettingRepository.getAll().size()) {
                return true;
            }
        }
        else {
            return this.accountActionType == Enums.AccountActionType.NewProfileAccount && this.authenticationType != Enums.AuthenticationType.BelderoLive;
        }
        return false;
    }

    private void createUpdateAccountErrorHandler(AuthenticationResponseBase response) {
        // Map known error codes to localized messages; otherwise use the error text from the response

        if(response.authenticationType == Enums.AuthenticationType.Corporate) {
            if(response.errorCode.equalsIgnoreCase(Enums.AuthenticationErrorCode.Invalid.toString())) {
                this.ErrorMessage = this._resourceResolver.getLogonAccountLogonInvalid();
            }
            else if(response.errorCode.equalsIgnoreCase(Enums.AuthenticationErrorCode.InvalidFromWebService.toString())) {
                this.ErrorMessage = this._resourceResolver.getLogonAccountLogonNotAvailableInvalid();
            }
            else if(response.errorCode.equalsIgnoreCase(Enums.AuthenticationErrorCode.InvalidFromWebServiceUrlIncorrect.toString())) {
                this.ErrorMessage = this._resourceResolver.getLogonAccountLogonNotAvailableInvalidFromWebServiceUrlIncorrect();
            }
            else if(response.errorCode.equalsIgnoreCase(Enums.AuthenticationErrorCode.FormBasedAuthenticationNotSupportedByForms.toString())) {
                this.ErrorMessage = this._resourceResolver.getLogonFormBasedAuthenticationNotSupported();
            }
            else if(response.errorCode.equalsIgnoreCase(Enums.AuthenticationErrorCode.FbaNotEnabled.toString())) {
                this.ErrorMessage = this._resourceResolver.getLogonFormBasedAuthenticationNotEnabled();
            }
            else {
                this.ErrorMessage = response.error;
            }
        }
        else {
            if(response.errorCode.equalsIgnoreCase(Enums.AuthenticationErrorCode.Invalid.toString())) {
                this.ErrorMessage = this._resourceResolver.getLogonAccountLogonInvalid();
            }
            else if(response.errorCode.equalsIgnoreCase(Enums.AuthenticationErrorCode.UserNotRegistered.toString())) {
                this.ErrorMessage = this._resourceResolver.getLogonAccountLiveUserNotRegistered();
            }
            else {
                this.ErrorMessage = response.error;
            }
        }
    }

    /**
     * Each execution creates a new instance, because an AsyncTask can run only once. The inner
     * class reaches the outer form service from a background thread.
     */
    private class downloadFormsForAppStudioWhenFormsTabIsHiddenAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... args) {
            // Runs off the UI thread, and its result is not used; onPostExecute does nothing.
            _formService.downloadFormsForAppStudioWhenFormsTabIsHidden();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Do nothing
        }
    }
}
