package com.beldero.android.ui.view;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.core.contract.IBelderoView;
import com.beldero.android.core.model.Enums;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.adapter.GalleryAdapter;
import com.beldero.android.viewmodel.GalleryViewPageViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Gallery screen. It updates the grid, attach menu item and progress views from property changes
 * on its view model.
 */
public class GalleryViewPage extends Hilt_GalleryViewPage implements PropertyChangeListener, IBelderoView {
    private GalleryViewPageViewModel _dataContext;
    private GridView _gridview;
    private ProgressBar _progressBar;
    private TextView _progressMessage;
    private View _disabledOverlay;
    private MenuItem _attachMenuItem;

    private LoadGalleryItemsAsyncTask _loadGalleryItemsAsyncTask;

    /**
     * The activity is itself a Context.
     */
    public Context getContext() {
        return this;
    }

    // Async task to load gallery items. Runs off the UI thread.
    private class LoadGalleryItemsAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Runs on a pool thread. Results reach the UI only through the view model's
            // "galleryItems" and progress property changes.
            _dataContext.loadGalleryItems();

            return null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the view model's exit confirmation rather than finishing the activity
        // directly.
        _dataContext.confirmExit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_gallery_view, menu);

        _attachMenuItem = menu.findItem(R.id.menu_gallery_view_action_attach);
        // Sets the initial enabled state when the menu is built. Later changes arrive through
        // "isAttachCommandEnabled".
        _attachMenuItem.setEnabled(_dataContext.getIsAttachCommandEnabled());

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // The action bar up button behaves the same as back.
        if (itemId == android.R.id.home) {
            _dataContext.confirmExit();

            return true;
        } else if (itemId == R.id.menu_gallery_view_action_attach) {

            // Attaching runs on its own thread so it stays off the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    _dataContext.attachSelectedItems();
                }
            }).start();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void prepareForExit() {
        // Null until onCreate creates the task. Passing true lets cancel interrupt a load that is
        // already running.
        if (_loadGalleryItemsAsyncTask != null) {
            _loadGalleryItemsAsyncTask.cancel(true);
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        final String propertyName = event.getPropertyName();

        // Names are compared ignoring case and must match the names registered in setupListeners.
        // Unknown names are ignored.
        if (propertyName.equalsIgnoreCase("currentIndex")) {
            // Scrolls only when the current index lies outside the visible rows. For example, with
            // rows 4 to 12 visible, index 8 leaves the grid alone while index 15 moves to it.
            if (_dataContext.getCurrentIndex() < _gridview.getFirstVisiblePosition() ||
                    _dataContext.getCurrentIndex() > _gridview.getLastVisiblePosition()) {
                _gridview.setSelection(_dataContext.getCurrentIndex());
            }
        } else if (propertyName.equalsIgnoreCase("galleryItems")) {
            renderGalleryItems();
        } else if (propertyName.equalsIgnoreCase("isAttachCommandEnabled")) {
            _attachMenuItem.setEnabled(_dataContext.getIsAttachCommandEnabled());
        } else if (propertyName.equalsIgnoreCase("isProgressVisible")) {
            // INVISIBLE keeps the bar's layout space. The overlay follows the same flag.
            _progressBar.setVisibility(_dataContext.getIsProgressVisible() ? View.VISIBLE : View.INVISIBLE);
            _disabledOverlay.setVisibility(_dataContext.getIsProgressVisible() ? View.VISIBLE : View.INVISIBLE);
        } else if (propertyName.equalsIgnoreCase("progressMessage")) {
            _progressMessage.setText(_dataContext.getProgressMessage());
            // Null or whitespace-only messages hide the label with GONE, so it takes no space.
            _progressMessage.setVisibility(
                    StringExtensions.isNullOrWhiteSpace(_dataContext.getProgressMessage()) ? View.GONE : View.VISIBLE);
        }
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Call the parent creation method.
        super.onCreate(savedInstanceState);

        // Get display metrics.
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        // Show the Gallery view.
        setContentView(R.layout.view_gallery_view);

        // Find the disabled overlay view for this view.
        _disabledOverlay = findViewById(R.id.view_gallery_view_disabled_overlay_view);

        // Find the grid view.
        _gridview = (GridView) findViewById(R.id.view_gallery_view_grid_view);

        // Set the column width based on the display density.
        _gridview.setColumnWidth((int) (Enums.CheckableImageMode.Gallery.getValue() * metrics.density));

        // Find the progress bar.
        _progressBar = (ProgressBar) findViewById(R.id.view_gallery_view_progress_bar);

        // Find the progress message control.
        _progressMessage = (TextView) findViewById(R.id.view_gallery_view_progress_message);

        // Set the title.
        getActionBar().setTitle(R.string.GalleryViewHeading);

        // Enable up navigation.
        getActionBar().setDisplayHomeAsUpEnabled(true);

        // Configure the data context.
        _dataContext = (GalleryViewPageViewModel) configure(
                Enums.ViewModelsType.GalleryViewPageViewModel);

        // Log the page view.
        _dataContext.logPhotoGalleryPageView();

        // Notify on navigated to.
        _dataContext.onNavigatedTo((String) getIntent().getSerializableExtra(
                "com.beldero.android.navigation_parameter"));

        // Setup listeners.
        setupListeners();

        // Create an async task to load the gallery items.
        _loadGalleryItemsAsyncTask = new LoadGalleryItemsAsyncTask();

        // Execute the task.
        _loadGalleryItemsAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
    }

    // Render the list of gallery items.
    private void renderGalleryItems() {
        // Configure and set the gallery item adapter.
        GalleryAdapter adapter = new GalleryAdapter(this, R.layout.template_gallery_item, _dataContext.getGalleryItems());
        // Each "galleryItems" change builds a new adapter that shares this view model.
        adapter.ViewModel = _dataContext;
        _gridview.setAdapter(adapter);
    }

    // Setup listeners.
    private void setupListeners() {
        // Handle changes to the current index.
        _dataContext.addPropertyChangeListener("currentIndex", this);

        // Handle changes to the loaded gallery items.
        _dataContext.addPropertyChangeListener("galleryItems", this);

        // Handle changes to the attach command enabled state.
        _dataContext.addPropertyChangeListener("isAttachCommandEnabled", this);

        // Handle changes to the progress visible state.
        _dataContext.addPropertyChangeListener("isProgressVisible", this);

        // Handle changes to the progress message.
        _dataContext.addPropertyChangeListener("progressMessage", this);
    }
}
