package com.beldero.android.core.contract

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import com.beldero.android.core.model.Enums

/**
 * There are two families of colour members. The getDefault, getTransparent and getAttachment
 * methods need a Context and return a String. The theme colour methods take no argument and return
 * an Int. Check which type a view setter expects before swapping one for the other.
 */
interface IUIThemeHelper {

    /**
     * Unlike the getDefault colour methods, this needs no Context.
     */
    fun isBelderoDefaultThemeSelected(): Boolean

    /**
     * Retrieves the color of the app background.
     */
    fun getDefaultAppBackgroundColor(context: Context): String

    /**
     * Retrieves the color of the default text color.
     */
    fun getDefaultTextColor(context: Context): String

    /**
     * Retrieves default Background Color.
     */
    fun getDefaultBackgroundColor(context: Context): String

    /**
     * Retrieves default highlight
     */
    fun getDefaultHighlightColor(context: Context): String

    /**
     * Retrieves default keyline color
     */
    fun getDefaultKeylineColor(context: Context): String

    /**
     * Retrieves default field background color
     */
    fun getDefaultFieldBackgroundColor(context: Context): String

    /**
     * Retrieves default field text color
     */
    fun getDefaultFieldTextColor(context: Context): String

    /**
     * Retrieves transparent color
     */
    fun getTransparentColor(context: Context): String

    /**
     * Retrieves attachment field background color
     */
    fun getAttachmentFieldBackgroundColor(context: Context): String

    /**
     * return label text color as per current theme
     */
    fun labelTextColor(): Int

    /**
     * return text field enabled text color as per current theme
     */
    fun textFieldEnabledTextColor(): Int

    /**
     * return link text color as per current theme
     */
    fun linkTextColor(): Int

    /**
     * return link text color white as per current theme
     */
    fun linkTextColorWhite(): Int

    /**
     * return button text color as per current theme
     */
    fun buttonTextColor(): Int

    /**
     * return task Action button color as per current theme
     */
    fun taskActionButtonColor(): Int

    /**
     * return button Text disabled color as per current theme
     */
    fun buttonTextDisabledColor(): Int

    /**
     * return button enabled color as per current theme
     */
    fun buttonEnabledColor(): Int

    /**
     * return button disabled color as per current theme
     */
    fun buttonDisabledColor(): Int

    /**
     * return header text color as per current theme
     */
    fun headerTextColor(): Int

    /**
     * return menu foreground color as per current theme
     */
    fun menuForegroundColor(): Int

    /**
     * return menu background color as per current theme
     */
    fun menuBackgroundColor(): Int

    /**
     * return menu selected background color as per current theme
     */
    fun menuSelectedBackgroundColor(): Int

    /**
     * return menu header background color as per current theme
     */
    fun menuHeaderBackgroundColor(): Int

    /**
     * return subtle foreground color as per current theme
     */
    fun subtleForegroundColor(): Int

    /**
     * return watermark text color as per current theme
     */
    fun watermarkTextColor(): Int

    /**
     * return pin mask color as per current theme
     */
    fun pinMaskColor(): Int

    /**
     * return learn more footer background color as per current theme
     */
    fun learnMoreFooterBackgroundColor(): Int

    /**
     * return overlay background color as per current theme
     */
    fun overlayBackgroundColor(): Int

    /**
     * return overlay background color as per current theme
     */
    fun overlayBackgroundColorAsForeground(): Int

    /**
     * retuen background color for delete swipe as per current theme
     */
    fun deleteSwipeBackgroundColor(): Int

    /**
     * retuen add account cell background color as per current theme
     */
    fun addAccountCellBackgroundColor(): Int

    /**
     * return profile header color as per current theme
     */
    fun profileHeaderColor(): Int

    /**
     * return listing heading color as per current theme
     */
    fun listingHeadingColor(): Int

    /**
     * return empty state heading color as per current theme
     */
    fun emptyStateHeadingColor(): Int

    /**
     * return disabled button text color as per current theme
     */
    fun disabledButtonTextColor(): Int

    /**
     * return selected color as per current theme
     */
    fun selectedTabColor(): Int

    /**
     * Counterpart of themeErrorSnackbar and themeAuthorizationErrorSnackbar. All three return Unit
     * and act on the given snackbar view.
     */
    fun themeDefaultSnackbar(context: Context, snackbarView: View)

    /**
     * Sets the style for the error snackbar.
     */
    fun themeErrorSnackbar(context: Context, snackbarView: View)

    /**
     * Sets the style for the authorization error snackbar.
     */
    fun themeAuthorizationErrorSnackbar(context: Context, snackbarView: View)

    /**
     * Styling depends on messageType, the same enum that showNonBlockingMessage accepts.
     */
    fun themeToast(context: Context, toast: Toast, messageType: Enums.NonBlockingMessageType)

    /**
     * Takes an Activity rather than a Context, unlike setTheme.
     */
    fun onActivityCreateSetTheme(activity: Activity)

    /**
     * theme may be null here, while changeToTheme requires a non-null theme.
     */
    fun setTheme(context: Context, theme: Enums.Themes?)

    fun changeToTheme(activity: Activity, theme: Enums.Themes)

}
