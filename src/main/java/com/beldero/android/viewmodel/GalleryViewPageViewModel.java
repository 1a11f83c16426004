/*
 * Backs the gallery picker page. It loads gallery files from the repository, tracks which ones the
 * user checks, and copies the checked files into the attachment list of the control model it
 * received on navigation. onNavigatedTo must run before attachSelectedItems, because the attach
 * loop reads the stored control model. Checkbox callbacks fill _selectedItems and toggle the
 * attach command, and attaching walks that list while reporting progress. On full success it
 * navigates back; on a failure it drops the already-attached items and shows an alert.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.ICheckableImageViewListener;
import com.beldero.android.core.contract.IGalleryRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IBelderoView;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.AttachmentItem;
import com.beldero.android.core.model.AttachmentNavigationParameters;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.FileItem;
import com.beldero.android.core.model.MessageBoxAction;
import com.beldero.android.core.model.control.AttachmentControlModel;
import com.beldero.android.core.type.Ref;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NTXLog;
import com.beldero.android.ui.code.AndroidApiHelper;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GalleryViewPageViewModel extends ViewModelBase implements ICheckableImageViewListener {

    private static final Logger log = LoggerFactory.getLogger (GalleryViewPageViewModel.class);

    /**
     * Bindable state is held in Ref wrappers, and the setters below write through setRefProperty
     * with the property name so that observers of that name are notified.
     */
    private Ref<Integer> _currentIndex;
    private Ref<List<FileItem>> _galleryItems;
    private Ref<Boolean> _isAttachCommandEnabled;
    private Ref<String> _progressMessage;

    private IAttachmentHelper _attachmentHelper;
    private INavigationService _navigationService;
    private IResourceResolver _resourceResolver;
    private IUIHelper _uiHelper;

    /**
     * Checked items are held newest selection first, because onSelectorClick inserts at index 0,
     * and attachSelectedItems consumes them in list order.
     */
    private List<FileItem> _selectedItems;

    /**
     * The target of the attachments is set only by onNavigatedTo and stays null until then.
     */
    private AttachmentControlModel _controlModel;

    private IAnalyticsHelper _analyticsHelper;

    public IGalleryRepository GalleryRepository;
    /**
     * This is true from the start of attachSelectedItems until an attach fails; on success the
     * page navigates away without resetting it, and confirmExit does nothing while it is true.
     */
    public boolean IsCurrentlyAttaching;


    public int getCurrentIndex() { return _currentIndex.get(); }
    public List<FileItem> getGalleryItems() { return _galleryItems.get(); }
    public boolean getIsAttachCommandEnabled() { return _isAttachCommandEnabled.get(); }
    public String getProgressMessage() { return _progressMessage.get(); }

    public void setCurrentIndex(int value) { setRefProperty(_currentIndex, value, "currentIndex"); }
    public void setGalleryItems(List<FileItem> value) { setRefProperty(_galleryItems, value, "galleryItems"); }
    public void setIsAttachCommandEnabled(boolean value) { setRefProperty(_isAttachCommandEnabled, value, "isAttachCommandEnabled"); }
    public void setProgressMessage(String value) { setRefProperty(_progressMessage, value, "progressMessage"); }

    @Inject
    public GalleryViewPageViewModel(
            IAttachmentHelper attachmentHelper,
            IGalleryRepository galleryRepository,
            INavigationService navigationService,
            IResourceResolver resourceResolver,
            IUIHelper uiHelper,
            IAnalyticsHelper analyticsHelper) {

        super(navigationService);

        GalleryRepository = galleryRepository;

        _attachmentHelper = attachmentHelper;
        _navigationService = navigationService;
        _resourceResolver = resourceResolver;
        _uiHelper = uiHelper;
        _analyticsHelper = analyticsHelper;

        IsCurrentlyAttaching = false;

        _currentIndex = new Ref<Integer>(0);
        _galleryItems = new Ref<List<FileItem>>();
        // Attach starts disabled because nothing is selected yet.
        _isAttachCommandEnabled = new Ref<Boolean>(false);
        _progressMessage = new Ref<String>(StringExtensions.empty());

        _selectedItems = new ArrayList<FileItem>();
    }

    public void attachSelectedItems() {
        IsCurrentlyAttaching = true;

        setIsProgressVisible(true);
        setIsAttachCommandEnabled(false);

        boolean error = false;
        int numberToAttach = _selectedItems.size();
        int index;

        for (index = 0; index < numberToAttach; index++) {
            FileItem item = _selectedItems.get(index);
            // Progress is formatted with the 1-based position and the total, so the second of five
            // files formats with 2 and 5.
            setProgressMessage(MessageFormat.format(_resourceResolver.getGalleryViewAttachingProgressMessage(), index + 1, numberToAttach));

            try {
                // Task controls and form controls map to different item types when the local path
                // is generated.
                Enums.DbItemType itemType = _controlModel.isOfTypeTask ? Enums.DbItemType.Task : Enums.DbItemType.Form;

                String localFilePath = _attachmentHelper.generateLocalFilePathForExistingAttachment(itemType, _controlModel.profileId, _controlModel.accountId, _controlModel.instanceId, item.DisplayName);
                File copiedFile;
                // On Android Q and above the file is copied from its content uri through the
                // control model; older devices copy from the file path to the generated local
                // path.
                if (AndroidApiHelper.isAndroidQAndAboveDevice()) {

                    copiedFile = _attachmentHelper.copyFile(item.uri, _controlModel);

                } else {
                    copiedFile = _attachmentHelper.copyFile(item.Path, localFilePath);
                }

                // A resize failure is only printed, so the file is still attached at its copied
                // size.
                try {
                    _attachmentHelper.resizeFileBaseOnAccountSettings(copiedFile.getPath());
                } catch (java.lang.Exception e) {
                    e.printStackTrace();
                }

                AttachmentItem attachmentItem = _attachmentHelper.createAttachmentItem(copiedFile, _controlModel);
                _controlModel.files.add(attachmentItem);

            } catch (Exception ex) {
                log.error(NTXLog.format(Enums.LoggingTag.Attachment, MessageFormat.format("Unable to attach file from the gallery at path {0}.", item.Path)), ex);
                error = true;
            }

            // The first failure stops the loop with index pointing at the failing item, and the
            // cleanup below relies on that.
            if (error) {
                break;
            }
        }

        // Listeners are notified even after a partial failure, since files attached before it stay
        // in the control model.
        if (_controlModel != null) {
            _controlModel.triggerValueChange();
        }

        if (error) {

            // Deselect and drop the items attached before the failing one
            for (int j = 0; j < index; j++) {
                // Removal is always at position 0 because the attached items lead the list; with 3
                // selected and a failure on the third, index is 2, so two items are removed and
                // the failing one stays selected.
                _selectedItems.get(0).setIsSelected(false);
                _selectedItems.remove(0);
            }

            // Display error
            _uiHelper.showAlert(
                    _navigationService.getCurrentView(),
                    _resourceResolver.getGalleryAttachGenericErrorTitle(),
                    _resourceResolver.getGalleryAttachGenericErrorMessage(),
                    _resourceResolver.getOkButton(),
                    null);

            // Attach stays available only while failed or untried items remain selected.
            setIsAttachCommandEnabled(_selectedItems.size() <= 0 ? false : true);
            setIsProgressVisible(false);
            setProgressMessage(StringExtensions.empty());

            IsCurrentlyAttaching = false;

        } else {
            // navigateBack also clears pending repository requests before leaving.
            navigateBack();
        }
    }

    public void confirmExit()
    {
        // Exit requests are ignored while an attach is running.
        if (IsCurrentlyAttaching) { return; }

        // A disabled attach command means nothing is selected, so the page exits without asking.
        if (!getIsAttachCommandEnabled()) {
            exit();
        } else {
            ArrayList<MessageBoxAction> actions = new ArrayList<MessageBoxAction>();

            // Command ids -1 (OK) and -2 (Cancel) are matched in the listener below, and only -1
            // exits.
            actions.add(new MessageBoxAction() { {
                commandId = -1;
                buttonText = _resourceResolver.getOkButton();
            } });

            actions.add(new MessageBoxAction() { {
                commandId = -2;
                buttonText = _resourceResolver.getCancelButton();
            } });

            _uiHelper.showConfirmation(
                    _navigationService.getCurrentView(),
                    _resourceResolver.getGalleryExitConfirmationTitle(),
                    _resourceResolver.getGalleryExitConfirmationMessage(),
                    actions,
                    new IUIHelper.IUIHelperShowConfirmationListener() {
                        @Override
                        public void onClick(int commandId) {
                            if (commandId == -1) {
                                exit();
                            }
                        }
                    });
        }
    }

    /**
     * Requires the current view to implement IBelderoView; the cast throws otherwise.
     */
    private void exit() {
        ((IBelderoView)_navigationService.getCurrentView()).prepareForExit();
        navigateBack();
    }

    /**
     * On a load failure a non-blocking message is shown and the page navigates back; the progress
     * indicator is hidden in both cases.
     */
    public void loadGalleryItems() {
        setIsProgressVisible(true);

        try {
            setGalleryItems (GalleryRepository.getItems());
        } catch (Exception e) {
            _uiHelper.showNonBlockingMessage(_resourceResolver.getGalleryFailedToLoadGenericErrorMessage());
            navigateBack();
        }

        setIsProgressVisible(false);
    }

    /**
     * Pending gallery repository requests are cleared before the page is popped, so every exit
     * path in this class runs both steps.
     */
    public void navigateBack() {
        GalleryRepository.clearPendingRequests();
        _navigationService.navigateBack();
    }

    public void onNavigatedTo(String navigationParameterKey)
    {
        // If no parameters or no control model are stored under the key, the previous control
        // model is kept.
        AttachmentNavigationParameters navigationParameters = (AttachmentNavigationParameters)_navigationService.retrieveNavigationParams(navigationParameterKey);

        if (navigationParameters != null && navigationParameters.controlModel != null) {
            _controlModel = (AttachmentControlModel)navigationParameters.controlModel;
        }
    }

    @Override
    public void onSelectorClick(int position, FileItem item) {
        // The item's selection flag is read after the toggle, so selected items are pushed to the
        // front and deselected ones are removed; attach is enabled exactly when the list is
        // non-empty.
        if(item.isSelected()) {
            _selectedItems.add(0, item);
        } else {
            _selectedItems.remove(item);
        }

        setIsAttachCommandEnabled(_selectedItems.size() > 0 ? true : false);
    }

    @Override
    public void onThumbnailClick(int position, FileItem item) {
        AttachmentNavigationParameters navigationParameters = new AttachmentNavigationParameters();
        // The gallery list must be an ArrayList or the cast throws; the browser receives the full
        // list, the tapped position and this view model.
        navigationParameters.fileItems = (ArrayList<FileItem>) _galleryItems.get();
        navigationParameters.index = position;
        navigationParameters.attachmentBrowserMode = Enums.AttachmentBrowserMode.Gallery;
        navigationParameters.sourceViewModel = this;
        _navigationService.navigateTo("AttachmentBrowserViewPage", _navigationService.storeNavigationParams(navigationParameters));
    }

    @Override
    public void onActionButtonClick(int position, FileItem item) {
    }

    public void triggerGalleryItemsChange() {
        // The same Ref is passed as both old and new value, announcing galleryItems after its
        // items have changed in place.
        raiseModelPropertyChange("galleryItems", _galleryItems, _galleryItems);
    }

    public void addItemToSelectedItems(FileItem item) {
        // Appends at the end, unlike onSelectorClick, and leaves the attach command state
        // unchanged.
        _selectedItems.add(item);
    }

    public void logPhotoGalleryPageView() {
        _analyticsHelper.logScreenView("PhotoGallery");
    }
}
