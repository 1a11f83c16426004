/*
 * Runs a sign-in flow in an embedded WebView and reports progress, success and errors to an
 * IAuthenticateWebViewListener. performAuthentication builds a fresh WebView, clears local data
 * and loads the start URI. CustomWebViewClient tracks redirects and runs a no-response timer. When
 * a page whose URL contains the end URI finishes, it runs JavaScript that passes document.title to
 * WebViewJavaScriptCallBack, which hands it to the listener on the main thread. HTTP auth requests
 * open an AuthChallengeDialog; this class acts as its listener and forwards the credentials to the
 * stored HttpAuthHandler. The outer class and the inner client share the dialog, handler, recent
 * URL and result flags; reset tears the WebView down.
 */
package com.beldero.android.ui.control;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.beldero.android.core.contract.IAuthChallengeListener;
import com.beldero.android.core.contract.IAuthenticateWebViewListener;
import com.beldero.android.core.contract.IDateTimeHelper;
import com.beldero.android.core.model.Constants;
import com.beldero.android.core.model.Enums;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.code.AndroidApiHelper;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.util.Locale;

public class AuthenticateWebView implements IAuthChallengeListener {

    //Fields
    private Context _context;
    /**
     * The activity is needed to create the WebView and the dialog, while _context holds the
     * application and is used for the container and the Hilt lookup.
     */
    private Activity _activity;

    private RelativeLayout _containerView;
    private WebView _webView;
    private String _startUri;
    private String _endUri;
    private IAuthenticateWebViewListener _webViewListener;
    /**
     * The handler from the most recent auth request; submitted credentials go to it.
     */
    private HttpAuthHandler _httpAuthHandler;
    private AuthChallengeDialog _authChallengeDialog;
    /**
     * The URL from the last onPageStarted, read for username or login_hint query values when a
     * challenge arrives.
     */
    private String _recentRequestUrl;
    private CustomWebViewClient _customWebViewClient;
    private boolean authenticatedWithMultiFactor;
    private String tempCookie = null;

    private final IDateTimeHelper _dateTimeHelper;

    @InstallIn(SingletonComponent.class)
    @EntryPoint
    interface AuthenticateWebViewEntryPoint {
        IDateTimeHelper dateTimeHelper();
    }

    AuthenticateWebViewEntryPoint authenticateWebViewEntryPoint;

    //Constructors
    public AuthenticateWebView(Activity context) {
        _context = context.getApplication();
        _activity = context;

        authenticateWebViewEntryPoint = EntryPointAccessors.fromApplication(_context.getApplicationContext(), AuthenticateWebViewEntryPoint.class);
        _dateTimeHelper = authenticateWebViewEntryPoint.dateTimeHelper();

        initializeView();
    }

    // Public
    public void performAuthentication(String startUri, String endUri, IAuthenticateWebViewListener webViewListener) {
        _startUri = startUri;
        _endUri = endUri;
        _webViewListener = webViewListener;

        // Per-run results are cleared so a new attempt does not report the multi-factor flag or
        // cookie of an earlier one.
        authenticatedWithMultiFactor = false;
        tempCookie = null;

        setupWebView();
        Log.i("WebService",String.format("Logon startUri=%s\nendUri=%s", startUri, endUri));

        _webView.loadUrl(_startUri);
    }

    public View getView(){
        return _containerView;
    }


    //IAuthChallengeListener

    @Override
    public void onAuthChallengeSubmitted(String username, String password, String host) {
        // The WebView retries with these credentials; if they are rejected,
        // onReceivedHttpAuthRequest fires again and counts the failure.
        _httpAuthHandler.proceed(username, password);
    }

    @Override
    public void onAuthChallengeCancelled() {
        if (_authChallengeDialog != null) {
            _authChallengeDialog.cancel();
            // Cleared so the next challenge builds a new dialog instead of treating it as a retry.
            _authChallengeDialog = null;
        }

        _webViewListener.navigationCancelled();
    }

    public void reset(){
        clearBrowserLocalData();
        if (_customWebViewClient != null) {
            // Stops the timer first so its onFinish cannot touch the WebView once it is destroyed.
            _customWebViewClient._noResponseTimer.cancel();
        }
        // The client is detached before the view is destroyed so no further callbacks reach it.
        _webView.setWebViewClient(null);
        _customWebViewClient = null;
        _containerView.removeAllViews();
        _webView.destroy();
    }

    //Private

    private void initializeView(){
        _containerView = new RelativeLayout(_context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        _containerView.setLayoutParams(params);
    }

    private void clearBrowserLocalData(){

        //Clear history, form data and cache
        _webView.clearHistory();
        _webView.clearFormData();
        // true also removes the cache's disk files, not only memory.
        _webView.clearCache(true);

        //Clear cookies
        AndroidApiHelper.clearCookies(_webView.getContext());
    }

    private void setupWebView(){

        if (_customWebViewClient != null) {
            // The old client's timer works on _webView, which is about to be replaced, so it must
            // not fire later.
            _customWebViewClient._noResponseTimer.cancel();
        }
        WebView oldWebView = _webView;
        _webView = new WebView(_activity);
        _webView.clearCache(true);

        // The old view is taken out of the container before it is destroyed.
        _containerView.removeAllViews();
        if (oldWebView != null) {
            oldWebView.destroy();
        }
        _containerView.addView(_webView);

        clearBrowserLocalData();

        WebSettings webSettings = _webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        _webView.setLayoutParams(params);

        // Exposes process() to page scripts as window.callBack, which onPageFinished calls at the
        // end URI.
        _webView.addJavascriptInterface(new WebViewJavaScriptCallBack(), "callBack");

        _customWebViewClient = new CustomWebViewClient();
        _webView.setWebViewClient(_customWebViewClient);
    }

    private String appendTimeStampToUrl(String url) {
        if(url.contains("TimeStamp")) {
            return url;
        }

        String format = url.contains("?")? "%s&%s=%s":"%s?%s=%s";

        return String.format(Locale.ENGLISH, format, url, "TimeStamp", _dateTimeHelper.getDateTimeStamp());
    }

    private class WebViewJavaScriptCallBack {

        @JavascriptInterface
        public void process(final String responseData) {

            // JavascriptInterface methods run off the main thread, and the WebView and dialog must
            // be touched on the main thread, so the work is posted there.
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    String currentUrl = _webView.getUrl();
                    // Calls made while the current page is not the end URI are ignored.
                    if (currentUrl == null || _endUri == null || !currentUrl.contains(_endUri)) {
                        return;
                    }

                    if (_authChallengeDialog != null && _authChallengeDialog.isShowing()) {
                        _authChallengeDialog.dismiss();
                    }

                    // Loading stops only when the listener accepts the response.
                    if (_webViewListener.success(responseData, authenticatedWithMultiFactor, tempCookie))
                        _webView.stopLoading();
                }
            });
        };
    }

    private class CustomWebViewClient extends WebViewClient {
        //Fields

        private boolean _authChallengeFailed;
        /**
         * loadingFinished and redirect work together: an override that arrives before the previous
         * load finished marks a redirect, so that page's finish is not reported as complete.
         */
        boolean loadingFinished = true;
        boolean redirect = false;
        /**
         * Raised by each page start and lowered by each resource load seen at full progress;
         * navigationCompleted fires when it reaches zero.
         */
        private int urlCount = 0;

        /**
         * Fires once after NoResponseWebViewTimeout milliseconds; the one-second ticks are
         * ignored. onPageStarted cancels it.
         */
        private CountDownTimer _noResponseTimer = new CountDownTimer(Constants.General.NoResponseWebViewTimeout, 1000) {
            public void onTick(long millisUntilFinished) { }

            public void onFinish() {
                _webView.stopLoading();
                _webViewListener.error(Enums.AuthenticationErrorCode.InvalidFromWebServiceUrlIncorrect);
            }
        };

        //Overriden methods
        @JavascriptInterface
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!loadingFinished) {
                redirect = true;
            }

            loadingFinished = false;
            // Every navigation is reloaded here with a timestamp, and returning true stops the
            // WebView from loading the unchanged URL itself.
            url = appendTimeStampToUrl(url);

            view.loadUrl(url);
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);

            // For example, one page start sets the count to 1, and a resource loaded at progress
            // 100 drops it to 0, which reports completion.
            if(view.getProgress() == 100){
                urlCount--;
            }

            if(urlCount == 0){
                _webViewListener.navigationCompleted(url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            loadingFinished = false;
            _webViewListener.navigationStarting(url);

            // A new page clears the failure flag set after too many rejected challenges.
            _authChallengeFailed = false;
            _noResponseTimer.cancel();
            _recentRequestUrl = url;
            urlCount++;
        }

        @Override
        @JavascriptInterface
        public void onPageFinished(WebView view, String url) {
            String cookieStr = CookieManager.getInstance().getCookie(url);
            // Only a cookie string containing EdgeAccessCookie is kept; a later matching page
            // overwrites it.
            if(!StringExtensions.isNullOrEmpty(cookieStr) && cookieStr.contains("EdgeAccessCookie")) {
                tempCookie = cookieStr;
            }

            // The case-insensitive suffix check marks the run as multi-factor once any such page
            // finishes.
            if(url.toUpperCase().endsWith("/SAS/PROCESSAUTH")) {
                authenticatedWithMultiFactor = true;
            }

            // After the challenge limit is hit, timer start, completion and end-URI handling are
            // all skipped for this page.
            if (_authChallengeFailed) {
                return;
            }

            // The timer starts when a non-redirect start page settles short of the end URI. If no
            // new page starts within the timeout, an error is reported.
            if (!redirect && url.contains(_startUri) && !url.contains(_endUri)) {
                _noResponseTimer.start();
            }

            if (!redirect) {
                loadingFinished = true;
            }

            if (loadingFinished && !redirect) {
                _webViewListener.navigationCompleted(url);
            } else {
                // A page finished during a redirect consumes the flag instead of reporting
                // completion.
                redirect = false;
            }

            if (url.contains(_endUri)) {
                _noResponseTimer.cancel();
                // The javascript: URL calls the bridge registered as callBack, passing the page
                // title.
                view.loadUrl("javascript:window.callBack.process(document.title);");
            }
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            _noResponseTimer.cancel();
            _httpAuthHandler = handler;

            // The first challenge opens the dialog. A later challenge with the fields filled means
            // the submitted credentials were rejected.
            if ( _authChallengeDialog == null) {

                Uri uri = android.net.Uri.parse(_recentRequestUrl);
                String userName = uri.getQueryParameter("username");

                if (userName == null) {
                    userName = uri.getQueryParameter("login_hint");
                }

                _authChallengeDialog = new AuthChallengeDialog(_activity);
                _authChallengeDialog.promptForAuthChallenge(userName, host, AuthenticateWebView.this);

                // Completion is reported so the caller can show the dialog over the page.
                _webViewListener.navigationCompleted(_recentRequestUrl);

            } else if(_authChallengeDialog.areFieldsPopulated()) {

                // Attempts rise on each submit, so the third rejected submission reaches this
                // branch.
                if(_authChallengeDialog.getNumberOfAttempts() >= 3) {

                    _authChallengeDialog.cancel();
                    _authChallengeDialog.onFailedAttempt();
                    _authChallengeDialog = null;
                    _authChallengeFailed = true;
                    // Cancelling the handler makes the WebView give up the auth request instead of
                    // waiting for credentials.
                    handler.cancel();
                    _webViewListener.error(Enums.AuthenticationErrorCode.InvalidFromWebService);
                }
                else
                {
                    _authChallengeDialog.onFailedAttempt();
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl){
            _noResponseTimer.cancel();
            // Any load error stops the page and ends the flow with a general error code.
            view.stopLoading();
            _webViewListener.error(Enums.AuthenticationErrorCode.Invalid);
        }
    }
}
