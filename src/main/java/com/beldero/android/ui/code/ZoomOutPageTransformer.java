package com.beldero.android.ui.code;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * While swiping, the pages beside the current one shrink towards 85% and fade towards half
 * opacity; pages further than one width away are hidden. Position is -1 for the page just left of
 * the screen, 0 for the centred page and 1 for the page just right of it.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
            return;
        }

        final int pageWidth = page.getWidth();
        final int pageHeight = page.getHeight();
        final float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
        final float verticalMargin = pageHeight * (1 - scaleFactor) / 2;
        final float horizontalMargin = pageWidth * (1 - scaleFactor) / 2;

        // Pulls the shrunk page back towards the centre, so the gap between pages stays small.
        if (position < 0) {
            page.setTranslationX(horizontalMargin - verticalMargin / 2);
        } else {
            page.setTranslationX(-horizontalMargin + verticalMargin / 2);
        }

        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
        page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
