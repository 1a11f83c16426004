/*
 * Connects the action bar SearchView to an ISearchable view model. setupSearchView finds the
 * search menu item and restores the model's current filter into the view. It adds a slide-in
 * animation to the search bar and hooks expand and collapse to the model. A caller-owned
 * Ref<Boolean> is raised at the start and lowered once the restore has run. While it is raised,
 * asyncUpdateSearch ignores query events; otherwise it runs filterItems on a new thread.
 */
package com.beldero.android.ui.fragment;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SearchView;

import com.beldero.android.R;
import com.beldero.android.core.contract.ISearchable;
import com.beldero.android.core.type.Ref;

/**
 * Tools for commonly used view functionality like search.
 */
public class ViewTools {

    protected static void setupSearchView(Menu menu, Activity activity, ISearchable viewModel, SearchView.OnQueryTextListener listener, Ref<Boolean> changingTabs) {

        // Raised first so the query text set below is not treated as a search; it is cleared only
        // inside the posted runnable, so it stays true when that runnable is not posted.
        changingTabs.set(true);

        MenuItem searchMenuItem = menu.findItem(R.id.action_search);

        if(searchMenuItem==null)
            return;

        SearchView searchView = (SearchView) searchMenuItem.getActionView();

        try {
            // Looks up the platform's text field id by name; any failure only skips the content
            // description.
            int searchSrcTextId = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);

            ((EditText) searchView.findViewById(searchSrcTextId)).setContentDescription("Search_TextField");
        } catch (Exception exception) {
            // do nothing
        }

        SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);

        if (searchManager != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));

            // The filter is read now, before the post, so the restored text is the model's filter
            // at setup time.
            final String queryBeforeChanging = (viewModel != null) ? viewModel.getFilter() : null;

            // Posting defers the work until the search view's children are attached and can be
            // found.
            searchView.post(new Runnable() {
                @Override
                public void run() {
                    searchView.setQuery(queryBeforeChanging, false);

                    int searchBarId = searchView.getContext().getResources().getIdentifier("android:id/search_bar", null, null);

                    LinearLayout searchBar = (LinearLayout) searchView.findViewById(searchBarId);

                    searchBar.setContentDescription("Search");

                    LayoutTransition transition = new LayoutTransition();

                    WindowManager wm = (WindowManager) searchView.getContext().getSystemService(Context.WINDOW_SERVICE);
                    Display display = wm.getDefaultDisplay();
                    int width = display.getWidth();
                    // Example: a width of 1080 gives 4320 / 7 = 617 by integer division, so
                    // appearing items slide in from 617 px.
                    float offset = (float) ((width * 4) / 7);

                    // The null target is filled in by LayoutTransition for each appearing child.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(null, "translationX", offset, 0);
                    transition.setAnimator(LayoutTransition.APPEARING, animator);
                    searchBar.setLayoutTransition(transition);

                    // Cleared last, after setQuery, so the restored text's change event was
                    // ignored.
                    changingTabs.set(false);
                }
            });
        }

        searchView.setOnQueryTextListener(listener);

        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {

                if (viewModel != null)
                    viewModel.searchBarOpened();

                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {

                // Collapsing passes null to filterItems, and expanding calls searchBarOpened.
                if (viewModel != null)
                    viewModel.filterItems(null);

                return true;
            }
        });
    }

    /**
     * Updates the search results on a background thread unless the tabs are being changed.
     * @param searchTerm The search parameter to be executed.
     * @param searcher The view model implementing the search interface.
     * @param isChangingTabs If the tabs have just been switched.
     */
    public static void asyncUpdateSearch(final String searchTerm,
                                         final ISearchable searcher,
                                         boolean isChangingTabs) {
        // Each accepted call starts its own thread; a null searcher or a raised tab flag drops the
        // term.
        if (searcher != null && !isChangingTabs) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    searcher.filterItems(searchTerm);
                }
            }).start();
        }
    }
}
