/*
 * Binds the authentication challenge layout, with its username and password fields, submit button,
 * progress bar and related containers, to typed fields. The `inflate` overloads create the tree
 * and pass it to `bind`. `bind` finds each of 12 widgets under the root in a fixed order and stops
 * at the first one missing, throwing with that widget's resource name. Only when all are present
 * does it call the private constructor, so every public field of an instance is non-null and
 * refers to a widget inside the bound tree.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class ViewAuthChallengeBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Found by ID lookup under the root rather than taken from the root itself, unlike the private
     * field above.
     */
    public final RelativeLayout relativeLayout;
    public final TextView viewLogonAdfsDomain;
    public final TextView viewLogonAdfsHostMessage;
    public final LinearLayout viewLogonAdfsOptionsSection;
    public final EditText viewLogonAdfsPassword;
    public final LinearLayout viewLogonAdfsPasswordBorder;
    public final ProgressBar viewLogonAdfsProgressBar;
    public final Button viewLogonAdfsSubmit;
    public final EditText viewLogonAdfsUsername;
    public final LinearLayout viewLogonAdfsUsernameBorder;
    public final RelativeLayout viewLogonAdfsUsernameBorderRelativeLayout;
    public final RelativeLayout viewLogonAdfsUsernameContainer;

    /**
     * Private, so only `bind` creates instances. Several parameters share `RelativeLayout`,
     * `LinearLayout`, `EditText` or `TextView` types, so the argument order in `bind` must follow
     * this list exactly, because a swap would still compile.
     */
    private ViewAuthChallengeBinding(RelativeLayout rootView, RelativeLayout relativeLayout,
            TextView viewLogonAdfsDomain, TextView viewLogonAdfsHostMessage, LinearLayout viewLogonAdfsOptionsSection,
            EditText viewLogonAdfsPassword, LinearLayout viewLogonAdfsPasswordBorder,
            ProgressBar viewLogonAdfsProgressBar, Button viewLogonAdfsSubmit, EditText viewLogonAdfsUsername,
            LinearLayout viewLogonAdfsUsernameBorder, RelativeLayout viewLogonAdfsUsernameBorderRelativeLayout,
            RelativeLayout viewLogonAdfsUsernameContainer) {
        this.rootView = rootView;
        this.relativeLayout = relativeLayout;
        this.viewLogonAdfsDomain = viewLogonAdfsDomain;
        this.viewLogonAdfsHostMessage = viewLogonAdfsHostMessage;
        this.viewLogonAdfsOptionsSection = viewLogonAdfsOptionsSection;
        this.viewLogonAdfsPassword = viewLogonAdfsPassword;
        this.viewLogonAdfsPasswordBorder = viewLogonAdfsPasswordBorder;
        this.viewLogonAdfsProgressBar = viewLogonAdfsProgressBar;
        this.viewLogonAdfsSubmit = viewLogonAdfsSubmit;
        this.viewLogonAdfsUsername = viewLogonAdfsUsername;
        this.viewLogonAdfsUsernameBorder = viewLogonAdfsUsernameBorder;
        this.viewLogonAdfsUsernameBorderRelativeLayout = viewLogonAdfsUsernameBorderRelativeLayout;
        this.viewLogonAdfsUsernameContainer = viewLogonAdfsUsernameContainer;
    }

    @Override
    @NonNull
    public final RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAuthChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent-derived layout params, so the caller must
        // add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAuthChallengeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with `false` lets the inflater derive layout params from it without
        // adding the root yet; that step depends on `attachToParent`.
        View root = inflater.inflate(R.layout.view_auth_challenge, parent, false);
        if (attachToParent) {
            // When `attachToParent` is true, `parent` must not be null, or this throws
            // `NullPointerException`.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAuthChallengeBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Every failed check below breaks out of this labeled block to the shared error path, and
        // the only normal exit is the `return` at its end.
        missingId: {
            // Each assignment to `id` comes just before its lookup, so after a `break` the
            // variable names the widget that was absent. For example, with only the password field
            // missing, it holds `R.id.view_logon_adfs_password`.
            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.view_logon_adfs_domain;
            TextView viewLogonAdfsDomain = ViewBindings.findChildViewById(rootView, id);
            if (viewLogonAdfsDomain == null) {
                break missingId;
            }

            id = R.id.view_logon_adfs_host_message;
            TextView viewLogonAdfsHostMessage = ViewBindings.findChildViewById(rootView, id);
            if (viewLogonAdfsHostMessage == null) {
                break missingId;
            }

            id = R.id.view_logon_adfs_options_section;
            LinearLayout viewLogonAdfsOptionsSection = ViewBindings.findChildViewById(rootView, id);
            if (viewLogonAdfsOptionsSection == null) {
                break missingId;
            }

            id = R.id.view_logon_adfs_password;
            // The lookup result is cast to `EditText`; a widget of an unrelated class with this ID
            // throws `ClassCastException` instead of reaching the null check.
            EditText viewLogonAdfsPassword = ViewBindings.findChildViewById(rootView, id);
            if (viewLogonAdfsPassword == null) {
                break missingId;
            }

            id = R.id.view_logon_adfs_password_border;
            LinearLayout viewLogonAdfsPasswordBorder = ViewBindings.findChildViewById(rootView, id);
            if (viewLogonAdfsPasswordBorder == null) {
                break missingId;
            }

            id = R.id.view_logon_adfs_progressBar;
            ProgressBar viewLogonAdfsProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (viewLogonAdfsProgressBar == null) {
                break missingId;
            }

            id = R.id.view_logon_adfs_submit;
            Button viewLogonAdfsSubmit = ViewBindings.findChildViewById(rootView, id);
            if (viewLogonAdfsSubmit == null) {
                break missingId;
            }

            id = R.id.view_logon_adfs_username;
            EditText viewLogonAdfsUsername = ViewBindings.findChildViewById(rootView, id);
            if (viewLogonAdfsUsername == null) {
                break missingId;
            }

            id = R.id.view_logon_adfs_username_border;
            LinearLayout viewLogonAdfsUsernameBorder = ViewBindings.findChildViewById(rootView, id);
            if (viewLogonAdfsUsernameBorder == null) {
                break missingId;
            }

            // This is a separate ID from the username border above, and both must be present for
            // `bind` to succeed.
            id = R.id.view_logon_adfs_username_border_RelativeLayout;
            RelativeLayout viewLogonAdfsUsernameBorderRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewLogonAdfsUsernameBorderRelativeLayout == null) {
                break missingId;
            }

            id = R.id.view_logon_adfs_username_container;
            RelativeLayout viewLogonAdfsUsernameContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewLogonAdfsUsernameContainer == null) {
                break missingId;
            }

            // Reached only after all 12 lookups returned non-null. The root is cast here, so a
            // root that is not a `RelativeLayout` throws `ClassCastException` only once every
            // child was found.
            return new ViewAuthChallengeBinding((RelativeLayout) rootView, relativeLayout,
                    viewLogonAdfsDomain, viewLogonAdfsHostMessage, viewLogonAdfsOptionsSection,
                    viewLogonAdfsPassword, viewLogonAdfsPasswordBorder, viewLogonAdfsProgressBar,
                    viewLogonAdfsSubmit, viewLogonAdfsUsername, viewLogonAdfsUsernameBorder,
                    viewLogonAdfsUsernameBorderRelativeLayout, viewLogonAdfsUsernameContainer);
        }
        // The local `missingId` string lives in a different namespace from the block label of the
        // same name, so the two do not clash. `getResourceName` gives `package:type/entry` for the
        // failing ID.
        String missingId = rootView.getResources().getResourceName(id);
        // This throws instead of returning null, so code that calls `bind` or `inflate` never
        // holds a binding with absent widgets.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
