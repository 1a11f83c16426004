/*
 * Base screen for viewing and editing one form item; concrete pages supply display, save and
 * submit through the abstract methods. `initialize` resolves services, reads the navigation
 * parameters into the view model and starts `GetFormAsyncTask`. When the load succeeds, that task
 * displays the form, rebuilds the options menu and starts offline image caching. The menu depends
 * on the item state: submitted items get a copy action and other states get save, submit, delete
 * and rename actions. The page force-saves the form when it stops, unless the user has left to
 * view an external attachment, and when any thread hits an uncaught exception. Closing paths run
 * the deeplink launch-argument handling before `finish`.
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
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beldero.android.R;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.ILaunchArgsHelper;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IRemoteConfigHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Form;
import com.beldero.android.core.model.notifications.DraftChangedNotificationMessage;
import com.beldero.android.core.model.parameter.FormViewPageViewModelParameters;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NTXLog;
import com.beldero.android.ui.common.BelderoBasePage;
import com.beldero.android.viewmodel.FormViewPageViewModel;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listens to the view model's "isProgressVisible" property to switch the busy overlay and enable
 * or disable the menu items.
 */
public abstract class FormViewPage extends BelderoBasePage implements PropertyChangeListener {

    // region Fields
    private static final Logger log = LoggerFactory.getLogger(FormViewPage.class);
    /**
     * Expected to be assigned before `initialize` runs, because `retrieveAndSetParameters`
     * dereferences it without a null check whenever navigation parameters are present.
     */
    protected FormViewPageViewModel _viewModel;

    /**
     * Replaced by `loadForm`, which cancels any running instance first, and cancelled again by
     * `actionsBeforeBack`.
     */
    private GetFormAsyncTask _getFormAsyncTask;
    /**
     * Started only after a successful form load, and set back to null when it is cancelled on back
     * navigation.
     */
    private GetOfflineImagesAsyncTask _getOfflineImagesAsyncTask;

    /**
     * This and the other service fields below are filled from the Hilt entry point in `initialize`
     * and stay null until then.
     */
    protected INavigationHelper _navigationHelper;
    protected IUIHelper _uiHelper;
    protected IConfigService _configService;
    private ILaunchArgsHelper _launchArgsHelper;
    private IResourceResolver _resourceResolver;
    private INotificationService _notificationService;

    /**
     * The overlay and progress bar are looked up in `initialize`; `setBusyState` uses them without
     * null checks, so it only works after that lookup.
     */
    private View _disabledOverlay;
    private ProgressBar _progressBar;

    /**
     * Null when the launching intent has no parameters extra of this type, in which case
     * `loadForm` starts nothing.
     */
    protected FormViewPageViewModelParameters _navigationParams;
    /**
     * Passed to the launch-args helper in `handleDeeplinkLaunchArgs`; it stays "cancel" unless a
     * subclass reassigns it.
     */
    protected String action = "cancel";

    private BroadcastReceiver broadcastReceiver;
    /**
     * Set by the external-attachment broadcast and cleared in `onRestart`, so only the stop caused
     * by opening an attachment skips the forced save.
     */
    private boolean navigateToExternalAttachment = false;

    /**
     * Registered only when the menu is built for a submitted item, and re-created on every rebuild
     * of the menu.
     */
    private BroadcastReceiver remoteConfigUpdateBroadcastReceiver;

    /**
     * Both handlers are kept so that `onDestroy` can put back the previous default handler, but
     * only while this page's handler is still installed.
     */
    private Thread.UncaughtExceptionHandler _previousUncaughtExceptionHandler;
    private Thread.UncaughtExceptionHandler _uncaughtExceptionHandler;

    // For navigation menu items
    private MenuItem _metadataMenuItem;
    /**
     * These menu fields are set in `onCreateOptionsMenu`. For submitted items the save, submit,
     * delete and rename items stay null, because those items are removed from the menu.
     */
    private MenuItem _deleteMenuItem;
    private MenuItem _saveMenuItem;
    private MenuItem _submitMenuItem;
    private MenuItem _closeMenuItem;
    private MenuItem _changeDraftNameMenuItem;
    private MenuItem _copyFormMenuItem;

    // For change draft name
    private AlertDialog _promptChangeDraftNameDialog;
    private AlertDialog _promptCopyDialog;
    private TextView _prompCopyDialogMessage;
    private Button _promptCopyDialogButton;
    private ImageView _promptCopyDialogImageSuccess;
    private ImageView _promptCopyDialogImageError;

    /**
     * Field-injected; used only to decide whether the copy menu item is visible.
     */
    @Inject
    protected IRemoteConfigHelper remoteConfigHelper;
    // endregion

    // region Public and Protected Members
    protected abstract void displayForm();

    /**
     * Subclasses use this to navigate back immediately; `openDraftByNavigatingToDraftViewPage`
     * calls it before switching to the copied draft.
     */
    protected abstract void onBackPressedSynchronous();

    /**
     * Called as (false, true) for forced saves on stop or crash, and as (true, false) from the
     * save menu and the rename dialog. `SaveFormAsyncTask` calls it on a background thread and the
     * crash handler calls it on the crashing thread, so implementations see more than the main
     * thread.
     */
    protected abstract void saveForm(boolean showErrors, boolean closeAfter);

    /**
     * Called from the submit menu item after the submit-pressed event is logged.
     */
    protected abstract void submitForm();

    /**
     * No-op hook that runs just before the page navigates to a copied draft.
     */
    public void removeWebViewFromThisPage() {}
    // endregion

    // region Activity Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is added to the window, so this
        // call comes ahead of everything else in creation.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);

        // Captures the default handler that was in place before this page chained its own in front
        // of it.
        final Thread.UncaughtExceptionHandler system = Thread.getDefaultUncaughtExceptionHandler();
        Thread.UncaughtExceptionHandler handler = new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable exception) {
                // Saves with errors hidden and close requested, running on whichever thread threw.
                forceSaveOnAppDeactivation();
                // Puts the previous handler back before delegating, so a second uncaught exception
                // goes straight to it instead of saving again.
                Thread.setDefaultUncaughtExceptionHandler(system); //override myself for the next one
                // With no previous handler the exception is swallowed after the save attempt.
                if (system != null) {
                    system.uncaughtException(thread, exception);
                }
            }
        };
        Thread.setDefaultUncaughtExceptionHandler(handler);
        _previousUncaughtExceptionHandler = system;
        _uncaughtExceptionHandler = handler;

        // Track navigation to an external attachment so onStop skips the forced save
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The action is checked again here even though the filter already limits
                // deliveries to this action.
                if (intent.getAction() != null && intent.getAction().equals("SendBroadcastAction_ExternalAttachment")) {
                    navigateToExternalAttachment = true;
                }
            }
        };
        // Local broadcast only, so the flag reacts to in-app senders; `onDestroy` unregisters this
        // receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("SendBroadcastAction_ExternalAttachment"));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from the attachment viewer re-arms the forced save for the next stop.
        navigateToExternalAttachment = false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is rebuilt through `invalidateOptionsMenu` after the form loads and whenever
        // the form's "valid" property changes, so this state is read again on every rebuild.
        Enums.DbItemState formState = this._viewModel.getFormState();
        MenuInflater inflater = getMenuInflater();

        inflater.inflate(R.menu.menu_form_view, menu);

        // Submitted items are read-only; only the copy, close and metadata actions remain.
        if (formState == Enums.DbItemState.Submitted) {
            menu.removeItem(R.id.action_submit_form);
            menu.removeItem(R.id.action_save_form);
            menu.removeItem(R.id.action_delete_form);
            menu.removeItem(R.id.action_change_draft_name);
            this._copyFormMenuItem = menu.findItem(R.id.action_copy_form);
            // Applies the current remote-config visibility at once; the receiver below re-applies
            // it when a "RemoteConfigUpdate" broadcast arrives.
            updateLayoutForRemoteConfig();
            // Drops the receiver from any earlier menu build so that repeated rebuilds do not
            // stack registrations.
            if (this.remoteConfigUpdateBroadcastReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(remoteConfigUpdateBroadcastReceiver);
            }
            this.remoteConfigUpdateBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, final Intent intent) {
                    if (intent.getAction() != null && (intent.getAction().equals("RemoteConfigUpdate"))) {
                        updateLayoutForRemoteConfig();
                    }
                }
            };
            LocalBroadcastManager.getInstance(this).registerReceiver(remoteConfigUpdateBroadcastReceiver, new IntentFilter("RemoteConfigUpdate"));

            _copyFormMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    showCopyDraftDialog();
                    return true;
                }
            });
        } else {
            // Outbox items and non-drafts cannot be renamed; the rename handler is attached only
            // when the state is Draft.
            if (formState == Enums.DbItemState.Outbox || !this._viewModel.isDraft) {
                menu.removeItem(R.id.action_change_draft_name);
            } else if (formState == Enums.DbItemState.Draft) {
                this._changeDraftNameMenuItem = menu.findItem(R.id.action_change_draft_name);
                this._changeDraftNameMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // A null dialog means the rename only saves and then keeps the page open.
                        promptToChangeDraftName(null);
                        refreshDraftListing();
                        return true;
                    }
                });
            }

            // Copying is offered only for submitted items.
            menu.removeItem(R.id.action_copy_form);
            this._submitMenuItem = menu.findItem(R.id.action_submit_form);
            this._submitMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    FormViewPage.this._viewModel.logItemSubmitButtonPressedEvent();
                    submitForm();
                    return true;
                }
            });

            this._saveMenuItem = menu.findItem(R.id.action_save_form);
            this._saveMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // The save runs off the main thread. The rename prompt and the draft-list
                    // refresh follow right away, without waiting for the save to finish.
                    new SaveFormAsyncTask().execute();

                    // An instance id of 0 in the navigation parameters leads to a name prompt
                    // after saving.
                    if (_navigationParams.instanceId == 0) {
                        promptToChangeDraftName(null);
                    }

                    refreshDraftListing();
                    return true;
                }
            });

            this._deleteMenuItem = menu.findItem(R.id.action_delete_form);
            this._deleteMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    FormViewPage.this.confirmDeleteDraftCommandHandler();
                    return true;
                }
            });
        }

        this._closeMenuItem = menu.findItem(R.id.action_close_form);
        this._closeMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                FormViewPage.this.confirmCancelButtonHandler();
                return true;
            }
        });

        this._metadataMenuItem = menu.findItem(R.id.action_metadata_form);
        this._metadataMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The metadata action does nothing until the view model and its form exist.
                if (FormViewPage.this._viewModel != null && FormViewPage.this._viewModel.getForm() != null) {
                    FormViewPage.this._viewModel.showFormDetails();
                }

                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns true when the view model allows leaving or the item is submitted. Otherwise it opens
     * the save/discard prompt and returns false, and the caller must not navigate.
     */
    public boolean canNavigateAway(String tag) {
        if (_viewModel.canNavigateAwayFromThePage(tag) || this._viewModel.getFormState() == Enums.DbItemState.Submitted) {
            return true;
        } else {
            //When user tries to navigate back, but its canceled. At this time, notifications may have refreshed the
            //form list, but this particular form remains unchanged.
            cancelConfirmDialogPrompt();

            // The list is refreshed even though the form stays open, because notifications may
            // have changed the listing in the meantime.
            refreshDraftListing();
            return false;
        }
    }

    /**
     * `cancel(false)` does not interrupt a running `doInBackground`, but it stops `onPostExecute`
     * from running, so a cancelled load never displays the form.
     */
    protected void actionsBeforeBack(){
        if (this._getFormAsyncTask != null) {
            this._getFormAsyncTask.cancel(false);
        }
        if (this._getOfflineImagesAsyncTask != null) {
            this._getOfflineImagesAsyncTask.cancel(false);
            this._getOfflineImagesAsyncTask = null;
        }
        // Deeplink launch arguments are processed on every back navigation, as on the other
        // closing paths.
        handleDeeplinkLaunchArgs();
    }

    @Override
    public void onBackPressed() {
        actionsBeforeBack();
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        super.logScreenMeasurement("FormView");
    }

    /**
     * Each call adds another listener to the current form; a change to "valid" only rebuilds the
     * menu so that it reflects the new value.
     */
    public void setListenerForMenuItem() {
        if (this._viewModel.getForm() != null) {
            this._viewModel.getForm().addPropertyChangeListener("valid", new PropertyChangeListener() {
                @Override
                public void propertyChange(PropertyChangeEvent ev) {
                    FormViewPage.this.invalidateOptionsMenu();
                }
            });
        }
    }

    @Override
    protected void onStop() {
        // Stopping for any reason other than opening an external attachment saves the form with
        // close requested.
        if(!navigateToExternalAttachment) {
            forceSaveOnAppDeactivation();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        this.deregisterListeners();
        // Another component may have replaced the default handler since creation; in that case it
        // is left as it is.
        if (Thread.getDefaultUncaughtExceptionHandler() == _uncaughtExceptionHandler) {
            Thread.setDefaultUncaughtExceptionHandler(_previousUncaughtExceptionHandler);
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        // This receiver is registered only for submitted items, so it can still be null here.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(remoteConfigUpdateBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void propertyChange(PropertyChangeEvent ev) {
        // The property name is matched case-insensitively, and the new value is expected to be a
        // Boolean.
        if (ev.getPropertyName().equalsIgnoreCase("isProgressVisible")) {
            setBusyState((Boolean) ev.getNewValue());
        }
    }
    // endregion

    // region Helper Methods
    protected void forceSaveOnAppDeactivation() {
        // The (false, true) arguments mean errors are hidden and close is requested.
        saveForm(false, true);
    }

    /**
     * Visibility rules: if the key is managed and its value is a Boolean, that value decides; if
     * it is managed with a null or non-Boolean value, visibility is left unchanged; if it is
     * unmanaged, the item is shown. It relies on `_copyFormMenuItem`, which is set only in the
     * submitted branch.
     */
    private void updateLayoutForRemoteConfig() {
        if (remoteConfigHelper.isRemoteConfigKeyManaged(Enums.RemoteConfigKey.CanCopySentItems)) {
            Object value = remoteConfigHelper.valueForRemoteConfigKey(Enums.RemoteConfigKey.CanCopySentItems);
            if (value != null && value instanceof Boolean) {
                _copyFormMenuItem.setVisible((Boolean) value);
            }
        } else {
            _copyFormMenuItem.setVisible(true);
        }
    }

    /**
     * Leaves the page synchronously. A worker thread then opens the copied instance in drafts and
     * posts the switch to the drafts listing onto the main looper, because UI work must run there.
     */
    private void openDraftByNavigatingToDraftViewPage(final int copiedInstanceId) {

        this.onBackPressedSynchronous();
        final FormViewPage that = this;
        Thread newThread = new Thread(new Runnable() {
            public void run() {
                // For this subclass the worker waits 500 ms before opening the copy.
                if (that instanceof FormViewPageZinc) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                FormViewPage.this._viewModel.openFormInDrafts(copiedInstanceId);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        MainPage.switchToDraftsListing();
                    }
                });
            }
        });
        newThread.start();

    }

    /**
     * Only the submit item is checked for null. The non-submitted menu branch sets submit, save
     * and delete together, and close and metadata are set on every build, so the submit item alone
     * tells whether all five exist. Before the menu exists, or for submitted items, only the
     * overlay and the progress bar change.
     */
    private void setBusyState(boolean busy) {
        this._progressBar.setVisibility(busy ? View.VISIBLE : View.INVISIBLE);
        this._disabledOverlay.setVisibility(busy ? View.VISIBLE : View.INVISIBLE);

        if (_submitMenuItem != null) {
            this._submitMenuItem.setEnabled(!busy);
            _saveMenuItem.setEnabled(!busy);
            _closeMenuItem.setEnabled(!busy);
            _deleteMenuItem.setEnabled(!busy);
            _metadataMenuItem.setEnabled(!busy);
        }
    }

    /**
     * The order matters. Parameters are read before `loadForm`, which needs `_navigationParams`.
     * Listeners are attached before loading, so progress changes made during the load reach this
     * page. The busy state is cleared last.
     */
    protected void initialize() {
        this.setProgressBarIndeterminateVisibility(true);

        FormViewPageEntryPoint entryPoint = EntryPointAccessors.fromApplication(getApplicationContext(), FormViewPageEntryPoint.class);
        _navigationHelper = entryPoint.navigationHelper();
        _uiHelper = entryPoint.uIHelper();
        _configService = entryPoint.configService();
        _launchArgsHelper = entryPoint.launchArgsHelper();
        _resourceResolver = entryPoint.resourceResolver();
        _notificationService = entryPoint.notificationService();

        this._getOfflineImagesAsyncTask = null;
        this._disabledOverlay = findViewById(R.id.view_form_view_disabled_overlay_view);
        this._progressBar = (ProgressBar) findViewById(R.id.view_form_view_progress_bar);

        this._navigationHelper.registerCurrentView(this);

        this.retrieveAndSetParameters();
        this.setupListeners();
        this.loadForm();
        this.setBusyState(false);
    }

    protected void setupListeners() {
        if (this._viewModel != null) {
            this._viewModel.addPropertyChangeListener("isProgressVisible", this);
        }
    }

    protected void deregisterListeners() {
        if (this._viewModel != null) {
            this._viewModel.removePropertyChangeListener("isProgressVisible", this);
        }
    }

    // endregion

    // region Data Methods
    private void retrieveAndSetParameters() {
        // Any other type stored under this key is ignored, the same as a missing extra.
        Serializable navigationParams = this.getIntent().getSerializableExtra("com.beldero.android.navigation_parameter");
        if (navigationParams != null && navigationParams instanceof FormViewPageViewModelParameters) {
            this._navigationParams = (FormViewPageViewModelParameters) navigationParams;
            // Builds a stub form that holds only the id, schema and account. `GetFormAsyncTask`
            // loads the full form afterwards.
            Form form = new Form();
            form.id = this._navigationParams.formId;
            form.schema = this._navigationParams.schema;
            form.accountId = this._navigationParams.accountId;
            this._viewModel.setForm(form);

            this._viewModel.formId = form.id;
            this._viewModel.isDraft = this._navigationParams.isDraft;
            this._viewModel.instanceId = this._navigationParams.instanceId;
            this._viewModel.setAccountId(this._navigationParams.accountId);
            this._viewModel.launchArgs = this._navigationParams.launchArgs;
            this._viewModel.replacedFormName = this._navigationParams.formName;
            this._viewModel.replacedFormDescription = this._navigationParams.formDescription;
            this._viewModel.replacedFormCategory = this._navigationParams.formCategory;
            this._viewModel.replacedFormIcon = this._navigationParams.formIcon;
        }
    }

    /**
     * Cancels and replaces any load already running, so only the latest load can reach
     * `onPostExecute`.
     */
    public void loadForm() {
        if (this._navigationParams != null) {
            if (this._getFormAsyncTask != null) {
                this._getFormAsyncTask.cancel(false);
                this._getFormAsyncTask = null;
            }

            this._getFormAsyncTask = new GetFormAsyncTask();
            this._getFormAsyncTask.execute();
        }
    }
    // endregion

    // region Command Handlers
    protected void confirmCancelButtonHandler() {
        // Closing from the menu finishes the page without a save prompt; unsaved edits are left to
        // the forced save in `onStop`.
        this.handleDeeplinkLaunchArgs();
        this.finish();
    }

    public void finish() {
        super.finish();
    }

    private void confirmDeleteDraftCommandHandler() {
        this.deleteConfirmDialogPrompt();
    }

    /**
     * The dialog opens in a "copying" state, with the OK button disabled and both icons hidden.
     * `CopyFormHandlerAsyncTask` switches it to a result state when it finishes.
     */
    private void showCopyDraftDialog() {
        View dialogView = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_prompt, null);
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setView(dialogView);

        _prompCopyDialogMessage = (TextView) dialogView.findViewById(R.id.dialog_prompt_message);
        _promptCopyDialogButton = (Button) dialogView.findViewById(R.id.dialog_prompt_button);
        _promptCopyDialogImageSuccess = (ImageView) dialogView.findViewById(R.id.dialog_prompt_image_success);
        _promptCopyDialogImageError = (ImageView) dialogView.findViewById(R.id.dialog_prompt_image_error);
        _prompCopyDialogMessage.setText(getResources().getString(R.string.dialog_prompt_create_copy_message_copying));
        _promptCopyDialogButton.setText(getResources().getString(R.string.OkButton));
        _promptCopyDialogButton.setEnabled(false);
        _promptCopyDialogImageSuccess.setVisibility(View.GONE);
        _promptCopyDialogImageError.setVisibility(View.GONE);

        _promptCopyDialog = builder.show();
        // The page is passed in so that the task can read string resources through it.
        new CopyFormHandlerAsyncTask().execute(this);
    }

    private void deleteConfirmDialogPrompt() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.DeleteFormConfirmationMessageTitle);
        alertDialogBuilder.setMessage(R.string.FormViewPopupDeleteDraftLabel);
        alertDialogBuilder.setPositiveButton(R.string.DeleteButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The draft is deleted before the deeplink handling runs and the page finishes.
                FormViewPage.this._viewModel.deleteDraftButtonHandler();
                dialog.dismiss();
                FormViewPage.this.handleDeeplinkLaunchArgs();
                FormViewPage.this.finish();
            }
        });

        alertDialogBuilder.setNegativeButton(R.string.CancelButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialogBuilder.show();
    }

    /**
     * Items opened with instance id 0 must be named first; the rename dialog then finishes the
     * close through `completeSaveChanges`. Items with any other id close right away.
     */
    protected void saveChanges(DialogInterface dialog) {
        if (_navigationParams.instanceId == 0) {
            promptToChangeDraftName(dialog);
        } else {
            completeSaveChanges(dialog);
        }
    }

    /**
     * Tells listeners that the drafts have changed so they can reload the list.
     */
    private void refreshDraftListing() {
        DraftChangedNotificationMessage msg = new DraftChangedNotificationMessage(true);
        _notificationService.post("ItemNotification_DraftNameChanged", msg);
    }

    /**
     * The input starts with the current draft name as both hint and text, with the cursor at its
     * end. This expects `draftName` to be non-null, because its length is read.
     */
    private void promptToChangeDraftName(final DialogInterface dialog) {
        View dialogView = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_input, null);
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setTitle(_resourceResolver.getChangeDraftTitleDialog());

        final EditText editText = (EditText) dialogView.findViewById(R.id.diaglog_input_edit_text);
        editText.setHint(((Form) this._viewModel.getForm()).draftName);
        editText.setText(((Form) this._viewModel.getForm()).draftName);
        editText.setSelection(((Form) this._viewModel.getForm()).draftName.length());
        editText.setContentDescription("RenameDraftNameTextBox");

        final Button button = (Button) dialogView.findViewById(R.id.dialog_prompt_button);
        button.setContentDescription("RenameDraftNameButton");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank or all-whitespace entry keeps the existing name. For example, "  Site
                // visit " is stored as "Site visit".
                String proposedDraftName = editText.getText().toString().trim();
                if(!StringExtensions.isNullOrEmpty(proposedDraftName)){
                    ((Form) FormViewPage.this._viewModel.getForm()).draftName = proposedDraftName;
                }
                // The dialog field is cleared once the dialog is dismissed, so a later rename
                // always builds a fresh dialog.
                _promptChangeDraftNameDialog.dismiss();
                _promptChangeDraftNameDialog = null;
                FormViewPage.this._viewModel.saveDraftName(((Form) FormViewPage.this._viewModel.getForm()).draftName);
                // Saves with errors shown and without closing the page, on the main thread.
                saveForm(true, false);

                FormViewPage.this._viewModel.logItemClosedAndDraftSaved();
                // Any failure to update the title is ignored so that it cannot block the rest of
                // the save flow.
                try {
                    FormViewPage.this.setTitle(((Form) FormViewPage.this._viewModel.getForm()).draftName);
                } catch (Exception e) {
                }
                // The dialog is non-null only when the rename was started from the close prompt;
                // in that case the page is closed as well.
                if (dialog != null) {
                    completeSaveChanges(dialog);
                }
            }
        });
        button.setText(getResources().getString(R.string.OkButton));
        _promptChangeDraftNameDialog = builder.show();
    }

    /**
     * Expects a non-null dialog, which it dismisses before the deeplink handling and finish.
     */
    protected void completeSaveChanges(DialogInterface dialog) {
        dialog.dismiss();
        this.handleDeeplinkLaunchArgs();
        this.finish();
    }

    /**
     * Save goes through `saveChanges`, which may ask for a name first. Discard drops the edits
     * through the view model and closes the page.
     */
    protected void cancelConfirmDialogPrompt() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.CloseFormConfirmationMessageTitle);
        alertDialogBuilder.setMessage(R.string.FormCancelConfirmationMessage);
        alertDialogBuilder.setPositiveButton(R.string.SaveChangesButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                saveChanges(dialog);
            }
        });

        alertDialogBuilder.setNegativeButton(R.string.DiscardChangesButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FormViewPage.this._viewModel.discardChangesCommandHandler();
                dialog.cancel();
                FormViewPage.this.handleDeeplinkLaunchArgs();
                FormViewPage.this.finish();
            }
        });

        alertDialogBuilder.show();
    }
    // endregion

    // region Update UI
    protected void handleDeeplinkLaunchArgs() {
        // The view model's deeplink check runs first, then the launch args are handed on with the
        // current `action`.
        this._viewModel.checkAndNavigateToDefaultForDeeplink();
        this._launchArgsHelper.postExecuteLaunchArgs(this._viewModel.launchArgs, this.action, this);
    }

    /**
     * Requires a menu built for a non-submitted item; for submitted items these fields are null.
     */
    protected void updateUIForUnsubmittableForm() {
        this._submitMenuItem.setEnabled(false);
        this._saveMenuItem.setEnabled(false);
        this._deleteMenuItem.setEnabled(false);
        this._metadataMenuItem.setEnabled(false);
    }

    /**
     * Runs saveForm on a background thread. Any exception is logged and shown to the user.
     */
    class SaveFormAsyncTask extends AsyncTask<Void, Void, Void> {
        /**
         * The exception is captured on the worker thread and reported from `onPostExecute`,
         * because the message must be shown on the main thread.
         */
        private Exception _thrownException;

        @Override
        protected Void doInBackground(Void... params) {
            try {
                saveForm(true, false);
            } catch (Exception e) {
                log.error(NTXLog.format(Enums.LoggingTag.SaveItem, "SaveFormAsyncTask"), e);
                _thrownException = e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (_thrownException != null) {
                _uiHelper.showNonBlockingMessage(getString(R.string.ErrorDbSetInstance), Enums.NonBlockingMessageType.Error);
            }
        }
    }
    // endregion

    // region Inner Classes
    class GetOfflineImagesAsyncTask extends AsyncTask<Void, Void, Void> {
        private Exception _thrownException;

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Failures here are only logged and never shown to the user.
                _viewModel.cacheImageUrls();
            } catch (Exception ex) {
                this._thrownException = ex;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Logged before the cancellation check; apart from that, this task has no result to
            // apply.
            if (this._thrownException != null) {
                log.error(NTXLog.format(Enums.LoggingTag.OpenItem, "GetOfflineImagesAsyncTask"), this._thrownException);
                return;
            }

            if (this.isCancelled()) {
                return;
            }
        }
    }

    class GetFormAsyncTask extends AsyncTask<Void, Void, Void> {
        private Exception _thrownException;

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Loads the full form into the view model off the main thread, replacing the stub
                // set from the navigation parameters.
                FormViewPage.this._viewModel.getForm(false);
            } catch (Exception ex) {
                this._thrownException = ex;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // When the load fails, the error is only logged; the form is not displayed and the
            // progress indicator stays on.
            if (this._thrownException != null) {
                log.error(NTXLog.format(Enums.LoggingTag.OpenItem, "GetFormAsyncTask"), this._thrownException);
                return;
            }

            if (this.isCancelled()) {
                return;
            }

            // Display comes first, then the "valid" listener, then a menu rebuild so that the
            // state-dependent menu items match the loaded item.
            FormViewPage.this.displayForm();
            FormViewPage.this.setListenerForMenuItem();
            FormViewPage.this.invalidateOptionsMenu();
            FormViewPage.this.setProgressBarIndeterminateVisibility(false);
            // Offline image caching starts only after a successful, uncancelled load.
            FormViewPage.this._getOfflineImagesAsyncTask = new GetOfflineImagesAsyncTask();
            FormViewPage.this._getOfflineImagesAsyncTask.execute();

            if (FormViewPage.this._viewModel.getFormState() == Enums.DbItemState.Submitted) {
                FormViewPage.this._viewModel.showDiscardedWarningOnSentForm();
            }

            if (FormViewPage.this._viewModel.getFormState() == Enums.DbItemState.Outbox) {
                // An Outbox item that carries an error message shows it as a non-blocking error.
                if (!StringExtensions.isNullOrEmpty(FormViewPage.this._viewModel.getForm().getErrorMessage())) {
                    String message = FormViewPage.this._viewModel.getForm().getErrorMessage();
                    FormViewPage.this._uiHelper.showNonBlockingMessage(message, Enums.NonBlockingMessageType.Error);
                }
            }
        }
    }

    /**
     * Gives access to application-wide singletons that `initialize` pulls by hand, through
     * `EntryPointAccessors`.
     */
    @EntryPoint
    @InstallIn({SingletonComponent.class})
    interface FormViewPageEntryPoint {
        INavigationHelper navigationHelper();

        IUIHelper uIHelper();

        IConfigService configService();

        ILaunchArgsHelper launchArgsHelper();

        IResourceResolver resourceResolver();

        INotificationService notificationService();
    }

    /**
     * Result codes: -1 means the item may not be copied, 0 means the copy threw, and any other
     * value is the new instance id. For example, if `copyForm` returns 42, the success button
     * opens draft 42. A `copyForm` result of 0 or -1 is read as the matching failure.
     */
    class CopyFormHandlerAsyncTask extends AsyncTask<FormViewPage, Void, Integer> {
        FormViewPage _myPage;

        @Override
        protected Integer doInBackground(FormViewPage... params) {
            int copiedInstanceId;
            try {
                _myPage = params[0];
                if (_viewModel.canCopyItemAsDraft()) {
                    copiedInstanceId = _viewModel.copyForm();
                } else {
                    copiedInstanceId = -1;
                }

            } catch (Exception e) {
                log.error(NTXLog.format(Enums.LoggingTag.OpenItem, "CopyFormHandlerAsyncTask"), e);
                copiedInstanceId = 0;
            }

            return copiedInstanceId;
        }

        @Override
        protected void onPostExecute(Integer id) {
            final int copiedInstanceId = id;
            // Without a tracked dialog the result is dropped and nothing is shown.
            if (_promptCopyDialog == null) {
                return;
            } else {
                // The button stays disabled until this point, so the dialog cannot be dismissed
                // while the copy is running.
                _promptCopyDialogButton.setEnabled(true);

                if (copiedInstanceId == -1) {
                    _promptCopyDialogButton.setText(getResources().getString(R.string.OkButton));
                    _prompCopyDialogMessage.setText(_myPage.getResources().getString(R.string.dialog_prompt_cannot_create_copy_message_error));
                    _promptCopyDialogImageError.setVisibility(View.VISIBLE);

                    _promptCopyDialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            _promptCopyDialog.dismiss();
                            _promptCopyDialog = null;
                        }
                    });
                } else if (copiedInstanceId == 0) {
                    _promptCopyDialogButton.setText(getResources().getString(R.string.OkButton));
                    _prompCopyDialogMessage.setText(_myPage.getResources().getString(R.string.dialog_prompt_create_copy_message_error));
                    _promptCopyDialogImageError.setVisibility(View.VISIBLE);

                    _promptCopyDialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            _promptCopyDialog.dismiss();
                            _promptCopyDialog = null;
                        }
                    });

                } else {
                    _promptCopyDialogButton.setText(getResources().getString(R.string.dialog_prompt_copy_button_success));
                    _promptCopyDialogButton.setContentDescription("EditDraft");
                    _prompCopyDialogMessage.setText(_myPage.getResources().getString(R.string.dialog_prompt_create_copy_message_copied));
                    _promptCopyDialogImageSuccess.setVisibility(View.VISIBLE);
                    _promptCopyDialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            _promptCopyDialog.dismiss();
                            _promptCopyDialog = null;
                            // The subclass hook runs before the navigation to the copied draft
                            // starts.
                            removeWebViewFromThisPage();
                            openDraftByNavigatingToDraftViewPage(copiedInstanceId);
                        }
                    });
                }
            }
        }
    }
    // endregion

}
