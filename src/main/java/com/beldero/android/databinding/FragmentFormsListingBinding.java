/*
 * Wraps the view tree of the forms listing layout so a fragment can reach its parts as typed final
 * fields instead of repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or hands an already inflated root to bind. Both routes end in bind, which looks
 * up each required child by id, throws if any is absent, and passes them all to the private
 * constructor. The object only holds references it never reassigns, so it reflects whatever state
 * the underlying views are in.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;
import com.beldero.android.ui.control.RecyclerViewFastScroller;

public final class FragmentFormsListingBinding implements ViewBinding {

    /**
     * Only bind calls this, and only after every lookup has returned a view, so each argument is
     * non-null; the argument order must match the order bind passes them.
     */
    private FragmentFormsListingBinding(
            RelativeLayout rootView,
            RelativeLayout linearLayoutFormsListingGotData,
            RelativeLayout linearLayoutFormsListingGotNoData,
            SwipeRefreshLayout swipeRefreshFormsGotData,
            RecyclerViewFastScroller formsListingFastscroller,
            RecyclerView formsListingListview,
            ProgressBar formsListingProgressBar,
            TextView formsListingUploadingMessage,
            TextView fragmentEmptystateNoformsSubtitle,
            TextView fragmentEmptystateNoformsTitle,
            RelativeLayout fragmentFormsListingContainer) {
        this.rootView = rootView;
        this.LinearLayoutFormsListingGotData = linearLayoutFormsListingGotData;
        this.LinearLayoutFormsListingGotNoData = linearLayoutFormsListingGotNoData;
        this.SwipeRefreshFormsGotData = swipeRefreshFormsGotData;
        this.formsListingFastscroller = formsListingFastscroller;
        this.formsListingListview = formsListingListview;
        this.formsListingProgressBar = formsListingProgressBar;
        this.formsListingUploadingMessage = formsListingUploadingMessage;
        this.fragmentEmptystateNoformsSubtitle = fragmentEmptystateNoformsSubtitle;
        this.fragmentEmptystateNoformsTitle = fragmentEmptystateNoformsTitle;
        this.fragmentFormsListingContainer = fragmentFormsListingContainer;
    }

    /**
     * Returns the layout's outermost RelativeLayout, the same object stored in
     * fragmentFormsListingContainer.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    private final RelativeLayout rootView;

    public final RelativeLayout LinearLayoutFormsListingGotData;

    public final RelativeLayout LinearLayoutFormsListingGotNoData;

    public final SwipeRefreshLayout SwipeRefreshFormsGotData;

    public final RecyclerViewFastScroller formsListingFastscroller;

    public final RecyclerView formsListingListview;

    public final ProgressBar formsListingProgressBar;

    public final TextView formsListingUploadingMessage;

    public final TextView fragmentEmptystateNoformsSubtitle;

    public final TextView fragmentEmptystateNoformsTitle;

    /**
     * Holds the root itself rather than a child, because bind assigns the root to both this field
     * and rootView.
     */
    public final RelativeLayout fragmentFormsListingContainer;

    /**
     * Passes a null parent, so no parent layout parameters are applied to the root and nothing is
     * attached.
     */
    public static FragmentFormsListingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFormsListingBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflating with attachToRoot false still lets the inflater build layout parameters for
        // parent from the root's XML attributes; attaching is then done by hand with addView, so
        // parent must be non-null when attachToParent is true or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_forms_listing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFormsListingBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so the failure path after the block can name the
        // view that was not found.
        int id;
        // Breaking out of this labelled block skips the return and falls to the exception below,
        // so the first absent view ends the search. For example, if the progress bar is absent, id
        // still holds R.id.forms_listing_progress_bar, the views after it are never looked up, and
        // the message ends with that entry name.
        missingId: {
            id = R.id.LinearLayout_FormsListingGotData;
            RelativeLayout LinearLayoutFormsListingGotData = ViewBindings.findChildViewById(rootView, id);
            if (LinearLayoutFormsListingGotData == null) {
                break missingId;
            }

            id = R.id.LinearLayout_FormsListingGotNoData;
            RelativeLayout LinearLayoutFormsListingGotNoData = ViewBindings.findChildViewById(rootView, id);
            if (LinearLayoutFormsListingGotNoData == null) {
                break missingId;
            }

            id = R.id.SwipeRefresh_FormsGotData;
            SwipeRefreshLayout SwipeRefreshFormsGotData = ViewBindings.findChildViewById(rootView, id);
            if (SwipeRefreshFormsGotData == null) {
                break missingId;
            }

            id = R.id.forms_listing_fastscroller;
            RecyclerViewFastScroller formsListingFastscroller = ViewBindings.findChildViewById(rootView, id);
            if (formsListingFastscroller == null) {
                break missingId;
            }

            id = R.id.forms_listing_listview;
            RecyclerView formsListingListview = ViewBindings.findChildViewById(rootView, id);
            if (formsListingListview == null) {
                break missingId;
            }

            id = R.id.forms_listing_progress_bar;
            ProgressBar formsListingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (formsListingProgressBar == null) {
                break missingId;
            }

            id = R.id.forms_listing_uploading_message;
            TextView formsListingUploadingMessage = ViewBindings.findChildViewById(rootView, id);
            if (formsListingUploadingMessage == null) {
                break missingId;
            }

            id = R.id.fragment_emptystate_noforms_subtitle;
            TextView fragmentEmptystateNoformsSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (fragmentEmptystateNoformsSubtitle == null) {
                break missingId;
            }

            id = R.id.fragment_emptystate_noforms_title;
            TextView fragmentEmptystateNoformsTitle = ViewBindings.findChildViewById(rootView, id);
            if (fragmentEmptystateNoformsTitle == null) {
                break missingId;
            }

            // Needs no lookup because the container is the root; the cast throws
            // ClassCastException if the inflated root is not a RelativeLayout.
            RelativeLayout fragmentFormsListingContainer = (RelativeLayout) rootView;

            return new FragmentFormsListingBinding((RelativeLayout) rootView, LinearLayoutFormsListingGotData,
                    LinearLayoutFormsListingGotNoData, SwipeRefreshFormsGotData, formsListingFastscroller,
                    formsListingListview, formsListingProgressBar, formsListingUploadingMessage,
                    fragmentEmptystateNoformsSubtitle, fragmentEmptystateNoformsTitle, fragmentFormsListingContainer);
        }
        // Turns the numeric id into its package:type/entry resource name so the message is
        // readable rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
