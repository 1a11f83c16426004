/*
 * Launches the app once through AppHost and checks two results of that launch. The theme.css file
 * written into local storage, read back through the storage helper, must contain the link colour
 * and a white background. The first screen's theme must also resolve isLightTheme as true.
 */
package com.beldero.android.jobs.settings;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.TypedValue;

import com.beldero.android.host.AppHost;
import com.beldero.android.ui.services.HiltWrapper_AppLaunchService_AppLaunchServiceEntryPoint;

import dagger.hilt.android.EntryPointAccessors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 90: the launch fills the local theme file from the config's theme colours and themes the screens (light in the shipped config). */
@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    @Test
    public void launchWritesThemeFileFromConfigAndThemesScreens() {
        Activity screen = new AppHost().launch();
        HiltWrapper_AppLaunchService_AppLaunchServiceEntryPoint app = EntryPointAccessors.fromApplication(screen, HiltWrapper_AppLaunchService_AppLaunchServiceEntryPoint.class);
        String css = app.localStorageHelper().readFromFile(app.localStorageHelper().getFullLocalPath("/content/shared/css/theme.css"));
        assertTrue(css, css.contains("a, .highlight { color: rgb(30,136,229); }") && css.contains("background-color: rgb(255,255,255)"));

        TypedValue light = new TypedValue();
        // resolveAttribute returns false when the attribute is missing, and a non-zero data value
        // means true for a boolean attribute.
        assertTrue(screen.getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme, light, true));
        assertTrue(light.data != 0);
    }
}
