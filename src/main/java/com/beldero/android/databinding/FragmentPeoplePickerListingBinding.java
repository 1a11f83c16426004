/*
 * Wraps the people picker layout and exposes six required children, namely an
 * AutoCompleteTextView, two Buttons, a LinearLayout, a ListView and an ImageView, as typed final
 * fields under a RelativeLayout root. A caller inflates the layout or supplies an existing root,
 * and in both cases bind does the work. bind finds the six views in a fixed order and passes them
 * to the private constructor. It throws as soon as any one is absent.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class FragmentPeoplePickerListingBinding implements ViewBinding {

    /**
     * Called only by bind after all six lookups have returned views, so no argument is null;
     * adding a view here means adding a matching lookup and argument in bind.
     */
    private FragmentPeoplePickerListingBinding(
            RelativeLayout rootView,
            AutoCompleteTextView fragmentPeoplePickerListingAutoCompleteTextView,
            Button fragmentPeoplePickerListingButtonDelete,
            Button fragmentPeoplePickerListingButtonOK,
            LinearLayout fragmentPeoplePickerListingButtonsLayout,
            ListView fragmentPeoplePickerListingListView,
            ImageView fragmentPeoplePickerListingSearchIcon) {
        this.rootView = rootView;
        this.fragmentPeoplePickerListingAutoCompleteTextView = fragmentPeoplePickerListingAutoCompleteTextView;
        this.fragmentPeoplePickerListingButtonDelete = fragmentPeoplePickerListingButtonDelete;
        this.fragmentPeoplePickerListingButtonOK = fragmentPeoplePickerListingButtonOK;
        this.fragmentPeoplePickerListingButtonsLayout = fragmentPeoplePickerListingButtonsLayout;
        this.fragmentPeoplePickerListingListView = fragmentPeoplePickerListingListView;
        this.fragmentPeoplePickerListingSearchIcon = fragmentPeoplePickerListingSearchIcon;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    private final RelativeLayout rootView;

    public final AutoCompleteTextView fragmentPeoplePickerListingAutoCompleteTextView;

    public final Button fragmentPeoplePickerListingButtonDelete;

    public final Button fragmentPeoplePickerListingButtonOK;

    public final LinearLayout fragmentPeoplePickerListingButtonsLayout;

    public final ListView fragmentPeoplePickerListingListView;

    public final ImageView fragmentPeoplePickerListingSearchIcon;

    /**
     * Delegates with no parent, so the root is neither attached nor given parent layout
     * parameters.
     */
    public static FragmentPeoplePickerListingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater receives parent only so it can create matching layout parameters; attachToRoot
     * stays false and addView attaches the root afterwards, which requires a non-null parent
     * whenever attachToParent is true.
     */
    public static FragmentPeoplePickerListingBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_people_picker_listing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the six children one by one, recording each id in id before its lookup so the error
     * path knows which one failed.
     */
    public static FragmentPeoplePickerListingBinding bind(View rootView) {
        int id;
        // Every null result jumps out of this labelled block past the return. For example, if the
        // buttons layout is missing, the text view and both buttons were already found, the list
        // view and search icon are never looked up, and id holds
        // R.id.fragment_people_picker_listing_buttons_layout when the exception is thrown.
        missingId: {
            id = R.id.fragment_people_picker_listing_AutoCompleteTextView;
            AutoCompleteTextView fragmentPeoplePickerListingAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentPeoplePickerListingAutoCompleteTextView == null) {
                break missingId;
            }

            id = R.id.fragment_people_picker_listing_Button_Delete;
            Button fragmentPeoplePickerListingButtonDelete = ViewBindings.findChildViewById(rootView, id);
            if (fragmentPeoplePickerListingButtonDelete == null) {
                break missingId;
            }

            id = R.id.fragment_people_picker_listing_Button_OK;
            Button fragmentPeoplePickerListingButtonOK = ViewBindings.findChildViewById(rootView, id);
            if (fragmentPeoplePickerListingButtonOK == null) {
                break missingId;
            }

            id = R.id.fragment_people_picker_listing_buttons_layout;
            LinearLayout fragmentPeoplePickerListingButtonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentPeoplePickerListingButtonsLayout == null) {
                break missingId;
            }

            id = R.id.fragment_people_picker_listing_ListView;
            ListView fragmentPeoplePickerListingListView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentPeoplePickerListingListView == null) {
                break missingId;
            }

            id = R.id.fragment_people_picker_listing_search_icon;
            ImageView fragmentPeoplePickerListingSearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (fragmentPeoplePickerListingSearchIcon == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's top view is not a
            // RelativeLayout.
            return new FragmentPeoplePickerListingBinding((RelativeLayout) rootView,
                    fragmentPeoplePickerListingAutoCompleteTextView, fragmentPeoplePickerListingButtonDelete,
                    fragmentPeoplePickerListingButtonOK, fragmentPeoplePickerListingButtonsLayout,
                    fragmentPeoplePickerListingListView, fragmentPeoplePickerListingSearchIcon);
        }
        // Resolves the failing id to its resource name so the message names the view instead of
        // giving a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
