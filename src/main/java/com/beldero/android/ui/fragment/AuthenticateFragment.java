/*
 * Runs an authentication flow for a host activity. newInstance stores the request parameters in
 * the fragment arguments, and onCreate passes them to an AuthenticateViewModel, subscribes to four
 * of its properties and starts authentication on a pool thread. The view model drives the screen
 * through property changes, which propertyChange replays on the main thread to run the web view,
 * update or show a progress dialog, or open a credential challenge dialog. Submitted credentials
 * go back to the view model on a second background task. Dismissal of the progress dialog, a
 * successful challenge and onDestroy each call cleanUp, which unbinds and cancels both tasks.
 */
package com.beldero.android.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.beldero.android.R;
import com.beldero.android.core.contract.IAuthChallengeListener;
import com.beldero.android.core.contract.IAuthenticationResponseListener;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.parameter.AuthenticateRequestParameters;
import com.beldero.android.ui.control.AuthChallengeDialog;
import com.beldero.android.ui.control.AuthenticateWebView;
import com.beldero.android.viewmodel.AuthenticateViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Timer;
import java.util.TimerTask;

public class AuthenticateFragment extends Hilt_AuthenticateFragment implements
        PropertyChangeListener, IAuthChallengeListener {

    /**
     * Bundle key for the serialized parameters, written by newInstance and read back in onCreate.
     */
    private static final String ARG_NAME_PARAMS = "AuthenticateFragmentParams";

    private AuthenticateViewModel _viewModel;
    private RelativeLayout _containerView;
    private AuthenticateWebView _webView;
    private ProgressDialog _progressDialog;
    private AuthChallengeDialog _windowsAuthChallengeDialog;
    /**
     * A new Timer is created each time progress becomes visible, and it is cancelled when progress
     * is hidden, when a challenge is prompted and in onDestroy.
     */
    private Timer timerProgressDialog;
    private Handler progressDialogAutoDismissHandler;
    /**
     * The only message code that progressDialogAutoDismissHandler acts on.
     */
    public static final int HANDLER_CODE = 101;
    /**
     * Milliseconds between showing the progress dialog and the timer posting HANDLER_CODE, so
     * 20000 gives a 20 second auto-dismiss.
     */
    public static final int DELAY_AUTOHIDE = 20000;

    /**
     * Both tasks are kept in fields so that cleanUp can cancel whichever is still running.
     */
    private SubmitWindowsAuthenticationAsyncTask _submitWindowsAuthenticationAsyncTask;
    private PerformAuthenticationAsyncTask _performAuthenticationAsyncTask;
    /**
     * Set in onAttach and cleared in onDetach and cleanUp, so callers must allow for null after
     * either.
     */
    private IAuthenticationResponseListener _authenticationResponseListener;

    /**
     * Creates a new instance of {@link AuthenticateFragment}. This allows to pass
     * authentication request parameters as argument parameter.
     * 
     * @param parameters authentication request parameters
     * @return An instance of {@link AuthenticateFragment}
     */
    public static AuthenticateFragment newInstance(AuthenticateRequestParameters parameters) {
        // Fails at construction rather than later in onCreate, where the arguments are read back.
        if (parameters == null) {
            throw new IllegalArgumentException("AuthenticateRequestParameters");
        }

        AuthenticateFragment fragment = new AuthenticateFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_NAME_PARAMS, parameters);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        AuthenticateRequestParameters parameters = null;
        if (getArguments() != null) {
            // The parameters must have come from newInstance; a bundle without them is rejected
            // here.
            parameters = (AuthenticateRequestParameters)getArguments().getSerializable(ARG_NAME_PARAMS);
            if (parameters == null) {
                throw new IllegalArgumentException("AuthenticateRequestParameters are required for AuthenticateFragment to work. Use AuthenticateFragment.newInstance method to create an instance of fragment");
            }
        }

        _viewModel = (AuthenticateViewModel)configure(Enums.ViewModelsType.AuthenticateViewModel);
        // The parameters are set before the bindings and before the background task is started at
        // the end of onCreate.
        _viewModel.setParams(parameters);

        // Bindings are added before the task starts so that changes fired by performAuthentication
        // reach propertyChange.
        setupBindings();

        // Dismisses the progress dialog once the auto hide delay has elapsed
        progressDialogAutoDismissHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {

                if (message.what == HANDLER_CODE) {

                    if (_progressDialog != null) {
                        if (_progressDialog.isShowing()) {
                            _progressDialog.dismiss();
                        }
                    }
                }

                // Returns true for every message, including codes other than HANDLER_CODE.
                return true;
            }
        });

        _performAuthenticationAsyncTask = new PerformAuthenticationAsyncTask();
        // Runs on the parallel pool executor rather than the serial default, so it does not wait
        // behind other AsyncTasks.
        _performAuthenticationAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_authenticate, container, false);
        // Resizes the window when the soft keyboard opens, so the web view content shrinks above
        // it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        _windowsAuthChallengeDialog = new AuthChallengeDialog(getActivity());

        _containerView = (RelativeLayout)rootView.findViewById(R.id.fragment_authenticate_container);

        // Setup progress dialog
        _progressDialog =  new ProgressDialog(getActivity());
        // Clearing the dim flag keeps the web view behind the dialog undimmed.
        _progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        _progressDialog.setIndeterminate(false);
        // Outside touches cannot dismiss the dialog, because every dismissal ends the flow through
        // the listener below.
        _progressDialog.setCanceledOnTouchOutside(false);

        // Fires on any dismiss(), including the auto-dismiss after 20 seconds and a back-key
        // cancel. For example, a dialog left showing for 20 seconds reports onCancelled and tears
        // down the fragment's bindings. hide() does not trigger it.
        _progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (_authenticationResponseListener != null) _authenticationResponseListener.onCancelled();
                cleanUp();

            }
        });

        // Add Authenticate web view to container
        _webView = new AuthenticateWebView(getActivity());
        // The web view is created in code and added to the layout container.
        _containerView.addView(_webView.getView());

        _windowsAuthChallengeDialog.updatingSignInDetails = _viewModel.getParams().updatingSignInDetails;

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Check to see that the container activity
        // implements IAuthenticationResponseListener
        if (activity instanceof IAuthenticationResponseListener) {
            // The activity is captured here and passed to the view model when
            // PerformAuthenticationAsyncTask runs.
            _authenticationResponseListener = (IAuthenticationResponseListener) activity;
        } else {
            throw new RuntimeException(activity.toString() + " must implement IAuthenticationResponseListener");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops any future post, and removeMessages drops a message that is
        // already queued, so the handler does not touch the dialog after destruction.
        if (timerProgressDialog != null) {
            timerProgressDialog.cancel();
        }
        progressDialogAutoDismissHandler.removeMessages(HANDLER_CODE);
        cleanUp();
    }

    /**
     * cleanUp can run more than once (on dismissal, on success and in onDestroy). Nulling each
     * task after cancelling it means a later call skips the cancel.
     */
    private void cleanUp() {
        // Disconnect from view model object
        _viewModel.cleanUp();

        //Disconnect from handlers
        _authenticationResponseListener = null;

        //Unsubscribe from binding changes.
        removeBindings();

        // Ensure async tasks are cancelled
        if (_submitWindowsAuthenticationAsyncTask != null)
        {
            // cancel(true) also interrupts the worker thread if the task is running.
            _submitWindowsAuthenticationAsyncTask.cancel(true);
            _submitWindowsAuthenticationAsyncTask = null;
        }

        if (_performAuthenticationAsyncTask != null)
        {
            _performAuthenticationAsyncTask.cancel(true);
            _performAuthenticationAsyncTask = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        _authenticationResponseListener = null;
    }

    /**
     * These four names must match removeBindings and the checks in propertyChange, where they are
     * compared case-insensitively.
     */
    private void setupBindings()  {
        _viewModel.addPropertyChangeListener("PerformWebViewAuthentication", this);
        _viewModel.addPropertyChangeListener("AuthenticateProgressMessage", this);
        _viewModel.addPropertyChangeListener("AuthenticateProgressVisible", this);
        _viewModel.addPropertyChangeListener("PromptForAuthChallenge", this);
    }

    private void removeBindings()
    {
        _viewModel.removePropertyChangeListener("PerformWebViewAuthentication", this);
        _viewModel.removePropertyChangeListener("AuthenticateProgressMessage", this);
        _viewModel.removePropertyChangeListener("AuthenticateProgressVisible", this);
        _viewModel.removePropertyChangeListener("PromptForAuthChallenge", this);
    }

    @Override
    public void propertyChange(final PropertyChangeEvent event) {
        // Events can arrive from the pool thread running the authentication, so handling is posted
        // to the main looper before any view is touched.
        Handler handler = new Handler(Looper.getMainLooper());

        handler.post(new Runnable() {
            @Override
            public void run() {
                String property = event.getPropertyName();

                if (property.equalsIgnoreCase("PerformWebViewAuthentication")) {
                    _webView.performAuthentication(_viewModel.getStartUri(), _viewModel.getEndUri(), _viewModel);
                } else if (property.equalsIgnoreCase("AuthenticateProgressMessage")) {
                    _progressDialog.setMessage(_viewModel.getProgressMessage());
                } else if (property.equalsIgnoreCase("AuthenticateProgressVisible")) {
                    // Showing progress restarts the auto-dismiss timer, so only the latest show
                    // counts. For example, a show at 0 s and another at 15 s lead to dismissal at
                    // 35 s.
                    if (_viewModel.isProgressVisible()) {
                        if (_progressDialog != null) {

                            _progressDialog.show();
                        }
                        if (timerProgressDialog != null) {
                            timerProgressDialog.cancel();
                        }
                        timerProgressDialog = new Timer();                              //Instantiate Timers
                        timerProgressDialog.schedule(new TimerTask() {

                            @Override
                            public void run() {
                                progressDialogAutoDismissHandler.sendEmptyMessage(HANDLER_CODE);
                            }
                        }, DELAY_AUTOHIDE); // delay_autoHide defined in milliseconds
                        //auto hide ProgressDialog

                    } else {
                        // hide() keeps the dialog and does not fire the dismiss listener, so no
                        // cancellation is reported.
                        _progressDialog.hide();
                        if (timerProgressDialog != null) {
                            timerProgressDialog.cancel();                       //Terminates the Timer
                            timerProgressDialog.purge();
                        }
                    }
                } else if (property.equalsIgnoreCase("PromptForAuthChallenge")) {
                    // Progress is hidden and the timer is stopped so that the auto-dismiss cannot
                    // end the flow while the user enters credentials.
                    _progressDialog.hide();
                    if (timerProgressDialog != null) {
                        timerProgressDialog.cancel();                       //Terminates the Timer
                        timerProgressDialog.purge();
                    }

                    // Passing this fragment as the listener routes the user's submit or cancel
                    // back to onAuthChallengeSubmitted or onAuthChallengeCancelled.
                    _windowsAuthChallengeDialog.promptForAuthChallenge(_viewModel.getParams().email,
                            _viewModel.getParams().getHost(), AuthenticateFragment.this);
                }

            }
        });

    }

    @Override
    public void onAuthChallengeSubmitted(String username, String password, String domain) {
        _submitWindowsAuthenticationAsyncTask = new SubmitWindowsAuthenticationAsyncTask();
        // The username and password become params[0] and params[1] of the task, which runs on
        // AsyncTask's default executor.
        _submitWindowsAuthenticationAsyncTask.execute(username, password);
    }

    @Override
    public void onAuthChallengeCancelled() {
        // The host is told about the cancellation before the challenge dialog is closed.
        _authenticationResponseListener.onCancelled();
        _windowsAuthChallengeDialog.cancel();
    }

    class PerformAuthenticationAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // The listener is read when the task runs, so it is whatever onAttach stored by then.
            _viewModel.performAuthentication(_authenticationResponseListener);
            return null;
        }
    }

    class SubmitWindowsAuthenticationAsyncTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            // The dialog's current attempt count is passed along with the credentials.
            return _viewModel.performNtlmOrBasicAuthentication(params[0], params[1], _windowsAuthChallengeDialog.getNumberOfAttempts());
        }

        @Override
        protected void onPostExecute(final Boolean authenticated) {
            // On success the dialog closes and the fragment tears down its bindings and tasks. On
            // failure the dialog stays open and onFailedAttempt is called on it.
            if (authenticated == true) {
                _windowsAuthChallengeDialog.dismiss();
                cleanUp();
            } else {
                _windowsAuthChallengeDialog.onFailedAttempt();
            }
        }
    }
}
