/*
 * Shows a form model's attachment list as a horizontal strip of thumbnails, with count badges, an
 * add button and validation styling. setInitialState finds the views, gets the helpers through a
 * Hilt entry point, wires the add button and starts a background pass that sets each attachment's
 * download state. initializeUI then builds the strip through updateDisplay. Changes to the model's
 * "value" property and callbacks from the queue repository both lead back to updateDisplay, which
 * rebuilds the thumbnail views and starts a background task that fills in the thumbnails.
 * setupBindings and removeBindings must be called in pairs, because together they add and remove
 * both listeners.
 */
package com.beldero.android.ui.formcontrol;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.beldero.android.R;
import com.beldero.android.converters.ColorRGBStringToColorConverter;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.ICheckableImageViewListener;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IQueueListener;
import com.beldero.android.core.contract.IQueueRepository;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.AttachmentItem;
import com.beldero.android.core.model.AttachmentNavigationParameters;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.FileItem;
import com.beldero.android.core.model.QueueRequest;
import com.beldero.android.core.model.control.AttachmentControlModel;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.common.BelderoBasePage;
import com.beldero.android.ui.control.CheckableImageView;
import com.beldero.android.ui.control.InlineValidationSummary;
import com.beldero.android.ui.fragment.AttachmentPicker;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.beans.PropertyChangeEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class Attachment extends BaseControl implements ICheckableImageViewListener, IQueueListener {

  /**
   * Assigned from DataContext.FormControl in setInitialState; its files list is the source for
   * every display refresh and every download-state update.
   */
  private AttachmentControlModel _controlModel;
  /**
   * FileItems rebuilt by updateDisplay in display order (the last model file first), so a
   * thumbnail's index points straight into this list when it is passed to the browser.
   */
  private List<FileItem> _items;

  private ImageButton _addAttachment;
  private LinearLayout _linearLayout;
  private LinearLayout _addAttachmentContainer;
  private HorizontalScrollView _scrollView;
  private LinearLayout _scrollViewParent;
  /**
   * The most recently started thumbnail task, kept so the next updateDisplay can cancel it if it
   * is still running.
   */
  private GenerateThumbnailAsyncTask _thumbnailAsyncTask;
  private TextView _badge_edit;
  private TextView _badge_readonly;
  /**
   * Set by setControlViewNameForAutomatedTesting; while it is null or empty, updateDisplay gives
   * thumbnails no content description.
   */
  private String _controlContentDescription;
  private InlineValidationSummary _inlineValidationSummary;
  private View _validationBorder;

  // Last known size of the attachment collection; used to decide whether to
  // scroll back to the start when items have been added
  private int _lastKnownAttachmentCollectionSize;

  /**
   * These helpers stay null until setInitialState resolves them, so any method that uses them
   * depends on that call having run first.
   */
  private IAttachmentHelper _attachmentHelper;
  private IUIHelper _uiHelper;
  private ILocalStorageHelper _localStorageHelper;
  private IQueueRepository _queueRepository;
  private INavigationHelper _navigationHelper;

  public Attachment(Context context) {
    super(context);
  }

  @Override
  public void initializeUI() {
    super.initializeUI();
    // Passes true so that the first build of the strip starts at the left edge.
    updateDisplay(true);
  }

  /**
   * Intended for being called in a background thread only!
   */
  @Override
  public void onRequestCompleted(QueueRequest request) {
    // Marks the matching attachments as Completed; the view refresh that follows is posted to the
    // main looper by findRevelantControlToUpdateState.
    findRevelantControlToUpdateState(request, Enums.AttachmentItemDownloadState.Completed);
  }

  /**
   * Intended for being called in a background thread only!
   */
  @Override
  public void onRequestFailed(QueueRequest request) {
    findRevelantControlToUpdateState(request, Enums.AttachmentItemDownloadState.UnableToDownload);
  }

  /**
   * Intended for being called in a background thread only!
   */
  @Override
  public void onRequestStarted(QueueRequest request) {
    findRevelantControlToUpdateState(request, Enums.AttachmentItemDownloadState.InProgress);
  }

  /**
   * Navigates to the attachment browser view page.
   *
   * @param imageIndex The index of the thumbnail clicked.
   */
  @Override
  public void onThumbnailClick(int imageIndex, FileItem fileItem) {
    AttachmentNavigationParameters parameters = new AttachmentNavigationParameters();
    // The raw cast works because updateDisplay always assigns an ArrayList; the browser gets this
    // same list instance.
    parameters.fileItems = (ArrayList) _items;
    parameters.index = imageIndex;
    parameters.isEnabled = _controlModel.getEnabled();

    // Only an editable control passes its model to the browser, so read-only browsing receives no
    // model.
    if (_controlModel.isReadOnly) {
      parameters.attachmentBrowserMode = Enums.AttachmentBrowserMode.ReadOnly;
    } else {
      parameters.attachmentBrowserMode = Enums.AttachmentBrowserMode.Draft;
      parameters.controlModel = _controlModel;
    }

    // The parameters are stored under a key and only that key is passed to navigation, not the
    // object itself.
    String key = _navigationHelper.storeNavigationParams(parameters);
    _navigationHelper.navigateTo("AttachmentBrowserViewPage", key);
  }

  @Override
  public void onActionButtonClick(final int imageIndex, FileItem fileItem) {

  }

  @Override
  public void onSelectorClick(final int imageIndex, FileItem fileItem) {

  }

  @Override
  public void propertyChange(PropertyChangeEvent event) {
    super.propertyChange(event);
    if (event.getPropertyName().equals("value")) {
      // Scrolls back to the start only when the list has grown since the last display. For
      // example, a last size of 2 and a current size of 3 gives true, while a removal from 3 to 2
      // keeps the scroll position.
      updateDisplay((_lastKnownAttachmentCollectionSize < _controlModel.files.size()));
    }
  }

  @Override
  public void removeBindings() {
    super.removeBindings();
    _controlModel.removePropertyChangeListener("value", this);
    _queueRepository.removeListenerForQueueRequests(this);
  }

  @Override
  public void setBackgroundColor(int color) {
    int id;
    // When the model is disabled, the disabled add icon is used and the color passed in is
    // replaced by the attachment-control background color; both drawables are looked up by name at
    // run time.
    if (!_controlModel.getEnabled()) {
      id = getContext().getResources().getIdentifier("attach_add_disabled", "drawable", getContext().getPackageName());
      color = getContext().getResources().getColor(R.color.beldero_attachment_control_background_color);
    } else {
      id = getContext().getResources().getIdentifier("attach_add", "drawable", getContext().getPackageName());
    }

    _addAttachment.setImageResource(id);

    // A color value of 0 falls back to light gray for both the strip and the add button.
    if (color == 0) {
      color = getContext().getResources().getColor(R.color.beldero_light_gray_color);
    }

    _scrollViewParent.setBackgroundColor(color);
    _addAttachment.setBackgroundColor(color);
  }

  @Override
  public void setEnabled(boolean enabled) {
    _addAttachmentContainer.setEnabled(enabled);
    _addAttachment.setEnabled(enabled);
    // The edit badge shows when enabled and the read-only badge when disabled, but both are hidden
    // below when there are no files.
    _badge_edit.setVisibility(enabled ? View.VISIBLE : View.GONE);
    _badge_readonly.setVisibility(enabled ? View.GONE : View.VISIBLE);

    if (_controlModel.files.size() == 0) {
      _badge_edit.setVisibility(View.GONE);
      _badge_readonly.setVisibility(View.GONE);
    }

    // Colors are reapplied on every call, and setBackgroundColor chooses the disabled look from
    // the model's getEnabled rather than from the enabled argument.
    setBackgroundColor(ColorRGBStringToColorConverter.convert(_controlModel.getBackgroundColor(), this.defaultColorType));
    setFontColor(ColorRGBStringToColorConverter.convert(_controlModel.getFontColor(), ColorRGBStringToColorConverter.DefaultColorType.fontColor));
  }

  @Override
  public void setupBindings() {
    super.setupBindings();
    _controlModel.addPropertyChangeListener("value", this);
    _queueRepository.addListenerForQueueRequests(this);
  }

  @Override
  protected void setValid(boolean isValid) {
    // A valid state hides the summary and clears the red border by setting background resource 0;
    // an invalid state shows both.
    if (isValid) {
      _inlineValidationSummary.setVisibility(GONE);
      _validationBorder.setBackgroundResource(0);

    } else {
      _inlineValidationSummary.setVisibility(VISIBLE);
      _validationBorder.setBackgroundResource(R.drawable.style_red_border);
    }
  }

  public void updateWidthIfTaskViewAttachment() {
    // Only for task models, and only when the current params are LinearLayout params: it swaps in
    // full-width params that keep the old height and carry nothing else over.
    if (_controlModel.isOfTypeTask) {
      ViewGroup.LayoutParams params = this.containerView.getLayoutParams();
      if (params instanceof LinearLayout.LayoutParams) {

        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          params.height);
        this.containerView.setLayoutParams(layoutParams);
      }
    }
  }

  @Override
  public void validationAnimation() {
    super.validationAnimation();
    String 	validationMessage = _controlModel.getValidationMessage();
    // Shows the model's validation message as a non-blocking message after the base animation.
    _uiHelper.showNonBlockingMessage(validationMessage);
  }

  @Override
  protected int getResourceId() {
    return R.layout.control_attachment;
  }

  @Override
  protected void onIsValidForValidationRuleChanged(boolean shouldShow) {
    // Uses the same mapping as setValid: true hides the summary and border, false shows them.
    if (shouldShow) {
      _inlineValidationSummary.setVisibility(GONE);
      _validationBorder.setBackgroundResource(0);
    } else {
      _inlineValidationSummary.setVisibility(VISIBLE);
      _validationBorder.setBackgroundResource(R.drawable.style_red_border);
    }
  }

  @Override
  protected String setControlViewNameForAutomatedTesting(BaseControlModel controlModel, View container) {
    String baseViewName = super.setControlViewNameForAutomatedTesting(controlModel, containerView);
    _controlContentDescription = baseViewName;

    // Names are derived from the base name. A base name of Notes gives Notes_Add, Notes_Count and
    // Notes_validation, and updateDisplay later labels thumbnails Notes_Item_0, Notes_Item_1 and
    // so on.
    _addAttachment.setContentDescription(MessageFormat.format("{0}_Add", _controlContentDescription));
    _badge_edit.setContentDescription(MessageFormat.format("{0}_Count", _controlContentDescription));
    _inlineValidationSummary.setControlViewNameForAutomatedTesting(MessageFormat.format("{0}_validation", _controlContentDescription));

    return _controlContentDescription;
  }

  @Override
  protected void setInitialState() {
    // The form control in the data context must be an AttachmentControlModel, or this cast throws.
    _controlModel = (AttachmentControlModel) DataContext.FormControl;
    _addAttachment = (ImageButton) containerView.findViewById(R.id.control_attachment_add);
    _addAttachmentContainer = (LinearLayout) containerView.findViewById(R.id.control_attachment_add_container);
    _linearLayout = (LinearLayout) containerView.findViewById(R.id.control_attachment_linear_layout);
    _scrollView = (HorizontalScrollView) containerView.findViewById(R.id.control_attachment_scroll_view);
    _scrollViewParent = (LinearLayout) containerView.findViewById(R.id.control_attachment_scroll_view_parent);
    _badge_edit = (TextView) containerView.findViewById(R.id.control_attachment_badge_edit);
    _badge_readonly = (TextView) containerView.findViewById(R.id.control_attachment_badge_readonly);
    _inlineValidationSummary = (InlineValidationSummary) containerView.findViewById(R.id.control_attachment_inline_validation_summary);
    _validationBorder = containerView.findViewById(R.id.control_attachment_validation_border);

    // A blank background color is replaced by the light gray resource string, so the converters
    // always receive a value.
    if (StringExtensions.isNullOrWhiteSpace(_controlModel.getBackgroundColor())) {
      _controlModel.setBackgroundColor(getContext().getResources().getString(R.color.beldero_light_gray_color));
    }

    // A read-only control hides the whole add container, not just the button.
    if (_controlModel.isReadOnly) {
      _addAttachmentContainer.setVisibility(View.GONE);
    }

    _inlineValidationSummary.setInitialState(ControlModel);

    super.setInitialState();

    // Resolve the dependencies we need
    AttachmentEntryPoint entryPoint = EntryPointAccessors.fromApplication(
      getContext().getApplicationContext(), AttachmentEntryPoint.class
    );

    // These five helpers come from the application-level singleton component.
    _uiHelper = entryPoint.uIHelper();
    _localStorageHelper = entryPoint.localStorageHelper();
    _queueRepository = entryPoint.queueRepository();
    _navigationHelper = entryPoint.navigationHelper();
    _attachmentHelper = entryPoint.attachmentHelper();

    // This cast requires the hosting context to be an Activity. The add button click further
    // requires a BelderoBasePage.
    _navigationHelper.registerCurrentView((Activity) getContext());

    // Needs _addAttachment, which is found earlier in this method.
    setupEvents();
    // Assigns _controlContentDescription, which updateDisplay uses to label each thumbnail.
    setControlViewNameForAutomatedTesting(_controlModel, containerView);
    // Runs the local-storage checks on the thread pool so they do not block the calling thread.
    new EnsureAttachmentHaveCorrectDefaultDonwloadStateAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  /**
   * Filter the files that where used by the request and where the update status should be applied on.
   *
   * @param request Request used to discover what attachment collection to work with
   * @param state   State to apply onto the found items
   */
  private void findRevelantControlToUpdateState(final QueueRequest request, final Enums.AttachmentItemDownloadState state) {

    // A null request is ignored, and nothing is refreshed.
    if (request == null) {
      return;
    }

    boolean updatedItems = false;

    int loopCountFrom = _controlModel.files.size() - 1;
    int loopCountTo = 0;

    // Walks the model's live list rather than a copy and updates every match, not just the first.
    for (int i = loopCountFrom; i >= loopCountTo; i--) {
      AttachmentItem attachment = _controlModel.files.get(i);

      // An attachment matches only when both URLs are non-null and equal ignoring case, the
      // account ids are equal, and the form ids are equal ignoring case. baseFormId must be
      // non-null to be compared.
      if (attachment == null || attachment.url == null || request.sourceUrl == null
        || !attachment.url.equalsIgnoreCase(request.sourceUrl)
        || attachment.accountId != request.accountId
        || !attachment.baseFormId.equalsIgnoreCase(request.formId)) {
        continue;
      }

      attachment.setDownloadState(state);
      updatedItems = true;
    }

    if (updatedItems) {
      // The refresh touches views, so it is posted to the main looper because these callbacks
      // arrive on a background thread; it happens only when at least one state changed.
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
          updateDisplay((_lastKnownAttachmentCollectionSize < _controlModel.files.size()));
        }
      });
    }
  }

  private void setupEvents() {
    _addAttachment.setOnClickListener(new View.OnClickListener() {

      public void onClick(View view) {
        // This cast requires the host to be a BelderoBasePage. Any existing picker is removed in
        // the same transaction, so at most one is shown.
        FragmentTransaction transaction = ((BelderoBasePage) getContext()).getSupportFragmentManager().beginTransaction();
        Fragment frag = ((BelderoBasePage) getContext()).getSupportFragmentManager().findFragmentByTag("AttachmentPicker");

        if (frag != null) {
          transaction.remove(frag);
        }

        // Adding the transaction to the back stack lets the back button reverse it.
        transaction.addToBackStack(null);
        AttachmentNavigationParameters parameters = new AttachmentNavigationParameters();
        parameters.controlModel = _controlModel;

        AttachmentPicker picker = new AttachmentPicker();
        picker.setNavigationParameters(parameters);
        picker.show(transaction, "AttachmentPicker");
      }

    });
  }

  /**
   * Updates the thumbnail ui to match the correct data as well as resetting the badge displays.
   *
   * @param scrollToStart Scroll the thumbnail display to the first(far left) position after update.
   */
  private synchronized void updateDisplay(boolean scrollToStart) {
    //Get value size again in case it has been changed outside method.
    int collectionSize = _controlModel.files.size();
    // Recorded so that later refreshes can compare against it and tell whether the list has grown.
    _lastKnownAttachmentCollectionSize = collectionSize;

    // The control counts as enabled only when it is editable and the model is enabled; setEnabled
    // also resets badge visibility and colors.
    setEnabled(!_controlModel.isReadOnly && _controlModel.getEnabled());
    _badge_edit.setText(String.valueOf(collectionSize));
    _badge_readonly.setText(String.valueOf(collectionSize));

    if (scrollToStart) {
      _scrollView.scrollTo(0, 0);
    }

    if (collectionSize == 0) {
      if (_controlModel.isReadOnly) {
        _badge_readonly.setVisibility((collectionSize != 0) ? View.VISIBLE : View.GONE);
      } else {
        _badge_edit.setVisibility((collectionSize != 0) ? View.VISIBLE : View.GONE);
      }
    }

    // Every refresh is a full rebuild: all thumbnail views and the FileItem list are replaced.
    _linearLayout.removeAllViews();
    _items = new ArrayList<>();

    // Cancels the previous task so it stops filling thumbnails for views that have just been
    // removed.
    if (_thumbnailAsyncTask != null) {
      _thumbnailAsyncTask.cancel(true);
    }

    int loopCountFrom = collectionSize - 1;
    int loopCountTo = 0;
    // Iterates in reverse order. With 3 files, model index 2 gets display index 0, index 1 gets 1
    // and index 0 gets 2, which matches the order of _items.
    for (int i = loopCountFrom; i >= loopCountTo; i--) {
      AttachmentItem attachment = _controlModel.files.get(i);

      FileItem fileItem = _attachmentHelper.convertAttachmentItemToFileItem(attachment);
      // Writes the size and FileItem back onto the attachment; the thumbnail task later reads
      // item.FileItem, so this must happen before that task is created.
      attachment.size = fileItem.Size;
      attachment.FileItem = fileItem;
      fileItem.SourceType = Enums.FileSourceType.Attachment;
      _items.add(fileItem);

      CheckableImageView newImage = new CheckableImageView(getContext());
      newImage.index = loopCountFrom - i;
      newImage.setMode(Enums.CheckableImageMode.Overview);
      newImage.setFileItem(fileItem);
      newImage.setPadding(2, 2, 2, 2);
      newImage.setSelectorEnabled(false);
      newImage.setClickListeners(this);

      if (!StringExtensions.isNullOrEmpty(_controlContentDescription)) {
        newImage.setContentDescription(MessageFormat.format("{0}_Item_{1}", _controlContentDescription, newImage.index));
      }

      DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
      // Converts the Overview size from dp to pixels using the screen density; a density of 2.0
      // doubles the pixel size.
      int layoutSize = (int) ((float) Enums.CheckableImageMode.Overview.getValue() * dm.density);
      _linearLayout.addView(newImage, layoutSize, layoutSize);
    }

    // Execute in thread pool
    _thumbnailAsyncTask = new GenerateThumbnailAsyncTask();
    // The new task copies the files list when it is constructed here.
    _thumbnailAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  /**
   * Loops through the attachment collection in the control model and sets a thumbnail
   * on the file item of each attachment.
   */
  private class GenerateThumbnailAsyncTask extends AsyncTask<Void, Void, Void> {

    // Taken when the task is created on the UI thread, so later removals cannot shift the indexes.
    private final List<AttachmentItem> _files = new ArrayList<>(_controlModel.files);

    @Override
    protected Void doInBackground(Void... voids) {

      // Walks the snapshot in the same reverse order as the views and checks for cancellation
      // before each item, so a replaced task stops early.
      int attachmentCollectionSizeIterator = _files.size() - 1;
      int attachmentCollectionSizeIndexStop = 0;

      // Loop through the attachment collection backwards
      // in order to get the correct display order
      for (int i = attachmentCollectionSizeIterator; i >= attachmentCollectionSizeIndexStop; i--) {
        if (isCancelled()) {
          break;
        }

        AttachmentItem item = _files.get(i);
        // Sets the thumbnail on the same FileItem object that the thumbnail view was given in
        // updateDisplay.
        item.FileItem.setThumbnail(_attachmentHelper.getAttachmentThumbnail(item, Enums.CheckableImageMode.Overview.getValue()));
      }

      return null;
    }
  }

  /**
   * Runs once from setInitialState to give each attachment its starting download state from local
   * storage.
   */
  private class EnsureAttachmentHaveCorrectDefaultDonwloadStateAsyncTask extends AsyncTask<Void, Void, Void> {

    // Taken when the task is created on the UI thread, so later removals cannot shift the indexes.
    private final List<AttachmentItem> _files = new ArrayList<>(_controlModel.files);

    @Override
    protected Void doInBackground(Void... params) {
      int attachmentCollectionSizeIterator = _files.size();

      for (int i = 0; i < attachmentCollectionSizeIterator; i++) {
        AttachmentItem item = _files.get(i);

        // Update reference to mirror state of attachment file item
        item.isReadOnly = _controlModel.isReadOnly;

        // A file present locally becomes Completed; otherwise a read-only control gets NotStarted
        // and an editable one gets NotFound.
        if (_localStorageHelper.exists(item.path)) {
          item.setDownloadState(Enums.AttachmentItemDownloadState.Completed);
        } else {
          item.setDownloadState(_controlModel.isReadOnly ? Enums.AttachmentItemDownloadState.NotStarted : Enums.AttachmentItemDownloadState.NotFound);
        }
      }

      return null;
    }
  }

  /**
   * A view cannot have fields injected directly, so this entry point lets the control pull its
   * helpers from the singleton component.
   */
  @EntryPoint
  @InstallIn(SingletonComponent.class)
  interface AttachmentEntryPoint {
    IUIHelper uIHelper();
    ILocalStorageHelper localStorageHelper();
    IQueueRepository queueRepository();
    INavigationHelper navigationHelper();
    IAttachmentHelper attachmentHelper();
  }
}
