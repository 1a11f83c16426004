/*
 * Runs a stepped screen that collects an email and then a new PIN entered twice, and ends on a
 * completion step. onCreate builds the view model, binds the views, picks the starting step, wires
 * the listeners, and finally reads the navigation parameter that sets the view model's SetPinType.
 * The steps are four layouts shown one at a time in the order email, add pin, verify pin,
 * completed. The ProfileHeader title is updated at each move. The view model checks whether an
 * email is valid and keeps the first PIN, which the verify step compares against.
 */
package com.beldero.android.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.beldero.android.R;
import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.GenericNavigationParam;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.control.AnimatingRelativeLayout;
import com.beldero.android.ui.control.Pinpad;
import com.beldero.android.ui.control.ProfileHeader;
import com.beldero.android.viewmodel.PinProfileViewModel;

import javax.inject.Inject;

public class SetPinProfilePage extends Hilt_SetPinProfilePage
{
    /**
     * Read only after a successful verify, to pass the current account settings to the set-pin
     * analytics event.
     */
    @Inject
    protected IAccountSettingRepository _accountSettingRepository;

    /**
     * Read once in applyStyles to choose between corporate-branded and standard header colours.
     */
    @Inject
    protected IConfigService configService;

    private Pinpad _pinpadAddPin;

    private Pinpad _pinpadVerifyPin;

    private EditText _emailTextField;

    private Button _emailNextButton;

    /**
     * Header whose title names the current step and whose email line mirrors the email field as it
     * is typed.
     */
    private ProfileHeader _profileEmail;

    /**
     * The four step containers below are moved through by the listeners in the order email, add
     * pin, verify pin, completed.
     */
    private AnimatingRelativeLayout _emailLayout;

    private AnimatingRelativeLayout _addPinLayout;

    private AnimatingRelativeLayout _verifyPinLayout;

    private AnimatingRelativeLayout _completedLayout;

    private RelativeLayout _mainLayout;

    /**
     * Created in initializeDataContext, which must run before anything reads ProfileEmail,
     * ResourceResolver or the handlers.
     */
    protected PinProfileViewModel _viewModel;

    @Inject
    protected INavigationHelper _navigationHelper;

    @Inject
    protected IUIThemeHelper _uiThemeHelper;

    @Inject
    protected IAnalyticsHelper analyticsHelper;

    @Override
    protected void onCreate(Bundle savedInstance)
    {
        super.onCreate(savedInstance);

        requestWindowFeature(Window.FEATURE_NO_TITLE); // must be before setContent view
        setContentView(R.layout.view_set_pin_profile);

        // The view model comes first because setupInitialLayout reads its ProfileEmail, and the
        // views must be bound before setupInitialLayout and setupListeners touch them; the
        // navigation parameter is read last, once the view model exists to receive SetPinType.
        initializeDataContext();
        initializeFields();
        setupInitialLayout();
        setupListeners();
        retrieveAndSetParameters();
    }

    private void initializeFields()
    {
        _mainLayout = findViewById(R.id.create_profile_main_layout);
        _pinpadAddPin = findViewById(R.id.create_profile_add_pin_pinpad);
        _pinpadVerifyPin = findViewById(R.id.create_profile_verify_pin_pinpad);
        _emailLayout = findViewById(R.id.create_profile_add_email_layout);
        _addPinLayout = findViewById(R.id.create_profile_add_pin_layout);
        _verifyPinLayout = findViewById(R.id.create_profile_verify_pin_layout);
        _completedLayout = findViewById(R.id.create_profile_completed_layout);
        _emailNextButton = findViewById(R.id.create_profile_email_next);
        _emailTextField = findViewById(R.id.create_profile_add_email_field);
        _profileEmail = findViewById(R.id.create_profile_header);

        // Next stays disabled until the text watcher sees an email the view model accepts, so an
        // empty field cannot advance.
        _emailNextButton.setEnabled(false);

        // Runs only after the header is bound, since it colours _profileEmail's text views.
        applyStyles();
    }

    private void applyStyles()
    {

        // Corporate builds colour the header text with the link colour and set the header
        // background only when the default theme is selected; other builds always set the
        // background and use the header text colour.
        if (configService.isCorporateBrandingBuild()) {
            _profileEmail._titleTextview.setTextColor(_uiThemeHelper.linkTextColor());
            _profileEmail._emailTextView.setTextColor(_uiThemeHelper.linkTextColor());
            if (_uiThemeHelper.isBelderoDefaultThemeSelected()) {
                _profileEmail.setBackgroundColor(_uiThemeHelper.profileHeaderColor());
            }
        } else {
            _profileEmail.setBackgroundColor(_uiThemeHelper.profileHeaderColor());
            _profileEmail._titleTextview.setTextColor(_uiThemeHelper.headerTextColor());
            _profileEmail._emailTextView.setTextColor(_uiThemeHelper.headerTextColor());
        }
    }

    private void setupInitialLayout()
    {
        // A stored profile email skips the email step: the header shows that email and the page
        // opens on the add-pin step; otherwise the email step stays as laid out.
        if (!StringExtensions.isNullOrEmpty(_viewModel.ProfileEmail))
        {
            _emailLayout.hide(false);
            _addPinLayout.show(false);
            _profileEmail.SetEmail(_viewModel.ProfileEmail);
            _profileEmail.SetTitle(_viewModel.ResourceResolver.getProfileTitleAddPin());
        }
        else
        {
            _profileEmail.SetTitle(_viewModel.ResourceResolver.getProfileTitleEmail());
        }
    }

    /**
     * Initialise and setup UI and event handling
     */
    private void setupListeners()
    {
        // Tapping empty space on the page dismisses the keyboard; the header's window token works
        // because every view in the activity window shares it.
        _mainLayout.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(_profileEmail.getWindowToken(), 0);
            }
        });

        /**
         * Handles "Next" button being clicked on email page. Hides email view and displays add pin view.
         */
        _emailNextButton.setOnClickListener(new View.OnClickListener()
        {
            // If "Next" button clicked, hide the keyboard, hide
            // email layout, and show the add pin layout.
            public void onClick(View v)
            {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(_profileEmail.getWindowToken(), 0);
                _emailLayout.hide();
                _addPinLayout.show();
                _profileEmail.SetTitle(_viewModel.ResourceResolver.getProfileTitleAddPin());
            }
        });

        /**
         * Monitors emailTextField for changes. The typed text is shown in the
         * profile header and the "Next" button is enabled only for a valid email.
         */
        _emailTextField.addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable s) { }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            // Runs on every edit, so deleting a character that makes the address invalid disables
            // Next again.
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Show what is being typed in the profile header.
                _profileEmail.SetEmail(s.toString());

                // Look at viewmodel to see if email is valid
                if (_viewModel.EmailHandler(s.toString()))
                {
                    _emailNextButton.setEnabled(true);
                }
                else
                {
                    _emailNextButton.setEnabled(false);
                }
            }
        });

        /**
         * Handles add pin pinpad completed. Stores the new pin and displays verify pin view.
         */
        _pinpadAddPin.setOnCompleteListener(new Pinpad.OnCompleteListener()
        {
            public void onComplete(boolean pinPassedValidation, String newPin)
            {
                // The first PIN is kept in the view model so that VerifyPinHandler can compare the
                // second entry against it.
                _viewModel.AddPinHandler(newPin);
                _addPinLayout.hide();
                _verifyPinLayout.show();
                _profileEmail.SetTitle(_viewModel.ResourceResolver.getProfileTitleVerifyPin());
            }

            @Override
            public void onForgotPassword()
            {
            }
        });

        /**
         * Handles verify pin pinpad completed. Validates that the 2nd pin matches the first.
         */
        _pinpadVerifyPin.setOnCompleteListener(new Pinpad.OnCompleteListener()
        {
            // On a mismatch the verify pad is reset and stays shown, so the user retries only the
            // second entry and the add-pin step is not revisited.
            public void onComplete(boolean pinPassedValidation, String verifiedPin)
            {
                // Validate the pins match
                if (!_viewModel.VerifyPinHandler(verifiedPin))
                {
                    // Error! Reset the input
                    _pinpadVerifyPin.IncorrectPin();
                }
                else
                {
                    // Analytics is logged only after the two PINs match.
                    analyticsHelper.logSetPinEvent(_accountSettingRepository.get());
                    _verifyPinLayout.hide();
                    _completedLayout.show();
                    _profileEmail.SetTitle(_viewModel.ResourceResolver.getProfilePinActivatedTitle());
                }
            }

            @Override
            public void onForgotPassword()
            {
            }
        });
    }

    /**
     * Retrieve parameters passed into activity
     */
    private void retrieveAndSetParameters()
    {
        // The extra arrives as a String, which the navigation helper turns back into a
        // GenericNavigationParam.
        String serializable = (String) getIntent().getSerializableExtra("com.beldero.android.navigation_parameter");

        GenericNavigationParam genericNavigationParam =
                (GenericNavigationParam)_navigationHelper.retrieveNavigationParams(serializable);

        // value must hold a Boolean, because unboxing a null throws NullPointerException and
        // another type fails the cast; for example, true selects SignOutNewPin and false selects
        // NewPin.
        boolean value = (Boolean) genericNavigationParam.value;

        if(value)
        {
            _viewModel.SetPinType = Enums.SetPinType.SignOutNewPin;
        }
        else
        {
            _viewModel.SetPinType = Enums.SetPinType.NewPin;
        }
    }

    protected void initializeDataContext()
    {
        // configure comes from the base page and returns a general object, which is cast here to
        // the view model type this page expects.
        _viewModel = (PinProfileViewModel) configure(Enums.ViewModelsType.PinProfileViewModel);
    }
}
