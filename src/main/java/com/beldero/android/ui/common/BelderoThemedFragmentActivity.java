/*
 * Applies the app theme to each activity of this type through an injected theme helper, right
 * after the framework's onCreate.
 */
package com.beldero.android.ui.common;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.beldero.android.core.contract.IUIThemeHelper;

import javax.inject.Inject;

/**
 * Supports showing/creating the @link{Activity} with the right theme
 */
@SuppressLint("Registered")
public class BelderoThemedFragmentActivity extends FragmentActivity {

    @Inject
    protected IUIThemeHelper _uiThemeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs _uiThemeHelper to be injected before onCreate, or this call fails.
        _uiThemeHelper.onActivityCreateSetTheme(this);
    }

}
