/*
 * Runs a three-step PIN change: the user enters the current PIN, then a new one, then repeats it,
 * and each step has its own animated layout. onCreate sets the layout, obtains a
 * PinProfileViewModel, looks up the views and gives each pinpad a completion listener. A
 * successful step hides its layout, shows the next one and retitles the header. A failed check
 * calls IncorrectPin and stays on the same step.
 */
package com.beldero.android.ui.view;

import android.os.Bundle;
import android.view.Window;

import com.beldero.android.R;
import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.ui.control.AnimatingRelativeLayout;
import com.beldero.android.ui.control.Pinpad;
import com.beldero.android.ui.control.ProfileHeader;
import com.beldero.android.viewmodel.PinProfileViewModel;

import javax.inject.Inject;

public class ChangePinProfilePage extends Hilt_ChangePinProfilePage
{
	/* Fields */
	private ProfileHeader _emailProfileText;
    /**
     * Assigned in initializeDataContext; the header email and every listener read it, so it must
     * exist before initializeFields runs.
     */
    private PinProfileViewModel _viewModel;
    /**
     * These pinpads and layouts are looked up once in initializeFields and are null until then.
     */
    private Pinpad _pinpadCurrentPin;
    private AnimatingRelativeLayout _currentPinLayout;

    private Pinpad _pinpadAddPin;
    private AnimatingRelativeLayout _newPinLayout;

    private Pinpad _pinpadVerifyPin;
    private AnimatingRelativeLayout _verifyPinLayout;

    private AnimatingRelativeLayout _completedLayout;

    /**
     * This hides the field of the same name set through BelderoThemedFragmentActivity's injector.
     * Code in this class reads this copy, so both copies must be injected.
     */
    @Inject protected IUIThemeHelper _uiThemeHelper;
    /**
     * Read only after a successful change, to pass the current account setting to the change-PIN
     * analytics event.
     */
    @Inject protected IAccountSettingRepository _accountSettingRepository;

    /**
     * This also hides the same-named field set through BelderoBasePage's injector.
     */
    @Inject protected IAnalyticsHelper analyticsHelper;
    /**
     * Chooses which of the two header color schemes applyStyles applies.
     */
    @Inject protected IConfigService configService;

    //------------------------------------------
    //	Protected Methods
    //------------------------------------------
    //region Protected Methods
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because Android accepts window features only before
        // content is added and throws at runtime otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.view_change_pin_profile);

        // Must run before initializeFields, which reads _viewModel.ProfileEmail.
        initializeDataContext();

        /* Initialize Fields */
        initializeFields();

        /* Setup Listeners */
        setupListeners();
    }

    //endregion Protected Methods 

    //------------------------------------------
    //	Private Methods
    //------------------------------------------
    //region Private Methods
    /**
     * Creates the view model for this page.
     */
    private void initializeDataContext()
    {
        // configure returns a general type, so this cast holds only while the enum value passed
        // matches PinProfileViewModel; any other value fails with ClassCastException.
        this._viewModel = (PinProfileViewModel) this.configure(Enums.ViewModelsType.PinProfileViewModel);
    }
    /**
     * This method initializes the fields.
     */
    private void initializeFields()
    {
        this._emailProfileText = (ProfileHeader) this.findViewById(R.id.change_pin_header);

        this._pinpadCurrentPin = (Pinpad) this.findViewById(R.id.change_pin_profile_current_pin_pinpad);

        this._pinpadAddPin = (Pinpad) this.findViewById(R.id.change_pin_profile_new_pin_pinpad);

        this._pinpadVerifyPin = (Pinpad) this.findViewById(R.id.change_pin_profile_verify_pin_pinpad);

        this._currentPinLayout = (AnimatingRelativeLayout) this.findViewById(R.id.change_pin_profile_current_pin_layout);

        this._newPinLayout = (AnimatingRelativeLayout) this.findViewById(R.id.change_pin_profile_new_pin_layout);

        this._verifyPinLayout = (AnimatingRelativeLayout) this.findViewById(R.id.change_pin_profile_verify_pin_layout);

        this._completedLayout = (AnimatingRelativeLayout) this.findViewById(R.id.change_pin_profile_completed_layout);

        this._emailProfileText.SetEmail(this._viewModel.ProfileEmail);

        applyStyles();
    }

	/**
	 * This method applys the style to the controls.
	 */
	private void applyStyles()
	{
        // With corporate branding, only the header text takes the link color, and the background
        // changes only when the theme helper reports its default theme. Otherwise the header
        // always gets the profile header background and the header text color on both labels.
        if (configService.isCorporateBrandingBuild()) {
            _emailProfileText._titleTextview.setTextColor(this._uiThemeHelper.linkTextColor());
            _emailProfileText._emailTextView.setTextColor(this._uiThemeHelper.linkTextColor());

            if (_uiThemeHelper.isBelderoDefaultThemeSelected()) {
                _emailProfileText.setBackgroundColor(_uiThemeHelper.profileHeaderColor());
            }
        } else {
            this._emailProfileText.setBackgroundColor(this._uiThemeHelper.profileHeaderColor());
            this._emailProfileText._titleTextview.setTextColor(_uiThemeHelper.headerTextColor());
            this._emailProfileText._emailTextView.setTextColor(_uiThemeHelper.headerTextColor());
        }
	}

    /**
     * This method sets up the listeners for the pinpad controls
     */
    private void setupListeners()
    {
        this._pinpadCurrentPin.setOnCompleteListener(new Pinpad.OnCompleteListener()
		{
			@Override
			public void onComplete(boolean matched, String pin)
			{
				// The view model decides whether the entry equals the current PIN; only then does
				// the flow move on to choosing a new PIN.
				if (ChangePinProfilePage.this._viewModel.VerifyCurrentPinHandler(pin) == true)
				{
                    ChangePinProfilePage.this._currentPinLayout.hide(true);
                    ChangePinProfilePage.this._newPinLayout.show(true);
					ChangePinProfilePage.this._emailProfileText.SetTitle(_viewModel.ResourceResolver.getChangePinNewPinTitle());
				}
				else
				{
                    // A wrong entry keeps the current-PIN layout on screen and has the pinpad show
                    // the error.
                    ChangePinProfilePage.this._pinpadCurrentPin.IncorrectPin();
				}
			}

            @Override
            public void onForgotPassword()
            {
                //do nothing
            }
        });

        this._pinpadAddPin.setOnCompleteListener(new Pinpad.OnCompleteListener()
		{
			@Override
			public void onComplete(boolean matched, String pin)
			{
                // Any new PIN is accepted without a check and stored in the view model, so that
                // the verify step can compare the repeated entry against it.
                ChangePinProfilePage.this._viewModel.AddPinHandler(pin);
                ChangePinProfilePage.this._newPinLayout.hide(true);
                ChangePinProfilePage.this._verifyPinLayout.show(true);
                ChangePinProfilePage.this._emailProfileText.SetTitle(_viewModel.ResourceResolver.getProfileTitleVerifyPin());
			}

            @Override
            public void onForgotPassword()
            {
                //do nothing
            }
        });

        this._pinpadVerifyPin.setOnCompleteListener(new Pinpad.OnCompleteListener()
		{
			@Override
			public void onComplete(boolean matched, String pin)
			{
				// The change-PIN event is logged only on a confirmed match, before the layouts
				// switch.
				if (ChangePinProfilePage.this._viewModel.VerifyPinHandler(pin) == true) {
                    analyticsHelper.logChangePinEvent(_accountSettingRepository.get());
					// Unlike the earlier steps, hide and show are called here without the boolean
					// argument.
					ChangePinProfilePage.this._verifyPinLayout.hide();
					ChangePinProfilePage.this._completedLayout.show();
					ChangePinProfilePage.this._emailProfileText.SetTitle(_viewModel.ResourceResolver.getProfilePinActivatedTitle());
				}
				else
                {
                    // A mismatch leaves the verify step open for another try.
                    ChangePinProfilePage.this._pinpadVerifyPin.IncorrectPin();
				}
			}

            @Override
            public void onForgotPassword()
            {
                //do nothing
            }
        });
	}

    //endregion Private Methods 
}
