/*
 * Shows a CustomContentMediaGalleryFragment with a close action in the options menu. onCreate sets
 * the layout and places a new fragment in its container, carrying the intent's navigation
 * parameter when it has the expected type. onCreateOptionsMenu inflates the menu and wires its
 * close item to leave the page.
 */
package com.beldero.android.ui.view;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.beldero.android.R;
import com.beldero.android.core.model.parameter.CustomContentViewModelParameters;
import com.beldero.android.ui.fragment.CustomContentMediaGalleryFragment;

import java.io.Serializable;

public class CustomContentMediaGalleryViewPage extends Hilt_CustomContentMediaGalleryViewPage {

    private MenuItem _closeItem;
    private CustomContentMediaGalleryFragment _fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.view_custom_content_mediagallery_view);
        setFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_custom_content_web_page, menu);
        _closeItem = menu.findItem(R.id.menu_custom_web_page_action_close_form);
        // The close item calls the superclass onBackPressed directly, bypassing any onBackPressed
        // override in this class, and returns true so the click counts as handled.
        _closeItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                CustomContentMediaGalleryViewPage.super.onBackPressed();
                return true;
            }
        });

        // Returning true makes the inflated menu show.
        return true;
    }

    private CustomContentViewModelParameters retrieveAndSetParameters() {
        Serializable parameterObject = getIntent().getSerializableExtra("com.beldero.android.navigation_parameter");
        // Any extra other than a CustomContentViewModelParameters, including none at all, yields
        // null, and setFragment then passes an empty bundle.
        if (parameterObject != null && parameterObject instanceof CustomContentViewModelParameters) {
            return (CustomContentViewModelParameters) parameterObject;
        } else {
            return null;
        }
    }

    private void setFragment() {
        Bundle args = new Bundle();
        if (retrieveAndSetParameters() != null) {
            args.putSerializable("com.beldero.android.navigation_parameter", retrieveAndSetParameters());
        }

        _fragment = new CustomContentMediaGalleryFragment();
        _fragment.setArguments(args);

        // Replaces whatever the container holds; commitAllowingStateLoss still commits after state
        // is saved, but that change is then not kept in the saved state.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.view_custom_content_mediagallery_view_content, _fragment)
                .commitAllowingStateLoss();
    }
}
