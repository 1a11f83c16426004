/*
 * Hosts a web view that shows custom content and connects it to the page's view model. onCreate
 * sets up the view model, the UI helper and the selected navigation node, and may start a
 * background data fetch. onCreateView wires the web view's message and page events, subscribes to
 * two view-model properties and starts displaying the item passed in the fragment arguments. Page
 * messages are dispatched by action name to navigation, alerts, view-model queries or commands,
 * and query answers go back into the page as JavaScript through runCallBackFunction. Slow
 * view-model calls run in small AsyncTasks, and property changes update the title, the loaded URL
 * and the progress bar.
 */
package com.beldero.android.ui.fragment;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.beldero.android.R;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.WebViewClientData;
import com.beldero.android.core.model.customContent.CustomContentItem;
import com.beldero.android.core.model.parameter.CustomContentViewModelParameters;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.common.BelderoBasePage;
import com.beldero.android.ui.control.CustomWebView;
import com.beldero.android.viewmodel.CustomContentWebPageViewModel;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

public class CustomContentWebFragment extends Hilt_CustomContentWebFragment implements PropertyChangeListener {

    /**
     * View model for this page, created in onCreate; every callback, task and listener below reads
     * it, so they rely on onCreate having run first.
     */
    private CustomContentWebPageViewModel _dataContext;
    /**
     * Host activity cast to BelderoBasePage; supplies the tab layout, action bar, resources and
     * the selected navigation node.
     */
    private BelderoBasePage _activity;
    private CustomWebView _customWebViewControl;
    private IUIHelper _uiHelper;
    private ProgressBar _progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _activity = (BelderoBasePage) getActivity();
        if (_activity != null) {
            // Any tabs left in the host's tab layout are removed before this page sets up.
            if (_activity.tabLayout != null)
                _activity.tabLayout.removeAllTabs();
        }

        // The object configure returns for this type is cast to the page view model and told it
        // was navigated to before its app name and node are used.
        _dataContext = (CustomContentWebPageViewModel) configure(Enums.ViewModelsType.CustomContentWebPageViewModel);
        _dataContext.onNavigatedTo();

        _activity.getActionBar().setTitle(_dataContext.resourceResolver.getAppName());

        // The UI helper comes from the application-wide singleton component through the entry
        // point declared below rather than through field injection.
        CustomContentWebFragmentEntryPoint entryPoint = EntryPointAccessors.fromApplication(_activity.getApplicationContext(),CustomContentWebFragmentEntryPoint.class);
        _uiHelper = entryPoint.uIHelper();

        final BelderoBasePage activity = (BelderoBasePage) getActivity();
        // The view model gets the node the activity has selected; with no node, no content fetch
        // is started.
        _dataContext.selectedNavigationNode = activity.selectedNavigationNode;

        if (_dataContext.selectedNavigationNode != null) {
            new CustomContentGetContentAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the what's-new handler on the thread pool on every resume, not only the first.
        new ShowWhatsNewAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Fills a JavaScript callback with a returned value and runs it in the page. The work is
     * posted to the web view so it runs on the UI thread whichever thread calls this. Every
     * literal occurrence of "param" is replaced, e.g. callback "showCount(param)" with value "4"
     * becomes "showCount(4)". Nothing runs when the callback is empty or the value is null or
     * empty; a count of 0 still runs because "0" is not empty.
     */
    private void runCallBackFunction(final String returnValue, final String callbackFunctionHere) {
        _customWebViewControl.post(new Runnable() {
            @Override
            public void run () {
                if (!callbackFunctionHere.isEmpty() && !StringExtensions.isNullOrEmpty(returnValue)) {
                    // the callback contains a "param" placeholder that receives the returned value
                    String js = callbackFunctionHere.replace("param", returnValue);

                    _customWebViewControl.evaluateJavaScript(js);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_custom_content_web, container, false);

        _customWebViewControl =  view.findViewById(R.id.fragment_custom_content_web_custom_webView);
        _progressBar = view.findViewById(R.id.fragment_custom_content_web_progress_bar);
        // Hidden until a page starts loading or the view model reports progress.
        _progressBar.setVisibility(View.INVISIBLE);

        _customWebViewControl.setWebViewEventsListener(new CustomWebView.WebViewEventsListener() {

            @Override
            public void postMessage(WebViewClientData messageJSON) {

                // Actions are matched case-insensitively; an unknown action is ignored.
                if (messageJSON.Action.equalsIgnoreCase("navigateTo")) {

                    _dataContext.navigateTo(messageJSON.Value);

                } else if (messageJSON.Action.equalsIgnoreCase("alert")) {

                    _uiHelper.showNonBlockingMessage(messageJSON.Value);

                } else if (messageJSON.Action.equalsIgnoreCase("runMethodReturnValue")) {

                    // For runMethodReturnValue, Value names the query and CallBack holds the
                    // JavaScript to run with its answer; an unknown query gets no answer.
                    final String callback = messageJSON.CallBack;
                    final String[] valueReturned = {StringExtensions.empty()};

                    if (messageJSON.Value.equalsIgnoreCase("getProfileEmail")) {

                        // The profile email is read on the calling thread and answered at once;
                        // the counts below are read in background tasks that answer from
                        // onPostExecute.
                        valueReturned[0] = _dataContext.getProfileEmail();
                        runCallBackFunction(valueReturned[0], callback);

                    } else if (messageJSON.Value.equalsIgnoreCase("getSentCount")) {

                        // execute() queues the count tasks on AsyncTask's serial executor, unlike
                        // the thread-pool tasks elsewhere here, so count requests run one after
                        // another.
                        new GetSentCountAsyncTask().execute(callback);

                    } else if (messageJSON.Value.equalsIgnoreCase("getOutboxCount")) {

                        new GetOutboxCountAsyncTask().execute(callback);

                    } else if (messageJSON.Value.equalsIgnoreCase("getFormsCount")) {

                        new GetFormsCountAsyncTask().execute(callback);
                    }
                } else if (messageJSON.Action.equalsIgnoreCase("runMethod")) {

                    // Only submitOutbox and deleteProfile are handled; any other value is ignored.
                    if (messageJSON.Value.equalsIgnoreCase("submitOutbox")) {

                        new SubmitOutboxAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    } else if (messageJSON.Value.equalsIgnoreCase("deleteProfile")) {

                        _dataContext.signoutUser(true);
                    }
                }

            }

            @Override
            public void onPageStarted(String url) {
                // Checks run in order: an http(s) URL while offline only shows a notice and keeps
                // loading; a URL with the app's own scheme is stopped and routed to the view
                // model; any scheme other than file or http(s) is stopped and handed to
                // openIntent. A URL starting with "mailto:" takes the third branch and returns
                // before the progress bar is shown, while the first two branches fall through and
                // show it.
                String appScheme = _dataContext.getAppUrlScheme();
                if (url.toLowerCase().startsWith("http") && !_dataContext.isOnline()) {
                    String networkMessage = _activity.getResources().getString(R.string.NetworkNotAvailableDialogBoxTitle);
                    _uiHelper.showNonBlockingMessage(networkMessage, Enums.NonBlockingMessageType.Information);
                } else if (url.toLowerCase().startsWith(appScheme + "://")) {
                    _customWebViewControl.webViewControl.stopLoading();
                    _dataContext.navigateTo(url);
                } else if (!url.toLowerCase().startsWith("file") && !url.toLowerCase().startsWith("http")) {
                    // other schemes are handed off to the system
                    _customWebViewControl.webViewControl.stopLoading();
                    _dataContext.openIntent(Uri.parse(url));
                    return;
                }
                _progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(String url) {
                _progressBar.setVisibility(View.INVISIBLE);
            }

        });

        // Removing before adding keeps each listener registered once if onCreateView runs again
        // for the same fragment instance, for example when it returns from the back stack.
        removeListeners();
        setupListeners();
        // Runs after setupListeners, so any property change raised while the item is displayed
        // already has this fragment as a listener.
        retrieveAndSetParameters();
        return view;
    }

    @Override
    public void onDestroy() {
        // Unsubscribes so the view model no longer calls into a destroyed fragment.
        removeListeners();
        super.onDestroy();
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        String propertyName = event.getPropertyName();
        // PropertyCustomContent sets the title to the item's display name and loads its absolute
        // path; isProgressVisible mirrors the view-model flag onto the progress bar. Names match
        // case-insensitively.
        if (propertyName.equalsIgnoreCase("PropertyCustomContent")) {
            _activity.getActionBar().setTitle(_dataContext.customContentItem.displayName);
            _customWebViewControl.loadUrlString(_dataContext.customContentItem.absolutePath);
        } else if (propertyName.equalsIgnoreCase("isProgressVisible")) {
            if (_dataContext.getIsProgressVisible()) {
                _progressBar.setVisibility(View.VISIBLE);
            } else {
                _progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void retrieveAndSetParameters() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Only a CustomContentViewModelParameters under this key starts a display; a missing
            // bundle, missing key or other type does nothing.
            Serializable serializable = arguments.getSerializable("com.beldero.android.navigation_parameter");
            if (serializable != null) {
                if (serializable instanceof CustomContentViewModelParameters) {
                    CustomContentViewModelParameters parms = (CustomContentViewModelParameters) serializable;
                    CustomContentDisplayContentAsyncTask myTask = new CustomContentDisplayContentAsyncTask();
                    // The item and slot are passed in this order because the display task reads
                    // them back by position.
                    myTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, parms.selectedCustomContentItem, parms.customContentSlot);

                }
            }
        }
    }

    private void setupListeners() {
        if (_dataContext != null) {
            _dataContext.addPropertyChangeListener("PropertyCustomContent", this);
            _dataContext.addPropertyChangeListener("isProgressVisible", this);
        }
    }

    private void removeListeners() {
        _dataContext.removePropertyChangeListener("PropertyCustomContent", this);
        _dataContext.removePropertyChangeListener("isProgressVisible", this);
    }

    /**
     * Runs the outbox submission off the UI thread; nothing is reported back to the page.
     */
    class SubmitOutboxAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            _dataContext.submitOutbox();
            return null;
        }
    }

    /**
     * Runs the what's-new handler off the UI thread; exceptions it throws are caught and printed
     * in doInBackground.
     */
    public class ShowWhatsNewAsyncTask extends AsyncTask<Boolean, Void, Void> {
        private Exception thrownException;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Boolean... showWithOthersCollapsed) {
            try {
                _dataContext.openWhatsNewHandler();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            if (thrownException != null) {
                Log.d("BELDERO", thrownException.getMessage());
                thrownException.printStackTrace();
            }
        }
    }

    /**
     * Reads the sent count in the background and keeps the callback from the first argument;
     * onPostExecute, on the UI thread, returns the count to the page as a decimal string.
     */
    class GetSentCountAsyncTask extends AsyncTask<String, Void, Void> {
        int _count = 0;
        String _callBackFunction;

        @Override
        protected Void doInBackground(String... callbackFunction) {
            _count = _dataContext.getSentCount();
            _callBackFunction = callbackFunction[0];
            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            runCallBackFunction(Integer.toString(_count), _callBackFunction);
        }
    }

    /**
     * Same pattern as the sent-count task, for the outbox count.
     */
    class GetOutboxCountAsyncTask extends AsyncTask<String, Void, Void> {
        int _count = 0;
        String _callBackFunction;

        @Override
        protected Void doInBackground(String... callbackFunction) {
            _count = _dataContext.getOutboxCount();
            _callBackFunction = callbackFunction[0];
            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            runCallBackFunction(Integer.toString(_count), _callBackFunction);
        }
    }

    /**
     * Same pattern as the sent-count task, for the forms count.
     */
    class GetFormsCountAsyncTask extends AsyncTask<String, Void, Void> {
        int _count = 0;
        String _callBackFunction;

        @Override
        protected Void doInBackground(String... callbackFunction) {
            _count = _dataContext.getFormsCount();
            _callBackFunction = callbackFunction[0];
            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            runCallBackFunction(Integer.toString(_count), _callBackFunction);
        }
    }

    /**
     * Lets this fragment obtain the IUIHelper binding from the singleton component by hand; see
     * onCreate.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface CustomContentWebFragmentEntryPoint {
        IUIHelper uIHelper();
    }

    /**
     * Loads the view model's data off the UI thread; nothing is returned to the fragment directly.
     */
    private class CustomContentGetContentAsyncTask extends AsyncTask<Object, Object, Void> {
        @Override
        protected Void doInBackground(Object... params) {
            _dataContext.getData();
            return null;
        }
    }

    private class CustomContentDisplayContentAsyncTask extends AsyncTask<Object, Object, Void> {
        @Override
        protected Void doInBackground(Object... params) {
            // params[0] must be the CustomContentItem and params[1] the slot string, as passed by
            // retrieveAndSetParameters; other types fail the casts.
            CustomContentItem selectedCustomContentItem = ((CustomContentItem)params[0]);
            String customContentSlot = (String)params[1];
            _dataContext.displayItem(selectedCustomContentItem, customContentSlot);
            return null;
        }
    }
}
