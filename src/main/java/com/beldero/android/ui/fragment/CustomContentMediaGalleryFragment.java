/*
 * Pages through custom-content media files in a ViewPager, one page fragment per file, built by
 * CustomContentMediaGalleryAdapter in read-only mode. onCreate registers with the navigation
 * helper, gets the view model and subscribes to "pageTitle" so the action bar title follows it.
 * onCreateView builds the pager and chooses a loader from the arguments: a
 * CustomContentViewModelParameters argument loads that single item, while no arguments loads the
 * data of the selected navigation node. Each loader creates the adapter in onPostExecute, only
 * after the data is in, then selects the starting page and reports the active item. Tapping a
 * thumbnail opens the file in another app through a FileProvider URI and a chooser.
 */
package com.beldero.android.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.beldero.android.R;
import com.beldero.android.core.contract.ICheckableImageViewListener;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IScalableImageViewZoomListener;
import com.beldero.android.core.model.AttachmentNavigationParameters;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.FileItem;
import com.beldero.android.core.model.customContent.CustomContentItem;
import com.beldero.android.core.model.parameter.CustomContentViewModelParameters;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.adapter.CustomContentMediaGalleryAdapter;
import com.beldero.android.ui.code.ZoomOutPageTransformer;
import com.beldero.android.ui.common.BelderoBasePage;
import com.beldero.android.ui.control.CustomViewPager;
import com.beldero.android.viewmodel.CustomContentMediaGalleryPageViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class CustomContentMediaGalleryFragment extends Hilt_CustomContentMediaGalleryFragment implements PropertyChangeListener,
        ViewPager.OnPageChangeListener, IScalableImageViewZoomListener, ICheckableImageViewListener {

    /**
     * Must be set by the members injector before onCreate, which uses it immediately.
     */
    @Inject
    protected INavigationHelper _navigationHelper;
    private BelderoBasePage _activity;
    private CustomContentMediaGalleryAdapter _attachmentBrowserAdapter;
    private CustomViewPager _pager;
    private CustomContentMediaGalleryPageViewModel _dataContext;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _activity = (BelderoBasePage) getActivity();
        if (_activity != null && _activity.tabLayout != null) {
            _activity.tabLayout.removeAllTabs();
        }

        // The data context is created before onNavigatedTo and setupListeners, both of which call
        // into it.
        _navigationHelper.registerCurrentView(_activity);
        initializeDataContext();
        _dataContext.onNavigatedTo();
        setupListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        new ShowWhatsNewAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate holder
        _pager = (CustomViewPager) inflater.inflate (R.layout.fragment_attachment_browser_pager,
                container, false);

        _pager.setOnPageChangeListener(this);
        // Keeps two pages on each side of the current one alive, so neighbouring media need not be
        // rebuilt on every swipe.
        _pager.setOffscreenPageLimit(2);
        // Passing true draws the pages in reverse order while the transformer animates them.
        _pager.setPageTransformer(true, new ZoomOutPageTransformer());

        // Runs after _pager is assigned, because both loaders attach the adapter to it in
        // onPostExecute.
        retrieveAndSetParameters();

        return _pager;
    }

    @Override
    public void onDestroy() {
        removeListeners();
        super.onDestroy();
    }

    private void removeListeners(){
        _dataContext.removePropertyChangeListener("pageTitle", this);
    }

    /**
     * Sets up the adapter.
     */
    private void initializeAdapter()
    {
        // Uses this fragment's own fragment manager, so the page fragments live beside this one
        // and can find it as their listener.
        _attachmentBrowserAdapter =
                new CustomContentMediaGalleryAdapter(this.getFragmentManager(), _dataContext,
                        Enums.AttachmentBrowserMode.ReadOnly);

        _pager.setAdapter(_attachmentBrowserAdapter);
    }

    private void setupListeners() {
        _dataContext.addPropertyChangeListener("pageTitle", this);
    }
    private void initializeDataContext() {
        _dataContext = (CustomContentMediaGalleryPageViewModel) configure(Enums.ViewModelsType.CustomContentMediaGalleryPageViewModel);
    }
    private void retrieveAndSetParameters() {
        Bundle arguments = getArguments();
        // Three cases: a CustomContentViewModelParameters argument loads one item; any other
        // argument, or none under the key, loads nothing; no arguments bundle loads the full node
        // data.
        if(arguments != null){
            Serializable parameter = arguments.getSerializable("com.beldero.android.navigation_parameter");

            if(parameter != null && parameter instanceof  CustomContentViewModelParameters){
                new CustomContentGetSingleContentAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ((CustomContentViewModelParameters) parameter).selectedCustomContentItem);
            }
        }else{
            new CustomContentGetContentAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Fires repeatedly during a drag, so onActiveItemChanged may run many times per swipe. In
        // right-to-left layouts the position is mirrored: with 5 items, position 0 maps to index
        // 4.
        if (_activity.selectedNavigationNode != null) {
            //Items are shown reversed in right-to-left layouts
            int index = _activity.getApplicationContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                    ? _dataContext.getSourceItems().size() - 1 - position : position;
            _dataContext.onActiveItemChanged(index, _activity.selectedNavigationNode.name);
        }
    }

    /**
     * The page-change and zoom callbacks below are required by the implemented interfaces and do
     * nothing here.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onZoomStart() {

    }

    @Override
    public void onZoomEnd() {

    }

    /**
     * Selection and action-button clicks have no effect in this read-only gallery.
     */
    @Override
    public void onSelectorClick(int index, FileItem item)
    {
    }

    @Override
    public void onActionButtonClick(int index, FileItem item)
    {
    }

    @Override
    public void onThumbnailClick(int index, FileItem item)
    {
        try
        {
            Context context = _activity.getApplicationContext();
            Intent openIntent = new Intent();
            openIntent.setAction(Intent.ACTION_VIEW);

            // The data type is whatever getMineType returns for the file path.
            String fileType = _dataContext.getLocalStorageHelper().getMineType(item.Path);
            // Only ActivityNotFoundException is caught below, so any other exception from building
            // the URI leaves this method uncaught.
            Uri uri = FileProvider.getUriForFile(context,
                    "com.beldero.android.provider", new File(item.Path));
            openIntent.setDataAndType(uri, fileType);

            // The chooser target is unknown in advance, so read access is granted to every app
            // that can handle the intent.
            List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(openIntent, PackageManager.MATCH_DEFAULT_ONLY);
            // Each app that can open the intent is granted read access to the URI.
            for (ResolveInfo app: apps) {
                context.grantUriPermission(app.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            // Always shows the chooser, even when a single app matches.
            startActivity(Intent.createChooser(openIntent, context.getResources().getString(R.string.AttachmentPickerOpenFile)));
        }
        catch (ActivityNotFoundException ex)
        {
            // Reached when no app can view the file; the user gets a non-blocking message instead
            // of a crash.
            _dataContext.getUIHelper().showNonBlockingMessage(getString(R.string.AttachmentUnableToOpen));
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        if(propertyChangeEvent.getPropertyName().equalsIgnoreCase("pageTitle")){
            // Keeps the action bar title in step with the view model's page title.
            _activity.getActionBar().setTitle(_dataContext.getPageTitle());
        }
    }

    /**
     * Expects its first parameter to be the CustomContentItem to load; that item's displayName
     * becomes the title reported after loading.
     */
    private class CustomContentGetSingleContentAsyncTask extends AsyncTask<Object, Object, Void> {
        private String _pageTitle = StringExtensions.empty();
        @Override
        protected Void doInBackground(Object... params) {
            CustomContentItem item = (CustomContentItem)params[0];
            _dataContext.getSingleData(item);
            _pageTitle = item.displayName;
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            super.onPostExecute(param);

            //Create parameters for the activity
            AttachmentNavigationParameters parameters = new AttachmentNavigationParameters();
            // getSourceItems must return an ArrayList, or this cast throws on the UI thread.
            parameters.fileItems = (ArrayList<FileItem>) _dataContext.getSourceItems();
            parameters.index = 0;
            parameters.attachmentBrowserMode = Enums.AttachmentBrowserMode.ReadOnly;

            // The adapter is built only now, on the UI thread, after the data is loaded.
            initializeAdapter();
            _pager.setCurrentItem(parameters.index);
            onPageSelected(parameters.index);
            // Reports the first item using the item's display name rather than the node name used
            // by the full-list loader.
            _dataContext.onActiveItemChanged(parameters.index, _pageTitle);
        }
    }

    private class CustomContentGetContentAsyncTask extends AsyncTask<Object, Object, Void> {
        @Override
        protected Void doInBackground(Object... params) {
            // Copies the host's selected node into the view model before the load that runs with
            // it.
            _dataContext.selectedNavigationNode = _activity.selectedNavigationNode;
            _dataContext.getData();
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            super.onPostExecute(param);

            //Create parameters for the activity
            AttachmentNavigationParameters parameters = new AttachmentNavigationParameters();
            parameters.fileItems = (ArrayList<FileItem>) _dataContext.getSourceItems();
            parameters.index = 0;
            parameters.attachmentBrowserMode = Enums.AttachmentBrowserMode.ReadOnly;

            initializeAdapter();
            if(_activity.getApplicationContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                // Reverses the list held in parameters.fileItems and starts on the last page. With
                // 4 items the pager opens on page 3, which onPageScrolled maps back to index 0 in
                // right-to-left layouts.
                Collections.reverse(parameters.fileItems);
                _pager.setCurrentItem(parameters.fileItems.size()-1);
            } else {
                _pager.setCurrentItem(parameters.index);
            }
           // Without a selected node the first item is not reported as active.
           if (_activity.selectedNavigationNode != null) {
               _dataContext.onActiveItemChanged(parameters.index, _activity.selectedNavigationNode.name);
           }
        }
    }

    /**
     * The what's-new handler runs off the UI thread, and its exceptions are caught and printed
     * there.
     */
    public class ShowWhatsNewAsyncTask extends AsyncTask<Boolean, Void, Void> {
        private Exception thrownException;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Boolean... params) {
            try {
                _dataContext.openWhatsNewHandler();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (thrownException != null) {
                Log.d("BELDERO", thrownException.getMessage());
                thrownException.printStackTrace();
            }
        }
    }
}
