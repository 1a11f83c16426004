/*
 * Shows the progress and outcome of handling a deep link. The launch arguments come from the
 * intent's data URI or, failing that, a serialized navigation extra, and a background task passes
 * them to the view model's processRequest. The view model reports progress by firing property
 * change events, which propertyChange maps onto the progress bar, heading, message, button and
 * status image. Only an exception thrown by processRequest is drawn directly, by the task's
 * onPostExecute. Listeners are registered in onCreate before the task starts and removed in
 * onDestroy after the task is cancelled, and returning to the page reruns the request once with
 * the same arguments.
 */
package com.beldero.android.ui.view;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.core.contract.ILaunchArgsHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.deeplink.LaunchArgs;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.BelderoApp;
import com.beldero.android.viewmodel.DeepLinkProcessPageViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.inject.Inject;

public class DeepLinkProcessPage extends Hilt_DeepLinkProcessPage implements PropertyChangeListener {
	/**
	 * Turns the intent's data URI into LaunchArgs; it is written by
	 * DeepLinkProcessPage_MembersInjector and must be set before onCreate calls
	 * getLaunchArgsFromIntent.
	 */
	@Inject protected ILaunchArgsHelper _launchArgsHelper;
	
	private DeepLinkProcessPageViewModel _viewModel;
	private ProcessDeepLinkAsyncTask _processTask;
    /**
     * Set by onPause and onStop and cleared only in onCreate, so onResume can tell a return to the
     * page from the first resume after creation.
     */
    private boolean _comingBackToPage;		
    /**
     * Arguments for the pending request; onResume sets this to null after rerunning, which limits
     * the rerun to one.
     */
    private LaunchArgs _launchArgs;

	private ProgressBar _progressBar;
	private ImageView _statusImage;
	private TextView _headingText;
	private TextView _messageText;
	private Button _button;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 _comingBackToPage = false;
		
        setContentView(R.layout.view_deep_link_process);
        
        _viewModel = (DeepLinkProcessPageViewModel)configure(Enums.ViewModelsType.DeepLinkProcessPageViewModel);        
        
        _progressBar = (ProgressBar) findViewById(R.id.view_deep_link_process_progress);
        _headingText = (TextView) findViewById(R.id.view_deep_link_process_heading);
        _messageText = (TextView) findViewById(R.id.view_deep_link_process_message);
        _button = (Button) findViewById(R.id.view_deep_link_process_button);
        // Hidden until the view model enables the navigation command or the task reports an error.
        _button.setVisibility(View.INVISIBLE);
        _statusImage = (ImageView) findViewById(R.id.view_deep_link_process_status_image);
        
        _button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The page passes no argument and leaves the choice of destination to the view
				// model.
				_viewModel.navigationCommandHandler(null);				
			}
		});

        // The view model gets the drawable ids it may publish as statusImage, and propertyChange
        // loads whichever id arrives.
        _viewModel.statusImageFailed = R.drawable.deeplink_failed;
        _viewModel.statusImageWarning = R.drawable.deeplink_warning;
        _viewModel.statusImageLoading = R.drawable.deeplink_loading;
        _viewModel.statusImageFetchingTask = R.drawable.deeplink_fetching_task;
        _viewModel.statusImageSuccess = R.drawable.deeplink_success;

        // Registered before the task is started, so no property change fired by processRequest is
        // missed.
        setupListeners();
        
        _launchArgs = getLaunchArgsFromIntent();
        
        // A data URI wins; the serialized extra is used only when the intent has no data string or
        // the helper returns null.
        if (_launchArgs == null) {
        	_launchArgs = retrieveNavigationParameters();
        }
        
        // With no arguments from either source, no task starts and _processTask stays null, so
        // onDestroy skips cancelling and onResume skips rerunning.
        if (_launchArgs == null) {
        	return;
        }
        
        // A form link turns the forced task refresh off and a task link turns it on; any other
        // request type leaves the flag as it was.
        if (_launchArgs.requestedAction.actionRequestType == Enums.LaunchActionRequestType.FormView) {
        	BelderoApp.setForceTasksRefresh(false);
        } else if (_launchArgs.requestedAction.actionRequestType == Enums.LaunchActionRequestType.TaskView) {
        	BelderoApp.setForceTasksRefresh(true);
        }
        
		_processTask = new ProcessDeepLinkAsyncTask();
		_processTask.execute(new LaunchArgs[] { _launchArgs });		
	}

	/**
	 * Gets the launch args that were passed in as navigation parameters
	 * @return the LaunchArgs or null if none found
	 */
	private LaunchArgs retrieveNavigationParameters() {
        Object navParam = getIntent().getSerializableExtra("com.beldero.android.navigation_parameter");
        if (navParam != null && navParam instanceof LaunchArgs) {
        	return (LaunchArgs)navParam;
        }        
        return null;
	}

	@Override
	protected void onDestroy() {
		if (_processTask != null) {
			// cancel(false) lets a running processRequest finish but keeps onPostExecute from
			// running, so no error is drawn on a destroyed page.
			_processTask.cancel(false);
		}
		
        // Removing the listeners stops view model events from reaching this page's views after
        // destruction.
        deregisterListeners();        
		super.onDestroy();				
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		super.logScreenMeasurement("DeepLink");
	}
		
	@Override
    protected void onStop() {
		super.onStop();
		_comingBackToPage = true;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		_comingBackToPage = true;
		_viewModel.restartBackgroundTimer();
	}
	
	@Override
    protected void onResume() {
		super.onResume();
		
		// Only rerun the request when returning to the page, and only once
		if (_comingBackToPage && _launchArgs != null) {
		       // Cancel the current task
        	if (_processTask != null) {
        		_processTask.cancel(false);
        	}
			
			// The same LaunchArgs are processed again from the start; any older task is cancelled
			// first so its error cannot be drawn over the new run.
			_processTask = new ProcessDeepLinkAsyncTask();
			_processTask.execute(new LaunchArgs[] { _launchArgs });
			_launchArgs = null;
		}
	}
	
	/**
	 * Runs processRequest off the UI thread. Results reach the page through property change events;
	 * an exception is shown on the page once the task completes.
	 */
	class ProcessDeepLinkAsyncTask extends AsyncTask<LaunchArgs, Void, Void> {
		/**
		 * Holds an exception from processRequest so it can be shown later on the UI thread in
		 * onPostExecute.
		 */
		private Exception _error;

		@Override
		protected Void doInBackground(LaunchArgs... argsParams) {
			try {
				_viewModel.processRequest(argsParams[0]);
			} catch (Exception e) {
				_error = e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (_error == null) {
				return;
			}
			_progressBar.setVisibility(View.INVISIBLE);
			_statusImage.setImageResource(R.drawable.deeplink_failed);
			_headingText.setText(R.string.DeepLinkHeadingError);
			String message = _error.getLocalizedMessage();
			// getLocalizedMessage can return null for an exception built without a message, so
			// toString supplies the class name instead.
			_messageText.setText(message != null ? message : _error.toString());
			// The button, once shown, calls the view model's navigation command, letting the user
			// leave the failed page.
			_button.setVisibility(View.VISIBLE);
		}
	}
    
    /**
     * Get the deeplink launch args from the intent
     * @return LaunchArgs if the intent contains launch args
     */
    private LaunchArgs getLaunchArgsFromIntent() {
    	LaunchArgs launchArgs = null;
		Intent intent = getIntent();
		if(intent != null){
			String dataUrl = intent.getDataString();
			// A null or empty data string means the page was not opened through a URI, and null is
			// returned.
			if(!StringExtensions.isNullOrEmpty(dataUrl)){
				launchArgs = _launchArgsHelper.retriveLaunchArgs(intent.getData());		
			}
		}
    	
    	return launchArgs;
    }
    
	private void setupListeners() {
        if (_viewModel != null) {
            // Each name here must match a branch in propertyChange and a removal in
            // deregisterListeners.
            _viewModel.addPropertyChangeListener("isProgressVisible", this);
            _viewModel.addPropertyChangeListener("headingText", this);
            _viewModel.addPropertyChangeListener("messageText", this);
            _viewModel.addPropertyChangeListener("navigationCommandEnabled", this);
            _viewModel.addPropertyChangeListener("navigationCommandText", this);
            _viewModel.addPropertyChangeListener("statusImage", this);
        }
    }
    
	private void deregisterListeners() {
        if (_viewModel != null) {
            _viewModel.removePropertyChangeListener("isProgressVisible", this);
            _viewModel.removePropertyChangeListener("headingText", this);
            _viewModel.removePropertyChangeListener("messageText", this);
            _viewModel.removePropertyChangeListener("navigationCommandEnabled", this);
            _viewModel.removePropertyChangeListener("navigationCommandText", this);
            _viewModel.removePropertyChangeListener("statusImage", this);
        }
    }

	@SuppressWarnings("deprecation")
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		String propertyName = event.getPropertyName();
        // Names are compared without case. isProgressVisible and navigationCommandEnabled must
        // carry a non-null Boolean and statusImage a non-null Integer, since they are unboxed; the
        // text properties must carry Strings.
        if (propertyName.equalsIgnoreCase("isProgressVisible")){
			Boolean isVisible = (Boolean) event.getNewValue();
            _progressBar.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        } else if (propertyName.equalsIgnoreCase("headingText")){
            _headingText.setText((String) event.getNewValue());
        } else if (propertyName.equalsIgnoreCase("messageText")){
            _messageText.setText((String) event.getNewValue());
        } else if (propertyName.equalsIgnoreCase("navigationCommandText")){
			_button.setText((String) event.getNewValue());
        } else if (propertyName.equalsIgnoreCase("navigationCommandEnabled")){
			Boolean isVisible = (Boolean) event.getNewValue();
			_button.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        } else if (propertyName.equalsIgnoreCase("statusImage")){
			int imageResourceId = (Integer) event.getNewValue();
			// getDrawable(int) is deprecated, which is why the warning is suppressed on this
			// method.
			_statusImage.setImageDrawable(getResources().getDrawable(imageResourceId));
        }
	}
}
