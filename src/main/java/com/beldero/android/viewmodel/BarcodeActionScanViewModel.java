/*
 * Handles scans that launch app links. Signed-out users are sent to the SignInEmail page, and the
 * scan page is opened with this view model as its navigation parameter. Each scanned string is
 * checked against the configured app url scheme. A match is parsed as a Uri and handed to the
 * navigation service to launch, and the match result is published as a property event.
 */
package com.beldero.android.viewmodel;

import android.net.Uri;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.model.GenericNavigationParam;
import com.beldero.android.core.model.configuration.NM.NavigationNode;

import javax.inject.Inject;

public class BarcodeActionScanViewModel extends ViewModelBase {
    public IResourceResolver resourceResolver;
    public boolean isMatchSuccessfull;
    public NavigationNode selectedNavigationNode;

    private IProfileRepository _profileRepository;
    private IConfigService _configService;

    @Inject
    public BarcodeActionScanViewModel(INavigationService navigationService,
                                      IResourceResolver resourceResolver,
                                      IProfileRepository profileRepository,
                                      IConfigService configService) {
        super(navigationService);

        this._profileRepository = profileRepository;
        this.resourceResolver = resourceResolver;
        this._configService = configService;
    }

    public void onNavigatedTo() {
        boolean isLoggedIn = _profileRepository.isLoggedIn();
        if(!isLoggedIn){
            navigationService.navigateTo("SignInEmail", null, true);
            return;
        }
    }

    public void navigateToBarcodeActionScanPage(){
        boolean isLoggedIn = _profileRepository.isLoggedIn();
        // Unlike onNavigatedTo, this gives a signed-out user no redirect; the call simply does
        // nothing.
        if(!isLoggedIn){
            return;
        }

        GenericNavigationParam param = new GenericNavigationParam();
        // The scan page receives this same view model through the stored parameter, keyed by the
        // returned uid.
        param.viewModel = this;
        String uid = navigationService.storeNavigationParams(param);
        navigationService.navigateTo("BarcodeActionScanViewPage", uid);
    }

    public void evaluateData(String data) {
        if(data == null) return;

        boolean isDataMatchAppUrlScheme =
                data.toLowerCase().startsWith(_configService.getConfig().appConfig.appUrlScheme.toLowerCase());
        if(isDataMatchAppUrlScheme){
            processData(data);
        }
        // Set and announced on every non-null scan, whether it matched or not.
        isMatchSuccessfull = isDataMatchAppUrlScheme;
        super.raisePropertyChangeEvents("PropertyIsMatchSuccesfull", null, isMatchSuccessfull);
    }

    private void processData(String data) {
        Uri uri = Uri.parse(data);
        navigationService.launchIntentForUri(uri);
    }
}
