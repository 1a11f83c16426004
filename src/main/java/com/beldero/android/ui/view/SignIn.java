/*
 * Runs a multi-step sign-in screen as a state machine over full-screen containers: email lookup,
 * PIN or biometric unlock, choosing an account type, entering a server URL, embedded
 * authentication, and result steps for ready, locked, PIN sent and generic error. The current step
 * lives in _state, and performViewNavigationWithAnimate is the one place that swaps containers and
 * updates it, while onBackPressed maps each step to its predecessor according to the view model's
 * accountActionType. View model work runs in AsyncTask subclasses whose onPostExecute picks the
 * next step, and property-change events from SignInViewModel toggle buttons and progress bars.
 * onCreate must call initialize before setListeners and before starting the last-signed-in lookup,
 * because both use the views and task instances created there.
 */
package com.beldero.android.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.core.contract.BiometricEventsListener;
import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAuthenticationResponseListener;
import com.beldero.android.core.contract.IBiometricHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.authentication.AuthenticationResponseBase;
import com.beldero.android.core.model.authentication.NWCAuthenticationResponse;
import com.beldero.android.core.model.authentication.OnPremAuthenticationResponse;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.core.model.configuration.NM.AppConfig;
import com.beldero.android.core.model.configuration.NM.LogonEntry;
import com.beldero.android.core.model.parameter.AuthenticateRequestParameters;
import com.beldero.android.core.model.parameter.SignInNavigationParameters;
import com.beldero.android.extension.PaddingableImageSpan;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NTXLog;
import com.beldero.android.ui.control.AnimatingRelativeLayout;
import com.beldero.android.ui.control.Pinpad;
import com.beldero.android.ui.control.ProfileHeader;
import com.beldero.android.ui.fragment.AuthenticateFragment;
import com.beldero.android.viewmodel.SignInViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The activity listens to its view model as a PropertyChangeListener and implements
 * IAuthenticationResponseListener, whose onExecuted and onCancelled callbacks receive an
 * authentication result or a cancellation from the authentication step. Theme colours come from
 * _uiThemeHelper, and configure and logScreenMeasurement are inherited from the base class. Every
 * container, task and listener is wired in onCreate, so no other method here may run before
 * onCreate has finished initialize and setListeners.
 */
@AndroidEntryPoint
public class SignIn extends Hilt_SignIn implements PropertyChangeListener, IAuthenticationResponseListener {
    /**
     * Used only by the async tasks to record exceptions that doInBackground caught and stored, so
     * those failures end in a log entry instead of a crash.
     */
    private static final Logger log = LoggerFactory.getLogger(SignIn.class);
    private TextView _addAccountUrlHeading;
    private EditText _addAccountUrlInput;
    private Button _addAccountUrlSubmit;
    private TextView _addAccountUrlText;
    /**
     * Each step of the flow owns one of these AnimatingRelativeLayout containers; navigation hides
     * the container for the current step and shows the one for the next, so at most one step
     * container is meant to be visible at a time.
     */
    private AnimatingRelativeLayout _containerAddAccountAuthentication;
    private AnimatingRelativeLayout _containerAddAccountType;
    private AnimatingRelativeLayout _containerAddAccountUrl;
    /**
     * Backdrop that is shown when navigation leaves ProfileLookup and hidden when it returns
     * there, so it sits behind every step except the initial lookup.
     */
    private AnimatingRelativeLayout _containerDarkBackground;
    private AnimatingRelativeLayout _containerForgotPin;
    private AnimatingRelativeLayout _containerGenericError;
    private AnimatingRelativeLayout _containerPinSent;
    private AnimatingRelativeLayout _containerProfileLocked;
    private AnimatingRelativeLayout _containerProfileLookup;
    private AnimatingRelativeLayout _containerProfilePin;
    private AnimatingRelativeLayout _containerProfileReady;
    private ImageView _circleWithTick;
    private AuthenticateFragment _authenticationControl;
    private AlertDialog _deprecateMsAccountDialog;
    private Button _forgotPinSendEmail;
    /**
     * True while a PIN reset email is in flight (set from the showProgressForPinReset property);
     * onBackPressed returns immediately while it is true, so the user cannot leave the locked or
     * forgot-PIN step mid-request.
     */
    private boolean _isPinResetInProcess;
    private ProfileHeader _headerAccountType;
    private ProfileHeader _headerForgotPin;
    private ProfileHeader _headerProfilePin;
    private ProfileHeader _headerProfileReady;
    private ProfileHeader _headerUrl;
    private TextView _helpTextField;
    private TextView _logonBottomBannerLink;
    /**
     * List backing the account-type adapter; the item click handler indexes it by row position, so
     * it must be the same list handed to the adapter, which setAccountTypesToListView guarantees
     * by assigning both together.
     */
    private List<LogonEntry> _logonAccountTypes;
    private LogonAccountTypesAdapter _logonAccountTypesAdapter;
    private ListView _logonAccountTypesListView;
    private Button _pinSentOk;
    private Button _profileLockedResetPin;
    private EditText _profileLookupEmail;
    private View _profileLookupEmailBorder;
    private Button _profileLookupSubmit;
    private Pinpad _profilePinPad;
    private TextView _profileReadyDescription;
    private TextView _profileReadyHeading;
    private Button _profileReadySubmit;
    private ProgressBar _progressBarForgotPin;
    private ProgressBar _progressBarProfileLocked;
    private ProgressBar _progressBarProfileReady;
    private TextView _addAnotherAccount;
    private View _introductionBackground;
    private View _containerAddAccountUrlBorder;

    private Button _genericErrorOk;
    private TextView _genericErrorDescription;
    private TextView _genericErrorHeading;

    /**
     * Set to true by autoSignIn when configured auto sign-in proceeds; GetProfileAsyncTask then
     * leaves the progress indicator visible instead of hiding it.
     */
    private Boolean _isAutoSignIn = false;

    private ProfileResetEmailTask _profileResetEmailTask;
    /**
     * Kept so a second completed PIN entry can cancel the earlier verification before a new task
     * is started, since an AsyncTask instance can execute only once.
     */
    private VerifyProfilePinAsyncTask _verifyProfilePinAsyncTask;

    private Button _deprecateMsAccountDialogContinueButton;
    private Button _deprecateMsAccountDialogCancelButton;

    @Inject protected IProfileRepository _profileRepository;
    @Inject protected IAccountSettingRepository _accountSettingRepository;
    @Inject protected INavigationHelper _navigationHelper;
    @Inject protected IConfigService _configService;
    @Inject protected IAnalyticsHelper analyticsHelper;
    @Inject protected IBiometricHelper biometricHelper;

    /**
     * Created once in initialize and executed once in onCreate; the email field's TextWatcher
     * cancels it while it is running so a late result cannot overwrite text the user has started
     * typing.
     */
    private GetLastSignedInProfileAsyncTask _getLastSignedInProfileAsyncTask;
    /**
     * Replaced on every lookup submit; the instance built in initialize is never executed and is
     * only cancelled before the first real lookup replaces it.
     */
    private GetProfileAsyncTask _getProfileAsyncTask;
    private CreateProfileAsyncTask _createProfileAsyncTask;
    /**
     * Authentication type chosen for the add-account flow, defaulting to Corporate in initialize;
     * the URL submit handler copies it into the request parameters and onBackPressed uses it to
     * decide whether AddAccountAuthentication returns to the URL step or the type list.
     */
    private Enums.AuthenticationType _currentAuthenticationType;
    /**
     * View model obtained from configure in onCreate; it holds the email, the action type and the
     * authentication choices, and it raises the property-change events handled in propertyChange.
     */
    private SignInViewModel _dataContext;
    private LinearLayout bottomLayout;
    private RelativeLayout learnMoreFooterBackground;
    /**
     * Current step; set to ProfileLookup in initialize and otherwise written only at the end of
     * performViewNavigationWithAnimate, and every navigation call passes it as the starting step.
     */
    private Enums.SignInViewState _state;
    /**
     * Kept so a second biometric success cancels the previous task before starting another.
     */
    private VerifiedBiometricAsyncTask _verifiedBiometricAsyncTask;


    /**
     * Dispatches on the event's property name, compared without case; only the three names
     * registered in setListeners are handled and any other name is ignored.
     */
    @Override
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        String propertyName = propertyChangeEvent.getPropertyName();
        if (propertyName.equalsIgnoreCase("findProfileEnabled")) {
            // The lookup button mirrors the view model's findProfileEnabled flag, then gets
            // recoloured to match.
            _profileLookupSubmit.setEnabled(_dataContext.getFindProfileEnabled());
            // toggleSubmitButton recolours both the lookup and the URL submit buttons, so this
            // event also changes the URL button's colours.
            toggleSubmitButton(_profileLookupSubmit.isEnabled());

        } else if (propertyName.equalsIgnoreCase("isProgressVisible")) {
            // Locks the email field while a request is showing progress, so the email being looked
            // up or verified cannot change underneath it.
            _profileLookupEmail.setEnabled(!_dataContext.getIsProgressVisible());
            _profileLookupSubmit.setEnabled(_dataContext.getFindProfileEnabled());
            toggleSubmitButton(_profileLookupSubmit.isEnabled());


            // The progress bar toggled here is the one on the ProfileReady container, which is why
            // account creation and auto sign-in show progress there.
            if (_dataContext.getIsProgressVisible()) {
                _progressBarProfileReady.setVisibility(View.VISIBLE);
            } else {
                _progressBarProfileReady.setVisibility(View.GONE);
            }
        } else if (propertyName.equalsIgnoreCase("showProgressForPinReset")) {
            // The reset flow can start from either the locked step or the forgot-PIN step, so both
            // buttons are swapped for both progress bars together, whichever step is visible.
            if (_dataContext.getShowProgressForPinReset().getAsValue()) {
                _profileLockedResetPin.setVisibility(View.GONE);
                _forgotPinSendEmail.setVisibility(View.GONE);
                _progressBarProfileLocked.setVisibility(View.VISIBLE);
                _progressBarForgotPin.setVisibility(View.VISIBLE);
                // Blocks back navigation until the matching false event arrives.
                _isPinResetInProcess = true;
            } else {
                _profileLockedResetPin.setVisibility(View.VISIBLE);
                _forgotPinSendEmail.setVisibility(View.VISIBLE);
                _progressBarProfileLocked.setVisibility(View.GONE);
                _progressBarForgotPin.setVisibility(View.GONE);
                _isPinResetInProcess = false;
            }
        }
    }

    /**
     * Only applies colours; it never changes the enabled state, so callers set enabled first and
     * pass isEnabled(). Both the lookup and URL submit buttons always receive the same colour
     * pair, whichever button actually changed.
     */
    private void toggleSubmitButton(boolean enable) {

        if (enable) {
            _profileLookupSubmit.setBackgroundColor(_uiThemeHelper.buttonEnabledColor());
            _profileLookupSubmit.setTextColor(_uiThemeHelper.buttonTextColor());

            _addAccountUrlSubmit.setBackgroundColor(_uiThemeHelper.buttonEnabledColor());
            _addAccountUrlSubmit.setTextColor(_uiThemeHelper.buttonTextColor());
        } else {
            _profileLookupSubmit.setBackgroundColor(_uiThemeHelper.buttonDisabledColor());
            _profileLookupSubmit.setTextColor(_uiThemeHelper.buttonTextDisabledColor());

            _addAccountUrlSubmit.setBackgroundColor(_uiThemeHelper.buttonDisabledColor());
            _addAccountUrlSubmit.setTextColor(_uiThemeHelper.buttonTextDisabledColor());
        }
    }

    /**
     * Computes the previous step from _state and accountActionType and animates back to it with
     * replaceHeader true, or hands off to the default back handling where the flow should close.
     * Example: with NewAccount on ProfileLocked, the switch picks ProfileLookup and the remapping
     * below turns it into AddAccountType.
     */
    @Override
    public void onBackPressed() {
        //workaround for back, while progress/network error towards resetpin, click is disabled...
        if (_isPinResetInProcess == true) {
            // A reset email request is running, so back is ignored entirely.
            return;
        }
        // Stays Unknown only on paths that have already delegated to the default back handling.
        Enums.SignInViewState nextState = Enums.SignInViewState.Unknown;
        //Do not go back past the pinview, if on background
        if (_dataContext.accountActionType == Enums.AccountActionType.LockOnBackground) {
            if (_state == Enums.SignInViewState.ProfilePin) {
                return;
            } else {
                nextState = Enums.SignInViewState.ProfilePin;
            }
        } else {
            switch (_state) {
                case ProfileLookup:
                    // ProfileLookup is the first step of a normal sign-in, so back leaves the
                    // activity.
                    super.onBackPressed();
                    return;

                case ProfilePin:
                    nextState = Enums.SignInViewState.ProfileLookup;
                    break;

                case AddAccountType:
                    // NewAccount opens directly on AddAccountType from onCreate, so there is
                    // nothing earlier to return to.
                    if (_dataContext.accountActionType == Enums.AccountActionType.NewAccount) {
                        //Close sign in if adding a second account
                        super.onBackPressed();
                        return;
                    } else {
                        nextState = Enums.SignInViewState.ProfileLookup;
                    }
                    break;

                case AddAccountUrl:
                    nextState = Enums.SignInViewState.AddAccountType;
                    break;

                case AddAccountAuthentication:
                    // UpdateAccount opens directly on AddAccountAuthentication, so back closes the
                    // screen instead of showing earlier steps.
                    if (_dataContext.accountActionType == Enums.AccountActionType.UpdateAccount) {
                        super.onBackPressed();
                        return;
                    }
                    // With corporate branding the URL comes from the chosen entry and the URL step
                    // is skipped, so back goes to the type list only when there is more than one
                    // type to choose from. Example: one allowed type gives ProfileLookup, which
                    // NewAccount then remaps to AddAccountType.
                    if (_dataContext.isCorporateBranding()) {
                        int allowedAccountTypesCount = _dataContext.getPopulateAllowedAccountTypes().size();
                        if (allowedAccountTypesCount > 1) {
                            nextState = Enums.SignInViewState.AddAccountType;
                        } else {
                            nextState = Enums.SignInViewState.ProfileLookup;
                        }
                    } else {
                        // The BelderoLive path skips the URL step and loads authentication
                        // straight from the dialog, so back returns to the type list; every other
                        // type came through AddAccountUrl.
                        if (_currentAuthenticationType == Enums.AuthenticationType.BelderoLive) {
                            nextState = Enums.SignInViewState.AddAccountType;
                        } else {
                            nextState = Enums.SignInViewState.AddAccountUrl;
                        }
                    }
                    break;

                case ProfileReady:
                    // ProfileReady ends the activity in every case; adding or updating an account
                    // returns to the caller, while a first sign-in opens the main page first.
                    if (_dataContext.accountActionType == Enums.AccountActionType.NewAccount || _dataContext.accountActionType == Enums.AccountActionType.UpdateAccount) {
                        super.onBackPressed();
                    } else {
                        _dataContext.navigateToMainPage();
                    }
                    finish();
                    return;

                case ProfileLocked:
                    nextState = Enums.SignInViewState.ProfileLookup;
                    break;

                case PinSent:
                    nextState = Enums.SignInViewState.ProfileLookup;
                    break;

                case ForgotPassword:
                    nextState = Enums.SignInViewState.ProfileLookup;
                    break;

                case GenericError:
                    if (_dataContext.accountActionType == Enums.AccountActionType.UpdateAccount) {
                        super.onBackPressed();
                    } else {
                        nextState = Enums.SignInViewState.ProfileLookup;
                    }
                    break;

                default:
                    super.onBackPressed();
                    break;
            }

            // NewAccount and UpdateAccount never show ProfileLookup, so a computed return to it is
            // redirected to the step each of those modes starts on.
            if (_dataContext.accountActionType == Enums.AccountActionType.NewAccount && nextState == Enums.SignInViewState.ProfileLookup) {
                nextState = Enums.SignInViewState.AddAccountType;
            }
            if (_dataContext.accountActionType == Enums.AccountActionType.UpdateAccount && nextState == Enums.SignInViewState.ProfileLookup) {
                nextState = Enums.SignInViewState.AddAccountAuthentication;
            }
        }

        // Back navigation passes replaceHeader true, unlike forward navigation, so the containers
        // receive the header flag in their hide and show calls.
        performViewNavigation(_state, nextState, true);
    }

    /**
     * Called with the authentication result; account creation runs in a fresh
     * CreateProfileAsyncTask because an AsyncTask instance can execute only once.
     */
    @Override
    public void onExecuted(AuthenticationResponseBase authenticationResponseBase) {
        _createProfileAsyncTask = new CreateProfileAsyncTask();
        _createProfileAsyncTask.execute(authenticationResponseBase);
    }

    /**
     * Cancelling authentication follows the same rules as pressing back, so from
     * AddAccountAuthentication it returns to the URL or type step, or closes the screen for
     * UpdateAccount.
     */
    @Override
    public void onCancelled() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Clears the lock-on-background page flag however the screen closes, so the navigation
        // helper does not keep treating the PIN page as open.
        _navigationHelper.setLockOnBackgroundPinPageOpen(false);

        super.onDestroy();
    }

    /**
     * Switches the view model into UpdateAccount mode for the given account, using the current
     * profile's email. onCreate calls it before initialize, which matters because initialize and
     * applyStyles branch on accountActionType.
     */
    public void updateSignInDetailsHandler(Account accountToUpdate) {
        Profile currentProfile = _profileRepository.get();
        _dataContext.setProfileEmail(currentProfile.email);
        _dataContext.accountActionType = Enums.AccountActionType.UpdateAccount;
        _dataContext.authenticationType = accountToUpdate.authenticationType;
        _dataContext.accountForSignInUpdate = accountToUpdate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_sign_in);


        bottomLayout = findViewById(R.id.bottomLayout);
        // Hides the bottom layout while the soft keyboard is open and restores it when it closes,
        // so the footer does not crowd the input fields.
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isOpen)
                    bottomLayout.setVisibility(View.GONE);
                else
                    bottomLayout.setVisibility(View.VISIBLE);
            }
        });


        _dataContext = (SignInViewModel) configure(Enums.ViewModelsType.SignInViewModel);

        _dataContext = (SignInViewModel) configure(Enums.ViewModelsType.SignInViewModel);
        // The intent carries only a key; the navigation helper returns the parameters object
        // stored under that key.
        Serializable navigationKey =
                getIntent().getSerializableExtra("com.beldero.android.navigation_parameter");
        Object navParams = _navigationHelper.retrieveNavigationParams(
                (String)navigationKey);

        // Reset invalid biometric settings on initial page load
        boolean isBioMetricEnabled = biometricHelper.checkIfBiometricSupportAndEnabled().component1();

        // If biometrics cannot be used, the last logged-in profile's lockOnFingerPrint flag is
        // cleared, and the profile is saved only when the flag actually changes.
        if (!isBioMetricEnabled) {
            Profile lastLoggedInProfile = _profileRepository.getLastLoggedInProfile();
            if (lastLoggedInProfile.lockOnFingerPrint) {
                lastLoggedInProfile.lockOnFingerPrint = false;
                _profileRepository.save(lastLoggedInProfile);
            }
        }

        // Navigation parameters set the mode and email; without them the screen runs a fresh
        // NewProfileAccount sign-in that starts at ProfileLookup.
        if (navParams instanceof SignInNavigationParameters) {
            SignInNavigationParameters signInNavigationParameters = (SignInNavigationParameters) navParams;
            _dataContext.accountActionType = signInNavigationParameters.ActionType;
            _dataContext.setProfileEmail(signInNavigationParameters.Email);
            if (signInNavigationParameters.AccountForUpdate != null) {
                updateSignInDetailsHandler(signInNavigationParameters.AccountForUpdate);
            }
        } else {
            _dataContext.accountActionType = Enums.AccountActionType.NewProfileAccount;
        }

        // Order matters: initialize resolves views and creates the last-profile task, setListeners
        // wires them, and only then is the task started.
        initialize();
        setListeners();
        _getLastSignedInProfileAsyncTask.execute();

        // Return from background jumps straight to the PIN step without animation, with the header
        // showing the email from the navigation parameters.
        if (_dataContext.accountActionType == Enums.AccountActionType.LockOnBackground) {
            _headerProfilePin.SetEmail(_dataContext.getProfileEmail());
            performViewNavigationWithAnimate(_state, Enums.SignInViewState.ProfilePin, false, false);
        }

        if (_dataContext.accountActionType == Enums.AccountActionType.NewAccount || _dataContext.accountActionType == Enums.AccountActionType.UpdateAccount) {
            ScrollView backgroundLayout = findViewById(R.id.view_sign_in_background);
            // Resource id 0 removes the background drawable for the add and update modes.
            backgroundLayout.setBackgroundResource(0);
            if (_dataContext.accountActionType == Enums.AccountActionType.NewAccount) {
                setAccountTypesToListView();
                performViewNavigationWithAnimate(_state, Enums.SignInViewState.AddAccountType, false, false);
            }
            if (_dataContext.accountActionType == Enums.AccountActionType.UpdateAccount) {
                // For UpdateAccount the authentication request is rebuilt from the stored account:
                // display URL for Office365, SPFx and NWC, web service URL for the other types,
                // then normalised, flagged as an update, loaded into the fragment immediately and
                // shown without animation.
                final AuthenticateRequestParameters parameters = new AuthenticateRequestParameters();
                parameters.AuthenticationType = _dataContext.authenticationType;
                parameters.email = _dataContext.accountForSignInUpdate.userName;
                String webServiceUrl = _dataContext.accountForSignInUpdate.webServiceUrl;
                if (_dataContext.authenticationType == Enums.AuthenticationType.Office365 || _dataContext.authenticationType == Enums.AuthenticationType.SPFx || _dataContext.authenticationType == Enums.AuthenticationType.NWC) {
                    webServiceUrl = _dataContext.accountForSignInUpdate.displayUrl;
                }
                parameters.url = StringExtensions.formatStringToProperUrlFormat(webServiceUrl);
                parameters.updatingSignInDetails = true;
                openLocalAuthenticationDialog(parameters);
                performViewNavigationWithAnimate(_state, Enums.SignInViewState.AddAccountAuthentication, false, false);
            }
        }
    }

    /**
     * Records a screen measurement on every start, including returns to the activity.
     */
    @Override
    protected void onStart() {
        super.onStart();
        logScreenMeasurement("SignIn");
    }

    /**
     * Resolves every view, sets the default authentication type and starting step, and creates the
     * first task instances. It must run before setListeners and applyStyles, which dereference
     * these fields.
     */
    private void initialize() {
        _currentAuthenticationType = Enums.AuthenticationType.Corporate;

        _getLastSignedInProfileAsyncTask = new GetLastSignedInProfileAsyncTask();
        _getProfileAsyncTask = new GetProfileAsyncTask();

        // The starting step is ProfileLookup, matching the container visible when the layout first
        // appears, so the first navigation hides the right container.
        _state = Enums.SignInViewState.ProfileLookup;

        // Containers
        _containerDarkBackground = findViewById(R.id.view_sign_in_dark_background_container);
        _containerProfileLookup = findViewById(R.id.view_sign_in_profile_lookup_container);
        _profileLookupEmail = findViewById(R.id.view_sign_in_profile_email);
        _profileLookupEmailBorder = findViewById(R.id.view_sign_in_profile_email);
        _profileLookupSubmit = findViewById(R.id.view_sign_in_find_profile);
        _helpTextField = findViewById(R.id.view_sign_in_help);
        _introductionBackground = findViewById(R.id.introducing_profile_background);

        // Profile locked
        _containerProfileLocked = findViewById(R.id.view_sign_in_profile_locked_container);
        _progressBarProfileLocked = findViewById(R.id.view_sign_in_profile_locked_progress);
        _profileLockedResetPin = findViewById(R.id.view_sign_in_profile_locked_button);
        _containerProfilePin = findViewById(R.id.view_sign_in_profile_pin_container);
        _profilePinPad = findViewById(R.id.view_sign_in_profile_found_pin_pad);
        _headerProfilePin = findViewById(R.id.view_sign_in_profilePin_header);

        // The pin pad's biometric request only opens the prompt while the PIN step is current.
        if (_profilePinPad != null) {
            _profilePinPad.setBiometricListener(() -> {
                if (_state == Enums.SignInViewState.ProfilePin) {
                    biometricHelper.showBiometricPrompt(this, _dataContext.getProfileEmail());
                }
            });
        }

        _logonAccountTypesListView = findViewById(R.id.view_sign_in_accounts_listview);
        _logonAccountTypesListView = findViewById(R.id.view_sign_in_accounts_listview);
        _containerAddAccountType = findViewById(R.id.view_sign_in_add_account_type_container);
        _headerAccountType = findViewById(R.id.view_sign_in_accountType_header);
        _logonBottomBannerLink = findViewById(R.id._logonBottomBannerLink);
        learnMoreFooterBackground = findViewById(R.id.learnMoreFooterBackground);


        // Collect the controls
        _addAccountUrlSubmit = findViewById(R.id.view_sign_in_add_account_url_submit);
        _addAccountUrlInput = findViewById(R.id.view_sign_in_add_account_url_input_url);
        _addAccountUrlHeading = findViewById(R.id.view_sign_in_add_account_url_heading);
        _addAccountUrlText = findViewById(R.id.view_sign_in_add_account_url_description);
        _containerAddAccountUrlBorder = findViewById(R.id.view_sign_in_add_account_url_input_url_border);
        _containerAddAccountUrl = findViewById(R.id.view_sign_in_add_account_url_container);
        _headerUrl = findViewById(R.id.view_sign_in_url_header);

        _containerAddAccountAuthentication = findViewById(R.id.view_sign_in_add_account_auth_container);
        // Profile ready
        _containerProfileReady = findViewById(R.id.view_sign_in_profile_ready_container);
        _profileReadySubmit = findViewById(R.id.view_sign_in_profile_ready_submit);
        _headerProfileReady = findViewById(R.id.view_sign_in_profileReady_header);
        _profileReadyHeading = findViewById(R.id.view_sign_in_profile_ready_heading);
        _circleWithTick = findViewById(R.id.circle_with_tick_image);
        _profileReadyDescription = findViewById(R.id.view_sign_in_profile_ready_description);
        _addAnotherAccount = findViewById(R.id.view_sign_in_profile_ready_add_another_account);

        _progressBarProfileReady = findViewById(R.id.view_sign_in_profile_ready_progress);
        // Builds the footer link text and icon once the banner views have been resolved above.
        setAccountBanner();
        // Only UpdateAccount and NewAccount change the ready heading; other modes keep the
        // layout's text.
        if (_dataContext.accountActionType == Enums.AccountActionType.UpdateAccount) {
            _profileReadyHeading.setText(R.string.SignInProfileUpdatedTitle);
        } else if (_dataContext.accountActionType == Enums.AccountActionType.NewAccount) {
            _profileReadyHeading.setText("");
        }
        // PinSent
        _containerPinSent = findViewById(R.id.view_sign_in_pin_sent_container);
        _pinSentOk = findViewById(R.id.view_sign_in_pin_sent_button);

        // Forget your pin
        _containerForgotPin = findViewById(R.id.view_sign_in_forgot_password_container);
        _headerForgotPin = findViewById(R.id.view_sign_in_forgot_password_header);
        _forgotPinSendEmail = findViewById(R.id.view_sign_in_forgot_password_button);
        _progressBarForgotPin = findViewById(R.id.view_sign_in_forgot_password_progress);
        // Disable submit button
        _profileLookupSubmit.setEnabled(false);

        // Enable Pin
        _profilePinPad.setEnabled(true);

        // Disable the Add Account URL submit button
        _addAccountUrlSubmit.setEnabled(false);

        //Generic error
        _containerGenericError = findViewById(R.id.view_sign_in_generic_error_container);
        _genericErrorOk = findViewById(R.id.view_sign_in_generic_error_button);
        _genericErrorDescription = findViewById(R.id.view_sign_in_generic_error_description);
        _genericErrorHeading = findViewById(R.id.view_sign_in_generic_error_header);

        _headerAccountType.SetEmail(_dataContext.getProfileEmail());
        // Runs last because it colours views from every container resolved above.
        applyStyles();
    }

    /**
     * Builds the underlined footer link: the placeholder becomes an HTML break, four spaces are
     * appended, and an icon span replaces the final character of the resulting text. The icon is
     * tinted with the theme's white link colour and the footer background uses the theme colour.
     */
    private void setAccountBanner() {
        String htmlCode = getString(R.string.AddAccountBottomBannerText);
        htmlCode = htmlCode.replace("_BREAK_", "<br>") + "    ";
        _logonBottomBannerLink.setText(Html.fromHtml(htmlCode));

        Drawable drawable = getDrawable(R.drawable.open_in_window_white);
        drawable.setTint(_uiThemeHelper.linkTextColorWhite());
        PaddingableImageSpan imgSpan = new PaddingableImageSpan(drawable, 10, 36, 36);
        SpannableString spanStr = new SpannableString(_logonBottomBannerLink.getText().toString());
        int txtLength = _logonBottomBannerLink.getText().length();
        // The span covers exactly the last character, from length - 1 to length, so the icon sits
        // after the link text.
        spanStr.setSpan(imgSpan, txtLength - 1, txtLength, 0);
        _logonBottomBannerLink.setText(spanStr);
        _logonBottomBannerLink.setTextColor(_uiThemeHelper.linkTextColorWhite());
        // ORs in the underline flag so any paint flags already set are kept.
        _logonBottomBannerLink.setPaintFlags(_logonBottomBannerLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        learnMoreFooterBackground.setBackgroundColor(_uiThemeHelper.learnMoreFooterBackgroundColor());
    }

    /**
     * Colours the steps by three inputs: corporate branding build, default theme, and add or
     * update mode. Later statements overwrite earlier ones. Example: corporate build, default
     * theme, NewAccount sets the ready heading to headerTextColor in the first block, then the
     * corporate default-theme block sets it to textFieldEnabledTextColor.
     */
    private void applyStyles() {

        // A corporate build with a non-default theme uses the fixed sign-in background colour
        // resource instead of a theme colour.
        if (_configService.isCorporateBrandingBuild() && !_uiThemeHelper.isBelderoDefaultThemeSelected()) {
            _containerDarkBackground.setBackgroundColor(getApplicationContext().getColor(R.color.beldero_signin_background_color));
        }

        // Applies the initial colours for the disabled state set in initialize.
        toggleSubmitButton(_profileLookupSubmit.isEnabled());

        _profileLookupEmail.setTextColor(_uiThemeHelper.textFieldEnabledTextColor());
        _profileLookupEmail.setHintTextColor(_uiThemeHelper.watermarkTextColor());

        if (_configService.isCorporateBrandingBuild() && !_uiThemeHelper.isBelderoDefaultThemeSelected()) {
            _introductionBackground.setBackgroundColor(getApplicationContext().getColor(R.color.beldero_signin_background_color));
        }
        _helpTextField.setTextColor(_uiThemeHelper.linkTextColor());
        // Outside corporate builds, the add and update modes get the themed header colour and the
        // tick image.
        if ((_dataContext.accountActionType == Enums.AccountActionType.NewAccount || _dataContext.accountActionType == Enums.AccountActionType.UpdateAccount) && !_configService.isCorporateBrandingBuild()) {
            _headerAccountType.setBackgroundColor(_uiThemeHelper.profileHeaderColor());
            _circleWithTick.setImageResource(R.drawable.circle_with_tick);
        }

        if (_dataContext.accountActionType == Enums.AccountActionType.NewAccount || _dataContext.accountActionType == Enums.AccountActionType.UpdateAccount) {
            if (_configService.isCorporateBrandingBuild()) {
                if (_uiThemeHelper.isBelderoDefaultThemeSelected()) {
                    _headerAccountType.setBackgroundColor(_uiThemeHelper.profileHeaderColor());
                }
            }
        }
        _headerAccountType._titleTextview.setTextColor(_uiThemeHelper.headerTextColor());
        if ((_dataContext.accountActionType == Enums.AccountActionType.NewAccount || _dataContext.accountActionType == Enums.AccountActionType.UpdateAccount) && !_configService.isCorporateBrandingBuild()) {
            _headerUrl.setBackgroundColor(_uiThemeHelper.profileHeaderColor());
            _addAccountUrlText.setTextColor(_uiThemeHelper.textFieldEnabledTextColor());
            _addAccountUrlHeading.setTextColor(_uiThemeHelper.textFieldEnabledTextColor());
            _circleWithTick.setImageResource(R.drawable.circle_with_tick);
        }
        _headerUrl._titleTextview.setTextColor(_uiThemeHelper.headerTextColor());
        _addAccountUrlInput.setTextColor(_uiThemeHelper.textFieldEnabledTextColor());
        _addAccountUrlInput.setHintTextColor(_uiThemeHelper.watermarkTextColor());
        if ((_dataContext.accountActionType == Enums.AccountActionType.NewAccount || _dataContext.accountActionType == Enums.AccountActionType.UpdateAccount)) {
            if (!_configService.isCorporateBrandingBuild()) {
                _headerProfileReady.setBackgroundColor(_uiThemeHelper.profileHeaderColor());
                _profileReadyHeading.setTextColor(_uiThemeHelper.textFieldEnabledTextColor());
                _profileReadyDescription.setTextColor(_uiThemeHelper.textFieldEnabledTextColor());
                _circleWithTick.setImageResource(R.drawable.circle_with_tick);
                _genericErrorDescription.setTextColor(_uiThemeHelper.textFieldEnabledTextColor());
                _genericErrorHeading.setTextColor(_uiThemeHelper.textFieldEnabledTextColor());

            } else {
                _profileReadyHeading.setTextColor(_uiThemeHelper.headerTextColor());
            }
        } else {
            _profileReadyHeading.setTextColor(_uiThemeHelper.headerTextColor());
        }

        if (_configService.isCorporateBrandingBuild()) {
            if (_uiThemeHelper.isBelderoDefaultThemeSelected()) {
                _genericErrorDescription.setTextColor(_uiThemeHelper.textFieldEnabledTextColor());
                _genericErrorHeading.setTextColor(_uiThemeHelper.textFieldEnabledTextColor());

                _headerProfileReady.setBackgroundColor(_uiThemeHelper.profileHeaderColor());
                _profileReadyHeading.setTextColor(_uiThemeHelper.textFieldEnabledTextColor());
                _profileReadyDescription.setTextColor(_uiThemeHelper.textFieldEnabledTextColor());
            } else {
                _containerProfileReady.setBackgroundColor(_uiThemeHelper.overlayBackgroundColor());
            }
        }

        _profileReadySubmit.setTextColor(_uiThemeHelper.buttonTextColor());
        _headerProfileReady._titleTextview.setTextColor(_uiThemeHelper.headerTextColor());

        // Corporate builds always show the tick image; outside them it is set only for add and
        // update modes above.
        if (_configService.isCorporateBrandingBuild()) {
            _circleWithTick.setImageResource(R.drawable.circle_with_tick);
            if (!_uiThemeHelper.isBelderoDefaultThemeSelected()) {
                _containerProfileReady.setBackgroundColor(getApplicationContext().getColor(R.color.beldero_signin_background_color));
            }
        }

        _headerForgotPin._titleTextview.setTextColor(_uiThemeHelper.headerTextColor());
        _headerForgotPin._emailTextView.setTextColor(_uiThemeHelper.headerTextColor());
        _forgotPinSendEmail.setTextColor(_uiThemeHelper.buttonTextColor());
        // The PIN header title uses the header colour outside corporate builds and the link colour
        // inside them.
        if (!_configService.isCorporateBrandingBuild()) {
            _headerProfilePin._titleTextview.setTextColor(_uiThemeHelper.headerTextColor());
        } else {
            _headerProfilePin._titleTextview.setTextColor(_uiThemeHelper.linkTextColor());
        }
        _headerProfilePin._emailTextView.setTextColor(_uiThemeHelper.headerTextColor());
    }

    /**
     * Rebuilds the adapter from the view model's allowed account types every time it is called,
     * and keeps _logonAccountTypes pointing at the same list the adapter shows.
     */
    private void setAccountTypesToListView() {
        if (_dataContext == null) {
            return;
        }
        _logonAccountTypes = _dataContext.getPopulateAllowedAccountTypes();
        _logonAccountTypesAdapter = new LogonAccountTypesAdapter(SignIn.this, R.layout.template_account_listing_type_item, _logonAccountTypes);
        _logonAccountTypesListView.setAdapter(_logonAccountTypesAdapter);
    }

    /**
     * Forward navigation normally animates; only onCreate uses the non-animated variant for its
     * direct jumps.
     */
    private void performViewNavigation(Enums.SignInViewState startingView, Enums.SignInViewState endingView, boolean replaceHeader) {
        performViewNavigationWithAnimate(startingView, endingView, replaceHeader, true);
    }

    /**
     * Maps the two steps to their containers, hides one and shows the other, and records the new
     * step. A detached placeholder stands in when a step has no container, so the hide or show
     * calls always have a target.
     */
    private void performViewNavigationWithAnimate(Enums.SignInViewState startingView, Enums.SignInViewState endingView, boolean replaceHeader, boolean animate) {
        AnimatingRelativeLayout from = new AnimatingRelativeLayout(getBaseContext());
        AnimatingRelativeLayout to = null;

        switch (startingView) {
            case ProfileLookup:
                from = _containerProfileLookup;
                // Every navigation away from ProfileLookup evaluates autoSignIn, which has side
                // effects when auto sign-in is configured. When it returns true, the destination
                // becomes ProfileReady with its submit button hidden, although _state is still set
                // to endingView.
                if (autoSignIn()) {
                    to = _containerProfileReady;
                    Button add_account_button = _profileReadySubmit;
                    add_account_button.setVisibility(View.GONE);
                }
                break;

            case ProfilePin:
                from = _containerProfilePin;
                break;

            case AddAccountType:
                from = _containerAddAccountType;
                break;

            case AddAccountUrl:
                from = _containerAddAccountUrl;
                break;

            case AddAccountAuthentication:
                from = _containerAddAccountAuthentication;
                break;

            case ProfileReady:
                from = _containerProfileReady;
                break;

            case ProfileLocked:
                from = _containerProfileLocked;
                break;

            case PinSent:
                from = _containerPinSent;
                break;

            case ForgotPassword:
                from = _containerForgotPin;
                break;

            case GenericError:
                from = _containerGenericError;
                break;
            default:
                break;
        }

        // endingView is consulted only when auto sign-in has not already chosen the destination.
        if (to == null) {
            switch (endingView) {
                case ProfileLookup:
                    to = _containerProfileLookup;
                    break;

                case ProfilePin:
                    to = _containerProfilePin;
                    break;

                case AddAccountType:
                    to = _containerAddAccountType;
                    break;

                case AddAccountUrl:
                    to = _containerAddAccountUrl;
                    break;

                case AddAccountAuthentication:
                    to = _containerAddAccountAuthentication;
                    break;

                case ProfileReady:
                    to = _containerProfileReady;
                    break;

                case ProfileLocked:
                    to = _containerProfileLocked;
                    break;

                case PinSent:
                    to = _containerPinSent;
                    break;

                case ForgotPassword:
                    to = _containerForgotPin;
                    break;

                case GenericError:
                    to = _containerGenericError;
                    break;
                default:
                    to = new AnimatingRelativeLayout(getBaseContext());
                    break;
            }
        }

        // Both branches hide the backdrop and origin before showing the backdrop and destination;
        // the only difference is whether the replaceHeader flag is passed to the containers.
        if (!replaceHeader) {
            //Check if DarkBackground has to be hide/shown
            if (endingView == Enums.SignInViewState.ProfileLookup) {
                _containerDarkBackground.hide(animate);
            }
            from.hide(animate);

            if (startingView == Enums.SignInViewState.ProfileLookup) {
                _containerDarkBackground.show(animate);
            }
            to.show(animate);
        } else {
            //Check if DarkBackground has to be hide/shown
            if (endingView == Enums.SignInViewState.ProfileLookup) {
                _containerDarkBackground.hide(animate, replaceHeader);
            }
            from.hide(animate, replaceHeader);

            if (startingView == Enums.SignInViewState.ProfileLookup) {
                _containerDarkBackground.show(animate, replaceHeader);
            }
            to.show(animate, replaceHeader);
        }

        // Updated last; callers always pass _state as the starting step, so it must match the
        // container that is now visible.
        _state = endingView;
    }

    /**
     * Wires view-model events, input handlers and button actions. It must run after initialize
     * because every listener is attached to a field resolved there.
     */
    private void setListeners() {
        // These three names are exactly the ones propertyChange handles.
        _dataContext.addPropertyChangeListener("isProgressVisible", this);
        _dataContext.addPropertyChangeListener("findProfileEnabled", this);
        _dataContext.addPropertyChangeListener("showProgressForPinReset", this);


        //hiding keypad
        _containerProfileLookup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        _profileLookupEmail.getWindowToken(), 0);
            }
        });

        // Opens the help page through an ACTION_VIEW intent.
        _logonBottomBannerLink.setOnClickListener(view -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://help.vendor.example/en-US/mobile/MobileApp/Signing_in_to_the_Mobile_App/SignIn.htm")));
        });

        _helpTextField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any failure to open the help page, such as no app handling the intent, is
                // printed and ignored.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://help.vendor.example/en-US/mobile/Default.htm#cshid=1005"));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Swaps the border drawable to show focus; the URL field below does the same with its own
        // border view.
        _profileLookupEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    _profileLookupEmailBorder.setBackgroundResource(R.drawable.style_control_focus_border);
                } else {
                    _profileLookupEmailBorder.setBackgroundResource(R.drawable.style_control_lost_focus_border);
                }

            }
        });

        _containerAddAccountUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(_addAccountUrlInput.getWindowToken(), 0);
            }
        });

        _addAccountUrlInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    _containerAddAccountUrlBorder.setBackgroundResource(R.drawable.style_control_focus_border);
                } else {
                    _containerAddAccountUrlBorder.setBackgroundResource(R.drawable.style_control_lost_focus_border);
                }

            }
        });

        // Any edit cancels a still-running last-profile lookup so its result cannot overwrite
        // typed text, and every final text is pushed to the view model as the profile email.
        _profileLookupEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence string, int start, int before, int count) {
                if (_getLastSignedInProfileAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
                    _getLastSignedInProfileAsyncTask.cancel(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                _dataContext.setProfileEmail(editable.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence string, int start, int before, int count) {
            }
        });

        // Dismisses the keyboard, cancels a lookup already in flight, and starts a new one for the
        // current email; a new task is needed because each instance runs only once.
        _profileLookupSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        _profileLookupEmail.getWindowToken(), 0);
                if (_getProfileAsyncTask != null) {
                    _getProfileAsyncTask.cancel(true);
                }
                _getProfileAsyncTask = new GetProfileAsyncTask();
                _getProfileAsyncTask.execute(_dataContext.getProfileEmail());
            }
        });

        // The pad stays disabled until VerifyProfilePinAsyncTask reports a result, which blocks a
        // second submission during verification.
        _profilePinPad.setOnCompleteListener(new Pinpad.OnCompleteListener() {
            @Override
            public void onComplete(boolean isResetPassword, String password) {
                // Disable the controls, this is an MT operation
                _profilePinPad.SetEnabled(false);

                // Verify the entered pin
                if (_verifyProfilePinAsyncTask != null) {
                    _verifyProfilePinAsyncTask.cancel(true);
                }

                _verifyProfilePinAsyncTask = new VerifyProfilePinAsyncTask();
                // Arguments are positional: index 0 is the PIN and index 1 the email, matching
                // what doInBackground reads.
                _verifyProfilePinAsyncTask.execute(password, _dataContext.getProfileEmail());
            }

            // Shows the forgot-PIN step with the current email in its header.
            @Override
            public void onForgotPassword() {
                _headerForgotPin.SetEmail(_dataContext.getProfileEmail());
                performViewNavigation(_state, Enums.SignInViewState.ForgotPassword, false);
            }
        });

        // A successful biometric check runs VerifiedBiometricAsyncTask with true, cancelling any
        // earlier run; cancelling the prompt closes the screen; failure and error callbacks do
        // nothing here.
        biometricHelper.setBiometricEventsListener(new BiometricEventsListener() {
            @Override
            public void biometricAuthSuccess() {
                if (_verifiedBiometricAsyncTask != null) {
                    _verifiedBiometricAsyncTask.cancel(true);
                }
                _verifiedBiometricAsyncTask = new VerifiedBiometricAsyncTask();
                _verifiedBiometricAsyncTask.execute(true);
            }

            @Override
            public void biometricAuthFailed() {

            }

            @Override
            public void biometricAuthCancel() {
                finish();
            }

            @Override
            public void biometricAuthError() {

            }
        });

        // Starts the reset email from the locked step; the progress and back-blocking come from
        // the showProgressForPinReset property events, not from this task.
        _profileLockedResetPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Send profile reset email
                _profileResetEmailTask = new ProfileResetEmailTask();
                _profileResetEmailTask.execute(_dataContext.getProfileEmail());
            }
        });

        // Enables URL submit only for text that is neither empty nor whitespace, then recolours
        // both submit buttons. Example: "  " disables it, "portal" enables it.
        _addAccountUrlInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence string, int start, int before, int count) {
                if (StringExtensions.isNullOrEmpty(string.toString()) || StringExtensions.isNullOrWhiteSpace(string.toString())) {
                    _addAccountUrlSubmit.setEnabled(false);
                } else {
                    _addAccountUrlSubmit.setEnabled(true);
                }
                toggleSubmitButton(_addAccountUrlSubmit.isEnabled());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence string, int start, int before, int count) {
            }
        });

        // Builds the authentication request from the typed URL and the chosen type. The list and
        // lookup code also reach this handler through performClick with a prefilled URL, so any
        // change here affects those paths too.
        _addAccountUrlSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AuthenticateRequestParameters parameters = new AuthenticateRequestParameters();
                parameters.AuthenticationType = _currentAuthenticationType;
                parameters.email = StringExtensions.empty();
                // The input is trimmed with inner whitespace encoded, then normalised to URL form
                // before the duplicate check and the request use it.
                parameters.url = StringExtensions.formatStringToProperUrlFormat(StringExtensions.trimAndEncodeWhiteSpaces(_addAccountUrlInput.getText().toString()));
                // Check if URL already exists
                if (_dataContext.accountActionType == Enums.AccountActionType.NewAccount && _dataContext.profileHasAccountWithUrl(parameters.url)) {
                    _genericErrorDescription.setText(getResources().getString(R.string.SignInUrlAlreadyExistsError));
                    performViewNavigation(_state, Enums.SignInViewState.GenericError, false);
                    return;
                }
                // Hide the keyboard
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                // Any window token from this window dismisses the keyboard, so the email field's
                // token works from the URL step.
                imm.hideSoftInputFromWindow(
                        _profileLookupEmail.getWindowToken(), 0);

                // Proceed to navigate to the authentication region
                _containerAddAccountAuthentication.setOnAnimationCompleteListener(new AnimatingRelativeLayout.OnAnimationCompleteListener() {
                    @Override
                    public void onAnimationStart() {
                    }

                    @Override
                    public void onAnimationEnd() {
                        openLocalAuthenticationDialog(parameters);
                    }
                });
                performViewNavigation(_state, Enums.SignInViewState.AddAccountAuthentication, false);
            }
        });

        _profileReadySubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add and update modes return to the caller; a first sign-in opens the main page.
                // The screen finishes in both cases.
                if (_dataContext.accountActionType == Enums.AccountActionType.NewAccount || _dataContext.accountActionType == Enums.AccountActionType.UpdateAccount) {
                    onBackPressed();
                } else {
                    _dataContext.navigateToMainPage();
                }
                finish();
            }
        });




        _addAnotherAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _dataContext.AddAnotherHandler();
            }
        });

        // OK on the PIN-sent step reuses back navigation, which leads to ProfileLookup or the
        // remapped start step.
        _pinSentOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Records the forgot-PIN analytics event with the account settings before sending the
        // reset email.
        _forgotPinSendEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Log the analytics data
                analyticsHelper.logForgotPinEvent(_accountSettingRepository.get());

                // Send an email
                _profileResetEmailTask = new ProfileResetEmailTask();
                _profileResetEmailTask.execute(_dataContext.getProfileEmail());
            }
        });

        // OK on the error step also reuses back navigation, so the UpdateAccount and other-mode
        // rules in onBackPressed apply.
        _genericErrorOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The clicked row's position indexes _logonAccountTypes, which matches the adapter's list.
        // Each supported type sets the authentication type and updates the URL header, then either
        // submits the entry's URL directly (corporate branding) or shows the URL step.
        _logonAccountTypesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // pass through users email and found url
                final LogonEntry logonEntry = _logonAccountTypes.get(position);
                // SharePoint entries map to the Corporate authentication type.
                if (logonEntry.accountType == Enums.LaunchDataAuthType.SharePoint) {
                    // Navigate to on premise authentication
                    _currentAuthenticationType = Enums.AuthenticationType.Corporate;
                    _dataContext.authenticationType = _currentAuthenticationType;

                    _headerUrl.SetEmail(_dataContext.getProfileEmail());
                    _headerUrl.SetTitle(_dataContext.getTitleForAuthenticationType(_currentAuthenticationType));

                    // With corporate branding the entry's URL is shown but locked and submitted at
                    // once, so the URL step is passed through without user input.
                    if (_dataContext.isCorporateBranding()) {
                        // Only this branch trims and encodes the stored authentication URL; the
                        // other types store the entry's URL unchanged.
                        _dataContext.authenticationUrl = StringExtensions.trimAndEncodeWhiteSpaces(logonEntry.url);
                        _addAccountUrlInput.setText(logonEntry.url);
                        _addAccountUrlInput.setEnabled(false);
                        _addAccountUrlSubmit.performClick();
                    } else {
                        performViewNavigation(_state, Enums.SignInViewState.AddAccountUrl, false);
                    }
                } else if (logonEntry.accountType == Enums.LaunchDataAuthType.Office365) {
                    // Ensures a trailing slash on a non-empty web service URL. Example: "api"
                    // becomes "api/", while "api/" and an empty value are left alone.
                    if (!StringExtensions.isNullOrEmpty(logonEntry.webServiceUrl)) {
                        if (!logonEntry.webServiceUrl.endsWith("/")) {
                            logonEntry.webServiceUrl = String.format(Locale.ENGLISH, "%s/", logonEntry.webServiceUrl);
                        }
                    }
                    // Navigate to Office365 authentication
                    _currentAuthenticationType = Enums.AuthenticationType.Office365;
                    _dataContext.authenticationType = _currentAuthenticationType;

                    _headerUrl.SetEmail(_dataContext.getProfileEmail());
                    _headerUrl.SetTitle(_dataContext.getTitleForAuthenticationType(_currentAuthenticationType));

                    if (_dataContext.isCorporateBranding()) {
                        _dataContext.authenticationUrl = logonEntry.url;
                        _addAccountUrlInput.setText(logonEntry.url);
                        _addAccountUrlInput.setEnabled(false);
                        _addAccountUrlSubmit.performClick();
                    } else {
                        performViewNavigation(_state, Enums.SignInViewState.AddAccountUrl, false);
                    }
                } else if (logonEntry.accountType == Enums.LaunchDataAuthType.NWC) {
                    // Navigate to NWC authentication
                    _currentAuthenticationType = Enums.AuthenticationType.NWC;
                    _dataContext.authenticationType = _currentAuthenticationType;

                    _headerUrl.SetEmail(_dataContext.getProfileEmail());
                    _headerUrl.SetTitle(_dataContext.getTitleForAuthenticationType(_currentAuthenticationType));

                    if (_dataContext.isCorporateBranding()) {
                        _dataContext.authenticationUrl = logonEntry.url;
                        _addAccountUrlInput.setText(logonEntry.url);
                        _addAccountUrlInput.setEnabled(false);
                        _addAccountUrlSubmit.performClick();
                    } else {
                        performViewNavigation(_state, Enums.SignInViewState.AddAccountUrl, false);
                    }
                } else if (logonEntry.accountType == Enums.LaunchDataAuthType.Microsoft) {
                    // This entry only opens a dialog. Continuing switches to BelderoLive and loads
                    // the authentication fragment directly, without a URL step.
                    promptDeprecateMSaccountDialog(view);
                } else if (logonEntry.accountType == Enums.LaunchDataAuthType.SPFx) {
                    if (!StringExtensions.isNullOrEmpty(logonEntry.webServiceUrl)) {
                        if (!logonEntry.webServiceUrl.endsWith("/")) {
                            logonEntry.webServiceUrl = String.format(Locale.ENGLISH, "%s/", logonEntry.webServiceUrl);
                        }
                    }
                    // Navigate to SPFx authentication
                    _currentAuthenticationType = Enums.AuthenticationType.SPFx;
                    _dataContext.authenticationType = _currentAuthenticationType;

                    _headerUrl.SetEmail(_dataContext.getProfileEmail());
                    _headerUrl.SetTitle(_dataContext.getTitleForAuthenticationType(_currentAuthenticationType));
                    if (_dataContext.isCorporateBranding()) {
                        _dataContext.authenticationUrl = logonEntry.url;
                        _addAccountUrlInput.setText(logonEntry.url);
                        _addAccountUrlInput.setEnabled(false);
                        _addAccountUrlSubmit.performClick();
                    } else {
                        performViewNavigation(_state, Enums.SignInViewState.AddAccountUrl, false);
                    }
                }
                // Applies disabled colours to both submit buttons after any selection without
                // changing their enabled state; the URL field's watcher recolours them on the next
                // edit.
                toggleSubmitButton(false);
            }
        });
    }

    /**
     * Builds a prompt from the shared dialog layout with its image hidden and a cancel button
     * shown. Continue switches to BelderoLive, loads authentication directly and navigates there;
     * Cancel only closes the dialog and leaves the type list showing.
     */
    private void promptDeprecateMSaccountDialog(View view) {
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        final View dv = inflater.inflate(R.layout.dialog_prompt, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setView(dv);

        LinearLayout container = dv.findViewById(R.id.dialog_prompt_image_container);
        container.setVisibility(View.GONE);

        final TextView txtMsg = dv.findViewById(R.id.dialog_prompt_message);
        txtMsg.setText(getResources().getString(R.string.DeprecateMsAccountMessage));
        txtMsg.setContentDescription("DeprecateMsAccountMessage");
        ViewGroup.LayoutParams params = txtMsg.getLayoutParams();
        // Lets the message view grow to fit the text instead of keeping the layout's fixed height.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        txtMsg.setLayoutParams(params);

        _deprecateMsAccountDialogContinueButton = dv.findViewById(R.id.dialog_prompt_button);
        _deprecateMsAccountDialogContinueButton.setText(getResources().getString(R.string.UseMsAccountOkButton));
        _deprecateMsAccountDialogContinueButton.setContentDescription("ContinueMSAccount");
        _deprecateMsAccountDialogCancelButton = dv.findViewById(R.id.dialog_prompt_button_cancel);
        _deprecateMsAccountDialogCancelButton.setVisibility(View.VISIBLE);
        _deprecateMsAccountDialogCancelButton.setContentDescription("Cancel");

        _deprecateMsAccountDialogContinueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed and its field cleared before the flow continues.
                _deprecateMsAccountDialog.dismiss();
                _deprecateMsAccountDialog = null;
                _currentAuthenticationType = Enums.AuthenticationType.BelderoLive;
                _dataContext.authenticationType = _currentAuthenticationType;

                final AuthenticateRequestParameters parameters = new AuthenticateRequestParameters();
                parameters.AuthenticationType = _currentAuthenticationType;

                // Proceed with the authentication
                _authenticationControl = AuthenticateFragment.newInstance(parameters);
                getSupportFragmentManager().beginTransaction().replace(R.id.view_sign_in_add_account_auth_control, _authenticationControl).commit();
                // Clears any URL left from an earlier selection, since this path never uses the
                // URL step.
                _addAccountUrlInput.setText(StringExtensions.empty());
                performViewNavigation(_state, Enums.SignInViewState.AddAccountAuthentication, false);
            }
        });

        _deprecateMsAccountDialogCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _deprecateMsAccountDialog.dismiss();
                _deprecateMsAccountDialog = null;
            }
        });

        // show() returns the dialog that both buttons dismiss through this field.
        _deprecateMsAccountDialog = builder.show();
    }

    /**
     * Removes the animation-complete listener first so the container's later animations do not
     * load the fragment again, then replaces the authentication slot with a new fragment built
     * from the parameters.
     */
    private void openLocalAuthenticationDialog(final AuthenticateRequestParameters parameters) {
        _containerAddAccountAuthentication.removeOnAnimationCompleteListener();
        _authenticationControl = AuthenticateFragment.newInstance(parameters);
        // commit() schedules the fragment replacement rather than applying it immediately.
        getSupportFragmentManager().beginTransaction().replace(R.id.view_sign_in_add_account_auth_control, _authenticationControl).commit();
    }

    /**
     * Calls the default back handling directly, skipping the step logic in this class's
     * onBackPressed override; used to return to the previous activity after unlocking in
     * LockOnBackground mode.
     */
    private void goBackOnRealBackStack() {
        super.onBackPressed();
    }

    /**
     * Returns false when the config has no auto sign-in entry or the view model is already signed
     * in. Otherwise it sets _isAutoSignIn, creates an account from the configured values, fills
     * the ready step and opens onboarding, and returns true for any configured accountType,
     * including ones this switch has no case for.
     */
    private Boolean autoSignIn() {
        AppConfig _appConfig = _configService.getConfig().appConfig;
        if (_appConfig.autoSignIn == null) {
            return false;
        } else if (_dataContext.isSignedIn()) {
            return false;
        }
        _isAutoSignIn = true;
        OnPremAuthenticationResponse onPremAuthenticationResponse;
        NWCAuthenticationResponse nwcAuthenticationResponse;
        switch (_appConfig.autoSignIn.accountType) {
            // SharePoint and SPFx build the same on-premises response from the configured URL and
            // credentials, differing only in the authentication type.
            case SharePoint:
                onPremAuthenticationResponse = new OnPremAuthenticationResponse();
                onPremAuthenticationResponse.authenticationType = Enums.AuthenticationType.Corporate;
                onPremAuthenticationResponse.webServiceUrl = _appConfig.autoSignIn.webServiceUrl;
                onPremAuthenticationResponse.username = _appConfig.autoSignInUsername;
                onPremAuthenticationResponse.password = _appConfig.autoSignInPassword;
                onPremAuthenticationResponse.errorCode = null;
                onPremAuthenticationResponse.identity = null;
                _dataContext.authenticationType = onPremAuthenticationResponse.authenticationType;
                // Auto sign-in always records the account as part of a new-profile sign-in,
                // whatever mode the screen was opened in.
                _dataContext.accountActionType = Enums.AccountActionType.NewProfileAccount;
                _dataContext.createAccount(onPremAuthenticationResponse);
                break;
            case NWC:
                nwcAuthenticationResponse = new NWCAuthenticationResponse();
                // NWC uses fixed identity and source id strings and puts the configured URL in
                // both url and webServiceUrl.
                nwcAuthenticationResponse.authenticationType = Enums.AuthenticationType.NWC;
                nwcAuthenticationResponse.identity = "TestUserToken";
                nwcAuthenticationResponse.webServiceUrl = _appConfig.autoSignIn.webServiceUrl;
                nwcAuthenticationResponse.url = _appConfig.autoSignIn.webServiceUrl;
                nwcAuthenticationResponse.errorCode = null;
                nwcAuthenticationResponse.sourceId = "TestSourceId";
                _dataContext.authenticationType = nwcAuthenticationResponse.authenticationType;
                _dataContext.accountActionType = Enums.AccountActionType.NewProfileAccount;
                _dataContext.createAccount(nwcAuthenticationResponse);
                break;
            case SPFx:
                onPremAuthenticationResponse = new OnPremAuthenticationResponse();
                onPremAuthenticationResponse.authenticationType = Enums.AuthenticationType.SPFx;
                onPremAuthenticationResponse.webServiceUrl = _appConfig.autoSignIn.webServiceUrl;
                onPremAuthenticationResponse.username = _appConfig.autoSignInUsername;
                onPremAuthenticationResponse.password = _appConfig.autoSignInPassword;
                onPremAuthenticationResponse.errorCode = null;
                onPremAuthenticationResponse.identity = null;
                _dataContext.authenticationType = onPremAuthenticationResponse.authenticationType;
                _dataContext.accountActionType = Enums.AccountActionType.NewProfileAccount;
                _dataContext.createAccount(onPremAuthenticationResponse);
                break;
            default:
                break;
        }

        _headerProfileReady.SetEmail(_dataContext.getProfileEmail());
        _profileReadyDescription.setText(_dataContext.ProfileReadyDescription);
        // The add-another link is hidden because auto sign-in moves straight on to onboarding.
        _addAnotherAccount.setVisibility(View.GONE);
        _dataContext.navigateToOnboarding();
        return true;
    }

    /**
     * Row adapter for the account-type list: it inflates the item template, keeps one ItemHolder
     * for the icon and one for the title in tags keyed by view id, and re-binds the icon and text
     * on every call.
     */
    public class LogonAccountTypesAdapter extends ArrayAdapter<LogonEntry> {
        int layoutResourceId;
        Context context;
        List<LogonEntry> data = null;

        public LogonAccountTypesAdapter(Context context, int layoutResourceId, List<LogonEntry> data) {
            super(context, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.data = data;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the item and the tag
            ItemHolder imageHolder;
            ItemHolder textHolder;

            // A new row is inflated and its holders cached in tags; recycled rows read the holders
            // back, which avoids repeated findViewById calls.
            if (convertView == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                convertView = inflater.inflate(layoutResourceId, parent, false);
                imageHolder = new ItemHolder();
                imageHolder.imageview = convertView.findViewById(R.id.view_account_type_imageview);
                imageHolder.imageview.setTag(position);
                convertView.setTag(R.id.view_account_type_imageview, imageHolder);

                textHolder = new ItemHolder();
                textHolder.textView = convertView.findViewById(R.id.view_account_type_title_textview);
                textHolder.textView.setTag(position);
                convertView.setTag(R.id.view_account_type_title_textview, textHolder);
            } else {
                imageHolder = (ItemHolder) convertView.getTag(R.id.view_account_type_imageview);
                textHolder = (ItemHolder) convertView.getTag(R.id.view_account_type_title_textview);
            }

            // The title colour is reapplied on every bind from the theme helper.
            textHolder.textView.setTextColor(_uiThemeHelper.overlayBackgroundColorAsForeground());

            LogonEntry logonEntry = data.get(position);
            // Picks the icon by account type; a recycled row whose entry matches none of these
            // keeps its previous background.
            if (logonEntry.accountType == Enums.LaunchDataAuthType.SharePoint) {
                imageHolder.imageview.setBackgroundResource(R.drawable.ic_sharepoint_onpremises_sm);
            } else if (logonEntry.accountType == Enums.LaunchDataAuthType.Office365) {
                imageHolder.imageview.setBackgroundResource(R.drawable.signin_account_office365_updated);
            } else if (logonEntry.accountType == Enums.LaunchDataAuthType.Microsoft) {
                imageHolder.imageview.setBackgroundResource(R.drawable.signin_account_microsoft);
            } else if (logonEntry.accountType == Enums.LaunchDataAuthType.NWC) {
                imageHolder.imageview.setBackgroundResource(R.drawable.ic_automation_cloud);
            } else if (logonEntry.accountType == Enums.LaunchDataAuthType.SPFx) {
                imageHolder.imageview.setBackgroundResource(R.drawable.signin_account_spfx);
            }
            textHolder.textView.setText(logonEntry.accountName);
            textHolder.textView.setContentDescription(logonEntry.accountName);

            return convertView;
        }

        @Override
        public boolean isEnabled(int position) {
            return true;
        }
    }

    /**
     * Holds a view looked up once per inflated row; each instance fills only one of its two
     * fields.
     */
    static class ItemHolder {
        ImageView imageview;
        TextView textView;
    }

    /**
     * Verifies a PIN for an email, taking the PIN at index 0 and the email at index 1. An
     * exception is stored and reported as Invalid, and onPostExecute then only logs it; valid,
     * locked and wrong-PIN results each lead to a different step.
     */
    private class VerifyProfilePinAsyncTask extends AsyncTask<String, Void, Enums.SignInVerifyProfilePinResultType> {
        private Exception _thrownException;

        @Override
        protected Enums.SignInVerifyProfilePinResultType doInBackground(String... strings) {
            _dataContext.setIsProgressVisible(true);
            try {
                // Exceptions are caught so the failure reaches the UI thread through
                // _thrownException instead of ending the task abnormally.
                return _dataContext.verifyProfileWithPin(strings[0], strings[1]);
            } catch (Exception ex) {
                _thrownException = ex;
                return Enums.SignInVerifyProfilePinResultType.Invalid;
            }
        }

        @Override
        protected void onPostExecute(Enums.SignInVerifyProfilePinResultType result) {
            try {
                if (isCancelled()) {
                    return;
                }
                if (_thrownException != null) {
                    log.error(NTXLog.format(Enums.LoggingTag.Profile, "VerifyProfilePinAsyncTask"), _thrownException);
                    return;
                }
                // Valid ends the screen: NewAccount goes back through onBackPressed,
                // LockOnBackground clears the page flag and uses the default back handling, and
                // any other mode opens the main page; finish() runs in all three.
                if (result == Enums.SignInVerifyProfilePinResultType.Valid) {
                    if (_dataContext.accountActionType == Enums.AccountActionType.NewAccount) {
                        // Go to the list of accounts
                        onBackPressed();
                    } else if (_dataContext.accountActionType == Enums.AccountActionType.LockOnBackground) {
                        _navigationHelper.setLockOnBackgroundPinPageOpen(false);
                        goBackOnRealBackStack();
                    } else {
                        // Go to the home page
                        _dataContext.navigateToMainPage();
                    }
                    finish();
                } else if (result == Enums.SignInVerifyProfilePinResultType.ProfileLocked) {
                    // Too many failed attempts move the flow to the locked step, where a reset
                    // email can be requested.
                    performViewNavigation(_state, Enums.SignInViewState.ProfileLocked, false);
                } else {
                    // Any other result marks the PIN incorrect and re-enables the pad for another
                    // attempt.
                    _profilePinPad.IncorrectPin();
                    _profilePinPad.SetEnabled(true);
                }

            } finally {
                // Runs for every exit path, including cancellation and logged exceptions, so the
                // progress indicator is hidden.
                _dataContext.setIsProgressVisible(false);
            }
        }
    }

    /**
     * Sends a PIN reset email for the email at index 0. Success re-enables and clears the pin pad
     * and shows PinSent; failure shows the view model's ErrorMessage on the generic error step.
     * This class never cancels the task, and onPostExecute does not check for cancellation.
     */
    private class ProfileResetEmailTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... strings) {
            return _dataContext.SendProfileResetEmail(strings[0]);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                _profilePinPad.SetEnabled(true);
                _profilePinPad.ResetPinPad();
                performViewNavigation(_state, Enums.SignInViewState.PinSent, false);
            } else {
                _genericErrorDescription.setText(_dataContext.ErrorMessage);
                performViewNavigation(_state, Enums.SignInViewState.GenericError, false);
            }
        }
    }

    /**
     * Looks up a profile by the email at index 0 and routes the result: a missing profile leads to
     * the account-type flow, an existing one to the PIN step, and any other status to the locked
     * step. An exception becomes a null result and is only logged.
     */
    private class GetProfileAsyncTask extends AsyncTask<String, Void, Enums.SignInProfileStatus> {
        private Exception _thrownException;

        @Override
        protected Enums.SignInProfileStatus doInBackground(String... strings) {
            _dataContext.setIsProgressVisible(true);
            try {
                return _dataContext.getProfileWithEmail(strings[0]);
            } catch (Exception ex) {
                _thrownException = ex;
                return null;
            }
        }

        @Override
        protected void onPostExecute(Enums.SignInProfileStatus result) {
            try {
                if (isCancelled()) {
                    return;
                }
                if (_thrownException != null) {
                    log.error(NTXLog.format(Enums.LoggingTag.Profile, "GetProfileAsyncTask"), _thrownException);
                    return;
                }
                if (result == Enums.SignInProfileStatus.ProfileNotExists) {
                    _headerAccountType.SetEmail(_dataContext.getProfileEmail());
                    // The list is refreshed before any branch below reads _logonAccountTypes.
                    setAccountTypesToListView();

                    // With corporate branding and exactly one allowed type, that type is chosen
                    // automatically: its URL fills the locked URL field and the URL submit is
                    // clicked. Example: a single SharePoint entry with url "portal" shows "portal"
                    // and moves on to AddAccountAuthentication.
                    if (_dataContext.isCorporateBranding()) {
                        if (_logonAccountTypes.size() == 1) {
                            LogonEntry logonEntry = _logonAccountTypes.get(0);
                            // A missing URL is replaced with an empty string before trimming and
                            // before it is placed in the field.
                            if (logonEntry.url == null) {
                                logonEntry.url = StringExtensions.empty();
                            }
                            _dataContext.authenticationUrl = StringExtensions.trimAndEncodeWhiteSpaces(logonEntry.url);
                            _addAccountUrlInput.setText(logonEntry.url);
                            _addAccountUrlInput.setEnabled(false);
                            switch (logonEntry.accountType) {
                                case SharePoint:
                                    _currentAuthenticationType = Enums.AuthenticationType.Corporate;
                                    _dataContext.authenticationType = _currentAuthenticationType;
                                    _addAccountUrlSubmit.performClick();
                                    break;
                                case Office365:
                                    if (!StringExtensions.isNullOrEmpty(logonEntry.webServiceUrl)) {
                                        if (!logonEntry.webServiceUrl.endsWith("/")) {
                                            logonEntry.webServiceUrl = String.format(Locale.ENGLISH, "%s/", logonEntry.webServiceUrl);
                                        }
                                    }
                                    _currentAuthenticationType = Enums.AuthenticationType.Office365;
                                    _dataContext.authenticationType = _currentAuthenticationType;
                                    _addAccountUrlSubmit.performClick();
                                    break;
                                // Here the Microsoft type goes through the URL submit path, unlike
                                // a list click, which opens the deprecation dialog.
                                case Microsoft:
                                    _currentAuthenticationType = Enums.AuthenticationType.BelderoLive;
                                    _dataContext.authenticationType = _currentAuthenticationType;
                                    _addAccountUrlSubmit.performClick();
                                    break;
                                case NWC:
                                    _currentAuthenticationType = Enums.AuthenticationType.NWC;
                                    _dataContext.authenticationType = _currentAuthenticationType;
                                    _addAccountUrlSubmit.performClick();
                                    break;
                                case SPFx:
                                    if (!StringExtensions.isNullOrEmpty(logonEntry.webServiceUrl)) {
                                        if (!logonEntry.webServiceUrl.endsWith("/")) {
                                            logonEntry.webServiceUrl = String.format(Locale.ENGLISH, "%s/", logonEntry.webServiceUrl);
                                        }
                                    }
                                    _currentAuthenticationType = Enums.AuthenticationType.SPFx;
                                    _dataContext.authenticationType = _currentAuthenticationType;
                                    _addAccountUrlSubmit.performClick();
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            performViewNavigation(_state, Enums.SignInViewState.AddAccountType, false);
                        }
                    } else {
                        performViewNavigation(_state, Enums.SignInViewState.AddAccountType, false);
                    }
                } else if (result == Enums.SignInProfileStatus.ProfileExists) {
                    // An existing profile moves to the PIN step, with the header showing the email
                    // and a separate screen measurement for the pin pad.
                    _headerProfilePin.SetEmail(_dataContext.getProfileEmail());
                    performViewNavigation(_state, Enums.SignInViewState.ProfilePin, false);
                    logScreenMeasurement("SignInPinPad");
                } else {
                    performViewNavigation(_state, Enums.SignInViewState.ProfileLocked, false);
                }
                // Enable the pin pad
                _profilePinPad.SetEnabled(true);
                biometricHelper.showBiometricPrompt(SignIn.this, _dataContext.getProfileEmail());
                // Reset the pin
                _profilePinPad.ResetPinPad();
            } finally {
                // During auto sign-in the progress stays visible; otherwise it is hidden.
                if (_isAutoSignIn) {
                    _dataContext.setIsProgressVisible(true);
                } else {
                    _dataContext.setIsProgressVisible(false);
                }
            }
        }
    }

    /**
     * Creates or updates the account from the authentication response, passing the application
     * context. The result selects ProfileReady or GenericError, and an exception is stored, logged
     * and produces no navigation.
     */
    private class CreateProfileAsyncTask extends AsyncTask<AuthenticationResponseBase, Void, Boolean> {
        private Exception _thrownException;

        @Override
        protected Boolean doInBackground(AuthenticationResponseBase... authenticationResponseBases) {
            _dataContext.setIsProgressVisible(true);
            try {
                return _dataContext.createUpdateAccount(authenticationResponseBases[0], getApplicationContext());
            } catch (Exception ex) {
                _thrownException = ex;
                return null;
            }
        }

        @Override
        protected void onPostExecute(Boolean createProfileSuccessful) {
            // The progress stays visible while navigating to onboarding
            boolean scrollback = true;
            // scrollback starts true so every early return still hides progress in the finally
            // block.
            try {
                if (isCancelled()) {
                    return;
                }
                if (_thrownException != null) {
                    log.error(NTXLog.format(Enums.LoggingTag.Profile, "CreateProfileAsyncTask"), _thrownException);
                    return;
                }
                Enums.SignInViewState goTo;
                if (createProfileSuccessful) {
                    // The add-another link is shown only when the view model allows it and the
                    // mode is not UpdateAccount.
                    if (!_dataContext.ShowAddAnotherAccountButton()) {
                        _addAnotherAccount.setVisibility(View.GONE);
                    } else if (_dataContext.accountActionType != Enums.AccountActionType.UpdateAccount) {
                        _addAnotherAccount.setVisibility(View.VISIBLE);
                    } else {
                        _addAnotherAccount.setVisibility(View.GONE);
                    }

                    // Each config flag is read separately: the what's-new flag enables the
                    // what's-new screen, and the onboarding flag opens onboarding unless the user
                    // came from settings.
                    if (_configService.getConfig().appConfig.showWhatsNew) {
                        _dataContext.enableWhatsNew();
                    }

                    if (_configService.getConfig().appConfig.showOnboarding) {
                        if (!_dataContext.comingFromSettings()) {
                            // Hides the ready step's buttons and leaves progress visible while
                            // onboarding opens; navigation to ProfileReady still happens below.
                            _profileReadySubmit.setVisibility(View.GONE);
                            _addAnotherAccount.setVisibility(View.GONE);
                            scrollback = false;
                            _dataContext.navigateToOnboarding();
                        }
                    }

                    _headerProfileReady.SetEmail(_dataContext.getProfileEmail());
                    _profileReadyDescription.setText(_dataContext.ProfileReadyDescription);
                    goTo = Enums.SignInViewState.ProfileReady;
                } else {
                    _genericErrorDescription.setText(_dataContext.ErrorMessage);
                    goTo = Enums.SignInViewState.GenericError;
                }
                // Navigates from whichever step is current, usually AddAccountAuthentication, to
                // the chosen result step.
                performViewNavigation(_state, goTo, false);
            } finally {
                if (scrollback) {
                    _dataContext.setIsProgressVisible(false);
                }
            }
        }
    }

    /**
     * Returns the last signed-in profile's email, or an empty string when there is none, its email
     * is blank, or the lookup throws. The result fills the lookup field unless the task was
     * cancelled or an exception was logged.
     */
    private class GetLastSignedInProfileAsyncTask extends AsyncTask<String, Void, String> {
        private Exception _thrownException;

        @Override
        protected String doInBackground(String... strings) {
            try {
                Profile profile = _dataContext.getLastSignedInProfile();
                // A whitespace-only email counts as missing, so the field is filled with an empty
                // string instead.
                if (profile != null && !StringExtensions.isNullOrWhiteSpace(profile.email)) {
                    return profile.email;
                } else {
                    return StringExtensions.empty();
                }
            } catch (Exception ex) {
                _thrownException = ex;
                return StringExtensions.empty();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // The stored exception is checked before cancellation, so a failure is logged even
            // when the task was cancelled.
            if (_thrownException != null) {
                log.error(NTXLog.format(Enums.LoggingTag.Profile, "GetLastSignedInProfileAsyncTask"), _thrownException);
                return;
            }
            if (!isCancelled()) {
                if (_profileLookupEmail != null) {
                    _profileLookupEmail.setText(result);
                }
            }
        }
    }

    /**
     * Carries the biometric result from the background thread to the UI thread, returning its
     * input unchanged. On true, it tells the view model the email passed biometric verification
     * and leaves the screen exactly as a valid PIN does; on false it only hides progress.
     */
    private class VerifiedBiometricAsyncTask extends AsyncTask<Boolean, Void, Boolean> {
        private Exception _thrownException;

        @Override
        protected Boolean doInBackground(Boolean... booleans) {
            _dataContext.setIsProgressVisible(true);
            try {
                return booleans[0];
            } catch (Exception ex) {
                _thrownException = ex;
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            try {
                if (isCancelled()) {
                    return;
                }
                if (_thrownException != null) {
                    log.error(NTXLog.format(Enums.LoggingTag.Profile, "VerifyProfilePinAsyncTask"), _thrownException);
                    return;
                }
                if (result) {
                    // The view model records the biometric verification for the current email
                    // before the exit path runs.
                    _dataContext.verifyProfileWithBiometric(_dataContext.getProfileEmail());
                    // The mode-dependent exit matches VerifyProfilePinAsyncTask's handling of a
                    // valid PIN, and finish() follows in every mode.
                    if (_dataContext.accountActionType == Enums.AccountActionType.NewAccount) {
                        // Go to the list of accounts
                        onBackPressed();
                    } else if (_dataContext.accountActionType == Enums.AccountActionType.LockOnBackground) {
                        _navigationHelper.setLockOnBackgroundPinPageOpen(false);
                        goBackOnRealBackStack();
                    } else {
                        // Go to the home page
                        _dataContext.navigateToMainPage();
                    }
                    finish();
                }
            } finally {
                // Hides progress on every exit, including cancellation and logged exceptions.
                _dataContext.setIsProgressVisible(false);
            }
        }
    }
}
