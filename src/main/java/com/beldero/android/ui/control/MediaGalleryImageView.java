/*
 * Displays one gallery file item as a thumbnail with an optional name and description overlay, and
 * in Preview mode as a zoomable image whose bitmap is built off the main thread. setFileItem
 * drives updateView, which posts the overlay, properties, heading and thumbnail refreshes to the
 * main looper. initializeControl posts loadPreview, which asks ViewModel for a bitmap sized to the
 * outer container and posts it back onto the scalable image. Single and double taps from
 * ScaleImageView toggle the properties overlay and forward zoom start and end to the zoom
 * listener. Once recycle sets _isRecycled, the posted UI updates and preview generation are
 * skipped.
 */
package com.beldero.android.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.core.contract.ICheckableImageViewListener;
import com.beldero.android.core.contract.IScalableImageViewListener;
import com.beldero.android.core.contract.IScalableImageViewZoomListener;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.FileItem;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.viewmodel.CustomContentMediaGalleryPageViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class MediaGalleryImageView extends FrameLayout implements PropertyChangeListener, IScalableImageViewListener
{
    /** The Constant INVALID_XAMARIN_MARKED_LABEL. */
    public static final String INVALID_XAMARIN_MARKED_LABEL = "Invalid";

    /** The _displayDescription. */
    private TextView _displayDescription;

    /** The _displayName. */
    private TextView _displayName;

    /** The _file item. */
    private FileItem _fileItem;

    /** The _hide properties container. */
    private boolean _hidePropertiesContainer;

    /** The _invalid state overlay. */
    private ImageView _invalidStateOverlay;

    /** The Is recycled. */
    private Boolean _isRecycled;

    /** The _mode. */
    private Enums.CheckableImageMode _mode;

    /** The _overlay download state. */
    private ImageView _overlayDownloadState;

    /** The _overlay media file. */
    private ImageView _overlayMediaFile;

    /** The _progress spinner. */
    private ProgressBar _progressSpinner;

    /** The _properties container. */
    private LinearLayout _propertiesContainer;

    /** The _selector. */
    private ImageView _selector;

    /** The _thumbnail. */
    private ImageView _thumbnail;

    /** The _thumbnail heading. */
    private TextView _thumbnailHeading;

    /** The _thumbnail inner container. */
    private RelativeLayout _thumbnailInnerContainer;

    /** The _thumbnail outter container. */
    private RelativeLayout _thumbnailOutterContainer;

    /** The _thumbnail scalable. */
    private ScaleImageView _thumbnailScalable;

    /** The generated bitmap currently shown by the scalable image. */
    private Bitmap _shownPreview;

    /**
     * Instantiates a new media gallery image view.
     *
     * @param context
     *            the context
     */
    public MediaGalleryImageView(final Context context)
    {
        super(context);
        initializeControl();

    }

    /**
     * Instantiates a new media gallery image view.
     *
     * @param context
     *            the context
     * @param attrs
     *            the attrs
     */
    public MediaGalleryImageView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        initializeControl();
    }

    /** The _is single tappedin. */
    private boolean _isSingleTappedIn;

    /** The _is zoomed. */
    private boolean _isZoomed;

    /** The view model. */
    public CustomContentMediaGalleryPageViewModel ViewModel;

    public boolean IsDraftMode;

    /**
     * Gets the file item.
     *
     * @return the file item
     */
    public FileItem getFileItem()
    {
        return _fileItem;
    }

    private ICheckableImageViewListener _listener;

    private IScalableImageViewZoomListener _listenerZoom;

    /**
     * Gets the mode.
     *
     * @return the mode
     */
    public Enums.CheckableImageMode getMode()
    {
        return _mode;
    }

    /**
     * Image sources force the properties overlay hidden for the life of this view, because nothing
     * shown here sets _hidePropertiesContainer back to false.
     */
    public void setFileItem(FileItem _fileItem)
    {
        this._fileItem = _fileItem;

        // Forcing Photos to not show the properties
        if (_fileItem.SourceType==Enums.FileSourceType.Image){
            this._hidePropertiesContainer = true;
        }

        // Passing true only refreshes which image control is visible; click handlers were already
        // attached once by initializeControl.
        setupListeners(true);
        updateView();

    }

    /**
     * Position handed back to the click listener together with the file item; the caller assigns
     * it.
     */
    public int index;

    public void setClickListeners(final ICheckableImageViewListener listener)
    {
        this._listener = listener;
    }

    public void setZoomListeners(final IScalableImageViewZoomListener listener)
    {
        this._listenerZoom = listener;
    }

    /**
     * Mode values are treated as dp: the inner container becomes a square of getValue() times
     * density pixels. For example, a value of 100 on a density-2.0 screen gives 200 by 200 px. The
     * params are changed in place, so the size applies when the container is next laid out, and
     * Preview mode later replaces it with MATCH_PARENT once a preview arrives.
     */
    public void setMode(Enums.CheckableImageMode _mode)
    {
        this._mode = _mode;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // Updating the view size
        _thumbnailInnerContainer.getLayoutParams().height = (int) (_mode.getValue() * displayMetrics.density);
        _thumbnailInnerContainer.getLayoutParams().width = (int) (_mode.getValue() * displayMetrics.density);
    }

    /**
     * Re-applies the Preview-mode overlay rule from the current zoom and tap state.
     */
    public void displayProperties(boolean display, boolean preventHide)
    {
        hideShowControlsForPreviewMode();
    }

    @Override
    public void propertyChange(final PropertyChangeEvent event)
    {
        event.getPropertyName();

    }

    /**
     * Clears the scalable image, then for images, and for videos while not recycled, builds the
     * preview on a new thread. The container height and width are read on that worker thread, and
     * they are 0 if this runs before the first layout. The bitmap is applied on the main looper
     * only if the view was not recycled in the meantime.
     */
    public void loadPreview()
    {
        // Blanks any earlier preview so a stale image is not shown while the new one is generated.
        _thumbnailScalable.setImageResource(R.drawable.transparent);
        if (_fileItem.ItemType == Enums.FileType.Image || (_fileItem.ItemType == Enums.FileType.Video && !_isRecycled))
        {
            // Generating the thumbnail
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    Bitmap thumbnail = null;
                    // Without a view model or after recycling, thumbnail stays null and nothing is
                    // posted.
                    if (ViewModel != null && !_isRecycled)
                    {
                        thumbnail = ViewModel.generatePreview(_fileItem, _thumbnailOutterContainer.getHeight(), _thumbnailOutterContainer.getWidth());
                    }

                    if (thumbnail != null)
                    {
                        final Bitmap previewImage = thumbnail;

                        // Update the thumbnail into its right position in the strip
                        final Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {

                                // Re-checked on the main thread because recycle may have run
                                // between generation and this post.
                                synchronized (_isRecycled)
                                {
                                    if (!_isRecycled)
                                    {
                                        updateThumbnailSizeForPreviewMode(previewImage.getHeight(), previewImage.getWidth());
                                        _thumbnailScalable.setImageBitmap(previewImage, _fileItem.ItemType == Enums.FileType.Image);
                                        // Kept so recycle can tell by reference that the
                                        // drawable's bitmap is the one generated here.
                                        _shownPreview = previewImage;
                                        // Tap listeners are registered only once a preview is
                                        // shown, so taps before that do not reach onSingleTap or
                                        // onDoubleTap.
                                        _thumbnailScalable.setTapListeners(MediaGalleryImageView.this);

                                    }

                                }
                            }
                        });

                    }
                }
            }).start();
        }
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
    }

    /**
     * Initialize control.
     */
    private void initializeControl()
    {
        // The layout is inflated without a root and then added as this FrameLayout's single child.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.control_checkable_image_view, null);

        _overlayDownloadState = (ImageView) v.findViewById(R.id.checkable_image_view_overlay_download_state);
        _overlayMediaFile = (ImageView) v.findViewById(R.id.checkable_image_view_overlay_media_file);

        _thumbnail = (ImageView) v.findViewById(R.id.checkable_image_view_thumbnail);
        _thumbnailScalable = (ScaleImageView) v.findViewById(R.id.checkable_image_view_thumbnail_scalable);
        _thumbnailHeading = (TextView) v.findViewById(R.id.checkable_image_view_item_heading);
        _thumbnailInnerContainer = (RelativeLayout) v.findViewById(R.id.checkable_image_view_thumbnail_inner_container);
        _thumbnailOutterContainer = (RelativeLayout) v.findViewById(R.id.checkable_image_view_thumbnail_outter_container);

        _propertiesContainer = (LinearLayout) v.findViewById(R.id.checkable_image_view_propeties_container);
        _displayName = (TextView) v.findViewById(R.id.checkable_image_view_display_name);
        _displayDescription = (TextView) v.findViewById(R.id.checkable_image_view_file_size);
        _progressSpinner = (ProgressBar) v.findViewById(R.id.checkable_image_view_progressBar);
        _invalidStateOverlay = (ImageView) v.findViewById(R.id.checkable_image_view_invalid_state);
        _selector = (ImageView) v.findViewById(R.id.checkable_image_view_selector);

        _propertiesContainer.setBackgroundColor(getResources().getColor(R.color.beldero_overlay_background_color));
        _displayName.setTextColor(getResources().getColor(R.color.beldero_overlay_text_color));
        _displayDescription.setTextColor(getResources().getColor(R.color.beldero_overlay_text_color));

        _overlayDownloadState.setVisibility(View.GONE);
        _overlayMediaFile.setVisibility(View.GONE);
        _propertiesContainer.setVisibility(View.GONE);
        _thumbnailHeading.setVisibility(View.GONE);
        _invalidStateOverlay.setVisibility(View.GONE);
        _selector.setVisibility(View.GONE);

        setupListeners(false);

        addView(v);

        // Must be set before the post below and before any updateView. The field is a Boolean, and
        // while null, both the unboxing in the checks and the synchronized blocks would throw.
        _isRecycled = false;

        // Posted so the mode check runs after the caller has had a chance to call setMode.
        // setFileItem must also have been called by then, because loadPreview reads _fileItem
        // without a null check.
        post(new Runnable()
        {
            @Override
            public void run()
            {
                if (_mode == Enums.CheckableImageMode.Preview)
                {
                    loadPreview();
                }
            }
        });
    }

    /**
     * Setup listeners.
     */
    private void setupListeners(boolean existingFile)
    {
        // Visibility depends on the file item, so it is skipped during the constructor call, when
        // none is set yet.
        if (_fileItem != null)
            updateImageControlVisibility();

        if (existingFile)
        {
            return;
        }

        // Each click reports the index and the file item held at click time, not at registration
        // time.
        _thumbnail.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                if (_listener != null)
                {
                    _listener.onThumbnailClick(index, _fileItem);
                }
            }
        });

        _thumbnailHeading.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                if (_listener != null)
                {
                    _listener.onThumbnailClick(index, _fileItem);
                }
            }
        });

        _thumbnail.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                if (_listener != null)
                {
                    _listener.onThumbnailClick(index, _fileItem);
                }
            }
        });
    }

    /**
     * Update image control visibility.
     */
    private void updateImageControlVisibility()
    {
        // The scalable view starts hidden here and becomes visible through updateThumbnailView for
        // non-video items; the plain thumbnail shows only for items that are not images.
        boolean isPreviewImage = isPreviewImage();
        _thumbnailScalable.setVisibility(View.GONE);
        _thumbnail.setVisibility(isPreviewImage? View.GONE: View.VISIBLE);
    }


    /**
     * Update overlay download state view.
     */
    private void updateOverlayDownloadStateView()
    {
        // Refreshes the thumbnail and then keeps the download-state overlay hidden.
        updateThumbnailView();
        _overlayDownloadState.setVisibility(View.GONE);
    }


    /**
     * Updates the media label
     */
    private void updateOverlayMediaFileView()
    {
        // The video overlay drawable is shown only for videos that already have a thumbnail
        // object.
        if (_fileItem.ItemType == Enums.FileType.Video && _fileItem.getThumbnail() != null)
        {
            _overlayMediaFile.setImageResource(R.drawable.media_file_overlay_preview);
            _overlayMediaFile.setVisibility(View.VISIBLE);
        }
        else
            _overlayMediaFile.setVisibility(View.GONE);
    }

    /**
     * Update properties.
     */
    private void updateProperties()
    {
        // When hidden, the text fields keep their old content; the container's visibility is left
        // to the tap and zoom handlers.
        if (!_hidePropertiesContainer)
        {
            _displayName.setText(_fileItem.DisplayName);
            // A null or empty description hides its line instead of showing a blank row.
            if (!StringExtensions.isNullOrEmpty(_fileItem.Description))
            {
                _displayDescription.setText(_fileItem.Description);
                _displayDescription.setVisibility(View.VISIBLE);
            }
            else
                _displayDescription.setVisibility(View.GONE);
        }
    }

    /**
     * Update thumbnail heading.
     */
    private void updateThumbnailHeading()
    {
        _thumbnailHeading.setText(_fileItem.getHeading());

        // The heading text is always set, but it shows only in Preview mode and only when it is
        // non-blank; a whitespace-only heading stays hidden.
        boolean headingVisible = _mode == Enums.CheckableImageMode.Preview && !StringExtensions.isNullOrWhiteSpace(_fileItem.getHeading());
        _thumbnailHeading.setVisibility(headingVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Update the size of the thumbnail
     */
    private void updateThumbnailSizeForPreviewMode(int height, int width)
    {
        // In Preview mode the inner container drops the square size from setMode and fills its
        // parent, with the image fit-centred inside.
        if (_mode == Enums.CheckableImageMode.Preview)
        {
            // The scaling type.
            _thumbnailScalable.setScaleType(ImageView.ScaleType.FIT_CENTER);

            RelativeLayout.LayoutParams parameters = (RelativeLayout.LayoutParams) _thumbnailInnerContainer.getLayoutParams();

            parameters.height = ViewGroup.LayoutParams.MATCH_PARENT;
            parameters.width = ViewGroup.LayoutParams.MATCH_PARENT;

            // Applying the new parameters to the layout
            _thumbnailInnerContainer.setLayoutParams(parameters);
        }
    }

    /**
     * Update thumbnail view.
     */
    private void updateThumbnailView()
    {
        // The thumbnail is read as an untyped object; only a Bitmap is applied, and anything else
        // leaves the previous image in place.
        if (_fileItem.getThumbnail() instanceof Bitmap)
        {
            _thumbnail.setImageBitmap((Bitmap) _fileItem.getThumbnail());
        }

        // General preview image
        if (_fileItem.ItemType != Enums.FileType.Video)
        {
            _thumbnailScalable.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Update view.
     */
    private void updateView()
    {
        // Posting to the main looper lets setFileItem be called from any thread; the refreshes
        // then run in this fixed order on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                synchronized (_isRecycled)
                {
                    if (!_isRecycled)
                    {
                        updateOverlayDownloadStateView();
                        updateOverlayMediaFileView();
                        updateProperties();
                        updateThumbnailHeading();
                        updateThumbnailView();
                    }
                }

            }
        });
    }

    /**
     * Toggles the tapped state. While zoomed, the overlay is always hidden. Otherwise the preview
     * rule applies: when not zoomed, a first tap sets the state to true so the overlay hides, and
     * a second tap shows it again unless the item is an image source.
     */
    @Override
    public void onSingleTap()
    {
        _isSingleTappedIn = !_isSingleTappedIn;

        if (_isZoomed)
        {
            _propertiesContainer.setVisibility(View.GONE);
        }
        else
        {
            hideShowControlsForPreviewMode();
        }
    }

    /**
     * Leaving zoom clears the tapped state, so the overlay returns after zooming out.
     * _listenerZoom must be set before the first double tap, since it is called without a null
     * check.
     */
    @Override
    public void onDoubleTap(boolean isZoomed)
    {
        _isZoomed = isZoomed;

        if (!isZoomed)
        {
            _isSingleTappedIn = false;
        }

        if (isZoomed)
        {
            _listenerZoom.onZoomStart();
        }
        else
        {
            _listenerZoom.onZoomEnd();
        }

        if (_hidePropertiesContainer)
            _propertiesContainer.setVisibility(View.GONE);
        else
            _propertiesContainer.setVisibility(isZoomed ? View.GONE : View.VISIBLE);
    }

    /**
     * Has no effect outside Preview mode. The overlay shows only when the view is neither zoomed
     * nor tapped in, and never for image sources.
     */
    private void hideShowControlsForPreviewMode()
    {
        if (_mode != Enums.CheckableImageMode.Preview)
        {
            return;
        }

        boolean display = !_isZoomed && !_isSingleTappedIn;

        if (_hidePropertiesContainer)
            _propertiesContainer.setVisibility(View.GONE);
        else
            _propertiesContainer.setVisibility(display? View.VISIBLE : View.GONE);
    }

    private boolean isPreviewImage()
    {
        return _fileItem.ItemType == Enums.FileType.Image;
    }

    /**
     * Allows to recycle a bitmap.
     */
    public void recycle()
    {
        // Acts only when the file item holds a preview; otherwise the view stays usable. The
        // drawable's bitmap is recycled only when it is the generated preview. The preview reference is cleared before its
        // bitmap is recycled. Nothing here sets the flag back to false, so pending updates and
        // preview loads are skipped from then on.
        synchronized (_isRecycled)
        {
            if (_fileItem != null && _fileItem.getPreview() != null)
            {
                // The reference comparison keeps a bitmap set from elsewhere from being recycled.
                if (_thumbnailScalable != null && _thumbnailScalable.getDrawable() instanceof BitmapDrawable
                        && _shownPreview != null && ((BitmapDrawable) _thumbnailScalable.getDrawable()).getBitmap() == _shownPreview)
                {
                    ((BitmapDrawable) _thumbnailScalable.getDrawable()).getBitmap().recycle();
                    _thumbnailScalable.setImageBitmap(null);
                    _shownPreview = null;
                }

                // The file item's own preview is released separately. The isRecycled check stops a
                // second recycle when it is the same bitmap object that was just recycled above.
                Bitmap temp = _fileItem.getPreview();
                _fileItem.setPreview(null);
                // We hold a temporary reference to the bitmap and recycle it.
                if(temp != null && !temp.isRecycled()){
                    temp.recycle();
                }

                _isRecycled = true;
            }
        }
    }
}
