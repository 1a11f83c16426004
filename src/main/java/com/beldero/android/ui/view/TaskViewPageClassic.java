/*
 * Concrete task page that renders the task with a LayoutRenderFragment and sends saving,
 * submitting and closing to a TaskViewPageViewModelClassic. onCreate sets the layout and then
 * calls initialize, which obtains the view model before the base class reads parameters and starts
 * loading, and then places the fragment in the content frame. Back and close close the page when
 * the view model allows leaving or the task is submitted, and otherwise show the base save/discard
 * prompt. Submission runs in the background and closes the page only when the submit succeeds and
 * the form is valid.
 */
package com.beldero.android.ui.view;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;

import com.beldero.android.R;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.helper.NTXLog;
import com.beldero.android.ui.fragment.LayoutRenderFragment;
import com.beldero.android.viewmodel.TaskViewPageViewModelClassic;
import com.beldero.android.viewmodel.TasksPageViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * Shows the Task
 */
@AndroidEntryPoint
public class TaskViewPageClassic extends Hilt_TaskViewPageClassic {
    private static final Logger log = LoggerFactory.getLogger(TaskViewPageClassic.class);

    @Inject
    protected IUIThemeHelper _uiThemeHelper;

    /**
     * The same object as the base _viewModel, held here with the classic type for its extra
     * methods.
     */
    private TaskViewPageViewModelClassic _viewModelClassic;

    private LayoutRenderFragment _lrc;

    /*
     * Activity lifetime events.
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initialize, which looks up views in it.
        setContentView(R.layout.view_task_view_classic);

        initialize();
    }

    /*
     * Initialization methods.
     */
    @Override
    protected void initialize() {
        // Both fields must be set before super.initialize, which fills _viewModel from the launch
        // parameters and starts loading through it.
        this._viewModel =
                this._viewModelClassic = (TaskViewPageViewModelClassic)configure(Enums.ViewModelsType.TaskViewPageViewModelClassic);

        super.initialize();

        this._lrc =
                new LayoutRenderFragment();

        // The fragment is placed after loading has started, and the commit is applied later, so
        // displayTask checks _lrc before rendering.
        getSupportFragmentManager().beginTransaction().replace(R.id.view_task_view_content_frame, this._lrc).commit();
    }

    // called from super class override
    @Override
    protected void saveTask(boolean displayBlocker, boolean isSilent) {
        this._viewModelClassic.saveDraftButtonHandler(null, displayBlocker, isSilent);
    }

    // called from super class override
    @Override
    protected void saveChanges(DialogInterface dialog) {
        // Saves through the view model first; the base class then dismisses the dialog and closes
        // the page.
        this._viewModel.saveChangesCommandHandler(null);

        // close and save code
        super.saveChanges(dialog);
    }

    @Override
    protected void displayTask() {
        // Rendering waits until both the fragment and a loaded form exist, and the activity title
        // is then set to the form's title.
        if(this._lrc != null && this._viewModel.getForm() != null) {

            this._lrc.render(
                this._viewModel.getForm(), 0, 0
            );

            // set activity title with task name
            setTitle(this._viewModel.getForm().getTitle());
        }
    }

    @Override
    protected void onBackPressedSynchronous() {
        // Delegates to the guarded onBackPressed below.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Leaving is allowed when the view model permits it or the task is submitted. In that case
        // the base back handling runs and the fragment is then marked as cancelled.
        if (this._viewModelClassic.canNavigateAwayFromThePage(null) || this._viewModelClassic.getTaskState() == Enums.DbItemState.Submitted) {
            super.onBackPressed();

            this._lrc.setCancelled(true);
        }
        else {
            cancelConfirmDialogPrompt();
        }
    }

    @Override
    protected void confirmCancelButtonHandler() {
        if(this._viewModelClassic.canNavigateAwayFromThePage(null) || this._viewModelClassic.getTaskState() == Enums.DbItemState.Submitted) {
            super.confirmCancelButtonHandler();
        }
        else {
            cancelConfirmDialogPrompt();
        }
    }

    @Override
    protected void submitTask() {
        new TaskViewPageClassic.SubmitTaskAsyncTask().execute();
    }

    class SubmitTaskAsyncTask extends AsyncTask<Void, Void, Void> {

        /**
         * Set only when submitCommandHandler throws, and read on the UI thread in onPostExecute.
         */
        private boolean _submitFailed;

        @Override
        protected Void doInBackground(Void... params) {
            try {
                TaskViewPageClassic.this._viewModel.submitCommandHandler();
            }
            catch(Exception e) {
                log.error(NTXLog.format(Enums.LoggingTag.SubmitItem, "SubmitTaskAsyncTask"), e);
                this._submitFailed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The task list refreshes whatever the outcome. The page closes only when the form is
            // present and valid and the submit did not fail, so an invalid or unsent form stays open.
            TasksPageViewModel.staticRefresh(false);
            if(!this._submitFailed && TaskViewPageClassic.this._viewModel.getForm() != null && TaskViewPageClassic.this._viewModel.getForm().isValid()) {

                finish();
            }
        }
    }
}
