/*
 * Hosts a task form that runs inside a shared JavaScript form runtime web view and answers that
 * runtime's requests with native features. setupWebView picks a Zinc manager from the form schema
 * and the account's authentication type, moves the manager's web view into this page's layout and
 * registers a listener, so runtime messages reach handleCallbackFromZincRuntime, which dispatches
 * by action to handlers that reply through window.zincMobile functions. The form is rendered once,
 * after both the runtime has signalled engineReady and displayTask has marked the definition
 * ready, and then a five-second timer caches the latest draft for background saves. Back, cancel,
 * save and submit first query the form status, then fetch the draft either through a synchronous
 * getter or an asynchronous one whose result returns later as an asyncDraftDataReady message
 * tagged with a callback name. Many handlers run view-model fetches on new threads and call the
 * runtime from those threads.
 */
package com.beldero.android.ui.view;

import static com.beldero.android.extension.StringExtensions.empty;
import static com.beldero.android.extension.StringExtensions.isNullOrEmpty;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.beldero.android.R;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IRequestPermissionCallback;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.contract.IZincManagerBase;
import com.beldero.android.core.contract.IZincManagerNWC;
import com.beldero.android.core.contract.IZincManagerO365;
import com.beldero.android.core.contract.IZincManagerOnPrem;
import com.beldero.android.core.contract.IZincManagerSPFx;
import com.beldero.android.core.contract.IZincWebView;
import com.beldero.android.core.model.AttachmentNavigationParameters;
import com.beldero.android.core.model.BarcodeNavigationParameters;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Enums.AuthenticationType;
import com.beldero.android.core.model.Enums.BarcodeSupportedFormat;
import com.beldero.android.core.model.Enums.DbItemState;
import com.beldero.android.core.model.Enums.DbItemType;
import com.beldero.android.core.model.Enums.FormSchema;
import com.beldero.android.core.model.Enums.ViewModelsType;
import com.beldero.android.core.model.GeolocationNavigationParameters;
import com.beldero.android.core.model.Task;
import com.beldero.android.core.model.ZincAlert;
import com.beldero.android.core.model.ZincAttachment;
import com.beldero.android.core.model.ZincBarcode;
import com.beldero.android.core.model.ZincFileItem;
import com.beldero.android.core.model.ZincGeolocation;
import com.beldero.android.core.model.ZincPeoplePicker;
import com.beldero.android.core.model.ZincRuntimeData;
import com.beldero.android.core.model.ZincStatus;
import com.beldero.android.core.model.control.PeoplePickerControlModel;
import com.beldero.android.core.model.control.PeoplePickerControlModelZinc;
import com.beldero.android.helper.NTXLog;
import com.beldero.android.repository.ResourcesRepository;
import com.beldero.android.ui.control.ZincWebView;
import com.beldero.android.ui.fragment.PeoplePickerListing;
import com.beldero.android.viewmodel.TaskViewPageViewModelZinc;
import com.beldero.android.viewmodel.TasksPageViewModel;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CompletableFuture;

import javax.inject.Inject;

import org.apache.commons.lang3.StringEscapeUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hilt injects _uiThemeHelper into this page, while the Zinc managers and the analytics helper are
 * looked up explicitly through TaskViewPageZincEntryPoint. The page implements
 * IRequestPermissionCallback so that it receives the outcome of its own location permission
 * request.
 */
@AndroidEntryPoint
public class TaskViewPageZinc extends Hilt_TaskViewPageZinc implements IRequestPermissionCallback {
    private static final Logger log = LoggerFactory.getLogger(TaskViewPageZinc.class);
    /**
     * Web view handed out by the chosen manager; it can later be moved into another page's layout.
     * It stays null until setupWebView succeeds, and while null every callJavaScriptFunction call
     * is dropped.
     */
    private ZincWebView _webView = null;
    /**
     * Set at the end of renderTaskWithDraft so that loadAndDisplayZincForm renders at most once
     * per page, even though both displayTask and the engineReady message call it.
     */
    private boolean isFormRendered = false;
    /**
     * Second readiness flag for rendering, set only after setupWebView has attached the web view.
     */
    private boolean isFormDefinitionReadyForUse = false;
    /**
     * Keeps removeWebViewFromThisPage from detaching or clearing the parent activity more than
     * once.
     */
    private boolean isWebViewRemovedFromThisParentForm = false;
    /**
     * Geolocation request JSON from the runtime; every getGeolocationFromMap and
     * getCurrentGeolocation message is appended here. It is drained only when a location result
     * arrives with a null request, which happens after a permission grant.
     */
    private List<String> _zincGeolocationJsonColl = new ArrayList<String>();
    /**
     * Last attachment parsed from the runtime; the attachment browser listener changes its file
     * items in place and serializes it back.
     */
    private ZincAttachment zincAttachment = null ;
    /**
     * Carries manualSubmit from saveTask to the asyncDraftDataReady Save branch, which has no
     * other way to learn it.
     */
    private boolean _isManualSave = false;

    /**
     * Sentinel passed to checkTaskStatus callbacks when the status cannot be parsed; callers
     * compare against it to skip draft handling.
     */
    private static final String  CheckZincError= "zincEngineError" ;
    /**
     * Set in initialize to the quoted literal so it enters the script as a string; it is the third
     * argument of loadFormWithDraft.
     */
    private String zincFormType;
    /**
     * Chosen in setupWebView; it stays null when the schema and authentication type match no case
     * there.
     */
    private IZincManagerBase _zincManager;

    private TaskViewPageViewModelZinc _viewModelZinc ;

    /**
     * Written in place of null or empty arguments so the generated call receives a JavaScript
     * null; draft results equal to this text are also treated as no draft.
     */
    private static final String JavaScriptNullParameter = "null";

    /**
     * Most recent draft captured by the polling timer; a non-manual saveTask uses it without
     * asking the runtime, and finish clears it.
     */
    private String  _autoSaveDraftJson = empty();
    private FusedLocationProviderClient _fusedLocationClient;

    @Inject
    protected IUIThemeHelper _uiThemeHelper;

    /**
     * Resolved from the entry point in initialize; used to record a denied location permission.
     */
    private IAnalyticsHelper _analyticsHelper;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is cleared so runtime messages no longer reach this destroyed page, unless a
        // newer page has taken the shared web view into its own layout.
        if (_webView != null && _webView.getWebViewControl().getParent() == findViewById(R.id.view_task_view_zinc_relativeLayout)){
            // The listener is cleared before detaching so nothing routes to
            // handleCallbackFromZincRuntime on this destroyed page.
            _webView.setWebViewEventsListener(null);
            removeWebViewFromThisPage();
        }
        // Runs even when another page now owns the web view, because the timer belongs to this
        // page.
        stopAutoSaveTimer();
    }

    /**
     * Cancels the draft polling timer and drops the reference, so a later
     * setAutoSaveDraftJsonTimer starts fresh; with no timer it does nothing.
     */
    private void stopAutoSaveTimer() {
        if (_autoSaveTimer != null) {
            _autoSaveTimer.purge();
            _autoSaveTimer.cancel();
            _autoSaveTimer = null;
        }
    }

    /**
     * Detaches the web view from whatever parent it currently has and clears its parent activity,
     * at most once per page. It requires _webView to be non-null and still attached, since the
     * parent is cast and used without a check.
     */
    public void removeWebViewFromThisPage(){
        if(!isWebViewRemovedFromThisParentForm ){
            _webView.setParentActivity(null);
            isWebViewRemovedFromThisParentForm = true ;
            ((ViewGroup)(_webView.getWebViewControl().getParent())).removeView(_webView.getWebViewControl());
        }
    }

    /**
     * The layout is set before initialize so the relative layout that setupWebView later looks up
     * exists when displayTask attaches the web view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_task_view_zinc);
        initialize();
    }

    /**
     * The view model, form type and analytics helper are assigned before super.initialize, so any
     * base-class work it starts sees them set.
     */
    @Override
    protected void initialize() {
        _fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Both the base _viewModel and the typed _viewModelZinc refer to the same instance, so
        // calls through either reach one view model.
        _viewModel = _viewModelZinc = (TaskViewPageViewModelZinc) configure(ViewModelsType.TaskViewPageViewModelZinc);
        // putInQuotes turns taskform into "\"taskform\"", a quoted script string.
        zincFormType = putInQuotes("taskform");

        TaskViewPageZincEntryPoint accessor = EntryPointAccessors.fromApplication(
                getApplicationContext(),
                TaskViewPageZincEntryPoint.class
        );
        _analyticsHelper = accessor.analyticsHelper();

        super.initialize();
    }

    /**
     * Returns true when a web view is attached; later calls return at once and reuse it. Example:
     * a Cobalt form on a Corporate or CorporateFba account gets the on-prem manager, and an Nwc
     * form gets the NWC manager whatever the authentication type. Any other schema leaves the
     * manager null, so the method returns false and displayTask stops without rendering.
     */
    private boolean setupWebView() {
        if (_webView != null){
            return true;
        }

        TaskViewPageZincEntryPoint accessor = EntryPointAccessors.fromApplication(
                getApplicationContext(),
                TaskViewPageZincEntryPoint.class
        );

        // A new accessor is resolved on each setup, and the managers come from the application
        // singleton component.
        FormSchema formSchema = _viewModel.getForm().schema;
        switch (formSchema) {
            case Cobalt:
                if (_viewModelZinc.getAccountSetting().authenticationType == AuthenticationType.Office365) {
                    _zincManager = accessor.zincManagerO365();
                    _webView = (ZincWebView) accessor.zincManagerO365().getZincWebView(this);
                } else if (_viewModelZinc.getAccountSetting().authenticationType == AuthenticationType.Corporate
                        || _viewModelZinc.getAccountSetting().authenticationType == AuthenticationType.CorporateFba) {
                    _zincManager = accessor.zincManagerOnPrem();
                    _webView = (ZincWebView) accessor.zincManagerOnPrem().getZincWebView(this);
                }
                break;

            case Nwc:
                _zincManager = accessor.zincManagerNWC();
                // The engine is forced to reload on each load except in the Appium and end-to-end
                // test builds.
                if (!_viewModelZinc.isAppStateAppiumBuild() && !_viewModelZinc.isTestE2EBuild()) {
                    _zincManager.setShouldAlwaysReloadEngine(true);
                }
                _webView = (ZincWebView) accessor.zincManagerNWC().getZincWebView(this);
                break;

            default:
                break;
        }

        // The manager is stored on the view model even when null, because later checks such as
        // supportAsyncGetDraftData read it through _viewModelZinc.zincManager.
        _viewModelZinc.zincManager = _zincManager;

        if (_zincManager == null) {
            return false;
        }

        // For NWC and Office365 account types the web view is fetched again from that type's
        // manager, replacing the one taken in the schema switch.
        switch (_viewModelZinc.getAccountSetting().authenticationType) {
            case NWC:{
                _webView = (ZincWebView) accessor.zincManagerNWC().getZincWebView(this);
            }
            break;

            case Office365:{
                _webView = (ZincWebView) accessor.zincManagerO365().getZincWebView(this);
             }
            break;

            default:
            break;
        }

        // A manager without a web view also aborts setup, so displayTask does not mark the
        // definition ready.
        if(_webView == null){
            return false;
        }

        // hook delegates on webview
        _webView.setWebViewEventsListener(new IZincWebView.WebViewEventsListener() {
            // Every runtime message, whatever its action, goes through the single dispatcher
            // below.
            @Override
            public void postMessage(ZincRuntimeData runtimeRuntimeData) {
                handleCallbackFromZincRuntime(runtimeRuntimeData);
            }

            // Uses request code 54001, distinct from the 54003 that getCurrentGeolocation requests
            // and executeAfterPermissionGranted matches.
            @Override
            public boolean geolocationPermissionCheck(IRequestPermissionCallback callback) {
                return checkForPermissionsAfterApi23(new String[] { "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" }, 54001, callback, true);
            }
        });

        /* Adjust webview layout/params */
        WebView webView = _webView.getWebViewControl();
        // Fills the relative layout in both directions so the form takes the whole page.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);

        // disable web view cache on this page for NWC forms
        if (formSchema == FormSchema.Nwc && !_viewModelZinc.isAppStateAppiumBuild()) {
            // NWC forms load without the web view cache, except in the Appium build.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }


        // detach webview from its previous parent
        ViewGroup parent = (ViewGroup) webView.getParent();
        // An Android view can have only one parent, and addView throws if the child is still
        // attached, so the web view is first removed from the previous page's layout.
        if ( parent != null){
            parent.removeView(webView);
        }

        /* add the webview */
        RelativeLayout layout = findViewById(R.id.view_task_view_zinc_relativeLayout);
        // From here the web view lives in this page's layout, which is what onDestroy compares
        // against to decide whether this page still owns it.
        layout.addView(webView);

        return true;
    }

    /**
     * setupWebView must succeed before the definition flag and parent activity are set;
     * loadAndDisplayZincForm then renders only if the runtime is also ready, otherwise the later
     * engineReady message triggers it.
     */
    @Override
    protected void displayTask() {
        if(!setupWebView()){
            return  ;
        }
        isFormDefinitionReadyForUse = true ;
        _webView.setParentActivity(this);
        setTitle(_viewModel.getForm().getTitle());
        loadAndDisplayZincForm();
    }

    /**
     * Goes straight to the base back handling, without the status check or draft comparison that
     * onBackPressed performs.
     */
    @Override
    protected void onBackPressedSynchronous() {
        super.onBackPressed();
    }

    /**
     * Flow: if checkTaskStatus reports busy, its callback is not invoked and the press is ignored;
     * on an engine error the page goes back at once; otherwise the draft is read synchronously
     * into onBackPressedWork, or requested asynchronously and completed by the asyncDraftDataReady
     * handler.
     */
    @Override
    public void onBackPressed() {

        checkTaskStatus(new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String statusCodeResponse) {
                // when status response is null, we consider this is a positive response
                // in case zinc engine error, go back immediately
                if(statusCodeResponse != null && statusCodeResponse.equals(CheckZincError)) {
                    // The qualified super call reaches the base handler rather than this override,
                    // so the status check does not run again.
                    TaskViewPageZinc.super.onBackPressed();
                    return;
                }

                if (!_viewModelZinc.zincManager.supportAsyncGetDraftData()){
                    callJavaScriptFunction("window.zincMobile.getDraftData", empty(), new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String draftJson) {
                            onBackPressedWork(draftJson);
                        }
                    });
                } else {
                    // The tag is passed quoted, producing the call argument
                    // 'asyncDraftDataReadyCallBack_BackPressed', and the runtime echoes it back as
                    // ReturnData to select the matching branch in the dispatcher.
                    callJavaScriptFunction("window.zincMobile.getDraftDataAsync", String.format("'%s'", "asyncDraftDataReadyCallBack_BackPressed"), null);
                }
            }
        });

    }

    /**
     * canNavigateAway decides from the draft whether the page may close; when it returns false the
     * page stays open. The finish called here is this class's override, which stops the timer and
     * resets the form.
     */
    private void onBackPressedWork(String draftJson) {
        boolean canNavigateAway = canNavigateAway(draftJson);
        if (!canNavigateAway) {
            return;
        }

        super.actionsBeforeBack();
        finish();
    }

    /**
     * Same sequence as onBackPressed, ending in confirmCancelButtonHandlerWork or the
     * ConfirmCancel branch of the asyncDraftDataReady handler.
     */
    @Override
    protected void confirmCancelButtonHandler() {

        checkTaskStatus(new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String statusCodeResponse) {
                // when status response is null, we consider this is a positive response
                // in case zinc engine error, cancel immediately
                if(statusCodeResponse != null && statusCodeResponse.equals(CheckZincError)) {
                    TaskViewPageZinc.super.confirmCancelButtonHandler();
                    return;
                }

                if (!_viewModelZinc.zincManager.supportAsyncGetDraftData()){
                    callJavaScriptFunction("window.zincMobile.getDraftData", empty(), new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String draftJson) {
                            confirmCancelButtonHandlerWork(draftJson);
                        }
                    });
                } else {
                    callJavaScriptFunction("window.zincMobile.getDraftDataAsync", String.format("'%s'", "asyncDraftDataReadyCallBack_ConfirmCancel"), null);
                }
            }
        });
    }

    /**
     * Runs the base cancel handling only when canNavigateAway accepts the draft.
     */
    private void confirmCancelButtonHandlerWork(String draftJson) {
        boolean canNavigateAway = canNavigateAway(draftJson);
        if (!canNavigateAway) {
            return;
        }

        super.confirmCancelButtonHandler();
    }

    @Override
    protected void saveChanges(final DialogInterface dialog) {
        // Acts only when the view model already holds closeFormData; when it is empty the base
        // saveChanges is not called with the dialog.
        if (!isNullOrEmpty(_viewModelZinc.closeFormData)) {
            _viewModel.saveChangesCommandHandler(_viewModelZinc.closeFormData);
            super.saveChanges(dialog);
        }
    }

    private void saveChangesWork(String draftJson, DialogInterface dialog){
        _viewModel.saveChangesCommandHandler(draftJson);
        super.saveChanges(dialog);
    }

    /**
     * A manual save checks the status and then prefers closeFormData, then a synchronous draft,
     * then an asynchronous one. Any other call saves the cached polling draft as a backgrounding
     * save without calling the runtime, and only while the task is not submitted and the cache is
     * not empty.
     */
    @Override
    protected void saveTask(boolean manualSubmit, boolean backgrounding) {

        if (manualSubmit) {
            checkTaskStatus(new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String statusCodeResponse) {
                    // when status response is null, we consider this is a positive response
                    // in case zinc engine error, return immediately
                    if(statusCodeResponse != null && statusCodeResponse.equals(CheckZincError)) {
                         return;
                    }

                    if (!isNullOrEmpty(_viewModelZinc.closeFormData)) {
                        saveTaskWork(_viewModelZinc.closeFormData, manualSubmit, backgrounding);
                    } else if (!_viewModelZinc.zincManager.supportAsyncGetDraftData()){
                        callJavaScriptFunction("window.zincMobile.getDraftData", empty(), new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String draftJson) {
                                saveTaskWork(draftJson, manualSubmit, backgrounding);
                            }
                        });
                    } else {
                        // Stored for the Save branch of the asyncDraftDataReady handler, which
                        // receives only the tag and the draft.
                        _isManualSave = manualSubmit;
                        // The two-argument overload yields getDraftDataAsync called with
                        // 'asyncDraftDataReadyCallBack_Save','true'.
                        callJavaScriptFunction("window.zincMobile.getDraftDataAsync", String.format("'%s'", "asyncDraftDataReadyCallBack_Save"), String.format("'%b'",true), null);
                    }
                }
            });
        } else if(_viewModelZinc.getTaskState() != DbItemState.Submitted && !isNullOrEmpty(_autoSaveDraftJson)){
            // The cached draft is passed with manualSubmit false and backgrounding true.
            saveTaskWork(_autoSaveDraftJson, false, true);
        }

    }
    private void saveTaskWork(String draftJson, boolean manualSubmit, Boolean backgrounding){
        // A null draft is ignored here, so the discard branch of saveDraft is not reached from
        // this path.
        if(draftJson != null) {
            saveDraft(draftJson, manualSubmit, backgrounding);
        }
    }
    @Override
    protected void submitTask() {

        checkTaskStatus(new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String statusCodeResponse) {
                // when status response is null, we consider this is a positive response
                // in case zinc engine error, return immediately
                if(statusCodeResponse != null && statusCodeResponse.equals(CheckZincError)) {
                    return;
                }

                // The runtime answers with a submitForm message, which the dispatcher routes to
                // submitFormConfirmed.
                callJavaScriptFunction("window.zincMobile.submitForm", empty(), null);
            }
        });
    }

    @Override
    public void finish() {
        // The timer is stopped and the cache cleared before the base finish, so no later tick
        // refills the draft cache for this page.
        stopAutoSaveTimer();

        _autoSaveDraftJson = empty();
        // Clears the form in the shared web view so the next page that takes it does not show this
        // task's data.
        callJavaScriptFunction("window.zincMobile.resetForm", null, null);
        super.finish();
    }

    private void saveDraft(String zincDraftJson, Boolean isManualSave, Boolean isAppDeactivating) {
        // A null draft means the runtime returned nothing, and pending changes are discarded
        // through the view model.
        if (zincDraftJson == null) {
            // no draft returned: discard changes
            _viewModel.discardChangesCommandHandler();
            return;
        }

        // The stored draft is updated before saving, so a repeated call with the same JSON does
        // nothing. Example: stored {"a":1} and incoming {"a":1} skip the save; incoming {"a":2}
        // replaces it and calls saveDraftButtonHandler.
        Task task = _viewModelZinc.getForm();

        // only save when the draft json has changed
        if (isNullOrEmpty(task.zincDraftJson) || !task.zincDraftJson.equals(zincDraftJson)) {
            task.zincDraftJson = zincDraftJson;

            _viewModel.saveDraftButtonHandler(zincDraftJson, isManualSave, isAppDeactivating);
        }
    }

    /**
     * Opens the barcode scanner page, passing the listener through a navigation-parameter key.
     * When a value comes back, the original request JSON is parsed again, only its value is set,
     * and the result is sent to resolveBarcode.
     */
    private void getBarcode(final String zincBarcodeJson) {

        BarcodeScanViewPage.EventsListener delegate = new BarcodeScanViewPage.EventsListener() {
            @Override
            public void valueFromBarcodeScanViewPage(String value) {
                // Parsing the captured request on each result keeps the other fields the runtime
                // sent unchanged.
                ZincBarcode zincBarcode = _viewModelZinc.parseZincBarcode(zincBarcodeJson);
                zincBarcode.value = value;
                String updatedZincBarcodeJson = _viewModelZinc.serializeZincBarcode(zincBarcode);
                callJavaScriptFunction("window.zincMobile.resolveBarcode", updatedZincBarcodeJson, null);
            }

            @Override
            public List<BarcodeSupportedFormat> getIgnoreFormats() {
                return new ArrayList<>();
            }
        };

        // show barcode scanner
        BarcodeNavigationParameters navigationParams = new BarcodeNavigationParameters();
        navigationParams.authenticationType = _viewModelZinc.getAccountSetting().authenticationType;
        navigationParams.account = _viewModelZinc.getAccountSetting();
        navigationParams.value = delegate;

        String navigationParamsKey = _navigationHelper.storeNavigationParams(navigationParams);
        _navigationHelper.navigateTo("BarcodeScanViewPage", navigationParamsKey);
    }

    private void deleteZincFile(String zincFileJson ){
        // The view model performs the deletion and returns the request JSON with its result, which
        // is posted back to the runtime.
        String zincFileJsonWithResult = this._viewModelZinc.deleteZincFile(zincFileJson);
        callJavaScriptFunction("window.zincMobile.onFileDeleteRequestProcessed", zincFileJsonWithResult, null);
    }

    /**
     * Completes after isFormDirty is refreshed for NWC accounts, and at once for other account
     * types. Callers chain thenRun and hop to the UI thread themselves, since the continuation
     * runs on whichever thread completes the future.
     */
    private CompletableFuture<Void> checkIsFormDirty() {
        CompletableFuture<Void> future = new CompletableFuture<>();

        // dirty state is only checked for NWC accounts
        if (_viewModelZinc.getAccountSetting().authenticationType == AuthenticationType.NWC) {
            callJavaScriptFunction("window.zincMobile.isFormDirty", null, (isDirty) -> {
                // parseBoolean gives true only for "true" in any letter case; "null" or any other
                // text sets the flag to false.
                _viewModelZinc.isFormDirty = Boolean.parseBoolean(isDirty);
                future.complete(null);
            });
        } else {
            future.complete(null);
        }

        // A failure is logged and turned into normal completion, so the chained continuation still
        // runs.
        return future.exceptionally(ex -> {
            ex.printStackTrace();
            return null;
        });

    }

    /**
     * Routes each runtime message by its Action, passing Data to the handler. An action with no
     * case is ignored, because the switch has no default.
     */
    private void handleCallbackFromZincRuntime(ZincRuntimeData runtimeRuntimeData){

         switch (runtimeRuntimeData.Action) {

            // The runtime posts the form data after a form has loaded, which ends the render-time
            // trace; a null payload marks the form unsubmittable instead of saving it.
            case "saveDraft":
                // stop the timer for form renderTime
                this._viewModelZinc.stopZincFormRenderTimeTrace();
                saveZincDraftWork(runtimeRuntimeData.Data);
              break ;

            case "submitForm":
                submitFormConfirmed(runtimeRuntimeData.Data) ;
              break ;

            case "alert":
                showAlert(runtimeRuntimeData.Data) ;
              break ;

            case "resolveReadOnlyAttachments":
                resolveReadOnlyFileAttachments(runtimeRuntimeData.Data) ;
              break ;

            case "viewAttachment":
                viewAttachment(runtimeRuntimeData.Data) ;
              break ;

            case "getUserProfile":
                getUserProfile(runtimeRuntimeData.Data);
                break ;

            case "getWebRequest":
                getWebRequest(runtimeRuntimeData.Data);
                break ;
            case "getDataSources":
                getDataSource(runtimeRuntimeData.Data);
                break ;
            case "searchUsers":
                searchUsersNAC(runtimeRuntimeData.Data);
                break ;
            case "resolveUser":
                resolveUserNAC(runtimeRuntimeData.Data);
                break ;
            case "getSqlRequest":
                getSqlRequest(runtimeRuntimeData.Data) ;
                break ;

            case "saveFileChunk":
                handleSaveFileChunkFromZincRuntime(runtimeRuntimeData.Data, false) ;//pass signature flag
                break ;

            case "saveSignature":
                handleSaveFileChunkFromZincRuntime(runtimeRuntimeData.Data, true) ;
                break ;

            case "resolveResource":
                returnResourceForUrl(runtimeRuntimeData.Data) ;
                break ;

            case "getListLookupItems" :
                getZincListWithFilter(runtimeRuntimeData.Data);
                break ;

            case "getGeolocationFromMap":
                // The request is queued before the map opens, so a later permission-driven
                // location fix would also answer it.
                _zincGeolocationJsonColl.add(runtimeRuntimeData.Data); // turns out we can have multiple Geolocation
                getGeolocationFromMap(runtimeRuntimeData.Data)  ;
                break ;

            case "getBarcode":
                getBarcode(runtimeRuntimeData.Data);
                break ;

            case "getPeople":
                getPeopleFromPeoplePicker(runtimeRuntimeData.Data);
                break ;

            // ReturnData holds the tag passed to getDraftDataAsync. Cancel and back first refresh
            // the dirty flag and then continue on the UI thread; the Save branch uses the stored
            // manual flag with backgrounding false. An unknown tag does nothing.
            case "asyncDraftDataReady":

                    if(runtimeRuntimeData.ReturnData.equals("asyncDraftDataReadyCallBack_ConfirmCancel")){
                        checkIsFormDirty().thenRun(() -> {
                            runOnUiThread(() -> confirmCancelButtonHandlerWork(runtimeRuntimeData.Data));
                        });

                    } else if (runtimeRuntimeData.ReturnData.equals("asyncDraftDataReadyCallBack_BackPressed")){
                        checkIsFormDirty().thenRun(() -> {
                            runOnUiThread(() -> onBackPressedWork(runtimeRuntimeData.Data));
                        });

                    } else if (runtimeRuntimeData.ReturnData.equals("asyncDraftDataReadyCallBack_Save")){
                        saveTaskWork(runtimeRuntimeData.Data, _isManualSave, false);
                    }
                break ;

            case "getCurrentGeolocation":
                _zincGeolocationJsonColl.add(runtimeRuntimeData.Data); // turns out we can have multiple Geolocation
                getCurrentGeolocation(runtimeRuntimeData.Data);
                break ;

            // Second render trigger; it has effect only once displayTask has also marked the
            // definition ready.
            case "engineReady":
                loadAndDisplayZincForm();
                break ;

            case "deleteUploadedFile":
                deleteZincFile(runtimeRuntimeData.Data);
                break ;
         }
    }
    /**
     * A null payload from the runtime means the form cannot be submitted, so the UI is updated
     * instead of storing initial data.
     */
    private void saveZincDraftWork(String runtimeRuntimeData){
        if(runtimeRuntimeData == null){
            updateUIForUnsubmittableForm();
        } else {
            saveInitialFormJson(runtimeRuntimeData) ;
        }
    }

    private void getPeopleFromPeoplePicker(String zincPeoplePickerJson) {

        // A submitted task sends no reply to the runtime.
        if (this._viewModelZinc.getTaskState() == DbItemState.Submitted){
            // no need to respond back if item has been submitted
            return;
        }

        // we want to get a people picker from zinc web runtime data
        PeoplePickerListing.EventsListener eventsListener = new PeoplePickerListing.EventsListener() {
            @Override
            public void selectedPeopleChanged(PeoplePickerControlModel peoplePickerControlModel) {
                // leaving the section, we should show our control data to web view.
                PeoplePickerControlModelZinc peoplePickerControlModelZinc = (PeoplePickerControlModelZinc) peoplePickerControlModel;
                ZincPeoplePicker zincPeoplePicker = _viewModelZinc.getZincPeoplePickerFromPeoplePickerControlModel(peoplePickerControlModelZinc);
                passZincPeoplePickerToWebView(zincPeoplePicker);
            }
        };

        // update control data from zinc web runtime data
        ZincPeoplePicker zincPeoplePicker = this._viewModelZinc.parseZincPeoplePicker(zincPeoplePickerJson);
        PeoplePickerControlModelZinc peoplePickerControlModelZinc = _viewModelZinc.getPeoplePickerControlModelFromZincPeoplePicker(zincPeoplePicker);

        // show people picker component.
        PeoplePickerListing peoplePicker = new PeoplePickerListing();
        peoplePicker.setSelectedPeopleEventsListener(eventsListener);
        peoplePicker.setPeoplePickerControlModel(peoplePickerControlModelZinc);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // Any earlier listing with the same tag is removed, so only one picker dialog is shown.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("PeoplePickerListing");
        if (prev != null) {
            ft.remove(prev);
        }
        // Adding to the back stack lets the back button dismiss the dialog by popping the
        // transaction.
        ft.addToBackStack(null);

        peoplePicker.show(ft, "PeoplePickerListing");
    }

    /**
     * The serialized selection is sent to resolvePeoplePicker from a new thread.
     */
    private void passZincPeoplePickerToWebView(ZincPeoplePicker zincPeoplePicker) {
        String zincPeoplePickerJson = this._viewModelZinc.serializeZincPeoplePicker(zincPeoplePicker) ;

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                callJavaScriptFunction("window.zincMobile.resolvePeoplePicker", zincPeoplePickerJson, null);
            }
        }) ;
        thread.start() ;

    }

    private void showAlert(String zincRuntimeDataJson){
        ZincAlert alertRuntimeData = this._viewModelZinc.getAlertController(zincRuntimeDataJson);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so only the OK button dismisses it.
        builder.setMessage(alertRuntimeData.message)
                .setTitle(alertRuntimeData.title)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.OkButton),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Empty input sends no reply. Otherwise the view model updates each file's status on the
     * parsed attachment, and the result goes back to resolveAttachment.
     */
    private void resolveReadOnlyFileAttachments(String attachmentJson){
        if(isNullOrEmpty(attachmentJson)){
            return ;
        }

        zincAttachment = this._viewModelZinc.parseZincAttachment(attachmentJson) ;

        this._viewModelZinc.updateFileStatusesForZincAttachment(zincAttachment);
        attachmentJson = this._viewModelZinc.serializeZincAttachment(zincAttachment);

        callJavaScriptFunction("window.zincMobile.resolveAttachment", attachmentJson, null);
    }

    /**
     * Returns without replying when the manager does not support viewing or the JSON is empty.
     * Otherwise it opens the attachment browser either in read-only download mode without a
     * listener, or with a listener that reports deletions and edits back to the runtime.
     */
    private void viewAttachment(String attachmentJson){

        if(!this._viewModelZinc.zincManager.supportViewAttachment()){
            return;
        }

        if(isNullOrEmpty(attachmentJson)){
            return ;
        }
        zincAttachment = this._viewModelZinc.parseZincAttachment(attachmentJson) ;

        // A submitted task always opens its attachments read-only, whatever mode the runtime asked
        // for.
        if(_viewModelZinc.getTaskState() == DbItemState.Submitted) {
            zincAttachment.mode = "ReadOnly" ;
        }

        AttachmentBrowserViewPage.EventsListener eventsListener = new AttachmentBrowserViewPage.EventsListener() {

            @Override
            public void removeItem(String fileUrl) {
                // The greedy group with the empty lookbehind matches everything up to and
                // including the last /files/Data/ segment, and the view model uses that match to
                // rewrite the absolute path.
                String key = "(?<=)(.*)(?:/files/Data/)";  // to replace absolute file url by runtime relative url

                fileUrl = _viewModelZinc.replaceAbsolutePathsWithRuntimeRelativePaths(fileUrl, key) ;
                // Only the first item with a matching path is marked; if none matches, the
                // attachment is sent back unchanged.
                for(ZincFileItem item : zincAttachment.fileItems){
                    if(item.path.equals(fileUrl)){
                        item.status = "Deleted" ;

                        break ;
                    }
                }
                String attachmentJson = _viewModelZinc.serializeZincAttachment(zincAttachment);
                callJavaScriptFunction("window.zincMobile.resolveAttachment", attachmentJson, null);
            }

            @Override
            public void updateEditedItem(String oldFileUrl, String newFileUrl) {
                String key = "(?<=)(.*)(?:/files/Data/)";  // to replace absolute file url by runtime relative url

                oldFileUrl = _viewModelZinc.replaceAbsolutePathsWithRuntimeRelativePaths(oldFileUrl, key) ;
                String relativeNewFileUrl = _viewModelZinc.replaceAbsolutePathsWithRuntimeRelativePaths(newFileUrl, key) ;

                for(ZincFileItem item : zincAttachment.fileItems){
                    if(item.path.equals(oldFileUrl)){
                        item.path = relativeNewFileUrl ;
                        // Name and size are read from the new absolute path, while the stored path
                        // is the relative form.
                        item.displayName = _viewModelZinc.getFileName(newFileUrl);
                        item.size = _viewModelZinc.getFileSize(newFileUrl);
                        item.status = "Modified";
                        break ;
                    }
                }
                String attachmentJson = _viewModelZinc.serializeZincAttachment(zincAttachment);
                callJavaScriptFunction("window.zincMobile.resolveAttachment", attachmentJson, null);
            }
        };

        AttachmentNavigationParameters settings = null;
        // The view model decides whether this attachment uses read-only download mode; that mode
        // receives no listener, so it reports nothing back.
        if(this._viewModelZinc.isZincAttachmentReadOnlyDownloadMode(zincAttachment)) {
            settings = this._viewModelZinc.setupZincReadOnlyAttachmentNavParam(DbItemType.Task, zincAttachment, _viewModelZinc.getAccountSetting(), _viewModelZinc.instanceId);
        } else {
            settings = _viewModelZinc.setUpZincAttachmentNavParams(DbItemType.Task, eventsListener, zincAttachment, _viewModelZinc.getAccountSetting(), _viewModelZinc.instanceId);
        }

        String attachmentNavParamsKey = _navigationHelper.storeNavigationParams(settings);
        _navigationHelper.navigateTo("AttachmentBrowserViewPage", attachmentNavParamsKey);
    }

    /**
     * Runs the profile lookup on a new thread; when the lookup yields nothing, the request JSON is
     * echoed back so the runtime still gets an answer.
     */
    private void getUserProfile(String jsonData){

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // get user profile data
                String userJson  = _viewModelZinc.fetchZincUserProfile(jsonData);
                String resultJson = jsonData;
                if(!isNullOrEmpty(userJson)){
                    resultJson = userJson ;
                }

                callJavaScriptFunction("window.zincMobile.resolveUserProfileLookup", resultJson, null);
            }
        }) ;
        thread.start() ;
    }

    private void getWebRequest(String jsonData) {

        // The offline alert is shown, but the request is still attempted.
        if(_viewModelZinc.isOffline()){
            // when offline online only zinc controls will not work in runtime.
            this.showOfflineAlertIfNotShown();
        }

        // When the fetch returns empty, the original request JSON is sent back instead.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // get existing web request result
                String alternateJsonWithWebResponse  = _viewModelZinc.fetchWebRequestData(jsonData);
                String resultJson = jsonData;
                if(!isNullOrEmpty(alternateJsonWithWebResponse)){
                    resultJson = alternateJsonWithWebResponse ;
                }

                callJavaScriptFunction("window.zincMobile.resolveWebRequestResponse", resultJson, null);
            }
        }) ;
        thread.start() ;
    }

    /**
     * Unlike the web and SQL requests, an empty result is passed through unchanged, with no
     * fallback to the request.
     */
    private void getDataSource(String jsonData) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                String alternateJsonWithWebResponse  = _viewModelZinc.fetchDataSource(jsonData);
                callJavaScriptFunction("window.zincMobile.resolveDataSourceExecutionResponse", alternateJsonWithWebResponse, null);
            }
        }) ;
        thread.start() ;
    }

    private void searchUsersNAC(String jsonData) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                String alternateJsonWithWebResponse  = _viewModelZinc.searchUsersNAC(jsonData);
                callJavaScriptFunction("window.zincMobile.resolveSearchUsersResponse", alternateJsonWithWebResponse, null);
            }
        }) ;
        thread.start() ;
    }

    private void resolveUserNAC(String jsonData) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                String alternateJsonWithWebResponse  = _viewModelZinc.resolveUserNAC(jsonData);
                callJavaScriptFunction("window.zincMobile.resolveUserResponse", alternateJsonWithWebResponse, null);
            }
        }) ;
        thread.start() ;
    }

    /**
     * Same pattern as getWebRequest: an offline alert, then a background fetch that falls back to
     * the request JSON when the result is empty.
     */
    private void getSqlRequest(final String zincSqlRequestJson) {

        if(_viewModelZinc.isOffline()){
            // when offline online only zinc controls will not work in runtime.
            this.showOfflineAlertIfNotShown();
        }

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String alternateJsonWithSqlRequestResponse  = _viewModelZinc.fetchSqlRequestData(zincSqlRequestJson);
                if(isNullOrEmpty(alternateJsonWithSqlRequestResponse)){
                    alternateJsonWithSqlRequestResponse = zincSqlRequestJson ;
                }

                callJavaScriptFunction("window.zincMobile.resolveSqlRequestResponse", alternateJsonWithSqlRequestResponse, null);
            }
        }) ;
        thread.start() ;
    }

    /**
     * The flag is false for saveFileChunk and true for saveSignature; the view model's file JSON
     * is returned to onFileChunkProcessed.
     */
    private void handleSaveFileChunkFromZincRuntime(String bodyString, boolean isBodyBytes){

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String fileJson = _viewModelZinc.didReceiveFileChunk(bodyString, isBodyBytes) ;
                callJavaScriptFunction("window.zincMobile.onFileChunkProcessed", fileJson, null);
            }
        }) ;
        thread.start() ;

    }

    /**
     * The form data is recorded as the initial serialized state and then saved as a draft.
     */
    private void saveInitialFormJson(String formJson){
        _viewModel.setInitSerializedFormData(formJson);

        _viewModel.saveDraft(formJson);
    }

    /**
     * The draft is saved as a manual save before the submit command runs; the task list is then
     * refreshed and the page finishes.
     */
    private void submitFormConfirmed(String formJson){
        String formDataJson = _viewModel.stripDSVFromDraftJson(formJson);

        saveDraft(formDataJson, true, false);
        this._viewModel.submitCommandHandler();

        // Refreshes the task list view model through its static method, with false as the
        // argument.
        TasksPageViewModel.staticRefresh(false);
        finish();
    }

    private  void loadAndDisplayZincForm(){

        // Called from both displayTask and engineReady, and only the first call that finds both
        // flags set renders.
        if(this.isFormRendered) {
            return;
        }

        /*
          Proceed only when both the runtime and the form definition are ready.
         */
        if(this._webView.isZincRuntimeReadyForUse && this.isFormDefinitionReadyForUse) {

            // start the timer for form render
            this._viewModelZinc.startZincFormRenderTimeTrace();

            // An empty form XML returns without setting isFormRendered, so a later trigger
            // retries; the render-time trace has already started by then.
            Task formFile = this._viewModel.getForm();
            String formXml = formFile.getFormXml();
            String draftJson = formFile.zincDraftJson;

            if (isNullOrEmpty(formXml)) {
                return;
            }
            this.renderTaskWithDraft(formXml, draftJson);

            // setup call back for getting draft
            if(this._viewModelZinc.getTaskState() != DbItemState.Submitted) {
                // Submitted tasks do not poll for drafts, which matches saveTask skipping
                // background saves for them.
                setAutoSaveDraftJsonTimer();
            }
        }
    }

    /**
     * Package-private handle for the polling timer; null while no polling is active.
     */
    Timer _autoSaveTimer = null;

    /**
     * Each call creates a new Timer whose thread runs getDraftJsonAtInterval at once and then
     * every 5000 ms; the isFormRendered guard in loadAndDisplayZincForm limits this to one call
     * per page.
     */
    private void setAutoSaveDraftJsonTimer() {
        TimerTask task = new TimerTask() {
            public void run() {
                getDraftJsonAtInterval();
            }
        };

        _autoSaveTimer = new Timer();
        // schedules the task to run every 5 seconds.
        _autoSaveTimer.scheduleAtFixedRate(task, 0, 5000);
    }

    /**
     * NWC forms always use the synchronous getter. Other forms use it unless the manager supports
     * asynchronous drafts, in which case the periodically saved draft is read. Only non-empty
     * results other than the text null overwrite the cache, so the last good draft is kept.
     */
    private void getDraftJsonAtInterval() {

        if(((Task) _viewModelZinc.getForm()).schema == FormSchema.Nwc) {
            callJavaScriptFunction("window.zincMobile.getDraftData", empty(), new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String draftJson) {

                    if(!isNullOrEmpty(draftJson) && !draftJson.equals(JavaScriptNullParameter)) {
                        _autoSaveDraftJson = draftJson ;
                    }
                }
            });
        } else {
            if(!_viewModelZinc.zincManager.supportAsyncGetDraftData()){
                callJavaScriptFunction("window.zincMobile.getDraftData", empty(), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String draftJson) {

                        if(!isNullOrEmpty(draftJson) && !draftJson.equals(JavaScriptNullParameter)) {
                            _autoSaveDraftJson = draftJson ;
                        }
                    }
                });
            }
            else {
                callJavaScriptFunction("window.zincMobile.getPeriodicallySavedDraftData", empty(), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String draftJson) {

                        if(!isNullOrEmpty(draftJson) && !draftJson.equals(JavaScriptNullParameter)) {
                            _autoSaveDraftJson = draftJson ;
                        }
                    }
                });
            }

        }
    }

    /**
     * Builds a call sequence that resets the form first; for example window.zincMobile.loadForm
     * becomes window.zincMobile.resetForm();window.zincMobile.loadForm.
     */
    private  String  withReset(String value){
        return String.format("%s();%s", "window.zincMobile.resetForm", value);
    }

    /**
     * Fetches the resource on a new thread. It resolves with a local path when the fetch returned
     * a 200 to 299 code and a non-empty path, and otherwise rejects with an error state and
     * message.
     */
    private void returnResourceForUrl(String originalUrl) {

        final TaskViewPageZinc that = this ;

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                ResourcesRepository.LocalImagePathReturn returnedData = that._viewModelZinc.getLocalImagePathForUrl(originalUrl);
                String imagePath = returnedData.localImagePath;
                Boolean isImageFetchSuccess = returnedData.errorCode >= 200 && returnedData.errorCode <= 299;
                if (!isNullOrEmpty(imagePath) && isImageFetchSuccess) {

                    // relative start from files folder level
                    File relativeFilePath = new File("../../../", imagePath);
                    // The image path is joined under three parent levels; for example img/a.png
                    // becomes ../../../img/a.png.
                    String url = relativeFilePath.toString();

                    String quotedOriginalUrl = that.putInQuotes(originalUrl);
                    url = that.putInQuotes(url);
                    that.callJavaScriptFunction("window.zincMobile.resolveResource", quotedOriginalUrl, url, null);
                }
                else{
                    // for failure case, returning error object according to zinc spec format
                    Enums.ZincResourceErrorState  errorState
                            = Enums.ZincResourceErrorState.values()[Enums.ZincResourceErrorState.OtherError.getValue()];

                    // Status codes 401 and 403 report AuthIssue, and every other failure reports
                    // OtherError.
                    if(returnedData.errorCode == 401 || returnedData.errorCode == 403){
                        errorState = Enums.ZincResourceErrorState.values()[Enums.ZincResourceErrorState.AuthIssue.getValue()];
                    }
                    // Indexing values() by getValue() works only while each constant's value
                    // equals its ordinal.
                    String errorStateString = Enums.ZincResourceErrorState.values()[errorState.getValue()].toString() ;
                    errorStateString = that.putInQuotes(errorStateString);
                    String quotedOriginalUrl = that.putInQuotes(originalUrl);
                    String errorMessage = that.putInQuotes(returnedData.errorMessage);

                    // object -> url, errorstate, errormessage are being marshalled in js
                    that.callJavaScriptFunction("window.zincMobile.rejectResourceRequest", quotedOriginalUrl, errorStateString, errorMessage, null);
                }

            }
        }) ;


        thread.start() ;
    }


    /**
     * The callback gets CheckZincError when the status cannot be parsed and null when no status
     * code is set. When a status code is present, a message is shown and the callback is not
     * invoked, so the action that asked stops there.
     */
    protected void checkTaskStatus(ValueCallback<String> valueCallback) {

         callJavaScriptFunction("window.zincMobile.getFormStatus", empty(), new ValueCallback<String>() {
              @Override
              public void onReceiveValue(String statusJson) {

                  ZincStatus zincStatus = _viewModelZinc.parseZincStatus(statusJson);

                  if(zincStatus == null) {
                      // zinc status cannot be parsed, meaning zinc engine encounts errors
                      // closing status check functions
                      valueCallback.onReceiveValue(CheckZincError);
                      return;
                  }

                  if (isNullOrEmpty(zincStatus.statusCode)) {
                      // we proceed even when status objects does not exist
                      // we only process when we have some data that indicates busy status
                      valueCallback.onReceiveValue(null);

                  } else {

                      String errorMessage = zincStatus.statusCode;

                      // adding concrete message on top of default object message that is not user friendly
                      if( "FILE_UPLOADING".equals(zincStatus.statusCode)){
                          // FILE_UPLOADING is replaced by a readable string; any other code is
                          // shown as the raw code.
                          errorMessage = getApplicationContext().getResources().getString(R.string.ZincFormBusyUploadingFiles);
                      }

                      _uiHelper.showNonBlockingMessage(errorMessage, Enums.NonBlockingMessageType.Information);
                  }
              }
         });
    }

    /**
     * Runs the list fetch on a new thread and sends its result, unchanged, to
     * resolveListLookupItems.
     */
    private void getZincListWithFilter(String jsonData) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
            String jsonListItemData = _viewModelZinc.fetchZincList(jsonData); //Make data call to Sharepoint List
            callJavaScriptFunction("window.zincMobile.resolveListLookupItems", jsonListItemData, null);
            }
        });
        thread.start();
    }


    /**
     * Replaces each null or empty argument with the text null and joins them with commas; for
     * example 'a', null and 'b' become 'a',null,'b'. Callers quote string arguments themselves.
     */
    private void callJavaScriptFunction(String jsFunction, String param1, String param2, String param3, ValueCallback<String> callback) {

        param1 = isNullOrEmpty(param1) ? JavaScriptNullParameter :  param1 ;
        param2 = isNullOrEmpty(param2) ? JavaScriptNullParameter :  param2 ;
        param3 = isNullOrEmpty(param3) ? JavaScriptNullParameter :  param3 ;

        String allParam = String.format(Locale.ENGLISH, "%s,%s,%s", param1, param2, param3);
        callJavaScriptFunction(jsFunction, allParam, callback);
    }


    /**
     * Four-argument form of the same joining.
     */
    private void callJavaScriptFunction(String jsFunction, String param1, String param2 , String param3, String param4, ValueCallback<String> callback) {

        param1 = isNullOrEmpty(param1) ? JavaScriptNullParameter :  param1 ;
        param2 = isNullOrEmpty(param2) ? JavaScriptNullParameter :  param2 ;
        param3 = isNullOrEmpty(param3) ? JavaScriptNullParameter :  param3 ;
        param4 = isNullOrEmpty(param4) ? JavaScriptNullParameter :  param4 ;

        String allParam = String.format(Locale.ENGLISH, "%s,%s,%s,%s", param1, param2, param3, param4);
        callJavaScriptFunction(jsFunction, allParam, callback);
    }

    /**
     * The integer is written with %d under Locale.ENGLISH, so it stays plain ASCII digits; for
     * example mode 2 gives ...,"\"taskform\"",2,... in the list.
     */
    private void callJavaScriptFunctionInt(String jsFunction, String param1, String param2, String param3, int param4, String param5, ValueCallback<String> callback) {

        param1 = isNullOrEmpty(param1) ? JavaScriptNullParameter :  param1 ;
        param2 = isNullOrEmpty(param2) ? JavaScriptNullParameter :  param2 ;
        param3 = isNullOrEmpty(param3) ? JavaScriptNullParameter :  param3 ;
        param5 = isNullOrEmpty(param5) ? JavaScriptNullParameter :  param5 ;

        String allParam = String.format(Locale.ENGLISH, "%s,%s,%s,%d,%s", param1, param2, param3, param4, param5);
        callJavaScriptFunction(jsFunction, allParam, callback);
    }

    /**
     * Two-argument form of the same joining.
     */
    private void callJavaScriptFunction(String jsFunction, String param1, String param2, ValueCallback<String> callback) {

        param1 = isNullOrEmpty(param1) ? JavaScriptNullParameter :  param1 ;
        param2 = isNullOrEmpty(param2) ? JavaScriptNullParameter :  param2 ;

        String allParam = String.format(Locale.ENGLISH, "%s,%s", param1, param2);
        callJavaScriptFunction(jsFunction, allParam, callback);
    }

    /**
     * Takes one snapshot of the field; with no web view the call is dropped and the callback is
     * not invoked, so status-driven actions do nothing before setup.
     */
    private void callJavaScriptFunction(String jsFunction, String allParam, ValueCallback<String> callback) {

        ZincWebView _webView = this._webView;

        if( _webView != null){
            _webView.executeJavascript(jsFunction, allParam, callback);
        }
    }

    /**
     * Wraps the value in double quotes, escaped for a script string. Null becomes "\"\"" and abc
     * becomes "\"abc\"".
     */
    private String putInQuotes(String inputString){

        if(inputString == null){
            inputString = empty() ;
        }

       // escapeEcmaScript escapes quotes, backslashes and control characters, so a"b becomes
       // "a\"b".
       String str = String.format(Locale.ENGLISH, "\"%s\"", StringEscapeUtils.escapeEcmaScript(inputString)) ;
       return  str ;

    }

    /**
     * Opens the native map page; it reads the runtime's original geolocation through
     * getValueFromGeolocationControl, and a picked point is sent back with only its latitude and
     * longitude replaced.
     */
    private void getGeolocationFromMap(final String zincGeolocationJsonValue) {

        // get a pasted geolocation from web runtime
        GeoLocationPickerMapZincViewPage.EventsListener delegate = new GeoLocationPickerMapZincViewPage.EventsListener() {

            @Override
            public ZincGeolocation getValueFromGeolocationControl() {
                // get zincgeo object from JSON json string
                ZincGeolocation zincGeolocation = _viewModelZinc.parseZincGeolocation(zincGeolocationJsonValue);
                return zincGeolocation;
            }

            @Override
            public void valueFromGeolocationPicker(double latitude, double longitude) {
                // updating lat, long and paste it into the webview
                passGeolocationJsonToWebView(zincGeolocationJsonValue, latitude, longitude);
            }
        };

        // call native map
        GeolocationNavigationParameters navigationParams = new GeolocationNavigationParameters();
        navigationParams.value = delegate;

        String navigationParamsKey = _navigationHelper
                .storeNavigationParams(navigationParams);
        _navigationHelper.navigateTo("GeoLocationPickerZincPage", navigationParamsKey);

    }

    /**
     * With permission already held, the location is fetched now. Otherwise it is fetched only
     * after executeAfterPermissionGranted receives request code 54003, and that fetch answers
     * every queued request.
     */
    private void getCurrentGeolocation(String zincGeolocationJsonValue) {

        try {
            // check permission when api 23+
            if (checkForPermissionsAfterApi23(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 54003,
                    this, true)) {
                // permission granted
                getCurrentGeolocationWithPermissionGranted(zincGeolocationJsonValue);
            }
        } catch (Exception ex) {
            // On any exception the original JSON is sent back unchanged, so the runtime still
            // receives an answer.
            log.trace(NTXLog.format(Enums.LoggingTag.GeoLocation, ex.toString()));
            callJavaScriptFunction("window.zincMobile.resolveGeolocation", zincGeolocationJsonValue, null);
        }
    }

    /**
     * Either the fine or the coarse location permission is enough. The activity-scoped success
     * listener answers from the last known location, and a null location sends no reply. A null
     * request answers and clears every queued request; a non-null one answers only itself and
     * leaves the queue as it is.
     */
    private void getCurrentGeolocationWithPermissionGranted(String zincGeolocationJsonValue) {
        // simply do nothing if permission not granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        com.google.android.gms.tasks.Task<Location> location = _fusedLocationClient.getLastLocation();
        location.addOnSuccessListener(this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {

                    if(zincGeolocationJsonValue == null) {
                        if(_zincGeolocationJsonColl.size() > 0) {
                            for (String zincGeolocationJson : _zincGeolocationJsonColl) {
                                passGeolocationJsonToWebView(zincGeolocationJson, location.getLatitude(), location.getLongitude()) ;
                            }
                            _zincGeolocationJsonColl.clear();
                        }
                    } else {
                        passGeolocationJsonToWebView(zincGeolocationJsonValue, location.getLatitude(), location.getLongitude()) ;
                    }

                }
            }
        });
    }

    /**
     * The request JSON is parsed on each call, so all other fields are kept and only latitude and
     * longitude are replaced.
     */
    private void passGeolocationJsonToWebView(String zincGeolocationJsonValue, double latitude, double longitude) {
        // insert geolocation tags into a textbox
        ZincGeolocation zincGeolocation = _viewModelZinc.parseZincGeolocation(zincGeolocationJsonValue);
        zincGeolocation.latitude = latitude;
        zincGeolocation.longitude = longitude;

        String zincGeolocationJson = _viewModelZinc.serializeZincGeolocation(zincGeolocation) ;
        callJavaScriptFunction("window.zincMobile.resolveGeolocation", zincGeolocationJson, null);
    }

    /**
     * Only request code 54003 is acted on here; it passes null so that every queued geolocation
     * request is answered.
     */
    @Override
    public void executeAfterPermissionGranted(int requestCode, String[] strings, int[] grantResults) {
        // permission granted
        if(requestCode == 54003){
            // stuff to do on permission granted.
            getCurrentGeolocationWithPermissionGranted(null);
        }
    }

    @Override
    public void executeAfterPermissionDenied(int requestCode, String[] strings, int[] grantResults) {

        // Only the first requested permission is checked, and a denial is logged and explained to
        // the user only when it is fine location.
        if(strings[0].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            _analyticsHelper.logLocationPermissionDenied();
            // stuff to do on permission denied.
            _uiHelper.showNonBlockingMessage(getApplicationContext().getResources().getString(R.string.RequiresPermissionLocation));
        }
    }

    /**
     * With no draft, loadForm is called with the form XML and the decoded user. A submitted task
     * loads its draft with mode 2 when the manager supports read-only mode in the sent box,
     * otherwise with 0, and shows the discarded-changes warning. Any other task loads its draft
     * with mode 0. Every path prefixes a form reset.
     */
    private void renderTaskWithDraft(String formXml, String draftJson) {
        if (isNullOrEmpty(draftJson)) {

            // load form with reset
            callJavaScriptFunction(this.withReset("window.zincMobile.loadForm"), formXml, this._viewModelZinc.getAccountSetting().jwtDecodedUser, null) ;

        } else if(_viewModelZinc.getTaskState() == DbItemState.Submitted) {
            // load a verbatim read-only form with reset.
            if(_zincManager.supportReadOnlyModeInSentBox()) {
                callJavaScriptFunctionInt(this.withReset("window.zincMobile.loadFormWithDraft"), formXml, draftJson, zincFormType, 2, this._viewModelZinc.getAccountSetting().jwtDecodedUser, null) ;
            } else {
                callJavaScriptFunctionInt(this.withReset("window.zincMobile.loadFormWithDraft"), formXml, draftJson, zincFormType, 0, this._viewModelZinc.getAccountSetting().jwtDecodedUser, null) ;
            }
            _viewModel.showDiscardedWarningOnSentTask();
        } else {
            // load a verbatim form with reset.
            callJavaScriptFunctionInt(this.withReset("window.zincMobile.loadFormWithDraft"), formXml, draftJson, zincFormType, 0, this._viewModelZinc.getAccountSetting().jwtDecodedUser, new ValueCallback<String>()  {
                @Override
                public void onReceiveValue(String value) {
                        // for NWC forms, keep the loaded draft as the initial form data
                        if (((Task) _viewModel.getForm()).schema == FormSchema.Nwc) {
                            // For NWC forms the loaded draft becomes the initial form data once
                            // the load call returns.
                            saveInitialFormJson(draftJson);
                        }
                    }
                });
        }

        if(_viewModelZinc.isOffline() ){
            if(this._viewModelZinc.containsOnlineOnlyControl()) {
                // when offline online only zinc controls will not work in runtime.
                this.showOfflineAlertIfNotShown();
            }
        }
        this.isFormRendered = true;
    }

    /**
     * Entry point into the application's singleton component, so this page can obtain the managers
     * and analytics helper through EntryPointAccessors.fromApplication.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface TaskViewPageZincEntryPoint {
        IZincManagerNWC zincManagerNWC();
        IZincManagerO365 zincManagerO365();
        IZincManagerSPFx zincManagerSPFx();
        IZincManagerOnPrem zincManagerOnPrem();
        IAnalyticsHelper analyticsHelper();
    }
}
