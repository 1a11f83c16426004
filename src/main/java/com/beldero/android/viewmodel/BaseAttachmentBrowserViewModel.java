/*
 * Holds the shared state and default behaviour of an attachment browser screen. The active index,
 * page title, and action button title and state sit in Ref holders that change through
 * setRefProperty with a property name, while the enabled flag and source image path are plain
 * fields. Subclasses supply the item list, override the empty click and item-change hooks, and
 * call onNavigatedTo through super so each visit is logged. Two helpers serve them: one renders a
 * rotated preview bitmap, and one turns an edited image into a selected item and pushes it into
 * the list and back to the gallery or camera page that opened the browser.
 */
package com.beldero.android.viewmodel;

import android.graphics.Bitmap;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentBrowserViewModel;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.AttachmentNavigationParameters;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.FileItem;
import com.beldero.android.core.type.Ref;
import com.beldero.android.extension.StringExtensions;

import java.util.List;

public abstract class BaseAttachmentBrowserViewModel extends ViewModelBase implements IAttachmentBrowserViewModel {
    protected IAttachmentHelper AttachmentHelper;
    protected ILocalStorageHelper LocalStorageHelper;
    /**
     * Stays null here until a subclass assigns it, as the camera browser does on navigation;
     * addEditedImageToAttachmentBrowser inserts into or overwrites this same list in place, so
     * anyone holding it sees the change.
     */
    protected List<FileItem> SourceItems;
    protected IResourceResolver ResourceResolver;
    protected IUIHelper UIHelper;
    protected IAnalyticsHelper AnalyticsHelper;

    /**
     * These four values are wrapped in Ref so their setters can hand them to setRefProperty
     * together with a property name, unlike the two plain fields below.
     */
    private Ref<String> _actionCommandTitle;
    private Ref<Integer> _currentIndex;
    private Ref<Boolean> _isActionCommandEnabled;
    private Ref<String> _pageTitle;
    private String _sourceImagePath;
    private boolean _isEnabled = true;

    public BaseAttachmentBrowserViewModel(IAttachmentHelper attachmentHelper, ILocalStorageHelper localStorageHelper,
                                          INavigationService navigationService, IResourceResolver resourceResolver,
                                          IUIHelper uiHelper, IAnalyticsHelper analyticsHelper) {
        super(navigationService);
        this.AttachmentHelper = attachmentHelper;
        this.LocalStorageHelper = localStorageHelper;
        this.ResourceResolver = resourceResolver;
        this.UIHelper = uiHelper;
        this.AnalyticsHelper = analyticsHelper;
        _actionCommandTitle = new Ref<String>(StringExtensions.empty());
        // Starts at -1, before any item has been made active.
        _currentIndex = new Ref<Integer>(-1);
        _isActionCommandEnabled = new Ref<Boolean>(false);
        _pageTitle = new Ref<String>(StringExtensions.empty());
    }

    public boolean getIsActionCommandEnabled() {
        return _isActionCommandEnabled.get();
    }

    public int getCurrentIndex() {
        return _currentIndex.get();
    }

    public String getActionCommandTitle() {
        return _actionCommandTitle.get();
    }

    public IAttachmentHelper getAttachmentHelper() {
        return this.AttachmentHelper;
    }


    public ILocalStorageHelper getLocalStorageHelper() {
        return this.LocalStorageHelper;
    }

    public String getPageTitle() {
        return _pageTitle.get();
    }

    public List<FileItem> getSourceItems() {
        return this.SourceItems;
    }

    public IUIHelper getUIHelper(){
        return this.UIHelper;
    }

    @Override
    public void setActionCommandTitle(String actionCommandTitle) {
        setRefProperty(_actionCommandTitle, actionCommandTitle, "ActionCommandTitle");
    }

    @Override
    public void setCurrentIndex(int index) {
        setRefProperty(_currentIndex, index, "currentIndex");
    }

    @Override
    public void setIsActionCommandEnabled(boolean isActionCommandEnabled) {
        setRefProperty(_isActionCommandEnabled, isActionCommandEnabled, "isAactionCommandEnabled");
    }

    public void setPageTitle(String title) {
        setRefProperty(_pageTitle, title, "pageTitle");
    }

    @Override
    public boolean getIsEnabled() {
        return _isEnabled;
    }

    @Override
    public void setIsEnabled(boolean value) {
        _isEnabled = value;
    }

    @Override
    public void setSourceImagePath(String path) {
        _sourceImagePath = path;
    }

    @Override
    public String getSourceImagePath() {
        return _sourceImagePath;
    }

    @Override
    /*
    The on navigatedTo event
     */
    public void onNavigatedTo(AttachmentNavigationParameters parameters){
        // This log is the only work done on navigation; subclasses that call super, as the camera
        // browser does, keep it.
        logBrowserPageView();
    }

    @Override
    public void navigateBack(){
        navigationService.navigateBack();
    }

    @Override
    public boolean canOpenItem(FileItem fileItem) {
        // Default hooks: every item may be opened and the selector is shown, until a subclass
        // overrides them.
        return true;
    }

    @Override
    public boolean getIsSelectorVisible(){
        return true;
    }

    /**
     * The click and item-change handlers do nothing here, so a subclass that does not override one
     * ignores that event.
     */
    public void onActionButtonClick(int index, FileItem fileItem) {

    }

    @Override
    public void onActiveItemChanged(int index, String action) {

    }

    @Override
    public void onSelectorClick(int index, FileItem fileItem) {

    }

    @Override
    public void onThumbnailClick(int index, FileItem fileItem) {

    }

    public void logBrowserPageView(){
        AnalyticsHelper.logScreenView("PhotoView");
    }



    /**
     *Generates bitmap to be sent to touchImageView for rendering
     * @param fileItem
     * @return generated Bitmap
     */
    protected Bitmap generateBitmapForPreview(FileItem fileItem, int containerWidth, int margin) {
        // The helper takes margin before width, the reverse of this method's parameter order.
        Bitmap generatedPreview = AttachmentHelper.generateThumbnail(fileItem.Path, margin, containerWidth);
        // The thumbnail is then rotated using the file at the same path, and only the rotated
        // bitmap is returned.
        Bitmap rotatedBitmap = AttachmentHelper.rotateItemThumbnail(generatedPreview, fileItem.Path);
        return rotatedBitmap;
    }

    /**
     * Method to help add edited images into the attachment browser for all camera galleryMode. Creates FileItem for the edited images and updates list in attachment browser
     * @param imagePathToAdd
     * @param sourceViewModel
     * @param mode
     */
    protected void addEditedImageToAttachmentBrowser(String imagePathToAdd, ViewModelBase sourceViewModel, Enums.AttachmentBrowserMode mode, int actionItemIndex) {
        // The new item is an image marked as selected and edited, with its size and display name
        // read from the file at the given path and a thumbnail made in the Overview mode.
        FileItem editedAttachment = new FileItem();
        editedAttachment.ItemType = Enums.FileType.Image;
        editedAttachment.setIsSelected(true);
        editedAttachment.Path = imagePathToAdd;
        editedAttachment.Size = LocalStorageHelper.getFileSize(editedAttachment.Path);
        editedAttachment.setThumbnail(AttachmentHelper.generateThumbnail(editedAttachment.Path, Enums.CheckableImageMode.Overview.getValue()));
        editedAttachment.Edited = true;
        editedAttachment.DisplayName = LocalStorageHelper.getFileNameFromFilePath(editedAttachment.Path);

        // The mode decides how the item enters the list; any mode other than these three builds
        // the item but adds it nowhere.
        if (mode == Enums.AttachmentBrowserMode.Gallery) {
            // Inserting shifts the item at actionItemIndex and those after it one place right; the
            // index must lie from 0 to the list size, or add throws IndexOutOfBoundsException.
            SourceItems.add(actionItemIndex, editedAttachment);

            // In this mode the source view model must be a GalleryViewPageViewModel, or the cast
            // throws ClassCastException; the new item is selected there, attaching is enabled, and
            // the gallery is given the updated list and told it changed.
            GalleryViewPageViewModel galleryViewPageViewModel = (GalleryViewPageViewModel) sourceViewModel;
            galleryViewPageViewModel.addItemToSelectedItems(editedAttachment);
            galleryViewPageViewModel.setIsAttachCommandEnabled(true);
            galleryViewPageViewModel.setGalleryItems(SourceItems);
            galleryViewPageViewModel.triggerGalleryItemsChange();
        } else if (mode == Enums.AttachmentBrowserMode.Draft) {
            // In draft mode the edited image replaces the item at that index, so the list keeps
            // its size; the index must be below the size.
            SourceItems.set(actionItemIndex, editedAttachment);
        } else if (mode == Enums.AttachmentBrowserMode.Camera) {
            // The camera page receives the edited item and this browser's source image path; its
            // view model must be a CameraViewPageViewModel.
            SourceItems.add(actionItemIndex, editedAttachment);
            CameraViewPageViewModel cameraPageViewModel = (CameraViewPageViewModel) sourceViewModel;
            cameraPageViewModel.setEditedImage(editedAttachment);
            cameraPageViewModel.setSourceImagePath(getSourceImagePath());
        }
    }
}
