/*
 * Turns an incoming intent URI into launch arguments by delegating to the injected parser. Once
 * the launched action finishes, it reports the result back, but only for form-view requests: the
 * result is added to the request's return URL, and the navigation helper launches that URI.
 */
package com.beldero.android.helper;

import android.app.Activity;
import android.net.Uri;

import com.beldero.android.core.contract.ILaunchArgsHelper;
import com.beldero.android.core.contract.ILaunchArgsParser;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.deeplink.LaunchArgs;

import javax.inject.Inject;

public class LaunchArgsHelper implements ILaunchArgsHelper {
    private final ILaunchArgsParser _launchArgsParser;
    private INavigationHelper _navigationHelper;

    @Inject
    public LaunchArgsHelper(ILaunchArgsParser launchArgsParser,
                            INavigationHelper navigationHelper){
        _launchArgsParser = launchArgsParser;
        _navigationHelper = navigationHelper;
    }

    @Override
    public LaunchArgs retriveLaunchArgs(Uri intentData)
    {
        return _launchArgsParser.parse(intentData);
    }

    @Override
    public void postExecuteLaunchArgs(LaunchArgs launchArgs, String result, Activity context) {
        // With no launch arguments there is no return URL, so nothing is sent back.
        if (null != launchArgs) {
            if (Enums.LaunchActionRequestType.FormView == launchArgs.requestedAction.actionRequestType) {
                try{
                    Uri uri = Uri.parse(launchArgs.requestedAction.returnUrl);
                    Uri.Builder builder = uri.buildUpon().appendQueryParameter("action", result);
                    Uri resultUri = builder.build();
                    _navigationHelper.launchIntentForUri(resultUri);
                }
                catch (Exception exc){
                    // An invalid return URL is ignored
                }
            }
        }
    }
}
