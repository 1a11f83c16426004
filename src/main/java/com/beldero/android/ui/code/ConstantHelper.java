package com.beldero.android.ui.code;

import android.content.Context;
import android.content.res.Configuration;

import com.beldero.android.BuildConfig;
import com.beldero.android.R;
import com.beldero.android.core.contract.IConstantHelper;
import com.beldero.android.core.model.Constants;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

/**
 * Build, device and layout constants read from the build configuration and the application
 * resources. A large or extra-large screen counts as a tablet, which picks the tablet user agent
 * and form layouts.
 */
public class ConstantHelper implements IConstantHelper {

    private final Context _context;

    @Inject
    public ConstantHelper(@ApplicationContext Context context) {
        _context = context;
    }

    @Override
    public int getActivityHorizontalMargin() {
        return _context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
    }

    @Override
    public int getDeviceWidthPixels() {
        return _context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public float getDeviceDensity() {
        return _context.getResources().getDisplayMetrics().density;
    }

    /**
     * The "Default" choice of the task refresh settings.
     */
    @Override
    public int defaultAutoRefreshTasksInMinutes() {
        return Constants.BackgroundService.AutoRefreshTaskDefault;
    }

    /**
     * The build number, stored at launch as the installed version and compared as a number.
     */
    @Override
    public String currentBuildVersion() {
        return String.valueOf(BuildConfig.VERSION_CODE);
    }

    @Override
    public String currentApplicationVersion() {
        return BuildConfig.VERSION_NAME;
    }

    @Override
    public boolean isTablet() {
        int screenSize = _context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    public String userAgent() {
        return isTablet() ? Constants.WebUrls.AndroidTabletUserAgent : Constants.WebUrls.AndroidPhoneUserAgent;
    }

    @Override
    public String formLayoutModel() {
        return isTablet() ? Constants.FormLayoutModel.AndroidTablet : Constants.FormLayoutModel.AndroidPhone;
    }

    @Override
    public String genericFormLayoutModel() {
        return isTablet() ? Constants.FormLayoutModel.GenericTablet : Constants.FormLayoutModel.GenericPhone;
    }
}
