/*
 * Hosts a CustomContentDocumentViewFragment. onCreate sets the layout, then places a new fragment
 * in its container and passes along the navigation parameter from the launching intent.
 */
package com.beldero.android.ui.view;

import android.os.Bundle;
import android.view.MenuItem;

import com.beldero.android.R;
import com.beldero.android.core.model.parameter.CustomContentViewModelParameters;
import com.beldero.android.ui.fragment.CustomContentDocumentViewFragment;

import java.io.Serializable;

public class CustomContentDocumentViewPage extends Hilt_CustomContentDocumentViewPage {

    private MenuItem _closeItem;
    private CustomContentDocumentViewFragment _fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.view_custom_content_document_view);
        setFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns the intent's navigation parameter extra only when it is a
     * CustomContentViewModelParameters; a missing extra or one of another type yields null.
     */
    private CustomContentViewModelParameters retrieveAndSetParameters() {
        Serializable parameterObject = getIntent().getSerializableExtra("com.beldero.android.navigation_parameter");
        if (parameterObject != null && parameterObject instanceof CustomContentViewModelParameters) {
            return (CustomContentViewModelParameters) parameterObject;
        } else {
            return null;
        }
    }

    private void setFragment() {
        Bundle args = new Bundle();
        // Without a usable parameter the fragment is still created, but with an empty argument
        // bundle.
        if (retrieveAndSetParameters() != null) {
            args.putSerializable("com.beldero.android.navigation_parameter", retrieveAndSetParameters());
        }

        _fragment = new CustomContentDocumentViewFragment();
        _fragment.setArguments(args);

        // commitAllowingStateLoss lets the replace go through even after the activity's state has
        // been saved, but then the change is not part of that saved state.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.view_custom_content_document_view_content, _fragment)
                .commitAllowingStateLoss();
    }
}
