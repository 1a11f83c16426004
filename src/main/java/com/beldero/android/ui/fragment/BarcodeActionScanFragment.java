/*
 * Shows a barcode-action screen for the host activity's selected navigation node. onCreate clears
 * the activity's tabs, obtains a BarcodeActionScanViewModel and titles the action bar with the
 * node's name. onCreateView shows the node's large icon and at once starts
 * OpenBarcodeScannerAsyncTask. That task shows a progress bar while the view model navigates to
 * the scan page on a pool thread, then reveals a scan button that reruns the same task. The host
 * activity is cast to BelderoBasePage throughout.
 */
package com.beldero.android.ui.fragment;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.beldero.android.R;
import com.beldero.android.core.model.Enums;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.common.BelderoBasePage;
import com.beldero.android.viewmodel.BarcodeActionScanViewModel;

public class BarcodeActionScanFragment extends Hilt_BarcodeActionScanFragment {

    private BelderoBasePage _activity;

    private Button scanButton;
    private ProgressBar progressBar;
    /**
     * Public, and filled by configure in onCreate before onCreateView reads selectedNavigationNode
     * from it.
     */
    public BarcodeActionScanViewModel _dataContext;

    private ImageView barcodeActionScanIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _activity = (BelderoBasePage)getActivity();

        if (_activity != null) {
            if (_activity.tabLayout != null) {
                _activity.tabLayout.removeAllTabs();
            }
        }

        _dataContext = (BarcodeActionScanViewModel) configure(Enums.ViewModelsType.BarcodeActionScanViewModel);
        _dataContext.onNavigatedTo();

        // The app name set here is replaced a few lines below by the navigation node's name.
        _activity.getActionBar().setTitle(_dataContext.resourceResolver.getAppName());


        BelderoBasePage belderoBasePage = (BelderoBasePage)getActivity();
        // The node is copied from the activity so that onCreateView can read its icon.
        _dataContext.selectedNavigationNode = belderoBasePage.selectedNavigationNode;

        _activity.getActionBar().setTitle(_dataContext.selectedNavigationNode.name);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_barcode_action_scan, container, false);
        scanButton = (Button) rootView.findViewById(R.id.fragment_barcode_action_scan_button);
        // The button stays hidden until the first scanner task finishes.
        scanButton.setVisibility(View.GONE);
        progressBar = (ProgressBar) rootView.findViewById(R.id.fragment_barcode_action_scan_progress);

        barcodeActionScanIcon = (ImageView)rootView.findViewById(R.id.fragment_barcode_action_scan_icon);
        Resources r = _activity.getResources();
        if (!StringExtensions.isNullOrEmpty(_dataContext.selectedNavigationNode.icon)) {
            // An icon named "scan" resolves to the drawable "scan_large". getIdentifier returns 0
            // when no such drawable exists.
            int resID = r.getIdentifier(_dataContext.selectedNavigationNode.icon.toLowerCase() + "_large" , "drawable", _activity.getPackageName());
            barcodeActionScanIcon.setImageResource(resID);
        }

        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            new OpenBarcodeScannerAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });


        // The scanner opens as soon as the view is created, without waiting for a tap.
        new OpenBarcodeScannerAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        return rootView;
    }

    private class OpenBarcodeScannerAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the UI thread before the background work, so the progress bar
            // replaces the button while navigation is in progress.
            progressBar.setVisibility(View.VISIBLE);
            scanButton.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            _dataContext.navigateToBarcodeActionScanPage();
            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            // After navigation returns, the button is offered so the user can scan again.
            progressBar.setVisibility(View.GONE);
            scanButton.setVisibility(View.VISIBLE);
        }
    }
}
