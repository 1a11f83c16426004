/*
 * Builds and drives a settings screen. onCreate obtains the SettingsPageViewModel through
 * configure and clears the host's tabs. onCreateView binds the panels' views and hides or fills
 * the about and expiry sections by build type. onStart pushes view-model values into the controls
 * and attaches the listeners, and onResume reloads the profile, refreshes the lock status text and
 * rebuilds the account list. Most handlers forward to the view model, which holds the shared state
 * (account colors flag, lock flags, accounts, navigation node) and performs navigation and saving,
 * while link taps open addresses through an ACTION_VIEW intent and the inner adapter renders each
 * account row.
 */
package com.beldero.android.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.beldero.android.R;
import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.contract.IZincPackageHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.extension.DateExtensions;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.common.BelderoBasePage;
import com.beldero.android.ui.view.MainPage;
import com.beldero.android.viewmodel.SettingsPageViewModel;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class SettingsFragment extends Hilt_SettingsFragment {

    public SettingsFragment(){
        super();
    }

    /**
     * Fixed content descriptions that onCreateView sets on the PIN rows.
     */
    private static final String ContentDescriptionSetPin = "SetPin";
    private static final String ContentDescriptionLockOnBackgroundPin = "LockOnBackgroundPin";
	
    /**
     * True when the view model reports PIN or fingerprint lock. It is set in onResume and read by
     * setUiControlValueFromViewModel, so it is still false during the first onStart.
     */
    private boolean _isLockOnBackgroundEnabled;
	
    ProgressBar _progressBar;
	/**
	 * Host activity captured in onCreate with an unconditional cast, so the fragment requires a
	 * MainPage host.
	 */
	private MainPage _activity;
	/**
	 * Set in onStart only when the host is a MainPage; otherwise it keeps its previous value.
	 */
	MainPage _mainPage;
	
    private Switch _showAccountColorsSwitch;
    
    
    private TextView _accountHeading;
    private View _addAnotherAccountLine;
    private LinearLayout _addAnotherAccountButton;
    private ListView _accounts;
    private AccountItemsAdapter _accountItemsAdapter;
    /**
     * Same list handed to the adapter; the row click listener indexes it by position, so both must
     * be replaced together, as setAccountsToListView does.
     */
    private List<Account> _accountItems;
    
    private TextView _securityHeading;
    private TextView _changeSetPinTextView;
    private LinearLayout _changeSetPinLinearLayout;
    private LinearLayout _lockOnBackgroundLinearLayout;
    private TextView _lockOnBackgroundPinTextView;
    private TextView _lockOnBackgroundStatusTextView;
    @Inject
    IResourceResolver _resourceResolver;
    
    private TextView _deviceHeading;
    private LinearLayout _deviceDataAndDownloads;
    private LinearLayout _devicePhotosMedia;
    private LinearLayout _deviceLocalStorage;
 
    private TextView _aboutHeading;
    private LinearLayout _aboutHelp;
    private View _aboutHelpLine;
    private LinearLayout _aboutPrivacy;
    private View _aboutPrivacyLine;
    private LinearLayout _aboutFeedback;
    private View _aboutFeedbackLine;
    private TextView _nmVersionTextView;
    private LinearLayout _triggerBackgroundServiceForTesting;
    private LinearLayout _aboutDiagnostics;
	private LinearLayout _aboutMediaIcons;
	private ImageView _imageBelderoBtn;
	private ImageView _imageTwitterBtn;
	private ImageView _imageFacebookBtn;
	private ImageView _imageLinkedInBtn;
	private ImageView _imageYouTubeBtn;
    private TextView _copyright;
    private LinearLayout _expiryGroup;
   
    private Spinner _intervalSpinner;

    
    @Inject
    IAnalyticsHelper _analyticsHelper;

	@Inject
	IUIThemeHelper _uiThemeHelper;
    
    @Inject
    IAccountSettingRepository _accountSettingRepository;
   
    /**
     * Obtained in onCreate. Several methods return early when it is null, but the listeners assume
     * it is set.
     */
    SettingsPageViewModel _viewModel;

    @Inject
    IZincPackageHelper _zincPackageHelper;

    @Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		_activity = (MainPage) getActivity();
		// Clears any tabs the host still shows so the settings screen has none.
		if (_activity!= null && _activity.tabLayout != null && _activity.tabLayout.getTabCount() > 0){
			_activity.tabLayout.removeAllTabs();
		}

		// Needed for onCreateOptionsMenu to be called and add the logout item.
		setHasOptionsMenu(true);
		// configure picks the view model by enum type; the cast assumes it returns a
		// SettingsPageViewModel.
		_viewModel = (SettingsPageViewModel)configure(Enums.ViewModelsType.SettingsPageViewModel);
		_viewModel.onNavigatedTo();
		// Copies the host's current navigation node, whose name later becomes the action bar
		// title.
		_viewModel.selectedNavigationNode = _activity.selectedNavigationNode;


	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager attaches the returned view.
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);

        _progressBar = (ProgressBar)rootView.findViewById(R.id.fragment_settings_options_progressbar);
        // Progress bar starts hidden.
        _progressBar.setVisibility(View.GONE);
        _showAccountColorsSwitch = (Switch)rootView.findViewById(R.id.fragment_settings_options_show_account_colors_switch);
        
        // Accounts Panel
        _accountHeading = (TextView)rootView.findViewById(R.id.fragment_settings_profile_header_textview);
        _addAnotherAccountLine = (View)rootView.findViewById(R.id.fragment_settings_profile_AddAnotherAccount_line);
        _addAnotherAccountButton = (LinearLayout)rootView.findViewById(R.id.fragment_settings_profile_AddAnotherAccount_button);
        _accounts = (ListView)rootView.findViewById(R.id.fragment_settings_profile_accounts_listview);

        //Security panel
        _securityHeading = (TextView)rootView.findViewById(R.id.fragment_settings_profile_header_security);
        _changeSetPinTextView = (TextView)rootView.findViewById(R.id.fragment_settings_security_changesetpin_textview);
        _changeSetPinLinearLayout = (LinearLayout)rootView.findViewById(R.id.fragment_settings_security_changesetpin_linearlayout);
        _lockOnBackgroundLinearLayout = (LinearLayout)rootView.findViewById(R.id.fragment_settings_security_lockonbackground_linearlayout);
       
        _changeSetPinLinearLayout.setContentDescription(ContentDescriptionSetPin);
        _lockOnBackgroundPinTextView = (TextView)rootView.findViewById(R.id.fragment_settings_security_lockonbackgroundPin_text);
        _lockOnBackgroundStatusTextView = (TextView)rootView.findViewById(R.id.fragment_settings_security_lockonbackground_status);
        _lockOnBackgroundPinTextView.setContentDescription(ContentDescriptionLockOnBackgroundPin);
        
        
        //Device panel
        _deviceHeading = (TextView)rootView.findViewById(R.id.fragment_settings_profile_header_device);
        _deviceDataAndDownloads = (LinearLayout)rootView.findViewById(R.id.fragment_settings_device_datadownloads_linearlayout);
        _devicePhotosMedia = (LinearLayout)rootView.findViewById(R.id.fragment_settings_device_photosmedia_linearlayout);
        _deviceLocalStorage = (LinearLayout)rootView.findViewById(R.id.fragment_settings_device_localstorage_linearlayout);
       
        //About Panel
        _aboutHeading = (TextView)rootView.findViewById(R.id.fragment_settings_about_heading);
        _aboutHelp = (LinearLayout)rootView.findViewById(R.id.fragment_settings_about_help_linearlayout);
        _aboutHelpLine =(View)rootView.findViewById(R.id.fragment_settings_about_help_line);
        _aboutPrivacy = (LinearLayout)rootView.findViewById(R.id.fragment_settings_about_privacy_linearlayout);
        _aboutPrivacyLine = (View)rootView.findViewById(R.id.fragment_settings_about_privacy_line);
        _aboutFeedback = (LinearLayout)rootView.findViewById(R.id.fragment_settings_about_feedback_linearlayout);
        _aboutFeedbackLine = (View)rootView.findViewById(R.id.fragment_settings_about_feedback_line);
        _triggerBackgroundServiceForTesting = (LinearLayout)rootView.findViewById(R.id._triggerBackgroundServiceForTesting_linerlayout);
        _aboutDiagnostics = (LinearLayout)rootView.findViewById(R.id.fragment_settings_about_diagnostics_linearlayout);
        _nmVersionTextView = (TextView)rootView.findViewById(R.id.fragment_settings_footer_nintexversion_value_textview);
        // Fixed content description for locating the version text.
        _nmVersionTextView.setContentDescription("AppNameAndVersion");
        _aboutMediaIcons = (LinearLayout)rootView.findViewById(R.id.fragment_settings_aboutus_mediaicons);
        _imageBelderoBtn = (ImageView) rootView.findViewById(R.id.fragment_settings_aboutus_belderoImage);
        _imageTwitterBtn = (ImageView) rootView.findViewById(R.id.fragment_settings_aboutus_twitterImage);
        _imageFacebookBtn = (ImageView) rootView.findViewById(R.id.fragment_settings_aboutus_facebookImage);
        _imageLinkedInBtn = (ImageView) rootView.findViewById(R.id.fragment_settings_aboutus_linkedinImage);
        _imageYouTubeBtn = (ImageView) rootView.findViewById(R.id.fragment_settings_aboutus_youtubeImage);
        _copyright = (TextView)rootView.findViewById(R.id.fragment_settings_aboutus_copyright);
        _expiryGroup = (LinearLayout)rootView.findViewById(R.id.fragment_settings_aboutus_expiry_group_powered);

        if (_viewModel.isCorporateBrandingBuild()) {
			_aboutHelp.setVisibility(View.GONE);
			_aboutHelpLine.setVisibility(View.GONE);
            _aboutPrivacy.setVisibility(View.GONE);
            _aboutPrivacyLine.setVisibility(View.GONE);
			_aboutFeedback.setVisibility(View.GONE);
			_aboutFeedbackLine.setVisibility(View.GONE);
			_aboutMediaIcons.setVisibility(View.GONE);
			_copyright.setVisibility(View.GONE);
			_expiryGroup.setVisibility(View.VISIBLE);
            // Non-production branded builds show the license expiry text; production ones hide the
            // expiry group.
            if(!_viewModel.isProductionBuild()){
				_expiryGroup.setVisibility(View.VISIBLE);

				TextView expiryTextView = (TextView)rootView.findViewById(R.id.fragment_settings_aboutus_expiry_text);
                
                // Uses the demo wording for demo subscriptions, then appends the expiry date in
                // short format.
                String expiryText = getString(R.string.corporate_branding_expiry_text_in_settings);
                if(_viewModel.isSubscriptionTypeDemo()){
                	expiryText = getString(R.string.corporate_branding_expiry_text_in_settings_demo);
                }
                expiryText = expiryText + DateExtensions.toShortDateString(_viewModel.getAppLicenseExpiry());
                expiryTextView.setText(expiryText);
            }
            else
            	rootView.findViewById(R.id.fragment_settings_aboutus_expiry_group).setVisibility(View.GONE);
        }
        else {
			rootView.findViewById(R.id.fragment_settings_aboutus_expiry_group).setVisibility(View.GONE);
			rootView.findViewById(R.id.fragment_settings_aboutus_expiry_group_powered).setVisibility(View.GONE);
			_copyright.setText(String.format(getString(R.string.settings_about_us_beldero_year_footer),Calendar.getInstance().get(Calendar.YEAR)));
		}

        // Runs after the headings and footer views are bound, since it colors them.
        applyStyles();
        
        return rootView;
    }

	@Override
	public void onStart() {
		super.onStart();

		if(this.getActivity() instanceof  MainPage){
			_mainPage = (MainPage)this.getActivity();

		}
		// Runs before setupListeners, so on the first start setChecked does not fire the save
		// listener. On later starts, the listener attached earlier is still registered.
		setUiControlValueFromViewModel();

		// Listeners are attached again on each start, replacing the previous one on each view.
		setupListeners();

		super.logScreenMeasurement("Settings");
		// Application context is used only for the version lookup below.
		Context context = getActivity().getApplicationContext();
		try {
			// Shows the app name plus the version from the package helper; any exception leaves
			// the text unchanged.
			_nmVersionTextView.setText(getResources().getString(R.string.beldero_app_name)+ " " + _zincPackageHelper.getAppVersion(context,"{_Gradle_DisplayAppVersion_}"));
		}
		catch (Exception e){

		}
	} 

    /**
     * Sets the list's height to the measured height of all its rows plus dividers, computed by
     * asking the adapter for each row and measuring it.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        AccountItemsAdapter listAdapter = (AccountItemsAdapter) listView.getAdapter();
        // Returns without resizing when no adapter is set; the cast requires an
        // AccountItemsAdapter.
        if (listAdapter == null) {
            return;
        }

        // The list's current width is wrapped in an UNSPECIFIED spec, so rows are not constrained
        // horizontally.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Passes the previous row back as convertView, so the adapter rebinds one view for
            // each position instead of inflating a new one each time.
            view = listAdapter.getView(i, view, listView);
            if (i == 0) {
                // Layout params are set only on the first row; later iterations reuse that same
                // view.
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // Height is measured unconstrained so each row reports its full content height.
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows: three rows of 48 px with 2 px dividers give
        // 144 + 2 * 2 = 148.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
    
 
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	// Sets the title before the super call; it needs only _activity and the view model set in
    	// onCreate.
    	setActionBarTitle();
        super.onActivityCreated(savedInstanceState);
    }
    
    private void setActionBarTitle()
    {
		// Skips when there is no host or no navigation node; getActionBar() is expected to return
		// a bar.
		if (_activity != null && _viewModel.selectedNavigationNode != null)
			_activity.getActionBar().setTitle(_viewModel.selectedNavigationNode.name);
    	
    }
 
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the settings menu, whose logout item opens the sign-out dialog.
        inflater.inflate(R.menu.menu_settings_view, menu);

		MenuItem item = (MenuItem) menu.findItem(R.id.menu_settings_view_logout);
		item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem menuItem) {
				// Both the fragment manager and the transaction come from the hosting
				// BelderoBasePage. activityContext() unwraps the Hilt context so that this cast
				// works.
				FragmentTransaction fragmentTransaction = (( BelderoBasePage)activityContext()).getSupportFragmentManager().beginTransaction();
				// Looks up an earlier dialog with the same tag so it is removed in the same
				// transaction and only one is shown.
				Fragment fra = (( BelderoBasePage)activityContext()).getSupportFragmentManager().findFragmentByTag("SignoutPicker");


				if(fra != null)
				fragmentTransaction.remove(fra);
				// The back-stack entry lets Back dismiss the dialog by popping the transaction.
				fragmentTransaction.addToBackStack(null);
				SignoutPicker signoutPicker = new SignoutPicker();
				// show commits the transaction, adding the dialog under the tag searched for
				// above.
				signoutPicker.show(fragmentTransaction, "SignoutPicker");

				return true;
			}
		});
        super.onCreateOptionsMenu(menu, inflater);
    }

    private Context activityContext(){

		// Under Hilt, getContext() can be a FragmentContextWrapper. Its base context is the
		// activity, which callers cast to BelderoBasePage.
		if(getContext() instanceof ViewComponentManager.FragmentContextWrapper){
			return ((ViewComponentManager.FragmentContextWrapper)getContext()).getBaseContext();
		}
		else{
			return getContext();
		}
	}
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
    	// Defers to the default handling; the logout item is handled by its own click listener.
    	return super.onOptionsItemSelected(item);
    }

	@Override
	public void onResume() {
        super.onResume();
        // onResume can run with no view model, and the refresh steps are skipped then.
        if( _viewModel == null)
        	return;
        updateAddAccountButtonVisibility();

		// Profile reloaded first so the lock flags read next are current.
		_viewModel.reloadProfile();
        // Lock counts as enabled when either PIN or fingerprint lock is on. This overwrites the
        // text onStart set from the PIN flag alone.
        _isLockOnBackgroundEnabled = (_viewModel.lockOnPin || _viewModel.lockOnFingerPrint);
        if (_isLockOnBackgroundEnabled){
        	_lockOnBackgroundStatusTextView.setText("Enabled");
        }
        else {
        	_lockOnBackgroundStatusTextView.setText("Disabled");
        }
        
        // _accounts is null until onCreateView binds it.
        if (_accounts != null) {
            setAccountsToListView();
        }
        
	}
	
	/**
	 * Builds a new adapter from a fresh account list on each call, then resizes the list to fit
	 * all rows.
	 */
	private void setAccountsToListView(){

    	if(_viewModel == null){
    		return;
		}
        
        _accountItems = _viewModel.getAccounts();
        _accountItemsAdapter = new AccountItemsAdapter(getActivity(), R.layout.template_account_listing_item, _accountItems);
        _accounts.setAdapter(_accountItemsAdapter);
        
        // Resizing must follow setAdapter because it measures rows through the list's adapter.
        setListViewHeightBasedOnChildren(_accounts);
	}
	
	/**
	 * Heading colors come from the theme's task action color, and footer text takes its subtle
	 * foreground color.
	 */
	private void applyStyles(){	
		_accountHeading.setTextColor(_uiThemeHelper.taskActionButtonColor());
	 	_securityHeading.setTextColor(_uiThemeHelper.taskActionButtonColor());
        _deviceHeading.setTextColor(_uiThemeHelper.taskActionButtonColor());
        _aboutHeading.setTextColor(_uiThemeHelper.taskActionButtonColor());

	 	_nmVersionTextView.setTextColor(_uiThemeHelper.subtleForegroundColor());
	 	_copyright.setTextColor(_uiThemeHelper.subtleForegroundColor());
	}
	
	private void updateAddAccountButtonVisibility(){

    	if( _viewModel == null)
    		return;
    	// The view model decides visibility, and the separator line mirrors the button so no line
    	// is left when the button is hidden.
    	_addAnotherAccountButton.setVisibility(_viewModel.updateAddAccountButtonVisibility() ? View.VISIBLE : View.GONE);
		_addAnotherAccountLine.setVisibility(_addAnotherAccountButton.getVisibility());

	}
	
	private void setUiControlValueFromViewModel() {

    	if(_viewModel == null)
    		return;
        _showAccountColorsSwitch.setChecked(_viewModel.showAccountColors);
        
        if(!_isLockOnBackgroundEnabled) {
        	// Skipped once onResume has found a lock enabled; otherwise it shows the PIN flag
        	// alone until the next onResume replaces it with the combined state.
        	_lockOnBackgroundStatusTextView.setText((_viewModel.lockOnPin == true) ? "Enabled" : "Disabled");
        }
	}
	
    private void setupListeners() {

        _showAccountColorsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            	// Updates the flag and logs the toggle on the UI thread, then saves on a new
            	// thread so the save does not block the main thread.
            	_viewModel.showAccountColors = isChecked;
                _analyticsHelper.logShowAccountColorsToggled(_viewModel.showAccountColors);

				Thread t = new Thread(new Runnable() {
                    public void run() {
                        _viewModel.save();
                    }
                });
                t.start(); 
            }
        });
        
        _lockOnBackgroundLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	_viewModel.openLockOnBackground();
            }
        });
        
        _triggerBackgroundServiceForTesting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Passes fixed arguments straight to the view model.
            	_viewModel.triggerBackgroundService(0, 5, 5);
            }
        });
        
        _aboutPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(_viewModel.getPrivacyUrl());
            }
        });

        _aboutFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Feedback opens a fixed address, while help and privacy take theirs from the view
                // model.
                openLink("https://ideas.exampleco.example/?category=7131111795377204486");
            }
        });

        _aboutHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(_viewModel.getHelpUrl());
            }
        });
        
        _deviceLocalStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	_viewModel.openLocalStorage();
            }
        });
        
        _deviceDataAndDownloads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				_viewModel.openDataAndDownloads();
            }
        });
        
        _devicePhotosMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				_viewModel.openPhotosMedia();
            }
        });
        
        _changeSetPinLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				_viewModel.openChangeOrSetPin();
            }
        });
        
        // Label chosen on each start from whether a profile PIN exists, so it reflects a PIN set
        // on another screen once the user returns.
        if(_viewModel.isProfilePinSet()){
			_changeSetPinTextView.setText(R.string.SettingsTabAccountChangePin);
        } else{
    		_changeSetPinTextView.setText(R.string.SettingsTabAccountSetPin);
        }
        
        
        _accounts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	@Override
        	public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        		// Position indexes _accountItems, the same list the adapter renders.
        		Account item = _accountItems.get(position);
				_viewModel.openAccountHandler(item);
        	}
        });
        
        _addAnotherAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				_viewModel.addAccountHandler();
            }
        });

        // The icon taps open fixed profile addresses.
        _imageBelderoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink("https://www.exampleco.example");
            }
        });
        
        _imageTwitterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink("https://www.twitter.com/exampleco");
            }
        });
        
        _imageFacebookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink("https://www.facebook.com/exampleco");
            }
        });
        
        _imageLinkedInBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	openLink("https://www.linkedin.com/company/exampleco");
            }
        });
        
        _imageYouTubeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	openLink("https://www.youtube.com/user/exampleco");
            }
        });
        
        _aboutDiagnostics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				_viewModel.openDiagnosticsPage();
            }
        });
        
    }
	
	/**
	 * Any failure, such as ActivityNotFoundException when no app handles the URI, is printed and
	 * the tap does nothing else.
	 */
	public void openLink(String urlToShare) {
		try {
			String url = urlToShare;

			Uri uri = Uri.parse(url);
			startActivity(new Intent(Intent.ACTION_VIEW, uri));  
	    }
		catch (Exception e) {
	        e.printStackTrace();
		}
		
	}
	
    /**
     * Holds one bound view; each row stores one holder per child view, keyed by that child's id.
     */
    static class ItemHolder  
    {  
    	View view;
    	TextView textView;  
    } 
	
	/**
	 * Renders each Account as a row with a color swatch, its display name and either a status or
	 * an error label.
	 */
	public class AccountItemsAdapter extends ArrayAdapter<Account>  
	{  
	    Context context;  
	    List<Account> data = null;
	    int layoutResourceId;
	      
	    public AccountItemsAdapter(Context context, int layoutResourceId, List<Account> data)  
	    {  
	        super(context, layoutResourceId, data);  
	        this.layoutResourceId = layoutResourceId;  
	        this.context = context;  
	        this.data = data;  
	    }  
	
	    @SuppressLint({ "NewApi", "DefaultLocale" })
	    @Override  
	    public View getView(int position, View convertView, ViewGroup parent)  
	    {  
	    	int itemPosition = position;
	    		
	        View row = convertView;  
	        SettingsProfileFragment.ItemHolder viewHolder = null;
	        SettingsProfileFragment.ItemHolder titleHolder = null;
			SettingsProfileFragment.ItemHolder statusHolder = null;
			SettingsProfileFragment.ItemHolder errorHolder = null;
	          
	        // New rows are inflated and their four holders stored as keyed tags; recycled rows
	        // read them back instead of calling findViewById again.
	        if(row == null)  
	        {

				// Context must be an Activity for this cast; setAccountsToListView passes
				// getActivity().
				LayoutInflater layoutInflater = ((Activity)context).getLayoutInflater();

	            row = layoutInflater.inflate(layoutResourceId, parent, false);  
	              
	            viewHolder = new SettingsProfileFragment.ItemHolder();  
	            viewHolder.view = (View)row.findViewById(R.id.template_account_listing_item_color);  
				viewHolder.view.setTag(position);  
	            row.setTag(R.id.template_account_listing_item_color, viewHolder);  
	              
	            titleHolder = new SettingsProfileFragment.ItemHolder();  
	            titleHolder.textView = (TextView)row.findViewById(R.id.template_account_listing_item_title);  
				titleHolder.textView.setTag(position);  
	            row.setTag(R.id.template_account_listing_item_title, titleHolder);  
	              
	            statusHolder = new SettingsProfileFragment.ItemHolder(); 
	            statusHolder.textView = (TextView)row.findViewById(R.id.template_account_listing_item_enabled);  
				statusHolder.textView.setTag(position);  
	            row.setTag(R.id.template_account_listing_item_enabled, statusHolder);

				errorHolder = new SettingsProfileFragment.ItemHolder();
				errorHolder.textView = (TextView)row.findViewById(R.id.template_account_listing_item_error);
				errorHolder.textView.setTag(position);
				row.setTag(R.id.template_account_listing_item_error, errorHolder);
	          }  
	        else  
	        {  
	            viewHolder = (SettingsProfileFragment.ItemHolder)row.getTag(R.id.template_account_listing_item_color);
	            titleHolder = (SettingsProfileFragment.ItemHolder)row.getTag(R.id.template_account_listing_item_title);
	            statusHolder = (SettingsProfileFragment.ItemHolder)row.getTag(R.id.template_account_listing_item_enabled);
				errorHolder = (SettingsProfileFragment.ItemHolder)row.getTag(R.id.template_account_listing_item_error);

	        }
	        
	        Account item = data.get(itemPosition);

			// Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
			// as one not in a '#RRGGBB'-style form.
			viewHolder.view.setBackgroundColor(Color.parseColor(item.color));
	        titleHolder.textView.setText(item.displayName);
	        // Content description joins name and index, for example 'Work' at position 2 gives
	        // 'Work_2'.
	        titleHolder.textView.setContentDescription(String.format("%s_%d", item.displayName, itemPosition));

	        // Visibilities are reset on each bind because a recycled row may still show the error
	        // label from another account.
	        statusHolder.textView.setVisibility(View.VISIBLE);
	        errorHolder.textView.setVisibility(View.GONE);
	        // Disabled takes precedence: a disabled account with an error message still shows the
	        // disabled status.
	        if (!item.enabled){

				statusHolder.textView.setText(_resourceResolver.getAccountDisabled());
			}
	        else if (!StringExtensions.isNullOrEmpty(item.errorMessage)) {
				statusHolder.textView.setVisibility(View.GONE);
				errorHolder.textView.setVisibility(View.VISIBLE);
				errorHolder.textView.setText(_resourceResolver.getSignInGenericErrorTitle());
			} else {
                statusHolder.textView.setText(_resourceResolver.getAccountEnabled());
            }
	        
	        return row;  
	    }

		/**
		 * Every row stays clickable, so the item click listener receives all positions.
		 */
		@Override
		public boolean isEnabled(int position) {
			return true;
		}
	}

	

}
