/*
 * Renders one file item as a selectable thumbnail tile, with overlays for selection, download
 * state, video marker, name and size, heading, invalid state, a progress spinner and a redownload
 * button. The constructors inflate the layout and install click handlers. setMode and setFileItem
 * then bind the tile: the view subscribes to property changes on the item and its attachment, and
 * propertyChange routes each change to the matching update method. Visual updates and preview
 * bitmaps are posted to the main looper, and each is skipped once recycle has marked the view as
 * recycled. In Preview mode, a full-size preview is generated on a background thread through
 * ViewModel and shown in a zoomable ScaleImageView whose tap callbacks come back here.
 */
package com.beldero.android.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.converters.FileSizeConverter;
import com.beldero.android.core.contract.IAttachmentBrowserViewModel;
import com.beldero.android.core.contract.ICheckableImageViewListener;
import com.beldero.android.core.contract.IScalableImageViewListener;
import com.beldero.android.core.contract.IScalableImageViewZoomListener;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.FileItem;
import com.beldero.android.extension.StringExtensions;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class CheckableImageView extends FrameLayout implements PropertyChangeListener, IScalableImageViewListener
{
    /**
     * Set as the content description of the invalid-state overlay in initializeControl, so the
     * overlay can be located by this label.
     */
    public static final String INVALID_XAMARIN_MARKED_LABEL = "Invalid";
    /**
     * Position of this tile, passed unchanged to every ICheckableImageViewListener callback so the
     * receiver knows which item was clicked.
     */
    public int index;

    public FileItem getFileItem()
    {
        return _fileItem;
    }

    public Enums.CheckableImageMode getMode()
    {
        return _mode;
    }

    /**
     * When true, updateRedownloadButton never shows the redownload button.
     */
    public boolean IsDraftMode;
    /**
     * Supplies preview bitmaps in loadPreview; while null, no preview is generated and the
     * scalable image stays empty.
     */
    public IAttachmentBrowserViewModel ViewModel;

    /**
     * The value must be non-null, because SourceType is read before any check. Listeners on the
     * previous item are removed first, so a reused tile stops reacting to the old item's changes.
     * It then subscribes to the new item with noUserInteraction true, so click handlers from
     * construction are kept rather than installed twice. The flag hiding name and size is only
     * ever set here, never cleared.
     */
    public void setFileItem(FileItem value)
    {
        if (_fileItem != null)
            removeListeners();

        _fileItem = value;
        if (_fileItem.SourceType == Enums.FileSourceType.Image)
            _hidePropertiesContainer = true;

        // Property listeners must be registered before updateView queues the full refresh, or a
        // change arriving in between could be missed.
        setupListeners(true);
        updateView();
    }

    public void setSelectorEnabled(boolean value)
    {
        _selectorEnabled = value;
    }

    public void setClickListeners(ICheckableImageViewListener listener)
    {
        _listener = listener;
    }

    public void setZoomListeners(IScalableImageViewZoomListener listener)
    {
        _listenerZoom = listener;
    }

    /**
     * Must be called after construction, because it resizes the inner container that
     * initializeControl looks up. The mode value is treated as density-independent pixels: a value
     * of 100 at density 2.0 gives a 200 by 200 pixel square. Only the layout params are mutated,
     * so the new size takes effect on the next layout pass.
     */
    public void setMode(Enums.CheckableImageMode value)
    {
        _mode = value;

        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        _thumbnailInnerContainer.getLayoutParams().height = (int)(_mode.getValue() * displayMetrics.density);
        _thumbnailInnerContainer.getLayoutParams().width = (int)(_mode.getValue() * displayMetrics.density);
    }

    /**
     * Re-applies the Preview-mode visibility rules from the current zoom and single-tap state.
     */
    public void displayProperties(boolean display, boolean animate)
    {
        hideShowControlsForPreviewMode();
    }

    /**
     * Single entry point for all subscribed properties. The same "downloadState" branch serves
     * both the FileItem and AttachmentItem subscriptions, and it expects the event's new value to
     * be an AttachmentItemDownloadState. Property names that are not matched are ignored.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        String propertyName = evt.getPropertyName();
        if (propertyName.equals("heading"))
        {
            updateThumbnailHeading();
        }
        else if (propertyName.equals("isSelected"))
        {
            updateSelectorView();
        }
        else if (propertyName.equals("thumbnail"))
        {
            // Thumbnail changes are dropped once recycle has marked the view, so no bitmap is
            // pushed into a view that has released its preview.
            synchronized (_isRecycled)
            {
                if (!_isRecycled)
                {
                    updateOverlayMediaFileView();
                    updateThumbnailView();
                }
            }
        }
        else if (propertyName.equals("downloadState"))
        {
            // Order matters: the overlay and placeholder are refreshed first, then a preview load
            // is started for the new state. The scalable view and plain thumbnail are then
            // swapped, because isPreviewImage turns true once a Preview image completes.
            updateOverlayDownloadStateView();
            loadPreview();
            updateImageControlVisibility();
            updateProgressBar((Enums.AttachmentItemDownloadState) evt.getNewValue());
        }
        else if (propertyName.equals("valid"))
        {
            setItemValid((Boolean) evt.getNewValue());
        }
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        // Guards against _selector not having been assigned yet, which would be the case before
        // initializeControl has run.
        if (_selector != null)
        {
            _selector.setEnabled(enabled);
        }
        super.setEnabled(enabled);
    }

    /**
     * Only InProgress shows the spinner. INVISIBLE rather than GONE keeps its layout space, so the
     * tile does not shift when a download starts or ends.
     */
    private void updateProgressBar(Enums.AttachmentItemDownloadState downloadState)
    {
        boolean displayProgress = false;
        if (downloadState == Enums.AttachmentItemDownloadState.InProgress)
            displayProgress = true;
        _progressSpinner.setVisibility(displayProgress ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Picks the placeholder by mode. Gallery, and any mode not matched above, falls through to the
     * gallery icons.
     */
    private int getDefaultThumbnailReourceId()
    {
        if (_mode == Enums.CheckableImageMode.Camera)
            return getDefaultThumbnailReourceIdForCamera();
        if (_mode == Enums.CheckableImageMode.Overview)
            return getDefaultThumbnailReourceIdForOverview();
        if (_mode == Enums.CheckableImageMode.Preview)
            return getDefaultThumbnailReourceIdForPreview();

        return getDefaultThumbnailReourceIdForGallery();
    }

    private int getDefaultThumbnailReourceIdForCamera()
    {
        if (_fileItem.ItemType == Enums.FileType.Video)
            return R.drawable.camera_video_placeholder;

        return R.drawable.camera_image_placeholder;
    }

    private int getDefaultThumbnailReourceIdForGallery()
    {
        if (_fileItem.ItemType == Enums.FileType.Image)
            return R.drawable.gallery_image_placeholder;

        if (_fileItem.ItemType == Enums.FileType.Video)
            return R.drawable.gallery_video_placeholder;

        return R.drawable.gallery_generic_placeholder;
    }

    /**
     * Expects AttachmentItem to be non-null in Overview mode, since its state is read
     * unconditionally. The colored icon means the download completed, the gray icon means it did
     * not. For example, a Pdf item in the InProgress state gets pdf_file_icon_gray.
     */
    private int getDefaultThumbnailReourceIdForOverview()
    {
        boolean isAttachmentDownloaded = _fileItem.AttachmentItem.getDownloadState() == Enums.AttachmentItemDownloadState.Completed;

        if (_fileItem.ItemType == Enums.FileType.Image)
            return isAttachmentDownloaded ? R.drawable.image_file_icon_color : R.drawable.image_file_icon_gray;

        if (_fileItem.ItemType == Enums.FileType.Video)
            return isAttachmentDownloaded ? R.drawable.media_file_icon_color : R.drawable.media_file_icon_gray;

        if (_fileItem.ItemType == Enums.FileType.Excel)
            return isAttachmentDownloaded ? R.drawable.excel_file_icon_color : R.drawable.excel_file_icon_gray;

        if (_fileItem.ItemType == Enums.FileType.Pdf)
            return isAttachmentDownloaded ? R.drawable.pdf_file_icon_color : R.drawable.pdf_file_icon_gray;

        if (_fileItem.ItemType == Enums.FileType.PowerPoint)
            return isAttachmentDownloaded ? R.drawable.power_point_file_icon_color : R.drawable.power_point_file_icon_gray;

        if (_fileItem.ItemType == Enums.FileType.Word)
            return isAttachmentDownloaded ? R.drawable.word_file_icon_color : R.drawable.word_file_icon_gray;

        return isAttachmentDownloaded ? R.drawable.generic_file_icon_color : R.drawable.generic_file_icon_gray;
    }

    /**
     * Unlike Overview, a missing AttachmentItem counts as downloaded, so items without an
     * attachment always get the colored preview icon.
     */
    private int getDefaultThumbnailReourceIdForPreview()
    {
        boolean isAttachmentDownloaded = _fileItem.AttachmentItem == null || _fileItem.AttachmentItem.getDownloadState() == Enums.AttachmentItemDownloadState.Completed;

        if (_fileItem.ItemType == Enums.FileType.Image)
            return isAttachmentDownloaded ? R.drawable.image_file_icon_color_preview : R.drawable.image_file_icon_gray_preview;

        if (_fileItem.ItemType == Enums.FileType.Video)
            return isAttachmentDownloaded ? R.drawable.media_file_icon_color_preview : R.drawable.media_file_icon_gray_preview;

        if (_fileItem.ItemType == Enums.FileType.Excel)
            return isAttachmentDownloaded ? R.drawable.excel_file_icon_color_preview : R.drawable.excel_file_icon_gray_preview;

        if (_fileItem.ItemType == Enums.FileType.Pdf)
            return isAttachmentDownloaded ? R.drawable.pdf_file_icon_color_preview : R.drawable.pdf_file_icon_gray_preview;

        if (_fileItem.ItemType == Enums.FileType.PowerPoint)
            return isAttachmentDownloaded ? R.drawable.power_point_file_icon_color_preview : R.drawable.power_point_file_icon_gray_preview;

        if (_fileItem.ItemType == Enums.FileType.Word)
            return isAttachmentDownloaded ? R.drawable.word_file_icon_color_preview : R.drawable.word_file_icon_gray_preview;

        return isAttachmentDownloaded ? R.drawable.generic_file_icon_color_preview : R.drawable.generic_file_icon_gray_preview;
    }

    /**
     * Inflates the layout, caches every child view and hides all overlays until an item is bound.
     * At this point _fileItem is still null, so setupListeners only installs click handlers.
     */
    private void initializeControl()
    {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.control_checkable_image_view, null);

        _disabledOverlay = view.findViewById(R.id.checkable_image_view_disabled_overlay_view);
        _overlayDownloadState = (ImageView) view.findViewById(R.id.checkable_image_view_overlay_download_state);
        _overlayMediaFile = (ImageView) view.findViewById(R.id.checkable_image_view_overlay_media_file);
        _selector = (ImageView) view.findViewById(R.id.checkable_image_view_selector);
        _thumbnail = (ImageView) view.findViewById(R.id.checkable_image_view_thumbnail);
        _thumbnailScalable = (ScaleImageView) view.findViewById(R.id.checkable_image_view_thumbnail_scalable);
        _thumbnailHeading = (TextView) view.findViewById(R.id.checkable_image_view_item_heading);
        _thumbnailInnerContainer = (RelativeLayout) view.findViewById(R.id.checkable_image_view_thumbnail_inner_container);
        _thumbnailOutterContainer = (RelativeLayout) view.findViewById(R.id.checkable_image_view_thumbnail_outter_container);
        _propertiesContainer = (LinearLayout) view.findViewById(R.id.checkable_image_view_propeties_container);
        _displayName = (TextView) view.findViewById(R.id.checkable_image_view_display_name);
        _fileSize = (TextView) view.findViewById(R.id.checkable_image_view_file_size);
        _redownloadButton = (Button) view.findViewById(R.id.checkable_image_view_redownload_button);
        _progressSpinner = (ProgressBar) view.findViewById(R.id.checkable_image_view_progressBar);
        _invalidStateOverlay = (ImageView) view.findViewById(R.id.checkable_image_view_invalid_state);

        _propertiesContainer.setBackgroundColor(getResources().getColor(R.color.beldero_overlay_background_color));
        _displayName.setTextColor(getResources().getColor(R.color.beldero_overlay_text_color));
        _fileSize.setTextColor(getResources().getColor(R.color.beldero_overlay_text_color));

        _disabledOverlay.setVisibility(GONE);
        _overlayDownloadState.setVisibility(GONE);
        _overlayMediaFile.setVisibility(GONE);
        _propertiesContainer.setVisibility(GONE);
        _thumbnailHeading.setVisibility(GONE);
        _invalidStateOverlay.setVisibility(GONE);
        _invalidStateOverlay.setContentDescription(INVALID_XAMARIN_MARKED_LABEL);

        setupListeners(false);
        // The inflated view is added as the single child of this FrameLayout; nothing in it is
        // visible to the user until this step.
        addView(view);

        // _isRecycled is a boxed Boolean that also serves as the lock object in synchronized
        // blocks, so it must be non-null before any of those blocks run.
        _isRecycled = false;
        _selectorEnabled = true;
        // Deferred with post because _mode is still null during construction. The check runs after
        // the caller has had a chance to call setMode and setFileItem.
        post(new Runnable()
        {
            @Override
            public void run()
            {
                if (_mode == Enums.CheckableImageMode.Preview)
                    loadPreview();
            }
        });
    }

    /**
     * A download state is tracked only for Overview or Preview tiles whose attachment is
     * read-only. This gate controls both the extra listener subscription and
     * updateOverlayDownloadStateView.
     */
    private boolean isDownloadStateBeingMonitored()
    {
        return (_mode == Enums.CheckableImageMode.Overview || _mode == Enums.CheckableImageMode.Preview) &&
                _fileItem.AttachmentItem != null && _fileItem.AttachmentItem.isReadOnly;
    }

    /**
     * With noUserInteraction false (the constructor path), click handlers are installed; with true
     * (the setFileItem path), only the property subscriptions are made. removeListeners undoes the
     * subscriptions but not the click handlers.
     */
    private void setupListeners(boolean noUserInteraction)
    {
        if (_fileItem != null)
        {
            _fileItem.addPropertyChangeListener("heading", this);
            _fileItem.addPropertyChangeListener("isSelected", this);
            _fileItem.addPropertyChangeListener("thumbnail", this);
            _fileItem.addPropertyChangeListener("downloadState", this);

            if (_fileItem.AttachmentItem != null)
                _fileItem.AttachmentItem.addPropertyChangeListener("valid", this);

            if (isDownloadStateBeingMonitored())
                _fileItem.AttachmentItem.addPropertyChangeListener("downloadState", this);

            // Chooses between the plain and the scalable image as soon as an item is attached,
            // before the posted updateView runs.
            updateImageControlVisibility();
        }

        if (noUserInteraction)
            return;

        _selector.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The click handler can run before any item is bound; it does nothing in that
                // case.
                if (_fileItem == null)
                    return;

                // The item's selection flag is toggled before the listener is notified, so the
                // callback sees the new state. The selector icon is then refreshed directly, on
                // top of any "isSelected" property event the item may raise.
                _fileItem.setIsSelected(!_fileItem.isSelected());
                if (_listener != null)
                    _listener.onSelectorClick(index, _fileItem);
                updateSelectorView();
            }
        });

        _thumbnail.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (_listener != null)
                    _listener.onThumbnailClick(index, _fileItem);
            }
        });

        // Tapping the heading behaves like tapping the thumbnail, so the caption area opens the
        // item too.
        _thumbnailHeading.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (_listener != null)
                    _listener.onThumbnailClick(index, _fileItem);
            }
        });

        _thumbnail.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (_listener != null)
                    _listener.onThumbnailClick(index, _fileItem);
            }
        });

        // Unlike the other handlers, this one calls _listener without a null check.
        _redownloadButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                _listener.onActionButtonClick(index, _fileItem);
            }
        });
    }

    /**
     * Exactly one of the two image views is visible. The scalable one is shown only for a Preview
     * image that can be zoomed, per isPreviewImage.
     */
    private void updateImageControlVisibility()
    {
        boolean previewImage = isPreviewImage();

        _thumbnailScalable.setVisibility(previewImage ? VISIBLE : GONE);
        _thumbnail.setVisibility(previewImage ? GONE : VISIBLE);
    }

    /**
     * Removes every subscription setupListeners may have made. The attachment "downloadState"
     * removal runs even if that listener was never added for this item.
     */
    private void removeListeners()
    {
        if (_fileItem == null)
            return;

        _fileItem.removePropertyChangeListener("heading", this);
        _fileItem.removePropertyChangeListener("isSelected", this);
        _fileItem.removePropertyChangeListener("thumbnail", this);
        _fileItem.removePropertyChangeListener("downloadState", this);

        if (_fileItem.AttachmentItem != null)
        {
            _fileItem.AttachmentItem.removePropertyChangeListener("downloadState", this);
            _fileItem.AttachmentItem.removePropertyChangeListener("valid", this);
        }
    }

    /**
     * Only for monitored attachments. NotStarted and UnableToDownload show the not-downloaded
     * overlay and refresh the placeholder; InProgress shows the downloading overlay; Completed
     * hides the overlay and refreshes the thumbnail. Any other state simply hides the overlay.
     */
    private void updateOverlayDownloadStateView()
    {
        if (!isDownloadStateBeingMonitored())
            return;

        if (_fileItem.AttachmentItem.getDownloadState() == Enums.AttachmentItemDownloadState.NotStarted ||
                _fileItem.AttachmentItem.getDownloadState() == Enums.AttachmentItemDownloadState.UnableToDownload)
        {
            // The placeholder is refreshed here because its gray or colored variant depends on the
            // download state.
            updateThumbnailView();

            if (_mode == Enums.CheckableImageMode.Preview)
                _overlayDownloadState.setImageResource(R.drawable.file_not_download_overlay_preview);
            else
                _overlayDownloadState.setImageResource(R.drawable.file_not_download_overlay_overview);

            _overlayDownloadState.setVisibility(View.VISIBLE);
        }
        else if (_fileItem.AttachmentItem.getDownloadState() == Enums.AttachmentItemDownloadState.InProgress)
        {
            if (_mode == Enums.CheckableImageMode.Preview)
                _overlayDownloadState.setImageResource(R.drawable.file_downloading_overlay_preview);
            else
                _overlayDownloadState.setImageResource(R.drawable.file_downloading_overlay_overview);

            _overlayDownloadState.setVisibility(View.VISIBLE);
        }
        else if (_fileItem.AttachmentItem.getDownloadState() == Enums.AttachmentItemDownloadState.Completed)
        {
            updateThumbnailView();
            _overlayDownloadState.setVisibility(GONE);
        }
        else
        {
            _overlayDownloadState.setVisibility(GONE);
        }
    }

    /**
     * The video marker appears only once a video has a real thumbnail, so a placeholder icon is
     * never doubled up. For a mode not listed here the overlay is made visible with whatever image
     * it already holds.
     */
    private void updateOverlayMediaFileView()
    {
        if (_fileItem.ItemType == Enums.FileType.Video && _fileItem.getThumbnail() != null)
        {
            if (_mode == Enums.CheckableImageMode.Camera)
                _overlayMediaFile.setImageResource(R.drawable.media_file_overlay_camera);
            else if (_mode == Enums.CheckableImageMode.Gallery)
                _overlayMediaFile.setImageResource(R.drawable.media_file_overlay_gallery);
            else if (_mode == Enums.CheckableImageMode.Overview)
                _overlayMediaFile.setImageResource(R.drawable.media_file_overlay_overview);
            else if (_mode == Enums.CheckableImageMode.Preview)
                _overlayMediaFile.setImageResource(R.drawable.media_file_overlay_preview);
            _overlayMediaFile.setVisibility(View.VISIBLE);
        }
        else
        {
            _overlayMediaFile.setVisibility(View.GONE);
        }
    }

    /**
     * When hiding is set (image-sourced items), the name and size text are left untouched.
     * FileSizeConverter formats the raw size for display.
     */
    private void updateProperties()
    {
        if (!_hidePropertiesContainer)
        {
            _displayName.setText(_fileItem.DisplayName);
            _fileSize.setText(FileSizeConverter.convert(_fileItem.Size));
        }
    }

    /**
     * In Camera mode, unselected items are dimmed by the disabled overlay and selected ones are
     * shown clear; other modes never dim.
     */
    private void updateSelectorView()
    {
        _selector.setVisibility(_selectorEnabled ? View.VISIBLE : View.GONE);
        _selector.setImageResource(_fileItem.isSelected() ? R.drawable.image_selected_on : R.drawable.image_selected_off);
        if (_mode == Enums.CheckableImageMode.Camera)
            _disabledOverlay.setVisibility(_fileItem.isSelected() ? View.GONE : View.VISIBLE);
        else
            _disabledOverlay.setVisibility(View.GONE);
    }

    /**
     * The text is always updated, but it is shown only in Preview mode when the heading has
     * non-whitespace content.
     */
    private void updateThumbnailHeading()
    {
        _thumbnailHeading.setText(_fileItem.getHeading());
        boolean showHeading = _mode == Enums.CheckableImageMode.Preview &&
                !StringExtensions.isNullOrWhiteSpace(_fileItem.getHeading());
        _thumbnailHeading.setVisibility(showHeading ? VISIBLE : GONE);
    }

    /**
     * True only in Preview mode for Image items whose attachment is absent or fully downloaded.
     * For example, a Preview image with an InProgress attachment returns false and keeps the plain
     * thumbnail.
     */
    private boolean isPreviewImage()
    {
        if (_mode == Enums.CheckableImageMode.Preview)
        {
            boolean isImage = _fileItem.ItemType == Enums.FileType.Image;

            if (_fileItem.AttachmentItem != null)
            {
                return isImage && _fileItem.AttachmentItem.getDownloadState() == Enums.AttachmentItemDownloadState.Completed;
            }

            return isImage;
        }

        return false;
    }

    /**
     * Preview mode only. The inner container is stretched to fill its parent, and FIT_CENTER lets
     * the bitmap scale to fit without cropping.
     */
    private void updateThumbnailSizeForPreviewMode(int maxImageHeight, int maxImageWidth)
    {
        if (_mode != Enums.CheckableImageMode.Preview)
            return;

        _thumbnailScalable.setScaleType(ImageView.ScaleType.FIT_CENTER);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) _thumbnailInnerContainer.getLayoutParams();
        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        _thumbnailInnerContainer.setLayoutParams(params);
    }

    /**
     * Public and called on every download-state change and once after construction in Preview
     * mode. An invalid attachment first gets its validation message shown in red in the heading,
     * together with the invalid overlay.
     */
    public void loadPreview()
    {
        if (_fileItem.AttachmentItem != null && !_fileItem.AttachmentItem.isValid())
        {
            _thumbnailHeading.setText(_fileItem.AttachmentItem.validationMessage);
            _thumbnailHeading.setTextColor(Color.RED);
            _invalidStateOverlay.setVisibility(View.VISIBLE);
            _thumbnailHeading.setVisibility(View.VISIBLE);
            _invalidStateOverlay.setClickable(false);
        }

        // Videos are skipped once the view is recycled; images still start the thread, but the
        // recycled check inside it keeps generatePreview from being called.
        if (_fileItem.ItemType == Enums.FileType.Image ||
                (_fileItem.ItemType == Enums.FileType.Video && !_isRecycled))
        {
            // Preview generation can be slow, so it runs off the UI thread. It requests a bitmap
            // sized to the outer container's current height and width.
            new Thread(new Runnable()
            {
                public void run()
                {
                    Bitmap previewImage = null;

                    if (ViewModel != null && !_isRecycled)
                        previewImage = ViewModel.generatePreview(_fileItem, _thumbnailOutterContainer.getHeight(), _thumbnailOutterContainer.getWidth());

                    if (previewImage != null)
                    {
                        Bitmap finalPreviewImage = previewImage;
                        // View changes must happen on the main thread, so the bitmap is handed
                        // over through a main-looper Handler.
                        android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
                        handler.post(new Runnable()
                        {
                            public void run()
                            {
                                synchronized (_isRecycled)
                                {
                                    // The view may have been recycled while the bitmap was being
                                    // generated; in that case the result is dropped.
                                    if (!_isRecycled)
                                    {
                                        updateThumbnailSizeForPreviewMode(finalPreviewImage.getHeight(), finalPreviewImage.getWidth());
                                        // The second argument is true only for images, so videos
                                        // get a preview bitmap but are treated differently by
                                        // ScaleImageView. Tap listeners are attached so
                                        // onSingleTap and onDoubleTap reach this view.
                                        _thumbnailScalable.setImageBitmap(finalPreviewImage,
                                                _fileItem.ItemType == Enums.FileType.Image);
                                        _thumbnailScalable.setTapListeners(CheckableImageView.this);
                                    }
                                }
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * A null thumbnail gets the mode- and type-specific placeholder, and the redownload button is
     * re-evaluated because it only makes sense without a real image. Thumbnails that are not
     * Bitmaps leave the current image unchanged.
     */
    private void updateThumbnailView()
    {
        if (_fileItem.getThumbnail() == null)
        {
            _thumbnail.setImageResource(getDefaultThumbnailReourceId());
            updateRedownloadButton();
        }
        else if (_fileItem.getThumbnail() instanceof Bitmap)
        {
            _thumbnail.setImageBitmap((Bitmap) _fileItem.getThumbnail());
        }
    }

    /**
     * Shown only in Preview mode, outside draft mode, for a non-zoomable item whose attachment is
     * completed and not read-only.
     */
    private void updateRedownloadButton()
    {
        boolean showRedownload = _mode == Enums.CheckableImageMode.Preview &&
                (!IsDraftMode) &&
                !isPreviewImage() &&
                _fileItem.AttachmentItem != null &&
                _fileItem.AttachmentItem.getDownloadState() == Enums.AttachmentItemDownloadState.Completed &&
                !_fileItem.AttachmentItem.isReadOnly;

        _redownloadButton.setVisibility(showRedownload ? VISIBLE : GONE);
    }

    /**
     * Posted to the main looper, so setFileItem can be called from any thread; the full refresh
     * then runs later on the UI thread unless the view was recycled by then.
     */
    private void updateView()
    {
        android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
        handler.post(new Runnable()
        {
            public void run()
            {
                synchronized (_isRecycled)
                {
                    if (!_isRecycled)
                    {
                        updateOverlayDownloadStateView();
                        updateOverlayMediaFileView();
                        updateProperties();
                        updateSelectorView();
                        updateThumbnailHeading();
                        updateThumbnailView();
                        updateRedownloadButton();
                        // The invalid-state overlay is applied last, so it reflects the
                        // attachment's current validity after the other overlays have been set.
                        updateItemInvalidState();
                    }
                }
            }
        });
    }

    /**
     * Each single tap toggles whether controls are tucked away. While zoomed, the selector and
     * properties stay hidden whatever the toggle says.
     */
    @Override
    public void onSingleTap()
    {
        _isSingleTappedIn = !_isSingleTappedIn;
        if (_isZoomed)
        {
            _selector.setVisibility(View.GONE);
            _propertiesContainer.setVisibility(View.GONE);
        }
        else
        {
            hideShowControlsForPreviewMode();
        }
    }

    /**
     * The flag tells whether the image is now zoomed. Leaving zoom resets the single-tap toggle so
     * controls come back. _listenerZoom must be set before any double tap, because it is called
     * without a null check.
     */
    @Override
    public void onDoubleTap(boolean flag)
    {
        _isZoomed = flag;
        if (!_isZoomed)
        {
            _isSingleTappedIn = false;
        }
        int status = View.VISIBLE;
        if (_isZoomed)
        {
            status = View.GONE;
            _listenerZoom.onZoomStart();
        }
        else
        {
            status = View.VISIBLE;
            _listenerZoom.onZoomEnd();
        }

        // The properties container stays hidden for image-sourced items even when zoom ends.
        if (_hidePropertiesContainer)
            _propertiesContainer.setVisibility(View.GONE);
        else
            _propertiesContainer.setVisibility(status);

        if (_selectorEnabled)
        {
            _selector.setVisibility(status);
        }
    }

    /**
     * Controls are visible only when neither zoomed nor single-tapped. For example, zoomed false
     * and single-tapped true hides both the properties and the selector.
     */
    private void hideShowControlsForPreviewMode()
    {
        if (_mode != Enums.CheckableImageMode.Preview)
            return;
        boolean visibleStatus = (!_isZoomed && !_isSingleTappedIn);

        if (_hidePropertiesContainer)
            _propertiesContainer.setVisibility(View.GONE);
        else
            _propertiesContainer.setVisibility(visibleStatus ? View.VISIBLE : View.GONE);

        _selector.setVisibility((visibleStatus && _selectorEnabled) ? View.VISIBLE : View.GONE);
    }

    /**
     * Re-reads validity from the attachment; items without an attachment leave the overlay as it
     * is.
     */
    private void updateItemInvalidState()
    {
        if (_fileItem != null && _fileItem.AttachmentItem != null)
        {
            setItemValid(_fileItem.AttachmentItem.isValid());
        }
    }

    private void setItemValid(boolean isValid)
    {
        if (isValid)
            _invalidStateOverlay.setVisibility(GONE);
        else
            _invalidStateOverlay.setVisibility(View.VISIBLE);
    }

    /**
     * Detaches the preview bitmap from the scalable view and from the item. The view is marked
     * recycled only if a live preview bitmap existed, and that blocks later thumbnail and preview
     * updates. Only initializeControl sets the flag back to false.
     */
    public void recycle()
    {
        synchronized (_isRecycled)
        {
            if (_fileItem != null)
            {
                if (_fileItem.getPreview() != null)
                {
                    if (_thumbnailScalable != null && _thumbnailScalable.getDrawable() != null)
                    {
                        _thumbnailScalable.setImageBitmap(null);
                    }

                    Bitmap bitmap = _fileItem.getPreview();
                    _fileItem.setPreview(null);
                    if (bitmap != null && !bitmap.isRecycled())
                    {
                        _isRecycled = true;
                    }
                }
            }
        }
    }

    private ICheckableImageViewListener _listener;
    private IScalableImageViewZoomListener _listenerZoom;
    private View _disabledOverlay;
    private FileItem _fileItem;
    private ImageView _invalidStateOverlay;
    private Enums.CheckableImageMode _mode;
    private ImageView _overlayDownloadState;
    private ImageView _overlayMediaFile;
    private ProgressBar _progressSpinner;
    private ImageView _selector;
    private ImageView _thumbnail;
    private ScaleImageView _thumbnailScalable;
    private TextView _thumbnailHeading;
    private RelativeLayout _thumbnailInnerContainer;
    private RelativeLayout _thumbnailOutterContainer;
    private LinearLayout _propertiesContainer;
    private TextView _displayName;
    private TextView _fileSize;
    private Button _redownloadButton;
    /**
     * Set to true during initialization; when false, the selector is kept hidden in every
     * visibility path.
     */
    private boolean _selectorEnabled;
    /**
     * Toggled by each single tap; combined with _isZoomed to decide whether Preview controls show.
     */
    private boolean _isSingleTappedIn;
    private boolean _isZoomed;
    /**
     * Set by setFileItem for image-sourced items; keeps the name and size container hidden in all
     * Preview visibility paths.
     */
    private boolean _hidePropertiesContainer;
    /**
     * Guards posted UI work after recycle and also acts as the lock object for the synchronized
     * blocks.
     */
    private Boolean _isRecycled;

    public CheckableImageView(Context context)
    {
        super(context);
        initializeControl();
    }

    public CheckableImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initializeControl();
    }
}
