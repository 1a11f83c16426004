/*
 * Routes the app between its screens. A page name is mapped to an Activity class and wrapped in an
 * Intent with an optional serializable parameter and flags. The Intent starts from the registered
 * Activity when there is one, or from the injected Context otherwise. Activities register
 * themselves through registerCurrentView, and navigateBack, finishActivity and fragment navigation
 * act on that Activity. Objects can be handed between screens through a static one-shot store
 * keyed by random UUID strings, and a static flag stops the logon PIN page from opening twice.
 */
package com.beldero.android.ui.code;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.ISupportFragmentNavigation;
import com.beldero.android.core.model.Constants;
import com.beldero.android.core.model.Enums;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.view.AccountViewPage;
import com.beldero.android.ui.view.AttachmentBrowserViewPage;
import com.beldero.android.ui.view.BarcodeActionScanViewPage;
import com.beldero.android.ui.view.BarcodeScanViewPage;
import com.beldero.android.ui.view.CameraXViewPage;
import com.beldero.android.ui.view.ChangePinProfilePage;
import com.beldero.android.ui.view.CustomContentDocumentViewPage;
import com.beldero.android.ui.view.CustomContentMediaGalleryViewPage;
import com.beldero.android.ui.view.CustomContentWebPage;
import com.beldero.android.ui.view.DeepLinkProcessPage;
import com.beldero.android.ui.view.FormDetailsViewPage;
import com.beldero.android.ui.view.FormViewPageClassic;
import com.beldero.android.ui.view.FormViewPageZinc;
import com.beldero.android.ui.view.GalleryViewPage;
import com.beldero.android.ui.view.GeoLocationPickerMapViewPage;
import com.beldero.android.ui.view.GeoLocationPickerMapZincViewPage;
import com.beldero.android.ui.view.MainPage;
import com.beldero.android.ui.view.RepeatingSectionItemViewPage;
import com.beldero.android.ui.view.SetPinProfilePage;
import com.beldero.android.ui.view.SettingsAppDebugConfigurePage;
import com.beldero.android.ui.view.SettingsDiagnosticsPage;
import com.beldero.android.ui.view.SettingsDownloadDataPage;
import com.beldero.android.ui.view.SettingsLocalStoragePage;
import com.beldero.android.ui.view.SettingsPhotosMediaPage;
import com.beldero.android.ui.view.SettingsSecurityPage;
import com.beldero.android.ui.view.SignIn;
import com.beldero.android.ui.view.SignatureViewPage;
import com.beldero.android.ui.view.SlideShowPage;
import com.beldero.android.ui.view.TaskDetailsViewPage;
import com.beldero.android.ui.view.TaskViewPageClassic;
import com.beldero.android.ui.view.TaskViewPageZinc;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.UUID;

import javax.inject.Inject;

public class NavigationHelper implements INavigationHelper {
    /**
     * Static and package-visible, so every instance shares it. Once a LogonPinpage navigation sets
     * it, it stays true until setLockOnBackgroundPinPageOpen(false) is called, and LogonPinpage
     * requests in the meantime start nothing.
     */
    static boolean _lockOnBackgroundPinPageOpen;

    /**
     * Static, so parameters stored through one instance can be read through another. An entry
     * stays until it is retrieved, so a parameter that is never retrieved is held for the life of
     * the process.
     */
    private static HashMap<String, Object> navigationParamStore = new HashMap<String, Object>();
    /**
     * Weak, so the helper does not keep a finished Activity from being garbage collected; get()
     * then returns null.
     */
    private WeakReference<Activity> currentView;
    /**
     * Used to build every Intent, and as the launcher when no Activity is registered.
     */
    private Context _context;

    @Inject
    public NavigationHelper(Context context) {
        _context = context;
    }

    @Override
    public void navigateBack() {
        // Finishes the Activity registered last. Does nothing before any registration or after the
        // reference has been cleared.
        Activity activity = getCurrentView();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void registerCurrentView(Activity view) {
        // Replaces the previous reference, so only the most recent Activity is tracked.
        currentView = new WeakReference<Activity>(view);
    }

    @Override
    public Activity getCurrentView() {
        if (currentView == null) {
            return null;
        }
        return currentView.get();
    }

    @Override
    public void navigateFrameContentToFragment(Constants.ViewFragment fragment) {
        Activity view = getCurrentView();
        // Activities that do not implement fragment navigation ignore the request.
        if (view != null && view instanceof ISupportFragmentNavigation) {
            ((ISupportFragmentNavigation) view).navigateFrameToFragment(fragment);
        }
    }

    @Override
    public void navigateTo(String pageName, Serializable navigationParameter) {
        // Keeps the back stack by default.
        navigateTo(pageName, navigationParameter, false);
    }

    @Override
    public void navigateTo(String pageName, Serializable navigationParameter, boolean clearStack) {
        // A null or empty name starts nothing.
        if (StringExtensions.isNullOrEmpty(pageName)) {
            return;
        }

        Intent newPageIntent = null;

        // Names are compared ignoring case. A name that matches no branch leaves the intent null,
        // and the call does nothing.
        if (pageName.equalsIgnoreCase("DeepLinkProcessPage")) {
            newPageIntent = new Intent(_context, DeepLinkProcessPage.class);
        } else if (pageName.equalsIgnoreCase("LogonPinpage") && !_lockOnBackgroundPinPageOpen) {
            setLockOnBackgroundPinPageOpen(true);
            newPageIntent = new Intent(_context, SignIn.class);
        } else if (pageName.equalsIgnoreCase("SignInEmail")) {
            newPageIntent = new Intent(_context, SignIn.class);
        } else if (pageName.equalsIgnoreCase("SlideShow")) {
            newPageIntent = new Intent(_context, SlideShowPage.class);
        } else if (pageName.equalsIgnoreCase("Main")) {
            // Main, FormsPage and SettingPage always clear the task, whatever clearStack says, so
            // MainPage becomes the only Activity. FormsPage and SettingPage also add a tab request
            // extra that holds the Forms or Settings node value.
            newPageIntent = new Intent(_context, MainPage.class);
            newPageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            newPageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        } else if (pageName.equalsIgnoreCase("FormsPage")) {
            newPageIntent = new Intent(_context, MainPage.class);
            newPageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            newPageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            newPageIntent.putExtra("NTX_MAIN_PAGE_TAB_REQUEST", Enums.NavigationNodeType.Forms.getValue());
        } else if (pageName.equalsIgnoreCase("SettingPage")) {
            newPageIntent = new Intent(_context, MainPage.class);
            newPageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            newPageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            newPageIntent.putExtra("NTX_MAIN_PAGE_TAB_REQUEST", Enums.NavigationNodeType.Settings.getValue());

        } else if (pageName.equalsIgnoreCase("FormViewClassic")) {
            newPageIntent = new Intent(_context, FormViewPageClassic.class);
        } else if (pageName.equalsIgnoreCase("FormViewZinc")) {
            newPageIntent = new Intent(_context, FormViewPageZinc.class);
        }
        else if (pageName.equalsIgnoreCase("AccountViewPage")) {
            newPageIntent = new Intent(_context, AccountViewPage.class);
        } else if (pageName.equalsIgnoreCase("TaskViewClassic")) {
            newPageIntent = new Intent(_context, TaskViewPageClassic.class);
        } else if (pageName.equalsIgnoreCase("TaskViewZinc")) {
            newPageIntent = new Intent(_context, TaskViewPageZinc.class);
        } else if (pageName.equalsIgnoreCase("RepeatingSectionItemViewPage")) {
            newPageIntent = new Intent(_context, RepeatingSectionItemViewPage.class);
        } else if (pageName.equalsIgnoreCase("GalleryViewPage")) {
            newPageIntent = new Intent(_context, GalleryViewPage.class);
        } else if (pageName.equalsIgnoreCase("GeoLocationPickerPage")) {
            newPageIntent = new Intent(_context, GeoLocationPickerMapViewPage.class);
        } else if (pageName.equalsIgnoreCase("GeoLocationPickerZincPage")) {
            newPageIntent = new Intent(_context, GeoLocationPickerMapZincViewPage.class);
        } else if (pageName.equalsIgnoreCase("TaskDetailsViewPage")) {
            newPageIntent = new Intent(_context, TaskDetailsViewPage.class);
        } else if (pageName.equalsIgnoreCase("FormDetailsViewPage")) {
            newPageIntent = new Intent(_context, FormDetailsViewPage.class);
        } else if (pageName.equalsIgnoreCase("CameraViewPage")) {
            newPageIntent = new Intent(_context, CameraXViewPage.class);
        } else if (pageName.equalsIgnoreCase("AttachmentBrowserViewPage")) {
            newPageIntent = new Intent(_context, AttachmentBrowserViewPage.class);
        } else if (pageName.equalsIgnoreCase("BarcodeScanViewPage")) {
            newPageIntent = new Intent(_context, BarcodeScanViewPage.class);
        } else if (pageName.equalsIgnoreCase("SignaturePage")) {
            newPageIntent = new Intent(_context, SignatureViewPage.class);
        } else if (pageName.equalsIgnoreCase("ChangePinProfilePage")) {
            newPageIntent = new Intent(_context, ChangePinProfilePage.class);
        } else if (pageName.equalsIgnoreCase("SetPinProfilePage")) {
            newPageIntent = new Intent(_context, SetPinProfilePage.class);
        } else if (pageName.equalsIgnoreCase("SettingsDataDownloads")) {
            newPageIntent = new Intent(_context, SettingsDownloadDataPage.class);
        } else if (pageName.equalsIgnoreCase("SettingsPhotosMedia")) {
            newPageIntent = new Intent(_context, SettingsPhotosMediaPage.class);
        } else if (pageName.equalsIgnoreCase("SettingsLocalStorage")) {
            newPageIntent = new Intent(_context, SettingsLocalStoragePage.class);
        } else if (pageName.equalsIgnoreCase("SettingsSecurity")) {
            newPageIntent = new Intent(_context, SettingsSecurityPage.class);
        } else if (pageName.equalsIgnoreCase("CustomContentWebPage")) {
            newPageIntent = new Intent(_context, CustomContentWebPage.class);
        } else if (pageName.equalsIgnoreCase("CustomContentDocumentViewPage")) {
            newPageIntent = new Intent(_context, CustomContentDocumentViewPage.class);
        } else if (pageName.equalsIgnoreCase("CustomContentMediaGalleryViewPage")) {
            newPageIntent = new Intent(_context, CustomContentMediaGalleryViewPage.class);
        } else if (pageName.equalsIgnoreCase("BarcodeActionScanViewPage")) {
            newPageIntent = new Intent(_context, BarcodeActionScanViewPage.class);
        } else if (pageName.equalsIgnoreCase("SettingsDiagnosticsPage")) {
            newPageIntent = new Intent(_context, SettingsDiagnosticsPage.class);
        } else if (pageName.equalsIgnoreCase("SettingsDiagnosticsAppDebugConfigurePage")) {
            newPageIntent = new Intent(_context, SettingsAppDebugConfigurePage.class);
        }

        if (newPageIntent != null) {
            if (navigationParameter != null) {
                // Receiving pages read the parameter under this extra key. For an object that is
                // not Serializable, the String id returned by storeNavigationParams can be passed
                // here instead.
                newPageIntent.putExtra("com.beldero.android.navigation_parameter", navigationParameter);
            }

            // With clearStack, the page starts in a fresh task and every existing Activity in the
            // task is finished, so Back cannot return to them.
            if (clearStack) {
                newPageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                newPageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }

            if (getCurrentView() != null) {
                getCurrentView().startActivity(newPageIntent);
            } else {
                // Starting an Activity from a Context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK; without it Android throws.
                newPageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                _context.startActivity(newPageIntent);
            }
        }
    }

    @Override
    public String storeNavigationParams(Object navigationParams) {
        // A random UUID makes collisions between parameters stored at the same time practically
        // impossible.
        String paramId = UUID.randomUUID().toString();
        navigationParamStore.put(paramId, navigationParams);
        return paramId;
    }

    @Override
    public Object retrieveNavigationParams(String paramId) {
        // One-shot: the entry is removed on the first read, so a second call with the same id
        // returns null, as does an unknown id. A stored null value also comes back as null.
        if (navigationParamStore.containsKey(paramId)) {
            Object returnValue = navigationParamStore.get(paramId);
            navigationParamStore.remove(paramId);
            return returnValue;
        } else {
            return null;
        }
    }

    @Override
    public void restartApp() {
        // Starts from the injected Context rather than the current Activity, so NEW_TASK is
        // needed. CLEAR_TASK drops every existing Activity, so MainPage starts afresh.
        Intent newPageIntent = new Intent(_context, com.beldero.android.ui.view.MainPage.class);
        newPageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        newPageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        _context.startActivity(newPageIntent);
    }

    @Override
    public void launchIntentForUri(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Starts the Intent only when some installed app can handle the URI; otherwise it returns
        // without a message and without an ActivityNotFoundException.
        if (intent.resolveActivity(_context.getPackageManager()) != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            _context.startActivity(intent);
        }
    }

    @Override
    public void finishActivity() {
        // Same effect as navigateBack: finishes the registered Activity if it is still reachable.
        Activity activity = getCurrentView();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void setLockOnBackgroundPinPageOpen(boolean pageOpen) {
        // Passing false lets the next LogonPinpage request open SignIn again.
        _lockOnBackgroundPinPageOpen = pageOpen;
    }
}
