/*
 * Shows and edits one item of a repeating section, rendering its form in a LayoutRenderFragment.
 * onCreate sets up the view model and navigation parameters, then starts LoadFormAsyncTask. That
 * task initializes the view model's data off the UI thread, renders the form and then starts
 * GetOfflineImagesAsyncTask to cache image URLs. The delete item's visibility tracks the
 * associated control model's enabled property through a property-change listener, and deleting
 * asks for confirmation before finishing the page. Back and destroy both cancel the two tasks.
 */
package com.beldero.android.ui.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

import com.beldero.android.R;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.repeatingSection.RepeatingSectionNavigationParam;
import com.beldero.android.helper.NTXLog;
import com.beldero.android.ui.fragment.LayoutRenderFragment;
import com.beldero.android.viewmodel.RepeatingSectionItemViewPageViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RepeatingSectionItemViewPage extends Hilt_RepeatingSectionItemViewPage implements PropertyChangeListener {
    private final static Logger log = LoggerFactory.getLogger(RepeatingSectionItemViewPage.class);

    /**
     * Null until onCreateOptionsMenu runs; setDeleteMenu skips the update while it is null.
     */
    private MenuItem _deleteMenu;

    private RepeatingSectionItemViewPageViewModel viewModel;
    private RepeatingSectionNavigationParam params;
    /**
     * An AsyncTask can run only once, so both tasks are built in onCreate. The images task is
     * started only from the form task's onPostExecute.
     */
    private LoadFormAsyncTask _getFormAsyncTask;
    /**
     * Makes the back-key handling (view model notification and task cancellation) run at most once
     * per page.
     */
    private boolean _backPressed;
    private GetOfflineImagesAsyncTask _getOfflineImagesAsyncTask;
    private LayoutRenderFragment lrc;

    /**
     * Set by RepeatingSectionItemViewPage_MembersInjector. onCreate reads it to look up the
     * navigation parameters, so it must be injected by then.
     */
    @Inject
    protected INavigationHelper navigationHelper;

    /**
     * requestWindowFeature must come before any content is set, hence its place ahead of
     * super.onCreate and setContentView. The form task starts last, after params and the fragment
     * exist, because its background work and rendering use both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Add indeterminate progress bar.
        this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);

        viewModel = (RepeatingSectionItemViewPageViewModel) configure(Enums.ViewModelsType.RepeatingSectionItemViewPageViewModel);
        setContentView(R.layout.view_repeating_section_item);
        // Set indeterminate progress bar visible before rendering the fragment.
        setProgressBarIndeterminateVisibility(true);
        final String paramKey = (String) getIntent().getSerializableExtra("com.beldero.android.navigation_parameter");
        _getFormAsyncTask = new LoadFormAsyncTask();
        _getOfflineImagesAsyncTask = new GetOfflineImagesAsyncTask();
        params = (RepeatingSectionNavigationParam) navigationHelper.retrieveNavigationParams(paramKey);
        FragmentManager fm = getSupportFragmentManager();
        lrc = new LayoutRenderFragment();
        fm.beginTransaction().replace(R.id.view_repeating_section_item_lrc, lrc).commit();
        // Registers only if the control model already exists at this point. Otherwise the delete
        // item is refreshed only from onResume and onCreateOptionsMenu.
        setupListeners();
        _getFormAsyncTask.execute();
    }

    @Override
    public void onBackPressed() {

        if (!_backPressed) {
            _backPressed = true;

            // onBackKeyPress is skipped when the view model holds no item.
            if (viewModel.getItem() != null) {
                viewModel.onBackKeyPress();
            }

            // cancel(false) lets a running doInBackground finish but replaces onPostExecute with
            // onCancelled. A cancelled form task therefore never starts the images task.
            _getFormAsyncTask.cancel(false);
            _getOfflineImagesAsyncTask.cancel(false);
        }

        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        setDeleteMenu();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Mirrors setupListeners, with the same property name and null checks.
        deregisterListeners();
        _getFormAsyncTask.cancel(false);
        _getOfflineImagesAsyncTask.cancel(false);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_repeating_section_item_view, menu);
        _deleteMenu = menu.findItem(R.id.action_delete_repeating_item);
        _deleteMenu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {


            @Override
            public boolean onMenuItemClick(MenuItem item) {
                onDelete();
                return true;
            }
        });
        // Applies the current enabled state at once, since any change before the menu existed was
        // skipped.
        setDeleteMenu();
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The positive button deletes through the view model and closes the page; the negative one
     * only closes the dialog.
     */
    public void onDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.control_repeating_section_delete_item_title);
        builder.setMessage(R.string.control_repeating_section_delete_item_message);
        builder.setPositiveButton(R.string.delete_button_text, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                viewModel.delete();
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton(R.string.CancelButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    private void setupListeners() {
        if (viewModel != null && viewModel.getAssociatedControlModel() != null) {
            viewModel.getAssociatedControlModel().addPropertyChangeListener("enabled", this);
        }
    }

    private void deregisterListeners() {
        if (viewModel != null && viewModel.getAssociatedControlModel() != null) {
            viewModel.getAssociatedControlModel().removePropertyChangeListener("enabled", this);
        }
    }

    private void setDeleteMenu() {
        if (_deleteMenu != null && viewModel != null && viewModel.getAssociatedControlModel() != null) {
            // Visible exactly when the associated control model is enabled, so a disabled section
            // offers no delete action.
            _deleteMenu.setVisible(viewModel.getAssociatedControlModel().getEnabled());
        }

    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Case-insensitive match, though only "enabled" is registered in setupListeners.
        if (evt.getPropertyName().equalsIgnoreCase("enabled")) {
            setDeleteMenu();
        }
    }

    class LoadFormAsyncTask extends AsyncTask<Void, Void, Void> {
        private Exception exception;

        @Override
        protected Void doInBackground(Void... voids) {
            // Exceptions are caught and kept so onPostExecute, on the UI thread, can skip
            // rendering.
            try {
                viewModel.retrieveNavigationParamAndInitializeDataContext(params);
            } catch (Exception ex) {
                exception = ex;
                log.error(NTXLog.format(Enums.LoggingTag.Repeater, "LoadFormAsyncTask"), ex);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            // Renders only when initialization succeeded; the progress bar is hidden and image
            // caching starts either way.
            if (lrc != null && exception == null) {
                lrc.render(viewModel.getItem().getForm(), 0, 0);
            }
            setProgressBarIndeterminateVisibility(false);
            _getOfflineImagesAsyncTask.execute();
        }
    }

    class GetOfflineImagesAsyncTask extends AsyncTask<Void, Void, Void> {
        private Exception _thrownException;

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                viewModel.cacheImageUrls();
            } catch (Exception ex) {
                _thrownException = ex;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            // Failures here are only logged; nothing is shown to the user.
            if (_thrownException != null) {
                log.error(NTXLog.format(Enums.LoggingTag.Repeater, "GetOfflineImagesAsyncTask"), _thrownException);
            } else {
                if (isCancelled()) {
                    return;
                }
            }
        }
    }
}
