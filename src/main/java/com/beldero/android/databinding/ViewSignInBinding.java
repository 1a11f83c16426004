/*
 * Binds the sign-in screen's layout to typed references: each child view is looked up once by
 * resource id and kept in a public final field, so callers reach views without repeated lookups.
 * Control runs from either inflate overload into bind, and bind into the private constructor,
 * which only stores what it is given. bind walks the ids in a fixed order, keeping the id of the
 * current lookup in one local variable. If any of four required views is missing, it jumps out of
 * a labeled block and throws an exception naming that id. Other views may be missing and are then
 * left null, and the included bottom banner becomes a nested binding, not a raw view. Nothing is
 * changed after construction, so one instance holds fixed references into one inflated view tree.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;
import com.beldero.android.ui.control.AnimatingRelativeLayout;
import com.beldero.android.ui.control.Pinpad;
import com.beldero.android.ui.control.ProfileHeader;

/**
 * ViewSignInBinding - View binding for the sign in layout
 */
public final class ViewSignInBinding implements ViewBinding {
    /**
     * The view bind was called with, cast to RelativeLayout; it is private and reached only
     * through getRoot, and it is a different reference from viewSignInContainer, which is found
     * among the root's descendants.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * One of the optional references: bind passes on whatever the id lookup returned, so this is
     * null when no view with the bottomLayout id exists under the root, and callers must check
     * before use.
     */
    @Nullable
    public final LinearLayout bottomLayout;

    @Nullable
    public final ImageView circleWithTickImage;

    /**
     * Holds a nested binding, not a view: bind finds the included layout by id and wraps it with
     * ItemAddAccountBottomBannerBinding.bind, leaving this null when the include is absent.
     */
    @Nullable
    public final ItemAddAccountBottomBannerBinding includeBottomBanner;

    @Nullable
    public final LinearLayout introducingProfileBackground;

    /**
     * Typed as the project's ProfileHeader; because bind assigns the lookup result to a variable
     * of this type, a view with this id of another class would fail with ClassCastException inside
     * bind, not here.
     */
    @Nullable
    public final ProfileHeader viewSignInAccountTypeHeader;

    @Nullable
    public final ListView viewSignInAccountsListview;

    /**
     * Like the other AnimatingRelativeLayout fields, it is only as typed as the lookup that filled
     * it, and null when its id is not found.
     */
    @Nullable
    public final AnimatingRelativeLayout viewSignInAddAccountAuthContainer;

    @Nullable
    public final FrameLayout viewSignInAddAccountAuthControl;

    @Nullable
    public final AnimatingRelativeLayout viewSignInAddAccountTypeContainer;

    @Nullable
    public final AnimatingRelativeLayout viewSignInAddAccountUrlContainer;

    @Nullable
    public final TextView viewSignInAddAccountUrlDescription;

    @Nullable
    public final TextView viewSignInAddAccountUrlHeading;

    @Nullable
    public final LinearLayout viewSignInAddAccountUrlInputArea;

    @Nullable
    public final RelativeLayout viewSignInAddAccountUrlInputContainer;

    @Nullable
    public final EditText viewSignInAddAccountUrlInputUrl;

    @Nullable
    public final LinearLayout viewSignInAddAccountUrlInputUrlBorder;

    @Nullable
    public final Button viewSignInAddAccountUrlSubmit;

    @Nullable
    public final ScrollView viewSignInBackground;

    /**
     * Required: bind breaks out and throws before construction when this view is missing, so a
     * built binding always has it set, matching its NonNull annotation.
     */
    @NonNull
    public final RelativeLayout viewSignInContainer;

    @Nullable
    public final AnimatingRelativeLayout viewSignInDarkBackgroundContainer;

    @Nullable
    public final Button viewSignInFindProfile;

    @Nullable
    public final Button viewSignInForgotPasswordButton;

    @Nullable
    public final AnimatingRelativeLayout viewSignInForgotPasswordContainer;

    @Nullable
    public final ProfileHeader viewSignInForgotPasswordHeader;

    @Nullable
    public final LinearLayout viewSignInForgotPasswordInnerContainer;

    @Nullable
    public final ProgressBar viewSignInForgotPasswordProgress;

    @Nullable
    public final TextView viewSignInForgotPasswordTitle;

    @Nullable
    public final Button viewSignInGenericErrorButton;

    @Nullable
    public final AnimatingRelativeLayout viewSignInGenericErrorContainer;

    @Nullable
    public final TextView viewSignInGenericErrorDescription;

    @Nullable
    public final TextView viewSignInGenericErrorHeader;

    @Nullable
    public final TextView viewSignInHelp;

    /**
     * Required like viewSignInContainer; it is the second of the four checks bind makes, so its
     * absence is reported only if the container was found.
     */
    @NonNull
    public final ImageView viewSignInLogo;

    @Nullable
    public final RelativeLayout viewSignInPinContainer;

    @Nullable
    public final Button viewSignInPinSentButton;

    @Nullable
    public final AnimatingRelativeLayout viewSignInPinSentContainer;

    @Nullable
    public final TextView viewSignInPinSentDescription;

    @Nullable
    public final TextView viewSignInPinSentHeader;

    /**
     * Required; third of the four checks in bind's lookup order.
     */
    @NonNull
    public final LinearLayout viewSignInProfile;

    @Nullable
    public final RelativeLayout viewSignInProfileContainer;

    /**
     * Required; the last of the four checks, so it is named in the exception only when the
     * container, logo and profile views were all present.
     */
    @NonNull
    public final EditText viewSignInProfileEmail;

    @Nullable
    public final LinearLayout viewSignInProfileEmailBorder;

    @Nullable
    public final RelativeLayout viewSignInProfileEmailContainer;

    /**
     * The project's Pinpad control, found by id like the others and null if absent; this binding
     * holds the reference only and attaches no listeners.
     */
    @Nullable
    public final Pinpad viewSignInProfileFoundPinPad;

    @Nullable
    public final Button viewSignInProfileLockedButton;

    @Nullable
    public final AnimatingRelativeLayout viewSignInProfileLockedContainer;

    @Nullable
    public final TextView viewSignInProfileLockedDescription;

    @Nullable
    public final TextView viewSignInProfileLockedHeader;

    @Nullable
    public final ProgressBar viewSignInProfileLockedProgress;

    @Nullable
    public final AnimatingRelativeLayout viewSignInProfileLookupContainer;

    @Nullable
    public final AnimatingRelativeLayout viewSignInProfilePinContainer;

    @Nullable
    public final ProfileHeader viewSignInProfilePinHeader;

    @Nullable
    public final TextView viewSignInProfileReadyAddAnotherAccount;

    @Nullable
    public final AnimatingRelativeLayout viewSignInProfileReadyContainer;

    @Nullable
    public final TextView viewSignInProfileReadyDescription;

    @Nullable
    public final ProfileHeader viewSignInProfileReadyHeader;

    @Nullable
    public final TextView viewSignInProfileReadyHeading;

    @Nullable
    public final ProgressBar viewSignInProfileReadyProgress;

    @Nullable
    public final Button viewSignInProfileReadySubmit;

    @Nullable
    public final Button viewSignInSubmit;

    /**
     * Last of the optional fields; like every Nullable field here it is null whenever its id does
     * not resolve under the root passed to bind.
     */
    @Nullable
    public final ProfileHeader viewSignInUrlHeader;

    /**
     * Private so the only way to build a binding is bind (directly or through inflate), which is
     * what guarantees the NonNull fields were checked first; the constructor itself checks nothing
     * and stores each argument as given.
     */
    private ViewSignInBinding(@NonNull RelativeLayout rootView, @Nullable LinearLayout bottomLayout,
            @Nullable ImageView circleWithTickImage,
            @Nullable ItemAddAccountBottomBannerBinding includeBottomBanner,
            @Nullable LinearLayout introducingProfileBackground,
            @Nullable ProfileHeader viewSignInAccountTypeHeader,
            @Nullable ListView viewSignInAccountsListview,
            @Nullable AnimatingRelativeLayout viewSignInAddAccountAuthContainer,
            @Nullable FrameLayout viewSignInAddAccountAuthControl,
            @Nullable AnimatingRelativeLayout viewSignInAddAccountTypeContainer,
            @Nullable AnimatingRelativeLayout viewSignInAddAccountUrlContainer,
            @Nullable TextView viewSignInAddAccountUrlDescription,
            @Nullable TextView viewSignInAddAccountUrlHeading,
            @Nullable LinearLayout viewSignInAddAccountUrlInputArea,
            @Nullable RelativeLayout viewSignInAddAccountUrlInputContainer,
            @Nullable EditText viewSignInAddAccountUrlInputUrl,
            @Nullable LinearLayout viewSignInAddAccountUrlInputUrlBorder,
            @Nullable Button viewSignInAddAccountUrlSubmit,
            @Nullable ScrollView viewSignInBackground, @NonNull RelativeLayout viewSignInContainer,
            @Nullable AnimatingRelativeLayout viewSignInDarkBackgroundContainer,
            @Nullable Button viewSignInFindProfile,
            @Nullable Button viewSignInForgotPasswordButton,
            @Nullable AnimatingRelativeLayout viewSignInForgotPasswordContainer,
            @Nullable ProfileHeader viewSignInForgotPasswordHeader,
            @Nullable LinearLayout viewSignInForgotPasswordInnerContainer,
            @Nullable ProgressBar viewSignInForgotPasswordProgress,
            @Nullable TextView viewSignInForgotPasswordTitle,
            @Nullable Button viewSignInGenericErrorButton,
            @Nullable AnimatingRelativeLayout viewSignInGenericErrorContainer,
            @Nullable TextView viewSignInGenericErrorDescription,
            @Nullable TextView viewSignInGenericErrorHeader, @Nullable TextView viewSignInHelp,
            @NonNull ImageView viewSignInLogo,
            @Nullable RelativeLayout viewSignInPinContainer,
            @Nullable Button viewSignInPinSentButton,
            @Nullable AnimatingRelativeLayout viewSignInPinSentContainer,
            @Nullable TextView viewSignInPinSentDescription,
            @Nullable TextView viewSignInPinSentHeader,
            @NonNull LinearLayout viewSignInProfile,
            @Nullable RelativeLayout viewSignInProfileContainer,
            @NonNull EditText viewSignInProfileEmail,
            @Nullable LinearLayout viewSignInProfileEmailBorder,
            @Nullable RelativeLayout viewSignInProfileEmailContainer,
            @Nullable Pinpad viewSignInProfileFoundPinPad,
            @Nullable Button viewSignInProfileLockedButton,
            @Nullable AnimatingRelativeLayout viewSignInProfileLockedContainer,
            @Nullable TextView viewSignInProfileLockedDescription,
            @Nullable TextView viewSignInProfileLockedHeader,
            @Nullable ProgressBar viewSignInProfileLockedProgress,
            @Nullable AnimatingRelativeLayout viewSignInProfileLookupContainer,
            @Nullable AnimatingRelativeLayout viewSignInProfilePinContainer,
            @Nullable ProfileHeader viewSignInProfilePinHeader,
            @Nullable TextView viewSignInProfileReadyAddAnotherAccount,
            @Nullable AnimatingRelativeLayout viewSignInProfileReadyContainer,
            @Nullable TextView viewSignInProfileReadyDescription,
            @Nullable ProfileHeader viewSignInProfileReadyHeader,
            @Nullable TextView viewSignInProfileReadyHeading,
            @Nullable ProgressBar viewSignInProfileReadyProgress,
            @Nullable Button viewSignInProfileReadySubmit, @Nullable Button viewSignInSubmit,
            @Nullable ProfileHeader viewSignInUrlHeader) {
        // The root and the found views are stored side by side; since all fields are final, a
        // binding never tracks views added or replaced in the tree after bind ran.
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.circleWithTickImage = circleWithTickImage;
        this.includeBottomBanner = includeBottomBanner;
        this.introducingProfileBackground = introducingProfileBackground;
        this.viewSignInAccountTypeHeader = viewSignInAccountTypeHeader;
        this.viewSignInAccountsListview = viewSignInAccountsListview;
        this.viewSignInAddAccountAuthContainer = viewSignInAddAccountAuthContainer;
        this.viewSignInAddAccountAuthControl = viewSignInAddAccountAuthControl;
        this.viewSignInAddAccountTypeContainer = viewSignInAddAccountTypeContainer;
        this.viewSignInAddAccountUrlContainer = viewSignInAddAccountUrlContainer;
        this.viewSignInAddAccountUrlDescription = viewSignInAddAccountUrlDescription;
        this.viewSignInAddAccountUrlHeading = viewSignInAddAccountUrlHeading;
        this.viewSignInAddAccountUrlInputArea = viewSignInAddAccountUrlInputArea;
        this.viewSignInAddAccountUrlInputContainer = viewSignInAddAccountUrlInputContainer;
        this.viewSignInAddAccountUrlInputUrl = viewSignInAddAccountUrlInputUrl;
        this.viewSignInAddAccountUrlInputUrlBorder = viewSignInAddAccountUrlInputUrlBorder;
        this.viewSignInAddAccountUrlSubmit = viewSignInAddAccountUrlSubmit;
        this.viewSignInBackground = viewSignInBackground;
        this.viewSignInContainer = viewSignInContainer;
        this.viewSignInDarkBackgroundContainer = viewSignInDarkBackgroundContainer;
        this.viewSignInFindProfile = viewSignInFindProfile;
        this.viewSignInForgotPasswordButton = viewSignInForgotPasswordButton;
        this.viewSignInForgotPasswordContainer = viewSignInForgotPasswordContainer;
        this.viewSignInForgotPasswordHeader = viewSignInForgotPasswordHeader;
        this.viewSignInForgotPasswordInnerContainer = viewSignInForgotPasswordInnerContainer;
        this.viewSignInForgotPasswordProgress = viewSignInForgotPasswordProgress;
        this.viewSignInForgotPasswordTitle = viewSignInForgotPasswordTitle;
        this.viewSignInGenericErrorButton = viewSignInGenericErrorButton;
        this.viewSignInGenericErrorContainer = viewSignInGenericErrorContainer;
        this.viewSignInGenericErrorDescription = viewSignInGenericErrorDescription;
        this.viewSignInGenericErrorHeader = viewSignInGenericErrorHeader;
        this.viewSignInHelp = viewSignInHelp;
        this.viewSignInLogo = viewSignInLogo;
        this.viewSignInPinContainer = viewSignInPinContainer;
        this.viewSignInPinSentButton = viewSignInPinSentButton;
        this.viewSignInPinSentContainer = viewSignInPinSentContainer;
        this.viewSignInPinSentDescription = viewSignInPinSentDescription;
        this.viewSignInPinSentHeader = viewSignInPinSentHeader;
        this.viewSignInProfile = viewSignInProfile;
        this.viewSignInProfileContainer = viewSignInProfileContainer;
        this.viewSignInProfileEmail = viewSignInProfileEmail;
        this.viewSignInProfileEmailBorder = viewSignInProfileEmailBorder;
        this.viewSignInProfileEmailContainer = viewSignInProfileEmailContainer;
        this.viewSignInProfileFoundPinPad = viewSignInProfileFoundPinPad;
        this.viewSignInProfileLockedButton = viewSignInProfileLockedButton;
        this.viewSignInProfileLockedContainer = viewSignInProfileLockedContainer;
        this.viewSignInProfileLockedDescription = viewSignInProfileLockedDescription;
        this.viewSignInProfileLockedHeader = viewSignInProfileLockedHeader;
        this.viewSignInProfileLockedProgress = viewSignInProfileLockedProgress;
        this.viewSignInProfileLookupContainer = viewSignInProfileLookupContainer;
        this.viewSignInProfilePinContainer = viewSignInProfilePinContainer;
        this.viewSignInProfilePinHeader = viewSignInProfilePinHeader;
        this.viewSignInProfileReadyAddAnotherAccount = viewSignInProfileReadyAddAnotherAccount;
        this.viewSignInProfileReadyContainer = viewSignInProfileReadyContainer;
        this.viewSignInProfileReadyDescription = viewSignInProfileReadyDescription;
        this.viewSignInProfileReadyHeader = viewSignInProfileReadyHeader;
        this.viewSignInProfileReadyHeading = viewSignInProfileReadyHeading;
        this.viewSignInProfileReadyProgress = viewSignInProfileReadyProgress;
        this.viewSignInProfileReadySubmit = viewSignInProfileReadySubmit;
        this.viewSignInSubmit = viewSignInSubmit;
        this.viewSignInUrlHeader = viewSignInUrlHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the exact view bind received, so callers use it to place the whole inflated
        // tree, for example as an activity's content view.
        return rootView;
    }

    @NonNull
    public static ViewSignInBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means LayoutInflater has no parent to build layout params from, so
        // the root's layout attributes from the XML are not turned into LayoutParams; use the
        // three-argument form when a parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSignInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only so it can create suitable layout params, and
        // false keeps the inflater from attaching; attachment is done explicitly below so the
        // returned root is always the layout's own root view and not the parent.
        View root = inflater.inflate(R.layout.view_sign_in, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, otherwise the addView
        // call below throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so failures in bind, such as a missing required view,
        // surface only after the view was already added to the parent.
        return bind(root);
    }

    /**
     * Works on any view already inflated from a matching layout, not only on ones from inflate;
     * the root must be a RelativeLayout, since it is cast to one when the binding is built.
     */
    @NonNull
    public static ViewSignInBinding bind(@NonNull View rootView) {
        // Only the container, logo, profile and profile email views are required; the rest may be absent.
        int id;
        // Labeled block: every required-view check leaves with break missingId, which skips the
        // return and falls through to the throw below, while the id variable still holds the id of
        // the view that failed.
        missingId: {
            // Each lookup first stores its id in the shared variable; optional lookups update it
            // too, but only a failed required lookup breaks out, so the reported id is always that
            // of the required view just checked.
            id = R.id.bottomLayout;
            // findChildViewById returns null when no view with the id is found, and its generic
            // return is cast to the declared type, so an id attached to a view of another class
            // throws ClassCastException here.
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);

            id = R.id.circle_with_tick_image;
            ImageView circleWithTickImage = ViewBindings.findChildViewById(rootView, id);

            id = R.id.includeBottomBanner;
            // The include is looked up as a plain View because it is not kept as a view; it is
            // only the root handed to the nested binding below.
            View includeBottomBanner = ViewBindings.findChildViewById(rootView, id);
            ItemAddAccountBottomBannerBinding binding__includeBottomBanner = null;
            // Only a found include is wrapped; when it is missing the nested binding stays null,
            // and whatever the nested bind does with its own required views happens here, during
            // this bind.
            if (includeBottomBanner != null) {
                ItemAddAccountBottomBannerBinding binding__includeBottomBannerBinder = ItemAddAccountBottomBannerBinding.bind(includeBottomBanner);
                binding__includeBottomBanner = binding__includeBottomBannerBinder;
            }

            id = R.id.introducing_profile_background;
            LinearLayout introducingProfileBackground = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_accountType_header;
            ProfileHeader viewSignInAccountTypeHeader = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_accounts_listview;
            ListView viewSignInAccountsListview = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_add_account_auth_container;
            AnimatingRelativeLayout viewSignInAddAccountAuthContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_add_account_auth_control;
            FrameLayout viewSignInAddAccountAuthControl = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_add_account_type_container;
            AnimatingRelativeLayout viewSignInAddAccountTypeContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_add_account_url_container;
            AnimatingRelativeLayout viewSignInAddAccountUrlContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_add_account_url_description;
            TextView viewSignInAddAccountUrlDescription = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_add_account_url_heading;
            TextView viewSignInAddAccountUrlHeading = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_add_account_url_input_area;
            LinearLayout viewSignInAddAccountUrlInputArea = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_add_account_url_input_container;
            RelativeLayout viewSignInAddAccountUrlInputContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_add_account_url_input_url;
            EditText viewSignInAddAccountUrlInputUrl = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_add_account_url_input_url_border;
            LinearLayout viewSignInAddAccountUrlInputUrlBorder = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_add_account_url_submit;
            Button viewSignInAddAccountUrlSubmit = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_background;
            ScrollView viewSignInBackground = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_container;
            // First required view in lookup order: if it is missing, id still equals
            // R.id.view_sign_in_container at the break, and that is the name the exception
            // reports.
            RelativeLayout viewSignInContainer = ViewBindings.findChildViewById(rootView, id);
            // Order of the four checks decides which one is reported: with both the logo and the
            // profile email missing, bind stops at the logo and never reaches the email check.
            if (viewSignInContainer == null) {
                break missingId;
            }

            id = R.id.view_sign_in_dark_background_container;
            AnimatingRelativeLayout viewSignInDarkBackgroundContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_find_profile;
            Button viewSignInFindProfile = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_forgot_password_button;
            Button viewSignInForgotPasswordButton = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_forgot_password_container;
            AnimatingRelativeLayout viewSignInForgotPasswordContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_forgot_password_header;
            ProfileHeader viewSignInForgotPasswordHeader = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_forgot_password_inner_container;
            LinearLayout viewSignInForgotPasswordInnerContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_forgot_password_progress;
            ProgressBar viewSignInForgotPasswordProgress = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_forgot_password_title;
            TextView viewSignInForgotPasswordTitle = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_generic_error_button;
            Button viewSignInGenericErrorButton = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_generic_error_container;
            AnimatingRelativeLayout viewSignInGenericErrorContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_generic_error_description;
            TextView viewSignInGenericErrorDescription = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_generic_error_header;
            TextView viewSignInGenericErrorHeader = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_help;
            TextView viewSignInHelp = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_logo;
            ImageView viewSignInLogo = ViewBindings.findChildViewById(rootView, id);
            // Second required check; reaching it means the container was found, since a missing
            // container would already have broken out.
            if (viewSignInLogo == null) {
                break missingId;
            }

            id = R.id.view_sign_in_pin_container;
            RelativeLayout viewSignInPinContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_pin_sent_button;
            Button viewSignInPinSentButton = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_pin_sent_container;
            AnimatingRelativeLayout viewSignInPinSentContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_pin_sent_description;
            TextView viewSignInPinSentDescription = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_pin_sent_header;
            TextView viewSignInPinSentHeader = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_profile;
            LinearLayout viewSignInProfile = ViewBindings.findChildViewById(rootView, id);
            // Third required check; all optional lookups between the checks still run on each
            // successful pass, each replacing id before the next check.
            if (viewSignInProfile == null) {
                break missingId;
            }

            id = R.id.view_sign_in_profile_container;
            RelativeLayout viewSignInProfileContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_profile_email;
            EditText viewSignInProfileEmail = ViewBindings.findChildViewById(rootView, id);
            // Fourth and last required check; once past it, no break remains and bind always
            // reaches the return.
            if (viewSignInProfileEmail == null) {
                break missingId;
            }

            id = R.id.view_sign_in_profile_email_border;
            LinearLayout viewSignInProfileEmailBorder = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_profile_email_container;
            RelativeLayout viewSignInProfileEmailContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_profile_found_pin_pad;
            Pinpad viewSignInProfileFoundPinPad = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_profile_locked_button;
            Button viewSignInProfileLockedButton = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_profile_locked_container;
            AnimatingRelativeLayout viewSignInProfileLockedContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_profile_locked_description;
            TextView viewSignInProfileLockedDescription = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_profile_locked_header;
            TextView viewSignInProfileLockedHeader = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_profile_locked_progress;
            ProgressBar viewSignInProfileLockedProgress = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_profile_lookup_container;
            AnimatingRelativeLayout viewSignInProfileLookupContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_profile_pin_container;
            AnimatingRelativeLayout viewSignInProfilePinContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_profilePin_header;
            ProfileHeader viewSignInProfilePinHeader = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_profile_ready_add_another_account;
            TextView viewSignInProfileReadyAddAnotherAccount = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_profile_ready_container;
            AnimatingRelativeLayout viewSignInProfileReadyContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_profile_ready_description;
            TextView viewSignInProfileReadyDescription = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_profileReady_header;
            ProfileHeader viewSignInProfileReadyHeader = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_profile_ready_heading;
            TextView viewSignInProfileReadyHeading = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_profile_ready_progress;
            ProgressBar viewSignInProfileReadyProgress = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_profile_ready_submit;
            Button viewSignInProfileReadySubmit = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_submit;
            Button viewSignInSubmit = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_sign_in_url_header;
            ProfileHeader viewSignInUrlHeader = ViewBindings.findChildViewById(rootView, id);

            // Reached only when all four required lookups succeeded; the cast of rootView to
            // RelativeLayout throws ClassCastException if bind was given a root of another type,
            // and the arguments follow the constructor's parameter order exactly, so a reordering
            // in either place would silently swap same-typed views.
            return new ViewSignInBinding((RelativeLayout) rootView, bottomLayout, circleWithTickImage, binding__includeBottomBanner, introducingProfileBackground, viewSignInAccountTypeHeader, viewSignInAccountsListview, viewSignInAddAccountAuthContainer, viewSignInAddAccountAuthControl, viewSignInAddAccountTypeContainer, viewSignInAddAccountUrlContainer, viewSignInAddAccountUrlDescription, viewSignInAddAccountUrlHeading, viewSignInAddAccountUrlInputArea, viewSignInAddAccountUrlInputContainer, viewSignInAddAccountUrlInputUrl, viewSignInAddAccountUrlInputUrlBorder, viewSignInAddAccountUrlSubmit, viewSignInBackground, viewSignInContainer, viewSignInDarkBackgroundContainer, viewSignInFindProfile, viewSignInForgotPasswordButton, viewSignInForgotPasswordContainer, viewSignInForgotPasswordHeader, viewSignInForgotPasswordInnerContainer, viewSignInForgotPasswordProgress, viewSignInForgotPasswordTitle, viewSignInGenericErrorButton, viewSignInGenericErrorContainer, viewSignInGenericErrorDescription, viewSignInGenericErrorHeader, viewSignInHelp, viewSignInLogo, viewSignInPinContainer, viewSignInPinSentButton, viewSignInPinSentContainer, viewSignInPinSentDescription, viewSignInPinSentHeader, viewSignInProfile, viewSignInProfileContainer, viewSignInProfileEmail, viewSignInProfileEmailBorder, viewSignInProfileEmailContainer, viewSignInProfileFoundPinPad, viewSignInProfileLockedButton, viewSignInProfileLockedContainer, viewSignInProfileLockedDescription, viewSignInProfileLockedHeader, viewSignInProfileLockedProgress, viewSignInProfileLookupContainer, viewSignInProfilePinContainer, viewSignInProfilePinHeader, viewSignInProfileReadyAddAnotherAccount, viewSignInProfileReadyContainer, viewSignInProfileReadyDescription, viewSignInProfileReadyHeader, viewSignInProfileReadyHeading, viewSignInProfileReadyProgress, viewSignInProfileReadySubmit, viewSignInSubmit, viewSignInUrlHeader);
        }
        // Only reached through a break; getResourceName turns the stored id into its full name in
        // package:type/entry form, which is clearer in logs than the bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails fast with a NullPointerException naming the view instead of building a binding
        // whose NonNull fields would hold null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
