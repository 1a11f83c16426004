/*
 * Base activity for pages that binds a view model as the page's data context, tracks runtime
 * permission requests, and routes activity results. configure picks the view model through a Hilt
 * entry point and registers the page for navigation, and onResume registers it again.
 * onActivityResult sends codes 0 to 99 to the attachment helper on a background task, with
 * progress shown until that task ends. The web view attachment code returns the picked URIs to
 * mUploadMessagesCallback. Permission listeners are stored by request ID in
 * checkForPermissionsAfterApi23 and looked up again in onRequestPermissionsResult.
 */
package com.beldero.android.ui.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import androidx.annotation.CallSuper;

import com.google.android.material.tabs.TabLayout;
import com.beldero.android.R;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IRequestPermissionCallback;
import com.beldero.android.core.model.Constants;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.configuration.NM.NavigationNode;
import com.beldero.android.viewmodel.AccountSettingsPageViewModel;
import com.beldero.android.viewmodel.CameraAttachmentBrowserViewModel;
import com.beldero.android.viewmodel.CameraViewPageViewModel;
import com.beldero.android.viewmodel.DeepLinkProcessPageViewModel;
import com.beldero.android.viewmodel.DraftAttachmentBrowserViewModel;
import com.beldero.android.viewmodel.DraftAttachmentBrowserViewModelZinc;
import com.beldero.android.viewmodel.FormViewPageViewModelClassic;
import com.beldero.android.viewmodel.FormViewPageViewModelZinc;
import com.beldero.android.viewmodel.GalleryAttachmentBrowserViewModel;
import com.beldero.android.viewmodel.GalleryViewPageViewModel;
import com.beldero.android.viewmodel.MainPageViewModel;
import com.beldero.android.viewmodel.PinProfileViewModel;
import com.beldero.android.viewmodel.ReadOnlyAttachmentBrowserViewModel;
import com.beldero.android.viewmodel.ReadOnlyAttachmentBrowserViewModelZinc;
import com.beldero.android.viewmodel.RepeatingSectionItemViewPageViewModel;
import com.beldero.android.viewmodel.SettingsAppDebugConfigurePageViewModel;
import com.beldero.android.viewmodel.SettingsDiagnosticsPageViewModel;
import com.beldero.android.viewmodel.SettingsPageViewModel;
import com.beldero.android.viewmodel.SignInViewModel;
import com.beldero.android.viewmodel.SlideShowViewModel;
import com.beldero.android.viewmodel.TaskViewPageViewModelClassic;
import com.beldero.android.viewmodel.TaskViewPageViewModelZinc;
import com.beldero.android.viewmodel.ViewModelBase;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.components.ActivityComponent;

import java.util.Hashtable;

import javax.inject.Inject;

/**
 * Base class that defines functionality common to all classic activities (aka Pages)
 */
@SuppressLint("Registered")// Lint: BelderoBasePage is generic abstract class and isn't used in the Android
// Manifest.
public abstract class BelderoBasePage extends BelderoThemedFragmentActivity {
    /**
     * Public, and never read or written in this class.
     */
    public NavigationNode selectedNavigationNode;

    /**
     * Pending file chooser callback for the web view; handleZincWebViewFileUploadMessages answers
     * it once and then sets it to null.
     */
    public ValueCallback<Uri[]> mUploadMessagesCallback;
    /**
     * Fallback result URI, used when a successful attachment result has neither clip data nor a
     * data string.
     */
    public Uri mCapturedImageURI = null;
    @SuppressWarnings("rawtypes")
    protected ViewModelBase dataContext;
    public TabLayout tabLayout;
    @Inject
    protected IProfileService _profileService;
    @Inject
    protected IAnalyticsHelper analyticsHelper;
    @Inject
    protected IAttachmentHelper _attachmentHelper;
    /**
     * Makes showOfflineAlertIfNotShown show its dialog at most once per page instance, unless a
     * caller resets it.
     */
    public Boolean hasShownOfflineAlert = false;
    /**
     * Maps each permission request ID to the listener waiting for its result; a repeated ID
     * replaces the earlier listener.
     */
    private Hashtable<Integer, IRequestPermissionCallback> _permissionsRequests;

    @CallSuper()
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any permission check can run, since checkForPermissionsAfterApi23 writes
        // to it.
        _permissionsRequests = new Hashtable<>();
        if (_profileService.backgroundLockEnabled()) {
            // FLAG_SECURE blocks screenshots and hides the window content in the recent apps view
            // while background lock is on.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (tabLayout != null) {
            tabLayout.removeAllTabs();
        }
        // Compared against the literal "portrait"; any other resource value leaves the orientation
        // as the manifest sets it.
        if (this.getString(R.string.app_orientation).equals("portrait")) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    /**
     * The cast is unchecked, so a wrong T shows up as a ClassCastException where the caller
     * assigns the result.
     */
    @SuppressWarnings("unchecked")
    public <T extends ViewModelBase> T dataContextAsViewModel() {
        return (T) dataContext;
    }

    /**
     * Progress is shown before dispatch, for attachment codes only: ProcessAttachmentAsyncTask
     * hides it again in onPostExecute.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Codes 0 to 99 are attachment codes; progress is shown here and hidden by
        // ProcessAttachmentAsyncTask.onPostExecute.
        if (dataContext != null && requestCode >= 0 && requestCode <= 99) {
            dataContext.setIsProgressVisible(true);
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode >= 0 && requestCode <= 99) {
            // Arguments go in as requestCode, resultCode, then Intent, the order doInBackground
            // unpacks them in.
            new ProcessAttachmentAsyncTask().execute(requestCode, resultCode, data);
        }

        if (requestCode == Constants.IntentReturnCodes.Attachment.ZincWebViewAttachmentSelected) {
            if (mUploadMessagesCallback != null) {
                // Runs only while a chooser callback is pending, so a late or repeated result does
                // nothing.
                handleZincWebViewFileUploadMessages(requestCode, resultCode, data);
            }

            // The options menu rebuild is started on a new thread after the callback has been
            // answered.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    BelderoBasePage.this.invalidateOptionsMenu();
                }
            }).start();
        }
    }

    @SuppressWarnings("unchecked")
    protected ViewModelBase configure(Enums.ViewModelsType modelType) {
        // Each view model comes from the application's Hilt graph; this page does not build any
        // itself.
        BelderoBasePageEntryPoint entryPoint = EntryPointAccessors.fromApplication(this.getApplication(), BelderoBasePageEntryPoint.class);
        switch (modelType) {
            case AccountSettingsPageViewModel:
                dataContext = entryPoint.accountSettingsPageViewModel();
                break;
            case CameraAttachmentBrowserViewModel:
                dataContext = entryPoint.cameraAttachmentBrowserViewModel();
                break;
            case GalleryAttachmentBrowserViewModel:
                dataContext = entryPoint.galleryAttachmentBrowserViewModel();
                break;
            case ReadOnlyAttachmentBrowserViewModelZinc:
                dataContext = entryPoint.readOnlyAttachmentBrowserViewModelZinc();
                break;
            case ReadOnlyAttachmentBrowserViewModel:
                dataContext = entryPoint.readOnlyAttachmentBrowserViewModel();
                break;
            case DraftAttachmentBrowserViewModelZinc:
                dataContext = entryPoint.draftAttachmentBrowserViewModelZinc();
                break;
            case DraftAttachmentBrowserViewModel:
                dataContext = entryPoint.draftAttachmentBrowserViewModel();
                break;
            case CameraViewPageViewModel:
                dataContext = entryPoint.cameraViewPageViewModel();
                break;
            case PinProfileViewModel:
                dataContext = entryPoint.pinProfileViewModel();
                break;
            case DeepLinkProcessPageViewModel:
                dataContext = entryPoint.deepLinkProcessPageViewModel();
                break;
            case FormViewPageViewModelClassic:
                dataContext = entryPoint.formViewPageViewModelClassic();
                break;
            case FormViewPageViewModelZinc:
                dataContext = entryPoint.formViewPageViewModelZinc();
                break;
            case GalleryViewPageViewModel:
                dataContext = entryPoint.galleryViewPageViewModel();
                break;
            case TaskViewPageViewModelZinc:
                dataContext = entryPoint.taskViewPageViewModelZinc();
                break;
            case TaskViewPageViewModelClassic:
                dataContext = entryPoint.taskViewPageViewModelClassic();
                break;
            case SlideShowViewModel:
                dataContext = entryPoint.slideShowViewModel();
                break;
            case SignInViewModel:
                dataContext = entryPoint.signInViewModel();
                break;
            case SettingsPageViewModel:
                dataContext = entryPoint.settingsPageViewModel();
                break;
            case SettingsDiagnosticsPageViewModel:
                dataContext = entryPoint.settingsDiagnosticsPageViewModel();
                break;
            case SettingsAppDebugConfigurePageViewModel:
                dataContext = entryPoint.settingsAppDebugConfigurePageViewModel();
                break;
            case RepeatingSectionItemViewPageViewModel:
                dataContext = entryPoint.repeatingSectionItemViewPageViewModel();
                break;
            case MainPageViewModel:
                dataContext = entryPoint.mainPageViewModel();
                break;
            default:
                dataContext = null;
                break;
        }
        // Registers this page so the view model can navigate from it; onResume repeats this for
        // pages that come back to the top.
        dataContext.registerCurrentViewForNavigation(this);
        return dataContext;
    }

    @Override
    protected void onResume() {
        if (dataContext != null) {
            // This is for pages which may have been pushed on the navigation stack.
            // In that case the "current" view may be different from what was passed in the configure call.
            // We reregister the current view.
            dataContext.registerCurrentViewForNavigation(this);
        }
        super.onResume();
    }

    protected void logScreenMeasurement(String viewName){
        analyticsHelper.logScreenView(viewName);
    }

    protected IAttachmentHelper getAttachmentHelper() {
        return _attachmentHelper;
    }

    /**
     * Returns true only when every permission is already granted, and an empty array returns true.
     * When any is missing and request is true, the listener is stored under iRequestID and the
     * system dialog is shown. The listener then gets its answer in onRequestPermissionsResult.
     * Hashtable rejects null values, so permissionListener must not be null when a request is
     * made.
     */
    public boolean checkForPermissionsAfterApi23(String[] permissions, int iRequestID, IRequestPermissionCallback permissionListener, boolean request) {

        boolean permissionGranted = true;
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionGranted = false;
            }
        }

        if (permissionGranted == false) {
            if (request) {
                _permissionsRequests.put(iRequestID, permissionListener);
                requestPermissions(permissions, iRequestID);
            }
        }

        return permissionGranted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array, such as a dismissed request, calls no listener.
        if (grantResults.length > 0) {
            IRequestPermissionCallback permission = _permissionsRequests.get(requestCode);
            // The listener stays in the map after it is called, so a later result with the same
            // code reaches it again.
            if (permission == null) return;

            // With one or two results, indexes 0 and 1 decide the outcome; with three or more,
            // indexes 0 and 2 decide it. For example, [DENIED, GRANTED] calls the granted path.
            // [DENIED] calls the denied path, because index 1 reads as -2.
            if (grantResults.length < 3) {
                if (checkResultStatus(grantResults, 0) == PackageManager.PERMISSION_GRANTED || checkResultStatus(grantResults, 1) == PackageManager.PERMISSION_GRANTED) {
                    permission.executeAfterPermissionGranted(requestCode, permissions, grantResults);
                } else if ((checkResultStatus(grantResults, 0) == PackageManager.PERMISSION_DENIED || checkResultStatus(grantResults, 1) == PackageManager.PERMISSION_DENIED)) {
                    permission.executeAfterPermissionDenied(requestCode, permissions, grantResults);
                }
            } else {
                if (checkResultStatus(grantResults, 0) == PackageManager.PERMISSION_GRANTED || checkResultStatus(grantResults, 2) == PackageManager.PERMISSION_GRANTED) {
                    permission.executeAfterPermissionGranted(requestCode, permissions, grantResults);
                } else if ((checkResultStatus(grantResults, 0) == PackageManager.PERMISSION_DENIED || checkResultStatus(grantResults, 2) == PackageManager.PERMISSION_DENIED)) {
                    permission.executeAfterPermissionDenied(requestCode, permissions, grantResults);
                }
            }
        }
    }


    /**
     * Returns -2 for an index past the end, a value that matches neither PERMISSION_GRANTED (0)
     * nor PERMISSION_DENIED (-1).
     */
    private int checkResultStatus(int[] results, int index) {
        try {
            return results[index];
        } catch (Exception e) {
            return -2;
        }
    }

    public void showOfflineAlertIfNotShown() {
        if(hasShownOfflineAlert) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.FormOfflineInternetRequiredTitle);
        builder.setMessage(R.string.FormOfflineInternetRequiredMessage);
        builder.setPositiveButton(R.string.OkButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();

        hasShownOfflineAlert = true;
    }

    /**
     * On RESULT_OK, the URIs are taken from clip data first (multiple picks), then from the single
     * data string, then from mCapturedImageURI. Any other result code sends null, which tells the
     * chooser nothing was picked.
     */
    private void handleZincWebViewFileUploadMessages(int requestCode, int resultCode,
                                                     Intent intent) {
        Uri[] results = null;

        if (resultCode == Activity.RESULT_OK) {
            try {
                // Check that the response is a good one
                if (intent != null) {
                    String dataString = intent.getDataString();

                    ClipData clipData = null;
                    clipData = intent.getClipData();



                    if (clipData != null) {
                        // The array is sized to the clip count, so the order and count of the
                        // picks are kept.
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            Uri uri = item.getUri();
                            results[i] = uri;
                        }
                    }
                    if (results == null) {
                        if (dataString != null)
                            results = new Uri[]{Uri.parse(dataString)};
                    }
                }


                if (results == null) {
                    // Used when the intent is null or carries no data; if no image URI was
                    // captured, the array holds one null.
                    results = new Uri[]{mCapturedImageURI};

                }

            } catch (Exception ex) {
                // If an exception is thrown, whatever results held at that point is still sent
                // below.
                ex.printStackTrace();
            }
        } else {
            results = null;
        }

        if (mUploadMessagesCallback != null) {
            mUploadMessagesCallback.onReceiveValue(results);
            // Cleared after one use so the same chooser is never answered twice.
            mUploadMessagesCallback = null;
        }
    }

    @EntryPoint
    @InstallIn(ActivityComponent.class)
    interface BelderoBasePageEntryPoint {
        AccountSettingsPageViewModel accountSettingsPageViewModel();

        CameraAttachmentBrowserViewModel cameraAttachmentBrowserViewModel();

        GalleryAttachmentBrowserViewModel galleryAttachmentBrowserViewModel();

        ReadOnlyAttachmentBrowserViewModelZinc readOnlyAttachmentBrowserViewModelZinc();

        ReadOnlyAttachmentBrowserViewModel readOnlyAttachmentBrowserViewModel();

        DraftAttachmentBrowserViewModelZinc draftAttachmentBrowserViewModelZinc();

        DraftAttachmentBrowserViewModel draftAttachmentBrowserViewModel();

        CameraViewPageViewModel cameraViewPageViewModel();

        PinProfileViewModel pinProfileViewModel();

        DeepLinkProcessPageViewModel deepLinkProcessPageViewModel();

        FormViewPageViewModelClassic formViewPageViewModelClassic();

        FormViewPageViewModelZinc formViewPageViewModelZinc();

        GalleryViewPageViewModel galleryViewPageViewModel();

        TaskViewPageViewModelZinc taskViewPageViewModelZinc();

        TaskViewPageViewModelClassic taskViewPageViewModelClassic();

        SlideShowViewModel slideShowViewModel();

        SignInViewModel signInViewModel();

        SettingsPageViewModel settingsPageViewModel();

        SettingsDiagnosticsPageViewModel settingsDiagnosticsPageViewModel();

        SettingsAppDebugConfigurePageViewModel settingsAppDebugConfigurePageViewModel();

        RepeatingSectionItemViewPageViewModel repeatingSectionItemViewPageViewModel();

        MainPageViewModel mainPageViewModel();
    }

    /**
     * Passes an activity result to the attachment helper off the main thread.
     */
    class ProcessAttachmentAsyncTask extends AsyncTask<Object, Void, Void> {
        @Override
        protected Void doInBackground(Object... params) {
            try {
                int requestCode = (Integer) params[0];
                int resultCode = (Integer) params[1];
                Intent data = (Intent) params[2];
                getAttachmentHelper().handleExternalIntentResultForAttachmentControl(requestCode,
                        resultCode, data);
            } catch (Exception ex) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            // Runs on the main thread after doInBackground, so the view model can be updated here.
            if (dataContext != null) {
                dataContext.setIsProgressVisible(false);
            }
        }
    }

}
