/*
 * Detects whether the app is running as an Appium test build, records that state, and copies its
 * mock data. The constructor opens the private "appiumSharedPrefs" preferences and keeps one
 * editor for them. setAppiumBuildState writes the flag through that editor, and
 * isAppStateAppiumBuild reads it back. isAppiumTestBuild checks for the bundled "appium.zip"
 * asset. transferAppiumMockDataContents passes that asset name and the app's data directory to the
 * local storage helper.
 */
package com.beldero.android.helper;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.beldero.android.core.contract.IAppiumHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

public class AppiumHelper implements IAppiumHelper {

    private Context context;
    private ILocalStorageHelper localStorageHelper;
    private SharedPreferences AppiumSharedPreferences;
    private SharedPreferences.Editor editor;

    @Inject
    public AppiumHelper(Context context, ILocalStorageHelper localStorageHelper) {
        this.context = context;
        this.localStorageHelper = localStorageHelper;

        AppiumSharedPreferences = context.getSharedPreferences("appiumSharedPrefs", Context.MODE_PRIVATE);
        editor = AppiumSharedPreferences.edit();
    }

    @Override
    public boolean transferAppiumMockDataContents() {
        String source = "appium.zip";
        String path = getPath();
        return localStorageHelper.copyAppiumDataFile(this.context, source, path);
    }

    @Override
    public boolean isAppiumTestBuild(Context context) {
        boolean isAppiumBuild = false;
        // The asset is opened through the context stored at construction. A missing asset throws
        // IOException and gives false. An asset that reports 0 available bytes also gives false.
        try (InputStream asset = this.context.getAssets().open("appium.zip")) {
            if (asset.available() > 0) {
                isAppiumBuild = true;
            }
        } catch (IOException e) {
            isAppiumBuild = false;
        }
        return isAppiumBuild;
    }

    @Override
    public void setAppiumBuildState(boolean isAppiumBuild) {
        editor.putBoolean("appiumBuildApp", isAppiumBuild);
        // commit writes synchronously, so the flag is saved before the method returns.
        editor.commit();
    }

    @Override
    public boolean isAppStateAppiumBuild() {
        // Returns false until setAppiumBuildState has stored a value.
        return AppiumSharedPreferences.getBoolean("appiumBuildApp", false);
    }

    private String getPath() {
        ContextWrapper wrapper = new ContextWrapper(context);
        // For a package named "a.b" this gives "/data/data/a.b/".
        return  "/data/data/" + wrapper.getPackageName() + "/";
    }
}
