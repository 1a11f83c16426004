/*
 * Wraps the searchable multichoice dialog layout and exposes its OK Button, ListView and
 * SearchView as typed final fields under a RelativeLayout root. Both inflate methods produce a
 * view tree and pass it to bind. bind finds the three children by id in a fixed order and hands
 * them to the private constructor. It stops with a NullPointerException naming the first id it
 * could not find.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class FragmentSearchableMultichoiceDialogBinding implements ViewBinding {

    /**
     * Only bind invokes this, after all three lookups have succeeded, so every argument is
     * non-null.
     */
    private FragmentSearchableMultichoiceDialogBinding(
            RelativeLayout rootView,
            Button fragmentSearchableMultichoiceDialogButtonOK,
            ListView fragmentSearchableMultichoiceDialogListItems,
            SearchView fragmentSearchableMultichoiceDialogSearch) {
        this.rootView = rootView;
        this.fragmentSearchableMultichoiceDialogButtonOK = fragmentSearchableMultichoiceDialogButtonOK;
        this.fragmentSearchableMultichoiceDialogListItems = fragmentSearchableMultichoiceDialogListItems;
        this.fragmentSearchableMultichoiceDialogSearch = fragmentSearchableMultichoiceDialogSearch;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    private final RelativeLayout rootView;

    public final Button fragmentSearchableMultichoiceDialogButtonOK;

    public final ListView fragmentSearchableMultichoiceDialogListItems;

    public final SearchView fragmentSearchableMultichoiceDialogSearch;

    /**
     * Uses no parent, so the root is not attached and gets no parent layout parameters.
     */
    public static FragmentSearchableMultichoiceDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSearchableMultichoiceDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                     boolean attachToParent) {
        // attachToRoot is false even with a parent, so the parent only shapes the root's layout
        // parameters; addView then attaches it, and a null parent with attachToParent true makes
        // addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_searchable_multichoice_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSearchableMultichoiceDialogBinding bind(View rootView) {
        int id;
        // A null lookup breaks out of this labelled block, skipping later lookups and the return.
        // For example, if the list view is missing, the OK button was already found, the search
        // view is never looked up, and id still holds
        // R.id.fragment_searchable_multichoice_dialog_listItems for the message.
        missingId: {
            id = R.id.fragment_searchable_multichoice_dialog_Button_OK;
            Button fragmentSearchableMultichoiceDialogButtonOK = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSearchableMultichoiceDialogButtonOK == null) {
                break missingId;
            }

            id = R.id.fragment_searchable_multichoice_dialog_listItems;
            ListView fragmentSearchableMultichoiceDialogListItems = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSearchableMultichoiceDialogListItems == null) {
                break missingId;
            }

            id = R.id.fragment_searchable_multichoice_dialog_search;
            SearchView fragmentSearchableMultichoiceDialogSearch = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSearchableMultichoiceDialogSearch == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the top view of the layout is not a
            // RelativeLayout.
            return new FragmentSearchableMultichoiceDialogBinding((RelativeLayout) rootView,
                    fragmentSearchableMultichoiceDialogButtonOK, fragmentSearchableMultichoiceDialogListItems,
                    fragmentSearchableMultichoiceDialogSearch);
        }
        // Resolves the recorded id to its resource name so the thrown message identifies the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
