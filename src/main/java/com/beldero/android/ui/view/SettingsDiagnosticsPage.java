/*
 * Activity that fills a diagnostics layout with app, device and runtime details, and lets the user
 * toggle app debug mode and request runtime downloads. onCreate inflates the layout and calls
 * initialize, which looks up the views, blanks them, applies the view model's flags and then wires
 * listeners in setupListeners. Each onResume starts a GetDiagnosticsAsync task that calls the view
 * model's getDiagnosticsInformation off the main thread, and subscribes to runtime-downloaded
 * notifications that start another such task. propertyChange reacts to the "appDiagnostics"
 * property by writing texts and showing or hiding each of the four runtime groups (NWC, O365,
 * SPFx, OnPrem). The force-download buttons and GetDiagnosticsAsync.onPostExecute share
 * _forceDownloadZincEngineShowMessage, so a "downloaded" snackbar appears only after a button tap.
 */
package com.beldero.android.ui.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.beldero.android.R;
import com.beldero.android.core.contract.IDiagnosticsHelper;
import com.beldero.android.core.contract.INotificationMessage;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.contract.IZincPackageHelper;
import com.beldero.android.core.model.Diagnostic.NMParameters;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.notifications.IEventListener;
import com.beldero.android.core.model.notifications.ZincRuntimeNotificationMessage;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.code.OnTouchMultipleTapListener;
import com.beldero.android.viewmodel.SettingsDiagnosticsPageViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Diagnostics page that shows app, device and Zinc runtime details. It refreshes them on every
 * resume and after each runtime download notification while it is shown, lets the user
 * force-download runtimes, toggle app debug mode and share the diagnostics.
 */
@AndroidEntryPoint
public class SettingsDiagnosticsPage extends Hilt_SettingsDiagnosticsPage implements PropertyChangeListener {

    /**
     * Used only by showSnackBar to apply the default snackbar styling to each snackbar's view.
     */
    @Inject
    protected IUIThemeHelper _themeHelper;
    private TextView _appName;
    private LinearLayout _appNameRow;
    private LinearLayout _zincInformation;
    private View _zincInformationLine;
    private TextView _appVersion;
    private TextView _buildNumber;
    private TextView _displayAppVersion;
    private TextView _appBuildBranch;
    private TextView _appBuildBranchLabel;
    private TextView _os;
    private TextView _osVerions;
    private TextView _model;
    private TextView _zincNwcEngineRuntimeVersion;
    private TextView _zincNwcEngineRuntimeVersionLabel;
    private TextView _zincO365EngineRuntimeVersion;
    private TextView _zincO365EngineRuntimeVersionLabel;
    private TextView _zincSPFxEngineRuntimeVersion;
    private TextView _zincSPFxEngineRuntimeVersionLabel;
    private TextView _zincOnPremEngineRuntimeVersion;
    private TextView _zincOnPremEngineRuntimeVersionLabel;
    private TextView _webViewVersion;
    private TextView _zincNWCRuntimeBuildBranch;
    private TextView _zincNWCRuntimeBuildBranchLabel;
    private TextView _zincO365RuntimeBuildBranch;
    private TextView _zincO365RuntimeBuildBranchLabel;
    private TextView _zincSPFxRuntimeBuildBranch;
    private TextView _zincSPFxRuntimeBuildBranchLabel;
    private TextView _zincOnPremRuntimeBuildBranch;
    private TextView _zincOnPremRuntimeBuildBranchLabel;
    private TextView _o365WebServiceUrl;
    private TextView _o365WebServiceUrlLabel;
    private LinearLayout _appDebugConfigureButton;
    private Switch _appDebugConfigureSwitch;
    private Button _zincForceDownloadNWCButton;
    private Button _zincForceDownloadO365Button;
    private Button _zincForceDownloadSPFxButton;
    private Button _zincForceDownloadOnPremButton;
    private View _appDebugLine;
    private View _appDebugLineEnd;
    private LinearLayout _appDebugLinearLayout;
    private LinearLayout _appDebugConfigureLinearLayout;
    private SettingsDiagnosticsPageViewModel _viewModel;
    /**
     * Replaced by a new task on every refresh, so it only ever references the most recently
     * started task; earlier tasks keep running to completion on their own.
     */
    private GetDiagnosticsAsync _getDiagnosticsAsyncTask;
    /**
     * Static, so it is shared by every instance of this page and always holds the last snackbar
     * that showSnackBar created.
     */
    private static Snackbar _snackbar;
    /**
     * Boxed and left null until the first force-download button tap; the buttons set it to true
     * and onPostExecute resets it to false after showing the downloaded message, which is why
     * onPostExecute checks for null before unboxing it.
     */
    private Boolean _forceDownloadZincEngineShowMessage;
    private TextView _zincEngineLabel;
    private TextView _zincEngine;

    private MenuItem shareItem;

    /**
     * Root layout of the page, used as the anchor view for every snackbar.
     */
    private RelativeLayout _container;
    @Inject
    protected IResourceResolver _resourceResolver;
    @Inject
    protected IZincPackageHelper _zincPackageHelper;
    @Inject
    protected IDiagnosticsHelper _diagnosticsHelper;
    @Inject
    protected INotificationService _notificationService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated by setContentView before any findViewById call, and
        // initialize depends on every lookup it performs succeeding.
        super.onCreate(savedInstanceState);
        super.logScreenMeasurement("SettingsDiagnostics");
        setContentView(R.layout.view_settings_diagnostics);
        _container = findViewById(R.id.viewSettingsDiagnosticsContainer);
        // Runs once per activity instance; onResume later relies on _viewModel having been
        // configured here.
        initialize();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A refresh started from onResume passes an empty string, so the new task keeps a null
        // snackbar message and onPostExecute shows nothing even if a force download is pending.
        _getDiagnosticsAsyncTask = new GetDiagnosticsAsync();
        _getDiagnosticsAsyncTask.execute(StringExtensions.empty());

        // The subscription lives from onResume to onPause; each notification starts a separate
        // refresh task.
        this._notificationService.subscribeOnBackgroundThread(this, "ZincRuntimeNotification_Downloaded", new IEventListener() {
            @Override
            public void process(INotificationMessage event) {
                ZincRuntimeNotificationMessage zincData = (ZincRuntimeNotificationMessage) event;
                // A null event is ignored; any non-null event starts a refresh carrying the
                // downloaded message, and onPostExecute shows it only if a force-download button
                // was tapped beforehand.
                if (zincData != null) {
                    _getDiagnosticsAsyncTask = new GetDiagnosticsAsync();
                    _getDiagnosticsAsyncTask.execute(_resourceResolver.getForceDownloadZincEngineDownloadedMessage());
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume subscribes again, and its refresh shows a runtime downloaded in between.
        this._notificationService.unregister(this, "ZincRuntimeNotification_Downloaded");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_diagnostics, menu);

        // The share item is looked up after inflation; the view model builds the share intent from
        // the diagnostics it holds.
        shareItem = menu.findItem(R.id.contex_menu_diagnostics_share);
        shareItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @SuppressLint("QueryPermissionsNeeded")
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent sendIntent = _viewModel.shareDiagnosticInformation("com.beldero.android");
                // A null intent means there is nothing to share, and returning false leaves the
                // click unconsumed without starting any activity.
                if (sendIntent == null) {
                    return false;
                }
                startActivity(sendIntent);
                return true;
            }
        });

        // Returning true makes the inflated menu visible.
        return true;
    }

    @SuppressLint("SetTextI18n")
    private void initialize() {
        // The view model must exist before the flags below are read and before setupListeners
        // runs, because setupListeners does nothing when it is null.
        _viewModel = (SettingsDiagnosticsPageViewModel) configure(Enums.ViewModelsType.SettingsDiagnosticsPageViewModel);

        // Text output areas
        _appName = findViewById(R.id.view_settings_diagnostics_app_name_value);
        // This row receives the multiple-tap gesture that toggles the debug section, not the text
        // view inside it.
        _appNameRow = findViewById(R.id.view_settings_diagnostics_app_name_linearLayout);
        _buildNumber = findViewById(R.id.view_settings_diagnostics_build_number_value);
        _appVersion = findViewById(R.id.view_settings_diagnostics_app_version_value);
        _displayAppVersion = findViewById(R.id.view_settings_diagnostics_display_app_version_value);
        _appBuildBranchLabel = findViewById(R.id.view_settings_diagnostics_app_buildpath);
        _appBuildBranch = findViewById(R.id.view_settings_diagnostics_app_buildpath_value);
        _os = findViewById(R.id.view_settings_diagnostics_device_os_value);
        _osVerions = findViewById(R.id.view_settings_diagnostics_device_os_version_value);
        _model = findViewById(R.id.view_settings_diagnostics_device_model_value);
        _webViewVersion = findViewById(R.id.view_settings_diagnostics_webview_version_value);
        _o365WebServiceUrlLabel = findViewById(R.id.view_settings_diagnostics_webserviceUrl_o365);
        _o365WebServiceUrl = findViewById(R.id.view_settings_diagnostics_webserviceUrl_value_o365);

        // Hidden Zinc fields
        _zincNwcEngineRuntimeVersionLabel = findViewById(R.id.view_settings_diagnostics_zinc_runtime_version_nwc);
        _zincNwcEngineRuntimeVersion = findViewById(R.id.view_settings_diagnostics_zinc_runtime_version_value_nwc);
        _zincO365EngineRuntimeVersionLabel = findViewById(R.id.view_settings_diagnostics_zinc_runtime_version_o365);
        _zincO365EngineRuntimeVersion = findViewById(R.id.view_settings_diagnostics_zinc_runtime_version_value_o365);
        _zincSPFxEngineRuntimeVersionLabel = findViewById(R.id.view_settings_diagnostics_zinc_runtime_version_spfx);
        _zincSPFxEngineRuntimeVersion = findViewById(R.id.view_settings_diagnostics_zinc_runtime_version_value_spfx);
        _zincOnPremEngineRuntimeVersionLabel = findViewById(R.id.view_settings_diagnostics_zinc_runtime_version_onPrem);
        _zincOnPremEngineRuntimeVersion = findViewById(R.id.view_settings_diagnostics_zinc_runtime_version_value_onPrem);
        _zincNWCRuntimeBuildBranchLabel = findViewById(R.id.view_settings_diagnostics_zinc_runtime_buildpath_nwc);
        _zincNWCRuntimeBuildBranch = findViewById(R.id.view_settings_diagnostics_zinc_runtime_buildpath_value_nwc);
        _zincO365RuntimeBuildBranchLabel = findViewById(R.id.view_settings_diagnostics_zinc_runtime_buildpath_o365);
        _zincO365RuntimeBuildBranch = findViewById(R.id.view_settings_diagnostics_zinc_runtime_buildpath_value_o365);
        _zincSPFxRuntimeBuildBranchLabel = findViewById(R.id.view_settings_diagnostics_zinc_runtime_buildpath_spfx);
        _zincSPFxRuntimeBuildBranch = findViewById(R.id.view_settings_diagnostics_zinc_runtime_buildpath_value_spfx);
        _zincOnPremRuntimeBuildBranchLabel = findViewById(R.id.view_settings_diagnostics_zinc_runtime_buildpath_onPrem);
        _zincOnPremRuntimeBuildBranch = findViewById(R.id.view_settings_diagnostics_zinc_runtime_buildpath_value_onPrem);
        _zincInformation = findViewById(R.id.view_settings_diagnostics_zinc_info);
        _zincInformationLine = findViewById(R.id.view_settings_diagnostics_zinc_info_line);
        _appDebugLine = findViewById(R.id.view_settings_diagnostics_appdebug_line);

        // App Debug Views
        _appDebugConfigureButton = findViewById(R.id.view_settings_diagnostics_appdebug_configure_linearlayout);
        _appDebugConfigureSwitch = findViewById(R.id.view_settings_diagnostics_appdebug_switch);
        _appDebugLinearLayout = findViewById(R.id.view_settings_diagnostics_appdebug_linerLayout);
        _appDebugLineEnd = findViewById(R.id.view_settings_diagnostics_appdebug_line_end);
        // This looks up the same view id as _appDebugConfigureButton, so both fields refer to one
        // layout: the click target that opens the debug configuration page.
        _appDebugConfigureLinearLayout = findViewById(R.id.view_settings_diagnostics_appdebug_configure_linearlayout);

        //Force download zinc engines Button
        _zincForceDownloadNWCButton = findViewById(R.id.view_settings_diagnostics_downloadZincEngines_nwc_button);
        _zincForceDownloadO365Button = findViewById(R.id.view_settings_diagnostics_downloadZincEngines_o365_button);
        _zincForceDownloadSPFxButton = findViewById(R.id.view_settings_diagnostics_downloadZincEngines_spfx_button);
        _zincForceDownloadOnPremButton = findViewById(R.id.view_settings_diagnostics_downloadZincEngines_onPrem_button);

        // Zinc Engine ID
        _zincEngineLabel = findViewById(R.id.view_settings_diagnostics_zinc_engine_url);
        _zincEngine = findViewById(R.id.view_settings_diagnostics_zinc_engine_url_value);

        // The runtime info section and its divider start visible on each creation; propertyChange
        // hides them when no runtime is present, and only a new onCreate makes them visible again.
        LinearLayout linearLayout = findViewById(R.id.view_settings_diagnostics_zinc_info);
        linearLayout.setVisibility(View.VISIBLE);

        View view = findViewById(R.id.view_settings_diagnostics_zinc_info_line);
        view.setVisibility(View.VISIBLE);

        // Must run after all lookups above because it writes to those views.
        applyUiTestingLabels();

        // Clear
        this._appName.setText(StringExtensions.empty());
        // Blanks these fields so that no layout placeholder text shows while the first background
        // refresh is still running.
        this._appVersion.setText(StringExtensions.empty());
        this._displayAppVersion.setText(StringExtensions.empty());
        this._appBuildBranch.setText(StringExtensions.empty());
        this._os.setText(StringExtensions.empty());
        this._osVerions.setText(StringExtensions.empty());
        this._model.setText(StringExtensions.empty());
        this._webViewVersion.setText(StringExtensions.empty());
        this._zincNwcEngineRuntimeVersion.setText(StringExtensions.empty());
        this._zincO365EngineRuntimeVersion.setText(StringExtensions.empty());
        this._zincSPFxEngineRuntimeVersion.setText(StringExtensions.empty());
        this._zincNWCRuntimeBuildBranch.setText(StringExtensions.empty());
        this._buildNumber.setText(StringExtensions.empty());
        this._o365WebServiceUrl.setText(StringExtensions.empty());
        // The engine package id is read once here on the main thread; propertyChange never updates
        // it, so it stays as read at creation.
        NMParameters parameters = _diagnosticsHelper.getNMParameters();
        this._zincEngine.setText(parameters.getZinc_package_id());

        // The switch is set before setupListeners attaches its checked-change listener, so
        // restoring the saved state does not run enableAppDebuValueChangePerformWork or open the
        // confirmation dialog.
        this._appDebugConfigureSwitch.setChecked(_viewModel.appDebugValue);
        this._appDebugConfigureSwitch.setEnabled(_viewModel.appDebugEnabled);
        // The configuration row follows appDebugValue at startup; later changes to it come from
        // enableAppDebuValueChangePerformWork.
        this._appDebugConfigureLinearLayout.setVisibility(_viewModel.appDebugValue ? View.VISIBLE : View.GONE);
        // One flag drives the app build branch rows, the NWC, O365 and SPFx runtime branch rows
        // and the engine id rows; the OnPrem branch rows are set only by propertyChange.
        this._appBuildBranchLabel.setVisibility(_viewModel.buildBranchVisibility ? View.VISIBLE : View.GONE);
        this._appBuildBranch.setVisibility(_viewModel.buildBranchVisibility ? View.VISIBLE : View.GONE);
        this._zincNWCRuntimeBuildBranchLabel.setVisibility(_viewModel.buildBranchVisibility ? View.VISIBLE : View.GONE);
        this._zincNWCRuntimeBuildBranch.setVisibility(_viewModel.buildBranchVisibility ? View.VISIBLE : View.GONE);
        this._zincO365RuntimeBuildBranchLabel.setVisibility(_viewModel.buildBranchVisibility ? View.VISIBLE : View.GONE);
        this._zincO365RuntimeBuildBranch.setVisibility(_viewModel.buildBranchVisibility ? View.VISIBLE : View.GONE);
        this._zincSPFxRuntimeBuildBranchLabel.setVisibility(_viewModel.buildBranchVisibility ? View.VISIBLE : View.GONE);
        this._zincSPFxRuntimeBuildBranch.setVisibility(_viewModel.buildBranchVisibility ? View.VISIBLE : View.GONE);
        this._zincEngineLabel.setVisibility(_viewModel.buildBranchVisibility ? View.VISIBLE : View.GONE);
        this._zincEngine.setVisibility(_viewModel.buildBranchVisibility ? View.VISIBLE : View.GONE);

        // When the flag is true nothing is changed here, so the debug section keeps the visibility
        // the layout declares.
        if (_viewModel.appDebugVisibility == false) {
            this._appDebugLineEnd.setVisibility(View.GONE);
            this._appDebugLinearLayout.setVisibility(View.GONE);
        }

        // listeners for binders and click events
        setupListeners();
    }

    private void setupListeners() {
        // When the view model is null, no listener is attached at all: taps, buttons and the
        // switch do nothing and propertyChange is never called.
        if (_viewModel != null) {
            // PropertyChanged listener!
            _viewModel.addPropertyChangeListener("appDiagnostics", this);

            // Touch Listener attached
            _appNameRow.setOnTouchListener(new OnTouchMultipleTapListener() {

                // The tap count is ignored; whatever gesture OnTouchMultipleTapListener reports
                // flips the debug section between shown and hidden.
                @Override
                public void onMultipleTapEvent(MotionEvent event, int tapCount) {
                    // ApplicationDebug
                    _viewModel.appDebugVisibility = !_viewModel.appDebugVisibility;
                    // The checked-change listener is already attached, so this call triggers
                    // onCheckedChanged whenever the state changes. Showing the section therefore
                    // turns debug mode on, and hiding it turns debug mode off, asking for
                    // confirmation first if log files exist.
                    _appDebugConfigureSwitch.setChecked(_viewModel.appDebugVisibility);
                    _appDebugLinearLayout.setVisibility(_viewModel.appDebugVisibility ? View.VISIBLE : View.GONE);
                    _appDebugLineEnd.setVisibility(_viewModel.appDebugVisibility ? View.VISIBLE : View.GONE);
                    // The view model persists the new visibility and then shows a toast describing
                    // it.
                    _viewModel.setAppDebugVisible(_viewModel.appDebugVisibility);
                    _viewModel.showAppDebugToast(_viewModel.appDebugVisibility);
                }
            });

            _appDebugConfigureButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    _viewModel.openAppDebugConfigurationPage();
                }
            });

            _zincForceDownloadNWCButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View checkZincVersionHighlightView) {
                    // The flag is set before the request so that the refresh started by the
                    // resulting downloaded notification shows its message in onPostExecute.
                    _forceDownloadZincEngineShowMessage = true;
                    _viewModel.forceDownloadRuntime(Enums.AuthenticationType.NWC);
                    // This snackbar confirms only the request; the downloaded message comes later
                    // from GetDiagnosticsAsync.
                    showSnackBar(_resourceResolver.getForceDownloadZincEngineMessage());
                }
            });

            _zincForceDownloadO365Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View checkZincVersionHighlightView) {
                    _forceDownloadZincEngineShowMessage = true;
                    _viewModel.forceDownloadRuntime(Enums.AuthenticationType.Office365);
                    showSnackBar(_resourceResolver.getForceDownloadZincEngineMessage());
                }
            });

            _zincForceDownloadSPFxButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View checkZincVersionHighlightView) {
                    _forceDownloadZincEngineShowMessage = true;
                    _viewModel.forceDownloadRuntime(Enums.AuthenticationType.SPFx);
                    showSnackBar(_resourceResolver.getForceDownloadZincEngineMessage());
                }
            });

            _zincForceDownloadOnPremButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View checkZincVersionHighlightView) {
                    _forceDownloadZincEngineShowMessage = true;
                    _viewModel.forceDownloadRuntime(Enums.AuthenticationType.Corporate);
                    // The OnPrem button requests two runtimes, Corporate and CorporateFba, but
                    // shows a single request snackbar.
                    _viewModel.forceDownloadRuntime(Enums.AuthenticationType.CorporateFba);
                    showSnackBar(_resourceResolver.getForceDownloadZincEngineMessage());
                }
            });

            _appDebugConfigureSwitch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton switchView, boolean isChecked) {
                    // Confirmation is needed only when switching off while log files exist;
                    // switching on, or switching off with no logs, applies immediately through the
                    // else branch.
                    if (_viewModel.anyLogFilesCreated() && !isChecked) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(switchView.getContext());
                        builder.setTitle(_resourceResolver.getSettingsDiagnosticsDebugDialogTitle());
                        builder.setMessage(_resourceResolver.getSettingsDiagnosticsDebugDisableDialogBody());
                        builder.setPositiveButton(_resourceResolver.getSettingsDiagnosticsDebugDisableDialogButtonOk(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialoginterface, int i) {
                                // isChecked is false on this path, so confirming hides the
                                // configuration row and disables debug mode.
                                enableAppDebuValueChangePerformWork(isChecked);
                            }
                        });
                        builder.setNegativeButton(_resourceResolver.getSettingsDiagnosticsDebugDisableDialogButtonCancel(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialoginterface, int i) {
                                dialoginterface.cancel();
                                // Re-checking the switch fires this listener again with true,
                                // which takes the else branch and calls
                                // enableAppDebuValueChangePerformWork(true), restoring the visible
                                // row and the enabled state.
                                _appDebugConfigureSwitch.setChecked(true);
                            }
                        });
                        builder.show();
                    } else {
                        enableAppDebuValueChangePerformWork(isChecked);
                    }
                }
            });
        }
    }

    /**
     * Each call replaces the static _snackbar with a new short snackbar anchored on _container and
     * themed before it is shown.
     */
    private void showSnackBar(String message) {
        _snackbar = Snackbar.make(_container, message, Snackbar.LENGTH_SHORT);
        _themeHelper.themeDefaultSnackbar(getApplicationContext(), _snackbar.getView());
        _snackbar.show();
    }

    private final void enableAppDebuValueChangePerformWork(boolean isChecked) {
        // The visibility change happens right away on the calling thread, while the view model
        // update runs on a new thread so it does not hold up the UI.
        _appDebugConfigureLinearLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        // Each toggle starts its own thread, and nothing enforces an order between the threads of
        // separate toggles.
        new Thread(new Runnable() {
            @Override
            public void run() {
                _viewModel.appDebugEnabledValueChanged(isChecked);
            }
        }).start();
    }

    private void deregisterListeners() {
        // Only the property listener is removed here; the notification subscription is already
        // removed in onPause.
        if (_viewModel != null) {
            // PropertyChanged listener!
            _viewModel.removePropertyChangeListener("appDiagnostics", this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops the view model from calling propertyChange on a destroyed
        // page.
        deregisterListeners();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void propertyChange(PropertyChangeEvent event) {
        // Property names are compared without regard to case, and every other property name is
        // ignored.
        if (event.getPropertyName().equalsIgnoreCase("appDiagnostics")) {
            this._appName.setText(_viewModel.appDiagnostics.appName);
            this._appVersion.setText(_viewModel.appDiagnostics.appVersion);
            // The display version comes from the package helper, looked up with the literal key
            // passed here instead of from appDiagnostics.
            this._displayAppVersion.setText(this._zincPackageHelper.getAppVersion(getApplicationContext(), "{_Gradle_DisplayAppVersion_}"));
            this._appBuildBranch.setText(_viewModel.getNMParameters().getBuild_branch());
            // These view-model branch values are overwritten further down by appDiagnostics values
            // for each runtime group that is present.
            this._zincNWCRuntimeBuildBranch.setText(_viewModel.zincNWCBuildBranch);
            this._zincO365RuntimeBuildBranch.setText(_viewModel.zincO365BuildBranch);
            this._zincSPFxRuntimeBuildBranch.setText(_viewModel.zincSPFxBuildBranch);

            // The build number shown is a fixed literal and does not come from the diagnostics.
            this._buildNumber.setText(String.valueOf(11000));

            this._os.setText(_viewModel.appDiagnostics.operatingSystem);
            this._osVerions.setText(_viewModel.appDiagnostics.operatingSystemVersion);
            this._model.setText(_viewModel.appDiagnostics.deviceModel);

            // Each present runtime group shows its rows based on which strings are non-empty. For
            // example, if NWC is present with version "1.2" and an empty branch, its version
            // label, value and download button become visible and its branch rows are hidden. If
            // none of the four groups is present, the whole runtime section is hidden.
            if (_viewModel.gotNwcZincRuntimeEngine || _viewModel.gotO365ZincRuntimeEngine || _viewModel.gotSPFxZincRuntimeEngine || _viewModel.gotOnPremZincRuntimeEngine) {
                // The WebView version is shown only when at least one runtime is present.
                this._webViewVersion.setText(_viewModel.appDiagnostics.webViewVersion);

                if (_viewModel.gotNwcZincRuntimeEngine) {
                    this._zincNwcEngineRuntimeVersion.setText(_viewModel.appDiagnostics.zincNWCRuntimeVersion);
                    if (!StringExtensions.isNullOrEmpty(_viewModel.appDiagnostics.zincNWCRuntimeVersion)) {
                        this._zincNwcEngineRuntimeVersionLabel.setVisibility(View.VISIBLE);
                        this._zincNwcEngineRuntimeVersion.setVisibility(View.VISIBLE);
                        this._zincForceDownloadNWCButton.setVisibility(View.VISIBLE);
                    } else {
                        hideNwcZincLabelAndDownload();
                    }

                    this._zincNWCRuntimeBuildBranch.setText(_viewModel.appDiagnostics.zincNWCBuildBranch);
                    if (!StringExtensions.isNullOrEmpty(_viewModel.appDiagnostics.zincNWCBuildBranch)) {
                        this._zincNWCRuntimeBuildBranchLabel.setVisibility(View.VISIBLE);
                        this._zincNWCRuntimeBuildBranch.setVisibility(View.VISIBLE);
                    } else {
                        hideNwcZincBuildBranch();
                    }
                } else {
                    hideNwcZincLabelAndDownload();
                    hideNwcZincBuildBranch();
                }

                if (_viewModel.gotO365ZincRuntimeEngine) {
                    this._zincO365EngineRuntimeVersion.setText(_viewModel.appDiagnostics.zincO365RuntimeVersion);
                    if (!StringExtensions.isNullOrEmpty(_viewModel.appDiagnostics.zincO365RuntimeVersion)) {
                        this._zincO365EngineRuntimeVersionLabel.setVisibility(View.VISIBLE);
                        this._zincO365EngineRuntimeVersion.setVisibility(View.VISIBLE);
                        this._zincForceDownloadO365Button.setVisibility(View.VISIBLE);

                        // The custom service URL row appears only when O365 is present with a
                        // non-empty version and a custom server config exists; otherwise it stays
                        // hidden.
                        if (_viewModel.isCustomo365ServerConfigExists()) {
                            this._o365WebServiceUrlLabel.setVisibility(View.VISIBLE);
                            this._o365WebServiceUrl.setVisibility(View.VISIBLE);
                            this._o365WebServiceUrl.setText(_viewModel.o365WebServiceUrl);
                        } else {
                            this._o365WebServiceUrlLabel.setVisibility(View.GONE);
                            this._o365WebServiceUrl.setVisibility(View.GONE);
                        }
                    } else {
                        hideO365ZincLabelAndDownload();
                    }

                    this._zincO365RuntimeBuildBranch.setText(_viewModel.appDiagnostics.zincO365BuildBranch);
                    if (!StringExtensions.isNullOrEmpty(_viewModel.appDiagnostics.zincO365BuildBranch)) {
                        this._zincO365RuntimeBuildBranchLabel.setVisibility(View.VISIBLE);
                        this._zincO365RuntimeBuildBranch.setVisibility(View.VISIBLE);
                    } else {
                        hideO365ZincBuildBranch();
                    }
                } else {
                    hideO365ZincLabelAndDownload();
                    hideO365ZincBuildBranch();
                }

                if (_viewModel.gotSPFxZincRuntimeEngine) {
                    this._zincSPFxEngineRuntimeVersion.setText(_viewModel.appDiagnostics.zincSPFxRuntimeVersion);
                    if (!StringExtensions.isNullOrEmpty(_viewModel.appDiagnostics.zincSPFxRuntimeVersion)) {
                        this._zincSPFxEngineRuntimeVersionLabel.setVisibility(View.VISIBLE);
                        this._zincSPFxEngineRuntimeVersion.setVisibility(View.VISIBLE);
                        this._zincForceDownloadSPFxButton.setVisibility(View.VISIBLE);
                    } else {
                        hideSPFxZincLabelAndDownload();
                    }

                    this._zincSPFxRuntimeBuildBranch.setText(_viewModel.appDiagnostics.zincSPFxBuildBranch);
                    if (!StringExtensions.isNullOrEmpty(_viewModel.appDiagnostics.zincSPFxBuildBranch)) {
                        this._zincSPFxRuntimeBuildBranchLabel.setVisibility(View.VISIBLE);
                        this._zincSPFxRuntimeBuildBranch.setVisibility(View.VISIBLE);
                    } else {
                        hideSPFxZincBuildBranch();
                    }
                } else {
                    hideSPFxZincLabelAndDownload();
                    hideSPFxZincBuildBranch();
                }


                if (_viewModel.gotOnPremZincRuntimeEngine) {
                    this._zincOnPremEngineRuntimeVersion.setText(_viewModel.appDiagnostics.zincOnPremRuntimeVersion);
                    if (!StringExtensions.isNullOrEmpty(_viewModel.appDiagnostics.zincOnPremRuntimeVersion)) {
                        this._zincOnPremEngineRuntimeVersionLabel.setVisibility(View.VISIBLE);
                        this._zincOnPremEngineRuntimeVersion.setVisibility(View.VISIBLE);
                        this._zincForceDownloadOnPremButton.setVisibility(View.VISIBLE);
                    } else {
                        hideOnPremZincLabelAndDownload();
                    }

                    this._zincOnPremRuntimeBuildBranch.setText(_viewModel.appDiagnostics.zincOnPremBuildBranch);
                    if (!StringExtensions.isNullOrEmpty(_viewModel.appDiagnostics.zincOnPremBuildBranch)) {
                        this._zincOnPremRuntimeBuildBranchLabel.setVisibility(View.VISIBLE);
                        this._zincOnPremRuntimeBuildBranch.setVisibility(View.VISIBLE);
                    } else {
                        hideOnPremZincBuildBranch();
                    }
                } else {
                    hideOnPremZincLabelAndDownload();
                    hideOnPremZincBuildBranch();
                }

            } else {
                // Hiding the section and divider here is not undone by later refreshes; only
                // initialize makes them visible again.
                this._zincInformation.setVisibility(View.GONE);
                this._zincInformationLine.setVisibility(View.GONE);
                hideNwcZincLabelAndDownload();
                hideNwcZincBuildBranch();
                hideO365ZincLabelAndDownload();
                hideO365ZincBuildBranch();
                hideSPFxZincLabelAndDownload();
                hideSPFxZincBuildBranch();
                hideOnPremZincLabelAndDownload();
                hideOnPremZincBuildBranch();
            }
        }
    }


    /**
     * Hides the NWC version label, value and force-download button together, so the button never
     * shows without a version.
     */
    private void hideNwcZincLabelAndDownload() {
        this._zincNwcEngineRuntimeVersionLabel.setVisibility(View.GONE);
        this._zincNwcEngineRuntimeVersion.setVisibility(View.GONE);
        this._zincForceDownloadNWCButton.setVisibility(View.GONE);
    }

    private void hideNwcZincBuildBranch() {
        this._zincNWCRuntimeBuildBranchLabel.setVisibility(View.GONE);
        this._zincNWCRuntimeBuildBranch.setVisibility(View.GONE);
    }

    /**
     * Unlike the other groups, this also hides the custom service URL row, because that row
     * belongs to the O365 group.
     */
    private void hideO365ZincLabelAndDownload() {
        this._zincO365EngineRuntimeVersionLabel.setVisibility(View.GONE);
        this._zincO365EngineRuntimeVersion.setVisibility(View.GONE);
        this._zincForceDownloadO365Button.setVisibility(View.GONE);
        this._o365WebServiceUrlLabel.setVisibility(View.GONE);
        this._o365WebServiceUrl.setVisibility(View.GONE);
    }

    private void hideSPFxZincLabelAndDownload() {
        this._zincSPFxEngineRuntimeVersionLabel.setVisibility(View.GONE);
        this._zincSPFxEngineRuntimeVersion.setVisibility(View.GONE);
        this._zincForceDownloadSPFxButton.setVisibility(View.GONE);
    }

    private void hideO365ZincBuildBranch() {
        this._zincO365RuntimeBuildBranchLabel.setVisibility(View.GONE);
        this._zincO365RuntimeBuildBranch.setVisibility(View.GONE);
    }

    private void hideSPFxZincBuildBranch() {
        this._zincSPFxRuntimeBuildBranchLabel.setVisibility(View.GONE);
        this._zincSPFxRuntimeBuildBranch.setVisibility(View.GONE);
    }

    private void hideOnPremZincLabelAndDownload() {
        this._zincOnPremEngineRuntimeVersionLabel.setVisibility(View.GONE);
        this._zincOnPremEngineRuntimeVersion.setVisibility(View.GONE);
        this._zincForceDownloadOnPremButton.setVisibility(View.GONE);
    }

    private void hideOnPremZincBuildBranch() {
        this._zincOnPremRuntimeBuildBranchLabel.setVisibility(View.GONE);
        this._zincOnPremRuntimeBuildBranch.setVisibility(View.GONE);
    }

    /**
     * Content descriptions act as stable identifiers for UI tests; accessibility services also
     * read them as the spoken description of these views.
     */
    private void applyUiTestingLabels() {
        this._appName.setContentDescription("AppInfo_Name");
        this._appVersion.setContentDescription("AppInfo_Version");
        this._displayAppVersion.setContentDescription("DisplayAppInfo_Version");
        this._os.setContentDescription("DeviceInfo_OS");
        this._osVerions.setContentDescription("DeviceInfo_OSVersion");
        this._model.setContentDescription("DeviceInfo_Model");
        this._zincNwcEngineRuntimeVersion.setContentDescription("NWCMR_RuntimeVersion");
        this._zincO365EngineRuntimeVersion.setContentDescription("O365MR_RuntimeVersion");
        this._zincSPFxEngineRuntimeVersion.setContentDescription("SPFxMR_RuntimeVersion");
        this._zincOnPremEngineRuntimeVersion.setContentDescription("ONPREMMR_RuntimeVersion");
        this._webViewVersion.setContentDescription("NWCMR_WebViewVersion");
        this._buildNumber.setContentDescription("BuildNumber");
        this._appDebugConfigureSwitch.setContentDescription("appDebugConfigureSwitch");
        this._appDebugConfigureLinearLayout.setContentDescription("appDebugConfigureButton");
    }

    /**
     * Non-static inner task that reads and writes the page's fields, so it keeps a reference to
     * the page until it finishes.
     */
    @SuppressLint("StaticFieldLeak")
    class GetDiagnosticsAsync extends AsyncTask<String, Void, Void> {
        /**
         * Per-task message; it stays null unless a non-empty string is passed to execute.
         */
        String _snackBarMessage;

        /**
         * Both callers in this class pass exactly one argument, which is all this method reads.
         */
        @Override
        protected Void doInBackground(String... snackBarMessage) {
            // Do not overwrite the snackbar message unless a value is passed in
            if (!StringExtensions.isNullOrEmpty(snackBarMessage[0])) {
                _snackBarMessage = snackBarMessage[0];
            }

            // Fetch the diagnostics information
            _viewModel.getDiagnosticsInformation();
            // The results reach the page through the view model's "appDiagnostics" property
            // change, not through this return value.
            return null;
        }

        /**
         * Runs on the main thread after doInBackground returns, so it can show the snackbar.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // For example, after a tap on the SPFx button the flag is true; the
                // downloaded-notification task carries a message, so the snackbar shows and the
                // flag becomes false. A later notification without a new tap then shows nothing.
                // Any exception here is caught and dropped.
                if ((_forceDownloadZincEngineShowMessage != null) && !StringExtensions.isNullOrEmpty(_snackBarMessage) && _forceDownloadZincEngineShowMessage) {
                    showSnackBar(_snackBarMessage);
                    _forceDownloadZincEngineShowMessage = false;
                }
            } catch (Exception ex) {
            }
        }
    }
}
