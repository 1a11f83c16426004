/*
 * Shows a form's title and description and, unless the form is submitted, offers a button that
 * refreshes the form to a new definition. The view model is not built here: the intent carries a
 * String key, and the injected navigation helper returns the view model stored under it, which
 * becomes dataContext and supplies the form. Pressing the button opens a prompt dialog and starts
 * a background task that saves the form as a draft and then refreshes it. The task's result string
 * switches the dialog to a success or an error state.
 */
package com.beldero.android.ui.view;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Form;
import com.beldero.android.helper.NTXLog;
import com.beldero.android.viewmodel.FormViewPageViewModel;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FormDetailsViewPage extends Hilt_FormDetailsViewPage {
	private static final Logger log = LoggerFactory.getLogger(FormDetailsViewPage.class);

	/**
	 * Looks up the view model by the key in the intent; it must be injected before onCreate calls
	 * retrieveParamsFromIntent.
	 */
	protected @Inject INavigationHelper _navigationHelper;
	
	private Form _form;
	private Button __refreshFormDefinitionButton;
    
    /**
     * Null before the first refresh and after either dialog button closes it; onPostExecute skips
     * all updates while it is null.
     */
    private AlertDialog _promptCopyDialog;
    private TextView _prompCopyDialogMessage;
    private Button _promptCopyDialogButton;
    private ImageView _promptCopyDialogImageSuccess;
    private ImageView _promptCopyDialogImageError;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setContentView(R.layout.view_form_details_view);
        
        FormViewPageViewModel fvpvm = retrieveParamsFromIntent();
        // dataContext must be set here because getDataContext() on the next line reads it.
        dataContext = fvpvm;
        
        _form = getDataContext().getForm();
        initializeView(fvpvm);		
	}
    
    private FormViewPageViewModel getDataContext(){
    	return (FormViewPageViewModel)dataContext;
    }
    
    private FormViewPageViewModel retrieveParamsFromIntent (){
    	// The extra holds a String key, not the view model itself.
    	String key = (String)getIntent().getSerializableExtra("com.beldero.android.navigation_parameter");
        Object navParam = _navigationHelper.retrieveNavigationParams(key);
        return (FormViewPageViewModel)navParam;
    }

    private void initializeView(FormViewPageViewModel data){
        TextView txtTitle = (TextView)findViewById(R.id.view_form_detail_title);
        txtTitle.setText(_form.getTitle());
        
        TextView txtDesc = (TextView)findViewById(R.id.view_form_detail_description);
        txtDesc.setText(_form.description);

        __refreshFormDefinitionButton = (Button) findViewById(R.id.view_forms_detail_view_update_form_button);
        // Submitted forms lose the button and its layout space; any other state wires it to the
        // refresh dialog.
        if(getDataContext().getFormState() == Enums.DbItemState.Submitted){
        	__refreshFormDefinitionButton.setVisibility(View.GONE);
        }
        else{
            __refreshFormDefinitionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {            	
                	showCopyDraftDialog();
                }
            });            
        }
    }
    
    private void showCopyDraftDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(getBaseContext());
        View promptView = layoutInflater.inflate(R.layout.dialog_prompt, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FormDetailsViewPage.this);
        alertDialogBuilder.setView(promptView);
        
        _prompCopyDialogMessage = (TextView)promptView.findViewById(R.id.dialog_prompt_message);
        _promptCopyDialogButton = (Button)promptView.findViewById(R.id.dialog_prompt_button);
        _promptCopyDialogImageSuccess = (ImageView)promptView.findViewById(R.id.dialog_prompt_image_success);
        _promptCopyDialogImageError = (ImageView)promptView.findViewById(R.id.dialog_prompt_image_error);
        
        _prompCopyDialogMessage.setText(getResources().getString(R.string.dialog_prompt_create_copy_message_copying));
        _promptCopyDialogButton.setText(getResources().getString(R.string.OkButton));
        
        // The button stays disabled and both status images hidden until the task finishes and
        // onPostExecute picks one state.
        _promptCopyDialogButton.setEnabled(false);                
        _promptCopyDialogImageSuccess.setVisibility(View.GONE);
        _promptCopyDialogImageError.setVisibility(View.GONE);         
        
        // show() builds and displays the dialog in one call, and the returned dialog is kept for
        // onPostExecute and the button handlers.
        _promptCopyDialog = alertDialogBuilder.show();        
        
        // The page passes itself, so _myPage and the outer page are the same object and
        // getDataContext() reaches the same view model through either.
        new RefreshFormDefinitionAsyncTask().execute(new FormDetailsViewPage[] {this});        
    }
    
	class RefreshFormDefinitionAsyncTask extends AsyncTask<FormDetailsViewPage, Void, String> {	
		FormDetailsViewPage _myPage;
		
        @Override
        protected String doInBackground(FormDetailsViewPage... params) {
        	try {
        		_myPage = params[0];
                // The form is saved as a draft before the refresh, kept in progress and without
                // checking whether it was submitted.
                boolean leaveInProgress = true;
                boolean checkSubmitted = false;
                getDataContext().saveDraftButtonHandler(null, leaveInProgress, checkSubmitted);
        		Form f = _myPage._form;                			
    			// A null return means success and any other value is an error message;
    			// onPostExecute branches on that null.
    			return _myPage.getDataContext().refreshFormWithNewDefinition(f.id, f.accountId, f.getInstanceIds());
            } catch (Exception e) {
                log.error(NTXLog.format(Enums.LoggingTag.OpenItem, "RefreshFormDefinitionAsyncTask"), e);
                // Any exception, including one from the draft save, becomes a generic localized
                // message, and the details go only to the log.
                return getResources().getString(R.string.RefreshFormDefinitionErrorMessage);
            }
        }

        @Override
        protected void onPostExecute(String errorMessage) {
        	// With no dialog there is nothing to update.
        	if(_promptCopyDialog == null) return;
        	
        	_promptCopyDialogButton.setEnabled(true);
        	// Success shows the done text and success image, and the button then closes the dialog
        	// and navigates back from the page.
        	if(errorMessage == null){
            	_promptCopyDialogButton.setText(getResources().getString(R.string.dialog_prompt_refresh_form_definition_success_done));
            	_prompCopyDialogMessage.setText(_myPage.getResources().getString(R.string.dialog_prompt_refresh_form_definition_success_message));
            	_promptCopyDialogImageSuccess.setVisibility(View.VISIBLE);

                _promptCopyDialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    	_promptCopyDialog.dismiss();
                    	_promptCopyDialog = null;
                    	getDataContext().navigateBack();
                    }
                });        		        		
        	}
        	else{
            	// Failure shows the returned message with the error image, and the button only
            	// closes the dialog, leaving the user on this page.
            	_promptCopyDialogButton.setText(getResources().getString(R.string.OkButton));            	
            	_prompCopyDialogMessage.setText(errorMessage);
            	_promptCopyDialogImageError.setVisibility(View.VISIBLE);

                _promptCopyDialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    	_promptCopyDialog.dismiss();
                    	_promptCopyDialog = null;
                    }
                });        		
        	}        	        
        }
    }    
    
}
