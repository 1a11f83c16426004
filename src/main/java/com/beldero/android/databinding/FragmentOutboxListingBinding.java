/*
 * Wraps the outbox listing layout and exposes five required children as typed final fields next to
 * the RelativeLayout root. Either inflate method builds the view tree and forwards it to bind.
 * bind looks up the two RelativeLayout containers, the two empty-state TextViews and the
 * RecyclerView in that order, and only builds the binding when all five are found. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class FragmentOutboxListingBinding implements ViewBinding {

    /**
     * Reached only from bind once every lookup has succeeded, so all references passed here are
     * non-null.
     */
    private FragmentOutboxListingBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout linearLayoutOutboxListingGotData,
            @NonNull RelativeLayout linearLayoutOutboxListingGotNoData,
            @NonNull TextView fragmentEmptystateNooutboxSubtitle,
            @NonNull TextView fragmentEmptystateNooutboxTitle,
            @NonNull RecyclerView fragmentOutboxListingListView) {
        this.rootView = rootView;
        this.LinearLayoutOutboxListingGotData = linearLayoutOutboxListingGotData;
        this.LinearLayoutOutboxListingGotNoData = linearLayoutOutboxListingGotNoData;
        this.fragmentEmptystateNooutboxSubtitle = fragmentEmptystateNooutboxSubtitle;
        this.fragmentEmptystateNooutboxTitle = fragmentEmptystateNooutboxTitle;
        this.fragmentOutboxListingListView = fragmentOutboxListingListView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    private final RelativeLayout rootView;

    public final RelativeLayout LinearLayoutOutboxListingGotData;

    public final RelativeLayout LinearLayoutOutboxListingGotNoData;

    public final TextView fragmentEmptystateNooutboxSubtitle;

    public final TextView fragmentEmptystateNooutboxTitle;

    public final RecyclerView fragmentOutboxListingListView;

    /**
     * A null parent means the root gets no layout parameters from a container and is not attached
     * anywhere.
     */
    public static FragmentOutboxListingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOutboxListingBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflating against parent without attaching lets the root's layout attributes be turned
        // into parameters for that parent; attachment happens separately through addView, which
        // throws a NullPointerException if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_outbox_listing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOutboxListingBinding bind(View rootView) {
        // Updated before each lookup, so after a failed lookup it identifies exactly the view that
        // was missing.
        int id;
        // Any lookup that returns null breaks out of this labelled block, skipping the return and
        // the remaining lookups. For example, if the title TextView is absent, the subtitle has
        // already been found, the list view is never searched for, and id still equals
        // R.id.fragment_emptystate_nooutbox_title when the exception is built.
        missingId: {
            id = R.id.LinearLayout_OutboxListingGotData;
            RelativeLayout linearLayoutOutboxListingGotData = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutOutboxListingGotData == null) {
                break missingId;
            }

            id = R.id.LinearLayout_OutboxListingGotNoData;
            RelativeLayout linearLayoutOutboxListingGotNoData = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutOutboxListingGotNoData == null) {
                break missingId;
            }

            id = R.id.fragment_emptystate_nooutbox_subtitle;
            TextView fragmentEmptystateNooutboxSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (fragmentEmptystateNooutboxSubtitle == null) {
                break missingId;
            }

            id = R.id.fragment_emptystate_nooutbox_title;
            TextView fragmentEmptystateNooutboxTitle = ViewBindings.findChildViewById(rootView, id);
            if (fragmentEmptystateNooutboxTitle == null) {
                break missingId;
            }

            id = R.id.fragment_outbox_listing_list_view;
            RecyclerView fragmentOutboxListingListView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentOutboxListingListView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout, even when
            // every child was found.
            return new FragmentOutboxListingBinding((RelativeLayout) rootView, linearLayoutOutboxListingGotData,
                    linearLayoutOutboxListingGotNoData, fragmentEmptystateNooutboxSubtitle,
                    fragmentEmptystateNooutboxTitle, fragmentOutboxListingListView);
        }
        // Converts the numeric id into its full resource name so the error identifies the layout
        // entry by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
