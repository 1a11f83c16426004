/*
 * Binds the account-detail screen layout to typed fields so callers can reach its widgets without
 * their own `findViewById` calls. A caller gets an instance from one of the `inflate` overloads,
 * which builds the view tree and hands it to `bind`, or calls `bind` directly on a tree that
 * already exists. `bind` finds every required widget under the root and only then calls the
 * private constructor, which stores each reference in a final field. After that the binding is a
 * fixed set of widget references, and `getRoot` returns the top view to put on screen.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class ViewAccountDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed only through `getRoot`, so the interface method has a single typed
     * source for the top of the tree.
     */
    private final ScrollView rootView;
    /**
     * Set from the same cast of `rootView` in `bind`, so it is the same object as the private root
     * rather than a separate child widget.
     */
    public final ScrollView ScrollViewPageContainer;
    /**
     * Each public field below comes from a successful lookup in `bind`, so every one is non-null
     * once an instance exists.
     */
    public final TextView viewAccountDetailApiversionTextview;
    public final RelativeLayout viewAccountDetailContainer;
    public final Button viewAccountDetailDeleteAccountButton;
    public final Switch viewAccountDetailEnabledSwitch;
    /**
     * Declared as plain `View`, so only `View` methods are available on it unless the caller casts
     * it.
     */
    public final View viewAccountDetailEnabledSwitchLine1View;
    public final TextView viewAccountDetailEnabledTextview;
    public final TextView viewAccountDetailErrorTextview;
    public final Spinner viewAccountDetailItemColorSpinner;
    public final EditText viewAccountDetailNameEdittext;
    public final TextView viewAccountDetailNameTextview;
    public final ProgressBar viewAccountDetailProgressbar;
    public final TextView viewAccountDetailSigninTextview;
    public final TextView viewAccountDetailSigninTypeTextview;
    public final TextView viewAccountDetailSigninTypeValueTextview;
    public final TextView viewAccountDetailSigninUrlTextview;
    public final TextView viewAccountDetailSigninUrlValueTextview;
    public final TextView viewAccountDetailSigninUsernameTextview;
    public final TextView viewAccountDetailSigninUsernameValueTextview;
    public final LinearLayout viewAccountDetailTestPush;
    public final View viewAccountDetailTestpushLine1View;
    public final Button viewAccountDetailUpdateSigninButton;

    /**
     * Private, so `bind` is the only way to get an instance and the non-null rule on every field
     * holds. Many parameters share the `TextView` type, so swapping two in `bind`'s call would
     * still compile but would wire the wrong widgets; the argument order there must match this
     * list.
     */
    private ViewAccountDetailBinding(ScrollView rootView, ScrollView ScrollViewPageContainer,
            TextView viewAccountDetailApiversionTextview, RelativeLayout viewAccountDetailContainer,
            Button viewAccountDetailDeleteAccountButton, Switch viewAccountDetailEnabledSwitch,
            View viewAccountDetailEnabledSwitchLine1View, TextView viewAccountDetailEnabledTextview,
            TextView viewAccountDetailErrorTextview, Spinner viewAccountDetailItemColorSpinner,
            EditText viewAccountDetailNameEdittext, TextView viewAccountDetailNameTextview,
            ProgressBar viewAccountDetailProgressbar, TextView viewAccountDetailSigninTextview,
            TextView viewAccountDetailSigninTypeTextview, TextView viewAccountDetailSigninTypeValueTextview,
            TextView viewAccountDetailSigninUrlTextview, TextView viewAccountDetailSigninUrlValueTextview,
            TextView viewAccountDetailSigninUsernameTextview,
            TextView viewAccountDetailSigninUsernameValueTextview, LinearLayout viewAccountDetailTestPush,
            View viewAccountDetailTestpushLine1View, Button viewAccountDetailUpdateSigninButton) {
        this.rootView = rootView;
        this.ScrollViewPageContainer = ScrollViewPageContainer;
        this.viewAccountDetailApiversionTextview = viewAccountDetailApiversionTextview;
        this.viewAccountDetailContainer = viewAccountDetailContainer;
        this.viewAccountDetailDeleteAccountButton = viewAccountDetailDeleteAccountButton;
        this.viewAccountDetailEnabledSwitch = viewAccountDetailEnabledSwitch;
        this.viewAccountDetailEnabledSwitchLine1View = viewAccountDetailEnabledSwitchLine1View;
        this.viewAccountDetailEnabledTextview = viewAccountDetailEnabledTextview;
        this.viewAccountDetailErrorTextview = viewAccountDetailErrorTextview;
        this.viewAccountDetailItemColorSpinner = viewAccountDetailItemColorSpinner;
        this.viewAccountDetailNameEdittext = viewAccountDetailNameEdittext;
        this.viewAccountDetailNameTextview = viewAccountDetailNameTextview;
        this.viewAccountDetailProgressbar = viewAccountDetailProgressbar;
        this.viewAccountDetailSigninTextview = viewAccountDetailSigninTextview;
        this.viewAccountDetailSigninTypeTextview = viewAccountDetailSigninTypeTextview;
        this.viewAccountDetailSigninTypeValueTextview = viewAccountDetailSigninTypeValueTextview;
        this.viewAccountDetailSigninUrlTextview = viewAccountDetailSigninUrlTextview;
        this.viewAccountDetailSigninUrlValueTextview = viewAccountDetailSigninUrlValueTextview;
        this.viewAccountDetailSigninUsernameTextview = viewAccountDetailSigninUsernameTextview;
        this.viewAccountDetailSigninUsernameValueTextview = viewAccountDetailSigninUsernameValueTextview;
        this.viewAccountDetailTestPush = viewAccountDetailTestPush;
        this.viewAccountDetailTestpushLine1View = viewAccountDetailTestpushLine1View;
        this.viewAccountDetailUpdateSigninButton = viewAccountDetailUpdateSigninButton;
    }

    @Override
    @NonNull
    public final ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAccountDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with `false` so the inflater can still give the root layout params
        // suited to that parent. Attaching is then done separately, only when the caller asks for
        // it.
        View root = inflater.inflate(R.layout.view_account_detail, parent, false);
        if (attachToParent) {
            // When `attachToParent` is true, `parent` must be non-null or this call throws
            // `NullPointerException`.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountDetailBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below, while a
        // complete set of widgets returns from inside the block.
        missingId: {
            // The cast runs before any lookup, so a root that is not a `ScrollView` throws
            // `ClassCastException` rather than the missing-view error.
            ScrollView ScrollViewPageContainer = (ScrollView) rootView;

            // `id` is set before each lookup, so after a `break` it still holds the ID that
            // failed. For example, if only the container is absent, it holds
            // `R.id.view_account_detail_container`.
            id = R.id.view_account_detail_apiversion_textview;
            // The lookup searches under `rootView` and returns null when nothing has this ID.
            // Because the result is cast to the declared type, a widget of another class with this
            // ID would throw `ClassCastException`.
            TextView viewAccountDetailApiversionTextview = ViewBindings.findChildViewById(rootView, id);
            if (viewAccountDetailApiversionTextview == null) {
                break missingId;
            }

            id = R.id.view_account_detail_container;
            RelativeLayout viewAccountDetailContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewAccountDetailContainer == null) {
                break missingId;
            }

            id = R.id.view_account_detail_delete_account_button;
            Button viewAccountDetailDeleteAccountButton = ViewBindings.findChildViewById(rootView, id);
            if (viewAccountDetailDeleteAccountButton == null) {
                break missingId;
            }

            id = R.id.view_account_detail_enabled_switch;
            Switch viewAccountDetailEnabledSwitch = ViewBindings.findChildViewById(rootView, id);
            if (viewAccountDetailEnabledSwitch == null) {
                break missingId;
            }

            id = R.id.view_account_detail_enabled_switch_line1_view;
            View viewAccountDetailEnabledSwitchLine1View = ViewBindings.findChildViewById(rootView, id);
            if (viewAccountDetailEnabledSwitchLine1View == null) {
                break missingId;
            }

            id = R.id.view_account_detail_enabled_textview;
            TextView viewAccountDetailEnabledTextview = ViewBindings.findChildViewById(rootView, id);
            if (viewAccountDetailEnabledTextview == null) {
                break missingId;
            }

            id = R.id.view_account_detail_error_textview;
            TextView viewAccountDetailErrorTextview = ViewBindings.findChildViewById(rootView, id);
            if (viewAccountDetailErrorTextview == null) {
                break missingId;
            }

            id = R.id.view_account_detail_item_color_spinner;
            Spinner viewAccountDetailItemColorSpinner = ViewBindings.findChildViewById(rootView, id);
            if (viewAccountDetailItemColorSpinner == null) {
                break missingId;
            }

            id = R.id.view_account_detail_name_edittext;
            EditText viewAccountDetailNameEdittext = ViewBindings.findChildViewById(rootView, id);
            if (viewAccountDetailNameEdittext == null) {
                break missingId;
            }

            id = R.id.view_account_detail_name_textview;
            TextView viewAccountDetailNameTextview = ViewBindings.findChildViewById(rootView, id);
            if (viewAccountDetailNameTextview == null) {
                break missingId;
            }

            id = R.id.view_account_detail_progressbar;
            ProgressBar viewAccountDetailProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (viewAccountDetailProgressbar == null) {
                break missingId;
            }

            id = R.id.view_account_detail_signin_textview;
            TextView viewAccountDetailSigninTextview = ViewBindings.findChildViewById(rootView, id);
            if (viewAccountDetailSigninTextview == null) {
                break missingId;
            }

            id = R.id.view_account_detail_signin_type_textview;
            TextView viewAccountDetailSigninTypeTextview = ViewBindings.findChildViewById(rootView, id);
            if (viewAccountDetailSigninTypeTextview == null) {
                break missingId;
            }

            id = R.id.view_account_detail_signin_type_value_textview;
            TextView viewAccountDetailSigninTypeValueTextview = ViewBindings.findChildViewById(rootView, id);
            if (viewAccountDetailSigninTypeValueTextview == null) {
                break missingId;
            }

            id = R.id.view_account_detail_signin_url_textview;
            TextView viewAccountDetailSigninUrlTextview = ViewBindings.findChildViewById(rootView, id);
            if (viewAccountDetailSigninUrlTextview == null) {
                break missingId;
            }

            id = R.id.view_account_detail_signin_url_value_textview;
            TextView viewAccountDetailSigninUrlValueTextview = ViewBindings.findChildViewById(rootView, id);
            if (viewAccountDetailSigninUrlValueTextview == null) {
                break missingId;
            }

            id = R.id.view_account_detail_signin_username_textview;
            TextView viewAccountDetailSigninUsernameTextview = ViewBindings.findChildViewById(rootView, id);
            if (viewAccountDetailSigninUsernameTextview == null) {
                break missingId;
            }

            id = R.id.view_account_detail_signin_username_value_textview;
            TextView viewAccountDetailSigninUsernameValueTextview = ViewBindings.findChildViewById(rootView, id);
            if (viewAccountDetailSigninUsernameValueTextview == null) {
                break missingId;
            }

            id = R.id.view_account_detail_TestPush;
            LinearLayout viewAccountDetailTestPush = ViewBindings.findChildViewById(rootView, id);
            if (viewAccountDetailTestPush == null) {
                break missingId;
            }

            id = R.id.view_account_detail_testpush_line1_view;
            View viewAccountDetailTestpushLine1View = ViewBindings.findChildViewById(rootView, id);
            if (viewAccountDetailTestpushLine1View == null) {
                break missingId;
            }

            id = R.id.view_account_detail_update_signin_button;
            Button viewAccountDetailUpdateSigninButton = ViewBindings.findChildViewById(rootView, id);
            if (viewAccountDetailUpdateSigninButton == null) {
                break missingId;
            }

            // This is reached only when none of the checks broke out. `rootView` is cast again
            // here for the private root and passed beside the earlier cast, so both fields end up
            // holding the same object.
            return new ViewAccountDetailBinding((ScrollView) rootView, ScrollViewPageContainer,
                    viewAccountDetailApiversionTextview, viewAccountDetailContainer,
                    viewAccountDetailDeleteAccountButton, viewAccountDetailEnabledSwitch,
                    viewAccountDetailEnabledSwitchLine1View, viewAccountDetailEnabledTextview,
                    viewAccountDetailErrorTextview, viewAccountDetailItemColorSpinner,
                    viewAccountDetailNameEdittext, viewAccountDetailNameTextview,
                    viewAccountDetailProgressbar, viewAccountDetailSigninTextview,
                    viewAccountDetailSigninTypeTextview, viewAccountDetailSigninTypeValueTextview,
                    viewAccountDetailSigninUrlTextview, viewAccountDetailSigninUrlValueTextview,
                    viewAccountDetailSigninUsernameTextview, viewAccountDetailSigninUsernameValueTextview,
                    viewAccountDetailTestPush, viewAccountDetailTestpushLine1View,
                    viewAccountDetailUpdateSigninButton);
        }
        // Reached only by a `break`, with `id` naming the first absent widget. `getResourceName`
        // turns it into a `package:type/entry` string such as
        // `…:id/view_account_detail_container`.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing widget is reported as a `NullPointerException`, not as a null result, so
        // callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
