/*
 * Builds script call strings from fixed templates and relays network, navigation, JSON and message
 * lookups to injected helpers. Four helpers come through the constructor, while the slide show
 * service is supplied later by onNavigatedTo. Because of that, buildSlideData and
 * getLaunchFilePath need that call to have happened first. Each build method fills its template by
 * replacing the placeholder word with a value.
 */
package com.beldero.android.viewmodel;

import android.content.Context;
import android.view.View;

import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalizationHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ISlideShowService;
import com.beldero.android.core.model.WebViewClientData;
import com.beldero.android.core.model.WebViewTranslateString;
import com.beldero.android.extension.StringExtensions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SlideShowViewModel extends ViewModelBase {
    /**
     * Stays null until onNavigatedTo sets it. Any method that reads it throws NullPointerException
     * before then.
     */
    private ISlideShowService _slideShowService;
    private IJsonHelper _jsonHelper;
    private INetworkHelper _networkHelper;
    private ILocalizationHelper _localizationHelper;
    private IResourceResolver _resourceResolver;

    @Inject
    public SlideShowViewModel(INavigationService navigationService, IJsonHelper jsonHelper, INetworkHelper networkHelper, ILocalizationHelper localizationHelper, IResourceResolver resourceResolver) {
        super(navigationService);

        _jsonHelper = jsonHelper;
        _networkHelper = networkHelper;
        _localizationHelper = localizationHelper;
        _resourceResolver = resourceResolver;
    }

    public String buildSlideData() {
        String inputJson = _slideShowService.getSlideJson();

        // Returns null when the service yields null or empty JSON. Otherwise the JSON is inserted
        // unchanged, so {"a":1} gives setupGallery('{"a":1}');.
        if(StringExtensions.isNullOrEmpty(inputJson)) {
            return null;
        }

        return "setupGallery('parameter');".replace("parameter", inputJson);
    }

    public String buildTranslatedStringData() {
        // Three fixed keys are paired with their localized text and serialized as one collection.
        // The JSON helper escapes the result before it goes between the single quotes of the call.
        List<WebViewTranslateString> translatedStrings = new ArrayList<>();
        translatedStrings.add(new WebViewTranslateString("_Skip", this._localizationHelper.getStringByKey("_Skip")));
        translatedStrings.add(new WebViewTranslateString("_OkGotIt", this._localizationHelper.getStringByKey("_OkGotIt")));
        translatedStrings.add(new WebViewTranslateString("_AddAnotherAccount", this._localizationHelper.getStringByKey("_AddAnotherAccount")));

        String jsonString = this._jsonHelper.serializeCollection(translatedStrings);
        return "assignTranslatedStrings('parameter');".replace("parameter", this._jsonHelper.escapeJsonString(jsonString));
    }

    /**
     * Returns script text rather than changing anything. An RTL layout gives
     * setDisplayDirection('true');, and any other direction gives 'false'.
     */
    public String setDisplayDirection(Context context) {
        String jsParam;
        if (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            jsParam = "true";
        } else {
            jsParam = "false";
        }

        return "setDisplayDirection('parameter');".replace("parameter", jsParam);
    }

    public boolean isOnline() {
        return this._networkHelper.isOnline();
    }

    public String getNoNetworkMessage() {
        return this._resourceResolver.getErrorMessageNetworkNotAvailable();
    }

    public String getLaunchFilePath() {
        return this._slideShowService.getLaunchFilePath();
    }

    public WebViewClientData deserializedJson(String jsonString) {
        // The cast assumes the helper returns a WebViewClientData for that class argument; any
        // other type throws ClassCastException.
        return (WebViewClientData) this._jsonHelper.deserializeObject(jsonString, WebViewClientData.class);
    }

    public void navigateTo(String navigateTo) {
        // Passes null as the second argument. navigationService is inherited from ViewModelBase
        // and set by the super call in the constructor.
        this.navigationService.navigateTo(navigateTo, null);
    }

    public void onNavigatedTo(ISlideShowService slideShowService) { this._slideShowService = slideShowService; }
}
