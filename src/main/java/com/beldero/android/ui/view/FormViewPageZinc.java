/*
 * Hosts a form runtime that runs inside a web view and connects it to the app. setupWebView picks
 * a form manager and its web view from the form schema and the account's authentication type, then
 * moves that web view into this screen's layout. The form is rendered only after both the runtime
 * and the form definition are ready. Runtime messages are routed by action name to handlers, and
 * each handler answers through a window.zincMobile function. Back, cancel, manual save and submit
 * first ask the runtime for the form status, and a fixed-rate timer caches the latest draft for
 * automatic saves.
 */
package com.beldero.android.ui.view;

import android.Manifest;
import android.annotation.SuppressLint;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.beldero.android.R;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IRequestPermissionCallback;
import com.beldero.android.core.contract.IZincManagerBase;
import com.beldero.android.core.contract.IZincManagerNWC;
import com.beldero.android.core.contract.IZincManagerO365;
import com.beldero.android.core.contract.IZincManagerOnPrem;
import com.beldero.android.core.contract.IZincManagerSPFx;
import com.beldero.android.core.contract.IZincWebView;
import com.beldero.android.core.model.AttachmentNavigationParameters;
import com.beldero.android.core.model.BarcodeNavigationParameters;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Form;
import com.beldero.android.core.model.GeolocationNavigationParameters;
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
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NTXLog;
import com.beldero.android.repository.ResourcesRepository;
import com.beldero.android.ui.control.ZincWebView;
import com.beldero.android.ui.fragment.PeoplePickerListing;
import com.beldero.android.viewmodel.FormViewPageViewModelZinc;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CompletableFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements IRequestPermissionCallback so that location permission results come back through
 * executeAfterPermissionGranted and executeAfterPermissionDenied below.
 */
public class FormViewPageZinc extends Hilt_FormViewPageZinc implements IRequestPermissionCallback {

    private static final Logger log = LoggerFactory.getLogger(FormViewPageZinc.class);

    /**
     * Sentinel that checkFormStatus hands to its callback when the status JSON cannot be parsed.
     * Every caller compares against it, then either falls back to the base behaviour or abandons
     * the action.
     */
    private static final String CheckZincError = "zincEngineError";
    /**
     * Literal text written in place of a null or empty argument by the multi-argument overloads.
     * For example, ("a", "", null) becomes "a,null,null" rather than "a,,".
     */
    private static final String JavaScriptNullParameter = "null";

    /**
     * Hilt entry point for pulling the form managers and the analytics helper from the singleton
     * component. Both initialize and setupWebView look it up through EntryPointAccessors.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface FormViewPageZincEntryPoint {
        IZincManagerNWC zincManagerNWC();
        IZincManagerOnPrem zincManagerOnPrem();
        IZincManagerO365 zincManagerO365();
        IZincManagerSPFx zincManagerSPFx();
        IAnalyticsHelper analyticsHelper();
    }

    private IAnalyticsHelper _analyticsHelper;

    /**
     * Stays null until setupWebView finds a manager. While it is null, every
     * callJavaScriptFunction overload silently drops the call and never invokes its callback.
     */
    private ZincWebView _webView = null;
    private FormViewPageViewModelZinc _viewModelZinc;
    private IZincManagerBase _zincManager;
    /**
     * Set at the end of renderFormWithDraft. It stops loadAndDisplayZincForm from rendering a
     * second time when both displayForm and the engineReady message reach it.
     */
    private boolean isFormRendered = false;
    private FusedLocationProviderClient _fusedLocationClient;
    /**
     * One of the two render gates; the other is the web view's isZincRuntimeReadyForUse. Whichever
     * of displayForm or the engineReady message happens last triggers the render.
     */
    private boolean isFormDefinitionReadyForUse = false;
    /**
     * Makes removeWebViewFromThisPage take effect only once per page.
     */
    private boolean isWebViewRemovedFromThisParentForm = false;
    /**
     * Geolocation requests from the runtime, queued before handling. A call to
     * getCurrentGeolocationWithPermissionGranted with a null argument answers every queued entry
     * with one location and then empties the list.
     */
    private List<String> _zincGeolocationJsonColl = new ArrayList<>();
    private ZincAttachment zincAttachment = null;
    /**
     * Holds the isManual flag across the asynchronous draft round trip. The asyncDraftDataReady
     * Save branch has no other way to recover it.
     */
    private boolean _isManualSave = false;
    /**
     * Latest draft captured by the polling timer. It is never set to an empty value or to the
     * literal "null". Non-manual saves persist it, and finish clears it.
     */
    private String _autoSaveDraftJson = StringExtensions.empty();
    Timer _autoSaveTimer = null;
    /**
     * Set in initialize to the quoted literal "startform", so that every load call receives it as
     * a JavaScript string argument.
     */
    private String zincFormType;

    @Override
    public void onDestroy()
    {
        // Detaching the listener stops runtime messages from reaching this destroyed page, unless a
        // newer page has taken the shared web view into its own layout.
        super.onDestroy();
        if (_webView != null && _webView.getWebViewControl().getParent() == findViewById(R.id.view_form_view_zinc_relativeLayout)) {
            _webView.setWebViewEventsListener(null);
            removeWebViewFromThisPage();
        }
        // Stopped whether or not the web view is still attached here, so no draft polling outlives
        // the page.
        stopAutoSaveTimer();
    }

    /**
     * purge drops cancelled tasks and cancel ends the timer thread. Nulling the field makes later
     * calls from onDestroy or finish do nothing, so calling this twice is harmless.
     */
    private void stopAutoSaveTimer() {
        if (_autoSaveTimer != null) {
            _autoSaveTimer.purge();
            _autoSaveTimer.cancel();
            _autoSaveTimer = null;
        }
    }

    /**
     * Detaches the web view from whatever parent currently holds it and clears its parent
     * activity. Requires a non-null _webView that still has a parent, because the parent is cast
     * and dereferenced.
     */
    @Override
    public void removeWebViewFromThisPage() {
        if (!isWebViewRemovedFromThisParentForm) {
            _webView.setParentActivity(null);
            isWebViewRemovedFromThisParentForm = true;
            ((ViewGroup) _webView.getWebViewControl().getParent()).removeView(_webView.getWebViewControl());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_form_view_zinc);
        // Runs after setContentView, so the relative layout that setupWebView later looks up with
        // findViewById already exists.
        initialize();
    }

    /**
     * Order matters here: the location client, the typed view model and zincFormType are all set
     * before super.initialize runs. The analytics helper is fetched last, so it is still null
     * during super.initialize.
     */
    @Override
    protected void initialize() {
        _fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // The same configured instance is stored in the base field and in the typed field.
        // Base-class state such as requiresUiRefresh and the form is therefore shared with this
        // class.
        _viewModel = _viewModelZinc = (FormViewPageViewModelZinc)configure(Enums.ViewModelsType.FormViewPageViewModelZinc);
        zincFormType = putInQuotes("startform");
        super.initialize();
        _viewModelZinc.cleanExternalIntentShareFolder(getApplicationContext());
        FormViewPageZincEntryPoint zincEntryPoint =
                EntryPointAccessors.fromApplication(getApplicationContext(), FormViewPageZincEntryPoint.class);
        _analyticsHelper = zincEntryPoint.analyticsHelper();
    }

    /**
     * Returns true at once when a web view already exists, so repeated displayForm calls never
     * re-add it. It returns false when no branch matched, for example a Cobalt form with any
     * authentication type other than the three checked, leaving both _zincManager and _webView
     * null.
     */
    private boolean setupWebView()
    {
        if (_webView != null) {
            return true;
        }

        FormViewPageZincEntryPoint zincEntryPoint =
                EntryPointAccessors.fromApplication(getApplicationContext(), FormViewPageZincEntryPoint.class);

        // Cobalt forms choose among three managers by authentication type. Nwc forms always use
        // the same manager, whatever the authentication type.
        switch (((Form)_viewModel.getForm()).schema) {
            case Cobalt:
                if (_viewModelZinc.getAccountSetting().authenticationType == Enums.AuthenticationType.Office365) {
                    _zincManager = zincEntryPoint.zincManagerO365();
                    _webView = (ZincWebView)zincEntryPoint.zincManagerO365().getZincWebView(this);
                }
                else if (_viewModelZinc.getAccountSetting().authenticationType == Enums.AuthenticationType.Corporate ||
                        _viewModelZinc.getAccountSetting().authenticationType == Enums.AuthenticationType.CorporateFba) {
                    _zincManager = zincEntryPoint.zincManagerOnPrem();
                    _webView = (ZincWebView)zincEntryPoint.zincManagerOnPrem().getZincWebView(this);
                }
                else if (_viewModelZinc.getAccountSetting().authenticationType == Enums.AuthenticationType.SPFx) {
                    _zincManager = zincEntryPoint.zincManagerSPFx();
                    _webView = (ZincWebView)zincEntryPoint.zincManagerSPFx().getZincWebView(this);
                }
                break;
            case Nwc:
                _zincManager = zincEntryPoint.zincManagerNWC();
                // Outside Appium/E2E builds, always reload the engine.
                if (!_viewModelZinc.isAppStateAppiumBuild() && !_viewModelZinc.isTestE2EBuild()) {
                    _zincManager.setShouldAlwaysReloadEngine(true);
                }
                _webView = (ZincWebView)zincEntryPoint.zincManagerNWC().getZincWebView(this);
                break;
        }
        // Assigned even when null. Later handlers such as onBackPressed read
        // supportAsyncGetDraftData through the view model's copy rather than through _zincManager.
        _viewModelZinc.zincManager = _zincManager;

        // On false, displayForm returns without rendering and isFormDefinitionReadyForUse stays
        // false.
        if (_zincManager == null || _webView == null) {
            return false;
        }

        // Replaces any listener already on this web view, so runtime messages now reach this page.
        // onDestroy clears it again only while the web view is still in this page's layout.
        _webView.setWebViewEventsListener(new IZincWebView.WebViewEventsListener() {
            @Override
            public void postMessage(ZincRuntimeData zincRuntimeData) {
                handleCallbackFromZincRuntime(zincRuntimeData);
            }

            @Override
            public boolean geolocationPermissionCheck(IRequestPermissionCallback callback) {
                // This path passes the caller's callback with request code 54001. The callback in
                // this class only reacts to 54003, which getCurrentGeolocation uses.
                return checkForPermissionsAfterApi23(new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        },
                        54001, callback, true);
            }
        });

        final WebView webView = _webView.getWebViewControl();
        webView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Disable WebView caching for NWC forms
        if (((Form)_viewModel.getForm()).schema == Enums.FormSchema.Nwc && !_viewModelZinc.isAppStateAppiumBuild()) {
            // The cache mode is set on the web view object itself, so it stays in effect for any
            // later page that receives the same object.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        // Android throws IllegalStateException when a view that already has a parent is added
        // elsewhere. A web view still held by an earlier layout must therefore be detached first.
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        RelativeLayout webViewRelativeLayout = findViewById(R.id.view_form_view_zinc_relativeLayout);
        webViewRelativeLayout.addView(webView);

        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is read through _viewModel and cleared through _viewModelZinc, which is the
        // same object. Clearing it before loadForm means each request causes only one reload.
        if (_viewModel.requiresUiRefresh) {
            _viewModelZinc.requiresUiRefresh = false;
            loadForm();
        }
    }

    @Override
    protected void displayForm() {
        if (!setupWebView()){
            return;
        }
        // Set only after setup succeeds. If the runtime is already ready, the form renders now;
        // otherwise the engineReady message renders it later.
        isFormDefinitionReadyForUse = true;
        _webView.setParentActivity(this);
        setTitle(_viewModel.getForm().getTitle());
        loadAndDisplayZincForm();
    }

    @Override
    protected void onBackPressedSynchronous() { super.onBackPressed(); }

    /**
     * The status check runs first: a parse error lets back proceed at once, and a busy status code
     * blocks it because the callback never fires. Otherwise the draft is fetched. On the
     * synchronous path the draft goes to onBackPressedWork directly. On the asynchronous path the
     * runtime later posts asyncDraftDataReady, whose ReturnData carries the callback name sent
     * here.
     */
    @Override
    public void onBackPressed() {
        checkFormStatus(new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (value != null && value.equals(CheckZincError)) {
                    onBackPressedSynchronous();
                    return;
                }
                if (!_viewModelZinc.zincManager.supportAsyncGetDraftData()) {
                    callJavaScriptFunction("window.zincMobile.getDraftData",
                            StringExtensions.empty(), new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String draftJson) {
                                    onBackPressedWork(draftJson);
                                }
                            });
                } else {
                    // The name is wrapped in single quotes, so the runtime receives it as a
                    // JavaScript string literal and echoes it back in ReturnData.
                    FormViewPageZinc.this.callJavaScriptFunction("window.zincMobile.getDraftDataAsync",
                            String.format("'%s'", "asyncDraftDataReadyCallBack_BackPressed"), null);
                }
            }
        });
    }

    /**
     * canNavigateAway judges the draft, and if it refuses, the page stays open and nothing else
     * happens.
     */
    private void onBackPressedWork(String draftJson) {
        if (!canNavigateAway(draftJson)) return;
        actionsBeforeBack();
        finish();
    }

    @Override
    protected void confirmCancelButtonHandler() {
        checkFormStatus(new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (value != null && value.equals(CheckZincError)) {
                    // FormViewPageZinc.super reaches the base implementation from inside the
                    // anonymous class. Calling confirmCancelButtonHandler unqualified would
                    // re-enter this override.
                    FormViewPageZinc.super.confirmCancelButtonHandler();
                    return;
                }
                if (!_viewModelZinc.zincManager.supportAsyncGetDraftData()) {
                    callJavaScriptFunction("window.zincMobile.getDraftData",
                            StringExtensions.empty(), new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String draftJson) {
                                    confirmCancelButtonHandlerWork(draftJson);
                                }
                            });
                } else {
                    FormViewPageZinc.this.callJavaScriptFunction("window.zincMobile.getDraftDataAsync",
                            String.format("'%s'", "asyncDraftDataReadyCallBack_ConfirmCancel"), null);
                }
            }
        });
    }

    private void confirmCancelButtonHandlerWork(String draftJson) {
        if (!canNavigateAway(draftJson))
            return;
        super.confirmCancelButtonHandler();
    }

    @Override
    protected void saveChanges(DialogInterface dialog) {
        // Does nothing unless closeFormData already holds data.
        if (!StringExtensions.isNullOrEmpty(_viewModelZinc.closeFormData)) {
            super.saveChanges(dialog);
        }
    }

    @Override
    protected void completeSaveChanges(DialogInterface dialog) {
        // Hands closeFormData to the view model before the base class finishes the dialog flow.
        _viewModel.saveChangesCommandHandler(_viewModelZinc.closeFormData);
        super.completeSaveChanges(dialog);
    }

    @Override
    protected void saveForm(boolean isManual, boolean isAppBackGround) {
        if (!isManual) {
            if (_viewModelZinc.getFormState() == Enums.DbItemState.Submitted) {
                return;
            }
            if (!StringExtensions.isNullOrEmpty(_autoSaveDraftJson)) {
                // Passes isAppBackGround as true here whatever the parameter says. An empty cache,
                // as before the first poll or after finish, saves nothing.
                saveFormWork(_autoSaveDraftJson, false, true);
            }
            return;
        }

        checkFormStatus(new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (value != null && value.equals(CheckZincError)) {
                    return;
                }
                if (!StringExtensions.isNullOrEmpty(_viewModelZinc.closeFormData)) {
                    saveFormWork(_viewModelZinc.closeFormData, isManual, isAppBackGround);
                }
                else if (!_viewModelZinc.zincManager.supportAsyncGetDraftData()) {
                    callJavaScriptFunction("window.zincMobile.getDraftData", StringExtensions.empty(), new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String draftJson) {
                            saveFormWork(draftJson, isManual, isAppBackGround);
                        }
                    });
                }
                else {
                    // Stored because the asynchronous reply comes back through
                    // handleCallbackFromZincRuntime without the original argument.
                    _isManualSave = isManual;
                    // Uses the four-parameter overload. String.format of '%b' with true yields the
                    // quoted text 'true' as the second argument.
                    FormViewPageZinc.this.callJavaScriptFunction("window.zincMobile.getDraftDataAsync",
                            String.format("'%s'", "asyncDraftDataReadyCallBack_Save"),
                            String.format("'%b'", true), null);
                }
            }
        });
    }

    /**
     * A null draft is ignored. Any other value, including an empty string, goes on to saveDraft.
     */
    private void saveFormWork(String draftJson, Boolean isManual, Boolean isAppBackGround) {
        if (draftJson != null) {
            saveDraft(draftJson, isManual, isAppBackGround);
        }
    }

    @Override
    protected void submitForm() {
        // After the status check passes, the runtime is asked to submit. Its reply arrives as the
        // submitForm action and is handled by submitFormConfirmed.
        checkFormStatus(new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (value != null && value.equals(CheckZincError)) {
                    return;
                }
                callJavaScriptFunction("window.zincMobile.submitForm", StringExtensions.empty(), null);
            }
        });
    }

    @Override
    public void finish() {
        stopAutoSaveTimer();
        _autoSaveDraftJson = StringExtensions.empty();
        callJavaScriptFunction("window.zincMobile.resetForm",null, null);
        super.finish();
    }

    /**
     * Skips the save when the new draft matches the stored one, or when both are null. For
     * example, stored "{a:1}" and new "{a:1}" returns early. New "{a:2}" updates
     * form.zincDraftJson first and then calls saveDraftButtonHandler. Repeated automatic saves of
     * an unchanged cached draft therefore reach the view model only once.
     */
    private void saveDraft(String zincDraftJson, Boolean isManual, Boolean isAppBackGround) {
        Form form = _viewModel.getForm();
        if ((form.zincDraftJson == null && zincDraftJson == null) || (zincDraftJson != null && zincDraftJson.equals(form.zincDraftJson))) {
            return;
        }
        form.zincDraftJson = zincDraftJson;
        _viewModel.saveDraftButtonHandler(zincDraftJson, isManual, isAppBackGround);
    }

    /**
     * Returns early unless the manager supports attachment viewing and the JSON is non-empty. The
     * parsed attachment is kept in a field so the listener callbacks below change and re-serialise
     * that same object.
     */
    private void viewAttachment(String zincAttachmentJson)
    {
        if (!_viewModelZinc.zincManager.supportViewAttachment()) { return; }
        if (StringExtensions.isNullOrEmpty(zincAttachmentJson)) {
            return;
        }
        zincAttachment = _viewModelZinc.parseZincAttachment(zincAttachmentJson);

        // In case of submitted form, set mode to 'ReadOnly', so that edit option on attachment is not available
        if (_viewModelZinc.getFormState() == Enums.DbItemState.Submitted) {
            zincAttachment.mode = "ReadOnly";
        }

        AttachmentBrowserViewPage.EventsListener eventsListener =
                new AttachmentBrowserViewPage.EventsListener() {

                    @Override
                    public void removeItem(String filePath) {
                        // The view model rewrites the incoming path with this pattern before it is
                        // compared with fileItem.path. Both paths must end up in the same form for
                        // a match.
                        final String strSearch = "(?<=)(.*)(?:/files/Data/)";
                        filePath = _viewModelZinc.replaceAbsolutePathsWithRuntimeRelativePaths(filePath, strSearch);
                        // Only the first matching item is marked Deleted. When nothing matches,
                        // the attachment is still sent back unchanged.
                        for (ZincFileItem fileItem : zincAttachment.fileItems)
                        {
                            if (fileItem.path.equals(filePath)) {
                                fileItem.status = "Deleted";
                                break;
                            }
                        }
                        final String zincAttachmentJsonUpdated = _viewModelZinc.serializeZincAttachment(zincAttachment);
                        callJavaScriptFunction("window.zincMobile.resolveAttachment", zincAttachmentJsonUpdated, null);
                    }

                    @Override
                    public void updateEditedItem(String rePlaceFilePath, String newFilePath) {
                        final String strSearch = "(?<=)(.*)(?:/files/Data/)";
                        rePlaceFilePath = _viewModelZinc.replaceAbsolutePathsWithRuntimeRelativePaths(rePlaceFilePath, strSearch);
                        final String newRelativeFilePath = _viewModelZinc.replaceAbsolutePathsWithRuntimeRelativePaths(newFilePath, strSearch);
                        // Display name and size come from the absolute new path. The stored path
                        // is replaced with its rewritten form, the same form used for matching.
                        for (ZincFileItem fileItem : zincAttachment.fileItems)
                        {
                            if (fileItem.path.equals(rePlaceFilePath)) {
                                fileItem.path = newRelativeFilePath;
                                fileItem.displayName = _viewModelZinc.getFileName(newFilePath);
                                fileItem.size = _viewModelZinc.getFileSize(newFilePath);
                                fileItem.status = "Modified";
                                break;
                            }
                        }
                        final String zincAttachmentJsonUpdated = _viewModelZinc.serializeZincAttachment(zincAttachment);
                        callJavaScriptFunction("window.zincMobile.resolveAttachment", zincAttachmentJsonUpdated, null);
                    }
                };

        AttachmentNavigationParameters attachmentNavParams =
                _viewModelZinc.setUpZincAttachmentNavParams(Enums.DbItemType.Form,
                        eventsListener,
                        zincAttachment,
                        _viewModelZinc.getAccountSetting(),
                        _viewModelZinc.instanceId);

        // The parameters are stored under a key, and that key travels with the page name. This is
        // how the target page gets the listener back.
        String navKey = _navigationHelper.storeNavigationParams(attachmentNavParams);
        _navigationHelper.navigateTo("AttachmentBrowserViewPage",navKey);
    }

    private void getBarcode(String zincBarcodeJson)
    {
        // Each scanned value re-parses the original request JSON, fills in value and returns it
        // through resolveBarcode. getIgnoreFormats hands over a new empty list.
        BarcodeScanViewPage.EventsListener eventsListener =
            new BarcodeScanViewPage.EventsListener() {
                @Override
                public void valueFromBarcodeScanViewPage(String barcodeValue)
                {
                    ZincBarcode barcode = _viewModelZinc.parseZincBarcode(zincBarcodeJson);
                    barcode.value = barcodeValue;
                    final String zincBarcodeJsonUpdated = _viewModelZinc.serializeZincBarcode(barcode);
                    callJavaScriptFunction("window.zincMobile.resolveBarcode", zincBarcodeJsonUpdated, null);
                }

                @Override
                public List<Enums.BarcodeSupportedFormat> getIgnoreFormats() {
                    return new ArrayList<>();
                }
            };

        BarcodeNavigationParameters barcodeNavigationParameters = new BarcodeNavigationParameters();
        barcodeNavigationParameters.authenticationType = _viewModelZinc.getAccountSetting().authenticationType;
        barcodeNavigationParameters.account = _viewModelZinc.getAccountSetting();
        barcodeNavigationParameters.value = eventsListener;

        String barcodeScanViewPageNavKey = _navigationHelper.storeNavigationParams(barcodeNavigationParameters);
        _navigationHelper.navigateTo("BarcodeScanViewPage", barcodeScanViewPageNavKey);
    }

    private void getGeolocationFromMap(String zincGeolocationJson)
    {
        // The picker reads its starting value by parsing the original request, and the chosen
        // coordinates return through passGeolocationJsonToWebView. The dispatcher has already
        // queued this request in _zincGeolocationJsonColl.
        GeolocationNavigationParameters geolocationNavigationParameters = new GeolocationNavigationParameters();

        GeoLocationPickerMapZincViewPage.EventsListener eventsListener =
                new GeoLocationPickerMapZincViewPage.EventsListener() {
                    @Override
                    public void valueFromGeolocationPicker(double latitude, double longitude)
                    {
                        passGeolocationJsonToWebView(zincGeolocationJson, latitude, longitude);
                    }
                    @Override
                    public ZincGeolocation getValueFromGeolocationControl()
                    {
                        return _viewModelZinc.parseZincGeolocation(zincGeolocationJson);
                    }
                };

        geolocationNavigationParameters.value = eventsListener;

        String geolocationNavKey = _navigationHelper.storeNavigationParams(geolocationNavigationParameters);
        _navigationHelper.navigateTo("GeoLocationPickerZincPage",geolocationNavKey);
    }

    // Requires Location runtime permission
    @SuppressLint("MissingPermission") // Permission is being checked before use
    private void getCurrentGeolocation(String zincGeolocationJson)
    {
        try {
            // When checkForPermissionsAfterApi23 returns true, the location is fetched now for
            // this request only. Otherwise a grant reported with request code 54003 later answers
            // every queued request at once.
            if (checkForPermissionsAfterApi23(new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    54003, this, true)) {
                getCurrentGeolocationWithPermissionGranted(zincGeolocationJson);
            }
        }
        catch (Exception e)
        {
            log.trace(NTXLog.format(Enums.LoggingTag.GeoLocation, e.toString()));
            // Handle exception by resolving callback from WebView with the input geolocation itself
            callJavaScriptFunction("window.zincMobile.resolveGeolocation", zincGeolocationJson, null);
        }
    }

    // A null argument resolves all pending geolocation requests
    @SuppressLint("MissingPermission")
    private void getCurrentGeolocationWithPermissionGranted(String zincGeolocationJson) {

        // Checked again because this method is also reached from the permission callback. Either
        // fine or coarse access is enough. With neither, it returns silently and the request gets
        // no answer.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // getLastLocation can deliver a null location when no fix is available. In that case
        // nothing is sent back.
        _fusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            // A null argument drains the whole queue, sending the same coordinates
                            // to each entry, then clears it. A direct request is answered without
                            // touching the queue.
                            if (zincGeolocationJson == null) {
                                if (_zincGeolocationJsonColl.size() > 0) {
                                    for (String zincGeolocationJson : _zincGeolocationJsonColl) {
                                        passGeolocationJsonToWebView(zincGeolocationJson, location.getLatitude(), location.getLongitude());
                                    }
                                    _zincGeolocationJsonColl.clear();
                                }
                            } else {
                                passGeolocationJsonToWebView(zincGeolocationJson, location.getLatitude(), location.getLongitude());
                            }
                        }
                    }
                });
    }

    /**
     * Re-parses the original request, overwrites only latitude and longitude, re-serialises it and
     * resolves it. For example, a request with latitude 0 and a map pick of 51.5, -0.12 goes back
     * with 51.5 and -0.12 and every other field unchanged.
     */
    private void passGeolocationJsonToWebView(String zincGeolocationJson, double latitude, double longitude) {
        // Append current geolocation coordinates
        ZincGeolocation zincGeolocation = _viewModelZinc.parseZincGeolocation(zincGeolocationJson);
        zincGeolocation.latitude = latitude;
        zincGeolocation.longitude = longitude;

        // Send the updated geolocation back to WebView through callback
        final String zincGeolocationJsonUpdated = _viewModelZinc.serializeZincGeolocation(zincGeolocation);
        callJavaScriptFunction("window.zincMobile.resolveGeolocation", zincGeolocationJsonUpdated, null);
    }

    private void deleteZincFile(String zincFileJson)
    {
        final String zincFileJsonUpdated = _viewModelZinc.deleteZincFile(zincFileJson);
        callJavaScriptFunction("window.zincMobile.onFileDeleteRequestProcessed", zincFileJsonUpdated, null);
    }

    /**
     * Completes at once unless the authentication type is NWC. In that case it waits for the
     * runtime's isFormDirty reply. Boolean.parseBoolean returns true only for "true" in any case,
     * so null, "null" or anything else sets isFormDirty to false.
     */
    private CompletableFuture<Void> checkIsFormDirty() {
        CompletableFuture<Void> completableFuture = new CompletableFuture<>();
        if (_viewModelZinc.getAccountSetting().authenticationType == Enums.AuthenticationType.NWC) {
            callJavaScriptFunction("window.zincMobile.isFormDirty", null,
                    value -> {
                        _viewModelZinc.isFormDirty = Boolean.parseBoolean(value);
                        completableFuture.complete(null);
                    });
        } else {
            completableFuture.complete(null);
        }
        // exceptionally returns a future that completes normally with null, so the thenRun steps
        // chained by the caller still run after a failure.
        return completableFuture.exceptionally(e -> {
            e.printStackTrace();
            return null;
        });
    }

    /**
     * Each message posted through the listener's postMessage arrives here. Actions not listed in
     * the switch are ignored.
     */
    private void handleCallbackFromZincRuntime(ZincRuntimeData zincRuntimeData)
    {
        switch (zincRuntimeData.Action)
        {
            case "engineReady": // The runtime is ready; render the form once its definition is loaded.
                loadAndDisplayZincForm();
                break;
            case "getWebRequest":
                getWebRequest(zincRuntimeData.Data);
                break;
            case "getUserProfile":
                getUserProfile(zincRuntimeData.Data);
                break;
            case "resolveResource":
                returnResourceForUrl(zincRuntimeData.Data);
                break;
            case "getSqlRequest":
                getSqlRequest(zincRuntimeData.Data);
                break;
            case "getListLookupItems":
                getZincListWithFilter(zincRuntimeData.Data);
                break;
            case "getDataSources":
                getDataSource(zincRuntimeData.Data);
                break;
            case "resolveUser":
                resolveUserNAC(zincRuntimeData.Data);
                break;
            case "searchUsers":
                searchUsersNAC(zincRuntimeData.Data);
                break;
            case "saveDraft":
                // Stops the render timing trace started in loadAndDisplayZincForm, then stores the
                // posted draft.
                _viewModelZinc.stopZincFormRenderTimeTrace();
                 saveZincDraftWork(zincRuntimeData.Data);
                break;
            case "alert":
                showAlert(zincRuntimeData.Data);
                break;
            case "getPeople":
                getPeopleFromPeoplePicker(zincRuntimeData.Data);
                break;
            case "viewAttachment":
                viewAttachment(zincRuntimeData.Data);
                break;
            case "saveSignature":
                // Signatures and ordinary file chunks share one handler, which passes isSignature
                // on to the view model.
                handleSaveFileChunkFromZincRuntime(zincRuntimeData.Data, true);
                break;
            case "saveFileChunk":
                handleSaveFileChunkFromZincRuntime(zincRuntimeData.Data, false);
                break;
            case "getCurrentGeolocation":
                // Queued before handling, so a later permission grant can answer it through the
                // drain path.
                _zincGeolocationJsonColl.add(zincRuntimeData.Data);
                getCurrentGeolocation(zincRuntimeData.Data);
                break;
            case "getGeolocationFromMap":
                _zincGeolocationJsonColl.add(zincRuntimeData.Data);
                getGeolocationFromMap(zincRuntimeData.Data);
                break;
            case "getBarcode":
                getBarcode(zincRuntimeData.Data);
                break;
            case "asyncDraftDataReady":
                // ReturnData echoes the callback name sent with getDraftDataAsync. Cancel and back
                // first refresh isFormDirty, then hop to the UI thread, because thenRun may run on
                // whatever thread completed the future. Save uses the stored _isManualSave with
                // isAppBackGround false. Any other name is ignored.
                if (zincRuntimeData.ReturnData.equals("asyncDraftDataReadyCallBack_ConfirmCancel")) {
                    checkIsFormDirty()
                            .thenRun(() -> runOnUiThread(() -> confirmCancelButtonHandlerWork(zincRuntimeData.Data)));
                }
                else if (zincRuntimeData.ReturnData.equals("asyncDraftDataReadyCallBack_BackPressed")) {
                    checkIsFormDirty()
                            .thenRun(() -> runOnUiThread(() -> onBackPressedWork(zincRuntimeData.Data)));
                }
                else if (zincRuntimeData.ReturnData.equals("asyncDraftDataReadyCallBack_Save")) {
                    saveFormWork(zincRuntimeData.Data, _isManualSave, false);
                }
                break;
            case "submitForm":
                submitFormConfirmed(zincRuntimeData.Data);
                break;
        }
    }

    /**
     * A null draft switches the screen to its unsubmittable state. Otherwise the draft is stored
     * as the initial serialized form data.
     */
    private void saveZincDraftWork(String zincDraftJson)
    {
        if (zincDraftJson == null) {
            updateUIForUnsubmittableForm();
        }
        else {
            if (_viewModelZinc.getDeepLinkQueryString() != null) {
                // For a deep link the draft holds only the deep link arguments,
                // so an empty initial form is stored instead.
                saveInitialFormJson("{}");
            }
            else {
                saveInitialFormJson(zincDraftJson);
            }
        }
    }

    /**
     * Ignored for submitted forms. Otherwise the runtime JSON becomes a control model shown in a
     * listing dialog. Any earlier listing with the same tag is removed in the same transaction, so
     * only one is on screen, and addToBackStack lets back dismiss it.
     */
    private void getPeopleFromPeoplePicker(String zincPeoplePickerJson)
    {
        if (_viewModelZinc.getFormState() == Enums.DbItemState.Submitted)
            return;

        PeoplePickerListing.EventsListener eventsListener =
                new PeoplePickerListing.EventsListener() {
                    @Override
                    public void selectedPeopleChanged(PeoplePickerControlModel peoplePickerControlModel)
                    {
                        // Every change in the selection sends the whole converted picker back to
                        // the runtime, not just the difference.
                        ZincPeoplePicker zincPeoplePicker =
                                _viewModelZinc.getZincPeoplePickerFromPeoplePickerControlModel((PeoplePickerControlModelZinc)peoplePickerControlModel);
                        passZincPeoplePickerToWebView(zincPeoplePicker);
                    }
                };

        ZincPeoplePicker zincPeoplePickerInstance = _viewModelZinc.parseZincPeoplePicker(zincPeoplePickerJson);
        PeoplePickerControlModelZinc peoplePickerControlModel =
                _viewModelZinc.getPeoplePickerControlModelFromZincPeoplePicker(zincPeoplePickerInstance);

        PeoplePickerListing listing = new PeoplePickerListing();
        listing.setSelectedPeopleEventsListener(eventsListener);
        listing.setPeoplePickerControlModel(peoplePickerControlModel);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Fragment fragment = getSupportFragmentManager().findFragmentByTag("PeoplePickerListing");
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
        }

        fragmentTransaction.addToBackStack(null);
        listing.show(fragmentTransaction, "PeoplePickerListing");
    }

    private void passZincPeoplePickerToWebView(ZincPeoplePicker zincPeoplePickerInstance) {
        final String zincPeoplePickerJson = _viewModelZinc.serializeZincPeoplePicker(zincPeoplePickerInstance);
        // The resolution is sent from a newly started thread rather than from the listener's
        // calling thread.
        Thread thread = new Thread(new Runnable() {
            public void run() {
                callJavaScriptFunction("window.zincMobile.resolvePeoplePicker", zincPeoplePickerJson,null);
            }
        });
        thread.start();
    }

    private void showAlert(String alertJson)
    {
        ZincAlert alertController = _viewModelZinc.getAlertController(alertJson);

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage(alertController.message);
        alert.setTitle(alertController.title);
        // Not cancelable, so the dialog closes only through the OK button.
        alert.setCancelable(false);
        // OK
        alert.setPositiveButton(getResources().getString(R.string.OkButton), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        alert.create().show();
    }

    private void handleSaveFileChunkFromZincRuntime(String saveFileChunkJson, boolean isSignature) {
        // The view model processes the chunk on a worker thread. Its resulting file JSON is then
        // reported through onFileChunkProcessed.
        Thread thread = new Thread(new Runnable() {
            public void run() {
                final String zincFileJson = _viewModelZinc.didReceiveFileChunk(saveFileChunkJson, isSignature);
                callJavaScriptFunction("window.zincMobile.onFileChunkProcessed",zincFileJson,null);
            }
        });
        thread.start();
    }

    private void saveInitialFormJson(String zincDraftJson)
    {
        _viewModel.setInitSerializedFormData(zincDraftJson);
    }

    private void submitFormConfirmed(String zincDraftJson)
    {
        // The stripped draft is saved as a manual, foreground save before submitCommandHandler
        // runs. The form's zincDraftJson therefore already holds it, unless it matched the stored
        // draft and was skipped.
        saveDraft(_viewModel.stripDSVFromDraftJson(zincDraftJson), true, false);

        // View model submit logic
        _viewModel.submitCommandHandler();
        handleDeeplinkLaunchArgs();
        finish();
    }

    @Override
    protected void handleDeeplinkLaunchArgs() {
        // Resets the runtime form first. Deep links marked for automatic submission then return to
        // their deep-link page, and all other cases use the base handling.
        callJavaScriptFunction("window.zincMobile.resetForm",null, null);

        if (_viewModel.isDeepLinkAutoSubmit()) {
            _viewModel.navigateBackToDeepLinkPage();
        }
        else {
            super.handleDeeplinkLaunchArgs();
        }
    }

    /**
     * Renders only when not yet rendered, the runtime reports ready and the definition is loaded.
     * An empty form XML returns without setting isFormRendered, so a later call can try again. The
     * draft-polling timer starts only for forms that are not submitted.
     */
    private void loadAndDisplayZincForm() {
        // Avoid double call
        if (isFormRendered) return;

        if (!_webView.isZincRuntimeReadyForUse || !isFormDefinitionReadyForUse) {
            return;
        }

        _viewModelZinc.startZincFormRenderTimeTrace();
        Form form = (Form)_viewModel.getForm();
        String formXml = form.getFormXml();
        String zincDraftJson = form.zincDraftJson;
        if (StringExtensions.isNullOrEmpty(formXml))
            return;

        renderFormWithDraft(formXml, zincDraftJson);

        if (_viewModelZinc.getFormState() != Enums.DbItemState.Submitted) {
            setAutoSaveDraftJsonTimer();
        }
    }

    /**
     * The first poll runs immediately (delay 0), then every 5000 ms, on the timer's own thread.
     * Each call creates a new Timer and overwrites the field; the render guard keeps this to once
     * per page.
     */
    private void setAutoSaveDraftJsonTimer() {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                getDraftJsonAtInterval();
            }
        };
        _autoSaveTimer = new Timer();

        _autoSaveTimer.scheduleAtFixedRate(task, 0L, 5000L);
    }

    private void getDraftJsonAtInterval() {

        // Nwc forms always poll with getDraftData. Other schemas use getDraftData when the
        // asynchronous call is unsupported, otherwise getPeriodicallySavedDraftData with
        // isPeriodic true. An empty reply or the literal "null" leaves the last good draft in the
        // cache.
        if (((Form)_viewModelZinc.getForm()).schema == Enums.FormSchema.Nwc) {
            callJavaScriptFunction("window.zincMobile.getDraftData", StringExtensions.empty(), new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String draftJson) {
                    if (!StringExtensions.isNullOrEmpty(draftJson) && !draftJson.equals("null")) {
                        _autoSaveDraftJson = draftJson;
                    }
                }
            });
        }

        else {
            if (!_viewModelZinc.zincManager.supportAsyncGetDraftData()) {
                callJavaScriptFunction("window.zincMobile.getDraftData", StringExtensions.empty(), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String draftJson) {
                        if (!StringExtensions.isNullOrEmpty(draftJson) && !draftJson.equals("null")) {
                            _autoSaveDraftJson = draftJson;
                        }
                    }
                });
            } else {
                callJavaScriptFunction("window.zincMobile.getPeriodicallySavedDraftData", StringExtensions.empty(),
                        new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String draftJson) {
                        if (!StringExtensions.isNullOrEmpty(draftJson) && !draftJson.equals("null")) {
                            _autoSaveDraftJson = draftJson;
                        }
                    }
                }, true);
            }
        }
    }

    /**
     * Prefixes a resetForm call, so the runtime is reset before each load. For example,
     * "window.zincMobile.loadForm" becomes
     * "window.zincMobile.resetForm();window.zincMobile.loadForm".
     */
    private String withReset(String methodName)
    {
        return String.format("%s();%s", "window.zincMobile.resetForm", methodName);
    }

    /**
     * Resolves the resource on a new thread. Success needs a non-empty local path and an error
     * code from 200 to 299. A failure sends the quoted URL, error-state name and message to
     * rejectResourceRequest. A success sends the quoted URL and mapped path to resolveResource.
     */
    private void returnResourceForUrl(String originalUrl)
    {
        final FormViewPageZinc that = this;
        Thread thread = new Thread(new Runnable() {
            public void run() {
                ResourcesRepository.LocalImagePathReturn zincResultReturn = _viewModelZinc.getLocalImagePathForUrl(originalUrl);
                String mappedUrl = zincResultReturn.localImagePath;
                Boolean isSuccess = zincResultReturn.errorCode >= 200 && zincResultReturn.errorCode <= 299;
                if (StringExtensions.isNullOrEmpty(mappedUrl) || !isSuccess) {
                    // The state is looked up as values()[getValue()], which holds only while each
                    // constant's getValue equals its ordinal. The default is OtherError, and codes
                    // 401 and 403 become AuthIssue.
                    Enums.ZincResourceErrorState resourceErrorState = Enums.ZincResourceErrorState.values()[Enums.ZincResourceErrorState.OtherError.getValue()];
                    resourceErrorState = zincResultReturn.errorCode == 401 || zincResultReturn.errorCode == 403? Enums.ZincResourceErrorState.values()[Enums.ZincResourceErrorState.AuthIssue.getValue()]: resourceErrorState;
                    String resourceErrorStateString = Enums.ZincResourceErrorState.values()[resourceErrorState.getValue()].toString();
                    final String resourceErrorStateStringQuotes = putInQuotes(resourceErrorStateString);
                    final String originalUrlQuotes = putInQuotes(originalUrl);
                    String failureReason = zincResultReturn.errorMessage;
                    final String failureReasonQuotes = putInQuotes(failureReason);
                    callJavaScriptFunction("window.zincMobile.rejectResourceRequest", originalUrlQuotes, resourceErrorStateStringQuotes,
                            failureReasonQuotes, null);
                    return;
                }
                // The path is placed under "../../../". For example, "img/a.png" becomes
                // "../../../img/a.png" before quoting.
                File file= new File("../../../", mappedUrl);
                String mappedUrlQuotes = file.toString();
                mappedUrlQuotes = putInQuotes(mappedUrlQuotes);
                final String originalUrlQuotes = putInQuotes(originalUrl);
                callJavaScriptFunction("window.zincMobile.resolveResource",originalUrlQuotes, mappedUrlQuotes,null);
            }
        });
        thread.start();
    }

    /**
     * An unparseable status JSON gives the callback the CheckZincError sentinel, and an empty
     * statusCode gives it null, which means proceed. Any other code shows a non-blocking message
     * and never invokes the callback, so the pending action is dropped. FILE_UPLOADING is shown as
     * a localized text, and other codes appear as raw text.
     */
    protected void checkFormStatus(final ValueCallback<String> valueCallback) {
        callJavaScriptFunction("window.zincMobile.getFormStatus", StringExtensions.empty(), // No stringify required
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String zincStatusJson) {
                        ZincStatus zincStatus = _viewModelZinc.parseZincStatus(zincStatusJson);

                        // If Invalid Zinc Status object is fetched from zinc.
                        if(zincStatus == null) { // this coincides with Zinc errors
                            valueCallback.onReceiveValue(FormViewPageZinc.CheckZincError);
                            return;
                        }

                        if (StringExtensions.isNullOrEmpty(zincStatus.statusCode)) {
                            valueCallback.onReceiveValue(null);
                        } else {
                            String strMsg = zincStatus.statusCode;
                            if("FILE_UPLOADING".equals(zincStatus.statusCode))
                                strMsg = getApplicationContext().getResources().getString(R.string.ZincFormBusyUploadingFiles);
                            _uiHelper.showNonBlockingMessage(strMsg, Enums.NonBlockingMessageType.Information);
                        }
                    }
                });
    }

    private void getUserProfile(String resolveUserProfileJson)
    {
        // Runs the profile fetch on a new thread and always answers resolveUserProfileLookup, even
        // when nothing was found.
        Thread thread = new Thread(new Runnable() {
            public void run() {
                final String zincResolveUserProfileJson = _viewModelZinc.fetchZincUserProfile(resolveUserProfileJson);
                // Fall back to the request itself when nothing was resolved.
                if(StringExtensions.isNullOrEmpty(zincResolveUserProfileJson))
                    callJavaScriptFunction("window.zincMobile.resolveUserProfileLookup", resolveUserProfileJson,null);
                else
                    callJavaScriptFunction("window.zincMobile.resolveUserProfileLookup", zincResolveUserProfileJson,null);
            }
        });
        thread.start();
    }

    private void getWebRequest(String zincWebServiceRequestJson)
    {
        // Check for online status and show offline if offline
        if (_viewModelZinc.isOffline()) {
            showOfflineAlertIfNotShown();
        }

        Thread thread = new Thread(new Runnable() {
            public void run() {
                final String webRequestResponseResolutionJson = _viewModelZinc.fetchWebRequestData(zincWebServiceRequestJson);

                // Fall back to the request itself when nothing was resolved.
                if(StringExtensions.isNullOrEmpty(webRequestResponseResolutionJson))
                    callJavaScriptFunction("window.zincMobile.resolveWebRequestResponse", zincWebServiceRequestJson,null);
                else
                    callJavaScriptFunction("window.zincMobile.resolveWebRequestResponse", webRequestResponseResolutionJson,null);
            }
        });
        thread.start();
    }

    private void getDataSource(String dataSourceRequestJson)
    {
        // Unlike web and SQL requests, the fetched response goes back as it is, with no fallback
        // to the original request.
        Thread thread = new Thread(new Runnable() {
            public void run() {

                final String zincDataSourceResponseJson = _viewModelZinc.fetchDataSource(dataSourceRequestJson);
                callJavaScriptFunction("window.zincMobile.resolveDataSourceExecutionResponse", zincDataSourceResponseJson,null);
            }
        });
        thread.start();
    }

    private void searchUsersNAC(String searchUsersNACJson)
    {
        // The search runs on a new thread, and its result is passed straight to
        // resolveSearchUsersResponse without a fallback.
        Thread thread = new Thread(new Runnable() {
            public void run() {

                final String searchUsersNACResponseJson = _viewModelZinc.searchUsersNAC(searchUsersNACJson);
                callJavaScriptFunction("window.zincMobile.resolveSearchUsersResponse", searchUsersNACResponseJson,null);
            }
        });
        thread.start();
    }

    private void resolveUserNAC(String resolveUserNACJson)
    {
        // The user is resolved on a new thread, and the result is passed straight to
        // resolveUserResponse without a fallback.
        Thread thread = new Thread(new Runnable() {
            public void run() {

                final String resolveUserNACResponseNACJson = _viewModelZinc.resolveUserNAC(resolveUserNACJson);
                callJavaScriptFunction("window.zincMobile.resolveUserResponse", resolveUserNACResponseNACJson,null);
            }
        });
        thread.start();
    }

    private void getSqlRequest(String zincSqlJson){

        // Check for online status and show offline if offline
        if (_viewModelZinc.isOffline()) {
            showOfflineAlertIfNotShown();
        }

        Thread thread = new Thread(new Runnable() {
            public void run() {
                final String sqlRequestResponseResolutionJson = _viewModelZinc.fetchSqlRequestData(zincSqlJson);

                // Fall back to the request itself when nothing was resolved.
                if(StringExtensions.isNullOrEmpty(sqlRequestResponseResolutionJson))
                    callJavaScriptFunction("window.zincMobile.resolveSqlRequestResponse", zincSqlJson,null);
                else
                    callJavaScriptFunction("window.zincMobile.resolveSqlRequestResponse", sqlRequestResponseResolutionJson,null);
            }
        });
        thread.start();
    }

    private void getZincListWithFilter(String zincListLookupRequestJson){
        // The lookup runs on a new thread, and the updated JSON goes to resolveListLookupItems as
        // it is.
        Thread thread = new Thread(new Runnable() {
            public void run() {
                final String zincListLookupRequestJsonUpdated = _viewModelZinc.fetchZincList(zincListLookupRequestJson);
                callJavaScriptFunction("window.zincMobile.resolveListLookupItems", zincListLookupRequestJsonUpdated,null);
            }
        });
        thread.start();
    }

    /**
     * The multi-argument overloads join their values with commas into one argument string, writing
     * null for missing values. Values are not quoted here, so string arguments must already be
     * quoted by the caller, for example through putInQuotes. Locale.ENGLISH keeps the output free
     * of locale-specific formatting.
     */
    private void callJavaScriptFunction(String javaScriptFunctionName, String value1, String value2, String value3, ValueCallback<String> valueCallback) {
        String strValue1 = StringExtensions.isNullOrEmpty(value1) ? JavaScriptNullParameter : value1;
        String strValue2 = StringExtensions.isNullOrEmpty(value2) ? JavaScriptNullParameter : value2;
        String strValue3 = StringExtensions.isNullOrEmpty(value3) ? JavaScriptNullParameter : value3;
        callJavaScriptFunction(javaScriptFunctionName, String.format(Locale.ENGLISH,"%s,%s,%s", strValue1,strValue2, strValue3),valueCallback);
    }

    private void callJavaScriptFunction(String javaScriptFunctionName, String value1, String value2, String value3, String value4, ValueCallback<String> valueCallback) {
        String strValue1 = StringExtensions.isNullOrEmpty(value1) ? JavaScriptNullParameter : value1;
        String strValue2 = StringExtensions.isNullOrEmpty(value2) ? JavaScriptNullParameter : value2;
        String strValue3 = StringExtensions.isNullOrEmpty(value3) ? JavaScriptNullParameter : value3;
        String strValue4 = StringExtensions.isNullOrEmpty(value4) ? JavaScriptNullParameter : value4;
        callJavaScriptFunction(javaScriptFunctionName, String.format(Locale.ENGLISH,"%s,%s,%s,%s", strValue1, strValue2, strValue3, strValue4),valueCallback);
    }

    private void callJavaScriptFunctionInt(String javaScriptFunctionName, String value1, String value2, String value3, int value4, String value5, ValueCallback<String> valueCallback) {
        String strValue1 = StringExtensions.isNullOrEmpty(value1) ? JavaScriptNullParameter : value1;
        String strValue2 = StringExtensions.isNullOrEmpty(value2) ? JavaScriptNullParameter : value2;
        String strValue3 = StringExtensions.isNullOrEmpty(value3) ? JavaScriptNullParameter : value3;
        String strValue5 = StringExtensions.isNullOrEmpty(value5) ? JavaScriptNullParameter : value5;
        callJavaScriptFunction(javaScriptFunctionName, String.format(Locale.ENGLISH,"%s,%s,%s,%d,%s", strValue1, strValue2, strValue3,value4, strValue5),valueCallback);
    }

    private void callJavaScriptFunction(String javaScriptFunctionName, String value1, String value2, ValueCallback<String> valueCallback) {
        String strValue1 = StringExtensions.isNullOrEmpty(value1) ? JavaScriptNullParameter : value1;
        String strValue2 = StringExtensions.isNullOrEmpty(value2) ? JavaScriptNullParameter : value2;
        callJavaScriptFunction(javaScriptFunctionName, String.format(Locale.ENGLISH,"%s,%s", strValue1,strValue2),valueCallback);
    }

    /**
     * Used only by the draft polling. It forwards isPeriodic to executeJavascript.
     */
    private void callJavaScriptFunction(String javaScriptFunctionName, String value1, ValueCallback<String> valueCallback, boolean isPeriodic){
        if(_webView != null)
            _webView.executeJavascript(javaScriptFunctionName, value1, valueCallback, isPeriodic);
    }

    /**
     * The base overload: the value passes through unchanged, with no null substitution. With no
     * web view the call is dropped and the callback never runs, so a checkFormStatus caller would
     * then wait forever.
     */
    private void callJavaScriptFunction(String javaScriptFunctionName, String value1, ValueCallback<String> valueCallback){
        if(_webView != null)
            _webView.executeJavascript(javaScriptFunctionName, value1, valueCallback);
    }

    private String putInQuotes(String notSoQuotedString)
    {
        if(notSoQuotedString == null)
            notSoQuotedString = StringExtensions.empty();
        StringBuilder escaped = new StringBuilder(notSoQuotedString.length() + 16);
        for (int i = 0; i < notSoQuotedString.length(); i++) {
            char c = notSoQuotedString.charAt(i);
            switch (c) {
                case '"':
                    escaped.append("\\\"");
                    break;
                case '\'':
                    escaped.append("\\'");
                    break;
                case '\\':
                    escaped.append("\\\\");
                    break;
                case '\n':
                    escaped.append("\\n");
                    break;
                case '\r':
                    escaped.append("\\r");
                    break;
                case '\t':
                    escaped.append("\\t");
                    break;
                case '\u2028':
                case '\u2029':
                    escaped.append(String.format(Locale.ENGLISH, "\\u%04x", (int) c));
                    break;
                default:
                    if (c < 0x20) {
                        escaped.append(String.format(Locale.ENGLISH, "\\u%04x", (int) c));
                    } else {
                        escaped.append(c);
                    }
                    break;
            }
        }
        return String.format(Locale.ENGLISH,"\"%s\"", escaped.toString());
    }

    @Override
    public void executeAfterPermissionGranted(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 54003, the one sent by getCurrentGeolocation, is handled. It drains
        // every queued geolocation request.
        if (54003 == requestCode)
            getCurrentGeolocationWithPermissionGranted(null);
    }

    @Override
    public void executeAfterPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first requested permission is checked, and the denial is reported only when
        // that entry is fine location.
        if (permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            _analyticsHelper.logLocationPermissionDenied();
            _uiHelper.showNonBlockingMessage(getApplicationContext().getResources().getString(R.string.RequiresPermissionLocation));
        }
    }

    private void renderFormWithDraft(String formXml, String formJson)
    {
        // There are three paths. With no draft, a deep-link query string gives a deep-link load
        // and any other case gives a plain load. With a draft, submitted forms load in a mode
        // chosen from the manager's read-only support, and other forms load in mode 0.
        // isFormRendered is set at the end whatever the load callbacks later report.
        if (StringExtensions.isNullOrEmpty(formJson)) {
            String deepLinkqueryString = _viewModelZinc.getDeepLinkQueryString();
            if (deepLinkqueryString != null) {
                // Ensures a leading question mark, so "id=5" becomes "?id=5". Any string that
                // already contains "?" anywhere, such as "a?b", is left as it is.
                if (deepLinkqueryString.contains("?") == false) {
                    deepLinkqueryString = "?" + deepLinkqueryString;
                }
                // The deep-link load takes the form XML, the quoted query, the form type and the
                // user. Its callback submits immediately when the deep link asks for automatic
                // submission.
                callJavaScriptFunction(withReset("window.zincMobile.loadFormWithDeepLink"), formXml, putInQuotes(deepLinkqueryString),
                        zincFormType,_viewModelZinc.getAccountSetting().jwtDecodedUser,
                        (ValueCallback<String>) s -> {
                            if (_viewModel.isDeepLinkAutoSubmit()) {
                                submitForm();
                            }
                        });
            }
            else {
                callJavaScriptFunction(withReset("window.zincMobile.loadForm"), formXml,
                        zincFormType, _viewModelZinc.getAccountSetting().jwtDecodedUser,null);
            }
        }
        else {
            if (_viewModelZinc.getFormState() == Enums.DbItemState.Submitted) {
                // Display in ReadOnly mode when the Zinc manager supports it, else normal mode
                int zincFormMode = _zincManager.supportReadOnlyModeInSentBox() ? 2 : 0;
                callJavaScriptFunctionInt(withReset("window.zincMobile.loadFormWithDraft"), formXml, formJson, zincFormType,
                        zincFormMode, _viewModelZinc.getAccountSetting().jwtDecodedUser, null);
                // Check and Show warning if sent form is opened after its draft has been discarded.
                _viewModel.showDiscardedWarningOnSentForm();
            }
            else {
                callJavaScriptFunctionInt(withReset("window.zincMobile.loadFormWithDraft"), formXml, formJson,  zincFormType,
                        0, _viewModelZinc.getAccountSetting().jwtDecodedUser,
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                // For NWC, store the loaded draft as the initial form data.
                                if (((Form)_viewModel.getForm()).schema == Enums.FormSchema.Nwc) {
                                    // For Nwc forms, the loaded draft becomes the initial form
                                    // data only once the load call returns.
                                    saveInitialFormJson(formJson);
                                }
                            }
                        });
            }
        }

        //Check for online status and show offline if offline
        if (_viewModelZinc.isOffline() && _viewModelZinc.containsOnlineOnlyControl()) {
            // The alert appears only when offline and the form contains a control that needs a
            // connection.
            showOfflineAlertIfNotShown();
        }

        // Mark form render finished
        isFormRendered = true;
    }
}
