/*
 * Loads the custom-content item for the selected navigation node, prefixes HTML items' paths with
 * the file scheme, and raises a "PropertyCustomContent" change carrying the item so the page can
 * render it. Link taps come in through navigateTo, which turns a URI into launch arguments and
 * sends them to the main page, to the intent launcher, or to the deep-link processing page. The
 * remaining methods give the page profile email, sent, outbox and form counts, outbox submission,
 * sign-out, the app's URL scheme and network state. The base class holds the selected node, the
 * current item and the shared services used here.
 */
package com.beldero.android.viewmodel;

import android.net.Uri;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.IInstanceRepository;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILaunchArgsHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ISignoutHelper;
import com.beldero.android.core.contract.ISubmitService;
import com.beldero.android.core.contract.IWhatsNewService;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.customContent.CustomContentItem;
import com.beldero.android.core.model.customContent.CustomContentNavigationNodeData;
import com.beldero.android.core.model.customContent.CustomContentSlot;
import com.beldero.android.core.model.deeplink.LaunchArgs;
import com.beldero.android.extension.StringExtensions;

import javax.inject.Inject;

public class CustomContentWebPageViewModel extends CustomContentViewModelBase {

    /**
     * Services only this page uses; the JSON helper, custom-content service, profile repository
     * and navigation service are reached through base-class fields.
     */
    private INetworkHelper _networkHelper;
    private ILaunchArgsHelper _launchArgsHelper;
    private IInstanceRepository _instanceRepository;
    private ISubmitService _submitService;
    private IConfigService _configService;
    private IFormsRepository _formsRepository;
    private ISignoutHelper _signoutHelper;

    @Inject
    public CustomContentWebPageViewModel(
            INavigationService navigationService,
            IJsonHelper jsonHelper,
            ICustomContentService customContentService,
            INetworkHelper networkHelper,
            IResourceResolver resourceResolver,
            IProfileRepository profileRepository,
            ILaunchArgsHelper launchArgsHelper,
            IInstanceRepository instanceRepository,
            ISubmitService submitService,
            IConfigService configService,
            IFormsRepository formsRepository,
            ISignoutHelper signoutHelper,
            IWhatsNewService whatsNewService,
            ILocalStorageHelper localStorageHelper
    ) {
        // Seven of the fourteen dependencies go to the base class in its own parameter order; the
        // other seven are kept in the fields below.
        super(navigationService, jsonHelper, customContentService, profileRepository, resourceResolver, whatsNewService, localStorageHelper);
        _networkHelper = networkHelper;
        _launchArgsHelper = launchArgsHelper;
        _instanceRepository = instanceRepository;
        _submitService = submitService;
        _configService = configService;
        _formsRepository = formsRepository;
        _signoutHelper = signoutHelper;
    }

    public void getData() {
        // Without a selected node nothing is loaded and no event is raised.
        if (selectedNavigationNode == null) {
            return;
        }
        CustomContentNavigationNodeData data = (CustomContentNavigationNodeData) _jsonHelper.deserializeObjectNoCase(selectedNavigationNode.data, CustomContentNavigationNodeData.class);
        CustomContentSlot metaData = _customContentService.getCustomContentMetadata(data.customContentLocation);
        // Missing metadata for the node's location likewise ends the call without an event.
        if (metaData == null) {
            return;
        }

        // Only the slot's first item is shown, so its item list must hold at least one entry.
        customContentItem = metaData.items.get(0);

        // An HTML item is announced only when loadContent succeeds for the location, and only
        // after its path gets the file scheme.
        if (loadContent(data.customContentLocation) && customContentItem.customContentType == Enums.CustomContentItemType.Html) {
            appendPath();
            super.raisePropertyChangeEvents("PropertyCustomContent", null, customContentItem);
        }

        // A URL item is announced without loading; a type that is neither HTML nor URL raises no
        // event.
        if (customContentItem.customContentType == Enums.CustomContentItemType.Url) {
            super.raisePropertyChangeEvents("PropertyCustomContent", null, customContentItem);
        }
    }

    public void navigateTo(String uri) {

        Uri parseuri = Uri.parse(uri);

        LaunchArgs launchArgs = _launchArgsHelper.retriveLaunchArgs(parseuri);

        // Unknown actions go to the main page with the parsed arguments, Browse hands its URL to
        // the intent launcher, and any other action type goes to the deep-link processing page.
        if (launchArgs.requestedAction.actionRequestType == Enums.LaunchActionRequestType.Unknown) {
            this.navigationService.navigateTo("Main", launchArgs);
        } else if (launchArgs.requestedAction.actionRequestType == Enums.LaunchActionRequestType.Browse) {
            // A Browse action whose URL is null or empty does nothing.
            if (!StringExtensions.isNullOrEmpty(launchArgs.requestedAction.url))
                this.navigationService.launchIntentForUri(Uri.parse(launchArgs.requestedAction.url));
        } else {
            this.navigationService.navigateTo("DeepLinkProcessPage", launchArgs);
        }
    }

    public String getProfileEmail() {
        return _profileRepository.get().email;
    }

    public int getSentCount() {
        int profileId = _profileRepository.get().profileId;
        return _instanceRepository.getSentCount(profileId);
    }

    public int getOutboxCount() {
        int profileId = _profileRepository.get().profileId;
        return _instanceRepository.getOutboxCount(profileId);
    }

    public int getFormsCount() {
        return _formsRepository.getFormsFromDatabase(false, false).size();
    }

    public void submitOutbox() {
        _submitService.submitOutboxItemsAsyncIncludingErroredItems();
    }

    @Override
    public void displayItem(CustomContentItem item, String title) {
        super.displayItem(item, title);
        // If the base call leaves no current item, no path change or event follows.
        if (this.customContentItem != null) {
            appendPath();
            super.raisePropertyChangeEvents("PropertyCustomContent", null, this.customContentItem);
        }
    }

    public String getAppUrlScheme() {
        // Lower-cased so comparisons with parsed URI schemes ignore case: a configured "MyApp"
        // comes back as "myapp".
        String appUrlScheme = _configService.getConfig().appConfig.appUrlScheme.toLowerCase();
        return appUrlScheme;
    }

    public void signoutUser(boolean shouldNavigate) {
        // The main page is opened after sign-out whatever shouldNavigate is; that flag only goes
        // to the helper.
        _signoutHelper.signoutUser(shouldNavigate);
        this.navigationService.navigateTo("Main", null, true);
    }

    public void openIntent(Uri uri) {
        this.navigationService.launchIntentForUri(uri);
    }

    public boolean isOnline() {
        return _networkHelper.isOnline();
    }

    // HTML content is loaded from local storage, so its path needs the file scheme
    private void appendPath() {
        if (this.customContentItem != null && this.customContentItem.customContentType == Enums.CustomContentItemType.Html) {
            this.customContentItem.absolutePath = "file://" + this.customContentItem.absolutePath;
        }
    }
}
