/*
 * Hosts the forms listing as a two-page pager whose tabs sit in the MainPage activity's tab
 * layout: tab 0 selects the Category grouping and any other tab selects FormName. onCreate obtains
 * the FormsPageViewModel, clears the icon image cache and copies the activity's selected
 * navigation node. onCreateView then builds the tabs and the pager adapter and starts an initial
 * refresh in the background, so onCreate must come first. Child pages reach the shared view model
 * through getCurrentViewModel. The options menu's search view sends query text to the view model
 * through ViewTools, together with the current value of _changingTabs.
 */
package com.beldero.android.ui.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.beldero.android.R;
import com.beldero.android.core.contract.ISearchable;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.type.Ref;
import com.beldero.android.ui.code.IconImageView;
import com.beldero.android.ui.control.CustomViewPager;
import com.beldero.android.ui.view.MainPage;
import com.beldero.android.viewmodel.FormsPageViewModel;

public class FormsListingPagerFragment extends Hilt_FormsListingPagerFragment implements SearchView.OnQueryTextListener {

    public static final String FORM_PAGER_INDEX = "FORM_PAGER_INDEX";

    private FormsPageViewModel _viewModel;

    private CustomViewPager _listingViewPager;

    private TabLayout.OnTabSelectedListener _tabSelectedListener;

    /**
     * Mutable flag shared by reference with ViewTools.setupSearchView; it starts as true, and its
     * current value is passed with each search update.
     */
    private Ref<Boolean> _changingTabs = new Ref<>(true);

    public FormsPageViewModel getCurrentViewModel() {
        return _viewModel;
    }

    /**
     * The cast throws unless the host is MainPage. Existing tabs are removed first, so a new view
     * does not add a second Category/Name pair.
     */
    private void initializeActionBar() {
        final MainPage activity = (MainPage) getActivity();

        /* set behavior on tab layout */
        activity.tabLayout.removeAllTabs();
        activity.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        activity.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        activity.tabLayout.addTab(activity.tabLayout.newTab().setText(R.string.FormGroupOption_Category).setContentDescription("Category"));
        activity.tabLayout.addTab(activity.tabLayout.newTab().setText(R.string.FormGroupOption_Name).setContentDescription("Name"));

        /* navigate to pager */
        _listingViewPager.setAdapter(new FormsListSortingPagerAdapter(this.getChildFragmentManager()));
        // Keeps the tab indicator in step with the pager's current page.
        _listingViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(activity.tabLayout));

        /* change tabs when selected */
        activity.tabLayout.addOnTabSelectedListener(_tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any position other than 0 maps to FormName; e.g. tab 1 selects FormName and
                // pager page 1.
                if (tab.getPosition() != 0)
                    _viewModel.setSelectedSortingOption(Enums.FormGroupOption.FormName);
                else
                    _viewModel.setSelectedSortingOption(Enums.FormGroupOption.Category);

                _listingViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The action bar title is set only when a navigation node was copied from the activity in
        // onCreate.
        if (this._viewModel.selectedNavigationNode == null)
            return;

        // set the action bar text
        getActivity().getActionBar().setTitle(this._viewModel.selectedNavigationNode.name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        _viewModel = (FormsPageViewModel) configure(Enums.ViewModelsType.FormsPageViewModel);
        _viewModel.onNavigatedTo();
        // Remove any existing cache items
        IconImageView.getImageCacheManager().clearCache();

        MainPage activity = (MainPage) getActivity();
        // The activity's selected navigation node is copied here for later use as the action bar
        // title.
        this._viewModel.selectedNavigationNode = activity.selectedNavigationNode;
    }

    @Override
    public void onStart() {
        super.onStart();

        // log the screen view
        super.logScreenMeasurement("FormListing");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared before inflating so only main_menu items appear.
        menu.clear();
        inflater.inflate(R.menu.main_menu, menu);
        setupSearchView(menu, getActivity(), _viewModel, this);
        super.onCreateOptionsMenu(menu, inflater);
    }

    protected void setupSearchView(Menu menu, Activity activity, ISearchable forms, SearchView.OnQueryTextListener listener) {
        ViewTools.setupSearchView(menu, activity, forms, listener, _changingTabs);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_listing_pager, container, false);
        _listingViewPager = view.findViewById(R.id.listing_viewpager);
        // With paging disabled, only tab selection changes the page.
        _listingViewPager.setPagingEnabled(false);

        initializeActionBar();

        // Passes false; pull-to-refresh in the page fragment passes true.
        new GetFormsAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, false);

        return view;
    }

    @Override
    public void onDestroyView() {
        ((MainPage) getActivity()).tabLayout.removeOnTabSelectedListener(_tabSelectedListener);
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing and submitting go through the same update; returning true marks the query event
        // as handled.
        ViewTools.asyncUpdateSearch(newText, _viewModel, _changingTabs.get());
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        ViewTools.asyncUpdateSearch(query, _viewModel, _changingTabs.get());
        return true;
    }

    /**
     * Each resume asks the view model, on a pool thread, to run its what's-new handler.
     */
    @Override
    public void onResume() {
        super.onResume();

        /* perform the show whats new in another async task */
        new ShowWhatsNewAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public class ShowWhatsNewAsyncTask extends AsyncTask<Boolean, Void, Void> {
        private Exception thrownException;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Boolean... params) {
            Void response = null;

            try {
                // Failures are printed and swallowed; thrownException stays null.
                _viewModel.openWhatsNewHandler();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return response;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (thrownException != null) {
                Log.d("BELDERO", thrownException.getMessage());
                thrownException.printStackTrace();
            }
        }
    }

    /**
     * Gets the fetching of new data asynchronously
     */
    class GetFormsAsyncTask extends AsyncTask<Boolean, Void, Void> {
        private Exception thrownException;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Boolean... params) {
            Void response = null;

            try {
                // Failures are stored here and logged in onPostExecute on the main thread.
                _viewModel.refresh(params[0]);
            } catch (Exception e) {
                thrownException = e;
            }

            return response;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (thrownException != null) {
                // String.valueOf turns a null message into "null" before it is logged.
                Log.d("BELDERO", String.valueOf(thrownException.getMessage()));
                thrownException.printStackTrace();
            }
        }

    }

    class FormsListSortingPagerAdapter extends FragmentStatePagerAdapter {
        public FormsListSortingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is a new fragment with its position stored under FORM_PAGER_INDEX, which
            // the page reads in onCreateView.
            FormsListingFragment fragment = new FormsListingFragment();
            Bundle b = new Bundle();
            b.putInt(FORM_PAGER_INDEX, position);
            fragment.setArguments(b);
            return fragment;
        }

        @Override
        public int getCount() {
            // Matches the two tabs added in initializeActionBar.
            return 2;
        }
    }
}
