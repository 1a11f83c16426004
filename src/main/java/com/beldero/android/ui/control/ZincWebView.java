/*
 * Hosts a WebView that runs a JavaScript runtime and bridges it with native code in both
 * directions. Native calls reach the page through executeJavascript, which builds a call
 * expression and evaluates it on the WebView's thread. The page calls back through the "Android"
 * interface; its postMessage wraps each message in ZincRuntimeData and forwards it to the events
 * listener. The first "engineReady" message sends the app config to the runtime and ends the
 * load-time trace started in loadView. Page file pickers go through a permission check and a
 * system chooser launched on the parent activity, and links to anything other than file: URLs open
 * outside the WebView.
 */
package com.beldero.android.ui.control;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.beldero.android.R;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IRequestPermissionCallback;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IZincWebView;
import com.beldero.android.core.model.Constants;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.ZincConfig;
import com.beldero.android.core.model.ZincRuntimeData;
import com.beldero.android.core.model.configuration.NM.Config;
import com.beldero.android.helper.FlavorHelper;
import com.beldero.android.ui.common.BelderoBasePage;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ZincWebView implements IZincWebView, IRequestPermissionCallback {

    private WebView webViewControl;
    private WebViewEventsListener webViewEventsListener;
    private BelderoBasePage _parentActivity = null;
    /**
     * Set once the initialize call is queued; it keeps repeated engineReady messages from
     * initializing again.
     */
    public Boolean isZincRuntimeReadyForUse = false;
    private IJsonHelper _jsonHelper;
    private IConfigService _configService;
    private IUIHelper _uiHelper;
    private ILocalStorageHelper _localStorageHelper;
    private IAnalyticsHelper _analyticsHelper;
    /**
     * Created only outside the app-studio and debug flavors; otherwise it stays null when handed
     * to the analytics helper.
     */
    private Trace zincEngineLoadTimeTrace;
    /**
     * Tells registered listeners when setWebViewEventsListener replaces the listener.
     */
    private PropertyChangeSupport propertyChangeSupport;

    public ZincWebView(IJsonHelper jsonHelper, IConfigService configService,
                       IUIHelper uiHelper, ILocalStorageHelper localStorageHelper,
                       IAnalyticsHelper analyticsHelper) {
        _jsonHelper = jsonHelper;
        _configService = configService;
        _uiHelper = uiHelper;
        _localStorageHelper = localStorageHelper;
        _analyticsHelper = analyticsHelper;

        if (!FlavorHelper.isAppStudio() && !FlavorHelper.isDebug())
        {
            zincEngineLoadTimeTrace = FirebasePerformance.getInstance().newTrace("ZincEngineLoadTimeTrace");
        }
        propertyChangeSupport = new PropertyChangeSupport(this);
    }

    public void executeJavascript(final String runMethod, final String dataInputParameters, final ValueCallback<String> valueCallback) {
        executeJavascript(runMethod, dataInputParameters, valueCallback, false);
    }

    /**
     * Builds "method(args)", or "JSON.stringify(method(args))" when isValueObject is set:
     * runMethod "a.b" with parameters "1,2" gives "JSON.stringify(a.b(1,2))". The parameters are
     * pasted in verbatim, so callers must pass valid JavaScript argument text.
     */
    public void executeJavascript(final String runMethod, final String dataInputParameters, final ValueCallback<String> valueCallback, final boolean isValueObject) {
        final String Method = isValueObject ? String.format(Locale.ENGLISH, "JSON.stringify(%s(%s))", runMethod, dataInputParameters) :
                String.format(Locale.ENGLISH, "%s(%s)", runMethod, dataInputParameters);
        // Posting moves the call onto the WebView's UI thread, so callers on other threads can use
        // this, including the JavaScript bridge thread that triggers initializeZincEngine.
        webViewControl.post(new Runnable() {
            @Override
            public void run() {
                webViewControl.evaluateJavascript(Method, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                       // evaluateJavascript reports a null or undefined result as the text "null",
                       // which is turned into a Java null here.
                       if(s.equals("null")){
                            s = null;
                        }
                        if (valueCallback != null)
                        {
                            // evaluateJavascript JSON-encodes its result, so a stringified object
                            // arrives as a quoted JSON string; deserializing it as String strips
                            // that one layer, turning "\"{\\\"a\\\":1}\"" into {"a":1}.
                            if(s != null && isValueObject)
                            {
                                valueCallback.onReceiveValue((String) _jsonHelper.deserializeObject(s, String.class));
                            }
                            else
                            {
                                valueCallback.onReceiveValue(s);
                            }
                        }
                    }
                });
            }
        });
    }

    public WebView getWebViewControl() {
        return webViewControl;
    }

    @Override
    public void loadView(final Context context, Enums.AuthenticationType authenticationType) {

        /*
         * START PROFILING ZINC RUNTIME LOAD TIME
         */
        _analyticsHelper.startZincEngineLoadTimeTrace(zincEngineLoadTimeTrace, authenticationType);

        // Each call builds a new WebView; webViewControl is null until then, so executeJavascript
        // needs loadView first.
        webViewControl = new WebView(context);

        webViewControl.getSettings().setGeolocationEnabled(true);
        webViewControl.getSettings().setJavaScriptEnabled(true);
        // The page may load from file: URLs, but those pages cannot read other file: URLs or
        // cross-origin content.
        webViewControl.getSettings().setAllowFileAccess(true);
        webViewControl.getSettings().setAllowFileAccessFromFileURLs(false);
        webViewControl.getSettings().setAllowContentAccess(true);
        webViewControl.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // Exposes WebAppInterface to page scripts as window.Android; only its @JavascriptInterface
        // methods are callable.
        webViewControl.addJavascriptInterface(new WebAppInterface(context, webViewControl), "Android");

        webViewControl.setBackgroundColor(Color.TRANSPARENT);


        webViewControl.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return openImageChooser(filePathCallback, fileChooserParams);
            }
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // With no listener the geolocation callback is never answered.
                if (webViewEventsListener != null)
                {
                    // A true result means permission is already held, so the origin is allowed at
                    // once; otherwise the anonymous callback answers after the user responds. The
                    // final false keeps each decision from being retained.
                    if(webViewEventsListener.geolocationPermissionCheck(new IRequestPermissionCallback() {
                        @Override
                        public void executeAfterPermissionGranted(int i, String[] strings, int[] ints) {
                            callback.invoke(origin, true, false);
                        }
                        @Override
                        public void executeAfterPermissionDenied(int i, String[] strings, int[] ints) {
                            _analyticsHelper.logLocationPermissionDenied();
                            callback.invoke(origin, false, false);
                        }
                    }))
                    {
                        callback.invoke(origin, true, false);
                    }
                }
            }
        });

        webViewControl.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true for every URL keeps the WebView from following any link itself:
                // file: links are dropped and all others are handed to an external app.
                Uri uri = request.getUrl();
                if (!uri.toString().startsWith("file://")) {
                    try {
                        _parentActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this link
                    }
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith("file://")) {
                    try {
                        _parentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this link
                    }
                }
                return true;
            }
        });
    }

    public void setParentActivity(BelderoBasePage activity) {
        this._parentActivity = activity;
    }

    @Override
    public WebViewEventsListener getWebViewEventsListener() {
        return this.webViewEventsListener;
    }

    @Override
    public void setWebViewEventsListener(WebViewEventsListener listener) {
        WebViewEventsListener oldValue = getWebViewEventsListener();
        this.webViewEventsListener = listener;
        // PropertyChangeSupport fires only when the old and new listener differ.
        propertyChangeSupport.firePropertyChange("WebViewEventsListenerString", oldValue, listener);
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    private class WebAppInterface {
        Context _context;
        WebAppInterface(Context context, WebView webViewControl) {
            this._context = context;
        }
        @JavascriptInterface
        public void postMessage(String message) {
            ZincRuntimeData zincRuntimeData;
            // These two messages are not JSON, so the raw text goes through whole as Data with the
            // prefix as Action; every other message is parsed as ZincRuntimeData.
            if (message.startsWith("saveFileChunk")) {
                zincRuntimeData = new ZincRuntimeData();
                zincRuntimeData.Action = "saveFileChunk";
                zincRuntimeData.Data = message;
            } else if (message.startsWith("saveSignature")) {
                zincRuntimeData = new ZincRuntimeData();
                zincRuntimeData.Action = "saveSignature";
                zincRuntimeData.Data = message;
            } else {
                zincRuntimeData = (ZincRuntimeData) _jsonHelper.deserializeObject(message, ZincRuntimeData.class);
                // Only the first engineReady triggers initialization, and the message is still
                // forwarded to the listener afterwards.
                if (!isZincRuntimeReadyForUse && zincRuntimeData.Action.equalsIgnoreCase("engineReady")) {
                    initializeZincEngine();
                }
            }
            // Runs on the JavaScript bridge thread, so the listener is called on that thread too.
            if (webViewEventsListener != null) {
                webViewEventsListener.postMessage(zincRuntimeData);
            }
        }
    }

    private void initializeZincEngine() {
        Config configuration = _configService.getConfig();
        ZincConfig config = new ZincConfig(configuration);
        String inputParameters = _jsonHelper.serializeObjectNoCase(config, ZincConfig.class);
        // The runtime receives the serialized config as its first argument and null as its second,
        // e.g. "{...},null".
        String params = String.format(Locale.ENGLISH, "%s,null", inputParameters);
        executeJavascript("window.zincMobile.initialize", params, null);
        // Set right after the call is queued, before the page has actually run initialize.
        isZincRuntimeReadyForUse = true;

        /*
         * STOP PROFILING ZINC RUNTIME LOAD TIME
         */
        _analyticsHelper.stopTrace(zincEngineLoadTimeTrace);
    }

    /**
     * The pending chooser request is kept here because the permission result callbacks arrive
     * later without these values.
     */
    ValueCallback<Uri[]> _tempFilePathCallback;
    WebChromeClient.FileChooserParams _tempFileChooserParams;
    private boolean openImageChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Returning false lets the WebView apply its default handling of the chooser request.
        if (_parentActivity == null) return false;
        _tempFilePathCallback = filePathCallback;
        _tempFileChooserParams = fileChooserParams;
        //Check all permissions upfront
        //If a permission is not yet granted, the request is shown and the chooser is opened from executeAfterPermissionGranted
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // A true result means all permissions are held, so the chooser opens now. Otherwise a
        // request goes out and the permission result methods open it. Returning true tells the
        // WebView the callback will be answered.
        if (_parentActivity.checkForPermissionsAfterApi23(permissions, Constants.AndroidPermissionsRequests.ZincWebViewAttachPermissions, this, true)) {
            return openImageChooserGuts(filePathCallback, fileChooserParams);
        }
        return true;
    }

    @Override
    public void executeAfterPermissionGranted(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == Constants.AndroidPermissionsRequests.ZincWebViewAttachPermissions) {
            openImageChooserGuts(_tempFilePathCallback, _tempFileChooserParams);
        }
    }

    @Override
    public void executeAfterPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
        // Builds one message from every denied permission, in result order: denying CAMERA and
        // READ_MEDIA_IMAGES yields the camera text followed by the storage text. Each storage
        // permission appends the same storage text, and denials of coarse location or
        // READ_EXTERNAL_STORAGE add nothing. The message is shown even when it stays empty.
        String messageToUser = "";
        for (int i = 0; i < grantResults.length; i++){
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)){
                    _analyticsHelper.logLocationPermissionDenied();
                    messageToUser = messageToUser + _parentActivity.getApplicationContext().getResources().getString(R.string.RequiresPermissionLocation);
                }
                else if (permissions[i].equals(Manifest.permission.CAMERA)){
                    _analyticsHelper.logCameraPermissionDenied();
                    messageToUser = messageToUser + _parentActivity.getApplicationContext().getResources().getString(R.string.RequiresPermissionCamera);
                }
                else if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    _analyticsHelper.logPhotoGalleryOrStoragePermissionDenied();
                    messageToUser = messageToUser + _parentActivity.getApplicationContext().getResources().getString(R.string.RequiresPermissionStorage);
                }
                else if (permissions[i].equals(Manifest.permission.READ_MEDIA_VIDEO)){
                    _analyticsHelper.logPhotoGalleryOrStoragePermissionDenied();
                    messageToUser = messageToUser + _parentActivity.getApplicationContext().getResources().getString(R.string.RequiresPermissionStorage);
                }
                else if (permissions[i].equals(Manifest.permission.READ_MEDIA_IMAGES)){
                    _analyticsHelper.logPhotoGalleryOrStoragePermissionDenied();
                    messageToUser = messageToUser + _parentActivity.getApplicationContext().getResources().getString(R.string.RequiresPermissionStorage);
                }
            }
        }
        _uiHelper.showNonBlockingMessage(messageToUser);
        // The chooser still opens after a denial, offering only the sources whose permissions were
        // granted.
        if (requestCode == Constants.AndroidPermissionsRequests.ZincWebViewAttachPermissions) {
            openImageChooserGuts(_tempFilePathCallback, _tempFileChooserParams);
        }
    }

    private boolean openImageChooserGuts(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        if(_parentActivity == null) return false;

        // Release any pending callback before replacing it
        if (_parentActivity.mUploadMessagesCallback != null) {
            // Answering the earlier request with null closes it before the new callback takes its
            // place.
            _parentActivity.mUploadMessagesCallback.onReceiveValue(null);
        }
        _parentActivity.mUploadMessagesCallback = filePathCallback;
        // Cleared so that a photo path from an earlier request is not reused; createCameraIntent
        // sets it again.
        _parentActivity.mCapturedImageURI = null;

        Intent cameraIntent = null, videoIntent = null, imageIntent = null, documentIntent = null;
        if (ContextCompat.checkSelfPermission(_parentActivity.getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraIntent = createCameraIntent();
            videoIntent = createVideoRecorderIntent();
        }
        // Under the legacy storage permissions, gallery and document pickers need both read and
        // write; under the newer media permissions, either images or video is enough.
        if (ContextCompat.checkSelfPermission(_parentActivity.getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(_parentActivity.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
        {
            imageIntent = createImagePickerIntent();
            documentIntent = createDocumentPickerIntent();
        }
        if(ContextCompat.checkSelfPermission(_parentActivity.getApplicationContext(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(_parentActivity.getApplicationContext(), Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED){
            imageIntent = createImagePickerIntent();
            documentIntent = createDocumentPickerIntent();
        }
        List<Intent> intentList = new ArrayList<>();
        for (Intent option : new Intent[]{cameraIntent, videoIntent, imageIntent}) {
            if (option != null) {
                intentList.add(option);
            }
        }
        // Without a document picker, the first available option, with camera ahead of video and
        // gallery, becomes the chooser's main intent; if only camera is granted, camera is main
        // and video stays as an extra choice.
        if (documentIntent == null && !intentList.isEmpty()) {
            documentIntent = intentList.remove(0);
        }
        // With no source permitted, the request is answered with null so the page is not left
        // waiting.
        if (documentIntent == null) {
            _parentActivity.mUploadMessagesCallback = null;
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            return true;
        }
        Intent[] intentArray = intentList.toArray(new Intent[0]);

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, documentIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, _parentActivity.getApplicationContext().getResources().getString(R.string.AttachmentPickerOpenFile));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
        chooserIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        // Tells in-app local receivers that an external attachment flow is starting, before the
        // chooser opens.
        Intent intent = new Intent("SendBroadcastAction_ExternalAttachment");
        LocalBroadcastManager.getInstance(_parentActivity).sendBroadcast(intent);

        // The result returns to the parent activity under this request code, where
        // mUploadMessagesCallback and mCapturedImageURI hold the state for answering the page.
        _parentActivity.startActivityForResult(chooserIntent, Constants.IntentReturnCodes.Attachment.ZincWebViewAttachmentSelected);

        return  true;
    }

    private Intent createCameraIntent() {
        // Camera
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(_parentActivity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = createImageFile();
            // Continue only if the File was successfully created
            if (photoFile == null)
            {
                return null;
            }
            // mCapturedImageURI keeps the plain file: path, while the camera app gets a
            // FileProvider content URI, since file: URIs cannot be handed to other apps on recent
            // Android versions.
            String newPhotoFilePath = "file:" + photoFile.getAbsolutePath();
            _parentActivity.mCapturedImageURI = Uri.parse(newPhotoFilePath);
            Uri photoUri = FileProvider.getUriForFile(_parentActivity, "com.beldero.android.provider", photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            takePictureIntent.putExtra("PhotoPath", _parentActivity.mCapturedImageURI.getPath());
        }
        return takePictureIntent;
    }

    private Intent createVideoRecorderIntent() {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    }

    private Intent createImagePickerIntent() {
        Intent imageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        imageIntent.setType("image/*");
        imageIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        return imageIntent;
    }

    private Intent createDocumentPickerIntent() {
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("*/*");
        contentSelectionIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        return contentSelectionIntent;
    }

    private File createImageFile(){
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Names follow "IMG_yyyyMMdd_HHmmss.jpg", so two captures within the same second get the
        // same name.
        String imageFileName = String.format("IMG_%s.jpg", timeStamp);
        String storageDir = _localStorageHelper.getExternalIntentSharingFolder(_parentActivity);
        // Only a path is built here; nothing is created on disk.
        return new File(storageDir, imageFileName);
    }
}
