/*
 * Shows and edits the sent-items and cached-data retention periods and lets the user delete local
 * storage. onCreate gets a view model through configure, binds the layout's views, attaches click
 * listeners, then fills each "selected period" label from the stored profile. onResume, and a
 * local "RemoteConfigUpdate" broadcast registered between onStart and onStop, both reload the
 * profile, refresh those labels and hide the sent-items row when remote config manages that key.
 * Picking a period compares its minutes with the profile value: a reduction, or a move away from
 * -1, first asks for confirmation. Saves and deletions then run off the main thread.
 */
package com.beldero.android.ui.view;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beldero.android.R;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IRemoteConfigHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ISentItemsService;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.contract.IZincUserProfileLookupService;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.configuration.NM.CachedDataRetentionPeriod;
import com.beldero.android.core.model.configuration.NM.SentItemsRetentionPeriod;
import com.beldero.android.helper.NTXLog;
import com.beldero.android.viewmodel.SettingsPageViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SettingsLocalStoragePage extends Hilt_SettingsLocalStoragePage {
    /**
     * Set once in initializeDataContext. The two initialize*RetentionPeriod methods return early
     * when it is null.
     */
    SettingsPageViewModel _viewModel;
    ProgressBar _progressBar;
    private LinearLayout _sentItemRetentionPeriodGroup;
    private LinearLayout _cachedDataRetentionPeriodGroup;
    private TextView _sentItemRetentionPeriodSelected;
    private TextView _cachedDataRetentionPeriodSelected;
    private LinearLayout _deleteLocalStorageGroup;
    /**
     * Refilled from the view model by initializeSentItemRetentionPeriod on create and on every
     * refresh. The picker lists these in order and maps the tapped label back to one of them.
     */
    private List<SentItemsRetentionPeriod> _sentItemsRetentionPeriods;
    private List<CachedDataRetentionPeriod> _cachedDataRetentionPeriods;

    /**
     * Used only to report a failure caught by DeleteLocalStorageAsyncTask.
     */
    private static final Logger log = LoggerFactory.getLogger(SettingsLocalStoragePage.class);


    /**
     * Used by DeleteExpiredSentItemsTask to purge items after the sent-items period changes.
     */
    @Inject
    protected ISentItemsService _sentItemsService;
    @Inject
    IAnalyticsHelper _analyticsHelper;
    @Inject
    IResourceResolver _resourceResolver;
    @Inject
    IUIThemeHelper _uiThemeHelper;
    /**
     * Decides in updateLayoutForRemoteConfig whether the sent-items row is shown.
     */
    @Inject
    protected IRemoteConfigHelper _remoteConfigHelper;
    /**
     * Asked to refresh cached data off the main thread. The manual update button passes true;
     * confirming a shorter cache period passes false.
     */
    @Inject
    protected IZincUserProfileLookupService _zincUserProfileLookupService;



    /**
     * The order of these calls matters. The layout must be set before initializeFields can find
     * views, the fields must exist before setupListeners attaches to them, and the view model must
     * exist before the labels can be filled.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        logScreenMeasurement("SettingsLocalStorage");

        setContentView(R.layout.view_settings_localstorage);
        initializeDataContext();
        initializeFields();
        setupListeners();

        initializeSentItemRetentionPeriod();
        initializeCachedDataRetentionPeriod();
        getActionBar().setTitle(_resourceResolver.getSettingsSectionDeviceLocalStorage());
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Created anew in each onStart, so onStop unregisters exactly the instance that onStart
     * registered.
     */
    private BroadcastReceiver remoteConfigUpdateBroadcastReceiver;

    /**
     * The receiver is registered with LocalBroadcastManager, so only in-process broadcasts reach
     * it, and only while the screen is between onStart and onStop.
     */
    @Override
    public void onStart()
    {
        remoteConfigUpdateBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The IntentFilter already limits delivery to this action. The check also guards
                // against a null action.
                if(intent.getAction() != null && intent.getAction().equals("RemoteConfigUpdate")) {
                    updateLayoutForRemoteConfig();
                }
            }
        };

        LocalBroadcastManager.getInstance(this).registerReceiver((remoteConfigUpdateBroadcastReceiver), new IntentFilter("RemoteConfigUpdate"));

        super.onStart();
    }

    /**
     * Refreshes on every resume, so values changed elsewhere while this screen was paused show up
     * on return.
     */
    @Override
    protected void onResume() {
        updateLayoutForRemoteConfig();

        super.onResume();
    }

    @Override
    public void onStop()
    {
        // Must pair with the registration in onStart. Otherwise the receiver, which references
        // this activity, would stay registered.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(remoteConfigUpdateBroadcastReceiver);
        super.onStop();
    }

    /**
     * Binds the views from the inflated layout. The progress bar starts hidden and is shown only
     * while local storage is being deleted.
     */
    private void initializeFields() {
        _sentItemRetentionPeriodGroup = (LinearLayout) findViewById(R.id.view_settings_localstorage_sentitemretentionperiod_group);
        _sentItemRetentionPeriodSelected = (TextView) findViewById(R.id.view_settings_localstorage_sentitemretentionperiod_selected);
        _cachedDataRetentionPeriodGroup = (LinearLayout) findViewById(R.id.view_settings_localstorage_cacheddataretentionperiod_group);
        _cachedDataRetentionPeriodSelected = (TextView) findViewById(R.id.view_settings_localstorage_cacheddataretentionperiod_selected);
        _deleteLocalStorageGroup = (LinearLayout) findViewById(R.id.view_settings_localstorage_delete_group);
        _progressBar = (ProgressBar) findViewById(R.id.view_settings_localstorage_progressbar);
        _progressBar.setVisibility(View.GONE);
    }

    /**
     * The Up arrow closes this screen. The item is still passed to super, and super's result is
     * returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads the period list, then sets the label in two passes. It uses the first period whose
     * lengthInMinutes equals the stored value, or otherwise the first period flagged isDefault. If
     * neither matches, or the profile is null, the label keeps its previous text. Example: stored
     * 90 with periods [60, 1440 (default)] shows the 1440 label.
     */
    private void initializeSentItemRetentionPeriod() {
        if (_viewModel == null) {
            return;
        }

        _sentItemsRetentionPeriods = _viewModel.getSentItemRetentionPeriods();

        if (_viewModel.profile != null) {
            int itemsRetentionLengthInMinutes = _viewModel.profile.sentItemsRetentionLengthInMinutes;
            Boolean match = false;
            for (SentItemsRetentionPeriod period : _sentItemsRetentionPeriods) {
                if (itemsRetentionLengthInMinutes == period.lengthInMinutes) {
                    match = true;
                    _sentItemRetentionPeriodSelected.setText(period.displayString);
                    break;
                }
            }
            // Fallback pass, taken only when no period matched the stored minutes exactly.
            if (match == false)
            {
                for (SentItemsRetentionPeriod period : _sentItemsRetentionPeriods){
                    if (period.isDefault == true)
                    {
                        match = true;
                        _sentItemRetentionPeriodSelected.setText(period.displayString);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Does the same two-pass label selection for the cached-data period, using the profile's
     * cachedDataRetentionLengthInMinutes.
     */
    private void initializeCachedDataRetentionPeriod() {
        if (_viewModel == null) {
            return;
        }

        _cachedDataRetentionPeriods = _viewModel.getCachedDataRetentionPeriods();

        if (_viewModel.profile != null) {
            int cachedDataRetentionLengthInMinutes = _viewModel.profile.cachedDataRetentionLengthInMinutes;
            Boolean match = false;
            for (CachedDataRetentionPeriod period : _cachedDataRetentionPeriods) {
                if (cachedDataRetentionLengthInMinutes == period.lengthInMinutes) {
                    match = true;
                    _cachedDataRetentionPeriodSelected.setText(period.displayString);
                    break;
                }
            }
            if (match == false)
            {
                for (CachedDataRetentionPeriod period : _cachedDataRetentionPeriods){
                    if (period.isDefault == true)
                    {
                        match = true;
                        _cachedDataRetentionPeriodSelected.setText(period.displayString);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Reloads the profile first, so both labels are matched against freshly stored values. Only
     * the sent-items row reacts to remote config here; the cached-data and delete rows stay as
     * they are.
     */
    private void updateLayoutForRemoteConfig()
    {
        _viewModel.reloadProfile();
        initializeSentItemRetentionPeriod();
        initializeCachedDataRetentionPeriod();

        // When the key is managed remotely, both the label and its clickable group are hidden, so
        // the picker cannot be opened.
        if (_remoteConfigHelper.isRemoteConfigKeyManaged(Enums.RemoteConfigKey.SentItemsRetentionPeriod)) {
            _sentItemRetentionPeriodSelected.setVisibility(View.GONE);
            _sentItemRetentionPeriodGroup.setVisibility(View.GONE);
        } else {
            _sentItemRetentionPeriodSelected.setVisibility(View.VISIBLE);
            _sentItemRetentionPeriodGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Attaches three click handlers. Each click builds a new dialog, so it reflects the current
     * period lists and profile at that moment.
     */
    private void setupListeners() {
        _sentItemRetentionPeriodGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getContext());
                dialogBuilder.setTitle(getResources().getString(R.string.SettingsSentItemsRetentionPeriods));

                // Labels are added in list order, so dialog index i is the same period as index i
                // in _sentItemsRetentionPeriods.
                List<String> tempItems = new ArrayList<String>();
                for (SentItemsRetentionPeriod period: _sentItemsRetentionPeriods) {
                    tempItems.add(period.displayString);
                }

                // An index of -1 leaves no radio button checked when the dialog opens. It stays -1
                // only if neither the exact match nor the default pass finds a period.
                int selectedIndex = -1;
                int i = -1;

                int itemsRetentionLengthInMinutes = _viewModel.profile.sentItemsRetentionLengthInMinutes;

                Boolean match = false;
                for (SentItemsRetentionPeriod period : _sentItemsRetentionPeriods) {
                    i++;
                    if (itemsRetentionLengthInMinutes == period.lengthInMinutes) {
                        selectedIndex = i;
                        match = true;
                        break;
                    }
                }
                // Default fallback for preselection. Example: stored 90 with periods [60, 1440
                // (default), -1] gives selectedIndex 1.
                if (match == false)
                {
                    i = -1;
                    for (SentItemsRetentionPeriod period : _sentItemsRetentionPeriods) {
                        i++;
                        if (period.isDefault == true)
                        {
                            match = true;
                            selectedIndex = i;
                            break;
                        }
                    }
                }

                // Kept final so the choice listener can turn the tapped index back into its label.
                final CharSequence[] array = tempItems.toArray(new CharSequence[tempItems.size()]);

                dialogBuilder.setNegativeButton(getResources().getString(R.string.CancelButton), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                );

                // The tapped label is matched case-insensitively against the periods. Then exactly
                // one of four branches runs: no change, switch to -1, a change that needs a
                // warning, or a plain increase.
                dialogBuilder.setSingleChoiceItems(array, selectedIndex, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        String periodDescription = array[item].toString();
                        if (periodDescription != null) {
                            for (SentItemsRetentionPeriod period : _sentItemsRetentionPeriods) {
                                if (period.displayString.equalsIgnoreCase(periodDescription)) {

                                    // The return skips the dialog.dismiss at the end of this
                                    // listener, so re-tapping the current value leaves the picker
                                    // open.
                                    if ((_viewModel.profile.sentItemsRetentionLengthInMinutes == period.lengthInMinutes)) {
                                        // No change
                                        return;
                                    } else if ((period.lengthInMinutes == -1) && (_viewModel.profile.sentItemsRetentionLengthInMinutes != -1)) {
                                        // Switching to a length of -1 needs no warning.
                                        _sentItemRetentionPeriodSelected.setText(periodDescription);
                                        // The new period is saved and expired items are purged
                                        // right away. The break then falls through to dismissing
                                        // the picker.
                                        saveAndPurgeSentItems(period.lengthInMinutes);
                                        break;
                                    } else if ((_viewModel.profile.sentItemsRetentionLengthInMinutes == -1) && (period.lengthInMinutes != -1) || (period.lengthInMinutes < _viewModel.profile.sentItemsRetentionLengthInMinutes)) {
                                        // changing from -1, or reducing retention period; user must be warned

                                        AlertDialog.Builder confirmationDialog = new AlertDialog.Builder(view.getContext());
                                        // Nothing is saved and the label is not changed until Yes
                                        // is pressed. The picker itself is still dismissed once
                                        // this dialog is shown.
                                        confirmationDialog.setTitle(_resourceResolver.getSentItemsRetentionPeriodTitle());
                                        confirmationDialog.setMessage(_resourceResolver.getSentItemsRetentionPeriodConfirmation());

                                        confirmationDialog.setPositiveButton(_resourceResolver.getSettingsTabOptionsDeleteLocalStorageDialogButtonYes(),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        _sentItemRetentionPeriodSelected.setText(periodDescription);
                                                        saveAndPurgeSentItems(period.lengthInMinutes);
                                                        dialog.dismiss();
                                                    }
                                                });
                                        confirmationDialog.setNegativeButton(_resourceResolver.getSettingsTabOptionsDeleteLocalStorageDialogButtonNo(),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.cancel();
                                                    }
                                                });
                                        confirmationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                dialog.dismiss();
                                            }
                                        });

                                        confirmationDialog.show();
                                        break;
                                    } else {
                                        // increasing retention period, not required to warn user
                                        _sentItemRetentionPeriodSelected.setText(periodDescription);
                                        // Taken when the new period is not -1 and not shorter than
                                        // the stored one, so it saves without asking.
                                        saveAndPurgeSentItems(period.lengthInMinutes);
                                        break;
                                    }
                                }
                            }
                        }
                        // Reached for every choice except an unchanged one, including after a
                        // confirmation dialog has been shown.
                        dialog.dismiss();
                    }
                });

                dialogBuilder.show();
            }
        });

        // Works like the sent-items picker, but saves only the setting and purges nothing. It adds
        // a positive button that asks for confirmation and then forces a cache update.
        _cachedDataRetentionPeriodGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getContext());
                dialogBuilder.setTitle(getResources().getString(R.string.SettingsCachedDataRetentionPeriods));

                List<String> tempItems = new ArrayList<String>();
                for (CachedDataRetentionPeriod period: _cachedDataRetentionPeriods) {
                    tempItems.add(period.displayString);
                }

                int selectedIndex = -1;
                int i = -1;

                int cachedDataRetentionLengthInMinutes = _viewModel.profile.cachedDataRetentionLengthInMinutes;

                Boolean match = false;
                for (CachedDataRetentionPeriod period : _cachedDataRetentionPeriods) {
                    i++;
                    if (cachedDataRetentionLengthInMinutes == period.lengthInMinutes) {
                        selectedIndex = i;
                        match = true;
                        break;
                    }
                }
                if (match == false)
                {
                    i = -1;
                    for (CachedDataRetentionPeriod period : _cachedDataRetentionPeriods) {
                        i++;
                        if (period.isDefault == true)
                        {
                            match = true;
                            selectedIndex = i;
                            break;
                        }
                    }
                }

                final CharSequence[] array = tempItems.toArray(new CharSequence[tempItems.size()]);

                // This action ignores the radio selection. On Yes it logs the event and calls
                // updateExpiredCachedData(true) on a new thread; nothing is reported back to the
                // screen.
                dialogBuilder.setPositiveButton(getResources().getString(R.string.UpdateCacheButton),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder confirmationDialog = new AlertDialog.Builder(view.getContext());
                                confirmationDialog.setTitle(_resourceResolver.getSettingsTabOptionsManuallyUpdateCacheDialogTitle());
                                confirmationDialog.setMessage(_resourceResolver.getSettingsTabOptionsManuallyUpdateCacheDialogBody());

                                confirmationDialog.setPositiveButton(_resourceResolver.getSettingsTabOptionsDeleteLocalStorageDialogButtonYes(),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        _analyticsHelper.logManuallyUpdateCacheData();
                                                        _zincUserProfileLookupService.updateExpiredCachedData(true);
                                                    }
                                                }).start();
                                            }
                                        });
                                confirmationDialog.setNegativeButton(_resourceResolver.getSettingsTabOptionsDeleteLocalStorageDialogButtonNo(),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        });

                                confirmationDialog.show();
                            }
                        }
                );

                dialogBuilder.setNegativeButton(getResources().getString(R.string.CancelButton), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                );

                dialogBuilder.setSingleChoiceItems(array, selectedIndex, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        String periodDescription = array[item].toString();
                        if (periodDescription != null) {
                            for (CachedDataRetentionPeriod period : _cachedDataRetentionPeriods) {
                                if (period.displayString.equalsIgnoreCase(periodDescription)) {

                                   // As in the sent-items picker, this return keeps the picker
                                   // open on an unchanged choice.
                                   if ((_viewModel.profile.cachedDataRetentionLengthInMinutes == period.lengthInMinutes)) {
                                       // No change
                                       return;
                                   } else if ((period.lengthInMinutes == -1) && (_viewModel.profile.cachedDataRetentionLengthInMinutes != -1)) {
                                       // Switching to a length of -1 needs no warning.
                                       _cachedDataRetentionPeriodSelected.setText(periodDescription);
                                       // Switching to -1 only saves the setting; no cache refresh
                                       // is started.
                                       saveCachedData(period.lengthInMinutes);
                                       break;
                                   } else if ((_viewModel.profile.cachedDataRetentionLengthInMinutes == -1) && (period.lengthInMinutes != -1) || (period.lengthInMinutes < _viewModel.profile.cachedDataRetentionLengthInMinutes)) {
                                        // changing from -1, or reducing retention period; user must be warned

                                        AlertDialog.Builder confirmationDialog = new AlertDialog.Builder(view.getContext());
                                        confirmationDialog.setTitle(_resourceResolver.getCachedDataRetentionPeriodTitle());
                                        confirmationDialog.setMessage(_resourceResolver.getCachedDataRetentionPeriodConfirmation());

                                        confirmationDialog.setPositiveButton(_resourceResolver.getSettingsTabOptionsDeleteLocalStorageDialogButtonYes(),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        _cachedDataRetentionPeriodSelected.setText(periodDescription);
                                                        // The save runs on the thread started inside
                                                        // saveCachedData, and the refresh below starts on a
                                                        // separate thread.
                                                        saveCachedData(period.lengthInMinutes);
                                                        // Only the confirmed-reduction path starts a
                                                        // refresh, passing false rather than the true used
                                                        // by the manual update button.
                                                        new Thread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                _zincUserProfileLookupService.updateExpiredCachedData(false);
                                                            }
                                                        }).start();
                                                        dialog.dismiss();
                                                    }
                                                });
                                        confirmationDialog.setNegativeButton(_resourceResolver.getSettingsTabOptionsDeleteLocalStorageDialogButtonNo(),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.cancel();
                                                    }
                                                });
                                        confirmationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                dialog.dismiss();
                                            }
                                        });

                                        confirmationDialog.show();
                                        break;
                                    } else {
                                        // increasing retention period, not required to warn user
                                       _cachedDataRetentionPeriodSelected.setText(periodDescription);
                                       saveCachedData(period.lengthInMinutes);
                                        break;
                                    }
                                }
                            }
                        }
                        dialog.dismiss();
                    }
                });

                dialogBuilder.show();
            }
        });

        // Asks for confirmation before deleting. On Yes the progress bar is shown, and
        // DeleteLocalStorageAsyncTask hides it again when it finishes.
        _deleteLocalStorageGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getContext());
                dialogBuilder.setTitle(_resourceResolver.getSettingsTabOptionsDeleteLocalStorageDialogTitle());
                dialogBuilder.setMessage(_resourceResolver.getSettingsTabOptionsDeleteLocalStorageDialogBody());

                dialogBuilder.setPositiveButton(_resourceResolver.getSettingsTabOptionsDeleteLocalStorageDialogButtonYes(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                _progressBar.setVisibility(View.VISIBLE);
                                new DeleteLocalStorageAsyncTask().execute();
                            }
                        });
                dialogBuilder.setNegativeButton(_resourceResolver.getSettingsTabOptionsDeleteLocalStorageDialogButtonNo(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });

                dialogBuilder.show();
            }
        });

    }

    /**
     * Logs the new value, stores it on the view model, starts save() on a new thread and queues
     * the purge task. The save and the purge run independently of each other.
     */
    private void saveAndPurgeSentItems(int itemsRetentionLengthInMinutes) {

        _analyticsHelper.logSentItemsRetentionPeriodChangedValue(itemsRetentionLengthInMinutes);

        // Set on the main thread before Thread.start, so the save thread is guaranteed to see the
        // new value.
        _viewModel.sentItemsRetentionLengthInMinutes = itemsRetentionLengthInMinutes;
        new Thread(new Runnable() {
            @Override
            public void run() {

                _viewModel.save();
            }
        }).start();
        new DeleteExpiredSentItemsTask().execute();
    }

    /**
     * Same as saveAndPurgeSentItems but for the cached-data period, and it starts no purge.
     */
    private void saveCachedData(int CachedDataRetentionLengthInMinutes) {

        _analyticsHelper.logCachedDataRetentionPeriodChangedValue(CachedDataRetentionLengthInMinutes);
        _viewModel.cachedDataRetentionLengthInMinutes = CachedDataRetentionLengthInMinutes;

        new Thread(new Runnable() {
            @Override
            public void run() {
                _viewModel.save();
            }
        }).start();
    }

    /**
     * Called from onCreate before the labels are filled. The cast assumes configure returns a
     * SettingsPageViewModel for this type.
     */
    protected void initializeDataContext() {
        _viewModel = (SettingsPageViewModel) configure(Enums.ViewModelsType.SettingsPageViewModel);

    }

    /**
     * Deletes local storage on a background thread. Any Exception is caught and kept, so it can be
     * logged later on the main thread.
     */
    private class DeleteLocalStorageAsyncTask extends AsyncTask<Void, Void, Void> {

        private Exception _thrownException;

        @Override
        protected Void doInBackground(Void... arg0) {
            try
            {
                _viewModel.deleteLocalStorage();
            }
            catch (Exception e)
            {
                // The exception is stored instead of thrown, because doInBackground cannot touch
                // the UI and returns null either way.
                _thrownException = e;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (_thrownException != null) {
                log.error(NTXLog.format(Enums.LoggingTag.LocalStorage, "DeleteLocalStorageAsyncTask"), _thrownException);
            }
            // Hides the progress bar whether or not deletion failed.
            _progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Purges expired sent items off the main thread. It has no onPostExecute, so the screen is not
     * updated when the purge ends.
     */
    private class DeleteExpiredSentItemsTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... arg0) {
            _sentItemsService.deleteExpiredSentItems();
            return null;
        }
    }
}
