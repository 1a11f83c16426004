/*
 * View model for a page that takes an incoming deep link, works out which form or task it names,
 * and then opens it, auto-submits it, or shows why it cannot. processRequest is the entry point.
 * It checks the background lock, the login state and licensing in that order. It then finds the
 * item through the forms or tasks repositories and picks a path by schema service type: Zinc or
 * classic. Each path leaves a target page in navigationPage and a payload in _navigationParameter,
 * which navigationCommandHandler later consumes. The heading, message, image, progress and command
 * properties carry the page's status. Their texts resolve from the link's own text, then the
 * configured deep-link default, then a resource string.
 */
package com.beldero.android.viewmodel;

import android.net.Uri;
import android.util.Log;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IFormModelValidator;
import com.beldero.android.core.contract.IFormRuntimeFunctionHelper;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.ILaunchArgsHelper;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IRepositoryResponseValidator;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ISchemaClassicService;
import com.beldero.android.core.contract.ISchemaHelper;
import com.beldero.android.core.contract.ISchemaService;
import com.beldero.android.core.contract.ISchemaZincService;
import com.beldero.android.core.contract.ISubmitService;
import com.beldero.android.core.contract.ITasksRepository;
import com.beldero.android.core.contract.IViewModelHelper;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Enums.LaunchActionRequestType;
import com.beldero.android.core.model.Form;
import com.beldero.android.core.model.RepositoryResponse;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.configuration.NM.DeeplinkDefaults;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.core.model.control.ListLookupControlModel;
import com.beldero.android.core.model.deeplink.LaunchArgs;
import com.beldero.android.core.model.parameter.FormViewPageViewModelParameters;
import com.beldero.android.core.model.parameter.SignInNavigationParameters;
import com.beldero.android.core.model.parameter.TasksPageViewModelParameters;
import com.beldero.android.core.type.NTXBoolean;
import com.beldero.android.core.type.NTXInteger;
import com.beldero.android.core.type.NTXString;
import com.beldero.android.extension.ListExtensions;
import com.beldero.android.extension.StringExtensions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shared state between the steps lives in navigationPage and _navigationParameter; every branch
 * that ends the flow sets both before calling navigationCommandHandler or showing a status.
 */
public class DeepLinkProcessPageViewModel extends ViewModelBase {
    /**
     * Collaborators are injected once through the constructor and never reassigned; the navigation
     * service goes to the base class instead of a field here.
     */
    private final IAccountSettingRepository _accountSettingRepository;
    private final IAnalyticsHelper _analyticsHelper;
    private final IConfigService _configService;
    private final IFormModelValidator _formModelValidator;
    private final IFormRuntimeFunctionHelper _formRuntimeFunctionHelper;
    private final IFormsRepository _formsRepository;
    private final IFormService _formService;
    private final ITasksRepository _tasksRepository;
    private final IListLookupRepository _listLookupRepository;
    private final IRepositoryResponseValidator _repositoryResponseValidator;
    private final ILaunchArgsHelper _launchArgsHelper;
    private final IResourceResolver _resourceResolver;
    private final IProfileRepository _profileRepository;
    private final IProfileService _profileService;
    private final ISubmitService _submitService;
    private final ISchemaHelper _schemaHelper;
    private final IViewModelHelper _viewModelHelper;

    // Bindable properties
    private NTXBoolean _actionCommandEnabled;
    /**
     * The public accessors use the navigation-command names while the backing field is called
     * action command; setRefProperty stores the value and raises a change under the given property
     * name.
     */
    public boolean isNavigationCommandEnabled() { return _actionCommandEnabled.get(); }
    public void setNavigationCommandEnabled(boolean value) { setRefProperty(_actionCommandEnabled, value, "navigationCommandEnabled"); }

    private NTXString _actionCommandText;
    public String getNavigationCommandText() { return _actionCommandText.get(); }
    public void setNavigationCommandText(String value) { setRefProperty(_actionCommandText, value, "navigationCommandText"); }

    private NTXBoolean _progressVisible;
    public boolean isProgressVisible() { return _progressVisible.get(); }
    /**
     * This property raises its change under "isProgressVisible", unlike the other properties,
     * which drop the "is" prefix.
     */
    public void setProgressVisible(boolean value) { setRefProperty(_progressVisible, value, "isProgressVisible"); }

    private NTXString _headingText;
    public String getHeadingText(){ return _headingText.get(); }
    public void setHeadingText(String value){ setRefProperty(_headingText, value, "headingText"); }

    private NTXString _messageText;
    public String getMessageText(){ return _messageText.get(); }
    public void setMessageText(String value){ setRefProperty(_messageText, value, "messageText"); }

    /**
     * Holds whichever of the statusImage* values the last status update chose.
     */
    private NTXInteger statusImage;
    public int getStatusImage() { return statusImage.get(); }
    public void setStatusImage(int value) { setRefProperty(statusImage, value, "statusImage"); }

    /**
     * Payload handed to the next page: null, the LaunchArgs themselves after a successful
     * auto-submit, or a form or task parameters object; navigationCommandHandler casts it to
     * Serializable.
     */
    private Object _navigationParameter;
    /**
     * Target page for the command; null means finish the activity instead of navigating.
     */
    public String navigationPage;
    /**
     * Copied into requestedAction.returnPage on every non-Zinc-result run of processRequest.
     */
    protected String ReturnPage;
    /**
     * Image identifiers chosen by setStatusImage in each outcome; this class never assigns them,
     * so they stay 0 until something outside sets them.
     */
    public int statusImageSuccess;
    public int statusImageWarning;
    public int statusImageFailed;
    public int statusImageLoading;
    public int statusImageFetchingTask;

    @Inject
    public DeepLinkProcessPageViewModel(IAccountSettingRepository accountSettingRepository,
                                        IAnalyticsHelper analyticsHelper,
                                        IConfigService configService,
                                        IFormModelValidator formModelValidator,
                                        IFormRuntimeFunctionHelper formRuntimeFunctionHelper,
                                        IFormsRepository formsRepository,
                                        ITasksRepository tasksRepository,
                                        IFormService formService,
                                        ILaunchArgsHelper launchArgsHelper,
                                        IListLookupRepository listLookupRepository,
                                        INavigationService navigationService,
                                        IRepositoryResponseValidator repositoryResponseValidator,
                                        IResourceResolver resourceResolver,
                                        IProfileRepository profileRepository,
                                        IProfileService profileService,
                                        ISubmitService submitService,
                                        IViewModelHelper viewModelHelper,
                                        ISchemaHelper schemaHelper) {
        super(navigationService);
        _accountSettingRepository = accountSettingRepository;
        _analyticsHelper = analyticsHelper;
        _configService = configService;
        _formModelValidator = formModelValidator;
        _formRuntimeFunctionHelper = formRuntimeFunctionHelper;
        _formsRepository = formsRepository;
        _tasksRepository = tasksRepository;
        _formService = formService;
        _listLookupRepository = listLookupRepository;
        _repositoryResponseValidator = repositoryResponseValidator;
        _launchArgsHelper = launchArgsHelper;
        _resourceResolver = resourceResolver;
        _profileRepository = profileRepository;
        _profileService = profileService;
        _submitService = submitService;
        _viewModelHelper = viewModelHelper;
        _schemaHelper = schemaHelper;

        // The backing holders must exist before any getter or setRefProperty call, since both
        // dereference them directly.
        _actionCommandEnabled = new NTXBoolean(false);
        _actionCommandText = new NTXString();
        _headingText = new NTXString();
        _messageText = new NTXString();
        _progressVisible = new NTXBoolean();
        statusImage = new NTXInteger();

        // Defaults
        _actionCommandEnabled.set(false);

        // The constructor turns off the navigation service's lock-on-background pin page flag as
        // soon as the view model is built.
        navigationService.setLockOnBackgroundPinPageOpen(false);
    }

    /**
     * Saves a draft from the definition, prefilled with the link's auto-populate values, and
     * returns the item. When the item is null or has instance id -1 and the layout check fails, it
     * shows a form-not-found error and returns null. Callers treat null as already reported and
     * just stop.
     */
    public Form createItemInstance(Form item, LaunchArgs launchArgs, Account account) {
        _formService.saveDraftFromDefinition(item, launchArgs.formAutoPopulateValues, account);

        // Passed as the usage flag to the layout-with-options check, so usage is not considered.
        boolean checkUsage = false;
        if((item == null || item.getInstanceIds() == -1) && !_repositoryResponseValidator.isValidResponseForControlLayoutWithOptions(item, checkUsage)) {
            item = null;
            _navigationParameter = null;
            setProgressVisible(false);
            setNavigationCommandEnabled(true);
            // Heading fallback example: with no link errorTitle and an empty config errorTitle,
            // the form-not-found resource is shown. The description uses the no-layout resource
            // string when neither the link nor the config supplies one.
            DeeplinkDefaults defaults = _configService.getConfig().deeplinkDefaults;
            String possibleErrorTitle = StringExtensions.isNullOrEmpty(defaults.errorTitle) ? _resourceResolver.getDeepLinkFormNotFound() : defaults.errorTitle;
            setHeadingText(StringExtensions.isNullOrWhiteSpace(launchArgs.requestedAction.errorTitle) ? possibleErrorTitle : launchArgs.requestedAction.errorTitle);
            possibleErrorTitle = StringExtensions.isNullOrEmpty(defaults.errorDescription) ? _resourceResolver.getErrorMessageServerNoLayoutSpecifiedDialogBoxMessage() : defaults.errorDescription;
            setMessageText(StringExtensions.isNullOrEmpty(launchArgs.requestedAction.errorDescription) ? possibleErrorTitle : launchArgs.requestedAction.errorDescription);
            setStatusImage(statusImageFailed);
        }
        return item;
    }

    /**
     * Fetches the full definition for the header found earlier, from the forms repository for
     * FormView or the tasks repository for TaskView; for other request types the response stays
     * null.
     */
    public BaseForm loadItemDefinition(Account account, String itemId, LaunchArgs launchArgs) {
        BaseForm item = null;
        RepositoryResponse response = null;
        if (launchArgs.requestedAction.actionRequestType == LaunchActionRequestType.FormView) {
            response = _formsRepository.getForm(account, itemId, false, 0);
        } else if (launchArgs.requestedAction.actionRequestType == LaunchActionRequestType.TaskView) {
            response = _tasksRepository.getTask(account, itemId, false, 0);
        }
        // An unauthorized (401) response is still accepted
        if (_repositoryResponseValidator.isValidResponse(response, false, false) || response.statusCode == 401) {
            // The first item of the response becomes the result; processRequest treats a null
            // result as an error.
            item = (BaseForm)ListExtensions.firstOrDefault(response.items);
        } else {
            // A rejected response shows the generic deep-link error and yields null, so the caller
            // must not show a second error screen.
            showError(launchArgs);
            return null;
        }
        return item;
    }

    /**
     * Finds the lightweight header of the requested item. For forms it refreshes the list and
     * searches the local database copy. For tasks it first tries a direct fetch by tenant and id,
     * then falls back to a full refresh and database search.
     */
    public BaseForm loadItemDefinitionHeader(LaunchArgs launchArgs) {
        BaseForm item = null;
        RepositoryResponse response = null;

        if(launchArgs.requestedAction.actionRequestType == LaunchActionRequestType.FormView) {
            // Refreshing first means the database search sees the server's current form list; if
            // the refresh response is invalid, no search runs and null is returned.
            response = _formsRepository.refreshItems(false, false, false);
            if(_repositoryResponseValidator.isValidResponse(response)) {
                List<Form> items = _formsRepository.getFormsFromDatabase(false, false);
                item = findFormDefinition(items, launchArgs);
            }
        } else if(launchArgs.requestedAction.actionRequestType == LaunchActionRequestType.TaskView) {

            // For task links, tenantId selects the account and formId carries the task id or XML
            // passed straight to getTask.
            String accountId = launchArgs.requestedAction.tenantId;
            String taskIdOrXml = launchArgs.requestedAction.formId;
            if(!StringExtensions.isNullOrEmpty(accountId)){
                Account account = _profileService.getAccountByTenantId(accountId);
                response = _tasksRepository.getTask(account, taskIdOrXml, false, 0);
                // The direct fetch counts only when it reports no error message and returns at
                // least one item; otherwise the refresh fallback below runs.
                if(response.errorMessage == null && response.items.size() > 0){
                    item = (BaseForm)response.items.get(0);
                }
            }

            if(item == null) {
                // navigationPage stays "Main" unless a later step such as openTaskInstance
                // overwrites it.
                navigationPage = "Main";
                // All three flags are true here, whereas the form refresh above passes false for
                // each.
                response = _tasksRepository.refreshItems(true, true, true);
                if(_repositoryResponseValidator.isValidResponse(response)) {
                    List<? extends BaseForm> items = _tasksRepository.getTasksFromDatabase(false, false);
                    item = findFormDefinition(items, launchArgs);
                }
            }
        }
        return item;
    }

    /**
     * Shows the generic error: progress hidden, command enabled, failed image, and no payload, so
     * the command only finishes the activity.
     */
    private void showError(LaunchArgs launchArgs) {
        _navigationParameter = null;
        setProgressVisible(false);
        setNavigationCommandEnabled(true);
        DeeplinkDefaults defaults = _configService.getConfig().deeplinkDefaults;
        String possibleErrorTitle = StringExtensions.isNullOrEmpty(defaults.errorTitle) ? _resourceResolver.getDeepLinkHeadingError() : defaults.errorTitle;
        setHeadingText(StringExtensions.isNullOrWhiteSpace(launchArgs.requestedAction.errorTitle) ? possibleErrorTitle : launchArgs.requestedAction.errorTitle);
        possibleErrorTitle = StringExtensions.isNullOrEmpty(defaults.errorDescription) ? _resourceResolver.getDeepLinkFormNotFound() : defaults.errorDescription;
        setMessageText(StringExtensions.isNullOrEmpty(launchArgs.requestedAction.errorDescription) ? possibleErrorTitle : launchArgs.requestedAction.errorDescription);
        setStatusImage(statusImageFailed);
    }

    /**
     * Returns the first element, in list order, that matches by id, or by name with the category
     * also required to match when one is given. Example: with entries A (name X, category c1) and
     * B (name X, category c2), a request for name X and category c2 skips A and returns B. Returns
     * null for a null list, null launch args or no match.
     */
    public BaseForm findFormDefinition(List<? extends BaseForm> fromDatabase, LaunchArgs launchArgs) {
        if(fromDatabase == null || launchArgs == null){
            return null;
        }

        String searchedId = launchArgs.requestedAction.formId;
        String searchedName = launchArgs.requestedAction.formName;
        String searchedCategory = launchArgs.requestedAction.formCategory;
        for (BaseForm form : fromDatabase) {
            // An id match returns at once, even if a later element would also match by name.
            if(searchedId != null && form.id.equals(searchedId)){
                return form;
            }
            if(searchedName != null && form.name.equals(searchedName)){
                if(searchedCategory != null) {
                    if(form.category != null && form.category.equals(searchedCategory)) {
                        return form;
                    }
                } else {
                    return form;
                }
            }
        }
        return null;
    }

    /**
     * Used when a classic auto-submit fails validation. It prepares a draft-mode form page for the
     * same instance, so the command takes the user into the form to correct it, and shows a
     * warning.
     */
    public void handledFailedValidationOfFormInstance(Form item, final LaunchArgs launchArgs) {
        FormViewPageViewModelParameters parameters = new FormViewPageViewModelParameters();
        parameters.isDraft = true;
        parameters.instanceId = item.getInstanceIds();
        parameters.launchArgs = launchArgs;
        parameters.formId = item.id;
        parameters.schema = item.schema;
        parameters.accountId = item.accountId;

        Account account = _accountSettingRepository.get(item.accountId);
        // The page type depends on the account's authentication type plus the item's type, id and
        // instance id.
        navigationPage = _viewModelHelper.getCorrectPageType(account.authenticationType, Enums.DbItemType.Form, item.id, item.getInstanceIds());

        // Set before the message so the command, once enabled, navigates to the draft.
        _navigationParameter = parameters;
        showFailedValidationMessage(launchArgs);
    }

    /**
     * Warning outcome, reached after a failed classic validation or when a Zinc submission reports
     * failure; the command text is reset to the OK resource.
     */
    private void showFailedValidationMessage(LaunchArgs launchArgs) {
        setProgressVisible(true); // show the sync bar
        setProgressVisible(false);
        setNavigationCommandEnabled(true);
        DeeplinkDefaults defaults = _configService.getConfig().deeplinkDefaults;
        String possibleErrorTitle = StringExtensions.isNullOrEmpty(defaults.errorTitle) ? _resourceResolver.getDeepLinkHeadingAutoSubmitError() : defaults.errorTitle;
        setHeadingText(StringExtensions.isNullOrWhiteSpace(launchArgs.requestedAction.errorTitle) ? possibleErrorTitle : launchArgs.requestedAction.errorTitle);
        possibleErrorTitle = StringExtensions.isNullOrEmpty(defaults.errorDescription) ? _resourceResolver.getDeepLinkMessageFailedValidation() : defaults.errorDescription;
        setMessageText(StringExtensions.isNullOrEmpty(launchArgs.requestedAction.errorDescription) ? possibleErrorTitle : launchArgs.requestedAction.errorDescription);
        setStatusImage(statusImageWarning);
        setNavigationCommandText(_resourceResolver.getDeepLinkActionOk());
    }

    public void logAnalytics(LaunchArgs launchArgs, Account account) {
        // A null per-link autoSubmit defers to the configured deep-link default.
        boolean autoSubmit = launchArgs.requestedAction.autoSubmit == null ? _configService.getConfig().deeplinkDefaults.autoSubmit : launchArgs.requestedAction.autoSubmit;
        // Concatenates the six loading, success and error texts and checks the combined string for
        // non-whitespace content.
        boolean hasCustomerText = !StringExtensions.isNullOrWhiteSpace(launchArgs.requestedAction.successTitle + launchArgs.requestedAction.loadingTitle + launchArgs.requestedAction.errorTitle + launchArgs.requestedAction.successDescription + launchArgs.requestedAction.loadingDescription + launchArgs.requestedAction.errorDescription);
        boolean hasReturnUrl = !StringExtensions.isNullOrWhiteSpace(launchArgs.requestedAction.returnUrl);
        // formAutoPopulateValues must be non-null here, since isEmpty is called on it directly.
        boolean hasPrepopulatedValues = !launchArgs.formAutoPopulateValues.isEmpty();
        _analyticsHelper.logDeepLink(autoSubmit, hasCustomerText, hasReturnUrl, hasPrepopulatedValues, account);
    }

    /**
     * Runs the whole deep-link flow. Order matters: lock, Zinc result, loading UI, login,
     * licensing, unknown type, lookup, analytics, schema check, then open or submit. Each early
     * exit leaves either a navigation or a status on screen.
     */
    public void processRequest(LaunchArgs launchArgs) {
        // The background lock is checked before any property changes, so a locked app goes
        // straight to the pin page.
        boolean backgroundLockActive = this.backgroundLockActive();
        if (backgroundLockActive) {
            this.showPinLockPageBeforeOpeningDeepLink();
            return;
        }

        // This flag is set by submitFormInstanceAsyncZinc on the same launch args. When it is
        // present, only the outcome is reported: a failed submission shows the warning, anything
        // else the success status.
        if (launchArgs.requestedAction.submittingZincForm) {
            if (launchArgs.requestedAction.submissionFailed) {
                showFailedValidationMessage(launchArgs);
            } else {
                formSuccessfullyAutoSubmitted(launchArgs);
            }
        } else
            try {
                setProgressVisible(true); // show the sync bar
                setNavigationCommandText(_resourceResolver.getDeepLinkActionOk()); // reset the command button text

                // The defaulted return URL is written back into the launch args so
                // navigationCommandHandler and checkAndNavigateToDefaultForDeeplink see it later.
                launchArgs.requestedAction.returnUrl = StringExtensions.isNullOrEmpty(launchArgs.requestedAction.returnUrl) ? _configService.getConfig().deeplinkDefaults.returnUrl : launchArgs.requestedAction.returnUrl;

                DeeplinkDefaults defaults = _configService.getConfig().deeplinkDefaults;

                String possibleLoadingTitle;
                // Task links always show the loading-task resource, ignoring both the link's
                // loadingTitle and the configured default.
                if (launchArgs.requestedAction.actionRequestType == LaunchActionRequestType.TaskView) {
                    possibleLoadingTitle = _resourceResolver.getLoadingTask();
                    setHeadingText(possibleLoadingTitle);
                }
                else {
                    possibleLoadingTitle = StringExtensions.isNullOrEmpty(defaults.loadingTitle) ? _resourceResolver.getDeepLinkHeadingLoading() : defaults.loadingTitle;
                    setHeadingText(StringExtensions.isNullOrWhiteSpace(launchArgs.requestedAction.loadingTitle) ? possibleLoadingTitle : launchArgs.requestedAction.loadingTitle);
                }

                // Unlike the title, the loading description falls back to an empty string rather
                // than a resource.
                possibleLoadingTitle = StringExtensions.isNullOrEmpty(defaults.loadingDescription) ? StringExtensions.empty() : defaults.loadingDescription;
                setMessageText(StringExtensions.isNullOrEmpty(launchArgs.requestedAction.loadingDescription) ? possibleLoadingTitle : launchArgs.requestedAction.loadingDescription);

                if (launchArgs.requestedAction.actionRequestType == LaunchActionRequestType.TaskView)
                    setStatusImage(statusImageFetchingTask);
                else
                    setStatusImage(statusImageLoading);

                launchArgs.requestedAction.returnPage = ReturnPage;

                // Without a login the flow goes to the sign-in page, and navigationCommandHandler
                // leaves this activity open for that page.
                if (!_profileRepository.isLoggedIn()) {
                    _navigationParameter = null;
                    navigationPage = "SignInEmail";
                    navigationCommandHandler(null);
                    return; //early return
                }

                // verifyLicensing shows its own failure status, so returning here is enough.
                if (!verifyLicensing()) {
                    return;
                }
                // An Unknown request type opens the main page with the launch args and closes this
                // one without any lookup.
                if (launchArgs.requestedAction.actionRequestType == LaunchActionRequestType.Unknown) {
                    navigationService.navigateTo("Main", launchArgs);
                    navigationService.finishActivity();

                    return;
                }

                BaseForm form = loadItemDefinitionHeader(launchArgs);
                if (form == null) {
                    showError(launchArgs);
                    return;
                }

                Account account = _accountSettingRepository.get(form.accountId);

                logAnalytics(launchArgs, account);

                // When the link states isUniversalForm, it must agree with whether the stored
                // schema is Zinc. For example, true with a classic schema shows the error.
                Enums.FormSchema formSchema = _schemaHelper.getSchema(form.id, form.instanceId);
                boolean isZincForm = _schemaHelper.isZincSchema(formSchema);

                if (launchArgs.requestedAction.isUniversalForm != null && launchArgs.requestedAction.isUniversalForm != isZincForm) {
                    showError(launchArgs);
                    return;
                }

                boolean autoSubmit = launchArgs.requestedAction.autoSubmit == null ? _configService.getConfig().deeplinkDefaults.autoSubmit : launchArgs.requestedAction.autoSubmit;

                // The schema service type picks the path; if it is neither Zinc nor classic, the
                // method returns with the loading status still shown.
                ISchemaService schemaService = _formService.getSchemaService(form);

                if (schemaService instanceof ISchemaZincService) {
                    // Zinc forms are opened fresh rather than on an existing instance.
                    form.instanceId = 0; // reset the instance id
                    if (launchArgs.requestedAction.actionRequestType == LaunchActionRequestType.TaskView) {
                        openTaskInstance(form, launchArgs);
                    } else if (launchArgs.requestedAction.actionRequestType == LaunchActionRequestType.FormView) {
                        if (autoSubmit) {
                            // Zinc auto-submit only flags the launch args and opens the form; the
                            // result comes back through the submittingZincForm branch above.
                            submitFormInstanceAsyncZinc((Form) form, account, launchArgs);
                        } else {
                            openFormInstance((Form) form, launchArgs, false);
                        }
                    }
                } else if (schemaService instanceof ISchemaClassicService) {
                    if (launchArgs.requestedAction.actionRequestType == LaunchActionRequestType.TaskView) {
                        openTaskInstance(form, launchArgs);
                    } else {
                        // Classic forms need the full definition. The header's instance id is
                        // copied onto it before a draft instance is created from it.
                        BaseForm itemDef = loadItemDefinition(account, form.id, launchArgs);
                        if (itemDef == null) {
                            showError(launchArgs);
                            return;
                        }
                        itemDef.instanceId = form.getInstanceIds();
                        Form formInstance = createItemInstance((Form) itemDef, launchArgs, account);
                        // createItemInstance has already shown its error when it returns null.
                        if (formInstance == null) {
                            return;
                        }
                        if (autoSubmit) {
                            submitFormInstanceAsyncClassic(formInstance, account, launchArgs);
                        } else {
                            openFormInstance(formInstance, launchArgs, true);
                        }
                    }
                }
        } catch (Exception ex) {
            // Any exception during the flow is logged and replaced by the error status. The
            // description falls back to an empty string, not a resource.
            Log.e("DeepLinkProcessPage", "Deep link processing failed", ex);
            _navigationParameter = null;
            setProgressVisible(false);
            setNavigationCommandEnabled(true);
            DeeplinkDefaults defaults = _configService.getConfig().deeplinkDefaults;
            String possibleErrorTitle = StringExtensions.isNullOrEmpty(defaults.errorTitle) ? _resourceResolver.getDeepLinkHeadingError() : defaults.errorTitle;
            setHeadingText(StringExtensions.isNullOrWhiteSpace(launchArgs.requestedAction.errorTitle) ? possibleErrorTitle : launchArgs.requestedAction.errorTitle);
            possibleErrorTitle = StringExtensions.isNullOrEmpty(defaults.errorDescription) ? StringExtensions.empty() : defaults.errorDescription;
            setMessageText(StringExtensions.isNullOrEmpty(launchArgs.requestedAction.errorDescription) ? possibleErrorTitle : launchArgs.requestedAction.errorDescription);
            setStatusImage(statusImageFailed);
        }
    }

    /**
     * Collects the controls whose class is exactly ListLookupControlModel (subclasses are
     * excluded) and asks the repository to load each lookup list with an empty filter.
     */
    public void populateListLookupControls(Account account, Form formInstance) {
        List<ListLookupControlModel> listLookups = new ArrayList<>();
        for (BaseControlModel control : formInstance.getAllFormControls()) {
            if (control.getClass() == ListLookupControlModel.class)
                listLookups.add((ListLookupControlModel) control);
        }

        for (ListLookupControlModel control : listLookups) {
            // All lookups are marked as waiting before any request starts, so none appears ready
            // while others load.
            control.setWaitingForData(true);
        }

        for (ListLookupControlModel control : listLookups) {
            _listLookupRepository.getLookupListByListKey(account, control, StringExtensions.empty(), false, false, null);
        }
    }

    /**
     * Builds the form page parameters from the instance, picks the page type for the account, and
     * navigates at once through navigationCommandHandler.
     */
    public void openFormInstance(Form formInstance, LaunchArgs launchArgs, boolean isDraft) {
        FormViewPageViewModelParameters parameters = new FormViewPageViewModelParameters();
        parameters.isDraft = isDraft;
        parameters.instanceId = formInstance.getInstanceIds();
        parameters.launchArgs = launchArgs;
        parameters.formId = formInstance.id;
        parameters.schema = formInstance.schema;
        parameters.formName = formInstance.name;
        parameters.formDescription = formInstance.description;
        parameters.formIcon = formInstance.getIcons();
        parameters.formCategory = formInstance.category;
        parameters.accountId = formInstance.accountId;

        Account account = _accountSettingRepository.get(formInstance.accountId);
        navigationPage = _viewModelHelper.getCorrectPageType(account.authenticationType, Enums.DbItemType.Form, formInstance.id, formInstance.getInstanceIds());
        _navigationParameter = parameters;
        navigationCommandHandler(null);
    }

    /**
     * Task counterpart of openFormInstance; tasks always open as non-drafts.
     */
    public void openTaskInstance(BaseForm form, LaunchArgs taskLaunchArgs) {
        TasksPageViewModelParameters parameters = new TasksPageViewModelParameters();
        parameters.taskId = form.id;
        parameters.schema = form.schema;
        parameters.isDraft = false;
        parameters.accountId = form.accountId;
        parameters.launchArgs = taskLaunchArgs;

        Account account = _accountSettingRepository.get(form.accountId);
        navigationPage = _viewModelHelper.getCorrectPageType(account.authenticationType, Enums.DbItemType.Task, form.id, form.getInstanceIds());
        _navigationParameter = parameters;
        navigationCommandHandler(null);
    }

    /**
     * Takes no input from its argument. With no target page it optionally returns to the caller's
     * URL and finishes; otherwise it navigates to the target and finishes, except for the sign-in
     * page.
     */
    public void navigationCommandHandler(Object dummyParameter) {
        if(navigationPage == null) {
            // Only a LaunchArgs payload, set after a successful auto-submit, triggers the
            // return-URL handling.
            if(_navigationParameter instanceof LaunchArgs) {
                LaunchArgs launchArgs = (LaunchArgs)_navigationParameter;
                checkAndNavigateToDefaultForDeeplink(launchArgs);

                // Posts a "success" result to the link's return URL with the current view.
                if(!StringExtensions.isNullOrWhiteSpace(launchArgs.requestedAction.returnUrl)) {
                    _launchArgsHelper.postExecuteLaunchArgs(launchArgs, "success", navigationService.getCurrentView());
                }
            }
            navigationService.finishActivity();
        } else {
            // The third argument is passed as true on this path, while the pin-lock navigation
            // passes false; the payload must be Serializable or null.
            navigationService.navigateTo(navigationPage, (Serializable) _navigationParameter, true);
            if (navigationPage != "SignInEmail") {
                navigationService.finishActivity();
            }
        }
    }

    /**
     * The Zinc path does no validation here; it relies on the opened form page to submit and
     * report back through the flag.
     */
    public void submitFormInstanceAsyncZinc(Form item, Account account, LaunchArgs launchArgs) {
        launchArgs.requestedAction.submittingZincForm = true;
        openFormInstance(item, launchArgs, false);
    }

    /**
     * Classic auto-submit: it validates in place and, on success, moves the instance to the outbox
     * and starts the upload; on failure it hands off to the draft-correction path.
     */
    public void submitFormInstanceAsyncClassic(Form item, Account account, LaunchArgs launchArgs) {
        // The instance is flagged as being edited during validation; on the success path the flag
        // is cleared after the draft is saved.
        _formsRepository.setInstanceEditing(item.getInstanceIds(), true);

        // Lookup lists are requested before validators and runtime functions are registered.
        populateListLookupControls(account, item);

        _formModelValidator.registerForRequiredValidators(item);
        _formRuntimeFunctionHelper.registerRuntimeFunctions(item, true);

        // validateForm returns true when valid, hence the negation, while executeValidationRules
        // returns true when rules fail. Both always run because they are separate statements.
        boolean fieldValidationHasErrors = !_formModelValidator.validateForm(true);
        boolean ruleValidationHasErrors = _formRuntimeFunctionHelper.executeValidationRules(item);
        boolean validationHasErrors = fieldValidationHasErrors || ruleValidationHasErrors;

        if (validationHasErrors) {
            handledFailedValidationOfFormInstance(item, launchArgs);
        } else {
            // Success order: record the submit start date, save the draft, clear editing, mark the
            // instance Outbox, clear any stored error, log, then submit the outbox items.
            _formService.saveSubmittedStartDate(item.getInstanceIds());

            _formsRepository.saveDraft(item.getInstanceIds(), item, account.profileId);
            _formsRepository.setInstanceEditing(item.getInstanceIds(), false);

            _formService.setInstanceState(item.getInstanceIds(), Enums.DbItemState.Outbox, account.profileId, false);
            _formService.setInstanceError(item.getInstanceIds(), null, account.profileId);

            _analyticsHelper.logFormSentToOutboxEvent(account);

            _submitService.submitOutboxItems(account);

            formSuccessfullyAutoSubmitted(launchArgs);
        }
    }

    /**
     * The success status clears navigationPage and stores the launch args as payload, so the OK
     * command finishes the activity and posts to the return URL.
     */
    private void formSuccessfullyAutoSubmitted(LaunchArgs launchArgs) {
        navigationPage = null;
        _navigationParameter = launchArgs;
        setProgressVisible(true); // show the sync bar
        setProgressVisible(false);
        setNavigationCommandEnabled(true);
        DeeplinkDefaults defaults = _configService.getConfig().deeplinkDefaults;
        String possibleSuccessTitle = StringExtensions.isNullOrEmpty(defaults.successTitle) ? _resourceResolver.getDeepLinkHeadingSuccess() : defaults.successTitle;
        setHeadingText(StringExtensions.isNullOrWhiteSpace(launchArgs.requestedAction.successTitle) ? possibleSuccessTitle : launchArgs.requestedAction.successTitle);
        // The success description falls back to an empty string when neither the link nor the
        // config supplies one.
        possibleSuccessTitle = StringExtensions.isNullOrEmpty(defaults.successDescription) ? StringExtensions.empty() : defaults.successDescription;
        setMessageText(StringExtensions.isNullOrEmpty(launchArgs.requestedAction.successDescription) ? possibleSuccessTitle : launchArgs.requestedAction.successDescription);
        setStatusImage(statusImageSuccess);
        setNavigationCommandText(_resourceResolver.getDeepLinkActionOk());
    }

    /**
     * Returns false and shows an expired status when this is not a valid corporate-branding build.
     * The message is the demo variant for Demo subscriptions and the trial variant otherwise.
     */
    public boolean verifyLicensing() {
        if (!_configService.isValidCorporateBrandingBuild()) {
            String errorLabel = _resourceResolver.getTrialExpiredMessage();
            if (_configService.getConfig().appConfig.subscriptionType == Enums.AppSubscriptionType.Demo) {
                errorLabel = _resourceResolver.getDemoExpiredMessage();
            }
            _navigationParameter = null;
            setProgressVisible(false);
            setNavigationCommandEnabled(true);
            setHeadingText("");
            setMessageText(errorLabel);
            setStatusImage(statusImageFailed);
            return false;
        }
        return true;
    }

    public void showPinLockPageBeforeOpeningDeepLink() {
        SignInNavigationParameters navParams = new SignInNavigationParameters();
        navParams.ActionType = Enums.AccountActionType.LockOnBackground;
        navParams.Email = _profileRepository.get().email;
        // The sign-in parameters are stored by the navigation service, and the returned string is
        // what gets passed to the pin page.
        String params = navigationService.storeNavigationParams(navParams);
        navigationService.navigateTo("LogonPinpage", params, false);
    }

    public boolean backgroundLockActive(){
        return _profileService.backgroundLockActive();
    }

    /**
     * When the return URL does not contain the app's URL scheme (case-insensitive), the main page
     * opens with launch args parsed from the configured default return URL. An upper-case copy of
     * the scheme still counts as a match. The return URL must be non-null here.
     */
    private void checkAndNavigateToDefaultForDeeplink(LaunchArgs launchArgs){
        if(!launchArgs.requestedAction.returnUrl.toLowerCase().contains(_configService.getConfig().appConfig.appUrlScheme.toLowerCase())){
            String returnUrl = _configService.getConfig().deeplinkDefaults.returnUrl;
            LaunchArgs defaultLaunchArgs = _launchArgsHelper.retriveLaunchArgs(Uri.parse(returnUrl));
            navigationService.navigateTo("Main", defaultLaunchArgs);
        }
    }

    /**
     * Forwards to the profile service's going-to-background handling.
     */
    public void restartBackgroundTimer(){
        _profileService.goingToBackground();
    }
}
