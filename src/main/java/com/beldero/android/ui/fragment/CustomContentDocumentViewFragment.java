/*
 * Opens a custom content document in an external app. onCreate clears the host's tabs and obtains
 * a CustomContentDocumentViewPageViewModel. onCreateView binds to two view model properties, loads
 * content for the selected navigation node if there is one, and passes any item and slot found in
 * the navigation arguments to the view model, each on a pool thread. When the view model fires
 * PropertyCustomContent, openItem builds a VIEW intent for the item's file through a FileProvider
 * uri and launches a chooser. Each resume also runs the view model's what's-new handler in the
 * background.
 */
package com.beldero.android.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.beldero.android.R;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.customContent.CustomContentItem;
import com.beldero.android.core.model.parameter.CustomContentViewModelParameters;
import com.beldero.android.ui.common.BelderoBasePage;
import com.beldero.android.viewmodel.CustomContentDocumentViewPageViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.Serializable;
import java.util.Locale;

public class CustomContentDocumentViewFragment extends Hilt_CustomContentDocumentViewFragment
    implements PropertyChangeListener {

  private BelderoBasePage _activity;

  private ProgressBar _progressBar;
  private TextView _textView;
  private Button _openItemButtom;

  private CustomContentDocumentViewPageViewModel _dataContext;

  private ImageView _imageView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    _activity = (BelderoBasePage)this.getActivity();

    if (_activity != null) {
      if (_activity.tabLayout != null) {
        _activity.tabLayout.removeAllTabs();
      }
    }
    _dataContext = (CustomContentDocumentViewPageViewModel) configure(Enums.ViewModelsType.CustomContentDocumentViewPageViewModel);
    _dataContext.onNavigatedTo();
    _activity.getActionBar().setTitle(_dataContext.resourceResolver.getAppName());
    // Content is fetched in onCreateView only when a navigation node is selected. Otherwise the
    // item comes from the navigation arguments in retrieveAndSetParameters.
    _dataContext.selectedNavigationNode = _activity.selectedNavigationNode;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View rootView = inflater.inflate(R.layout.fragment_custom_content_document_view, container, false);

    _progressBar = (ProgressBar)rootView.findViewById(R.id.fragment_custom_content_document_view_progress_bar);
    // The progress bar, text and button all start hidden. Only the isProgressVisible binding and
    // openItem make them visible.
    _progressBar.setVisibility(View.INVISIBLE);
    _textView = (TextView)rootView.findViewById(R.id.fragment_custom_content_document_view_text);
    _textView.setVisibility(View.INVISIBLE);
    _openItemButtom = (Button)rootView.findViewById(R.id.fragment_custom_content_document_view_button);
    _openItemButtom.setVisibility(View.INVISIBLE);

    _imageView = (ImageView)rootView.findViewById(R.id.fragment_custom_content_document_view_icon);

    _openItemButtom.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        openItem();
      }
    });

    if (_dataContext.selectedNavigationNode != null) {
      // An icon named "report" resolves to the drawable "report_large", and getIdentifier returns
      // 0 when no such drawable exists.
      String imageName = _dataContext.selectedNavigationNode.icon.toLowerCase() + "_large";
      Resources r = _activity.getResources();
      int resID = r.getIdentifier(imageName , "drawable", _activity.getPackageName());
      _imageView.setImageResource(resID);
    }

    // Listeners are attached before either background task starts, so property changes fired by
    // those tasks are received.
    setupListeners();
    if (_dataContext.selectedNavigationNode != null)
    {
      new CustomContentGetContentAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    retrieveAndSetParameters();

    return rootView;
  }

  @Override
  public void onDestroy() {
    // Bindings are removed before the base class is destroyed, so no further property changes
    // reach this fragment.
    this.removeListeners();
    super.onDestroy();
  }

  @Override
  public void propertyChange(PropertyChangeEvent propertyChangeEvent) {

    String property = propertyChangeEvent.getPropertyName();

    if (property.equalsIgnoreCase("PropertyCustomContent"))
    {
      // The title switches to the item's display name before the item is opened.
      _activity.getActionBar().setTitle(_dataContext.customContentItem.displayName);
      openItem();
    }
    else if (property.equalsIgnoreCase("isProgressVisible"))
    {
      if (_dataContext.getIsProgressVisible()) {
        _progressBar.setVisibility(View.VISIBLE);
      }
      else {
        _progressBar.setVisibility(View.INVISIBLE);
      }
    }
  }

  private class CustomContentGetContentAsyncTask extends AsyncTask<Object, Object, Void> {
    @Override
    protected Void doInBackground(Object... args) {
      _dataContext.getData();
      return null;
    }
  }

  private class CustomContentDisplayContentAsyncTask extends AsyncTask<Object, Object, Void> {
    @Override
    protected Void doInBackground(Object... args) {

      // The argument order, item first and then slot string, must match the array built in
      // retrieveAndSetParameters.
      CustomContentItem item = (CustomContentItem)args[0];
      String command = (String)args[1];
      _dataContext.displayItem(item, command);
      return null;
    }
  }

  private void retrieveAndSetParameters() {

    // Get argument parameters
    Bundle bundle = this.getArguments();

    // Pass the selected item and slot to the view model to display
    if (bundle != null) {

      // The key under which navigation passes CustomContentViewModelParameters to this fragment.
      Serializable serializableValue = (Serializable)bundle.getSerializable("com.beldero.android.navigation_parameter");
      if (serializableValue!=null && serializableValue instanceof CustomContentViewModelParameters) {

        CustomContentViewModelParameters params = (CustomContentViewModelParameters)serializableValue;

        CustomContentDisplayContentAsyncTask task = new CustomContentDisplayContentAsyncTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{params.selectedCustomContentItem, params.customContentSlot});

      }
    }
  }

  private void setupListeners() {

    // Setup bindings only if the view model is available.

    if (_dataContext != null) {
      _dataContext.addPropertyChangeListener("PropertyCustomContent", this);
      _dataContext.addPropertyChangeListener("isProgressVisible", this);
    }
  }

  private void removeListeners() {

    // Remove data bindings
    _dataContext.removePropertyChangeListener("PropertyCustomContent", this);
    _dataContext.removePropertyChangeListener("isProgressVisible", this);
  }

  private void openItem()
  {
    try {

      final Intent intent = this.itemAsIntent();

      if (intent != null) {
        // After the chooser launches, the ready text and the open button are shown so the user can
        // open the item again.
        this.startActivity(Intent.createChooser(intent, _activity.getApplicationContext().getResources().getString(R.string.AttachmentPickerOpenFile)));
        _textView.setVisibility(View.VISIBLE);
        _openItemButtom.setVisibility(View.VISIBLE);
        _textView.setText(getString(R.string.CustomContentDocumentViewItemReady));
        // With no navigation node the fragment was opened from navigation arguments, so it goes
        // back once the item has been handed off.
        if (_dataContext.selectedNavigationNode==null){
          _activity.onBackPressed();
        }
      }

    } catch (ActivityNotFoundException e) {

      // Reached when no installed app can handle the chooser intent.
      _textView.setVisibility(View.VISIBLE);
      _textView.setText(getString(R.string.AttachmentUnableToOpen));
    }
  }

  private Intent itemAsIntent() {
    try {
      Context context = _activity.getApplicationContext();
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_VIEW);

      // getMineType is given the file path. Its result is used as the MIME type of the intent,
      // even though the variable is named path.
      String path = _dataContext.localStorageHelper.getMineType(_dataContext.customContentItem.absolutePath);
      // Use the file provider to share the file with other applications.
      Uri uri = FileProvider.getUriForFile(context,
          "com.beldero.android.provider", new File(_dataContext.customContentItem.absolutePath));

      // Setting data and type together keeps both; calling setData and setType separately would
      // each clear the other.
      intent.setDataAndType(uri, path);

      // Grants temporary read access only to the activity that receives the intent; the chooser
      // passes the grant on to the chosen target.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

      return intent;
    } catch (ActivityNotFoundException e) {
      return null;
    }
  }

  private Uri createFileContentProviderUri(String fileName) {
    String uri = String.format(Locale.ENGLISH, "%s%s", "content://com.beldero.android", fileName);
    return Uri.parse(uri);
  }


  @Override
  public void onResume() {
    super.onResume();

    // A new task starts on every resume, so the what's-new handler runs each time the fragment
    // returns to the foreground.
    new ShowWhatsNewAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR); //STARTING BACKGROUND TASK
  }

  public class ShowWhatsNewAsyncTask extends AsyncTask<Boolean, Void, Void>
  {
    private Exception thrownException;

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Boolean... param) {

      try {
        // Exceptions are caught and printed here, so the task still completes when the handler
        // fails.
        _dataContext.openWhatsNewHandler();
      }catch (Exception ex){
        ex.printStackTrace();
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      if (thrownException != null) {
        Log.d("BELDERO", thrownException.getMessage() );
        thrownException.printStackTrace();
      }
    }
  }
}
