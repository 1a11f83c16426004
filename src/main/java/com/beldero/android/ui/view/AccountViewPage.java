/*
 * Shows one account's settings and lets the user rename it, recolor it, enable or disable it,
 * update its sign-in, send a test push or delete it. onCreate binds the views. It then calls
 * initialize to create the view model and wire the listeners, retrieveAndSetParameters to store
 * the navigated account in that view model, and loadAccount to copy its values into the views.
 * initialize must run first, because the other two use the view model it creates. A color pick
 * reaches the view model at once; the name and enabled state are pushed by save only when the page
 * is left through back or home. Test pushes and deletion run on AsyncTasks that share the progress
 * bar.
 */
package com.beldero.android.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beldero.android.R;
import com.beldero.android.converters.ColorRGBStringToColorConverter;
import com.beldero.android.core.contract.IColorHelper;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.model.AccountColor;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.GenericNavigationParam;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.push.TestPushResult;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NTXLog;
import com.beldero.android.viewmodel.AccountSettingsPageViewModel;

import java.net.URLDecoder;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"squid:ClassVariableVisibilityCheck", "squid:NoSonar"})
@AndroidEntryPoint
public class AccountViewPage extends Hilt_AccountViewPage {

	private static final Logger log = LoggerFactory.getLogger(AccountViewPage.class);

	// Filled by AccountViewPage_MembersInjector, which assigns these fields directly from the same
	// package, so they cannot be made private; initialize is the first code here to use them.
	@Inject protected IColorHelper _colorHelper;
	@Inject protected IUIThemeHelper _uiThemeHelper;
	@Inject protected IResourceResolver _resourceResolver;
	@Inject protected INavigationHelper _navigationHelper;
	private EditText _accountNameEditText;
	private Spinner _accountColorSpinner;
	private Switch _accountEnabledSwitch;
	private TextView _accountUsername;
	private TextView _accountUrl;
	private TextView _accountApiVersion;
	private TextView _accountError;
	private Button _updateSignInButton;
	private Button _deleteAccountButton;
	private TextView _accountType;
	// Shared by the delete confirmation, both AsyncTasks and showDialog; whichever finishes last
	// decides whether it is visible.
	ProgressBar _progressBar;
	private LinearLayout _pushNotificationsLinearLayout;
	private TextView _signIn;
	private View _testPushLine;

	// Created in initialize; every method that fills or saves the views reads or writes the
	// account through it, so none of them may run before initialize.
	private AccountSettingsPageViewModel _viewModel;
	// Holds the enabled flag of the navigated account as it was on arrival; set only when an
	// Account is passed in.
	protected boolean _originalEnabled;

	// Starts true in initialize and is cleared when a delete is confirmed, so a cancelled delete
	// still saves the name and enabled state on leaving. A failed delete leaves it cleared, as the
	// account record may already be gone and saving would add it back.
	private boolean _autoSave;

	// Set by showDialog to the dialog it shows, so the dialog's own button handlers can dismiss
	// it; each handler clears it again.
	private AlertDialog _promptDialog;
	private TextView _promptDialogHeader;
	private TextView _promptDialogMessage;
	private Button _promptDialogButton;
	private Button _promptDialogButtonCancel;
	private ImageView _promptDialogImageSuccess;
	private ImageView _promptDialogImageError;

	// Deletes the account off the UI thread. On success it leaves the page through onBackPressed,
	// and because _autoSave was already cleared, leaving does not save the deleted account back.
	// On an exception the page stays open and the error is logged.
	private class DeleteAccountAsyncTask extends AsyncTask<Void, Void, Void> {

		private Exception _thrownException;

		@Override
		protected Void doInBackground(Void... params) {
			try {
				_viewModel.deleteAccount();
				// onBackPressed touches views and finishes the activity, so it is posted to the UI
				// thread rather than called from the worker thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						onBackPressed();
					}
				});
			} catch (Exception e) {
				// Kept so that onPostExecute, which runs on the UI thread, can log it; the
				// background method itself returns normally either way.
				_thrownException = e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(final Void param) {
			if (_thrownException != null) {
				log.error(NTXLog.format(Enums.LoggingTag.Account, "DeleteAccountAsyncTask"), _thrownException);
			}
			// Runs on success and on failure, so the spinner started by the delete confirmation is
			// always hidden again.
			_progressBar.setVisibility(View.GONE);
		}
	}

	// Sends a test push and shows the result dialog while the page is still open. The push row is
	// disabled while the request runs.
	private class TestPushSendRequestTask extends AsyncTask<Void, Void, Void> {
		TestPushResult _testPushResult;

		@Override
		protected void onPreExecute() {
			_pushNotificationsLinearLayout.setEnabled(false);
			_progressBar.setVisibility(View.VISIBLE);
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Runs on the worker thread; the result is kept in the field for onPostExecute, which
			// shows it on the UI thread.
			_testPushResult = _viewModel.testPush();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			_pushNotificationsLinearLayout.setEnabled(true);
			_progressBar.setVisibility(View.GONE);
			// A page the user has left has no window left to show the dialog on.
			if (!isFinishing() && !isDestroyed()) {
				showDialog(_testPushResult);
			}
		}
	}

	// onResume also runs right after onCreate, so the views are filled twice on first open; on
	// later returns, refreshData runs first so that loadAccount shows the view model's current
	// data.
	@Override
	protected void onResume() {
		super.onResume();
		_viewModel.refreshData();
		loadAccount();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.logScreenMeasurement("SettingsAccount");
		setContentView(R.layout.view_account_detail);

		_accountNameEditText = findViewById(R.id.view_account_detail_name_edittext);
		_accountColorSpinner = findViewById(R.id.view_account_detail_item_color_spinner);
		_accountEnabledSwitch = findViewById(R.id.view_account_detail_enabled_switch);
		_accountUsername = findViewById(R.id.view_account_detail_signin_username_value_textview);
		_accountUrl = findViewById(R.id.view_account_detail_signin_url_value_textview);
		_accountApiVersion = findViewById(R.id.view_account_detail_apiversion_textview);
		_accountError = findViewById(R.id.view_account_detail_error_textview);
		_updateSignInButton = findViewById(R.id.view_account_detail_update_signin_button);
		_deleteAccountButton = findViewById(R.id.view_account_detail_delete_account_button);
		_accountType = findViewById(R.id.view_account_detail_signin_type_value_textview);
		_progressBar = findViewById(R.id.view_account_detail_progressbar);
		_testPushLine = findViewById(R.id.view_account_detail_testpush_line1_view);
		_pushNotificationsLinearLayout = findViewById(R.id.view_account_detail_TestPush);
		_signIn = findViewById(R.id.view_account_detail_signin_textview);

		_progressBar.setVisibility(View.GONE);

		_accountEnabledSwitch.setContentDescription("AccountEnabledSwitch");

		// Must come before retrieveAndSetParameters, which writes selectedAccount into the view
		// model that initialize creates.
		initialize();
		retrieveAndSetParameters();

		loadAccount();
		getActionBar().setTitle(_resourceResolver.getAccountDetailsTitle());
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	protected void initialize() {

		// Leaving the page saves by default; only a confirmed delete turns this off.
		_autoSave = true;

		_viewModel = (AccountSettingsPageViewModel) configure(Enums.ViewModelsType.AccountSettingsPageViewModel);

		// setColorsListItems returns early while _viewModel is null, so this call has to follow
		// the configure call above.
		setColorsListItems(_colorHelper.getAccountColors());

		_accountColorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView, View view,
																 final int position, long id) {
				// The spinner's adapter was built from this same list, so a spinner position
				// indexes the matching AccountColor as long as getAccountColors keeps its order.
				// For example, position 2 stores the Rgb of the third color. The selection made by
				// showSelectedColor also arrives here and writes the account's current color back.
				final String rgb = _colorHelper.getAccountColors().get(position).Rgb;
				_viewModel.setAccountColor(rgb);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}

		});

		// The enabled state is only saved when leaving the page
		_accountEnabledSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
			}
		});

		_updateSignInButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				_viewModel.updateAccountSignInDetails();
			}
		});

		_pushNotificationsLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each click starts a new task; the task disables the row in onPreExecute, so a
				// second tap cannot start another request while one is running.
				new TestPushSendRequestTask().execute();
			}
		});

		_deleteAccountButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				final AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());

				builder.setTitle(_resourceResolver.getDeleteAccount());
				builder.setMessage(_resourceResolver.getDeleteAccountBody());
				builder.setPositiveButton(_resourceResolver.getDeleteAccountYes(),
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog, final int id) {
								// Cleared before the task starts, so the onBackPressed that the
								// task posts after deleting skips save.
								_autoSave = false;
								_progressBar.setVisibility(View.VISIBLE);
								new DeleteAccountAsyncTask().execute();
							}
						});
				builder.setNegativeButton(_resourceResolver.getDeleteAccountNo(), new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int id) {
						// Cancelling does nothing else, so _autoSave stays true and leaving the
						// page still saves.
						dialog.cancel();
					}
				});

				builder.show();
			}
		});

		// Hides the soft keyboard that could otherwise open for the name field when the page
		// appears.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(_accountNameEditText.getWindowToken(), 0);

		applyStyles();
	}

	@SuppressWarnings("deprecation")
	private void applyStyles() {

		_updateSignInButton.setTextColor(_uiThemeHelper.buttonTextColor());
		_deleteAccountButton.setTextColor(_uiThemeHelper.buttonTextColor());
	}

	// Builds the result dialog from the dialog_prompt layout. It shows the success icon or the
	// error icon from pushResult.successful, hides the header when messageHeader is null or empty,
	// and shows the second button only when showEmailSupportButton is set.
	private void showDialog(TestPushResult pushResult) {
		LayoutInflater li = LayoutInflater.from(getBaseContext());
		View view = li.inflate(R.layout.dialog_prompt, null);

		AlertDialog.Builder promptsDialog = new AlertDialog.Builder(this);
		final AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(this);

		alertDialogBuilderUserInput.setView(view);

		_promptDialogHeader = view.findViewById(R.id.dialog_prompt_header);
		_promptDialogMessage = view.findViewById(R.id.dialog_prompt_message);
		_promptDialogButton = view.findViewById(R.id.dialog_prompt_button);
		_promptDialogButtonCancel = view.findViewById(R.id.dialog_prompt_button_cancel);
		_promptDialogImageSuccess = view.findViewById(R.id.dialog_prompt_image_success);
		_promptDialogImageError = view.findViewById(R.id.dialog_prompt_image_error);

		_promptDialogHeader.setText(pushResult.messageHeader);
		_promptDialogMessage.setText(pushResult.message);

		_progressBar.setVisibility(View.GONE);
		_pushNotificationsLinearLayout.setEnabled(true);

		_promptDialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_promptDialog.dismiss();
				_promptDialog = null;
			}
		});

		_promptDialogButtonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This second button shares diagnostic information: the view model builds an
				// Intent from the package name and this push result, and the dialog closes after
				// the intent is started.
				Intent intent = _viewModel.shareDiagnosticInformation("com.beldero.android", pushResult);
				startActivity(intent);

				_promptDialog.dismiss();
				_promptDialog = null;
			}
		});

		_promptDialogButton.setEnabled(true);
		// The two icons use opposite conditions, so exactly one of them is visible.
		_promptDialogImageSuccess.setVisibility(pushResult.successful ? View.VISIBLE : View.GONE);
		_promptDialogImageError.setVisibility(pushResult.successful ? View.GONE : View.VISIBLE);

		_promptDialogHeader.setVisibility(!StringExtensions.isNullOrEmpty(pushResult.messageHeader) ? View.VISIBLE : View.GONE);
		_promptDialogButtonCancel.setVisibility(pushResult.showEmailSupportButton ? View.VISIBLE : View.GONE);

		_promptDialogButton.setText(getResources().getString(R.string.OkButton));
		_promptDialogButton.setContentDescription("testPushOkButton");

		_promptDialogButtonCancel.setText(getResources().getString(R.string.EmailSupportButton));
		_promptDialogButtonCancel.setContentDescription("testPushEmailButton");

		// show() returns the created dialog; it is kept in _promptDialog so the click handlers
		// above can dismiss it.
		_promptDialog = alertDialogBuilderUserInput.show();
	}


	// Maps the account's stored RGB string to a spinner position through the color helper. With no
	// selected account the spinner keeps its current position.
	private void showSelectedColor() {
		if (_viewModel.selectedAccount != null) {
			String colorRgb = _viewModel.selectedAccount.color;
			int idx = _colorHelper.getIndexOfAccountColor(colorRgb);
			_accountColorSpinner.setSelection(idx);
		}
	}

	// Pushes the edited name and the switch state to the view model. Only the two leave paths call
	// this, and only while _autoSave is true.
	private void save() {
		_viewModel.updateAccountNameHandler(_accountNameEditText.getText().toString());
		_viewModel.toggleAccountEnabled(_accountEnabledSwitch.isChecked());
	}

	private void setColorsListItems(List<AccountColor> colors) {
		if (_viewModel == null) {
			return;
		}
		AccountColorItemsAdapter adapterColorItems = new AccountColorItemsAdapter(getApplicationContext(),
				R.layout.template_account_color_listing_item, colors);
		adapterColorItems.setDropDownViewResource(R.layout.template_account_color_listing_item);

		_accountColorSpinner.setAdapter(adapterColorItems);
	}

	// Saves before super.onBackPressed finishes the page, so the edits are handed over while the
	// views still hold them.
	@Override
	public void onBackPressed() {
		if (_autoSave) {
			save();
		}

		super.onBackPressed();
	}

	// For home, the page saves when allowed and finishes. There is no break or return in that
	// case, so control still falls through to super.onOptionsItemSelected, and its result is
	// returned for every item.
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				if (_autoSave) {
					save();
				}

				finish();
		}

		return super.onOptionsItemSelected(item);
	}

	// Reads the navigation id from the intent extra and asks the navigation helper for the stored
	// parameter. Only a non-null value that is an Account is taken; otherwise selectedAccount and
	// _originalEnabled are left untouched.
	private void retrieveAndSetParameters() {

		final String navigationParamId = (String) getIntent().getSerializableExtra(
				"com.beldero.android.navigation_parameter");
		GenericNavigationParam navigationParam = (GenericNavigationParam) _navigationHelper.retrieveNavigationParams(navigationParamId);

		if (navigationParam != null && navigationParam.value != null) {
			if (navigationParam.value instanceof Account) {

				_viewModel.selectedAccount = (Account) navigationParam.value;
				_originalEnabled = _viewModel.selectedAccount.enabled;
			}
		}
	}

	private void loadAccount() {
		_accountType.setText(_viewModel.getAccountType());
		_accountNameEditText.setText(_viewModel.getAccountName());
		_accountEnabledSwitch.setChecked(_viewModel.getAccountEnabled());
		_accountUsername.setText(_viewModel.getAccountUsername());
		_accountUrl.setText(URLDecoder.decode(_viewModel.getAccountUrl()));
		_accountApiVersion.setText(_viewModel.getAccountApiVersion());

		// The error line is shown only for a non-empty message; otherwise it is cleared and
		// collapsed, so a stale error does not remain after onResume reloads.
		final String error = _viewModel.getAccountError();

		if (!StringExtensions.isNullOrEmpty(error)) {
			_accountError.setText(error);
			_accountError.setVisibility(View.VISIBLE);
		} else {
			_accountError.setText(null);
			_accountError.setVisibility(View.GONE);
		}

		showSelectedColor();

		_pushNotificationsLinearLayout.setContentDescription("testPushButton");
		// When test push is not available, the row and its divider are collapsed. The sign-in
		// header is then re-anchored below the enabled switch's divider, because its layout
		// position otherwise depends on the removed row.
		if (_viewModel.isTestPushVisible()) {
			_pushNotificationsLinearLayout.setEnabled(_viewModel.isTestPushEnabled());
		} else {
			_pushNotificationsLinearLayout.setVisibility(View.GONE);
			_testPushLine.setVisibility(View.GONE);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) _signIn.getLayoutParams();
			params.addRule(RelativeLayout.BELOW, R.id.view_account_detail_enabled_switch_line1_view);
			_signIn.setLayoutParams(params);
		}
	}

	// Renders each AccountColor as a color swatch with its display name, using the same row layout
	// for the closed spinner and for the drop-down list.
	public class AccountColorItemsAdapter extends ArrayAdapter<AccountColor> {
		Context context;
		int layoutResourceId;
		List<AccountColor> data = null;

		public AccountColorItemsAdapter(Context context, int resource, List<AccountColor> colors) {
			//noinspection unchecked
			super(context, resource, (List) colors);
			layoutResourceId = resource;
			this.context = context;
			data = colors;
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		@NonNull
		@Override
		public View getView(int position, View convertView, @NonNull ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		@NonNull
		public View getCustomView(int position, View convertView, @NonNull ViewGroup parent) {
			// A recycled row is reused as-is and only its swatch and label are overwritten; a new
			// row is inflated only when none is passed in.
			View row = convertView;
			if (row == null) {
				LayoutInflater inflater = LayoutInflater.from(getContext());
				row = inflater.inflate(R.layout.template_account_color_listing_item, parent, false);
			}

			AccountColor item = getItem(position);
			// A null item leaves the row unchanged, so a recycled row would keep the previous
			// color's content.
			if (item != null) {
				// Converts the item's RGB string to a color int, passing fontColor as the
				// converter's default color type.
				int color = ColorRGBStringToColorConverter.convert(item.Rgb, ColorRGBStringToColorConverter.DefaultColorType.fontColor);

				View button = row.findViewById(R.id.template_account_color_listing_item_color);
				button.setBackgroundColor(color);

				TextView label = row.findViewById(R.id.template_account_color_listing_item_title);
				label.setText(item.DisplayName);
			}

			return row;
		}

	}

}
