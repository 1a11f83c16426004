/*
 * Abstract base activity that shows one task. It reads the launch parameters into a view model,
 * loads the task in the background, and leaves rendering, saving and submitting to subclasses
 * through abstract methods. A subclass must assign _viewModel before calling initialize, because
 * reading parameters, adding listeners and loading all go through it. The view model reports
 * progress and the presence of attachments through property-change events, which toggle the busy
 * overlay or insert an attachment control. The task is saved silently when the activity stops,
 * unless an external attachment is open, and when an uncaught exception reaches the default
 * handler.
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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beldero.android.R;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.ControlLayoutModel;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Task;
import com.beldero.android.core.model.parameter.TasksPageViewModelParameters;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NTXLog;
import com.beldero.android.ui.common.BelderoBasePage;
import com.beldero.android.ui.formcontrol.Attachment;
import com.beldero.android.viewmodel.TaskViewPageViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TaskViewPage extends BelderoBasePage implements PropertyChangeListener {

    private static final Logger log = LoggerFactory.getLogger(TaskViewPage.class);

    @Inject
    protected INavigationHelper _navigationHelper;

    @Inject
    protected IUIHelper _uiHelper;

    @Inject
    protected IConfigService _configService;

    /**
     * Assigned by the subclass before initialize runs. retrieveAndSetParameters, loadTask and
     * onCreateOptionsMenu use it without a null check.
     */
    protected TaskViewPageViewModel _viewModel;
    
    /**
     * Kept so a newer load or a back press can cancel the running work. The images task is
     * restarted after each successful fetch.
     */
    private GetTaskAsyncTask _getTaskAsyncTask;
    private GetOfflineImagesAsyncTask _getOfflineImagesAsyncTask;

    /**
     * Shown and hidden together with the progress bar. Both are looked up in initialize, so
     * setBusyState must not run before that.
     */
    private View _disabledOverlay;
    private ProgressBar _progressBar;


    /**
     * Stays null when the launch intent carries no TasksPageViewModelParameters, and in that case
     * loadTask starts no fetch.
     */
    private TasksPageViewModelParameters _params;

    /**
     * Each of these stays null when its item is removed from the menu for the current task state.
     */
    private MenuItem _submitMenuItem;
    private MenuItem _saveMenuItem;
    private MenuItem _metadataMenuItem;
    private MenuItem _deleteMenuItem;

    private BroadcastReceiver broadcastReceiver;
    /**
     * Set by the local broadcast when an external attachment is opened, so that onStop skips the
     * silent save. It is cleared in onRestart when the user comes back.
     */
    private boolean navigateToExternalAttachment = false;
    /**
     * Holds the default handler found at creation and the handler this page installs. onDestroy
     * uses them to put the first one back only while the second is still in place.
     */
    private Thread.UncaughtExceptionHandler _previousExceptionHandler;
    private Thread.UncaughtExceptionHandler _exceptionHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this call comes ahead of
        // super.onCreate and the subclass's setContentView.
        requestWindowFeature((int)Window.FEATURE_INDETERMINATE_PROGRESS);
        
        super.onCreate(savedInstanceState);
        // Captured in a local variable so the anonymous handler can use it as the handler to
        // restore and forward to.
        Thread.UncaughtExceptionHandler system = Thread.getDefaultUncaughtExceptionHandler();
        _previousExceptionHandler = system;
        
        // On any uncaught exception the task is saved silently, then the earlier default handler
        // is restored and given the throwable.
        _exceptionHandler = new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                try {
                    forceSaveOnAppDeactivation();
                } finally {
                    Thread.setDefaultUncaughtExceptionHandler(system);
                    if (system != null) {
                        system.uncaughtException(thread, throwable);
                    }
                }
            }
        };
        Thread.setDefaultUncaughtExceptionHandler(_exceptionHandler);

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only this action sets the flag. The receiver is registered with the local
                // broadcast manager, so it receives only broadcasts sent inside the app process.
                if (intent.getAction() != null && intent.getAction().equals("SendBroadcastAction_ExternalAttachment")){
                    navigateToExternalAttachment = true;
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter("SendBroadcastAction_ExternalAttachment"));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to the stopped activity ends the external attachment visit, so later stops
        // save again.
        navigateToExternalAttachment = false;
    }

    @Override 
    public void onDestroy() {
        // Detaches from the view model first, so no more property events reach the page while it
        // is torn down.
        removeListeners();
        // The check leaves alone any default handler that was set after this one.
        if (Thread.getDefaultUncaughtExceptionHandler() == _exceptionHandler) {
            Thread.setDefaultUncaughtExceptionHandler(_previousExceptionHandler);
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu items depend on the task state. Submitted removes submit, save and reset.
        // Outbox removes only reset. Any other state keeps all three and stores them in the
        // fields. Close and metadata are always present.
        Enums.DbItemState taskState = _viewModel.getTaskState();

        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_task_view, menu);
        
        if (taskState == Enums.DbItemState.Submitted) {
            menu.removeItem(R.id.action_submit_task);
        }
        else
        {
            _submitMenuItem = menu.findItem(R.id.action_submit_task).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    _viewModel.logItemSubmitButtonPressedEvent();
                    submitTask();
                    return true;
                }
            });
        }
        
        if (taskState == Enums.DbItemState.Submitted){
            menu.removeItem(R.id.action_save_task);
        }
        else
        {
            _saveMenuItem = menu.findItem(R.id.action_save_task).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Runs saveTask(true, false) off the UI thread; a failure is shown to the user
                    // as an error message.
                    new SaveTaskAsyncTask().execute();
                    return true;
                }
            });
        }
        
        menu.findItem(R.id.action_close_task).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                confirmCancelButtonHandler();
                return true;
            }
        });
        
        if (taskState == Enums.DbItemState.Submitted || taskState == Enums.DbItemState.Outbox){
            //remove for submitted and outbox
            menu.removeItem(R.id.action_reset_task);
        }
        else {
        
            _deleteMenuItem = menu.findItem(R.id.action_reset_task).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    confirmDeleteDraftCommandHandler();
                    return true;
                }
            });
        }
        
        // A click on this item does nothing until a form has been loaded into the view model.
        _metadataMenuItem = menu.findItem(R.id.action_metadata_task).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (_viewModel != null && _viewModel.getForm() != null) {
                    _viewModel.showTaskMetaData();
                }
                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns false and shows the save/discard prompt only when the view model refuses to leave
     * and the task is not submitted. A submitted task can always be left.
     */
    public boolean canNavigateAway(String destinationPage) {
        if (!_viewModel.canNavigateAwayFromThePage(destinationPage) && _viewModel.getTaskState() != Enums.DbItemState.Submitted) {
            cancelConfirmDialogPrompt();
            return false;
        }
        else
            return true;
    }

    /**
     * Maps true to VISIBLE and false to INVISIBLE for both views, so the hidden views still keep
     * their layout space.
     */
    private void setBusyState(boolean isBusy) {
        _progressBar.setVisibility(isBusy ? View.VISIBLE : View.INVISIBLE);
        _disabledOverlay.setVisibility(isBusy ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * cancel(false) lets a fetch that is already running finish, but AsyncTask then skips its
     * onPostExecute, so the task is not displayed after the page is left.
     */
    protected void actionsBeforeBack(){
        if(_getTaskAsyncTask != null) {
            _getTaskAsyncTask.cancel(false);
        }

        if (_getOfflineImagesAsyncTask != null) {
            _getOfflineImagesAsyncTask.cancel(false);
            _getOfflineImagesAsyncTask = null;
        }
    }

    @Override
    public void onBackPressed() {
        actionsBeforeBack();
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        super.logScreenMeasurement("TaskView");
    }

    /**
     * Every stop saves the task silently without a blocker, except while an external attachment is
     * open.
     */
    @Override
    protected void onStop() {
        if (!navigateToExternalAttachment) {
            forceSaveOnAppDeactivation();
        }
        super.onStop();
    }

    /**
     * Handles only the two properties registered in setupListeners. The isProgressVisible event
     * must carry a Boolean as its new value, because it is unboxed directly.
     */
    @Override
    public void propertyChange(PropertyChangeEvent event) {

        if (event.getPropertyName() != null && event.getPropertyName().equalsIgnoreCase("HasDefaultViewAssociatedAttachments")) {
            initializeAttachments();
        }
        else if (event.getPropertyName().equalsIgnoreCase("isProgressVisible")) {
            setBusyState((Boolean) event.getNewValue());
        }
    }

    /**
     * The order matters. Views are looked up before anything can call setBusyState, and parameters
     * are read before listeners are added and loading starts. Listeners are attached before
     * loadTask, so property changes raised while loading reach this page.
     */
    protected void initialize() {

        _progressBar = (ProgressBar) findViewById(R.id.view_task_view_progress_bar);
        _disabledOverlay = findViewById(R.id.view_task_view_disabled_overlay_view);

        _navigationHelper.registerCurrentView(this);

        retrieveAndSetParameters();
        setupListeners();

        loadTask();

        setBusyState(false);        //ensures overlay is removed
    }

    /**
     * Cancels any earlier fetch, with interruption, before starting a new one. The Submitted
     * warning reads the state the view model already holds, which can be before the new fetch has
     * finished.
     */
    private void loadTask() {

        if(_getTaskAsyncTask != null) {
            _getTaskAsyncTask.cancel(true);
        }

        if(_params != null) {
            _getTaskAsyncTask = new GetTaskAsyncTask();
            _getTaskAsyncTask.execute();
        }

        if (_viewModel.getTaskState() == Enums.DbItemState.Submitted) {
            _viewModel.showDiscardedWarningOnSentTask();
        }
    }

    /**
     * Builds a stub Task that holds only the id, schema and account id, sets it as the view
     * model's form, and copies the identifying fields. GetTaskAsyncTask loads the full task later.
     * If the extra is missing or of another type, _params and the view model stay untouched.
     */
    private void retrieveAndSetParameters() {
        Serializable parameter = getIntent().getSerializableExtra("com.beldero.android.navigation_parameter");

        if(parameter != null && parameter instanceof TasksPageViewModelParameters) {
            _params = (TasksPageViewModelParameters)parameter;

            Task form = new Task();
            form.id = _params.taskId;
            form.schema = _params.schema;
            form.accountId = _params.accountId;

            _viewModel.setForm(form);

            _viewModel.taskId = _params.taskId;
            _viewModel.isDraft = _params.isDraft;
            _viewModel.instanceId = _params.instanceId;
            _viewModel.accountId = _params.accountId;
            _viewModel.launchArgs = _params.launchArgs;
        }
    }

    /**
     * Saves without a blocker and silently. It is used from onStop and from the uncaught-exception
     * handler.
     */
    protected void forceSaveOnAppDeactivation() {
        saveTask(false, true);
    }

    /**
     * The base behaviour closes the page at once. The classic page overrides this to prompt first
     * when the view model refuses to leave.
     */
    protected void confirmCancelButtonHandler() {
        finish();
    }

    /***
     * initializes the default view attachments if any
     */
    private void initializeAttachments() {
        ControlLayoutModel attachmentControlLayoutModel =
                _viewModel.getDefaultViewAssociatedAttachmentsAsControlLayout();
        // Null means there are no default-view attachments, so nothing is added. When there are,
        // the control is inserted as the container's first child.
        if (attachmentControlLayoutModel != null) {
            Attachment attachment = new Attachment(this);
            View attachmentsView = attachment.initControlView(this, attachmentControlLayoutModel);

            ViewGroup view = (ViewGroup)findViewById(R.id.view_task_view_container);
            view.addView(attachmentsView, 0);

            attachment.initializeUI();
            attachment.updateWidthIfTaskViewAttachment();
        }
    }

    private void setupListeners() {
        if (_viewModel != null) {
            _viewModel.addPropertyChangeListener("HasDefaultViewAssociatedAttachments", this);
            _viewModel.addPropertyChangeListener("isProgressVisible", this);
        }
    }

    private void removeListeners() {
        if (_viewModel != null) {
            _viewModel.removePropertyChangeListener("HasDefaultViewAssociatedAttachments", this);
            _viewModel.removePropertyChangeListener("isProgressVisible", this);
        }
    }

    /**
     * Every close path in this class, whether delete, discard, save-and-close or plain close, goes
     * through this method, so the view model's deep-link check runs before the activity ends.
     */
    @Override
    public void finish() {
        _viewModel.checkAndNavigateToDefaultForDeeplink();
        super.finish();
    }

    private void confirmDeleteDraftCommandHandler() {

        // Ask for a confirmation first
        deleteConfirmDialogPrompt();
    }

    /**
     * Reset deletes the draft through the view model and then closes the page; Cancel only
     * dismisses the dialog.
     */
    private void deleteConfirmDialogPrompt() {
        AlertDialog.Builder alertBox = new AlertDialog.Builder(this);

        // Set title
        alertBox.setTitle(R.string.TaskViewPopupDeleteDraftTitle);

        alertBox.setMessage(R.string.TaskViewPopupDeleteDraftLabel);
        alertBox.setPositiveButton(R.string.ResetButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                _viewModel.deleteDraftButtonHandler();
                dialog.dismiss();
                finish();
            }
        });

        alertBox.setNegativeButton(R.string.CancelButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertBox.show();
    }

    /**
     * The base version only closes the page. The classic subclass saves through its view model
     * first and then calls this.
     */
    protected void saveChanges(DialogInterface dialog) {

        // Close the alert window
        dialog.dismiss();

        finish();
    }

    /**
     * The save button closes the page through saveChanges and then logs. The log call still runs,
     * because finish does not stop the current method. The discard button discards through the
     * view model and then closes.
     */
    protected void cancelConfirmDialogPrompt() {

        AlertDialog.Builder alertBox = new AlertDialog.Builder(this);

        // Set title
        alertBox.setTitle(R.string.CloseFormConfirmationMessageTitle);

        alertBox.setMessage(R.string.FormCancelConfirmationMessage);
        alertBox.setPositiveButton(R.string.SaveChangesButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Save changes
                saveChanges(dialog);

                _viewModel.logItemClosedAndDraftSaved();
            }
        });

        alertBox.setNegativeButton(R.string.DiscardChangesButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Discard changes
                _viewModel.discardChangesCommandHandler();

                // Close the alert window
                dialog.cancel();

                finish();
            }
        });

        alertBox.show();
    }

    /**
     * Uses all four stored items, which onCreateOptionsMenu sets only for a state other than
     * Submitted and Outbox.
     */
    protected void updateUIForUnsubmittableForm() {

        _submitMenuItem.setEnabled(false);
        _saveMenuItem.setEnabled(false);
        _deleteMenuItem.setEnabled(false);
        _metadataMenuItem.setEnabled(false);
    }

    /*
    * Async Task classes
    */
    class SaveTaskAsyncTask extends AsyncTask<Void, Void, Void> {
        /**
         * Written on the background thread and read in onPostExecute on the UI thread.
         */
        private Exception _thrownException;

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // A user-initiated save shows the blocker and is not silent. Failures are logged
                // and shown to the user in onPostExecute.
                TaskViewPage.this.saveTask(true, false);
            }
            catch(Exception e) {
                log.error(NTXLog.format(Enums.LoggingTag.SaveItem, "SaveTask"), e);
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

    /**
     * On failure the error is only logged and the task is not displayed. On success the task is
     * rendered and image caching restarts. If the task is in the Outbox and has a stored error
     * message, that message is shown.
     */
    class GetTaskAsyncTask extends AsyncTask<Void, Void, Void> {
        private Exception _thrownException;

        @Override
        protected Void doInBackground(Void... params) {
            try
            {
                TaskViewPage.this._viewModel.getTask(false);
            }
            catch(Exception ex)
            {
                _thrownException = ex;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            //--handle exceptions
            if(_thrownException != null){
                //--handle any caught exception
                log.error(NTXLog.format(Enums.LoggingTag.OpenItem, "GetTask"), _thrownException);
            }
            else {
                displayTask();
                setProgressBarIndeterminateVisibility(false);

                //cancel any already running tasks to retrieve image urls from cache
                if (TaskViewPage.this._getOfflineImagesAsyncTask != null) {
                    TaskViewPage.this._getOfflineImagesAsyncTask.cancel(true);
                }

                //run ( cache image urls )
                _getOfflineImagesAsyncTask = new GetOfflineImagesAsyncTask();
                _getOfflineImagesAsyncTask.execute();

                if (_viewModel.getTaskState() == Enums.DbItemState.Outbox) {
                    if (!StringExtensions.isNullOrEmpty(_viewModel.getForm().getErrorMessage())) {
                        String errMsg = _viewModel.getForm().getErrorMessage();
                        _uiHelper.showNonBlockingMessage(errMsg, Enums.NonBlockingMessageType.Error);
                    }
                }
            }
        }
    }

    /**
     * Caches the image URLs of the loaded task in the background. A failure is logged, and nothing
     * else is done with the result.
     */
    class GetOfflineImagesAsyncTask extends AsyncTask<Void, Void, Void> {
        private Exception _thrownException;

        @Override
        protected Void doInBackground(Void... params) {
            try
            {
                TaskViewPage.this._viewModel.cacheImageUrls();
            }
            catch(Exception ex)
            {
                _thrownException = ex;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            //--handle exceptions
            if(_thrownException != null){
                //--handle any caught exception
                log.error(NTXLog.format(Enums.LoggingTag.OpenItem, "GetOfflineImagesForTask"), _thrownException);
            }
            else {
                if(isCancelled()) {
                    return;
                }
            }
        }
    }

    /**
     * saveTask is called on the UI thread by onStop, on a background thread by SaveTaskAsyncTask,
     * and on whichever thread raised an uncaught exception, so implementations run on all three.
     */
    protected abstract void submitTask();
    protected abstract void onBackPressedSynchronous();
    protected abstract void saveTask(boolean displayBlocker, boolean isSilent);

    /**
     * Called from GetTaskAsyncTask.onPostExecute, on the UI thread, after a successful fetch.
     */
    protected abstract void displayTask();
}
