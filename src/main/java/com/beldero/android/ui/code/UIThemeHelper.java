/*
 * Picks the app's light or dark theme and supplies colours for toasts, snackbars and individual
 * widgets. setTheme stores the chosen theme and turns DefaultAuto into DefaultDark or DefaultLight
 * based on the brightness of the background colour. onActivityCreateSetTheme later applies the
 * stored theme to an activity, so setTheme or changeToTheme must run first. Many widget colours
 * come from getCorrectThemeColour, which prefers one colour resource and falls back to a second
 * when the first resolves to 0. The string getters return colour resources read as text, while the
 * int getters return ARGB values resolved through the injected context.
 */
package com.beldero.android.ui.code;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.beldero.android.R;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.model.Enums;

import javax.inject.Inject;

public class UIThemeHelper implements IUIThemeHelper {
    /**
     * The injected context, used by the int colour getters and the fallback check; most other
     * methods use the context passed in instead.
     */
    private Context context;
    /**
     * Null until setTheme or changeToTheme runs; setTheme never leaves it as DefaultAuto.
     */
    private Enums.Themes _theme;

    @Inject
    public UIThemeHelper(Context context) {
        this.context = context;
    }

    @Override
    public void setTheme(Context context, Enums.Themes theme) {
        _theme = theme;

        // Auto is resolved against the background colour; for example, a white background gives
        // luminance 1.0 and so DefaultLight.
        if (_theme == Enums.Themes.DefaultAuto) {
            int backgroundColor = context.getResources().getColor(R.color.beldero_background_color);
            boolean isDarkBackground = isColorDark(backgroundColor);
            _theme = isDarkBackground ? Enums.Themes.DefaultDark : Enums.Themes.DefaultLight;
        }
    }

    @Override
    public void onActivityCreateSetTheme(Activity activity) {
        // Switching on a null theme throws NullPointerException, so a theme must be stored first.
        // Any theme other than DefaultDark, including an unresolved DefaultAuto, gets the light
        // style.
        switch (this._theme) {
            case DefaultDark:
                activity.setTheme(R.style.beldero_Theme_Default_Dark);
                break;
            default:
                activity.setTheme(R.style.beldero_Theme_Default_Light);
                break;
        }
    }

    @Override
    public void changeToTheme(Activity activity, Enums.Themes theme) {
        _theme = theme;
        // The activity is finished and a new instance of the same class is started, so the stored
        // theme can be applied while that instance is created.
        activity.finish();
        activity.startActivity(new Intent(activity, activity.getClass()));
    }

    @Override
    public String getTransparentColor(Context context) {
        // Reads a colour resource through getString, so the caller gets its text form instead of
        // an int.
        return context.getResources().getString(R.color.transparent);
    }

    @Override
    public String getDefaultBackgroundColor(Context context) {
        return context.getResources().getString(R.color.beldero_background_color);
    }

    /**
     * Uses the same resource as getDefaultBackgroundColor.
     */
    @Override
    public String getDefaultAppBackgroundColor(Context context) {
        return context.getResources().getString(R.color.beldero_background_color);
    }

    @Override
    public String getDefaultTextColor(Context context) {
        return context.getResources().getString(R.color.beldero_label_text_color);
    }

    @Override
    public String getDefaultHighlightColor(Context context) {
        return context.getResources().getString(R.color.beldero_highlight_color);
    }

    @Override
    public String getDefaultFieldBackgroundColor(Context context) {
        return context.getResources().getString(R.color.beldero_input_field_background_color);
    }

    @Override
    public String getAttachmentFieldBackgroundColor(Context context) {
        return context.getResources().getString(R.color.beldero_attachment_control_background_color);
    }

    @Override
    public String getDefaultFieldTextColor(Context context) {
        return context.getResources().getString(R.color.beldero_field_enabled_text_color);
    }

    @Override
    public String getDefaultKeylineColor(Context context) {
        return context.getResources().getString(R.color.beldero_keyline_color);
    }

    @Override
    public void themeToast(Context context, Toast toast, Enums.NonBlockingMessageType messageType) {

        // Styling is applied only below Android Q; from Q on the toast keeps the system look.
        if (!AndroidApiHelper.isAndroidQAndAboveDevice()) {
            int textColor;
            int backColor;
            if (messageType == Enums.NonBlockingMessageType.Error) {
                textColor = context.getResources().getColor(R.color.beldero_error_text_color);
                backColor = context.getResources().getColor(R.color.beldero_error_background_color);

            } else {
                // Non-error messages swap the normal pair: the background colour is used for the
                // text and the label text colour for the toast background.
                textColor = context.getResources().getColor(R.color.beldero_background_color);
                backColor = context.getResources().getColor(R.color.beldero_label_text_color);

            }


            View toastView = toast.getView();
            // The platform message TextView may be missing; in that case only the background is
            // changed.
            TextView textView = toastView.findViewById(android.R.id.message);
            if (textView != null) {
                // 20 pixels of padding on the left and right, none on the top and bottom.
                textView.setPadding(20, 0, 20, 0);
                textView.setTextColor(textColor);
            }
            toastView.setBackgroundColor(backColor);
        }
    }

    @Override
    public void themeDefaultSnackbar(Context context, View view) {
        // Below Lines will change the "snackbar_text" TextView's text color.
        TextView textView = view.findViewById(com.google.android.material.R.id.snackbar_text);
        // The text colour is read through the passed context, while the background below is
        // resolved through the injected context.
        textView.setTextColor(context.getResources().getColor(R.color.beldero_background_color));
        // Below Lines will change the backgroundcolor of snackbar
        view.setBackgroundColor(this.context.getColor(getCorrectThemeColour(R.color.color26, R.color.color22)));
    }

    @Override
    public void themeErrorSnackbar(Context context, View view) {
        // Below Lines will change the "snackbar_text" TextView's text color.
        TextView textView = view.findViewById(com.google.android.material.R.id.snackbar_text);
        // Menu foreground text on the error background.
        textView.setTextColor(context.getResources().getColor(R.color.beldero_menu_foreground_color));
        // Below Lines will change the backgroundcolor of snackbar
        view.setBackgroundColor(context.getResources().getColor(R.color.beldero_error_background_color));
    }

    @Override
    public void themeAuthorizationErrorSnackbar(Context context, View view) {
        // Below Lines will change the "snackbar_text" TextView's text color.
        TextView textView = view.findViewById(com.google.android.material.R.id.snackbar_text);
        // Differs from themeErrorSnackbar only in its text colour, which is the error text colour.
        textView.setTextColor(context.getResources().getColor(R.color.beldero_error_text_color));
        // Below Lines will change the backgroundcolor of snackbar
        view.setBackgroundColor(context.getResources().getColor(R.color.beldero_error_background_color));
    }

    @Override
    public int textFieldEnabledTextColor() {
        // Fixed colours like this one bypass the fallback check in getCorrectThemeColour.
        return context.getColor(R.color.color10);
    }

    @Override
    public int watermarkTextColor() {
        return context.getColor(R.color.color18);
    }

    @Override
    public int buttonEnabledColor() {
        // The first resource is used when it resolves to a non-zero colour; otherwise the second
        // is used.
        return context.getColor(getCorrectThemeColour(R.color.color26, R.color.color2));
    }

    @Override
    public int emptyStateHeadingColor() {
        return context.getColor(getCorrectThemeColour(R.color.color28, R.color.color2));
    }

    @Override
    public int buttonTextColor() {
        return context.getColor(getCorrectThemeColour(R.color.color25, R.color.color6));
    }

    @Override
    public int disabledButtonTextColor() {
        return context.getColor(R.color.color11);
    }

    @Override
    public int linkTextColor() {
        return context.getColor(getCorrectThemeColour(R.color.color25, R.color.color2));
    }

    @Override
    public int linkTextColorWhite() {
        return context.getColor(getCorrectThemeColour(R.color.color25, R.color.color5));
    }

    @Override
    public int learnMoreFooterBackgroundColor() {
        return context.getColor(getCorrectThemeColour(R.color.color36, R.color.color2));
    }

    @Override
    public int overlayBackgroundColorAsForeground() {
        return context.getColor(getCorrectThemeColour(R.color.color26, R.color.color12));
    }

    @Override
    public int addAccountCellBackgroundColor() {
        return context.getColor(getCorrectThemeColour(R.color.color35, R.color.color20));
    }

    @Override
    public int headerTextColor() {
        return context.getColor(getCorrectThemeColour(R.color.color25, R.color.color13));
    }

    @Override
    public int pinMaskColor() {
        return context.getColor(getCorrectThemeColour(R.color.color31, R.color.color2));
    }

    @Override
    public int profileHeaderColor() {
        return context.getColor(getCorrectThemeColour(R.color.color27, R.color.color1));
    }

    @Override
    public int menuBackgroundColor() {
        // Falls back to the menu background resource when the first colour resolves to 0.
        return context.getColor(getCorrectThemeColour(R.color.color25, R.color.beldero_menu_background_color));
    }

    @Override
    public int menuForegroundColor() {
        return context.getColor(getCorrectThemeColour(R.color.color28, R.color.beldero_menu_foreground_color));
    }

    @Override
    public int menuHeaderBackgroundColor() {
        return context.getColor(getCorrectThemeColour(R.color.color27, R.color.beldero_menu_header_background_color));
    }

    @Override
    public int menuSelectedBackgroundColor() {
        return context.getColor(getCorrectThemeColour(R.color.color29, R.color.beldero_menu_header_background_color));

    }

    @Override
    public int selectedTabColor() {
        return context.getColor(getCorrectThemeColour(R.color.color30, R.color.beldero_highlight_color));
    }

    @Override
    public int taskActionButtonColor() {
        return context.getColor(getCorrectThemeColour(R.color.color28, R.color.color2));
    }

    @Override
    public int listingHeadingColor() {
        return context.getColor(getCorrectThemeColour(R.color.color34, R.color.color2));
    }

    @Override
    public int subtleForegroundColor() {
        return context.getColor(getCorrectThemeColour(R.color.color28, R.color.color8));
    }

    @Override
    public int labelTextColor() {
        return context.getColor(getCorrectThemeColour(R.color.color5, R.color.color8));
    }

    @Override
    public int buttonDisabledColor() {
        return context.getColor(getCorrectThemeColour(R.color.color33, R.color.color3));
    }

    @Override
    public int buttonTextDisabledColor() {
        return context.getColor(getCorrectThemeColour(R.color.color32, R.color.color6));
    }

    @Override
    public boolean isBelderoDefaultThemeSelected() {
        try {
            // Looks the colour up by name in the application's package; getIdentifier returns 0
            // when no such resource exists.
            int color = context.getResources().getIdentifier("color35", "color", context.getApplicationInfo().packageName);
            // Counts as selected only when the resource exists and its value is non-zero; any
            // exception leads to false.
            if (color != 0 && context.getColor(color) != 0) {
                return true;
            }
        } catch (Exception ex) {

        }
        return false;
    }

    @Override
    public int overlayBackgroundColor() {
        return context.getColor(R.color.color19);
    }

    @Override
    public int deleteSwipeBackgroundColor() {
        return context.getColor(R.color.color14);
    }

    /**
     * Returns a resource id, not a colour, for context.getColor to resolve. A colour that resolves
     * to 0, which is fully transparent black, counts as not provided, so the fallback id is
     * returned.
     */
    private int getCorrectThemeColour(int colorFromHost, int colorReference) {
        if (context.getColor(colorFromHost) != 0) {
            return colorFromHost;
        } else {
            return colorReference;
        }
    }

    private boolean isColorDark(int color) {
        // Weighted brightness from 0 to 1, with green counting most. For example, mid grey
        // 128,128,128 gives about 0.502 and counts as light, while pure red gives 0.299 and counts
        // as dark.
        double luminance = (0.299 * Color.red(color) + 0.587 *
                Color.green(color) + 0.114 * Color.blue(color)) / 255;

        // A value of exactly 0.5 counts as light.
        return luminance < 0.5;
    }
}
