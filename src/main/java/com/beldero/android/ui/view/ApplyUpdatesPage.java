/*
 * Applies settings carried in the data URI of the intent that opened the page. If the intent has
 * data, onCreate checks the read-external-storage permission. With the permission it starts
 * ApplyChangesTask at once; without it, it requests the permission with this page as the callback
 * and shows the access-required message. The grant callback starts the task, and the deny callback
 * shows the message again. The task hands the URI and its scheme to AppLaunchService off the UI
 * thread. Without data, the page only shows its layout.
 */
package com.beldero.android.ui.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beldero.android.R;
import com.beldero.android.core.contract.IRequestPermissionCallback;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.model.Constants;
import com.beldero.android.ui.services.AppLaunchService;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@SuppressWarnings("squid:ClassVariableVisibilityCheck")
@AndroidEntryPoint
public class ApplyUpdatesPage extends Hilt_ApplyUpdatesPage implements IRequestPermissionCallback {

	@Inject protected IUIThemeHelper _uiThemeHelper;

	private TextView _messageTextField;


	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.view_apply_updates);

		_messageTextField = (TextView) findViewById(R.id.apply_updates_textview);

		// Only apply updates when the intent carries data
		if (getIntent().getData() != null) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

				final int permissionsRequestCode = Constants.AndroidPermissionsRequests.ApplyConfigChanges_ReadExternalStorage;
				checkForPermissionsAfterApi23(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permissionsRequestCode, this, true);
				_messageTextField.setText(R.string.ApplyUpdatesMessageAccessRequired);
			} else {
				new ApplyChangesTask().execute();
			}
		}
	}

	/**
	 * Starts the task for any request code this callback receives, not only the apply-settings
	 * request.
	 */
	@Override
	public void executeAfterPermissionGranted(int requestCode, String[] permissions, int[] grantResults) {
		new ApplyChangesTask().execute();
	}

	@Override
	public void executeAfterPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
		_messageTextField.setText(R.string.ApplyUpdatesMessageAccessRequired);
	}

	class ApplyChangesTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... voids) {
			String scheme = getIntent().getScheme();
			Uri uri = getIntent().getData();
			// The scheme and URI are read before the data is cleared, because clearing the data
			// also drops the scheme; after this, getData() on this intent returns null.
			getIntent().setData(null);
			// Passes the page itself along with the URI and scheme, so AppLaunchService can act on
			// this activity while it applies the setting.
			new AppLaunchService(getApplication()).applyCustomSetting(uri, ApplyUpdatesPage.this, scheme);
			return null;
		}
	}
}
