/*
 * Backs a media gallery page that shows custom content images and videos as FileItem entries.
 * getData loads a whole slot named by the selected navigation node, while getSingleData shows just
 * one given item; both replace the source list and do nothing when the user is not logged in. Each
 * entry is built by populateContentItem, which also reads a video's thumbnail from disk. The view
 * then calls onActiveItemChanged to update the title as the user pages, and generatePreview to get
 * a bitmap that is cached on each item.
 */
package com.beldero.android.viewmodel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IWhatsNewService;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.FileItem;
import com.beldero.android.core.model.customContent.CustomContentItem;
import com.beldero.android.core.model.customContent.CustomContentNavigationNodeData;
import com.beldero.android.core.model.customContent.CustomContentSlot;
import com.beldero.android.core.type.Ref;
import com.beldero.android.extension.StringExtensions;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the view model for the custom content media gallery view
 */
public class CustomContentMediaGalleryPageViewModel extends CustomContentViewModelBase {
    /**
     * Items shown by the gallery; null until getData or getSingleData runs with a logged-in user.
     */
    private List<FileItem> _sourceItems;
    /**
     * Kept here because the base class's copy of this helper is private.
     */
    private ILocalStorageHelper _localStorageHelper;
    private IAttachmentHelper _attachmentHelper;
    private IUIHelper  _uiHelper;

    public List<FileItem> getSourceItems() {
        return _sourceItems;
    }

    private Ref<String> _pageTitle;

    @Inject
    public CustomContentMediaGalleryPageViewModel(INavigationService navigationService,
                                                  IJsonHelper jsonHelper,
                                                  ICustomContentService customContentService,
                                                  IResourceResolver resourceResolver,
                                                  IProfileRepository profileRepository,
                                                  ILocalStorageHelper localStorageHelper,
                                                  IAttachmentHelper attachmentHelper,
                                                  IUIHelper uiHelper,
                                                  IWhatsNewService whatsNewService) {

        super(navigationService, jsonHelper, customContentService, profileRepository, resourceResolver, whatsNewService, localStorageHelper);

        this._localStorageHelper = localStorageHelper;
        this._attachmentHelper = attachmentHelper;
        this._uiHelper = uiHelper;
        _pageTitle = new Ref<>(StringExtensions.empty());
    }

    public ILocalStorageHelper getLocalStorageHelper() {
        return _localStorageHelper;
    }
    public IUIHelper getUIHelper() { return _uiHelper; }

    public void getData() {
        if (!_profileRepository.isLoggedIn()) {
            // Returning before the reset leaves any earlier source list in place.
            return;
        }

        FileItem item;
        // Reset first, so a missing node, a failed parse or a failed load leaves an empty gallery
        // rather than stale items.
        _sourceItems = new ArrayList<>();
        if (selectedNavigationNode != null && selectedNavigationNode.data != null) {
            CustomContentNavigationNodeData customContentNode = _jsonHelper.deserializeObjectNoCase(selectedNavigationNode.data, CustomContentNavigationNodeData.class);
            if (customContentNode == null) {
                return;
            }
            // The false argument asks for the non-forced load; the base class passes true only
            // when the item's file is missing locally.
            boolean success = _customContentService.loadCustomContent(customContentNode.customContentLocation, false);
            if (success) {
                CustomContentSlot metaData = _customContentService.getCustomContentMetadata(customContentNode.customContentLocation);
                if (metaData != null && metaData.items != null) {
                    for (CustomContentItem customItem : metaData.items) {
                        item = populateContentItem(customItem);
                        _sourceItems.add(item);
                    }
                }
            }
        }
    }

    public void getSingleData(CustomContentItem selectedItem) {
        if (!_profileRepository.isLoggedIn()) {
            return;
        }

        FileItem item;
        _sourceItems = new ArrayList<>();
        if (selectedItem != null) {
            item = populateContentItem(selectedItem);
            _sourceItems.add(item);
        }
    }

    private FileItem populateContentItem(CustomContentItem customItem) {
        FileItem item = new FileItem();
        item.DisplayName = customItem.displayName;
        item.Description = customItem.description;
        item.Path = customItem.absolutePath;
        item.Edited = false;
        item.SourceType = Enums.FileSourceType.Attachment;

        // Only images and videos get an ItemType here; other content types keep FileItem's
        // default.
        if (customItem.customContentType == Enums.CustomContentItemType.Image) {
            item.ItemType = Enums.FileType.Image;
        } else if (customItem.customContentType == Enums.CustomContentItemType.Video) {
            item.ItemType = Enums.FileType.Video;
            String name = _localStorageHelper.getFileName(customItem.relativePath);
            // Dots are stripped so the extension can be rejoined below with exactly one dot.
            String extension = _localStorageHelper.getFileExtension(customItem.relativePath).replace(".", "");
            String thumbnailName = "T_" + name + ".png";
            // The thumbnail sits beside the video file: the name.extension part of the absolute
            // path is swapped for T_name.png. For example, with name "intro" and extension ".mp4",
            // ".../clips/intro.mp4" becomes ".../clips/T_intro.png". BitmapFactory.decodeFile
            // returns null when that file cannot be decoded, leaving no thumbnail.
            item.setThumbnail(BitmapFactory.decodeFile(customItem.absolutePath.replace(name + "." + extension, thumbnailName)));
        }

        return item;
    }

    public String getPageTitle() {
        return _pageTitle.get();
    }

    public void setPageTitle(String pageTitle) {
        setRefProperty(_pageTitle, pageTitle, "pageTitle");
    }

    public void onActiveItemChanged(int position, String galleryTitle) {
        // An out-of-range position is ignored, so the title keeps its last value.
        if ((getSourceItems() == null) || (getSourceItems().size() <= position)) {
            return;
        }

        FileItem item = getSourceItems().get(position);
        if (getSourceItems().size() > 1) {
            // With more than one item the title counts from one: title "Photos", position 2 and 5
            // items give "Photos 3 of 5". A single item just shows its name.
            setPageTitle(MessageFormat.format("{0} {1} of {2}", galleryTitle, position + 1, getSourceItems().size()));
        } else {
            setPageTitle(item.DisplayName);
        }
    }

    public Bitmap generatePreview(FileItem item, int width, int height) {
        // A preview is rebuilt when it is missing or its bitmap has been recycled; otherwise the
        // bitmap stored on the item is reused.
        if ((item.getPreview() == null) || (item.getPreview() != null && item.getPreview().isRecycled())) {
            item.setPreview(generateBitmapForPreview(item, width, height));
        }
        return item.getPreview();
    }

    protected Bitmap generateBitmapForPreview(FileItem item, int width, int height) {
        Bitmap bitmap = null;

        // Videos reuse the thumbnail read during populateContentItem, while images are scaled from
        // the file, with height passed before width, and then rotated by the helper. Any other
        // type yields null.
        if (item.ItemType == Enums.FileType.Video) {
            bitmap = (Bitmap) item.getThumbnail();
        } else if (item.ItemType == Enums.FileType.Image) {
            bitmap = _attachmentHelper.generateThumbnail(item.Path, height, width);
            bitmap = _attachmentHelper.rotateItemThumbnail(bitmap, item.Path);
        }

        return bitmap;
    }

}
