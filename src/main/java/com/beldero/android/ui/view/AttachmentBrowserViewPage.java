/*
 * Shows attachments in a swipeable pager and lets the user edit images, open other files in
 * external apps and remove draft items. onCreate resolves the navigation parameters and picks a
 * view model from the browser mode and from whether an EventsListener was passed, then
 * onNavigatedTo fills the pager. Page changes flow to the view model through onPageSelected, which
 * also sets the Edit button's visibility. Editing checks permissions, reads the photo's GPS
 * position and launches PhotoEditorActivity; on return the output is renamed, handed to the view
 * model and the adapter is rebuilt. Removal updates either the listener or the draft attachment
 * control model.
 */
package com.beldero.android.ui.view;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.beldero.android.R;
import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentBrowserViewModel;
import com.beldero.android.core.contract.ICheckableImageViewListener;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IRequestPermissionCallback;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IScalableImageViewZoomListener;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.AttachmentNavigationParameters;
import com.beldero.android.core.model.Constants;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.FileItem;
import com.beldero.android.core.model.MessageBoxAction;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.core.model.control.AttachmentControlModel;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.adapter.AttachmentBrowserAdapter;
import com.beldero.android.ui.code.ZoomOutPageTransformer;
import com.beldero.android.ui.control.CustomViewPager;
import com.beldero.android.viewmodel.DraftAttachmentBrowserViewModel;
import com.beldero.ninteximageannotation.IBelderoImageAnnotationViewControllerDelegate;
import com.beldero.ninteximageannotation.PhotoEditorActivity;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Besides pager and property events it handles image zoom, thumbnail and action taps, and serves
 * as the permission callback for the Edit request.
 */
public class AttachmentBrowserViewPage extends Hilt_AttachmentBrowserViewPage
        implements PropertyChangeListener, ViewPager.OnPageChangeListener, IScalableImageViewZoomListener, ICheckableImageViewListener, IRequestPermissionCallback {

    /**
     * Request code sent with the PhotoEditorActivity launch; onActivityResult handles only results
     * carrying it.
     */
    private static final int ANNOTATION_INTENT_CALLED = 1;
    public String[] REQUIRED_PERMISSIONS = {};
    /**
     * Used below API 33 and asks for storage write and read; PERMISSIONS_33 replaces these with
     * the media image and video reads of that level.
     */
    public String[] PERMISSIONS = { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE };
    public String[] PERMISSIONS_33 = { Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO };

    @SuppressWarnings("unused")
    protected Enums.AuthenticationType _authenticationType;
    @SuppressWarnings({"FieldCanBeLocal", "unused", "CanBeFinal"})
    @Inject
    protected IAnalyticsHelper _analyticsHelper;
    @SuppressWarnings({"FieldCanBeLocal", "unused", "CanBeFinal"})
    @Inject
    protected IResourceResolver _resourceResolver;
    @Inject
    protected IUIHelper _uiHelper;
    @SuppressWarnings("unused")
    @Inject
    protected IAccountSettingRepository _accountSettingRepository;
    @SuppressWarnings("unused")
    @Inject
    protected IProfileRepository _profileRespository;
    @SuppressWarnings("unused")
    @Inject
    protected INavigationHelper navigationHelper;
    @SuppressWarnings("unused")
    @Inject
    protected IBelderoImageAnnotationViewControllerDelegate annotationDelegate;
    /**
     * Set once in onCreate; it picks the view model and decides which menu actions show and how
     * removal works.
     */
    private Enums.AttachmentBrowserMode _mode;
    private IAttachmentBrowserViewModel _dataContext;
    private CustomViewPager _pager;
    private AttachmentBrowserAdapter _attachmentBrowserAdapter;
    /**
     * Both stay null until onCreateOptionsMenu inflates the menu, so code that touches them checks
     * for null first.
     */
    private MenuItem _actionMenuItemEdit, _actionMenuItemRemove;
    /**
     * GPS position of the image being edited as "lat,long", or null when it had none; written by
     * editImage, read in onActivityResult.
     */
    private String originalImageCoordinates;
    /**
     * File opened for editing; its path from before the edit is reported to the EventsListener
     * after the editor returns.
     */
    private FileItem _itemBeingEdited;
    /**
     * Optional listener taken from the navigation parameters; when present it receives removals
     * and edit results and selects the Zinc view-model variants.
     */
    private EventsListener _zincEventsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_attachment_browser_view);
        _pager = findViewById(R.id.view_attachment_browser_pager);
        // The intent carries only a key; the parameters themselves are fetched from the navigation
        // helper by that key.
        final String key = (String) getIntent().getSerializableExtra("com.beldero.android.navigation_parameter");
        final AttachmentNavigationParameters attachmentParameters = (AttachmentNavigationParameters) navigationHelper.retrieveNavigationParams(key);
        // Computed once at creation; Edit checks and requests this array.
        REQUIRED_PERMISSIONS = getRequiredPermissions();

        if (attachmentParameters != null && attachmentParameters.value != null && attachmentParameters.value instanceof EventsListener) {
            _zincEventsListener = (EventsListener) attachmentParameters.value;
        }

        if (attachmentParameters != null && attachmentParameters.authenticationType != null) {
            _authenticationType = attachmentParameters.authenticationType;
        }

        _mode = attachmentParameters.attachmentBrowserMode;
        // Must run after the listener is captured, because it reads _zincEventsListener to choose
        // between the plain and Zinc view models.
        initializeDataContext();
        // The title comes from the view model, so _dataContext must already exist; later title
        // changes arrive through the pageTitle listener set up next.
        getActionBar().setTitle(_dataContext.getPageTitle());
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setupListeners();
        onNavigatedTo(attachmentParameters);
    }

    /**
     * API 33 and above get PERMISSIONS_33; older levels get PERMISSIONS.
     */
    public String[] getRequiredPermissions() {
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? PERMISSIONS_33 : PERMISSIONS;
        return permissions;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Keeps the view model's index in step with the pager and updates the Edit button; it is also
     * called directly after the adapter is rebuilt.
     */
    @Override
    public void onPageSelected(int position) {
        _dataContext.setCurrentIndex(position);
        _dataContext.onActiveItemChanged(position, StringExtensions.empty());
        hideShowEditButton(position);
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    private void hideShowEditButton(int position) {
        // onCreate reaches here through onNavigatedTo before the menu exists, which is why
        // onCreateOptionsMenu calls this method again.
        if (_actionMenuItemEdit == null)
            return;

        // ReadOnly browsers and disabled view models never show Edit, whatever the item type.
        if (_mode == Enums.AttachmentBrowserMode.ReadOnly || !_dataContext.getIsEnabled()) {
            _actionMenuItemEdit.setVisible(false);
            return;
        }

        final FileItem fileItem = (FileItem) _dataContext.getSourceItems().get(position);
        String fileExtension = _dataContext.getLocalStorageHelper().getFileExtension(fileItem.Path);
        // The extension is checked without its dot, for example ".png" becomes "png" before
        // isImage.
        fileExtension = fileExtension.replace(".", "");
        _actionMenuItemEdit.setVisible(_dataContext.getLocalStorageHelper().isImage(fileExtension));

        // An attached item that reports itself invalid is not editable even when it is an image.
        if (fileItem.AttachmentItem != null && !fileItem.AttachmentItem.isValid()) {
            _actionMenuItemEdit.setVisible(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflated only when the view model asks for action commands; otherwise both menu fields
        // stay null.
        if (_dataContext.getIsActionCommandRequired()) {
            getMenuInflater().inflate(R.menu.menu_attachment_browser_view, menu);
            _actionMenuItemEdit = menu.findItem(R.id.menu_attachment_browser_action_edit);
            hideShowEditButton(_dataContext.getCurrentIndex());
            _actionMenuItemRemove = menu.findItem(R.id.menu_attachment_browser_action_remove);
            // Remove starts hidden and is shown only for an enabled Draft browser.
            _actionMenuItemRemove.setVisible(false);
            if (_mode == Enums.AttachmentBrowserMode.ReadOnly) {
                _actionMenuItemEdit.setVisible(false);
            } else if (_mode == Enums.AttachmentBrowserMode.Draft && _dataContext.getIsEnabled()) {
                _actionMenuItemRemove.setVisible(true);
            }

            // Kept so the anonymous listener can hand the activity over as the permission
            // callback.
            final AttachmentBrowserViewPage that = this;
            _actionMenuItemEdit.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // With no items there is nothing to edit, and the click is still consumed.
                    if (!_dataContext.getSourceItems().isEmpty()) {
                        // Editing starts when every required permission is granted; otherwise the
                        // missing ones are requested and a grant resumes editing (code 56000).
                        if(checkForPermissionsAfterApi23(REQUIRED_PERMISSIONS, Constants.AndroidPermissionsRequests.AttachmentBrowserViewPage_EditImage, that, true))
                            that.editImage();
                    }

                    return true;
                }

            });

            _actionMenuItemRemove.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (!_dataContext.getSourceItems().isEmpty()) {
                        // Removal acts on the page the view model holds as current.
                        final int currentIndex = _dataContext.getCurrentIndex();
                        final FileItem selectedItem = (FileItem) _dataContext.getSourceItems().get(currentIndex);
                        AttachmentBrowserViewPage.this.onActionButtonClick(currentIndex, selectedItem);
                    }

                    return true;
                }

            });

        }
        return super.onCreateOptionsMenu(menu);
    }

    private void editImage() {
        _profileRespository.get();
        final int index = _dataContext.getCurrentIndex();
        final FileItem fileItem = (FileItem) _dataContext.getSourceItems().get(index);
        _itemBeingEdited = fileItem;

        try {
            // Clearing first keeps an earlier edit's coordinates off this image when it has no GPS
            // tags or its EXIF cannot be read.
            if (originalImageCoordinates != null) {
                originalImageCoordinates = null;
            }

            String latitude;
            String longitude;

            // Reads the photo's GPS position before editing, so it can be passed with the edited
            // result. When there are no GPS tags, no coordinates are passed.
            ExifInterface exif = new ExifInterface(fileItem.Path);
            // getLatLong fills latitude then longitude in degrees and returns whether the position
            // was found; for example 12.5 and -3.25 give "12.5,-3.25".
            float[]latlong=new float[2];
            boolean hasLatLong = exif.getLatLong(latlong);
            latitude=latlong[0]+"";
            longitude=latlong[1]+"";
            if (hasLatLong) {
                originalImageCoordinates = String.format("%s,%s", latitude, longitude);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Runs whether or not the EXIF read succeeded, so a failed read only costs the
        // coordinates.
        editImageImplementation(fileItem);
    }

    @SuppressWarnings({ "unchecked", "ResultOfMethodCallIgnored" })
    private void editImageImplementation(FileItem fileItem) {
        // Logs the edit, records the source path on the view model, then launches the editor with
        // that path's URI and the annotation delegate.
        _analyticsHelper.logEditImageEvent(_accountSettingRepository.get());
        _dataContext.setSourceImagePath(fileItem.Path);
        final Intent intent = new Intent(AttachmentBrowserViewPage.this, PhotoEditorActivity.class);
        intent.putExtra("selectedImageUri", Uri.parse(_dataContext.getSourceImagePath()));
        intent.putExtra("BelderoImageAnnotationViewControllerDelegate", annotationDelegate);
        // When the profile asks for resized attachments, the editor gets the same maximum for
        // width and height.
        if (_profileRespository.get().attachmentResized) {
            intent.putExtra("resize", true);
            intent.putExtra("maxWidth", Constants.General.AttachmentMaxAllowedSize);
            intent.putExtra("maxHeight", Constants.General.AttachmentMaxAllowedSize);
        }
        // JPEG unless the extension contains PNG in any case, so ".png" and ".PNG" give PNG while
        // ".jpeg" stays JPEG.
        Bitmap.CompressFormat defaultFormat = Bitmap.CompressFormat.JPEG;
        final String extension = _dataContext.getLocalStorageHelper().getFileExtension(fileItem.Path);
        if (extension.toUpperCase().contains("PNG")) {
            defaultFormat = Bitmap.CompressFormat.PNG;
        }
        intent.putExtra("outputFormat", defaultFormat);
        startActivityForResult(intent, ANNOTATION_INTENT_CALLED);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled edits and other request codes change nothing here.
        if (resultCode == RESULT_OK && requestCode == ANNOTATION_INTENT_CALLED) {
            Uri result = Uri.parse((String) data.getExtras().get("result"));
            // Renamed first, so the view model and the listener only ever see the final name.
            result = renameImageAnnotatedFile(result);
            if (data.getExtras() != null) {
                // Only Draft keeps the edited item's position; other modes return to the first
                // page after an edit.
                int backupCurrentIndex = 0;
                if (_mode == Enums.AttachmentBrowserMode.Draft) {
                    backupCurrentIndex = _dataContext.getCurrentIndex();
                }
                _dataContext.processEditedItem(result, originalImageCoordinates);
                // A fresh adapter makes the pager rebuild its pages from the updated items, and
                // onPageSelected then resyncs the view model index and Edit button.
                initializeAdapter();
                _pager.setCurrentItem(backupCurrentIndex);
                onPageSelected(backupCurrentIndex);

                if (_zincEventsListener != null) {
                    // The listener gets the path the edit started from and the renamed output
                    // path.
                    _zincEventsListener.updateEditedItem(_itemBeingEdited.Path, result.toString());
                }
            }
        }
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    private Uri renameImageAnnotatedFile(Uri result) {
        // Read for savePhotosToGallery, which decides whether the old file stays in the media
        // store.
        Profile profile = _profileRespository.get();

        String implementation = result.toString(); //path with the default file name
        String newExtensionImplementation;
        String newImplementation;

        // Every occurrence of the file's base name in the path is replaced by a new name, then the
        // file name is lowercased and "jpeg" becomes "jpg". For example "/p/Edit.JPEG" with new
        // name "N" becomes "/p/N.JPEG", then "/p/n.jpg".
        newImplementation = implementation.replace(_dataContext.getLocalStorageHelper().getFileNameFromFilePath(implementation).split("\\.")[0], getAttachmentHelper().generateImageFileNameWithNoExtension());


        // Index just past the last slash, or 0 when there is none, so only the file name is
        // lowercased and the directories keep their case.
        int fileNameStart = newImplementation.lastIndexOf('/') + 1;
        newExtensionImplementation = newImplementation.substring(0, fileNameStart) + newImplementation.substring(fileNameStart).toLowerCase().replace("jpeg", "jpg");
        // The old file comes from the URI's string form, the same text the renaming started from.
        File file = new File(implementation);
        File newFile = new File(newExtensionImplementation);

        // When the output file is missing nothing is renamed, yet the new path is still returned.
        if (file.exists()) {
            file.renameTo(newFile);

            // Unless the profile keeps photos in the gallery, the file under its old name is
            // removed from the media store.
            if (!profile.savePhotosToGallery) {

                getAttachmentHelper().deleteFileFromMediaStore(file);
            }

            // Asks for a media rescan by broadcast; if sending it throws, the three paths involved
            // are scanned directly and each scanned path is logged.
            try {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            } catch (Exception e) {
                MediaScannerConnection.scanFile(this, new String[] { implementation, newImplementation, newExtensionImplementation }, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.d("Path Scanned: ", path);

                    }
                });
            }
        }

        return Uri.parse(newExtensionImplementation);
    }

    /**
     * The view model loads the parameters before the adapter is built from its items. The change
     * listener is attached before moving to the starting index, and onPageSelected is called
     * directly so the view model and Edit button match that index.
     */
    public void onNavigatedTo(AttachmentNavigationParameters parameterKey) {
        _dataContext.onNavigatedTo(parameterKey);
        // This flag later hides Edit and Remove for a disabled browser.
        _dataContext.setIsEnabled(parameterKey.isEnabled);
        initializeAdapter();
        _pager.setOnPageChangeListener(this);
        _pager.setCurrentItem(parameterKey.index);
        onPageSelected(parameterKey.index);
        // Keeps two pages on each side of the current one alive while swiping.
        _pager.setOffscreenPageLimit(2);
        _pager.setPageTransformer(true, new ZoomOutPageTransformer());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The Up button leaves the same way as Back, through the view model's navigateBack.
        if (itemId == android.R.id.home) {
            exit();
            return true;
        }
        if (itemId == R.id.menu_attachment_browser_action_edit) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                }
            }).start();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelectorClick(int index, FileItem fileItem) {
        _dataContext.onSelectorClick(index, fileItem);
    }

    @Override
    public void onThumbnailClick(int index, FileItem fileItem) {
        if (_dataContext.canOpenItem(fileItem)) {
            // Openable images do nothing on tap here.
            if (fileItem.ItemType == Enums.FileType.Image) {
                return;
            }

            // Other files open only in Gallery mode or after their download completes; because of
            // the ||, the download state is read only outside Gallery mode, and otherwise the tap
            // does nothing.
            if (_mode == Enums.AttachmentBrowserMode.Gallery || (fileItem.AttachmentItem.getDownloadState() == Enums.AttachmentItemDownloadState.Completed)) {
                try {
                    Context context = getApplicationContext();
                    Intent intent = new Intent();
                    intent.setAction(android.content.Intent.ACTION_VIEW);
                    String mimetype = _dataContext.getLocalStorageHelper().getMineType(fileItem.Path);
                    // The file is shared through the provider authority
                    // "com.beldero.android.provider" as a content URI.
                    Uri bundleUri = FileProvider.getUriForFile(context, "com.beldero.android.provider", new File(fileItem.Path));
                    intent.setDataAndType(bundleUri, mimetype);
                    // Lists the apps that can handle the view intent, so each can be granted
                    // access to the content URI.
                    List<ResolveInfo> resolvedIntentActivities = getApplicationContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    // Every app that can show the file gets read access, since the one
                    // picked in the chooser is not known beforehand.
                    for (ResolveInfo resolvedIntentInfo : resolvedIntentActivities) {
                        String packageName = resolvedIntentInfo.activityInfo.packageName;
                        context.grantUriPermission(packageName, bundleUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.AttachmentPickerOpenFile)));
                } catch (ActivityNotFoundException ex) {
                    // When no app can handle the intent, a short message is shown instead.
                    _dataContext.getUIHelper().showNonBlockingMessage(getString(R.string.AttachmentUnableToOpen));
                }

            }
        } else {
            // Items the view model does not let the page open go to the view model's own click
            // handling.
            _dataContext.onThumbnailClick(index, fileItem);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        // Names are compared ignoring case against the two names registered in setupListeners.
        final String propertyName = propertyChangeEvent.getPropertyName();
        if (propertyName.equalsIgnoreCase("ActionCommandTitle")) {
            // Title changes that arrive before the menu exists are not applied.
            if (_actionMenuItemEdit != null) {
                _actionMenuItemEdit.setTitle(_dataContext.getActionCommandTitle());
            }
        } else if (propertyName.equalsIgnoreCase("pageTitle")) {
            getActionBar().setTitle(_dataContext.getPageTitle());
        }
    }

    private void exit() {
        _dataContext.navigateBack();
    }

    @SuppressWarnings("deprecation")
    private void initializeAdapter() {
        // A new adapter is built on each call from the current view model and mode.
        _attachmentBrowserAdapter = new AttachmentBrowserAdapter(getSupportFragmentManager(), _dataContext, _mode);
        _pager.setAdapter(_attachmentBrowserAdapter);
    }

    private void initializeDataContext() {
        // Each mode maps to one view model type through configure; ReadOnly and Draft use their
        // Zinc variants when an EventsListener was passed, and any other mode leaves _dataContext
        // null.
        if (_mode == Enums.AttachmentBrowserMode.Camera) {
            _dataContext = (IAttachmentBrowserViewModel) configure(Enums.ViewModelsType.CameraAttachmentBrowserViewModel);
        } else if (_mode == Enums.AttachmentBrowserMode.Gallery) {
            _dataContext = (IAttachmentBrowserViewModel) configure(Enums.ViewModelsType.GalleryAttachmentBrowserViewModel);
        } else if (_mode == Enums.AttachmentBrowserMode.ReadOnly) {
            if (_zincEventsListener != null) {
                _dataContext = (IAttachmentBrowserViewModel) configure(Enums.ViewModelsType.ReadOnlyAttachmentBrowserViewModelZinc);
            } else {
                _dataContext = (IAttachmentBrowserViewModel) configure(Enums.ViewModelsType.ReadOnlyAttachmentBrowserViewModel);
            }
        } else if (_mode == Enums.AttachmentBrowserMode.Draft) {
            if (_zincEventsListener != null) {
                _dataContext = (IAttachmentBrowserViewModel) configure(Enums.ViewModelsType.DraftAttachmentBrowserViewModelZinc);
            } else {
                _dataContext = (IAttachmentBrowserViewModel) configure(Enums.ViewModelsType.DraftAttachmentBrowserViewModel);
            }
        }
    }

    private void setupListeners() {
        _dataContext.addPropertyChangeListener("ActionCommandTitle", this);
        _dataContext.addPropertyChangeListener("pageTitle", this);
    }

    @Override
    public void onZoomStart() {
        // Swiping is turned off while an image is zoomed, so drags stay with the image, and turned
        // back on when zooming ends.
        _pager.setPagingEnabled(false);
    }

    @Override
    public void onZoomEnd() {
        _pager.setPagingEnabled(true);
    }

    /*Draft mode removes the item; other modes delegate to the view model*/
    @Override
    public synchronized void onActionButtonClick(final int index, final FileItem item) {
        if (_mode == Enums.AttachmentBrowserMode.Draft) {
            checkRemoveItem(index, item);
        } else {
            _dataContext.onActionClick(index, item);
        }
    }

    private void checkRemoveItem(final int index, final FileItem item) {
        // Paths containing "_LO" need a confirmation first; any other item is removed at once.
        if (item.Path.contains("_LO")) {
            List<MessageBoxAction> messageBoxActionList = new ArrayList<MessageBoxAction>() {{
                MessageBoxAction messageBoxAction = new MessageBoxAction() {{
                    // OK carries -1 and Cancel -2, and only -1 leads to removal.
                    commandId = -1;
                    buttonText = _resourceResolver.getOkButton();
                }};
                add(messageBoxAction);

                messageBoxAction = new MessageBoxAction() {{
                    commandId = -2;
                    buttonText = _resourceResolver.getCancelButton();
                }};
                add(messageBoxAction);
            }};

            _dataContext.getUIHelper().showConfirmation(this, _resourceResolver.getAttachmentBrowserPageDeleteItemDialogTitle(), _resourceResolver.getAttachmentBrowserPageDeleteItemDialogMessage(), messageBoxActionList, new IUIHelper.IUIHelperShowConfirmationListener() {
                @Override
                public void onClick(int which) {
                    if (which == -1) {
                        removeItem(index, item);
                    }
                }
            });
        } else {
            removeItem(index, item);
        }
    }

    private void removeItem(final int index, final FileItem item) {
        // Dropped from the pager's list first, so the size check below sees the new count.
        _dataContext.getSourceItems().remove(item);

        // With a listener only the path is reported; without one, the code relies on the Draft
        // view model being a DraftAttachmentBrowserViewModel, since removal is reached only in
        // Draft mode.
        if (_zincEventsListener != null) {
            _zincEventsListener.removeItem(item.Path);
        } else {
            AttachmentControlModel attachmentControlModel = ((DraftAttachmentBrowserViewModel) _dataContext).getAttachmentControlModel();
            // The attachment moves from files to filesToBeDeleted, and triggerValueChange
            // announces the change.
            attachmentControlModel.filesToBeDeleted.add(item.AttachmentItem);
            attachmentControlModel.files.remove(item.AttachmentItem);
            attachmentControlModel.triggerValueChange();
        }
        // After removal, move to the previous item unless the first one was removed
        if (_dataContext.getSourceItems().size() == 0) {
            _dataContext.navigateBack();
        } else {
            // For example removing index 3 shows index 2, while removing index 0 stays on 0, which
            // now holds the former second item.
            int newposition = index == 0 ? index : index - 1;
            _pager.destroyDrawingCache();
            _attachmentBrowserAdapter.notifyDataSetChanged();
            // Setting the adapter again after notifyDataSetChanged makes the pager rebuild its
            // pages for the shorter list.
            _pager.setAdapter(_attachmentBrowserAdapter);
            _pager.setCurrentItem(newposition, true);
            onPageSelected(newposition);
        }
    }

    @Override
    public void executeAfterPermissionGranted(int requestCode, String[] permissions, int[] grantResults) {
        // A grant for the Edit request resumes editing; other request codes are ignored.
        if(requestCode == Constants.AndroidPermissionsRequests.AttachmentBrowserViewPage_EditImage) {
            editImage();
        }
    }

    @Override
    public void executeAfterPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
        // Only a denial whose first permission is storage write is logged and shown to the user;
        // other denials pass without a message.
        if(permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            _analyticsHelper.logPhotoGalleryOrStoragePermissionDenied();
            _uiHelper.showNonBlockingMessage(getApplicationContext().getResources().getString(R.string.RequiresPermissionStorage));
        }
    }

    /**
     * Passed as the navigation parameter's value; it receives the removed item's path and, after
     * an edit, the old and new paths.
     */
    public interface EventsListener {
        void removeItem(String itemToRemove);

        void updateEditedItem(String oldPath, String newPath);
    }
}
