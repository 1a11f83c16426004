/*
 * Runs a camera screen that takes photos with CameraX, tags them with the device location and
 * orientation, and shows each result as a thumbnail in a horizontal strip. onCreate wires the
 * views, the view model, location updates, a scan for orphaned files and an orientation sensor,
 * then either binds the camera or asks for permissions. onResume and onPause bind and unbind the
 * camera through the shared cameraProviderFuture. A capture is written to a cache file and read
 * back into bytes. Those bytes, the current outputOrientation and the lens facing go to the view
 * model on a background thread, which returns the FileItem that fills a new thumbnail. Property
 * change events from the view model update the strip, the attach item and the progress text. The
 * attach menu item runs the view model's attach on a background task, after which goBack runs
 * cleanup and finishes the activity.
 */
package com.beldero.android.ui.view;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.common.util.concurrent.ListenableFuture;
import com.beldero.android.R;
import com.beldero.android.core.contract.IConstantHelper;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.FileItem;
import com.beldero.android.core.model.GenericNavigationParam;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.control.CheckableImageView;
import com.beldero.android.ui.control.TriToggleImageButton;
import com.beldero.android.viewmodel.CameraViewPageViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.apache.commons.io.IOUtils;

public class CameraXViewPage extends Hilt_CameraXViewPage implements PropertyChangeListener {
    @Inject
    protected IConstantHelper _constantHelper;
    @Inject
    protected INavigationHelper _navigationHelper;
    private CameraViewPageViewModel _viewModel;
    private OrientationEventListener _orientationListener;
    /**
     * Holds a Surface.ROTATION_* value written by the orientation listener and read when a photo
     * is post-processed; it is 0 (ROTATION_0) until the sensor first reports a different value.
     */
    private int outputOrientation;

    /**
     * Receives fused location batches requested in initializeLocationService and stores each
     * location on the view model.
     */
    LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult ) {
            if (locationResult == null) {
                return;
            }
            // Each location overwrites the previous one, so the last location in the list is the
            // one left on the view model.
            for (Location location : locationResult.getLocations()) {
                updateLastKnownLocation(location);
            }
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_camera_view);
        if(!isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Views must be looked up first, because the click listeners, the orphaned-file scan and
        // the thumbnail code all use these fields.
        initializeFields();
        // The view model is created here, before retrieveParameters, the location callbacks and
        // the scan, all of which dereference _viewModel.
        initializeDataContext();
        retrieveParameters();
        initializeLocationService();
        scanForOrphanedFiles();
        startOrientationListener();

        // Must be assigned before allPermissionsGranted, which loops over this array; with the
        // initial empty array the loop finds nothing and returns true.
        REQUIRED_PERMISSIONS = getRequiredPermissions();

        // cameraProviderFuture is created on this branch, or once the permissions are granted in
        // the dialog. Until then startPreview and stopPreview fail inside their catch blocks and
        // do nothing.
        if (allPermissionsGranted()) {
            cameraProviderFuture = ProcessCameraProvider.getInstance(this);

            // The listener runs on the main executor, so startCamera binds the use cases on the UI
            // thread; a failed provider future is only printed.
            cameraProviderFuture.addListener(() -> {
                try {
                    ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                    startCamera(cameraProvider);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }, getExecutor());
        } else {
            // The user's answer arrives in onRequestPermissionsResult under
            // REQUEST_CODE_PERMISSIONS.
            ActivityCompat.requestPermissions(
                    this, REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS);
        }
    }

    public String[] getRequiredPermissions() {
        // On API 33 and above READ_MEDIA_IMAGES replaces the two storage permissions; for example,
        // API 34 gets PERMISSIONS_33 and API 30 gets PERMISSIONS.
        return Build.VERSION.SDK_INT >= 33 ? PERMISSIONS_33 : PERMISSIONS;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_camera_view, menu);
        // Kept in a field so AttachMediaAsyncTask and propertyChange can toggle it; propertyChange
        // null-checks it because events can arrive before the menu is created.
        _attachMenuItem = menu.findItem(R.id.camera_view_menu_attach);
        _attachMenuItem.setEnabled(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();

        // The toolbar home button behaves like the back button.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId == R.id.camera_view_menu_attach) {
            performAttach();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    protected void performAttach() {
        // An AsyncTask instance can be executed only once, and a second execute throws
        // IllegalStateException; onPreExecute disables the attach item so it cannot be chosen
        // again while this instance runs.
        _attachMediaAsyncTask.execute();
    }

    /**
     * Locks the screen, releases the camera, runs the view model's attach off the main thread,
     * then leaves through goBack.
     */
    private class AttachMediaAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            setProgressBarIndeterminateVisibility(true);
            _captureButton.setEnabled(false);
            _attachMenuItem.setEnabled(false);
            _switchCameraButton.setEnabled(false);
            // Thumbnails are disabled too, so none of them can be tapped while the attach is
            // running.
            for(int i = 0 ; i < _thumbnailsContainer.getChildCount(); i++) {
                _thumbnailsContainer.getChildAt(i).setEnabled(false);
            }
            // The camera is unbound before attaching, so no preview or capture runs during the
            // attach.
            stopPreview();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            _viewModel.performAttach();
            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            setProgressBarIndeterminateVisibility(false);
            // goBack starts cleanup and finishing only when the view model no longer reports an
            // attach in progress; otherwise the activity stays open.
            goBack();
        }
    }

    private Executor executor = Executors.newSingleThreadExecutor();
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    /**
     * Must match the code checked in onRequestPermissionsResult.
     */
    private int REQUEST_CODE_PERMISSIONS = 1001;
    public String[] REQUIRED_PERMISSIONS = new String[]{};
    /**
     * Used below API 33; neither array includes a location permission.
     */
    public String[] PERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    public String[] PERMISSIONS_33 = new String[]{"android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES"};

    /**
     * switchCamera compares this field by reference with DEFAULT_BACK_CAMERA, so the toggle
     * alternates only while it holds one of the two DEFAULT constants.
     */
    private CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    private PreviewView previewView;
    private Camera camera;
    private ImageCapture imageCapture;
    private ImageButton _captureButton;
    private ImageButton _switchCameraButton;
    private LinearLayout _thumbnailsContainer;
    private HorizontalScrollView _thumbnailScrollView;
    private TextView _progressMessage;
    private AttachMediaAsyncTask _attachMediaAsyncTask;
    private MenuItem _attachMenuItem;
    private int _lastKnownDeviceOrientation = 90;
    private LocationManager _locationManager;
    /**
     * Reused across location updates; each update overwrites the same EXIF GPS keys.
     */
    private ContentValues locationDataValues = new ContentValues();
    private TriToggleImageButton _flashToggle;
    /**
     * CameraX flash constant chosen from the toggle state in updateFlashMode.
     */
    private int flashMode = ImageCapture.FLASH_MODE_OFF;
    private FusedLocationProviderClient fusedLocationClient;

    /**
     * Listener for the LocationManager GPS updates registered in initializeLocationService and
     * removed in onDestroy.
     */
    private LocationListener _locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {
            // The delivered location is ignored; the overload re-reads the last known GPS and
            // network fixes and keeps the newer one.
            updateLastKnownLocation();
        }

        @Override
        public void onLocationChanged(List<Location> locations) {
            // The default implementation passes each location in the list to the single-location
            // method above.
            LocationListener.super.onLocationChanged(locations);
        }
    };

    private void initializeFields() {
        previewView = findViewById(R.id.previewView);
        _captureButton = (ImageButton) findViewById(R.id.view_camera_capture_image_button);
        _progressMessage = (TextView) findViewById(R.id.view_camera_progress_message);
        _switchCameraButton = (ImageButton) findViewById(R.id.view_camera_switch_camera);
        _thumbnailsContainer = (LinearLayout) findViewById(R.id.view_camera_thumbnail_strip_container);
        _thumbnailScrollView = (HorizontalScrollView) findViewById(R.id.view_camera_thumbnail_strip_scrollview);
        _flashToggle = (TriToggleImageButton) findViewById(R.id.view_camera_preview_flash_toggle);
        // Toggle state First means off, Second auto and Third on, the same mapping updateFlashMode
        // uses.
        _flashToggle.setDrawableForState(TriToggleImageButton.TriToggleState.First, R.drawable.flash_off);
        _flashToggle.setDrawableForState(TriToggleImageButton.TriToggleState.Second, R.drawable.flash_auto);
        _flashToggle.setDrawableForState(TriToggleImageButton.TriToggleState.Third, R.drawable.flash_on);
        // Toggle state and flashMode start out in agreement, both off.
        _flashToggle.setState(TriToggleImageButton.TriToggleState.First);
        flashMode = ImageCapture.FLASH_MODE_OFF;

        // The single instance that performAttach executes.
        _attachMediaAsyncTask = new AttachMediaAsyncTask();

        _captureButton.setOnClickListener(view -> capturePhoto());
        _flashToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateFlashMode();
            }
        });

        // Waits for the camera provider; if the future fails, cameraProvider stays null and
        // switchCamera returns without changing anything.
        _switchCameraButton.setOnClickListener(view -> {
            ProcessCameraProvider cameraProvider = null;
            try {
                cameraProvider = cameraProviderFuture.get();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            switchCamera(cameraProvider);
        });
    }

    private void initializeDataContext() {
        // The object returned by configure is cast to this page's view model type.
        _viewModel = (CameraViewPageViewModel) configure(Enums.ViewModelsType.CameraViewPageViewModel);
        _viewModel.logCameraPageView();
    }

    private void initializeLocationService() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        _locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        // Without a LocationManager no updates are registered here; onDestroy null-checks both
        // location sources before removing updates.
        if (_locationManager == null) {
            return;
        }
        // Runs only when fine location is already granted; this screen's permission request does
        // not ask for it, so without an earlier grant no location is tracked and captures carry no
        // location.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // GPS updates at most every 30000 ms with no minimum distance; both this listener and
            // the fused callback write the same LastKnownLocation, so the latest delivery wins.
            _locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 30000, 0, _locationListener);
            LocationRequest locationRequest = LocationRequest.create()
                    .setInterval(5000) // Update location every 5 seconds
                    .setFastestInterval(2000) // Fastest updates every 2 seconds
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY); // High accuracy (uses GPS)
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }
    }

    public boolean isTablet(){
        return _constantHelper.isTablet();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                cameraProviderFuture = ProcessCameraProvider.getInstance(this);
                // Once the provider is ready, startPreview binds the camera on the main thread.
                cameraProviderFuture.addListener(this::startPreview, getExecutor());
            } else {
                // Any permission still denied ends the screen.
                Toast.makeText(this,
                        "Permissions not granted by the user.",
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Runs the view model's cleanup off the main thread and finishes the activity when it
     * completes.
     */
    private class CleanupAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            _viewModel.performCleanup();
            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            finish();
        }
    }

    private void goBack() {
        // While an attach is still running, back does nothing.
        if (_viewModel.IsAttachInProgress) {
            return;
        }

        new CleanupAsyncTask().execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The orientation listener is enabled once in onCreate, so it is disabled here.
        _orientationListener.disable();

        // Removal errors are swallowed so teardown always completes.
        try {
            if(_locationManager != null) {
                _locationManager.removeUpdates(_locationListener);
            }
            if (fusedLocationClient != null) {
                fusedLocationClient.removeLocationUpdates(locationCallback);
            }
        } catch(Exception ignored) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds the camera every time the activity returns to the foreground, undoing the unbind
        // done in onPause.
        startPreview();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera while the activity is not visible.
        stopPreview();
        _lastKnownDeviceOrientation = -1;
    }

    @Override
    public void propertyChange(final PropertyChangeEvent propertyChangeEvent) {
        final String propertyName = propertyChangeEvent.getPropertyName();

        // Property names are matched case-insensitively.
        if (propertyName.equalsIgnoreCase("currentIndex")) {
            // getChildAt returns null when the index is outside the strip, in which case no scroll
            // happens.
            final View selectedChild = _thumbnailsContainer.getChildAt(_viewModel.getCurrentIndex());
            if(selectedChild != null) {
                _thumbnailScrollView.scrollTo(selectedChild.getLeft(), selectedChild.getTop());
            }
        } else if (propertyName.equalsIgnoreCase("isAttachCommandEnabled")) {
            if (_attachMenuItem != null) {
                _attachMenuItem.setEnabled(_viewModel.getIsAttachCommandEnabled());
            }
        } else if (propertyName.equalsIgnoreCase("progressMessage")) {
            _progressMessage.setText(_viewModel.getProgressMessage());
            // The message view is hidden when the text is null or whitespace and shown otherwise.
            _progressMessage.setVisibility(StringExtensions.isNullOrWhiteSpace(_viewModel.getProgressMessage()) ? View.GONE : View.VISIBLE);
        } else if (propertyName.equalsIgnoreCase("editedImage")) {
            // An edited image is read back from the path the view model holds; a failed read
            // yields null and no thumbnail is added.
            byte[] byteArrayData = convertImageFileToByteArray();
            if (byteArrayData != null) {
                // The true flag keeps pictureTaken from rebinding the preview.
                pictureTaken(byteArrayData, null, true);
            }
        }
    }

    private void retrieveParameters() {
        // The intent carries only a key; the navigation helper maps it to the actual parameter
        // object.
        final String navigationKey = (String) getIntent().getSerializableExtra("com.beldero.android.navigation_parameter");
        final GenericNavigationParam navigationParam = (GenericNavigationParam) _navigationHelper.retrieveNavigationParams(navigationKey);
        _viewModel.retrieveParameters(navigationParam);
    }

    private boolean allPermissionsGranted() {
        // Returns false at the first permission that is not granted.
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    private void startPreview() {
        try {
            // get waits for the provider; any failure, including a future that was never created,
            // is ignored.
            ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
            startCamera(cameraProvider);
        } catch (Exception ignored) {
        }
    }

    private void stopPreview() {
        try {
            ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
            stopCamera(cameraProvider);
        } catch (Exception ignored) {
        }
    }

    private void switchCamera(ProcessCameraProvider cameraProvider) {
        // A null provider comes from a failed future in the switch button's listener.
        if (cameraProvider == null)
            return;

        CameraSelector cameraSelectorFrontCamera = null;
        // For example, while the back camera is selected this binds DEFAULT_FRONT_CAMERA; any
        // other selector switches to DEFAULT_BACK_CAMERA.
        if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
            cameraSelectorFrontCamera = CameraSelector.DEFAULT_FRONT_CAMERA;
        } else {
            cameraSelectorFrontCamera = CameraSelector.DEFAULT_BACK_CAMERA;
        }
        try {
            Preview preview = new Preview.Builder()
                    .build();

            preview.setSurfaceProvider(previewView.getSurfaceProvider());

            ImageCapture localImageCapture = new ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .build();

            // Existing use cases are unbound first, so only the new preview and capture are bound.
            cameraProvider.unbindAll();

            camera = cameraProvider.bindToLifecycle(this, cameraSelectorFrontCamera, preview,
                    localImageCapture);

            // The fields change only after binding succeeds; on an exception the previous selector
            // and imageCapture stay in place.
            cameraSelector = cameraSelectorFrontCamera;
            imageCapture = localImageCapture;
            showFlash();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateFlashMode(){
        if (camera.getCameraInfo().hasFlashUnit()) {
            flashMode = ImageCapture.FLASH_MODE_OFF;
            return;
        }

        try {
            // Maps toggle states to CameraX modes: First to off, Second to auto, Third to on.
            if(_flashToggle.getState() == TriToggleImageButton.TriToggleState.First) {
                flashMode = ImageCapture.FLASH_MODE_OFF;
            } else if(_flashToggle.getState() == TriToggleImageButton.TriToggleState.Second) {
                flashMode = ImageCapture.FLASH_MODE_AUTO;
            } else if(_flashToggle.getState() == TriToggleImageButton.TriToggleState.Third) {
                flashMode = ImageCapture.FLASH_MODE_ON;
            }

            imageCapture.setFlashMode(flashMode);
            startPreview();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void startCamera(ProcessCameraProvider cameraProvider) {
        // Clears any earlier binding, so repeated calls from onResume, the permission callback and
        // pictureTaken each leave one Preview and one ImageCapture bound.
        cameraProvider.unbindAll();

        // Falls back to a back-facing selector if the field has been cleared.
        if (cameraSelector == null) {
            cameraSelector = new CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                    .build();
        }
        Preview preview = new Preview.Builder()
                .build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        // Each bind creates a new ImageCapture, which replaces the one in the field.
        imageCapture = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build();

        camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview,
                imageCapture);

        showFlash();
    }

    private void showFlash() {
        if (camera.getCameraInfo().hasFlashUnit() && cameraSelector != CameraSelector.DEFAULT_FRONT_CAMERA) {
            _flashToggle.setVisibility(View.VISIBLE);
        } else {
            _flashToggle.setVisibility(View.GONE);
        }

        // The flash toggle is always hidden.
        _flashToggle.setVisibility( View.GONE );
    }

    private void stopCamera(ProcessCameraProvider cameraProvider) {
        cameraProvider.unbindAll();
        // A null camera makes updateCameraParametersForLocationInfo return early while the camera
        // is unbound.
        camera = null;
    }

    private void capturePhoto() {
        // The file name is built from the millisecond clock; a timestamp of 12345 gives
        // temp-12345.png in the app cache directory.
        long timestamp = System.currentTimeMillis();
        File cacheDirectory = getApplicationContext().getCacheDir();
        File outputFile = new File(cacheDirectory, "temp-" + timestamp + ".png");
        Uri savedUri = Uri.fromFile(outputFile);
        ImageCapture.Metadata metadata = new ImageCapture.Metadata();
        // Location metadata is attached only when the view model already has a location.
        if(_viewModel.LastKnownLocation!= null) {
            metadata.setLocation(_viewModel.LastKnownLocation);
        }
        ImageCapture.OutputFileOptions fileOptions =
                new ImageCapture.OutputFileOptions.Builder(outputFile).setMetadata(metadata)
                        .build();

        // The callback runs on the main executor, so pictureTaken can add the thumbnail view
        // directly.
        imageCapture.takePicture(fileOptions, getExecutor(), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                try {
                    Uri currentSavedUri = outputFileResults.getSavedUri();
                    // The whole saved file is read into memory before the finally block deletes
                    // it.
                    byte[] picture = IOUtils.toByteArray(Files.newInputStream(outputFile.toPath()));
                    // When the saved bytes fail the view model's check, a second in-memory capture
                    // supplies a bitmap that goes to the view model along with the original bytes.
                    if(_viewModel.checkIfBitmapIsValid(picture, getThumbnailSize())) {
                        pictureTaken(picture, null, false);
                    } else {
                        final Bitmap[] unsavedPictureFromCamera = new Bitmap[1];
                        imageCapture.takePicture(getExecutor(), new ImageCapture.OnImageCapturedCallback() {
                            @Override
                            public void onCaptureSuccess(ImageProxy imageProxy) {
                                unsavedPictureFromCamera[0] = imageProxyToBitmap(imageProxy);
                                // Decoding can yield null, and null is then passed on as the
                                // bitmap.
                                Bitmap resultingBitmap = unsavedPictureFromCamera[0] == null ? null : unsavedPictureFromCamera[0];
                                pictureTaken(picture, resultingBitmap, false);
                                // The super call comes after the bitmap has been decoded from the
                                // proxy's buffer.
                                super.onCaptureSuccess(imageProxy);
                            }

                            @Override
                            public void onError(@NonNull ImageCaptureException exception) {
                                super.onError(exception);
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The cache file is deleted whether or not reading succeeded.
                    outputFile.delete();
                }
            }

            @Override
            public void onError(ImageCaptureException error) {
                // A failed capture is only logged; no thumbnail is created.
                Log.e("Camera X Error",error.getMessage());
            }

        });
    }

    private Bitmap imageProxyToBitmap(ImageProxy imageProxy) {
        // Only the first plane is read, and its remaining bytes are copied into an array for
        // decoding.
        ByteBuffer buffer = imageProxy.getPlanes()[0].getBuffer();
        int bytes = buffer.remaining();
        byte[] arr = new byte[bytes];
        buffer.get(arr);
        // BitmapFactory returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(arr, 0, bytes);
    }

    private Executor getExecutor() {
        // Callbacks given this executor run on the main thread.
        return ContextCompat.getMainExecutor(this);
    }

    private void pictureTaken(final byte[] data, final Bitmap bitmap, final boolean comingFromImageEditor) {
        // The thumbnail is added to the strip at once and filled in later, when background
        // post-processing finishes.
        CheckableImageView imageView = createThumbnailImageView();
        performPostProcessingOnPictureTaken(data, bitmap, imageView, comingFromImageEditor);

        // After a camera capture the camera is rebound; images from the editor leave the preview
        // alone.
        if (!comingFromImageEditor) {
            startPreview();
        }
    }

    private void updateLastKnownLocation() {
        if(_locationManager == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        Location gpslocation = _locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location networkLocation = _locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        // A missing fix counts as time 0; for example, a GPS time of 2000 and a network time of
        // 1000 give 1000 > 0, so GPS is chosen. Ties, a missing GPS fix and two missing fixes all
        // pick the network fix, which may be null.
        if (0 < ((gpslocation != null ? gpslocation.getTime() : 0) - (networkLocation != null ? networkLocation.getTime() : 0))) {
            _viewModel.LastKnownLocation = gpslocation;
        } else {
            _viewModel.LastKnownLocation = networkLocation;
        }

        // The chosen location, even a null one, is then turned into EXIF values.
        updateCameraParametersForLocationInfo();
    }

    private void updateLastKnownLocation(Location gpslocation) {
        // Used by the fused callback; the delivered location is stored as is.
        _viewModel.LastKnownLocation = gpslocation;
        updateCameraParametersForLocationInfo();
    }

    private void updateCameraParametersForLocationInfo() {
        // Nothing is recorded while the camera is unbound.
        if(camera == null) {
            return;
        }
        try {
            if(_viewModel.LastKnownLocation != null) {
                Location location = _viewModel.LastKnownLocation;

                // Coordinates are stored as EXIF degree/minute/second rationals built by convert.
                locationDataValues.put(ExifInterface.TAG_GPS_LATITUDE, convert(location.getLatitude()));
                // A latitude of exactly 0 is tagged S, and a longitude of exactly 0 is tagged W.
                locationDataValues.put(ExifInterface.TAG_GPS_LATITUDE_REF, location.getLatitude() > 0 ? "N" : "S");
                locationDataValues.put(ExifInterface.TAG_GPS_LONGITUDE, convert(location.getLongitude()));
                locationDataValues.put(ExifInterface.TAG_GPS_LONGITUDE_REF, location.getLongitude() > 0 ? "E" : "W");
                locationDataValues.put(ExifInterface.TAG_GPS_ALTITUDE, location.getAltitude());
                locationDataValues.put(ExifInterface.TAG_GPS_TIMESTAMP, location.getTime());
                locationDataValues.put(ExifInterface.TAG_GPS_PROCESSING_METHOD, location.getProvider());
            }

            // The flag is cleared even when there is no location to record.
            _viewModel.UnableToSetLocationParameters = false;
        } catch (Exception e) {
            _viewModel.UnableToSetLocationParameters = true;
            e.printStackTrace();
        }
    }

    private String convert(double coordinate) {
        final StringBuilder sb = new StringBuilder(20);
        // For example, 37.7749 gives degree 37; temp is about 46.494, so the minute is 46, and the
        // second is round(0.494 × 60000) = 29640, which yields 37/1,46/1,29640/1000.
        int degree = (int) Math.abs(coordinate);
        sb.append(degree).append("/1,");
        double temp = coordinate % 1.0 * 60.0;
        int minute = (int) Math.abs(temp);
        sb.append(minute).append("/1,");
        // Seconds are kept in thousandths. The sign is dropped at each step, so -122.4194 yields
        // 122/1,25/1,9840/1000, and the hemisphere is carried only by the REF tag.
        int second = (int) Math.round(Math.abs(temp % 1.0 * 60000.0));
        sb.append(second).append("/1000");
        return sb.toString();
    }

    private void performPostProcessingOnPictureTaken(final byte[] data, final Bitmap bitmap, final CheckableImageView imgView, final boolean comingFromImageEditor) {
        // Post-processing runs on a new thread so the main thread is not blocked while the image
        // is processed.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // CameraX lens facing is translated into the legacy Camera facing constants
                    // that the view model expects, together with the latest outputOrientation.
                    FileItem thumbnailFile = _viewModel.performPostProcessingOnPictureTaken(data, bitmap, getThumbnailSize(), comingFromImageEditor, outputOrientation, camera.getCameraInfo().getLensFacing() == CameraSelector.LENS_FACING_FRONT ? android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT : android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK);
                    // The thumbnail's index comes from the view model's position for the returned
                    // file item.
                    imgView.index = _viewModel.getFileItemIndex(thumbnailFile);
                    imgView.setFileItem(thumbnailFile);
                    imgView.setClickListeners(_viewModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        t.start();
    }

    private CheckableImageView createThumbnailImageView() {
        // The same pixel size is used for the square layout and is passed to the view model for
        // processing.
        int size = getThumbnailSize();
        CheckableImageView imgView = new CheckableImageView(this);
        imgView.setMode(Enums.CheckableImageMode.Camera);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        // The margins are 5 raw pixels on each side, not scaled by density.
        layoutParams.setMargins(5, 5, 5, 5);
        imgView.setLayoutParams(layoutParams);
        // Inserting at position 0 puts the newest thumbnail at the left of the strip.
        _thumbnailsContainer.addView(imgView, 0);
        return imgView;
    }

    private int getThumbnailSize() {
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Converts a dp value to pixels; for example, if getValue returned 80 on a density of 2.0,
        // the size would be 160 px.
        return (int)(Enums.CheckableImageMode.Camera.getValue() * metrics.density);
    }

    public String getBatchDirectoryName() {
        // Builds a path for an images folder under the external storage root and creates the
        // folder if it is missing.
        String app_path = Environment.getExternalStorageDirectory().toString() + "/images";
        File dir = new File(app_path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return app_path;
    }

    private byte[] convertImageFileToByteArray() {
        String filePath = _viewModel.getEditedImage().Path;
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            try (FileInputStream fis = new FileInputStream(new File(filePath))) {

                byte[] buf = new byte[1024];
                // Copies the file in 1024-byte chunks until read returns -1.
                for (int readNum; -1 != (readNum = fis.read(buf)); ) {
                    bos.write(buf, 0, readNum);
                }
                return bos.toByteArray();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null tells the caller the edited image could not be read.
        return null;
    }

    private void scanForOrphanedFiles() {
        // Builds a thumbnail for each file item returned by the view model's scan, on the main
        // thread. Failures of the scan are only logged.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<FileItem> _fileItemList = _viewModel.scanForOrphanedFiles(getThumbnailSize());
                    for(final FileItem fileItem: _fileItemList) {
                        // Each item is posted separately and inserted at index 0, so the last
                        // scanned item ends up leftmost.
                        runOnUiThread(() -> {
                            CheckableImageView imgView = createThumbnailImageView();
                            imgView.index = _viewModel.getFileItemIndex(fileItem);
                            imgView.setFileItem(fileItem);
                            imgView.setClickListeners(_viewModel);
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        t.start();
    }

    private void startOrientationListener() {
        _orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Sensor readings are ignored until a capture use case exists and whenever the
                // device is flat.
                if (imageCapture == null || orientation == ORIENTATION_UNKNOWN) {
                    return;
                }

                // The default ROTATION_90 also covers 0-45, 315-359 and the exact boundary angles
                // 135, 225 and 315.
                int outputOrientation = Surface.ROTATION_90;

                // For example, a reading of 100 degrees selects ROTATION_180 and 270 degrees
                // selects ROTATION_0.
                boolean isInReversePortraitMode = orientation > 45 && orientation < 135;
                boolean isInReverseLandscapeMode = orientation > 135 && orientation < 225;
                boolean isInPortraitMode = orientation > 225 && orientation < 315;
                if (isInReversePortraitMode) {
                    outputOrientation = Surface.ROTATION_180;
                }else if (isInReverseLandscapeMode) {
                    outputOrientation = Surface.ROTATION_270;
                } else if (isInPortraitMode) {
                    outputOrientation = Surface.ROTATION_0;
                }

                // The local variable shadows the field, so the field is written only through
                // CameraXViewPage.this.
                if (outputOrientation != CameraXViewPage.this.outputOrientation) {
                    CameraXViewPage.this.outputOrientation = outputOrientation;
                }
            }
        };
        _orientationListener.enable();
    }
}
