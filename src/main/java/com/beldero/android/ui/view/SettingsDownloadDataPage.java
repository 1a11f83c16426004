/*
 * Shows and edits the data-download settings kept in a SettingsPageViewModel: how often tasks and
 * forms refresh, when task attachments download automatically, and whether metered networks may be
 * used. onCreate gets the view model, binds the views and attaches the listeners, then writes the
 * stored values into the row labels and the switch. Tapping a row opens a single-choice dialog.
 * The choice is written to the view model, shown in the row, logged to analytics and saved on a
 * new thread. onResume, and a local broadcast received between onStart and onStop, reload the
 * profile and hide both refresh-interval rows while the fetch interval is remotely managed.
 */
package com.beldero.android.ui.view;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beldero.android.R;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IRemoteConfigHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.model.Enums;
import com.beldero.android.viewmodel.SettingsPageViewModel;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class SettingsDownloadDataPage extends Hilt_SettingsDownloadDataPage {

    @Inject
    IResourceResolver _resourceResolver;

    @Inject
    IAnalyticsHelper _analyticsHelper;

    @Inject
    protected IRemoteConfigHelper _remoteConfigHelper;

    /**
     * This is shared by every method and listener and is set once in initializeDataContext. The
     * listeners, onResume and updateLayoutForRemoteConfig read it without a null check, while the
     * initialize methods return early on null.
     */
    SettingsPageViewModel _viewModel;

    private LinearLayout _autoAttachmentDownloadViewGroup;
    private TextView _autoAttachmentDownloadWarningText;
    private TextView _autoAttachmentDownloadSelected;
    private TextView _downloadNewTasksItemsSelected;
    private LinearLayout _downloadNewTasksItemsViewGroup;
    private View _downloadNewTasksItemsViewSeparator;
    private TextView _downloadNewFormsItemsSelected;
    private LinearLayout _downloadNewFormsItemsViewGroup;
    private Switch _useMeteredNetworkSwitch;
    private View _downloadNewFormsItemsViewSeparator;
    /**
     * A new receiver is created on each onStart and unregistered in onStop, so updates reach the
     * page only while it is started.
     */
    private BroadcastReceiver remoteConfigUpdateBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.logScreenMeasurement("SettingsDataDownloads");

        // This must come before initializeFields, because findViewById finds nothing until the
        // layout is set.
        setContentView(R.layout.view_settings_datadownloads);

        // This has to run before the initialize methods below, which return without doing anything
        // while _viewModel is null.
        initializeDataContext();

        // This binds the views that setupListeners and every later step dereference.
        initializeFields();

        setupListeners();

        // The listeners are already attached. If the stored value differs from the switch's
        // current state, setChecked fires onCheckedChanged, which logs the toggle and starts a
        // save.
        initializeMeterNetwork();

        initializeFormsAutoRefreshIntervalSpinner();

        initializeTasksAutoRefreshIntervalSpinner();

        initializeAutoTaskAttachmentsDownloadSpinner();

        getActionBar().setTitle(_resourceResolver.getSettingsDataAndDownloadsTitle());

        getActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public void onStart() {
        remoteConfigUpdateBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The action is checked again against the filter's string, and a null action is
                // ignored.
                if (intent.getAction() != null && intent.getAction().equals("RemoteConfigUpdate")) {
                    updateLayoutForRemoteConfig();
                }
            }
        };

        // LocalBroadcastManager delivers on the main thread, so the receiver can update views
        // directly.
        LocalBroadcastManager.getInstance(this).registerReceiver(remoteConfigUpdateBroadcastReceiver, new IntentFilter("RemoteConfigUpdate"));
        super.onStart();
    }

    @Override
    public void onStop() {
        // This unregisters the instance created in the matching onStart, which keeps registrations
        // one-to-one.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(remoteConfigUpdateBroadcastReceiver);

        super.onStop();
    }

    private void initializeFields() {
        _autoAttachmentDownloadViewGroup = (LinearLayout) findViewById(R.id.view_settings_datadownloads_autodownloadTaskAttachment_group);
        _autoAttachmentDownloadWarningText = (TextView) findViewById(R.id.view_settings_options_autodownloadTaskAttachments_warning);
        _autoAttachmentDownloadSelected = (TextView) findViewById(R.id.view_settings_options_autodownloadTaskAttachments_selected);
        _downloadNewTasksItemsSelected = (TextView) findViewById(R.id.view_settings_options_autorefreshinterval_tasks_selected);
        _downloadNewTasksItemsViewGroup = (LinearLayout) findViewById(R.id.view_settings_datadownloads_downloadnewitems_tasks_group);
        _downloadNewTasksItemsViewSeparator = findViewById(R.id.view_settings_datadownloads_downloadnewitems_tasks_separator);
        _downloadNewFormsItemsSelected = (TextView) findViewById(R.id.view_settings_options_autorefreshinterval_forms_selected);
        _downloadNewFormsItemsViewGroup = (LinearLayout) findViewById(R.id.view_settings_datadownloads_downloadnewitems_forms_group);
        _downloadNewFormsItemsViewSeparator = findViewById(R.id.view_settings_datadownloads_downloadnewitems_forms_separator);
        _useMeteredNetworkSwitch = (Switch) findViewById(R.id.view_settings_options_use_mobile_data_switch);
    }

    @Override
    public void onResume() {
        super.onResume();

        // This is re-evaluated on every resume, so the attachment row can appear again if
        // hideTasks becomes false.
        if(_viewModel.hideTasks()) {
            _autoAttachmentDownloadViewGroup.setVisibility(View.GONE);
        } else {
            _autoAttachmentDownloadViewGroup.setVisibility(View.VISIBLE);
        }

        // The layout is refreshed here too, because broadcasts sent while the page was stopped are
        // never received.
        updateLayoutForRemoteConfig();
    }

    protected void initializeDataContext(){
        // configure is given the view-model type and its result is cast. The cast throws if
        // configure returns any other type.
        _viewModel = (SettingsPageViewModel) configure(Enums.ViewModelsType.SettingsPageViewModel);
    }

    /**
     * Maps the stored minutes to a label: -1 is the tasks default, 0 is manual, and 15, 30 and 60
     * are their intervals. Any other value, such as 480, matches no case and leaves the label's
     * current text.
     */
    private void initializeTasksAutoRefreshIntervalSpinner() {
        if(_viewModel == null) {
            return;
        }

        switch (_viewModel.autoRefreshTasksInMinutes) {
            case -1:
            {
                _downloadNewTasksItemsSelected.setText(getResources().getString(R.string.TimerIntervalDefaultTasks));
                break;
            }
            case 0:
            {
                _downloadNewTasksItemsSelected.setText(getResources().getString(R.string.TimerIntervalManual));
                break;
            }
            case 15:
            {
                _downloadNewTasksItemsSelected.setText(getResources().getString(R.string.TimerInterval15mins));
                break;
            }
            case 30:
            {
                _downloadNewTasksItemsSelected.setText(getResources().getString(R.string.TimerInterval30mins));
                break;
            }
            case 60:
            {
                _downloadNewTasksItemsSelected.setText(getResources().getString(R.string.TimerInterval60mins));
                break;
            }
        }
    }

    /**
     * The forms mapping is the same as for tasks but adds 480, so 480 shows the 480-minute label
     * here, while for tasks it matches nothing.
     */
    private void initializeFormsAutoRefreshIntervalSpinner() {
        if(_viewModel == null) {
            return;
        }

        switch (_viewModel.autoRefreshFormsInMinutes) {
            case -1:
            {
                _downloadNewFormsItemsSelected.setText(getResources().getString(R.string.TimerIntervalDefaultForms));
                break;
            }
            case 0:
            {
                _downloadNewFormsItemsSelected.setText(getResources().getString(R.string.TimerIntervalManual));
                break;
            }
            case 15:
            {
                _downloadNewFormsItemsSelected.setText(getResources().getString(R.string.TimerInterval15mins));
                break;
            }
            case 30:
            {
                _downloadNewFormsItemsSelected.setText(getResources().getString(R.string.TimerInterval30mins));
                break;
            }
            case 60:
            {
                _downloadNewFormsItemsSelected.setText(getResources().getString(R.string.TimerInterval60mins));
                break;
            }
            case 480:
            {
                _downloadNewFormsItemsSelected.setText(getResources().getString(R.string.TimerInterval480mins));
                break;
            }
        }
    }

    private void initializeMeterNetwork(){
        if(_viewModel == null) {
            return;
        }

        // This reads the stored flag. It also drives the attachment warning once a check change
        // fires the listener.
        _useMeteredNetworkSwitch.setChecked(_viewModel.useMeteredNetworks);
    }

    private void updateLayoutForRemoteConfig() {
        // The profile is reloaded first so that the labels below show values a remote-config
        // update may have changed.
        _viewModel.reloadProfile();
        initializeFormsAutoRefreshIntervalSpinner();
        initializeTasksAutoRefreshIntervalSpinner();

        // A managed fetch interval cannot be changed by the user, so hide its settings
        if (_remoteConfigHelper.isRemoteConfigKeyManaged(Enums.RemoteConfigKey.FetchDataIntervalInMinutes)) {
            // Both rows and their separators are hidden or shown together, so a separator never
            // stays beside a hidden row.
            _downloadNewTasksItemsViewGroup.setVisibility(View.GONE);
            _downloadNewTasksItemsViewSeparator.setVisibility(View.GONE);
            _downloadNewFormsItemsViewGroup.setVisibility(View.GONE);
            _downloadNewFormsItemsViewSeparator.setVisibility(View.GONE);
        } else {
            _downloadNewTasksItemsViewGroup.setVisibility(View.VISIBLE);
            _downloadNewTasksItemsViewSeparator.setVisibility(View.VISIBLE);
            _downloadNewFormsItemsViewGroup.setVisibility(View.VISIBLE);
            _downloadNewFormsItemsViewSeparator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // On the Up arrow this closes the page, and the item is still passed to the superclass,
        // whose result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the attachment label from the enum, and a value matching none of the three leaves the
     * text unchanged. This method can only hide the row, never show it; onResume decides
     * visibility on every resume.
     */
    private void initializeAutoTaskAttachmentsDownloadSpinner() {
        if(_viewModel == null) {
            return;
        }

        if(_viewModel.autoTaskAttachmentDownload == Enums.TaskAttachmentsAutoDownloadOption.Manual) {
            _autoAttachmentDownloadSelected.setText(getResources().getString(R.string.SettingsAutoDownloadTaskAttachmentsManual));
        } else if(_viewModel.autoTaskAttachmentDownload == Enums.TaskAttachmentsAutoDownloadOption.WifiOnly) {
            _autoAttachmentDownloadSelected.setText(getResources().getString(R.string.SettingsAutoDownloadTaskAttachmentsWifiOnly));
        } else if(_viewModel.autoTaskAttachmentDownload == Enums.TaskAttachmentsAutoDownloadOption.Always) {
            _autoAttachmentDownloadSelected.setText(getResources().getString(R.string.SettingsAutoDownloadTaskAttachmentsAlways));
        }

        showAutoTaskAttachmentDownloadWarningIfRequired();

        if (_viewModel.hideTasks()) _autoAttachmentDownloadViewGroup.setVisibility(View.GONE);
    }

    public void showAutoTaskAttachmentDownloadWarningIfRequired() {
        // The warning shows only when attachments are set to Always while metered networks are
        // off. For example, Always with false gives visible, and WifiOnly with false gives gone.
        if (_viewModel.autoTaskAttachmentDownload == Enums.TaskAttachmentsAutoDownloadOption.Always && !_viewModel.useMeteredNetworks) {
            _autoAttachmentDownloadWarningText.setVisibility(View.VISIBLE);
        }else{
            _autoAttachmentDownloadWarningText.setVisibility(View.GONE);
        }
    }

    private void setupListeners() {
        _autoAttachmentDownloadViewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle(getResources().getString(R.string.SettingsAutoDownloadTaskAttachments));
                // The position follows the array order below: Manual is 0, WifiOnly 1 and Always
                // 2. Any other value gives -1, which leaves no item checked in the dialog.
                int index = _viewModel.autoTaskAttachmentDownload == Enums.TaskAttachmentsAutoDownloadOption.Manual ? 0 : _viewModel.autoTaskAttachmentDownload == Enums.TaskAttachmentsAutoDownloadOption.WifiOnly ? 1 : _viewModel.autoTaskAttachmentDownload == Enums.TaskAttachmentsAutoDownloadOption.Always ? 2 : -1;
                final CharSequence[] array = {getResources().getString(R.string.SettingsAutoDownloadTaskAttachmentsManual), getResources().getString(R.string.SettingsAutoDownloadTaskAttachmentsWifiOnly), getResources().getString(R.string.SettingsAutoDownloadTaskAttachmentsAlways)};

                builder.setNegativeButton(getResources().getString(R.string.CancelButton), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int position) {
                        di.dismiss();
                    }
                });

                builder.setSingleChoiceItems(array, index, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int position) {

                        // The choice is recovered by comparing the label with the resource
                        // strings, ignoring case. Any label that is not Always or WifiOnly falls
                        // to Manual.
                        String value = array[position].toString();
                        if(value != null) {
                            if (value.equalsIgnoreCase(getResources().getString(R.string.SettingsAutoDownloadTaskAttachmentsAlways))) {

                                _viewModel.autoTaskAttachmentDownload = Enums.TaskAttachmentsAutoDownloadOption.Always;

                            } else if (value.equalsIgnoreCase(getResources().getString(R.string.SettingsAutoDownloadTaskAttachmentsWifiOnly))) {

                                _viewModel.autoTaskAttachmentDownload = Enums.TaskAttachmentsAutoDownloadOption.WifiOnly;

                            } else {

                                _viewModel.autoTaskAttachmentDownload = Enums.TaskAttachmentsAutoDownloadOption.Manual;

                            }

                            // The row shows the exact chosen label, which is the same string that
                            // initializeAutoTaskAttachmentsDownloadSpinner would set.
                            _autoAttachmentDownloadSelected.setText(value);
                        }

                        // This is logged after the view model changes, so the new option is
                        // reported.
                        _analyticsHelper.logAutoDownloadAttachmentsChangedValue(_viewModel.autoTaskAttachmentDownload);

                        // Switching to or from Always can change whether the metered-network
                        // warning applies.
                        showAutoTaskAttachmentDownloadWarningIfRequired();

                        // save runs on a new thread for each pick, after the field is already
                        // updated on the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                _viewModel.save();
                            }
                        }).start();

                        // Dismissing here lets one tap commit the choice, so there is no confirm
                        // button.
                        di.dismiss();
                    }
                });

                builder.show();
            }
        });

        _downloadNewTasksItemsViewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle(getResources().getString(R.string.SettingsAutoRefreshTasksInterval));
                // The positions follow the array below; for example, 30 minutes gives index 3. A
                // value of 480 or any unlisted one keeps -1, so no item is checked.
                int index = -1;
                if(_viewModel.autoRefreshTasksInMinutes == -1)
                {
                    index = 0;
                }
                else if(_viewModel.autoRefreshTasksInMinutes == 0)
                {
                    index = 1;
                }
                else if(_viewModel.autoRefreshTasksInMinutes == 15)
                {
                    index = 2;
                }
                else if(_viewModel.autoRefreshTasksInMinutes == 30)
                {
                    index = 3;
                }
                else if(_viewModel.autoRefreshTasksInMinutes == 60)
                {
                    index = 4;
                }
                final CharSequence[] array = {getResources().getString(R.string.TimerIntervalDefaultTasks), getResources().getString(R.string.TimerIntervalManual), getResources().getString(R.string.TimerInterval15mins), getResources().getString(R.string.TimerInterval30mins), getResources().getString(R.string.TimerInterval60mins)};

                builder.setNegativeButton(getResources().getString(R.string.CancelButton), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int position) {
                        di.dismiss();
                    }
                });

                builder.setSingleChoiceItems(array, index, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int position) {

                        String value = array[position].toString();
                        if(value != null) {
                            // Each array entry comes from the same resources as these branches, so
                            // every position maps to one value: position 2 sets 15, for example.
                            if (value.equalsIgnoreCase(getResources().getString(R.string.TimerIntervalDefaultTasks))) {

                                _viewModel.autoRefreshTasksInMinutes = -1;

                            } else if (value.equalsIgnoreCase(getResources().getString(R.string.TimerIntervalManual))) {

                                _viewModel.autoRefreshTasksInMinutes = 0;

                            } else if (value.equalsIgnoreCase(getResources().getString(R.string.TimerInterval15mins))) {

                                _viewModel.autoRefreshTasksInMinutes = 15;

                            } else if (value.equalsIgnoreCase(getResources().getString(R.string.TimerInterval30mins))) {

                                _viewModel.autoRefreshTasksInMinutes = 30;

                            } else if (value.equalsIgnoreCase(getResources().getString(R.string.TimerInterval60mins))) {

                                _viewModel.autoRefreshTasksInMinutes = 60;

                            }

                            // The label is updated with the picked text, not re-derived from the
                            // stored minutes.
                            _downloadNewTasksItemsSelected.setText(value);
                        }

                        // This logs the minutes after they are assigned, so -1 is reported for the
                        // tasks default.
                        _analyticsHelper.logDownloadNewItemsChangedValue(_viewModel.autoRefreshTasksInMinutes);

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // This persists the whole view model, not only the tasks interval.
                                _viewModel.save();
                            }
                        }).start();

                        di.dismiss();
                    }
                });

                builder.show();
            }
        });

        _downloadNewFormsItemsViewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle(getResources().getString(R.string.SettingsAutoRefreshFormsInterval));
                // This is the same mapping as for tasks plus 480 at index 5, so a stored 480 shows
                // as checked.
                int index = -1;
                if(_viewModel.autoRefreshFormsInMinutes == -1)
                {
                    index = 0;
                }
                else if(_viewModel.autoRefreshFormsInMinutes == 0)
                {
                    index = 1;
                }
                else if(_viewModel.autoRefreshFormsInMinutes == 15)
                {
                    index = 2;
                }
                else if(_viewModel.autoRefreshFormsInMinutes == 30)
                {
                    index = 3;
                }
                else if(_viewModel.autoRefreshFormsInMinutes == 60)
                {
                    index = 4;
                } else if(_viewModel.autoRefreshFormsInMinutes == 480)
                {
                    index = 5;
                }
                final CharSequence[] array = {getResources().getString(R.string.TimerIntervalDefaultForms), getResources().getString(R.string.TimerIntervalManual), getResources().getString(R.string.TimerInterval15mins), getResources().getString(R.string.TimerInterval30mins), getResources().getString(R.string.TimerInterval60mins), getResources().getString(R.string.TimerInterval480mins)};

                builder.setNegativeButton(getResources().getString(R.string.CancelButton), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int position) {
                        di.dismiss();
                    }
                });

                builder.setSingleChoiceItems(array, index, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int position) {

                        String value = array[position].toString();
                        if(value != null) {
                            // The branch order mirrors the array: the forms default gives -1,
                            // manual 0, and then 15, 30, 60 and 480.
                            if (value.equalsIgnoreCase(getResources().getString(R.string.TimerIntervalDefaultForms))) {

                                _viewModel.autoRefreshFormsInMinutes = -1;

                            } else if (value.equalsIgnoreCase(getResources().getString(R.string.TimerIntervalManual))) {

                                _viewModel.autoRefreshFormsInMinutes = 0;

                            } else if (value.equalsIgnoreCase(getResources().getString(R.string.TimerInterval15mins))) {

                                _viewModel.autoRefreshFormsInMinutes = 15;

                            } else if (value.equalsIgnoreCase(getResources().getString(R.string.TimerInterval30mins))) {

                                _viewModel.autoRefreshFormsInMinutes = 30;

                            } else if (value.equalsIgnoreCase(getResources().getString(R.string.TimerInterval60mins))) {

                                _viewModel.autoRefreshFormsInMinutes = 60;

                            } else if (value.equalsIgnoreCase(getResources().getString(R.string.TimerInterval480mins))) {

                                _viewModel.autoRefreshFormsInMinutes = 480;
                            }

                            _downloadNewFormsItemsSelected.setText(value);
                        }

                        // Forms changes are logged through their own analytics method, separate
                        // from tasks.
                        _analyticsHelper.logDownloadNewFormsChangedValue(_viewModel.autoRefreshFormsInMinutes);

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                _viewModel.save();
                            }
                        }).start();


                        // One tap commits and closes the dialog, and Cancel only dismisses it.
                        di.dismiss();
                    }
                });

                builder.show();
            }
        });

        // This fires for user taps and also for setChecked in initializeMeterNetwork whenever the
        // state actually changes.
        _useMeteredNetworkSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The flag is set before logging and before the warning check, and both read it.
                _viewModel.useMeteredNetworks = isChecked;
                _analyticsHelper.logUseMobileNetworkToggled(_viewModel.useMeteredNetworks);

                // With metered networks turned on, the Always warning hides, and turning them off
                // shows it again.
                showAutoTaskAttachmentDownloadWarningIfRequired();

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        _viewModel.save();
                    }
                }).start();

            }
        });
    }
}
