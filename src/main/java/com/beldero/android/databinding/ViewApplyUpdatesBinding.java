/*
 * Binds the apply-updates layout to typed fields for its two text widgets. The `inflate` overloads
 * build the tree and pass it to `bind`, which looks up both widgets and throws if either is
 * absent, so an instance always holds non-null references.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class ViewApplyUpdatesBinding implements ViewBinding {
    /**
     * Its type matches the layout's top element; `bind` casts the incoming view to
     * `RelativeLayout`, so any other root type throws `ClassCastException`.
     */
    private final RelativeLayout rootView;
    public final TextView applyUpdatesQuote;
    public final TextView applyUpdatesTextview;

    private ViewApplyUpdatesBinding(RelativeLayout rootView, TextView applyUpdatesQuote,
            TextView applyUpdatesTextview) {
        this.rootView = rootView;
        this.applyUpdatesQuote = applyUpdatesQuote;
        this.applyUpdatesTextview = applyUpdatesTextview;
    }

    @Override
    @NonNull
    public final RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewApplyUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewApplyUpdatesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent still gives the root matching layout params, even though the tree is
        // attached only when `attachToParent` is true.
        View root = inflater.inflate(R.layout.view_apply_updates, parent, false);
        if (attachToParent) {
            // This requires a non-null `parent` whenever `attachToParent` is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewApplyUpdatesBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Checked first, so if both widgets are missing, the quote's ID is the one reported.
            id = R.id.apply_updates_quote;
            TextView applyUpdatesQuote = ViewBindings.findChildViewById(rootView, id);
            if (applyUpdatesQuote == null) {
                break missingId;
            }

            id = R.id.apply_updates_textview;
            TextView applyUpdatesTextview = ViewBindings.findChildViewById(rootView, id);
            if (applyUpdatesTextview == null) {
                break missingId;
            }

            // The root is cast only after both lookups pass, so a missing widget is reported
            // before any wrong-root-type error.
            return new ViewApplyUpdatesBinding((RelativeLayout) rootView, applyUpdatesQuote,
                    applyUpdatesTextview);
        }
        // `id` still holds the ID of the lookup that failed, which gives the message its resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
