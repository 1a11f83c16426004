/*
 * Runs a full-screen photo capture page on the legacy android.hardware.Camera API. It opens a
 * camera in onResume and releases it in onPause, shows a live preview, and adds each shot to a
 * thumbnail strip. A background thread hands each shot to a view model for post-processing, and
 * another finds leftover files from earlier sessions. The view model reports changes through
 * property events: attach-command state, current index, progress text and edited images, and the
 * page mirrors these in its views. Orientation and location listeners keep the camera's picture
 * rotation and GPS tags current. Attach and cleanup run as AsyncTasks, and both end by finishing
 * the page.
 */
package com.beldero.android.ui.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.Size;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beldero.android.R;
import com.beldero.android.core.contract.IConstantHelper;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.model.Enums.CheckableImageMode;
import com.beldero.android.core.model.Enums.ViewModelsType;
import com.beldero.android.core.model.FileItem;
import com.beldero.android.core.model.GenericNavigationParam;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.code.CameraHelper;
import com.beldero.android.ui.code.CameraPreview;
import com.beldero.android.ui.control.CheckableImageView;
import com.beldero.android.ui.control.TriToggleImageButton;
import com.beldero.android.ui.control.TriToggleImageButton.TriToggleState;
import com.beldero.android.viewmodel.CameraViewPageViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The activity is its own JPEG picture callback and its own listener for view-model property
 * events. Most camera state lives in the fields below and is shared by the lifecycle methods, the
 * orientation listener and the capture path.
 */
@AndroidEntryPoint
public class CameraViewPage extends Hilt_CameraViewPage implements PictureCallback, PropertyChangeListener {

    private OrientationEventListener _orientationListener;
    private ImageButton _switchCameraButton;
    private ImageButton _captureButton;
    private MenuItem _attachMenuItem;
    private TextView _progressMessage;
    private CameraPreview _cameraPreview;
    private LinearLayout _thumbnailsContainer;

    /**
     * Last value passed to Camera.setDisplayOrientation, in degrees 0, 90, 180 or 270.
     */
    public int displayOrientation;
    /**
     * Degrees last written as the picture rotation parameter. The orientation listener compares
     * against it so it writes only on a change.
     */
    private int outputOrientation;
    /**
     * Camera ids stay -1 when no camera faces that way; loadCameraIds fills them.
     */
    private int _frontFacingCameraId = -1;
    private int _backFacingCameraId = -1;
    /**
     * Id of the camera most recently opened. It keeps its old value when an open fails.
     */
    private int _openCameraId = -1;
    private int _lastKnownDeviceOrientation = 90;
    private Camera _camera;
    private TriToggleImageButton _flashToggle;
    private HorizontalScrollView _thumbnailScrollView;
    /**
     * True between startPreview and stopPreview, even when no camera is open.
     */
    private boolean _inPreview;
    private CameraViewPageViewModel _viewModel;
    private boolean _createBodyCalled = false;
    private LocationManager _locationManager;
    private AttachMediaAsyncTask _attachMediaAsyncTask;
    @Inject
    protected INavigationHelper _navigationHelper;
    @Inject
    protected IConstantHelper _constantHelper;
    @Inject
    protected IUIThemeHelper _uiThemeHelper;

    /**
     * Each GPS fix refreshes the view model's location and the camera's GPS parameters.
     */
    private LocationListener _locationListener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {

            updateLastKnownLocation();
        }
    };

    @Override
    protected void onCreate(Bundle icicle) {

        // Order matters below: the view model and view fields must exist before listeners are
        // attached, and camera ids must be loaded before onResume opens a camera.
        super.onCreate(icicle);
        // Enable the indeterminate progress indicator in the action bar.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        // force portrait mode if device is a phone
        if (!this.isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.view_camera_view);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // The page shows its own thumbnails, and the attach menu reads from the view model, so the
        // view model comes first.
        initializeDataContext();
        initializeFields();
        setupListeners();
        retrieveParameters();
        loadCameraIds();
        startOrientationListener();
        scanForOrphanedFiles();
        initializeLocationService();
        // No camera has been opened yet in onCreate, so only the switch-button check takes effect
        // here. setupCamera runs the check again once a camera is open.
        setViewBasedOnCameraCapabilities();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        try {
            // Unregisters the GPS listener registered in initializeLocationService, so it does not
            // outlive the page.
            if (_locationManager != null) {
                _locationManager.removeUpdates(_locationListener);
            }
        } catch (Exception ex) {
            // do nothing here, as we are navigating away
        }
    }

    @Override
    protected void onResume() {

        // A camera is opened on each resume and released on each pause, because another app may
        // need it while this page is hidden.
        super.onResume();
        this.setupCamera();
        this.startPreview();
        _orientationListener.enable();
    }

    @Override
    protected void onPause() {

        // The preview is stopped before the camera is released, and the capture button is
        // disabled, so no capture can start on a released camera.
        super.onPause();
        stopPreview();
        this.releaseCamera();
        _lastKnownDeviceOrientation = -1;
        _orientationListener.disable();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Phones stay locked to portrait. Tablets pass the new screen size to the preview, but
        // only while a preview is running.
        if (this.isTablet() == false) {
            // force lock current state. stops changing on rotate.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            DisplayMetrics metrics = this.getResources().getDisplayMetrics();
            // tell camera that we've a different screen size
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            if (_camera != null) {
                if (_inPreview == true && _cameraPreview != null) {
                    _cameraPreview.doSurfaceChanged(width, height);
                }
            }
        }
        // and let the framework handle the rest
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_camera_view, menu);
        _attachMenuItem = menu.findItem(R.id.camera_view_menu_attach);
        // The menu may be built after the view model has already computed whether attach is
        // possible, so the item takes the current value here.
        _attachMenuItem.setEnabled(_viewModel.getIsAttachCommandEnabled());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            this.onBackPressed();
            return (true);
        } else if (itemId == R.id.camera_view_menu_attach) {
            this.performAttach();
            return (true);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while an attach is running. Otherwise the view model decides whether
        // unsaved work needs a discard prompt.
        if (_viewModel.IsAttachInProgress) return;
        if (_viewModel.canNavigateBack() == false) {
            cancelConfirmDialogPrompt();
        } else {
            this.goBack();
        }
    }

    /**
     * Disables the button until startPreview runs again after the shot, so a second capture cannot
     * start mid-picture. Passing this as the third callback delivers the compressed JPEG bytes to
     * onPictureTaken.
     */
    public void takePicture() {
        _captureButton.setEnabled(false);
        _camera.takePicture(null, null, this);
    }

    public void onPictureTaken(final byte[] data, Camera camera) {
        pictureTaken(data, false);
    }

    /**
     * The thumbnail is created on the calling thread before processing starts, so it appears at
     * once at the front of the strip. A background thread then fills it in. Edited images do not
     * restart the preview, because the camera never stopped it for them.
     */
    private void pictureTaken(final byte[] data, boolean comingFromImageEditor) {
        final CheckableImageView imgView = createThumbnailImageView();

        performPostProcessingOnPictureTaken(data, imgView, comingFromImageEditor);

        if (!comingFromImageEditor) {
            startPreview();
        }
    }


    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        String propertyName = evt.getPropertyName();
        // Scrolls the strip so the thumbnail at the view model's current index is at the left
        // edge. An index with no child is ignored.
        if (propertyName.equalsIgnoreCase("currentIndex")) {
            View currentImageView = _thumbnailsContainer.getChildAt(_viewModel.getCurrentIndex());
            if (currentImageView != null) {
                _thumbnailScrollView.scrollTo(currentImageView.getLeft(), currentImageView.getTop());
            }
        } else if (propertyName.equalsIgnoreCase("isAttachCommandEnabled")) {
            // The orphaned-file scan and the post-processing thread also change this, so the menu
            // item is updated on the main thread.
            runOnUiThread(new Runnable() {
                public void run() {
                    if (_attachMenuItem != null) {
                        _attachMenuItem.setEnabled(_viewModel.getIsAttachCommandEnabled());
                    }
                }
            });
        } else if (propertyName.equalsIgnoreCase("progressMessage")) {
            // The attach task sets the message in its background work, so the view is updated on
            // the main thread.
            runOnUiThread(new Runnable() {
                public void run() {
                    _progressMessage.setText(_viewModel.getProgressMessage());
                    _progressMessage.setVisibility(StringExtensions.isNullOrWhiteSpace(_viewModel.getProgressMessage()) ? View.GONE : View.VISIBLE);
                }
            });
        } else if (propertyName.equalsIgnoreCase("editedImage")) {
            byte[] imageData = convertImageFileToByteArray();
            if(imageData != null) {
                pictureTaken(imageData, true);
            }
        }
    }

    /**
     * Reads the edited image's file in 1024-byte chunks into memory. Any exception, such as a
     * missing file, is logged and leaves the result null.
     */
    private byte[] convertImageFileToByteArray() {
        byte[] bytes = null;
        String filePath = _viewModel.getEditedImage().Path;

        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try (FileInputStream fis = new FileInputStream(new File(filePath))) {
                byte[] buf = new byte[1024];
                for (int readNum; (readNum = fis.read(buf)) != -1; ) {
                    // Writes readNum bytes from buf starting at offset 0 to the output stream.
                    bos.write(buf, 0, readNum);
                }
                bytes = bos.toByteArray();
            }
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bytes;
    }

    @SuppressWarnings("deprecation")
    protected void performAttach() {
        _attachMediaAsyncTask.execute();
    }

    protected void switchCamera() {
        this.releaseCamera();
        // Toggles between back and front. If the target id is -1, setupCamera(-1) falls back to
        // back, then front. For example, with only back camera 0, switching from 0 reopens camera
        // 0.
        if (_openCameraId == _backFacingCameraId) {
            setupCamera(_frontFacingCameraId);
        } else {
            setupCamera(_backFacingCameraId);
        }
        // The other camera may fail to open (in use or disabled). With no camera open nothing can
        // be captured or set up.
        if (_camera == null) {
            _captureButton.setEnabled(false);
            return;
        }
        Display display = getWindowManager().getDefaultDisplay();
        // rotation should now be based on camera that is selected
        outputOrientation = getCameraPictureRotation(display.getRotation());
        Parameters params = _camera.getParameters();
        params.setRotation(outputOrientation);
        _camera.setParameters(params);
    }

    /**
     * Discard dismisses the prompt and runs the cleanup path in goBack. Cancel only closes the
     * prompt and leaves the page as it is.
     */
    private void cancelConfirmDialogPrompt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.CameraViewBackConfirmationTitle);
        builder.setMessage(R.string.CameraViewBackConfirmationMessage);
        builder.setPositiveButton(R.string.DiscardChangesButton, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialogInterface, int i) {

                dialogInterface.dismiss();
                goBack();
            }
        });

        builder.setNegativeButton(R.string.CancelButton, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {

                dialog.cancel();
                dialog.dismiss();
            }
        });
        AlertDialog prompt = builder.show();
    }

    /**
     * Forces JPEG output. For a tablet's front camera it also mirrors the rotation across the
     * vertical axis: 90 becomes 270, 270 becomes 90, and 180 stays the same. A failure in setting
     * these is only logged, and capture still goes ahead.
     */
    private void captureImage() {
        Parameters params = _camera.getParameters();
        try {
            params.setPictureFormat(ImageFormat.JPEG);
            _camera.setParameters(params);
            if (this.isTablet()) {
                if (_openCameraId == _frontFacingCameraId) {
                    if (outputOrientation == 0) {
                        params.setRotation(360);
                    } else if (outputOrientation == 90) {
                        params.setRotation(270);
                    } else if (outputOrientation == 180) {
                        params.setRotation(180);
                    } else if (outputOrientation == 270) {
                        params.setRotation(90);
                    }
                    _camera.setParameters(params);
                }
            }
        } catch (Exception e) { // fail silently
            e.printStackTrace();
        }
        // Fixed and infinity focus cannot autofocus, so these modes shoot at once. Other modes
        // shoot only after a successful focus. A failed focus takes no picture and leaves the
        // capture button enabled, so the user can tap again.
        if (params.getFocusMode().equals(Camera.Parameters.FOCUS_MODE_FIXED)
                || params.getFocusMode().equals(Camera.Parameters.FOCUS_MODE_INFINITY)) {
            takePicture();
        } else {
            _camera.autoFocus(new AutoFocusCallback() {

                public void onAutoFocus(boolean success, Camera camera) {

                    if (success) {
                        takePicture();
                    }
                }
            });
        }
    }

    /**
     * Releases any held camera first, because Camera.open fails while this process still holds it.
     * A non-negative id is opened as given. Otherwise the back camera is preferred, then the front
     * one. Any failure returns null and leaves _openCameraId unchanged.
     */
    private Camera getCameraInstance(int cameraId) {
        Camera c = null;
        try {
            this.releaseCamera(); // stop and null the camera
            if (cameraId >= 0) {
                c = Camera.open(cameraId);
                _openCameraId = cameraId;
            } else if (_backFacingCameraId != -1) {
                c = Camera.open(_backFacingCameraId);
                _openCameraId = _backFacingCameraId;
            } else if (_frontFacingCameraId != -1) {
                c = Camera.open(_frontFacingCameraId);
                _openCameraId = _frontFacingCameraId;
            }

        } catch (Exception ex) {
            // Camera area disabled by admin, in use, or doesn't exist
            // Take no action
        }
        return c;
    }

    @SuppressWarnings("deprecation")
    private int getCameraPictureRotation(int orientation) {
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(_openCameraId, info);
        // Integer division does the rounding. For example, 350 gives 395/90 = 4, so the rotation
        // is 360, which is why 360 is handled next to 0.
        int rotation = (orientation + 45) / 90 * 90;
        int result = 0;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            if (this.isTablet() == false) {
                result = (info.orientation - rotation + 360) % 360;
            } else {
                // On tablets, for rotation 0, 180 or 360, the front camera adds 180 instead of
                // 360. Example: a sensor at 270 with rotation 0 gives (270+180)%360 = 90.
                if (rotation == 0 || rotation == 360) {
                    result = (info.orientation - rotation + 180) % 360;
                } else if (rotation == 90) {
                    result = (info.orientation - rotation + 360) % 360;
                } else if (rotation == 180) {
                    result = (info.orientation - rotation + 180) % 360;
                } else if (rotation == 270) {
                    result = (info.orientation - rotation + 360) % 360;
                }
            }
        } else {
            result = (info.orientation + rotation) % 360;
        }
        return result;
    }

    private void goBack() {
        // Cleanup runs off the main thread, and the activity finishes only after the view model's
        // cleanup returns.
        if (_viewModel.IsAttachInProgress) return;
        new CleanupAsyncTask().execute();
    }

    private void initializeDataContext() {
        _viewModel = (CameraViewPageViewModel) this.configure(ViewModelsType.CameraViewPageViewModel);
        _viewModel.logCameraPageView();
    }

    private void initializeFields() {
        _captureButton = (ImageButton) findViewById(R.id.view_camera_capture_image_button);
        _progressMessage = (TextView) findViewById(R.id.view_camera_progress_message);
        _switchCameraButton = (ImageButton) this.findViewById(R.id.view_camera_switch_camera);
        _thumbnailsContainer = (LinearLayout) this.findViewById(R.id.view_camera_thumbnail_strip_container);
        _thumbnailScrollView = (HorizontalScrollView) this.findViewById(R.id.view_camera_thumbnail_strip_scrollview);
        _flashToggle = (TriToggleImageButton) this.findViewById(R.id.view_camera_preview_flash_toggle);
        _flashToggle.setDrawableForState(TriToggleState.First, R.drawable.flash_off);
        _flashToggle.setDrawableForState(TriToggleState.Second, R.drawable.flash_auto);
        _flashToggle.setDrawableForState(TriToggleState.Third, R.drawable.flash_on);
        // The toggle starts in its Second state, shown as auto. The camera's flash mode changes
        // only when the click handler calls updateFlashMode.
        _flashToggle.setState(TriToggleState.Second);

        _flashToggle.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                updateFlashMode();
            }
        });
        _attachMediaAsyncTask = new AttachMediaAsyncTask();
    }

    /**
     * Asks for GPS fixes at most every 30 seconds, with no minimum distance. Without the
     * fine-location permission or a location service, no updates are registered.
     */
    private void initializeLocationService() {
        _locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (_locationManager == null) return;

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;
        _locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 30000L, 0f, this._locationListener);
    }

    private void retrieveParameters() {
        // The intent carries a string key. The navigation helper turns it into the parameter
        // object that the view model reads.
        String navParams = (String) getIntent().getSerializableExtra("com.beldero.android.navigation_parameter");
        GenericNavigationParam navigationParams = (GenericNavigationParam) _navigationHelper.retrieveNavigationParams(navParams);

        _viewModel.retrieveParameters(navigationParams);
    }

    /**
     * Thumbnails are inserted at index 0, so each file found later ends up to the left of those
     * before it.
     */
    private void scanForOrphanedFiles() {
        // The scan runs off the main thread. Each file found gets a thumbnail wired to the view
        // model, added to the strip on the main thread.
        Thread oprhanedFileScan = new Thread(new Runnable() {
            public void run() {
                try {
                    List<FileItem> fileItems = _viewModel.scanForOrphanedFiles(getThumbnailSize());
                    for (final FileItem fileItem : fileItems) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                final CheckableImageView imgView = createThumbnailImageView();
                                imgView.index = _viewModel.getFileItemIndex(fileItem);
                                imgView.setFileItem(fileItem);
                                imgView.setClickListeners(_viewModel);
                            }
                        });
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        oprhanedFileScan.start();
    }

    private void setupListeners() {
        _captureButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                onCapture();
            }
        });

        _switchCameraButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                switchCamera();
            }
        });

        // Only these four property names reach propertyChange; the branches there match them
        // ignoring case.
        _viewModel.addPropertyChangeListener("isAttachCommandEnabled", this);
        _viewModel.addPropertyChangeListener("currentIndex", this);
        _viewModel.addPropertyChangeListener("progressMessage", this);
        _viewModel.addPropertyChangeListener("editedImage", this);
    }

    @SuppressWarnings("deprecation")
    private void setViewBasedOnCameraCapabilities() {
        // if there is only 1 camera then the button isn't needed
        if (Camera.getNumberOfCameras() <= 1) {
            _switchCameraButton.setVisibility(View.INVISIBLE);
        }
        // if a camera is open, show the flash toggle only when flash modes are supported
        if (_camera != null) {
            Parameters params = _camera.getParameters();
            List<String> flashModes = params.getSupportedFlashModes();
            // A null list of flash modes means the camera has no flash control, so the toggle is
            // hidden.
            if (flashModes == null) {
                _flashToggle.setVisibility(View.INVISIBLE);
            } else {
                _flashToggle.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadCameraIds() {
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        // When several cameras face the same way, the highest index wins. For example, with back
        // cameras 0 and 2 and a front camera 1, _backFacingCameraId ends up as 2.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            android.hardware.Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                _backFacingCameraId = i;
            } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                _frontFacingCameraId = i;
            }
        }
    }

    /**
     * Maps the toggle's three states to flash off, auto and on. With no camera open, the click is
     * ignored.
     */
    protected void updateFlashMode() {
        if (_camera != null) {
            Parameters cameraParams = _camera.getParameters();

            if (_flashToggle.getState() == TriToggleState.First) {
                cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            } else if (_flashToggle.getState() == TriToggleState.Second) {
                cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
            } else if (_flashToggle.getState() == TriToggleState.Third) {
                cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
            }
            _camera.setParameters(cameraParams);
        }
    }

    private void onCapture() {
        this.captureImage();
    }

    /**
     * The view model saves and processes the JPEG off the main thread. It returns the file item
     * that the thumbnail then shows and routes clicks for.
     */
    private void performPostProcessingOnPictureTaken(final byte[] data, final CheckableImageView imgView, boolean comingFromImageEditor) {
        Thread postProcessingThread = new Thread(new Runnable() {
            public void run() {
                try {
                    FileItem fileItem = _viewModel.performPostProcessingOnPictureTaken(data, null, getThumbnailSize(), comingFromImageEditor, 0, 0);

                    imgView.index = _viewModel.getFileItemIndex(fileItem);
                    imgView.setFileItem(fileItem);
                    imgView.setClickListeners(_viewModel);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        postProcessingThread.start();
    }

    /**
     * Nulling the field lets every other method test _camera for an open camera.
     */
    private void releaseCamera() {
        if (_camera != null) {
            _camera.release();
            _camera = null;
        }
    }

    @SuppressWarnings("deprecation")
    private void setCameraDisplayOrientation() {
        // With no camera open there is nothing to orient, and _openCameraId may name no camera.
        if (_camera == null) return;
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        DisplayMetrics dm = new DisplayMetrics();
        Camera.getCameraInfo(_openCameraId, info);
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int degrees = 0;
        // The display rotation is one of the Surface.ROTATION_* constants, turned into degrees here.
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // A front camera preview is mirrored, so the sum is inverted. Example: a sensor at 270
            // with the display at 0 gives 270, then (360-270)%360 = 90.
            displayOrientation = ((info.orientation + degrees) % 360);
            displayOrientation = (360 - displayOrientation) % 360;
        } else {
            // Example for a back camera: a sensor at 90 with the display at 90 gives
            // (90-90+360)%360 = 0.
            displayOrientation = (info.orientation - degrees + 360) % 360;
        }
        boolean wasInPreview = _inPreview;
        if (wasInPreview) {
            stopPreview();
        }
        if (_camera != null) {
            _camera.setDisplayOrientation(displayOrientation);
        }
        if (wasInPreview) {
            startPreview();
        }
    }

    private void setupCamera() {
        setupCamera(-1);
    }

    /**
     * Replaces the preview view each time, so the frame holds exactly one preview bound to the
     * current camera, even when _camera is null. Capabilities, orientation and GPS tags are then
     * applied to the new camera.
     */
    private void setupCamera(int cameraId) {
        _camera = getCameraInstance(cameraId);
        _cameraPreview = new CameraPreview(this, _camera);
        FrameLayout preview = (FrameLayout) findViewById(R.id.view_camera_preview_frame);
        preview.removeAllViews();
        preview.addView(_cameraPreview);

        setViewBasedOnCameraCapabilities();
        setCameraDisplayOrientation();

        this.updateLastKnownLocation();
    }

    /**
     * Delegates the choice of preview size to CameraHelper, using the given dimensions and the
     * camera's parameters.
     */
    public Size getPreviewSize(int w, int h, int width, Parameters parameters) {
        return CameraHelper.getOptimalPreviewSize(w, h, width, parameters);
    }

    /**
     * Applies the chosen preview size and starts the preview. With no camera open it does nothing.
     */
    public void initPreview(int w, int h) {
        if (_camera != null) {
            Parameters parameters = _camera.getParameters();
            parameters.setPreviewSize(w, h);

            _camera.setParameters(parameters);
            startPreview();
        }
    }

    private void startPreview() {
        if (_camera != null) {
            _camera.startPreview();
        }
        // The preview is marked as running even when no camera opened, but the capture button is
        // enabled only for an open camera.
        _inPreview = true;
        _captureButton.setEnabled(_camera != null);
    }

    private void stopPreview() {
        _inPreview = false;
        if (_camera != null) {
            _camera.stopPreview();
        }
        _captureButton.setEnabled(false);
    }

    /**
     * Picks whichever last fix is newer, GPS or network. Example: GPS at 5000 ms and network at
     * 3000 ms gives a difference of 2000, which is above 0, so GPS is used. A tie, a missing GPS
     * fix or an older GPS fix selects the network value, which may itself be null.
     */
    private void updateLastKnownLocation() {
        if (_locationManager == null)
            return;
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;

        Location fineGps = _locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location coarseGps = _locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        long deltaGps = 0;
        long deltaCoarse = (fineGps != null ? fineGps.getTime() : 0) - (coarseGps != null ? coarseGps.getTime() : 0);
        if (deltaGps < deltaCoarse) {
            _viewModel.LastKnownLocation = fineGps;
        } else {
            _viewModel.LastKnownLocation = coarseGps;
        }
        this.updateCameraParametersForLocationInfo();
    }

    /**
     * Old GPS tags are cleared before the new ones are set. The provider name is upper-cased, for
     * example "gps" to "GPS". The view model records whether the camera accepted these parameters.
     */
    private void updateCameraParametersForLocationInfo() {
        if (_camera == null)
            return;

        try {
            Parameters parameters = _camera.getParameters();
            if (_viewModel.LastKnownLocation != null) {
                parameters.removeGpsData();
                parameters.setGpsLongitude(_viewModel.LastKnownLocation.getLongitude());
                parameters.setGpsLatitude(_viewModel.LastKnownLocation.getLatitude());

                if (_viewModel.LastKnownLocation.getProvider() != null) {
                    parameters.setGpsProcessingMethod(_viewModel.LastKnownLocation.getProvider().toUpperCase());
                }

                if (_viewModel.LastKnownLocation.hasAltitude()) {
                    parameters.setGpsAltitude(_viewModel.LastKnownLocation.getAltitude());
                }

                if (_viewModel.LastKnownLocation.getTime() != 0) {
                    parameters.setGpsTimestamp(_viewModel.LastKnownLocation.getTime());
                }
            }

            _camera.setParameters(parameters);
            _viewModel.UnableToSetLocationParameters = false;
        } catch (Exception ex) {
            _viewModel.UnableToSetLocationParameters = true;
            ex.printStackTrace();
        }
    }

    /**
     * Delegates the phone/tablet decision, which drives orientation locking and the tablet-only
     * rotation branches.
     */
    public boolean isTablet() {
        if (this._constantHelper.isTablet()) {
            return true;
        }
        return false;
    }

    /**
     * The listener is enabled here and again on each resume, and disabled on pause. Parameters are
     * written only when the rounded rotation changes. For example, device angles of 10 and 20 both
     * round to 0, so tilting between them writes nothing.
     */
    private void startOrientationListener() {

        _orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int newOrientation) {

                if (_camera != null && newOrientation != ORIENTATION_UNKNOWN) {
                    int temp = getCameraPictureRotation(newOrientation);
                    if (temp != outputOrientation) {
                        outputOrientation = temp;
                        // set the rotation parameter
                        Camera.Parameters params = _camera.getParameters();
                        Log.d("BELDERO_CAMERA", Integer.toString(outputOrientation));
                        params.setRotation(outputOrientation);
                        try {
                            _camera.setParameters(params);


                            // On tablets the preview display also follows the picture rotation.
                            if (isTablet()) {
                                //Set the Orientation of the Display
                                _camera.setDisplayOrientation(outputOrientation);
                            }

                            _lastKnownDeviceOrientation = outputOrientation;
                        } catch (Exception ex) {

                            ex.printStackTrace();
                        }
                    }
                }
            }
        };
        _orientationListener.enable();
    }

    /**
     * Builds a square thumbnail with 5-pixel margins and inserts it at index 0, so the newest item
     * is first. It adds to the view tree, so callers post it to the main thread when they are off
     * it.
     */
    private CheckableImageView createThumbnailImageView() {
        int approxWidthPixels = getThumbnailSize();
        CheckableImageView newImageView = new CheckableImageView(CameraViewPage.this);
        newImageView.setMode(CheckableImageMode.Camera);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(approxWidthPixels, approxWidthPixels);
        layoutParams.setMargins(5, 5, 5, 5);
        newImageView.setLayoutParams(layoutParams);
        _thumbnailsContainer.addView(newImageView, 0);
        return newImageView;
    }

    /**
     * Scales the camera mode's value by screen density. For example, a value of 100 at density 1.5
     * gives 150 pixels.
     */
    private int getThumbnailSize() {
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        int approxWidthPixels = (int) (CheckableImageMode.Camera.getValue() * dm.density);
        return approxWidthPixels;
    }

    private class CleanupAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... arg0) {

            _viewModel.performCleanup();
            return null;
        }

        protected void onPostExecute(final Void unused) {

            finish();
        }

    }

    @SuppressLint("NewApi")
    private class AttachMediaAsyncTask extends AsyncTask<Void, Void, Void> {

        /**
         * Disables every control and thumbnail and stops the preview, so nothing changes while the
         * view model attaches the media.
         */
        protected void onPreExecute() {

            setProgressBarIndeterminateVisibility(true);
            _captureButton.setEnabled(false);
            _attachMenuItem.setEnabled(false);
            _switchCameraButton.setEnabled(false);
            for (int i = 0; i < _thumbnailsContainer.getChildCount(); i++) {
                _thumbnailsContainer.getChildAt(i).setEnabled(false);
            }
            stopPreview();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            _viewModel.performAttach();
            return null;
        }

        /**
         * Hides the spinner, then leaves through goBack, which runs the view model's cleanup
         * before finishing.
         */
        protected void onPostExecute(final Void unused) {

            setProgressBarIndeterminateVisibility(false);
            goBack();
        }
    }

}
