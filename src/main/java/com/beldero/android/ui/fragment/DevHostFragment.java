/*
 * Provides a developer screen that talks to a host whose URL is built from the protocol and
 * server-name fields. It can download form-definition and draft JSON into static fields, download
 * a zip into local storage, and POST the text currently on screen back to the host. The Go button
 * opens "FormViewZinc" with fixed test parameters. Each button clears the output text and starts
 * an AsyncTask: the network work runs in doInBackground and the result is shown in onPostExecute.
 * The static methods reach the live screen through that, which is set only in onCreateView, so
 * they must not be called before a view has been created.
 */
package com.beldero.android.ui.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.parameter.FormViewPageViewModelParameters;
import com.beldero.android.ui.common.BelderoBaseFragment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

@AndroidEntryPoint
public class DevHostFragment extends BelderoBaseFragment {

  /**
   * The most recently created instance; the static methods dereference it, so calling them earlier
   * throws NullPointerException.
   */
  public static DevHostFragment that;
  private RadioButton radioNWC;
  private RadioButton radioCobalt;
  private EditText editProtocol;
  private EditText editServerName;
  private EditText editFormJsonFilename;
  private Button buttonLoadFormJson;

  private EditText editDraftJsonFilename;
  private Button buttonLoadFormDraftJson;

  private EditText editSubmitJson;
  private Button buttonSaveSubmitJson;

  private EditText editZincZipFilename;
  private Button buttonLoadZincZip;

  private Button buttonGo;
  private TextView showText;

  /**
   * Null while a download is running; afterwards it holds the downloaded text, or the error text
   * "bad url" or "error loading file".
   */
  public static String formDefinitionJson = null;
  public static String formDraftJson = null;

  private final String protocol = "http://";
  private final String formJsonFilename = "/form.json";
  private final String formDraftJsonFilename = "/draft.json";
  private final String zincZipFilename = "/zincNWC.zip";
  private final String submitJsonFilename = "/submit.json";

  @Inject
  protected ICustomContentService customContentService;
  @Inject
  protected IConfigService configService;
  @Inject
  protected INavigationService navigationService;
  @Inject
  protected ILocalStorageHelper localStorageHelper;

  /**
   * Shows the given text in the output view, where the save task later reads it as the body to
   * POST.
   */
  public static void setFormSubmitJson(String responseJson)
  {
    that.showText.setText(responseJson);
  }

  public static Enums.AuthenticationType getAuthenticationType(){
   // Office365 is returned whenever the NWC radio is not checked, including when the Cobalt radio
   // is selected.
   return that.radioNWC.isChecked() ? Enums.AuthenticationType.NWC : Enums.AuthenticationType.Office365;
  }

  public DevHostFragment() {
    super();
  }

  private String constructRemoteFileUrl(String filename)
  {
    return editProtocol.getText().toString() +
            editServerName.getText().toString() +
            filename;
  }

  private String loadFileContentByURL(String url) {
    // Starts empty, so an empty remote file yields "" rather than null.
    String result = new String();
    try {
      URL update = new URL(url);
      try (BufferedReader in = new BufferedReader(new InputStreamReader(update.openStream()))) {
        String line;
        while ((line = in.readLine()) != null) {
          // readLine strips line breaks and none are added back, so multi-line JSON comes back as
          // a single line.
          result += line;
        }
      }
    } catch (MalformedURLException e) {
      // Failures are returned as plain text instead of being thrown, and callers store and display
      // that text like downloaded content.
      result = "bad url";
    }
    catch (IOException e) {
      result = "error loading file";
    }
    return result;
  }

  private String saveFileContentByURL(String url, String postData) {
    // Null means the POST got status 200; any other status, including other 2xx codes, or any
    // exception, gives text starting with "Error".
    String result = null;
    try {
      StringEntity input = new StringEntity(postData, "utf-8");
      try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
        HttpPost postMethod = new HttpPost(url);
        postMethod.setEntity(input);
        postMethod.setHeader("Accept", "application/json");
        postMethod.setHeader("Content-type", "application/json");

        try (CloseableHttpResponse response = httpClient.execute(postMethod)) {
          int sc = response.getStatusLine().getStatusCode();
          if (sc != 200) {
            result = "Error: status code=" + response.getStatusLine().getStatusCode();
          }
        }
      }

    } catch (Exception e) {
      result = "Error: " + e.getMessage();
    }
    return result;
  }

  private String saveRemoteFileLocally(String urlString, String localFilename) {
    // Null signals success; any failure, including a bad URL or a file that cannot be opened,
    // comes back as "Error: " plus the exception message.
    String result = null;
    try {
      URL url = new URL(urlString);
      try (BufferedInputStream in = new BufferedInputStream(url.openStream());
           FileOutputStream fos = new FileOutputStream(localFilename);
           BufferedOutputStream bout = new BufferedOutputStream(fos, 1024)) {
        byte[] data = new byte[1024];
        int x = 0;
        // read returns -1 only at end of stream, so the loop continues through 0-byte reads and
        // writes each chunk of up to 1024 bytes.
        while ((x = in.read(data, 0, 1024)) >= 0) {
          bout.write(data, 0, x);
        }
        // Resources close in reverse order of declaration, bout first, so its buffered bytes reach
        // fos before fos itself closes.
        fos.flush();
        bout.flush();
      }
    } catch (Exception e) {
      result = "Error: " + e.getMessage();
    }
    return result;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Publishes this instance for the static accessors; a new view creation replaces the previous
    // one.
    that = this;
    View view = inflater.inflate(R.layout.fragment_dev_host_config, container, false);

    this.radioNWC = view.findViewById(R.id.devHostFragmentRadioButtonNWC);
    this.radioCobalt = view.findViewById(R.id.devHostFragmentRadioButtonCobalt);
    this.editProtocol = view.findViewById(R.id.devHostFragmentEditTextProtocol);
    this.editServerName = view.findViewById(R.id.devHostFragmentServerName);
    this.editFormJsonFilename = view.findViewById(R.id.devHostFragmentFormJson);
    this.buttonLoadFormJson = view.findViewById(R.id.devHostFragmentButtonLoadFormJson);
    this.editDraftJsonFilename = view.findViewById(R.id.devHostFragmentFormDraftJson);
    this.buttonLoadFormDraftJson = view.findViewById(R.id.devHostFragmentButtonLoadFormDraftJson);
    this.editSubmitJson = view.findViewById(R.id.devHostFragmentSubmitJson);
    this.buttonSaveSubmitJson = view.findViewById(R.id.devHostFragmentButtonSaveSubmitJson);
    this.editZincZipFilename = view.findViewById(R.id.devHostFragmentZincZip);
    this.buttonLoadZincZip = view.findViewById(R.id.devHostFragmentButtonLoadZincZip);
    this.buttonGo = view.findViewById(R.id.devHostFragmentButtonGo);
    this.showText = view.findViewById(R.id.devHostFragmentShowText);

    editProtocol.setText(protocol);
    // The server-name default comes from the app config, so the screen starts pointed at the
    // configured host.
    editServerName.setText(configService.getConfig().appConfig.devHostServerShare);
    editFormJsonFilename.setText(formJsonFilename);
    editDraftJsonFilename.setText(formDraftJsonFilename);
    editZincZipFilename.setText(zincZipFilename);
    editSubmitJson.setText(submitJsonFilename);
    showText.setText("");
    // Lets long responses scroll inside the TextView.
    showText.setMovementMethod(new ScrollingMovementMethod());

    buttonLoadFormJson.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showText.setText("");
        new DownloadFormJsonTask().execute();
      }
    });

    this.buttonLoadFormDraftJson.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showText.setText("");
        new DownloadFormDraftJsonTask().execute();
      }
    });

    buttonLoadZincZip.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showText.setText("");
        new DownloadZincZipTask().execute();
      }
    });

    this.buttonGo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setFormSubmitJson("");         // clear any old content
        showText.setText("");
        // The form schema follows the same radio as authentication: Nwc when that radio is
        // checked, otherwise Cobalt.
        Enums.FormSchema formSchema = radioNWC.isChecked() ? Enums.FormSchema.Nwc : Enums.FormSchema.Cobalt;
        // Fixed placeholder launch values, so the form view opens without a real form record
        // behind it.
        FormViewPageViewModelParameters launchParameters = new FormViewPageViewModelParameters();
        launchParameters.isDraft = false;
        launchParameters.instanceId = 999;
        launchParameters.launchArgs = null;
        launchParameters.formId = "no id";
        launchParameters.schema = formSchema;
        launchParameters.formName = "test form";
        launchParameters.formDescription = "just testing";
        launchParameters.formIcon = null;
        launchParameters.formCategory = "no category";
        launchParameters.accountId=777;
        navigationService.navigateTo("FormViewZinc", launchParameters, false);
      }
    });

    buttonSaveSubmitJson.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showText.setText("");
        new SaveSubmitJsonTask().execute();
      }
    });


    return view;
  }

  private class DownloadFormJsonTask extends AsyncTask<Void, Void, String> {

    @Override
    protected String doInBackground(Void... params) {
      // Cleared first so other readers see null until this download finishes.
      formDefinitionJson = null;
      final String remoteUrl = constructRemoteFileUrl(editFormJsonFilename.getText().toString());
      return loadFileContentByURL(remoteUrl);
    }

    @Override
    protected void onPostExecute(String result) {
      // onPostExecute runs on the UI thread and rebuilds the URL from the current field text for
      // the header line.
      final String remoteUrl = constructRemoteFileUrl(editFormJsonFilename.getText().toString());
      // A newline is inserted after every "{" and ",", even inside string values: {"a":1,"b":2}
      // shows as {, "a":1, and "b":2} on separate lines. The unformatted text is what gets stored.
      showText.setText( remoteUrl + "\n" + result.replace("{", "{\n").replace(",", ",\n"));
      formDefinitionJson = result;
      super.onPostExecute(result);
    }

  }

  private class DownloadFormDraftJsonTask extends AsyncTask<Void, Void, String> {

    @Override
    protected String doInBackground(Void... params) {
      // Cleared first so readers see null until the download finishes.
      formDraftJson = null;
      final String remoteUrl = constructRemoteFileUrl(editDraftJsonFilename.getText().toString());
      return loadFileContentByURL(remoteUrl);
    }

    @Override
    protected void onPostExecute(String result) {
      final String remoteUrl = constructRemoteFileUrl(editDraftJsonFilename.getText().toString());
      showText.setText( remoteUrl + "\n" + result.replace("{", "{\n").replace(",", ",\n"));
      // Stores the raw result, which on failure is the error text.
      formDraftJson = result;
      super.onPostExecute(result);
    }

  }

  private class SaveSubmitJsonTask extends AsyncTask<Void, Void, String> {

    private String postData;

    @Override
    protected void onPreExecute() {
      // onPreExecute runs on the UI thread before the background step, so the body captured here
      // is whatever the output view shows, such as JSON placed there by setFormSubmitJson.
      postData = showText.getText().toString();   // showText contains the json to save
    }

    @Override
    protected String doInBackground(Void... params) {
      final String remoteUrl = constructRemoteFileUrl(editSubmitJson.getText().toString());
      return saveFileContentByURL(remoteUrl, postData);
    }

    @Override
    protected void onPostExecute(String result) {
      final String remoteUrl = constructRemoteFileUrl(editSubmitJson.getText().toString());
      // A null result means status 200 and is shown as "saved".
      showText.setText( remoteUrl + "\n" + (result == null ? "saved" : result));
      super.onPostExecute(result);
    }
  }



  private class DownloadZincZipTask extends AsyncTask<Void, Void, String> {

    @Override
    protected String doInBackground(Void... params) {
      final String remoteUrl = constructRemoteFileUrl(editZincZipFilename.getText().toString());
      // Picks the authentication type by the same rule as getAuthenticationType, which decides the
      // local temp path below.
      Enums.AuthenticationType authenticationType = radioNWC.isChecked() ? Enums.AuthenticationType.NWC : Enums.AuthenticationType.Office365;
      String path = localStorageHelper.getFullLocalPath(customContentService.getTempLocalZincFilePathForDownload(authenticationType));

      File f = new File(path);
      File dirs = f.getParentFile();
      // Parent directories are created first so that FileOutputStream can open the target file.
      dirs.mkdirs();

      String result = saveRemoteFileLocally(remoteUrl, path);
      // The local path is returned on success and the error text otherwise; onPostExecute tells
      // them apart by the "Error" prefix.
      return result == null ? path : result;
    }

    @Override
    protected void onPostExecute(String result) {
      if( result.startsWith("Error")) {
        final String remoteUrl = constructRemoteFileUrl(editZincZipFilename.getText().toString());
        showText.setText( remoteUrl + "\n" + result);
      }
      else {
        File fzincZip = new File(result);
        final String remoteUrl = constructRemoteFileUrl(editZincZipFilename.getText().toString());
        // Reports the saved file's size in bytes as read back from disk.
        showText.setText( remoteUrl + "\nsaved to\n" + result + "\nLength of file = " + fzincZip.length());
      }
      super.onPostExecute(result);
    }

  }


}
