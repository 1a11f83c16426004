/*
 * Settings screen with two switches, one for resizing uploaded photos and one for saving photos to
 * the gallery, backed by a SettingsPageViewModel. onCreate loads the view model, finds the views,
 * sets each switch from the view model and only then attaches the listeners. A toggle writes the
 * new value into the view model, logs it to analytics and saves on a new thread. On every
 * onResume, and on each "RemoteConfigUpdate" local broadcast received between onStart and onStop,
 * updateLayoutForRemoteConfig reloads the profile, resets both switches without firing their
 * listeners, and hides any switch whose remote config key is managed.
 */
package com.beldero.android.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beldero.android.R;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IRemoteConfigHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.viewmodel.SettingsPageViewModel;

import javax.inject.Inject;

public class SettingsPhotosMediaPage extends Hilt_SettingsPhotosMediaPage {
    @Inject
    protected IRemoteConfigHelper _remoteConfigHelper;

    @Inject
    IResourceResolver _resourceResolver;

    @Inject
    IUIThemeHelper _uiThemeHelper;

    @Inject
    IAnalyticsHelper _analyticsHelper;

    /**
     * Set by initializeDataContext in onCreate. The two initialize methods return early when it is
     * null, which leaves each switch at its layout default.
     */
    SettingsPageViewModel _viewModel;

    private Switch _photoUploadResizeSwitch;
    private Switch _savePhotosToGallerySwitch;

    private View _photoUploadResizeSeparator;
    private View _savePhotosToGallerySeparator;

    /**
     * A new receiver is built in each onStart and unregistered in onStop, so it only receives
     * broadcasts while the page is started.
     */
    private BroadcastReceiver remoteConfigUpdateBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.logScreenMeasurement("SettingsPhotoMedia");

        setContentView(R.layout.view_settings_photomedias);

        // The order is required: the view model must exist before the switches read it, and the
        // views must be found before setChecked. Listeners are attached last, so the initial
        // setChecked calls log nothing and start no save.
        this.initializeDataContext();

        initializeFields();
        initializePhotoUploadResize();
        initializeSavePhotosToGallerySwitch();
        setupListeners();

        getActionBar().setTitle(_resourceResolver.getSettingsSectionDevicePhotosMediaTitle());
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onStart() {
        remoteConfigUpdateBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Compares the action again and guards against null before equals, so only the
                // "RemoteConfigUpdate" action triggers a relayout.
                if (intent.getAction() != null && intent.getAction().equals("RemoteConfigUpdate")) {
                    updateLayoutForRemoteConfig();
                }
            }
        };

        LocalBroadcastManager.getInstance(this).registerReceiver(remoteConfigUpdateBroadcastReceiver, new IntentFilter("RemoteConfigUpdate"));

        super.onStart();
    }

    @Override
    protected void onResume() {
        // Runs on each return to the foreground, which also picks up config changes whose
        // broadcasts arrived while the receiver was unregistered.
        updateLayoutForRemoteConfig();
        super.onResume();
    }

    @Override
    public void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(remoteConfigUpdateBroadcastReceiver);
        super.onStop();
    }

    private void initializeFields() {
        _photoUploadResizeSwitch = (Switch) findViewById(R.id.view_settings_photosmedia_upload_resize_switch);
        _savePhotosToGallerySwitch = (Switch) findViewById(R.id.view_settings_photosmedia_save_photos_to_gallery_switch);

        _photoUploadResizeSeparator = findViewById(R.id.view_settings_photosmedia_upload_resize_separator);
        _savePhotosToGallerySeparator = findViewById(R.id.view_settings_photosmedia_save_photos_to_gallery_separator);
    }

    private void initializePhotoUploadResize() {
        if (_viewModel == null) {
            return;
        }

        _photoUploadResizeSwitch.setChecked(_viewModel.uploadResizeImages);
    }

    private void initializeSavePhotosToGallerySwitch() {
        if (_viewModel == null) {
            return;
        }

        _savePhotosToGallerySwitch.setChecked(_viewModel.savePhotosToGallery);
    }

    private void updateLayoutForRemoteConfig() {
        // The profile is reloaded before the switches read uploadResizeImages and
        // savePhotosToGallery from the view model.
        _viewModel.reloadProfile();

        // Listeners are detached while the reloaded values are set, so setChecked logs no
        // analytics and starts no save, and are attached again afterwards.
        _photoUploadResizeSwitch.setOnCheckedChangeListener(null);
        _savePhotosToGallerySwitch.setOnCheckedChangeListener(null);
        initializePhotoUploadResize();
        initializeSavePhotosToGallerySwitch();
        setupListeners();

        // A managed key hides the switch together with its separator. Both branches set visibility
        // explicitly, so a key that stops being managed shows the switch again on the next update.
        if (_remoteConfigHelper.isRemoteConfigKeyManaged(Enums.RemoteConfigKey.AttachmentResized)) {
            _photoUploadResizeSwitch.setVisibility(View.GONE);
            _photoUploadResizeSeparator.setVisibility(View.GONE);
        } else {
            _photoUploadResizeSwitch.setVisibility(View.VISIBLE);
            _photoUploadResizeSeparator.setVisibility(View.VISIBLE);
        }

        if (_remoteConfigHelper.isRemoteConfigKeyManaged(Enums.RemoteConfigKey.SavePhotosToGallery)) {
            _savePhotosToGallerySwitch.setVisibility(View.GONE);
            _savePhotosToGallerySeparator.setVisibility(View.GONE);
        } else {
            _savePhotosToGallerySwitch.setVisibility(View.VISIBLE);
            _savePhotosToGallerySeparator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The action bar's up arrow closes the page. The item is still passed to super, and
            // its result is returned.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupListeners() {
        _photoUploadResizeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The field is updated on the UI thread before the thread starts, so save() sees
                // the new value. Each toggle starts its own thread.
                _viewModel.uploadResizeImages = isChecked;
                _analyticsHelper.logPhotoUploadResizeToggled(_viewModel.uploadResizeImages);

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        _viewModel.save();
                    }
                }).start();
            }
        });

        _savePhotosToGallerySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                _viewModel.savePhotosToGallery = isChecked;
                _analyticsHelper.logSaveGalleryPhotosToggled(_viewModel.savePhotosToGallery);

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        _viewModel.save();
                    }
                }).start();
            }
        });
    }

    /**
     * configure returns a general type that is cast here. If it returns some other type for this
     * enum value, the cast throws ClassCastException.
     */
    protected void initializeDataContext() {
        this._viewModel = (SettingsPageViewModel) this.configure(Enums.ViewModelsType.SettingsPageViewModel);
    }
}
