/*
 * Extends the generic form view model with the calls a Zinc form page needs. Most methods take a
 * JSON string from the rendered form, hand it to one injected helper or lookup service, and return
 * that service's string or parsed object. The lookup calls resolve the account from the accountId
 * of the currently loaded form and pass that form's id, so they depend on a form having been
 * loaded through getForm first. getForm decodes the user from the account's JWT before the
 * inherited load runs. The render-time trace is kept in a field between
 * startZincFormRenderTimeTrace and stopZincFormRenderTimeTrace, so stop only ends a trace that an
 * earlier start created.
 */
package com.beldero.android.viewmodel;

import android.content.Context;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAppiumHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IErrorMessageHelper;
import com.beldero.android.core.contract.IFormHelper;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.IInstanceRepository;
import com.beldero.android.core.contract.IJWTTokenHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILaunchArgsHelper;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IRepositoryResponseValidator;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IResourcesRepository;
import com.beldero.android.core.contract.ISentItemsService;
import com.beldero.android.core.contract.ISubmitService;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IZincDataSourcesService;
import com.beldero.android.core.contract.IZincListLookupService;
import com.beldero.android.core.contract.IZincManagerBase;
import com.beldero.android.core.contract.IZincSqlRequestService;
import com.beldero.android.core.contract.IZincUserProfileLookupService;
import com.beldero.android.core.contract.IZincViewModelHelper;
import com.beldero.android.core.contract.IZincWebRequestService;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.Form;
import com.beldero.android.core.model.NACPeoplePicker.INACPeoplePickerService;
import com.beldero.android.core.model.ZincAlert;
import com.beldero.android.core.model.ZincAttachment;
import com.beldero.android.core.model.ZincBarcode;
import com.beldero.android.core.model.ZincGeolocation;
import com.beldero.android.core.model.ZincPeoplePicker;
import com.beldero.android.core.model.ZincStatus;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.control.PeoplePickerControlModelZinc;
import com.beldero.android.helper.FlavorHelper;
import com.beldero.android.repository.ResourcesRepository;

import javax.inject.Inject;

/**
 * View model logic for Zinc forms, extending the generic form view page view model.
 */
public class FormViewPageViewModelZinc extends FormViewPageViewModel {

    /**
     * Public and not set by the constructor; while it is null, showDiscardedWarningOnSentForm
     * shows no warning at all.
     */
    public IZincManagerBase zincManager;
    /**
     * Injected collaborators stored for delegation; each one backs a group of the public methods
     * below.
     */
    private IZincListLookupService _zincListLookupService;
    private IZincViewModelHelper _zincViewModelHelper;
    private IZincUserProfileLookupService _zincUserProfileLookupService;
    private IZincWebRequestService _zincWebRequestService;
    private IZincDataSourcesService _zincDataSourcesService;
    private INACPeoplePickerService _nacPeoplePickerService;
    private IZincSqlRequestService _zincSqlRequestService;
    private IJWTTokenHelper _jwtTokenHelper;
    private IAppiumHelper _appiumHelper;

    /**
     * Holds the trace made by startZincFormRenderTimeTrace; it stays null until start runs on a
     * flavor other than app studio or debug, and stopZincFormRenderTimeTrace passes on whatever it
     * holds.
     */
    private Trace zincFormRenderTrace;

    /**
     * Every dependency arrives through injection; the shared ones are handed to the base class and
     * the Zinc-specific ones are stored here. The jsonHelper parameter is only passed to the base
     * class and is not kept in a field of this class.
     */
    @Inject
    public FormViewPageViewModelZinc(final INavigationService navigationService,
                                     final IUIHelper uihelper,
                                     final IFormsRepository formsRepository,
                                     final IFormService formService,
                                     final IErrorMessageHelper errorMessageHelper,
                                     final IRepositoryResponseValidator repositoryResponseValidator,
                                     final ILocalStorageHelper localStorageHelper,
                                     final IResourceResolver resourceResolver,
                                     final IAccountSettingRepository accountSettingRepository,
                                     final IApplicationMaster applicationMaster,
                                     final IAnalyticsHelper analyticsHelper,
                                     final IResourcesRepository resourcesRepository,
                                     final ISubmitService submitService,
                                     final IListLookupRepository listLookupRepository,
                                     final IInstanceRepository instanceRepository,
                                     final INetworkHelper networkHelper,
                                     final IConfigService configService,
                                     final IProfileRepository profileRepository,
                                     final ISentItemsService sentItemsService,
                                     final ILaunchArgsHelper launchArgsHelper,
                                     final IFormHelper formHelper,
                                     final IZincViewModelHelper zincViewModelHelper,
                                     final IZincListLookupService zincListLookupService,
                                     final IZincUserProfileLookupService zincUserProfileLookupService,
                                     final IZincWebRequestService zincWebRequestService,
                                     final IZincDataSourcesService zincDataSourcesService,
                                     final INACPeoplePickerService nacPeoplePickerService,
                                     final IZincSqlRequestService zincSqlRequestService,
                                     final IJWTTokenHelper jwtTokenHelper,
                                     final IAppiumHelper appiumHelper,
                                     final IJsonHelper jsonHelper) {

        super(navigationService, uihelper, formsRepository, formService, errorMessageHelper, repositoryResponseValidator,
              localStorageHelper, resourceResolver, accountSettingRepository, applicationMaster, analyticsHelper, resourcesRepository,
              submitService, listLookupRepository, instanceRepository, networkHelper, configService, profileRepository, sentItemsService,
              launchArgsHelper, formHelper, jsonHelper);

        _zincListLookupService = zincListLookupService;
        _zincViewModelHelper = zincViewModelHelper;
        _zincUserProfileLookupService = zincUserProfileLookupService;
        _zincWebRequestService = zincWebRequestService;
        _zincDataSourcesService = zincDataSourcesService;
        _nacPeoplePickerService = nacPeoplePickerService;
        _zincSqlRequestService = zincSqlRequestService;
        _jwtTokenHelper = jwtTokenHelper;
        _appiumHelper = appiumHelper;
    }


    @Override
    public void getForm(boolean removeIfExist) {
        // The account setting's password field is what gets decoded as the JWT, and the result is
        // written back onto the same account setting object that getAccountSetting returns.
        try {
            // before loading the zinc form, extract the user out of the jwt token
            getAccountSetting().jwtDecodedUser = _jwtTokenHelper.getUserFromJWT(getAccountSetting().password);

            super.getForm(removeIfExist);

        } finally {
            // Runs whether decoding or loading succeeds or throws, so the progress indicator is
            // hidden on every exit path; with no catch block any exception still propagates to the
            // caller.
            setIsProgressVisible(false);
        }
    }

    /**
     * Asks the injected helper for the build state, whereas isTestE2EBuild reads a static flavor
     * flag instead.
     */
    public boolean isAppStateAppiumBuild() {
        return _appiumHelper.isAppStateAppiumBuild();
    }

    public boolean isTestE2EBuild() {
        return FlavorHelper.isTestE2E();
    }

    public void cleanExternalIntentShareFolder(final Context context) {
        this.localStorageHelper.cleanExternalIntentShareFolder(context);
    }

    /**
     * Returns null when no form is loaded; otherwise it looks up the account by the form's
     * accountId and lets the helper map the url to a local image path for that account.
     */
    public ResourcesRepository.LocalImagePathReturn getLocalImagePathForUrl(String url) {
        ResourcesRepository.LocalImagePathReturn returnObject = null;
        BaseForm baseForm = getForm();
        if (baseForm != null) {
            Account account = this.accountSettingRepository.get(baseForm.accountId);
            returnObject = _zincViewModelHelper.getLocalImagePathForUrl(url, account);
        }

        return returnObject;
    }

    public ZincAlert getAlertController(String json) {
        return _zincViewModelHelper.parseZincAlert(json);
    }

    public String deleteZincFile(String path) {
        return _zincViewModelHelper.deleteZincFile(path);
    }

    public ZincStatus parseZincStatus(String json) {
        return _zincViewModelHelper.parseZincStatus(json);
    }

    /**
     * Forwards the loaded form's accountId and the current instanceId with the fourth argument
     * fixed to false; isLastChunk is passed through so the helper can tell when the final chunk
     * has arrived.
     */
    public String didReceiveFileChunk(String json, boolean isLastChunk) {
        BaseForm baseForm = getForm();

        return _zincViewModelHelper.didReceiveFileChunk(json, baseForm.accountId, instanceId, false, isLastChunk);
    }

    /**
     * Returns null when the page was opened without launch arguments, and otherwise the query
     * string they carry, which may itself be null.
     */
    public String getDeepLinkQueryString() {
        String queryString = null;

        if (launchArgs != null) {
            queryString = launchArgs.queryString;
        }

        return queryString;
    }

    public ZincBarcode parseZincBarcode(String jsonString) {
        return _zincViewModelHelper.parseZincBarcode(jsonString);
    }

    public ZincAttachment parseZincAttachment(String jsonString) {
        return _zincViewModelHelper.parseZincAttachment(jsonString);
    }

    public String serializeZincBarcode(ZincBarcode scannerResponse) {
        return _zincViewModelHelper.serializeZincBarcode(scannerResponse);
    }

    public String serializeZincAttachment(ZincAttachment attachmentResponse) {
        return _zincViewModelHelper.serializeZincAttachment(attachmentResponse);
    }

    public ZincGeolocation parseZincGeolocation(String jsonString) {
        return _zincViewModelHelper.parseZincGeolocation(jsonString);
    }

    public String serializeZincGeolocation(ZincGeolocation geolocationResponse) {
        return _zincViewModelHelper.serializeZincGeolocation(geolocationResponse);
    }

    /**
     * Like the other fetch and search methods below, it casts the loaded form to Form, resolves
     * the account from its accountId, and sends the form id with the JSON request; here the two
     * trailing flags are fixed as true and false.
     */
    public String fetchZincUserProfile(String json) {
        Account account = this.accountSettingRepository.get(((Form) form).accountId);

        return _zincUserProfileLookupService.getUserProfile(account, json, ((Form) form).id, true, false);
    }

    /**
     * Argument order differs from fetchZincUserProfile: the form id comes before the JSON here, as
     * it does in fetchSqlRequestData.
     */
    public String fetchWebRequestData(String json) {
        Account account = this.accountSettingRepository.get(((Form) form).accountId);

        return _zincWebRequestService.getWebRequest(account, ((Form) form).id, json, true, false);
    }

    public String fetchDataSource(String json) {
        Account account = this.accountSettingRepository.get(((Form) form).accountId);

        return _zincDataSourcesService.getDataSource(account, json, ((Form) form).id, true, false);
    }

    /**
     * The two NAC picker calls take a single trailing flag, fixed to false, unlike the lookup
     * calls that pass true and false.
     */
    public String searchUsersNAC(String json) {
        Account account = this.accountSettingRepository.get(((Form) form).accountId);

        return _nacPeoplePickerService.searchUsers(account, json, ((Form) form).id, false);
    }

    public String resolveUserNAC(String json) {
        Account account = this.accountSettingRepository.get(((Form) form).accountId);

        return _nacPeoplePickerService.resolveUser(account, json, ((Form) form).id, false);
    }

    /**
     * Same account and form-id pattern as fetchWebRequestData, with the form id placed before the
     * JSON and flags true and false.
     */
    public String fetchSqlRequestData(String json) {
        Account account = this.accountSettingRepository.get(((Form) form).accountId);

        return _zincSqlRequestService.getSqlRequest(account, ((Form) form).id, json, true, false);
    }

    /**
     * Takes one trailing flag, fixed to true, and returns the filtered list as the service's
     * string result.
     */
    public String fetchZincList(String json) {
        Account account = this.accountSettingRepository.get(((Form) form).accountId);

        return _zincListLookupService.getFilteredList(account, ((Form) form).id, json, true);
    }

    public String getFileName(String filePath) {
        return this.localStorageHelper.getFileNameFromFilePath(filePath);
    }

    public long getFileSize(String filePath) {
        return this.localStorageHelper.getFileSize(filePath);
    }

    /**
     * After parsing, the picker is tied to the current page: itemId becomes formId and instance is
     * loaded from the instance repository by instanceId.
     * getPeoplePickerControlModelFromZincPeoplePicker later reads instance.id, so pickers should
     * pass through here before that conversion.
     */
    public ZincPeoplePicker parseZincPeoplePicker(String json) {
        ZincPeoplePicker peoplePicker = _zincViewModelHelper.parseZincPeoplePicker(json);
        peoplePicker.itemId = formId;
        peoplePicker.instance = this._instanceRepository.getInstance(instanceId);

        return peoplePicker;
    }

    public String serializeZincPeoplePicker(ZincPeoplePicker peoplePicker) {
        return _zincViewModelHelper.serializeZincPeoplePicker(peoplePicker);
    }

    /**
     * Copies picker settings into a new control model. The accountId comes from the account
     * setting rather than from the picker, and selectedPeople is copied only when present, leaving
     * the model's own default otherwise. Requires peoplePicker.instance to be non-null, as
     * parseZincPeoplePicker sets it.
     */
    public PeoplePickerControlModelZinc getPeoplePickerControlModelFromZincPeoplePicker(ZincPeoplePicker peoplePicker) {
        PeoplePickerControlModelZinc peoplePickerControlModel = new PeoplePickerControlModelZinc();
        peoplePickerControlModel.accountId = getAccountSetting().accountId;
        peoplePickerControlModel.formId = formId;
        peoplePickerControlModel.instanceId = peoplePicker.instance.id;
        peoplePickerControlModel.maximumEntities = peoplePicker.maximumEntities;
        peoplePickerControlModel.multiSelect = peoplePicker.multiSelect;
        peoplePickerControlModel.sharepointGroup = peoplePicker.sharePointGroup;
        peoplePickerControlModel.selectionSet = peoplePicker.selectionSet;
        peoplePickerControlModel.requestId = peoplePicker.requestId;
        peoplePickerControlModel.controlId = peoplePicker.controlId;

        if (peoplePicker.selectedPeople != null) {
            peoplePickerControlModel.setSelectedPeople(peoplePicker.selectedPeople);
        }

        return peoplePickerControlModel;
    }

    /**
     * Reverse mapping that copies only maximumEntities, group, selection set, selected people,
     * requestId and controlId; multiSelect, itemId and instance stay at their defaults. For
     * example, a model with maximumEntities 3 and two selected people yields a picker with
     * maximumEntities 3 and those two entries.
     */
    public ZincPeoplePicker getZincPeoplePickerFromPeoplePickerControlModel(PeoplePickerControlModelZinc peoplePickerControlModel) {
        ZincPeoplePicker peoplePicker = new ZincPeoplePicker();
        peoplePicker.maximumEntities = peoplePickerControlModel.maximumEntities;
        peoplePicker.sharePointGroup = peoplePickerControlModel.sharepointGroup;
        peoplePicker.selectionSet = peoplePickerControlModel.selectionSet;
        peoplePicker.selectedPeople = peoplePickerControlModel.getSelectedPeople();
        peoplePicker.requestId = peoplePickerControlModel.requestId;
        peoplePicker.controlId = peoplePickerControlModel.controlId;

        return peoplePicker;
    }

    /**
     * The inherited warning is shown only when a zincManager is set and reports no read-only
     * support in the sent box; when that mode is supported, or the manager is null, the sent form
     * opens without the warning.
     */
    @Override
    public void showDiscardedWarningOnSentForm() {
        if (this.zincManager != null && !this.zincManager.supportReadOnlyModeInSentBox()) {
            super.showDiscardedWarningOnSentForm();
        }
    }

    /**
     * Inverts the network helper's online check and returns it boxed as a Boolean.
     */
    public Boolean isOffline() {
        return !_networkHelper.isOnline();
    }

    /**
     * Both control checks pass the loaded form's getFormXml result to the helper, so a form must
     * already be loaded when they are called.
     */
    public Boolean containsOnlineOnlyControl() {
        return _zincViewModelHelper.formContainsOnlineOnlyControl(getForm().getFormXml());
    }

    public Boolean containsPluginControl() {
        return _zincViewModelHelper.formContainsPluginControlInDefinitionJson(getForm().getFormXml());
    }

    /**
     * Creates and starts a named Firebase Performance trace only outside the app studio and debug
     * flavors; on those flavors the field keeps whatever value it already had.
     */
    public void startZincFormRenderTimeTrace() {
        if (!FlavorHelper.isAppStudio() && !FlavorHelper.isDebug()) { // skip on app studio and debug
            zincFormRenderTrace = FirebasePerformance.getInstance().newTrace("ZincFormRenderTimeTrace");
            this._analyticsHelper.startZincFormRenderTimeTrace(zincFormRenderTrace, getAccountSetting(), "Form");
        }
    }

    /**
     * Passes whatever trace the field holds to the analytics helper, which is null if no start
     * call has created one.
     */
    public void stopZincFormRenderTimeTrace() {
        this._analyticsHelper.stopTrace(zincFormRenderTrace);
    }
}
