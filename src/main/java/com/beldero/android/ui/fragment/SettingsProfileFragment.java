/*
 * Shows a profile email and a list of accounts with an add-account button, reading all of it from
 * a SettingsPageViewModel that configure returns in onCreate. Views are looked up in onCreateView,
 * and onStart fills the email and attaches the click listeners. onResume rebuilds the account list
 * from the view model, stretches the ListView to fit every row and shows or hides the add button.
 * Row clicks and the button call back into the view model. The inner AccountItemsAdapter draws
 * each Account as a color swatch, a name and one status line: disabled, error or enabled.
 */
package com.beldero.android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.view.MainPage;
import com.beldero.android.viewmodel.SettingsPageViewModel;

import java.util.List;

import javax.inject.Inject;

public class SettingsProfileFragment extends Hilt_SettingsProfileFragment {
    /**
     * Null until onCreate assigns it. The UI-filling methods return early while it is null, but
     * the click listeners use it without a check.
     */
    SettingsPageViewModel _viewModel;
    /**
     * Set in onStart only when the host activity is a MainPage; otherwise it keeps its previous
     * value.
     */
    MainPage _mainPage;
    ProgressBar _progressBar;
    private TextView _profileEmail;
    private Button _addAnotherAccountButton;
    private ListView _accounts;
    @Inject
    IAccountSettingRepository _accountSettingRepository;
    @Inject
    IProfileRepository _profileRepository;
    @Inject
    IAnalyticsHelper _analyticsHelper;
    private AccountItemsAdapter _accountItemsAdapter;
    /**
     * The same list instance handed to the adapter, so a clicked position indexes the row that was
     * drawn. It is replaced each time the list is rebuilt.
     */
    private List<Account> _accountItems;
    @Inject
    IResourceResolver _resourceResolver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // configure returns a general type keyed by the enum. The cast throws ClassCastException
        // if this key yields anything other than a SettingsPageViewModel.
        _viewModel = (SettingsPageViewModel) configure(Enums.ViewModelsType.SettingsPageViewModel);
    }



    @Override
    public void onResume() {
        // onResume runs after onCreateView, so the views exist here. Each resume reads
        // getAccounts() again and recomputes the add-account button's visibility.
        super.onResume();
        if (_accounts != null) {
            setAccountsToListView();
        }
        setAccountsToListView();
        updateAddAccountButtonVisibility();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Hook that runs before inflation; it is empty in this class, so only a subclass override
        // does work here.
        retrieveViewModelFromParentFragment();
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_settings_profile,
                container, false);

        _profileEmail = (TextView) view
                .findViewById(R.id.fragment_settings_profile_email_textview);
        _addAnotherAccountButton = (Button) view
                .findViewById(R.id.fragment_settings_profile_AddAnotherAccount_button);
        _accounts = (ListView) view
                .findViewById(R.id.fragment_settings_profile_accounts_listview);
        _progressBar = (ProgressBar) view
                .findViewById(R.id.fragment_settings_profile_progressbar);
        // The progress bar starts hidden.
        _progressBar.setVisibility(View.GONE);
        return view;
    }

    protected void retrieveViewModelFromParentFragment() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The instanceof test is also false for a null activity, so no cast is attempted when the
        // fragment is detached or hosted by another activity.
        if (getActivity() instanceof MainPage) {
                _mainPage = (MainPage) this.getActivity();
        }
        // Runs on every start. The set...Listener calls replace earlier listeners, so repeated
        // starts don't stack handlers.
        setUiControlValueFromViewModel();
        setupListeners();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the main_menu items to the menu before the superclass handles it.
        inflater.inflate(R.menu.main_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    private void setUiControlValueFromViewModel() {
        if (_viewModel == null) return;
        _profileEmail.setText(_viewModel.profileEmail);
    }

    /**
     * Builds a new adapter over a fresh getAccounts() list on each call, then recomputes the
     * ListView height because the row count may have changed.
     */
    private void setAccountsToListView() {
        if (_viewModel == null) return;
        _accountItems = _viewModel.getAccounts();
        _accountItemsAdapter = new AccountItemsAdapter(this
                .getActivity(), R.layout.template_account_listing_item,
                _accountItems);
        _accounts.setAdapter(_accountItemsAdapter);
        setListViewHeightBasedOnChildren(_accounts);
    }

    private void updateAddAccountButtonVisibility() {
        if (_viewModel == null) return;
        if (_viewModel.updateAddAccountButtonVisibility()) {
            _addAnotherAccountButton.setVisibility(View.VISIBLE);
        } else _addAnotherAccountButton.setVisibility(View.GONE);
    }

    /**
     * Sizes the ListView so every row is visible at once. Each row is measured with an unspecified
     * height, and the row heights and the dividers between rows are summed. For example, rows of
     * 48, 48 and 60 px with a 2 px divider give 156 + 2 * (3 - 1) = 160 px. Returns without change
     * when no adapter is set.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        AccountItemsAdapter listAdapter = (AccountItemsAdapter) listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Passes the previous row back as convertView, so the adapter reuses one row view and
            // rebinds it for each position instead of inflating a view per row.
            view = listAdapter.getView(i, view, listView);
            if (i == 0) view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // An UNSPECIFIED height spec lets the row report its full natural height.
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        // Dividers sit only between rows, hence count minus one.
        layoutParams.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(layoutParams);
    }

    private void setupListeners() {
        // position indexes _accountItems, the adapter's backing list, so the listener and the
        // adapter must share that list instance.
        _accounts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Account account = _accountItems.get(position);
                _viewModel.openAccountHandler(account);
            }
        });
       _addAnotherAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               _viewModel.addAccountHandler();
            }
        });
    }

    /**
     * Binds Account entries to template_account_listing_item rows and keeps its own references to
     * the context and the list. The context must be an Activity, because getView casts it to get a
     * LayoutInflater.
     */
    public class AccountItemsAdapter extends ArrayAdapter<Account> {
        int layoutResourceId;
        Context context;
        List<Account> data = null;

        public AccountItemsAdapter(Context context, int layoutResourceId,
                                  List<Account> data) {
            super(context, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.data = data;
        }

        @Override
        public boolean isEnabled(int position) {
            return true;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            ItemHolder colorHolder;
            ItemHolder titleHolder;
            ItemHolder enabledHolder;
            ItemHolder errorHolder;

            if (v == null) {
                LayoutInflater inflater = ((Activity) context)
                        .getLayoutInflater();
                v = inflater.inflate(layoutResourceId, parent, false);

                colorHolder = new ItemHolder();
                colorHolder.view = v
                        .findViewById(R.id.template_account_listing_item_color);
                // The position tag is written only when a row is first inflated, so on a recycled
                // row it still holds the position that row was created for.
                colorHolder.view.setTag(position);
                // View.setTag with a key requires a resource id as the key; the child view ids
                // fill that role here.
                v.setTag(R.id.template_account_listing_item_color, colorHolder);

                titleHolder = new ItemHolder();
                titleHolder.textView = (TextView) v
                        .findViewById(R.id.template_account_listing_item_title);
                titleHolder.textView.setTag(position);
                v.setTag(R.id.template_account_listing_item_title, titleHolder);

                enabledHolder = new ItemHolder();
                enabledHolder.textView = (TextView) v
                        .findViewById(R.id.template_account_listing_item_enabled);
                enabledHolder.textView.setTag(position);
                v.setTag(R.id.template_account_listing_item_enabled, enabledHolder);

                errorHolder = new ItemHolder();
                errorHolder.textView = (TextView) v
                        .findViewById(R.id.template_account_listing_item_error);
                errorHolder.textView.setTag(position);
                v.setTag(R.id.template_account_listing_item_error, errorHolder);

            } else {
                colorHolder = (ItemHolder) v
                        .getTag(R.id.template_account_listing_item_color);
                titleHolder = (ItemHolder) v
                        .getTag(R.id.template_account_listing_item_title);
                enabledHolder = (ItemHolder) v
                        .getTag(R.id.template_account_listing_item_enabled);
                errorHolder = (ItemHolder) v
                        .getTag(R.id.template_account_listing_item_error);
            }

            Account account = data.get(position);
            // Color.parseColor throws IllegalArgumentException when account.color is not a color
            // string it recognizes, such as #RRGGBB or #AARRGGBB.
            colorHolder.view.setBackgroundColor(Color.parseColor(account.color));
            titleHolder.textView.setText(account.displayName);
            // Exactly one of the two status lines is visible per row. A disabled account shows the
            // disabled text even if it has an error. An enabled account with a non-empty
            // errorMessage shows the generic sign-in error title, and any other enabled account
            // shows the enabled text. Both visibilities are set in every branch because a recycled
            // row may still carry the other state.
            if (!account.enabled) {
                enabledHolder.textView.setVisibility(View.VISIBLE);
                errorHolder.textView.setVisibility(View.GONE);
                enabledHolder.textView.setText(_resourceResolver.getAccountDisabled());
            } else {
                if (!StringExtensions.isNullOrEmpty(account.errorMessage)) {
                    enabledHolder.textView.setVisibility(View.GONE);
                    errorHolder.textView.setVisibility(View.VISIBLE);
                    errorHolder.textView.setText(_resourceResolver.getSignInGenericErrorTitle());
                } else {
                    enabledHolder.textView.setVisibility(View.VISIBLE);
                    errorHolder.textView.setVisibility(View.GONE);
                    enabledHolder.textView.setText(_resourceResolver.getAccountEnabled());
                }
            }
            return v;
        }
    }

    /**
     * Shared holder type: the color holder uses only view, and the text holders use only textView.
     */
    static class ItemHolder {
        View view;
        TextView textView;
    }
}
