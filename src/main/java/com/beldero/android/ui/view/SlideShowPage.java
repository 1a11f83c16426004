/*
 * Runs a full-screen slide show inside a CustomWebView driven by a SlideShowViewModel. onCreate
 * configures the view model, feeds it the ISlideShowService passed in the navigation parameters,
 * loads the view model's local launch file, and builds three JavaScript strings once. Each time a
 * page finishes loading, those scripts run again in a fixed order: direction, then slides, then
 * translated strings. Messages posted from the page with the action navigateTo either launch an
 * intent for the custom scheme checked in postMessage or go to the view model's navigateTo. The
 * back key does nothing.
 */
package com.beldero.android.ui.view;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.beldero.android.R;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.ISlideShowService;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.GenericNavigationParam;
import com.beldero.android.core.model.WebViewClientData;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.service.OnboardingService;
import com.beldero.android.service.WhatsNewService;
import com.beldero.android.ui.control.CustomWebView;
import com.beldero.android.viewmodel.SlideShowViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class SlideShowPage extends Hilt_SlideShowPage {

    private CustomWebView _webView;
    private SlideShowViewModel _dataContext;
    private String _jsDisplayDirectionData;
    private String _jsSlideData;
    private String _jsTranslatedStringData;

    @Inject
    protected INavigationHelper _navigationHelper;

    @Inject
    protected INavigationService _navigationService;

    @Inject
    protected IUIHelper _uiHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before retrieveAndSetParameters, which calls onNavigatedTo on this view model
        // and would throw a NullPointerException if it were still null.
        _dataContext = (SlideShowViewModel) configure(Enums.ViewModelsType.SlideShowViewModel);

        retrieveAndSetParameters();

        // Android requires window features to be requested before setContentView; doing it after
        // throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.view_slideshow);
        _webView = (CustomWebView) findViewById(R.id.view_slideshow_webview);

        //Related to automation
        Button skipButton = (Button) findViewById(R.id.btnSkipForAutomation);
        skipButton.setContentDescription("btnSkipForAutomation");
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes straight to the fixed home URI through the navigation service and skips the
                // slides.
                _navigationService.launchIntentForUri(Uri.parse("nintexmobile://home"));
            }
        });


        String launchFilePath = _dataContext.getLaunchFilePath();
        _webView.loadUrlString("file://" + launchFilePath);

        // The three scripts are built once here and kept in fields; onPageFinished replays them on
        // every finished load, including navigations inside the web view.
        _jsDisplayDirectionData = _dataContext.setDisplayDirection(getApplicationContext());
        _jsSlideData = _dataContext.buildSlideData();
        _jsTranslatedStringData = _dataContext.buildTranslatedStringData();

        _webView.setWebViewEventsListener(new CustomWebView.WebViewEventsListener() {
            @Override
            public void postMessage(final WebViewClientData message) {
                // Only the action navigateTo is handled, compared case-insensitively; any other
                // action is ignored. The scheme check lowercases the value first, so mixed-case
                // prefixes still match, while the original value is what gets parsed or passed on.
                if (message.Action.equalsIgnoreCase("navigateTo")) {
                    if (message.Value.toLowerCase().startsWith("nintexmobile://")) {
                        _navigationService.launchIntentForUri(Uri.parse(message.Value));
                    } else {
                        _dataContext.navigateTo(message.Value);
                    }
                }
            }

            @Override
            public void onPageStarted(String url){
                // The "http" prefix also matches https URLs. When the view model reports no
                // network, a non-blocking information message is shown, but loading is not
                // stopped.
                if (url.toLowerCase().startsWith("http") && !_dataContext.isOnline()) {
                    String message = getResources().getString(R.string.NetworkNotAvailableDialogBoxTitle);
                    _uiHelper.showNonBlockingMessage(message, Enums.NonBlockingMessageType.Information);
                }
            }

            @Override
            public void onPageFinished(String url) {
                // Each script is skipped when it is null or empty, so a view model that builds
                // nothing leaves the page untouched.
                if (!StringExtensions.isNullOrEmpty(_jsDisplayDirectionData)) {
                    _webView.evaluateJavaScript(_jsDisplayDirectionData);
                }

                if (!StringExtensions.isNullOrEmpty(_jsSlideData)) {
                    _webView.evaluateJavaScript(_jsSlideData);
                }

                if (!StringExtensions.isNullOrEmpty(_jsTranslatedStringData)) {
                    _webView.evaluateJavaScript(_jsTranslatedStringData);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // We do not allow the user to go back from SlideShow page
    }

    private void retrieveAndSetParameters() {
        GenericNavigationParam navigationParams = null;

        String transactionId = (String) getIntent().getSerializableExtra("com.beldero.android.navigation_parameter");

        navigationParams = (GenericNavigationParam) _navigationHelper.retrieveNavigationParams(transactionId);
        // Only an OnboardingService or a WhatsNewService is passed on, cast to ISlideShowService.
        // Any other value, or missing parameters, leaves the view model without a service.
        if (navigationParams != null && navigationParams.value != null) {
            Object param = navigationParams.value;

            if (param instanceof OnboardingService || param instanceof WhatsNewService) {
                _dataContext.onNavigatedTo((ISlideShowService)param);
            }
        }
    }

}
