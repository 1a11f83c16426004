/*
 * Shows a form through a LayoutRenderFragment placed in the content frame and binds it to the
 * classic form view model. initialize sets up the view model and fragment before the inherited
 * initialize runs, and the overridden hooks route saving, drafting, displaying and submitting to
 * the view model. Back navigation and cancel go ahead only when canNavigateAway allows them. A
 * submit runs in a background task that closes the page only when it succeeds.
 */
package com.beldero.android.ui.view;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.beldero.android.R;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Form;
import com.beldero.android.helper.NTXLog;
import com.beldero.android.ui.fragment.LayoutRenderFragment;
import com.beldero.android.viewmodel.FormViewPageViewModelClassic;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FormViewPageClassic extends Hilt_FormViewPageClassic {
    private static final Logger log = LoggerFactory.getLogger(FormViewPageClassic.class);

    private LayoutRenderFragment _lrc;

    private FormViewPageViewModelClassic _viewModelClassic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_form_view_classic);
        initialize();
    }

    @Override
    protected void initialize() {
        // The inherited _viewModel and the classic-typed field point at the same view model, and
        // both are set before super.initialize() runs.
        _viewModel = _viewModelClassic = (FormViewPageViewModelClassic) configure(Enums.ViewModelsType.FormViewPageViewModelClassic);

        FragmentManager fragmentManager = getSupportFragmentManager();
        _lrc = new LayoutRenderFragment();
        fragmentManager.beginTransaction().replace(R.id.view_form_view_content_frame, _lrc).commit();
        
        super.initialize();
    }
    
    @Override
    protected void onRestart() {
    	super.onRestart();
    	// When the view model asks for a UI refresh, a fresh fragment replaces the old one;
    	// commitAllowingStateLoss lets the commit proceed even if the activity's state was already
    	// saved. The flag is cleared before loadForm, so a later restart does not rebuild again.
    	if(_viewModel.requiresUiRefresh) {
    		_lrc.onDestroyView();
    		_lrc = null;
        	_lrc = new LayoutRenderFragment();
        	getSupportFragmentManager().beginTransaction().replace(R.id.view_form_view_content_frame, _lrc).commitAllowingStateLoss();
    		_viewModel.requiresUiRefresh = false;
    		loadForm();
    	}
    }
    
    @Override
    protected void onBackPressedSynchronous() {
    	onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if(!canNavigateAway(null)){ return; }
        super.onBackPressed();
        // The fragment is marked cancelled only after the inherited back handling has run.
        _lrc.setCancelled(true);
    }

    @Override
    protected void confirmCancelButtonHandler() {
        if(!canNavigateAway(null)){ return; }
        super.confirmCancelButtonHandler();
    }

    @Override
    protected void saveChanges(DialogInterface dialog){
        _viewModel.saveChangesCommandHandler(null);

        super.saveChanges(dialog);
    }

    @Override
    protected void saveForm(boolean leaveInInProgress, boolean checkIfSubmitted) {
        _viewModel.saveDraftButtonHandler(null, leaveInInProgress, checkIfSubmitted);
    }

    @Override
    protected void displayForm() {
    	log.info("displayForm");
    	
        if (_lrc != null && _viewModel.getForm() != null) {
            int renderingOptions = 0;
            if (_viewModel.getForm() != null) {
                // An instance id of -1 stops here, so nothing is rendered and neither the title
                // nor validation changes.
                if (_viewModel.getForm().getInstanceIds() == -1) {
                    return;
                }
            }
            _lrc.render(_viewModel.getForm(), 0, renderingOptions);

            this.setTitle(((Form) _viewModel.getForm()).draftName);
            
            _viewModelClassic.triggerFormValidation();
        }
    }

    @Override
    protected void submitForm() {
        new SubmitFormAsyncTask().execute();
    }

    class SubmitFormAsyncTask extends AsyncTask<Void, Void, Void> {
        /**
         * Stays false when submitCommandHandler throws, which keeps the page open after a failed
         * submit.
         */
        private boolean _submitted;

        @Override
        protected Void doInBackground(Void... params) {
            try {
                _viewModel.submitCommandHandler();
                action = "success";
                _submitted = true;
            } catch (Exception e) {
                log.error(NTXLog.format(Enums.LoggingTag.SubmitItem, "SubmitFormAsyncTask"), e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The page closes only after a successful submit of a present, valid form; deep link
            // args are handled before finish().
            if(_submitted && _viewModel.getForm() != null && _viewModel.getForm().isValid()) {
            	
            	// Handle any deep link launch args
            	handleDeeplinkLaunchArgs();
            	
                finish();
            }
        }
    }
}
