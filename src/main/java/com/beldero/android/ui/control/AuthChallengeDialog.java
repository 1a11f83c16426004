/*
 * Collects a user name and password for an HTTP authentication challenge in a dialog that cannot
 * be cancelled, and passes them to an IAuthChallengeListener. promptForAuthChallenge inflates the
 * layout and binds the views. It pre-fills the user name and domain from the given name or from
 * the first configured logon account whose URL contains the host, then wires the listeners and
 * shows the dialog. Each text change recomputes the domain label and enables submit only when both
 * fields hold usable values. A submit counts an attempt, disables the inputs and shows progress
 * until the caller calls onFailedAttempt. View fields stay null until promptForAuthChallenge runs,
 * so areFieldsPopulated, onFailedAttempt, setUpdatingSignInDetails and the text watcher need it
 * called first.
 */
package com.beldero.android.ui.control;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.core.contract.IAuthChallengeListener;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.configuration.NM.Config;
import com.beldero.android.core.model.configuration.NM.LogonEntry;
import com.beldero.android.extension.StringExtensions;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.text.MessageFormat;

public class AuthChallengeDialog extends AlertDialog implements TextWatcher {

    // Fields

    private final IUIHelper _uiHelper;
    private final IResourceResolver _resourceResolver;

    private IConfigService _configService;

    private EditText _password;
    private EditText _userName;
    private View _userNameBorder;
    private View _passwordBorder;
    private ProgressBar _progressBar;
    private Button _submitButton;
    private Activity _context;
    private TextView _domain;
    private TextView _hostMessage;

    /**
     * Read only while promptForAuthChallenge wires the fields. When true, the user name field is
     * disabled and gets no text watcher. setUpdatingSignInDetails does not write this field.
     */
    public boolean updatingSignInDetails;
    /**
     * Reset to zero by each prompt and raised by each submit click, so a caller can compare it
     * against a retry limit.
     */
    private int _numberOfAttempts;

    @InstallIn(SingletonComponent.class)
    @EntryPoint
    interface AuthChallengeDialogEntryPoint {
        IConfigService configService();
        IResourceResolver resourceResolver();
        IUIHelper uIHelper();
    }

    // Constructors

    public AuthChallengeDialog(Activity context) {
        super(context);

        _context = context;
        // The services come from the application-level Hilt component through this entry point,
        // not through constructor injection.
        AuthChallengeDialogEntryPoint entryPoint = EntryPointAccessors.fromApplication(_context.getApplication(), AuthChallengeDialogEntryPoint.class);
        _configService = entryPoint.configService();
        _uiHelper = entryPoint.uIHelper();
        _resourceResolver = entryPoint.resourceResolver();
        updatingSignInDetails = false;
    }

    // Public

    public boolean areFieldsPopulated(){
        String userName = _userName.getText().toString();
        String password = _password.getText().toString();

        // The password must contain a non-whitespace character and the user name must be
        // non-empty. For example, a password of "   " gives false. Unlike fieldValidation, this
        // checks the raw user name text.
        return !(StringExtensions.isNullOrEmpty(userName) || StringExtensions.isNullOrWhiteSpace(password));
    }

    public int getNumberOfAttempts(){
        return _numberOfAttempts;
    }

    public void promptForAuthChallenge(String UserName, final String host, final IAuthChallengeListener authChallengeListener){

        LayoutInflater layoutInflater = LayoutInflater.from(_context);
        // No parent is given, so the inflated root gets no layout params from a container; setView
        // attaches it to the dialog.
        @SuppressLint("InflateParams") View contentView = layoutInflater.inflate(R.layout.view_auth_challenge, null);

        setView(contentView);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The back key is handled by the key listener set below, so it cannot close the dialog on
        // its own.
        setCancelable(false);

        _numberOfAttempts = 0;

        _hostMessage = contentView.findViewById(R.id.view_logon_adfs_host_message);
        _userName = contentView.findViewById(R.id.view_logon_adfs_username);
        _userNameBorder = contentView.findViewById(R.id.view_logon_adfs_username_border);
        _password = contentView.findViewById(R.id.view_logon_adfs_password);
        _passwordBorder = contentView.findViewById(R.id.view_logon_adfs_password_border);
        _progressBar = contentView.findViewById(R.id.view_logon_adfs_progressBar);
        _submitButton = contentView.findViewById(R.id.view_logon_adfs_submit);
        _domain = contentView.findViewById(R.id.view_logon_adfs_domain);

        _progressBar.setVisibility(View.GONE);

        // A known user name moves focus straight to the password field.
        if (UserName != null && !UserName.isEmpty()) {
            _userName.setText(UserName);
            _domain.setText(StringExtensions.getDomainFromString(UserName));
            _password.requestFocus();
        } else {
            _userName.requestFocus();
        }

        Config userConfig = _configService.getConfig();

        // Takes the first logon entry whose URL contains the host and stops there, even when that
        // entry is not a SharePoint account.
        if(_configService.isCorporateBrandingBuild() && userConfig.logonAccounts != null) {
            for(LogonEntry config: userConfig.logonAccounts) {

                if (config.url.contains(host)) {

                    if (config.accountType == Enums.LaunchDataAuthType.SharePoint) {
                        String domain = config.domain;

                        if (StringExtensions.isNullOrWhiteSpace(domain)) {
                            // A blank domain is turned into an empty string, so the prefix check
                            // below never gets null and writes nothing.
                            domain = StringExtensions.empty();
                        }

                        // A domain starting with "@" replaces the user name field text, so "@corp"
                        // ends up in that field. Any other non-blank value, such as "CORP", goes
                        // to the domain label.
                        if (StringExtensions.startsWithCaseInsensitive(domain, "@"))
                            _userName.setText(domain);
                        else if (!StringExtensions.isNullOrWhiteSpace(domain))
                            _domain.setText(domain);

                        _userName.requestFocus();
                    }

                    break;
                }
            }
        }

        // MessageFormat puts the host into the resource message's {0} placeholder.
        _hostMessage.setText(MessageFormat.format(_resourceResolver.getAuthenticateRequiresCredentialMessage(), host));

        if (updatingSignInDetails) {
            _userName.setEnabled(false);
        } else {
            _userName.addTextChangedListener(this);
        }
        _password.addTextChangedListener(this);
        // The setText calls above ran before the watchers were attached, so no validation has run
        // yet and submit starts disabled.
        _submitButton.setEnabled(false);

        _submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _numberOfAttempts++;
                setEnableControls(false);
                _progressBar.setVisibility(View.VISIBLE);

                // No result comes back here; the dialog stays disabled with progress shown until
                // onFailedAttempt runs or the dialog is closed.
                authChallengeListener.onAuthChallengeSubmitted(getUserName(), getPassword(), host);
            }
        });

        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key leaves closing the dialog to the listener, which is told
                // that the user cancelled.
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    _progressBar.setVisibility(View.GONE);
                    authChallengeListener.onAuthChallengeCancelled();
                    return true;
                }
                return false;
            }
        });

        _userName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    _userNameBorder.setBackgroundResource(R.drawable.style_control_focus_border);
                } else {
                    _userNameBorder.setBackgroundResource(R.drawable.style_control_lost_focus_border);
                }
            }
        });

        _password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    _passwordBorder.setBackgroundResource(R.drawable.style_control_focus_border);
                } else {
                    _passwordBorder.setBackgroundResource(R.drawable.style_control_lost_focus_border);
                }
            }
        });

        show();
    }

    public void onFailedAttempt()
    {
        // INVISIBLE hides the progress bar but keeps its layout space, unlike the GONE used when
        // the dialog is first set up.
        _uiHelper.showNonBlockingMessage(_resourceResolver.getLogonAccountLogonNotAvailableInvalid());
        setEnableControls(true);
        _progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Only toggles the user name field and focus; it neither attaches nor removes the text
     * watcher.
     */
    public void setUpdatingSignInDetails(boolean updatingSignInDetails) {
        _userName.setEnabled(!updatingSignInDetails);
        if (updatingSignInDetails) {
            _password.requestFocus();
        } else {
            _userName.requestFocus();
        }
    }


    // Private

    private String getUserName(){

        // Returns an empty string instead of failing when called before the views are bound.
        if( _userName != null ){
            return _userName.getText().toString();
        }
        return StringExtensions.empty();
    }

    private String getPassword() {
        if(_password != null ){
            return _password.getText().toString();
        }
        return StringExtensions.empty();
    }

    private void fieldValidation(){
        // The user name is checked through getUsernameFromString, so text whose username part is
        // empty keeps submit disabled even when the raw field is not empty.
        boolean isValid = !StringExtensions.isNullOrEmpty(StringExtensions.getUsernameFromString(_userName.getText().toString())) && !StringExtensions.isNullOrWhiteSpace(_password.getText().toString());

        //Enable or disable submit button
        _submitButton.setEnabled(isValid);
    }

    private void setEnableControls(boolean _enableControls) {
        _userName.setEnabled(_enableControls);
        _password.setEnabled(_enableControls);
        _submitButton.setEnabled(_enableControls);
    }

    // TextWatcher

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs for edits to both fields, and always derives the label from the user name text.
        _domain.setText(StringExtensions.getDomainFromString(_userName.getText().toString()));
    }

    /**
     * Validation runs after every edit so the submit button follows the current contents of both
     * fields.
     */
    @Override
    public void afterTextChanged(Editable editable) { fieldValidation(); }
}
