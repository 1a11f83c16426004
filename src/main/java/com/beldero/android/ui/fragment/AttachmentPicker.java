/*
 * Offers a dialog of attachment sources and opens the one the user picks. onCreateDialog adds
 * camera and video rows only when the device has a camera. onClick maps the tapped row back to a
 * fixed source number and asks the hosting BelderoBasePage for the needed permissions, opening the
 * source at once when that check returns true. Otherwise the outcome arrives through
 * executeAfterPermissionGranted or executeAfterPermissionDenied, which reopen the source or show
 * what is missing. After every tap a local broadcast announces that a source was chosen, whatever
 * the permission outcome.
 */
package com.beldero.android.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beldero.android.R;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IRequestPermissionCallback;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.AlertDialogItem;
import com.beldero.android.core.model.Constants;
import com.beldero.android.core.model.GenericNavigationParam;
import com.beldero.android.core.model.control.AttachmentControlModel;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.common.BelderoBasePage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AttachmentPicker
    extends Hilt_AttachmentPicker
    implements DialogInterface.OnClickListener, IRequestPermissionCallback
{
    public static final String DialogTag = "AttachmentPicker";

    /**
     * Set in onClick. openVideo, openExternalFile and the permission helpers all read it, so none
     * of them can run before a row has been tapped.
     */
    private Activity _activity;

    @Inject
    protected INavigationHelper _navigationHelper;

    @Inject
    protected IResourceResolver _resourceResolver;

    @Inject
    protected IAttachmentHelper _attachmentHelper;

    @Inject
    protected IUIHelper _uiHelper;

    @Inject
    protected IAnalyticsHelper _analyticsHelper;

    /**
     * Must be set through setNavigationParameters before a row is tapped. Its controlModel is cast
     * to AttachmentControlModel for video and external file, and the whole object is stored for
     * camera and gallery navigation.
     */
    private GenericNavigationParam _navigationParameters;
    /**
     * Written in onCreateDialog and read in onClick to make up for the two camera rows when they
     * are absent.
     */
    private boolean _hasCamera;

    public void setNavigationParameters(GenericNavigationParam parameters) {
        _navigationParameters = parameters;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the host activity with the navigation helper as soon as the fragment is
        // created, before any dialog is built.
        _navigationHelper.registerCurrentView(getActivity());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        final List<AlertDialogItem> items = new ArrayList<>(3);

        PackageManager pm = getActivity().getApplicationContext().getPackageManager();
        // Camera and video rows come first. With a camera the positions are camera 0, video 1,
        // gallery 2 and external 3; without one only gallery and external remain, at positions 0
        // and 1.
        _hasCamera = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
        if(_hasCamera) {
            items.add(new AlertDialogItem(_resourceResolver.getAttachmentSourceCamera(), R.drawable.attach_camera));
            items.add(new AlertDialogItem(_resourceResolver.getAttachmentSourceVideo(), R.drawable.video_attachment_icon));
        }

        items.add(new AlertDialogItem(_resourceResolver.getAttachmentSourceGallery(), R.drawable.attach_gallery));
        items.add(new AlertDialogItem(_resourceResolver.getAttachmentSourceExternal(), R.drawable.attach_external));

        // Reuses the platform select_dialog_item row and its text1 view, and adds each item's icon
        // on the left.
        ListAdapter adapter = new ArrayAdapter<AlertDialogItem>(
            getActivity(),
            android.R.layout.select_dialog_item,
            android.R.id.text1,
            items) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                //Use super class to create the View
                View v = super.getView(position, convertView, parent);
                TextView tv = (TextView)v.findViewById(android.R.id.text1);

                // Put the image to the left of the text.
                tv.setCompoundDrawablesWithIntrinsicBounds(items.get(position).DrawableId, 0, 0, 0);

                // Add margin between image and text (support various screen densities).
                int dp5 = (int)(5 * getResources().getDisplayMetrics().density + 0.5f);
                // dp5 is 5 dp converted to pixels and rounded to the nearest whole pixel. At
                // density 2.0 it is (int)(10 + 0.5) = 10 px, and at density 1.5 it is (int)(7.5 +
                // 0.5) = 8 px.
                tv.setCompoundDrawablePadding(dp5);
                return v;
            }
        };

        // Passing this as the listener sends each row tap to onClick with the row's position.
        builder.setAdapter(adapter, this);

        // Create the AlertDialog object and return it.
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // Without a camera the first two rows are missing, so adding 2 turns the shown position
        // into the fixed source number. Tapping the first row, position 0, gives 2, which is the
        // gallery.
        if (!_hasCamera) {
            item += 2;
        }

        BelderoBasePage nextActivity = (BelderoBasePage)getActivity();
        // Kept in a field so the permission callbacks can still use it when they open a source
        // later.
        _activity = getActivity();

        // Below API 33 (TIRAMISU), camera and video request WRITE_EXTERNAL_STORAGE. From 33 on
        // they request READ_MEDIA_IMAGES for camera or READ_MEDIA_VIDEO for video instead. CAMERA
        // and both location permissions are requested in every case.
        int sdkVersion = Build.VERSION.SDK_INT;

        if (item == 0) {
            // Camera
            if(sdkVersion < Build.VERSION_CODES.TIRAMISU) {
                // When the check returns true the camera opens now. This picker is also passed as
                // the callback, and the request code AttachmentPicker_OpenCamera tells
                // executeAfterPermissionGranted which source to open later.
                if(nextActivity.checkForPermissionsAfterApi23(new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                        Constants.AndroidPermissionsRequests.AttachmentPicker_OpenCamera, this, true)) {
                    openCamera();
                }
            }
            else {
                if(nextActivity.checkForPermissionsAfterApi23(new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                            Constants.AndroidPermissionsRequests.AttachmentPicker_OpenCamera, this, true)) {
                    openCamera();
                }
            }
        } else if (item == 1) {
            // Video
            if(sdkVersion < Build.VERSION_CODES.TIRAMISU) {
                if(nextActivity.checkForPermissionsAfterApi23(new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                        Constants.AndroidPermissionsRequests.AttachmentPicker_OpenVideo, this, true)) {
                    openVideo();
                }
            }
            else {
                if(nextActivity.checkForPermissionsAfterApi23(new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                        Constants.AndroidPermissionsRequests.AttachmentPicker_OpenVideo, this, true)) {
                    openVideo();
                }
            }
        } else if (item == 2) {
            // Handle gallery selection.
            if (nextActivity.checkForPermissionsAfterApi23(new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_MEDIA_LOCATION},
                    Constants.AndroidPermissionsRequests.AttachmentPicker_OpenGallery, this, true)) {
                // Gallery and the file chooser request the same pair, WRITE_EXTERNAL_STORAGE and
                // ACCESS_MEDIA_LOCATION, on every API level; only the request code differs.
                openGallery();
            }
        } else if (item == 3) {
            // Handle external file picker.
            if (nextActivity.checkForPermissionsAfterApi23(new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_MEDIA_LOCATION},
                    Constants.AndroidPermissionsRequests.AttachmentPicker_FileChooser, this, true)) {
                openExternalFile();
            }
        }

        // Announce that an attachment source was chosen.
        LocalBroadcastManager.getInstance(_activity).sendBroadcast(new Intent("SendBroadcastAction_ExternalAttachment"));
    }

    private void openGallery() {
        // Stores the parameters with the navigation helper and passes the returned string along
        // when navigating to GalleryViewPage.
        String params = _navigationHelper.storeNavigationParams(_navigationParameters);
        _navigationHelper.navigateTo("GalleryViewPage", params);
    }

    private void openExternalFile()
    {
        // The control model is handed to the attachment helper before the chooser starts, so it is
        // already set when any result comes back.
        AttachmentControlModel model = (AttachmentControlModel)(_navigationParameters.controlModel);
        _attachmentHelper.setNewItemControlModel(model);

        // An intent for the native apps.
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.setType("file/*");
        getContentIntent.putExtra("CONTENT_TYPE", "*/*");
        getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        getContentIntent.setType("*/*");

        // An intent for samsung file explorer app.
        Intent samsungIntent = new Intent("com.sec.android.app.myfiles.PICK_DATA");
        samsungIntent.putExtra("CONTENT_TYPE", "*/*");
        samsungIntent.addCategory(Intent.CATEGORY_DEFAULT);

        // A failed lookup is printed and leaves packageManager null. That only makes the vendor
        // check below false, so the generic chooser is used.
        PackageManager packageManager = null;
        try {
            packageManager = _activity.getPackageManager();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // True only if some activity answers the vendor file manager's PICK_DATA action. In that
        // case the vendor intent leads the chooser and the generic GET_CONTENT intent is added
        // through EXTRA_INITIAL_INTENTS, so both appear.
        boolean isIntentSafe = packageManager != null &&
                (packageManager.resolveActivity(samsungIntent, 0) != null);

        Intent chooserIntent;
        if (isIntentSafe) {
            // If the samsung picker exists, offer it together with the generic intent.
            chooserIntent = Intent.createChooser(samsungIntent, _activity.getApplicationContext().getResources().getString(R.string.AttachmentPickerOpenFile));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{ getContentIntent });
        }
        else {
            chooserIntent = Intent.createChooser(getContentIntent, "Open file");
        }

        try {
            // Started on the host activity, so the result reaches that activity with request code
            // 0. If no app can handle the chooser, the exception is swallowed and nothing opens.
            _activity.startActivityForResult(chooserIntent, 0);
        }
        catch (ActivityNotFoundException ex) {
        }
    }

    private void openCamera() {
        String params = _navigationHelper.storeNavigationParams(_navigationParameters);
        _navigationHelper.navigateTo("CameraViewPage", params);
    }

    private void openVideo() {

        // A new video file is created and registered with the attachment helper, together with the
        // control model, before capture starts.
        File file = _attachmentHelper.createNewBelderoMediaLibraryVideo();

        AttachmentControlModel model = (AttachmentControlModel)(_navigationParameters.controlModel);

        _attachmentHelper.setNewItemFile(file);
        _attachmentHelper.setNewItemControlModel(model);

        // The file is shared through the app's FileProvider authority as a content URI, which the
        // capture app receives as EXTRA_OUTPUT. The host activity gets the result under request
        // code 2.
        Uri fileUri = FileProvider.getUriForFile(_activity.getApplicationContext(),
                "com.beldero.android.provider", file);

        Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        videoIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        _activity.startActivityForResult(videoIntent, 2);
    }

    @Override
    public void executeAfterPermissionGranted(int permissionType, String[] permissions, int[] grantResults) {
        // Camera and video reopen only if camera and storage access are both granted; otherwise
        // the alert lists what is missing. Gallery and file chooser open without looking at the
        // results.
        if(permissionType == Constants.AndroidPermissionsRequests.AttachmentPicker_OpenCamera) {
            if(isCameraPermissionGranted(permissions, grantResults) && isStoragePermissionGranted(permissions, grantResults)) {
                openCamera();
            }
            else {
                showPermissonsNeededAlertForCameraAndVideo(permissions, grantResults);
            }
        }
        else if(permissionType == Constants.AndroidPermissionsRequests.AttachmentPicker_OpenVideo) {

            if(isCameraPermissionGranted(permissions, grantResults) && isStoragePermissionGranted(permissions, grantResults)) {
                openVideo();
            }
            else {
                showPermissonsNeededAlertForCameraAndVideo(permissions, grantResults);
            }
        }
        else if(permissionType == Constants.AndroidPermissionsRequests.AttachmentPicker_OpenGallery) {
            openGallery();
        }
        else if(permissionType == Constants.AndroidPermissionsRequests.AttachmentPicker_FileChooser) {
            openExternalFile();
        }
    }

    private boolean isCameraPermissionGranted(String[] permissions, int[] grantResults) {
        // Walks permissions and grantResults in parallel, using permissionCount as the shared
        // index. It starts at -1 so the first increment gives 0, and both arrays must be the same
        // length. For {CAMERA, ACCESS_FINE_LOCATION} with {GRANTED, DENIED} it returns true at
        // index 0. If the request did not grant CAMERA, the current state from checkSelfPermission
        // decides.
        int permissionCount = -1;
        for(String permission : permissions) {
            permissionCount++;
            if(permission.equals(Manifest.permission.CAMERA) &&
                    grantResults[permissionCount] == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        if(ContextCompat.checkSelfPermission(_activity, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    private boolean isStoragePermissionGranted(String[] permissions, int[] grantResults) {
        int sdkVersion = Build.VERSION.SDK_INT;
        int permissionCount = -1;
        for(String permission : permissions) {
            permissionCount++;
            // Request results count only below API 33, where WRITE_EXTERNAL_STORAGE is requested.
            // From 33 on the loop finds nothing and the current grant state decides.
            if(sdkVersion < Build.VERSION_CODES.TIRAMISU) {
                if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                        grantResults[permissionCount] == PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
        }
        if(sdkVersion < Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(_activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
        }
        else {
            // From API 33, either media permission counts as storage access, so a grant of images
            // alone also satisfies the video path.
            return ContextCompat.checkSelfPermission(_activity, Manifest.permission.READ_MEDIA_IMAGES)
                    == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(_activity, Manifest.permission.READ_MEDIA_VIDEO)
                    == PackageManager.PERMISSION_GRANTED;
        }
    }

    @Override
    public void executeAfterPermissionDenied(int permissionType, String[] permissions, int[] grantResults) {
        // This is logged as a camera denial for every request code, including gallery and file
        // chooser.
        _analyticsHelper.logCameraPermissionDenied();
        showPermissonsNeededAlertForCameraAndVideo(permissions, grantResults);
    }

    private void showPermissonsNeededAlertForCameraAndVideo(String[] permissions, int[] grantResults) {
        // Each missing permission adds its string, with a newline between them when both are
        // missing. If the message stays empty, nothing is shown.
        String message = StringExtensions.empty();
        if(!isCameraPermissionGranted(permissions, grantResults)) {
            message += _activity.getApplicationContext().getResources().getString(R.string.RequiresPermissionCamera);
        }

        if(!isStoragePermissionGranted(permissions, grantResults)) {
            if(message.length() > 0) {
                message += "\n";
            }
            message += _activity.getApplicationContext().getResources().getString(R.string.RequiresPermissionStorage);
        }

        if(message.length() > 0) {
            _uiHelper.showNonBlockingMessage(message);
        }
    }
}
