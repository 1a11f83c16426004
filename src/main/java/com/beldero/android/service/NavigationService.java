/*
 * Builds the app's navigation menu and passes every other navigation action straight to the
 * navigation helper. The menu starts from the config's navigation list. For a logged-in user,
 * Tasks, Forms and Sent nodes are dropped when the profile service reports that feature off. The
 * result is then sorted by ascending order and cached until refreshNavigationNodes clears it.
 */
package com.beldero.android.service;

import android.app.Activity;
import android.net.Uri;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.configuration.NM.NavigationNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class NavigationService implements INavigationService {
    /**
     * Sorted menu kept after the first build. Null means it must be rebuilt on the next request.
     */
    private List<NavigationNode> _cachedNavigationCategories;
    private IConfigService _configService;
    private INavigationHelper _navigationHelper;
    private IProfileRepository _profileRepository;
    private IProfileService _profileService;

    @Inject
    public NavigationService(
            INavigationHelper navigationHelper,
            IConfigService configService,
            IProfileRepository profileRepository,
            IProfileService profileService)
    {
        _navigationHelper = navigationHelper;
        _configService = configService;
        _profileRepository = profileRepository;
        _profileService = profileService;
    }

    @Override
    public List<NavigationNode> getNavigationCategories() {

        // Filtering and sorting run only when the cache is empty. Changes to login state, feature
        // flags or config are not seen until refreshNavigationNodes clears it.
        if(_cachedNavigationCategories == null) {
            List<NavigationNode> categories = refreshNavigationMenuBasedOnVisibility();
            // Sorts in place by the order field, stable for ties, so order 1 comes before order 3.
            // When no user is logged in, the list sorted is the config's own list object, so that
            // list is reordered too.
            Collections.sort(categories, new Comparator<NavigationNode>() {
                @Override
                public int compare(NavigationNode node1, NavigationNode node2) {
                    if(node1.order > node2.order)
                        return 1;
                    else if(node1.order < node2.order)
                        return -1;
                    else
                        return 0;
                }
            });
            _cachedNavigationCategories = categories;
        }

        return _cachedNavigationCategories;
    }

    @Override
    public NavigationNode getSettingsNavigationCategory() {
        NavigationNode settingsNavigationNode = _configService.getConfig().navigationSetting;
        // The settings node is kept outside the menu list and returned only while its visible flag
        // is set. Otherwise callers get null.
        return (settingsNavigationNode.visible) ? settingsNavigationNode : null;
    }

    @Override
    public void navigateTo(String key, Serializable navigationHint) {
        // By default the activity stack is kept.
        navigateTo(key, navigationHint, false);
    }

    @Override
    public void navigateTo(String key, Serializable navigationHint, boolean isClearActivityStack) {
        _navigationHelper.navigateTo(key, navigationHint, isClearActivityStack);
    }

    @Override
    public void refreshNavigationNodes() {
        // Only drops the cache. The rebuild happens on the next getNavigationCategories or
        // hasNavigationNode call.
        _cachedNavigationCategories = null;
    }


    @Override
    public Activity getCurrentView() {
        return _navigationHelper.getCurrentView();
    }

    @Override
    public void registerCurrentView(Activity viewContext) {
        _navigationHelper.registerCurrentView(viewContext);
    }

    @Override
    public String storeNavigationParams(Object obj) {
        return _navigationHelper.storeNavigationParams(obj);
    }

    @Override
    public Object retrieveNavigationParams(String paramIdentifier) {
        return _navigationHelper.retrieveNavigationParams(paramIdentifier);
    }

    @Override
    public void navigateBack() {
        _navigationHelper.navigateBack();
    }

    @Override
    public void setLockOnBackgroundPinPageOpen(boolean pinPageOpen) {
        _navigationHelper.setLockOnBackgroundPinPageOpen(pinPageOpen);
    }

    @Override
    public void finishActivity() {
        _navigationHelper.finishActivity();
    }

    @Override
    public void restartApp() {
        _navigationHelper.restartApp();
    }

    @Override
    public void launchIntentForUri(Uri uri) {
        _navigationHelper.launchIntentForUri(uri);
    }

    @Override
    public boolean hasNavigationNode(Enums.NavigationNodeType nodeType) {
        // Goes through getNavigationCategories, so it fills the cache if it is empty and sees only
        // the filtered nodes. A Tasks node turned off in the profile therefore gives false.
        for(NavigationNode node : getNavigationCategories()) {
            if (node.nodeType == nodeType) return true;
        }
        return false;
    }

    private List<NavigationNode> refreshNavigationMenuBasedOnVisibility() {
        List<NavigationNode> refreshedCategories = _configService.getConfig().navigation;

        // A logged-out user gets the config list itself, unfiltered.
        if (!_profileRepository.isLoggedIn()) return refreshedCategories;

        boolean isTasksEnabled = _profileService.isTasksEnabled();
        boolean isFormsEnabled = _profileService.isFormsEnabled();
        boolean isSentEnabled = _profileService.isSentEnabled();

        List<NavigationNode> filteredNodes = new ArrayList<>();

        // Nodes of any other type always pass, and each check removes only its own type when its
        // flag is off. Example: with Sent off, Forms, Sent, Tasks becomes Forms, Tasks.
        for (NavigationNode node : refreshedCategories) {
            if ((node.nodeType == Enums.NavigationNodeType.Tasks && !isTasksEnabled) ||
                    (node.nodeType == Enums.NavigationNodeType.Forms && !isFormsEnabled) ||
                    (node.nodeType == Enums.NavigationNodeType.Sent && !isSentEnabled)) {
                continue;
            }
            filteredNodes.add(node);
        }
        return filteredNodes;
    }
}
