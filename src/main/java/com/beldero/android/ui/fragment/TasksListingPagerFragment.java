/*
 * Shows the task list as five sortable pages, one per grouping, in a ViewPager driven by the host
 * MainPage's shared TabLayout. Choosing a tab sets the view model's sorting option and moves the
 * pager. Swiping the pager moves the tab. On each resume, tasks load on a background thread, and
 * app-wide flags decide between a remote and a local refresh. The action bar title shows the
 * selected navigation node and the task count, and it updates through a "taskCount" property
 * listener. Search text goes to ViewTools, which filters the view model unless _changingTabs is
 * set.
 */
package com.beldero.android.ui.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.beldero.android.R;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.ISearchable;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.type.Ref;
import com.beldero.android.ui.BelderoApp;
import com.beldero.android.ui.code.IconImageView;
import com.beldero.android.ui.view.MainPage;
import com.beldero.android.viewmodel.TasksPageViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class TasksListingPagerFragment extends Hilt_TasksListingPagerFragment implements SearchView.OnQueryTextListener {

    /**
     * Bundle key under which each page fragment gets its pager index, 0 to 4.
     */
    public static final String TASK_PAGER_INDEX = "TASK_PAGER_INDEX";
    @Inject
    protected  IApplicationMaster _applicationMaster;
    @Inject
    protected  IUIThemeHelper _uiThemeHelper;
    @Inject
    INetworkHelper networkHelper;

    private ViewPager _listingViewPager;
    private TasksPageViewModel _viewModel;
    /**
     * Shared with ViewTools.setupSearchView, which sets it true while the search view is rebuilt
     * and false once the previous query has been restored; the query callbacks skip filtering
     * while it is true.
     */
    private Ref<Boolean> _changingTabs = new Ref<Boolean>(true);
    /**
     * Kept so onDestroyView can detach it from the activity's TabLayout, which outlives this
     * fragment's view.
     */
    private TabLayout.OnTabSelectedListener _tabSelectedListener;
    /**
     * Kept so onDestroyView can unregister exactly the listener that setupListeners added.
     */
    private PropertyChangeListener _taskCountListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // onResume, the menu, the title listener and the tab listener all dereference _viewModel,
        // so it must be set here before the view exists.
        _viewModel = (TasksPageViewModel) configure(Enums.ViewModelsType.TasksPageViewModel);

        _viewModel.onNavigatedTo();

        IconImageView.getImageCacheManager().clearCache();

        // The cast requires the host activity to be a MainPage; its selected node supplies the
        // name in the title.
        MainPage activity = (MainPage) getActivity();

        _viewModel.selectedNavigationNode = activity.selectedNavigationNode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;

        rootView = inflater.inflate(R.layout.fragment_listing_pager, container, false);

        _listingViewPager = rootView.findViewById(R.id.listing_viewpager);

        // Registers the title listener before initializeActionBar sets the first title directly.
        setupListeners();

        initializeActionBar();

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        super.logScreenMeasurement("TaskListing");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Example: force flag set, online, local-only clear gives refresh(true) and clears the
        // force flag. With local-only set, both flags are cleared and refresh(false) runs. Offline
        // gives refresh(false) and leaves both flags set for a later resume.
        GetTasksAsyncTask getTasksAsyncTask = new GetTasksAsyncTask();

        if (BelderoApp.getForceTasksRefresh() || BelderoApp.getForceTasksRefreshLocalOnly()) {

            if (networkHelper.isOnline()) {
                Boolean forceRemoteRefresh = true;

                if (BelderoApp.getForceTasksRefreshLocalOnly()) {
                    // Re-set the force refresh to local to reset the state.
                    BelderoApp.setForceTasksRefreshLocalOnly(false);
                    forceRemoteRefresh = false;
                }

                BelderoApp.setForceTasksRefresh(false);

                getTasksAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, forceRemoteRefresh);
            } else {
                getTasksAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, false);
            }
        } else if (_viewModel.getItems() == null) {
            getTasksAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, false);
        }

        // Runs on every resume, independent of whether tasks were loaded.
        ShowWhatsNewAsyncTask showWhatsNewAsyncTask = new ShowWhatsNewAsyncTask();
        showWhatsNewAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onDestroy() {

        _viewModel.onDestroy();

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        MainPage activity = (MainPage) getActivity();
        // The activity can already be null here; the listener field is cleared either way so a
        // later view starts fresh.
        if (activity != null && _tabSelectedListener != null)
            activity.tabLayout.removeOnTabSelectedListener(_tabSelectedListener);
        _tabSelectedListener = null;
        // Paired with the add in setupListeners, so each created view holds just one title
        // listener.
        _applicationMaster.removePropertyChangeListener("taskCount", _taskCountListener);

        super.onDestroyView();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Clears items left by other menus so main_menu is not added twice.
        menu.clear();

        inflater.inflate(R.menu.main_menu, menu);

        setupSearchView(menu, getActivity(), _viewModel, this);

        super.onCreateOptionsMenu(menu, inflater);
    }

    protected void setupSearchView(Menu menu, Activity activity, ISearchable viewModel, SearchView.OnQueryTextListener listener) {
        // Passes _changingTabs so the restored query does not trigger a filter pass.
        ViewTools.setupSearchView(menu, activity, viewModel, listener, _changingTabs);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    /**
     * Updates the action bar title when the task count changes
     */
    private void setupListeners() {
        // The listener is registered each time the view is created and removed when the view is
        // destroyed. The guard below returns early when the fragment has no activity.
        _applicationMaster.addPropertyChangeListener("taskCount", _taskCountListener = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {

                // The event can arrive after detach or before a navigation node is set; then the
                // title is left alone.
                if (getActivity() == null || _viewModel == null || _viewModel.selectedNavigationNode == null)
                    return;

                // Example: node "Inbox" with 12 tasks gives "Inbox (12)"; Locale.ENGLISH keeps the
                // digits ASCII.
                String title = String.format(Locale.ENGLISH,"%s (%d)", _viewModel.selectedNavigationNode.name,_applicationMaster.getTaskCount());
                getActivity().getActionBar().setTitle(title);
            }
        });
    }

    private void initializeActionBar() {
        ActionBar actionBar = getActivity().getActionBar();

        if (actionBar == null)
            return;

        MainPage activity = (MainPage)getActivity();

        if(activity==null)
            return;

        if (_viewModel != null && _viewModel.selectedNavigationNode != null)
            actionBar.setTitle(String.format(Locale.ENGLISH,"%s (%d)", _viewModel.selectedNavigationNode.name,_applicationMaster.getTaskCount()));

        int actionBarColor = Color.parseColor(_uiThemeHelper.getDefaultBackgroundColor(activity.getApplicationContext()));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(actionBarColor));

        // The TabLayout belongs to the activity, so old tabs are removed before these five are
        // added on each view creation.
        activity.tabLayout.removeAllTabs();

        activity.tabLayout.setTabTextColors(Color.parseColor(_uiThemeHelper.getDefaultFieldTextColor(activity.getApplicationContext())), Color.parseColor(_uiThemeHelper.getDefaultHighlightColor(activity.getApplicationContext())));
        activity.tabLayout.setSelectedTabIndicatorColor(_uiThemeHelper.selectedTabColor());

        activity.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        activity.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Each tab's position indexes Enums.TaskGroupOption.values() and is also the page index,
        // so tab order and count must match the enum order and getCount().
        activity.tabLayout.addTab(activity.tabLayout.newTab().setText(R.string.TaskGroupOption_CreatedDate).setContentDescription("CreatedDate"));
        activity.tabLayout.addTab(activity.tabLayout.newTab().setText(R.string.TaskGroupOption_Initiator).setContentDescription("Initiator"));
        activity.tabLayout.addTab(activity.tabLayout.newTab().setText(R.string.TaskGroupOption_WorkflowName).setContentDescription("WorkflowName"));
        activity.tabLayout.addTab(activity.tabLayout.newTab().setText(R.string.TaskGroupOption_DueDate).setContentDescription("DueDate"));
        activity.tabLayout.addTab(activity.tabLayout.newTab().setText(R.string.TaskGroupOption_TaskName).setContentDescription("Name"));

        _listingViewPager.setAdapter(new TasksListSortingPagerAdapter(getChildFragmentManager()));

        // Keeps the tab selection in step when the user swipes pages.
        _listingViewPager.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(activity.tabLayout));

        _tabSelectedListener =
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        try {
                            // Example: tab 2 sets values()[2] and page 2. Any exception is
                            // swallowed, and if setSortingPosition throws, the page does not move.
                            _viewModel.setSortingPosition(Enums.TaskGroupOption.values()[tab.getPosition()]);
                            _listingViewPager.setCurrentItem(tab.getPosition());

                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                };
        activity.tabLayout.addOnTabSelectedListener(_tabSelectedListener);
    }

    public TasksPageViewModel getCurrentViewModel() {
        return _viewModel;
    }

    @Override
    public boolean onQueryTextChange(String newQuery) {
        ViewTools.asyncUpdateSearch(newQuery, _viewModel, _changingTabs.get());
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String newQuery) {
        ViewTools.asyncUpdateSearch(newQuery, _viewModel, _changingTabs.get());

        return true;
    }

    /**
     * Each page is a new TasksListingFragment carrying its index; the state adapter may destroy
     * and rebuild pages as they scroll.
     */
    class TasksListSortingPagerAdapter extends FragmentStatePagerAdapter {
        public TasksListSortingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int index) {

            TasksListingFragment fragment = new TasksListingFragment();
            Bundle args = new Bundle();
            args.putInt(TASK_PAGER_INDEX, index);
            fragment.setArguments(args);

            return fragment;
        }

        @Override
        public int getCount() {
            // Must equal the five tabs added in initializeActionBar.
            return 5;
        }
    }

    /**
     * Calls the view model's what's-new handler off the UI thread, printing any exception.
     */
    public class ShowWhatsNewAsyncTask extends AsyncTask<Boolean, Void, Void > {

        private Exception e;

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Void doInBackground(Boolean... params) {
            try {
                _viewModel.openWhatsNewHandler();

            }catch(Exception exception){
                exception.printStackTrace();
            }

            return null;
        }

        protected void onPostExecute(Void feed) {

            if(e != null) {

                Log.d("BELDERO",e.getMessage());

                e.printStackTrace();

                return;
            }
        }
    }

    class GetTasksAsyncTask extends AsyncTask<Boolean, Void, Void > {

        private Exception e;

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Void doInBackground(Boolean... params) {
            // Every execute call in onResume passes exactly one Boolean, which is read here as the
            // refresh mode.
            Boolean forceRefresh = params[0];

            try {
                _viewModel.refresh(forceRefresh);
            } catch(Exception exception){
                exception.printStackTrace();
            }

            return null;
        }

        protected void onPostExecute(Void feed) {

            if(e != null) {

                Log.d("BELDERO",e.getMessage());

                e.printStackTrace();

                return;
            }
        }
    }
}
