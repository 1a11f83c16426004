/*
 * Shows an image named by the model's image URL and, when tapped, opens it in a read-only
 * attachment browser. setInitialState gets the storage, navigation and image helpers through a
 * Hilt entry point, finds the views, runs base setup and then wires the tap handler. "imageUrl"
 * change events are posted to the main looper. They, like resizeControlBasedOnContent, call
 * updateDisplay, which acts only on URLs starting with "Data". It turns such a URL into an offline
 * file path, decodes the bitmap and sizes the ImageView from the control's percentage or fixed
 * width and height. _imageUrl is shared with the click handler, which uses whatever value
 * updateDisplay stored last.
 */
package com.beldero.android.ui.formcontrol;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.beldero.android.R;
import com.beldero.android.core.contract.IImageHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.model.AttachmentItem;
import com.beldero.android.core.model.AttachmentNavigationParameters;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.FileItem;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.core.model.control.ImageControlModel;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.control.InlineValidationSummary;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.beans.PropertyChangeEvent;
import java.text.MessageFormat;
import java.util.ArrayList;

public class Image extends BaseControl {

    //region Fields

    private String _imageUrl;
    private ImageView _control;
    private InlineValidationSummary _inlineValidationSummary;
    private View _validationBorder;
    private ImageEntryPoint imageEntryPoint;
    private ILocalStorageHelper _localStorageHelper;
    private INavigationHelper _navigationHelper;
    private IImageHelper _imageHelper;

    //endregion

    //region Constructors

    public Image(Context context) {
        super(context);
    }

    //endregion

    //region Public Methods

    public void initializeUI() {
        super.initializeUI();
    }

    //endregion

    //region Protected Methods


    @Override
    protected int getResourceId() {
        return R.layout.control_image;
    }

    @Override
    protected void onIsValidForValidationRuleChanged(boolean isValid) {
        if (isValid) {
            _inlineValidationSummary.setVisibility(View.GONE);
            _validationBorder.setBackgroundResource(0);
        } else {
            _inlineValidationSummary.setVisibility(View.VISIBLE);
            _validationBorder.setBackgroundResource(R.drawable.style_red_border);
        }
    }

    protected void setInitialState() {

        imageEntryPoint = EntryPointAccessors.fromApplication(getContext().getApplicationContext(), ImageEntryPoint.class);
        _localStorageHelper = imageEntryPoint.localStorageHelper();
        _navigationHelper = imageEntryPoint.navigationHelper();
        // The cast requires the control's context to be an Activity; any other context throws
        // ClassCastException.
        _navigationHelper.registerCurrentView((Activity) getContext());
        _imageHelper = imageEntryPoint.imageHelper();
        // Sets the base-class model field directly; later code casts it back to ImageControlModel
        // wherever image-specific members are needed.
        ControlModel = (ImageControlModel) DataContext.FormControl;
        _control = (ImageView) containerView.findViewById(R.id.control_image_imageView);
        _inlineValidationSummary = (InlineValidationSummary) containerView.findViewById(R.id.control_image_inline_validation_summary);
        _validationBorder = containerView.findViewById(R.id.control_image_validation_border);

        _inlineValidationSummary.setInitialState(ControlModel);

        super.setInitialState();

        setupEvents();

        setControlViewNameForAutomatedTesting(ControlModel, containerView);
        setImageForAutomatedTesting(ControlModel, _control);
    }

    /**
     * Gives the image view the model name plus "_Image", or the unique ids' string form when the
     * name is empty. For example, a model named "Logo" gives "Logo_Image".
     */
    private void setImageForAutomatedTesting(BaseControlModel model, View view) {

        // Use control name or fallback to id if empty
        String controlName = StringExtensions.isNullOrEmpty(model.name)
                ? model.getUniqueIds().toString()
                : model.name;

        view.setContentDescription(controlName + "_Image");
    }


    public void propertyChange(PropertyChangeEvent event) {

        super.propertyChange(event);

        if (event.getPropertyName().equals("imageUrl")) {
            // Posting to the main looper makes updateDisplay touch the views on the UI thread,
            // whichever thread raised the change.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    updateDisplay();
                }
            });
        }
    }

    @Override
    public void setupBindings() {

        super.setupBindings();

        // Register DataContext Bindings
        ControlModel.addPropertyChangeListener("imageUrl", this);
    }

    @Override
    public void removeBindings() {
        super.removeBindings();

        // Unregister DataContext Bindings
        ControlModel.removePropertyChangeListener("imageUrl", this);
    }

    @Override
    protected String setControlViewNameForAutomatedTesting(BaseControlModel model, View view) {

        // Call base method
        String controlName = super.setControlViewNameForAutomatedTesting(model, containerView);

        // Use base method response to generate ids for specific views
        _inlineValidationSummary.setControlViewNameForAutomatedTesting(MessageFormat.format("{0}_validation", controlName));

        return controlName;
    }

    @Override
    protected void resizeControlBasedOnContent() {
        // Content-based resizing reuses updateDisplay, which reads the URL again and recomputes
        // the size.
        updateDisplay();
    }

    //endregion

    //region private Methods

    private void updateDisplay() {

        // _imageUrl is overwritten before the checks. After an empty URL or one not starting with
        // "Data", the click handler therefore sees that raw value while the view keeps its
        // previous bitmap.
        _imageUrl = ((ImageControlModel) ControlModel).getImageUrl();

        if (StringExtensions.isNullOrEmpty(_imageUrl)) {
            return;
        }

        // A URL such as "Data/a.png" gets a leading "/" and is expanded by the storage helper into
        // a full offline path. Any other URL leaves the view untouched.
        if (_imageUrl.startsWith("Data")) {
            _imageUrl = imageEntryPoint.localStorageHelper().generateOfflineFullPath("/" + _imageUrl);
            Log.d("IMAGEURL", _imageUrl);
            // The bitmap is decoded only while the image view is still present in the inflated
            // container.
            if (containerView != null && containerView.findViewById(R.id.control_image_imageView) != null) {
                Bitmap imageBitmap = BitmapFactory.decodeFile(_imageUrl);
                _control.setImageBitmap(imageBitmap);
            }

            // Resize the image
            resizeImageDimension(_imageUrl, (ImageControlModel) ControlModel);
        }
    }

    private void resizeImageDimension(String imagePath, ImageControlModel controlModel) {
        float containerWidth;
        float containerHeight;

        try {
            //Resize Image view to fit container during auto height
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds reads only the image header into outWidth and outHeight without
            // allocating pixels. If the file cannot be decoded, both are -1.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            int originalWidth = options.outWidth;
            int originalHeight = options.outHeight;
            // A data context height of 1 is treated as auto height. The helper fills the array
            // with a container size derived from the image, and that size is written back to the
            // data context.
            if (DataContext.getHeight() == 1) {

                // The helper writes the computed container size into the array
                int[] dimension = new int[] {DataContext.getWidth(), DataContext.getHeight()};
                _imageHelper.calculateImageContainerSizeWhenContainerHeightIsZero(
                        originalWidth, originalHeight, dimension);

                DataContext.setHeight(dimension[1]);
                DataContext.setWidth(dimension[0]);
            }
            String originalControlWidth = controlModel.horizontalWidth;
            String originalControlHeight = controlModel.verticalHeight;
            // Converts the container size from dp to pixels using the display density. For
            // example, width 200 at density 2.0 becomes 400 px.
            containerWidth = DataContext.getWidth() * getContext().getResources().getDisplayMetrics().density;
            containerHeight = DataContext.getHeight() * getContext().getResources().getDisplayMetrics().density;

            float width = originalWidth;
            float height = originalHeight;
            boolean shouldResize = false;
            //deal with % width/height
            if (originalControlWidth.contains("%") &&
                    !originalControlWidth.contains("-") &&
                    originalControlHeight.contains("%") &&
                    !originalControlHeight.contains("-")) {
                // This branch runs only when both sides contain "%" and neither contains "-". For
                // example, "50%" and "25%" in a 400 × 300 px container give width 200 and height
                // 75.
                originalControlWidth = originalControlWidth.replace("%", "");
                double widthValue = Double.parseDouble(originalControlWidth);
                widthValue = widthValue / 100;
                originalControlHeight = originalControlHeight.replace("%", "");
                double heightValue = Double.parseDouble(originalControlHeight);
                heightValue = heightValue / 100;

                //calculate percentage value based on available container size
                heightValue *= containerHeight;
                heightValue = Math.round(heightValue);
                height = (int) heightValue;
                widthValue *= containerWidth;
                widthValue = Math.round(widthValue);
                width = (int) widthValue;
                shouldResize = true;
            } else if (!originalControlWidth.isEmpty() && !originalControlHeight.isEmpty()) { //specific height/width

                // Both values are parsed as whole dp and scaled by density; for example, "120" at
                // density 2.0 gives 240 px. If only one side is a percentage, parseInt throws and
                // the catch below logs it, so the view is left unsized.
                width = Integer.parseInt(originalControlWidth) * getContext().getResources().getDisplayMetrics().density;
                height = Integer.parseInt(originalControlHeight) * getContext().getResources().getDisplayMetrics().density;
                shouldResize = true;
            }

            // When either size string is empty, nothing is resized and the view keeps its layout
            // size.
            if (shouldResize) {
                // The helper writes the fitted size into the array
                float[] imageDimension = new float[]{width, height};
                _imageHelper.calculateImageSizeToFitInContainer(
                        imageDimension, (int) containerWidth, (int) containerHeight);

                _control.requestLayout();
                // The view takes the fitted size, and FIT_XY stretches the bitmap to exactly those
                // bounds.
                _control.getLayoutParams().height = (int) imageDimension[1];
                _control.getLayoutParams().width = (int) imageDimension[0];
                _control.setScaleType(ImageView.ScaleType.FIT_XY);
            }

        } catch (Exception e) {
            // Any failure, such as an unreadable file or a malformed number, is only logged, and
            // the view keeps its current size.
            Log.d("resizeImageDimension", e.toString());
        }
    }


    private void setupEvents(){

    _control.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            //Create the attachment item
            AttachmentItem attachmentItem = new AttachmentItem();
            attachmentItem.baseFormId = ControlModel.formId;
            attachmentItem.accountId = ControlModel.accountId;
            attachmentItem.setFileName(StringExtensions.empty());
            attachmentItem.isReadOnly = true;
            attachmentItem.setDownloadState(Enums.AttachmentItemDownloadState.Completed);
            attachmentItem.path = _imageUrl;
            attachmentItem.profileId = ControlModel.profileId;
            // The size comes from the storage helper's lookup of the same path.
            attachmentItem.setSize(_localStorageHelper.getFileSize(_imageUrl));


            FileItem file = new FileItem();
            file.AttachmentItem = attachmentItem;
            file.Path = _imageUrl;
            file.ItemType = Enums.FileType.Image;
            file.SourceType = Enums.FileSourceType.Image;
            file.Size = attachmentItem.size;
            file.DisplayName = attachmentItem.fileName;

            //Build the navigation
            ArrayList<FileItem> fileItems = new ArrayList<>();
            fileItems.add(file);
            AttachmentNavigationParameters navParams = new AttachmentNavigationParameters();
            navParams.fileItems = fileItems;
            navParams.index = 0;
            navParams.attachmentBrowserMode = Enums.AttachmentBrowserMode.ReadOnly;

            // The parameters are stored through the navigation helper, and the value it returns is
            // handed to the page navigation, which opens the browser at index 0.
            _navigationHelper.navigateTo("AttachmentBrowserViewPage", _navigationHelper.storeNavigationParams(navParams));
        }
    });
    }


    //endregion
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface ImageEntryPoint {
        /**
         * Hilt supplies these helpers from the singleton component; setInitialState looks the
         * entry point up through the application context.
         */
        ILocalStorageHelper localStorageHelper();

        INavigationHelper navigationHelper();

        IImageHelper imageHelper();
    }
}
