/*
 * Shows a debug settings screen with three toggles (test push, logging, offline), two
 * token-invalidation buttons, and read-only text of the remote config and shared-preference
 * values. initialize binds the view model and views, loads each toggle's state from the view
 * model, fills the text views, and only then attaches the listeners. Switch changes are forwarded
 * to the view model on one background thread, while button clicks call it directly. onResume
 * reloads the view model data and re-reads only the test push switch. onDestroy shuts the
 * background executor down.
 */
package com.beldero.android.ui.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.viewmodel.SettingsAppDebugConfigurePageViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SettingsAppDebugConfigurePage extends Hilt_SettingsAppDebugConfigurePage implements PropertyChangeListener
{
    private SettingsAppDebugConfigurePageViewModel _viewModel;
    private Switch _testPushSwitch;
    /**
     * True only while refreshTestPushUI sets the switch from code; it is read on the UI thread by
     * the test push listener.
     */
    private boolean _refreshingTestPushUI;
    /**
     * A single worker thread for all switch changes, so view-model calls run one at a time in the
     * order the toggles happened.
     */
    private final ExecutorService _switchExecutor = Executors.newSingleThreadExecutor();
    private Switch _loggingSwitch;
    private Switch _offlineSwitch;

    private Button _invalidateNWCAuthToken;
    private Button _invalidateNWCRefreshToken;

    private LinearLayout _loggingLinearLayout;
    private LinearLayout _offlineLinearLayout;
    private LinearLayout _linearGotData;
    private LinearLayout _linearGotNoData;

    private TextView _remoteConfigSavePhotosToGallery;
    private TextView _remoteConfigAttachmentResize;
    private TextView _remoteConfigTaskRefresh;
    private TextView _remoteConfigSentItemsRetention;

    private TextView _sharedPrefConfigSavePhotosToGallery;
    private TextView _sharedPrefConfigAttachmentResize;
    private TextView _sharedPrefConfigTaskRefresh;
    private TextView _sharedPrefConfigSentItemsRetention;

    /**
     * Property name this page subscribes to on the view model in setupListeners.
     */
    private String bindingKeyPath = "appDebugConfigureGetDataReady";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_settings_appdebug_configure);
        initialize();

    }

    @Override
    public void onDestroy()
    {
        // After shutdown, queued switch changes still run, but any new submission is rejected.
        _switchExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Only the test push switch is re-read after the data reload; the logging and offline
        // switches keep the state set in initialize.
        _viewModel.loadData();
        refreshTestPushUI();
    }

    /***
     * Initialiser logic for this class
     */
    private void initialize()
    {
        _viewModel = (SettingsAppDebugConfigurePageViewModel)configure(Enums.ViewModelsType.SettingsAppDebugConfigurePageViewModel);
        _testPushSwitch = findViewById(R.id.view_settings_diagnostics_appdebug_testpush_switch);
        _loggingSwitch = findViewById(R.id.view_settings_diagnostics_appdebug_logging_switch);
        _offlineSwitch = findViewById(R.id.view_settings_diagnostics_appdebug_offline_switch);
        _invalidateNWCAuthToken = findViewById(R.id.view_settings_diagnostics_appDebug_invalidateAuth);
        _invalidateNWCRefreshToken = findViewById(R.id.view_settings_diagnostics_appDebug_invalidateRefresh);

        _remoteConfigSavePhotosToGallery = findViewById(R.id.view_settings_app_debug_remote_save_photos);
        _remoteConfigAttachmentResize = findViewById(R.id.view_settings_app_debug_remote_attachment_resize);
        _remoteConfigSentItemsRetention = findViewById(R.id.view_settings_app_debug_remote_sent_items_retention);
        _remoteConfigTaskRefresh = findViewById(R.id.view_settings_app_debug_remote_auto_refresh_tasks);

        _sharedPrefConfigSavePhotosToGallery = findViewById(R.id.view_settings_app_debug_shared_preferences_save_photos);
        _sharedPrefConfigAttachmentResize = findViewById(R.id.view_settings_app_debug_shared_preferences_attachment_resize);
        _sharedPrefConfigSentItemsRetention = findViewById(R.id.view_settings_app_debug_shared_preferences_sent_items_retention);
        _sharedPrefConfigTaskRefresh = findViewById(R.id.view_settings_app_debug_shared_preferences_auto_refresh_tasks);

        _loggingLinearLayout = findViewById(R.id.view_settings_diagnostics_appdebug_logging_linearlayout);
        _offlineLinearLayout = findViewById(R.id.view_settings_diagnostics_appdebug_offline_linearlayout);
        _linearGotData = findViewById(R.id.LinearLayout_AppDebugGotData);
        _linearGotNoData = findViewById(R.id.LinearLayout_AppDebugGotNoData);

        _testPushSwitch.setContentDescription("testPushSwitch");
        // Runs before setupListeners, so no listener is attached yet and the guard flag has
        // nothing to suppress on this first pass.
        refreshTestPushUI();

        _loggingSwitch.setContentDescription("loggingSwitch");
        // Each switch takes its checked state, enabled state and row visibility from the view
        // model once, at creation.
        _loggingSwitch.setChecked(_viewModel.loggingValue);
        _loggingSwitch.setEnabled(_viewModel.loggingEnabled);
        _loggingLinearLayout.setVisibility(_viewModel.loggingVisibility ? View.VISIBLE : View.GONE);

        _offlineSwitch.setContentDescription("offlineSwitch");
        _offlineSwitch.setChecked(_viewModel.offlineValue);
        _offlineSwitch.setEnabled(_viewModel.offlineEnabled);
        _offlineLinearLayout.setVisibility(_viewModel.offlineVisibility ? View.VISIBLE : View.GONE);

        // Remote Config
        setupRemoteConfigValues();

        // Shared Preferences
        setupSharedPreferencesValues();

        // Listeners are attached last, so setting the initial checked states above does not send
        // changes back to the view model.
        setupListeners();
    }

    /**
     * When called from onResume the listener is already attached; the flag keeps the
     * onCheckedChanged it fires from calling testPushValueChanged.
     */
    private void refreshTestPushUI()
    {
        _refreshingTestPushUI = true;
        _testPushSwitch.setChecked(_viewModel.testPushValue);
        // The flag can be cleared right after setChecked because the listener fires synchronously
        // inside that call when the state changes.
        _refreshingTestPushUI = false;
        _testPushSwitch.setEnabled(_viewModel.testPushEnabled);
        _testPushSwitch.setVisibility(_viewModel.testPushVisibility ? View.VISIBLE : View.GONE);
    }

    private void setupListeners()
    {
        if (_viewModel != null)
        {
            _viewModel.addPropertyChangeListener(bindingKeyPath, this);

            _testPushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, final boolean isChecked) {
                    if (_refreshingTestPushUI) return;
                    // Each change runs on a single background thread, keeping view model work off
                    // the UI thread. Calls from quick successive toggles run in order.
                    _switchExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            _viewModel.testPushValueChanged(isChecked);
                        }
                    });
                }
            });

            _loggingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, final boolean isChecked) {
                    // Logging and offline changes share the same executor as test push, so changes
                    // across all three switches stay in order.
                    _switchExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            _viewModel.loggingValueChanged(isChecked);
                        }
                    });
                }
            });

            _offlineSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, final boolean isChecked) {
                    _switchExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            _viewModel.offlineValueChanged(isChecked);
                        }
                    });
                }
            });

            // The token buttons call the view model on the UI thread, unlike the switches.
            _invalidateNWCAuthToken.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    _viewModel.invalidateNWCAuthTokenButtonClicked();
                }
            });

            _invalidateNWCRefreshToken.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v)
                {
                    _viewModel.invalidateNWCRefreshTokenButtonClicked();
                }
            });
        }
    }

	@Override
	public void propertyChange(PropertyChangeEvent event)
	{

	}

	private void setupRemoteConfigValues()
    {
        // An empty Profile is the fallback when there is no view model, so the text views are
        // still filled.
        Profile profile = new Profile();

        if (_viewModel != null)
        {
            profile = _viewModel.getRemoteConfigValuesForAppDebug();
        }

        // %S prints the value upper-cased, so true shows as TRUE; %d needs an integer-typed field,
        // so an autoRefreshTasksInMinutes of 15 shows as "15 Minutes".
        _remoteConfigSavePhotosToGallery.setText(String.format("Save Photos To Gallery: %S", profile.savePhotosToGallery));
        _remoteConfigAttachmentResize.setText(String.format("Resize Attachments: %S", profile.attachmentResized));
        _remoteConfigTaskRefresh.setText(String.format("Auto Refresh Tasks Duration: %d Minutes", profile.autoRefreshTasksInMinutes));
        _remoteConfigSentItemsRetention.setText(String.format("Sent Items Retention Period: %d Minutes", profile.sentItemsRetentionLengthInMinutes));
    }

    private void setupSharedPreferencesValues()
    {
        // An empty map is the fallback when there is no view model, and every lookup below then
        // returns null.
        Map<String, ?> sharedPreferencesValues = new HashMap<>();

        if (_viewModel != null)
        {
            sharedPreferencesValues = _viewModel.getSharedPreferencesValuesForAppDebug();
        }

        // These keys differ from the Profile field names; for example, fetchDataIntervalInMinutes
        // pairs with autoRefreshTasksInMinutes. A missing key prints NULL under %S and null under
        // %d, while a stored value that is not an integer type makes %d throw
        // IllegalFormatConversionException.
        _sharedPrefConfigSavePhotosToGallery.setText(String.format("Save Photos To Gallery: %S", sharedPreferencesValues.get("savePhotosToGallery")));
        _sharedPrefConfigAttachmentResize.setText(String.format("Resize Attachments: %S", sharedPreferencesValues.get("attachmentResized")));
        _sharedPrefConfigTaskRefresh.setText(String.format("Auto Refresh Tasks Duration: %d Minutes", sharedPreferencesValues.get("fetchDataIntervalInMinutes")));
        _sharedPrefConfigSentItemsRetention.setText(String.format("Sent Items Retention Period: %d Minutes", sharedPreferencesValues.get("sentItemsRetentionPeriod")));
    }
}
