/*
 * Binds the attachments listing layout to a list widget and an empty-state text widget. `inflate`
 * builds the tree and hands it to `bind`, which looks both widgets up under the root and builds
 * the binding only if both are present. Otherwise it throws with the resource name of the first
 * one it could not find.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class ViewAttachmentsListingBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Non-null in any instance, like the list below it, because `bind` builds a binding only after
     * both lookups succeed.
     */
    public final TextView viewAttachmentListingEmptyText;
    public final ListView viewAttachmentListingListView;

    private ViewAttachmentsListingBinding(RelativeLayout rootView, TextView viewAttachmentListingEmptyText,
            ListView viewAttachmentListingListView) {
        this.rootView = rootView;
        this.viewAttachmentListingEmptyText = viewAttachmentListingEmptyText;
        this.viewAttachmentListingListView = viewAttachmentListingListView;
    }

    @Override
    @NonNull
    public final RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAttachmentsListingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAttachmentsListingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for the root's layout params at this point, and attaching is
        // left to the conditional `addView`.
        View root = inflater.inflate(R.layout.view_attachments_listing, parent, false);
        if (attachToParent) {
            // The caller must supply a parent when requesting attachment, or this throws
            // `NullPointerException`.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAttachmentsListingBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Looked up before the list, so when both are absent, the empty-text ID is the one
            // named in the error.
            id = R.id.view_attachment_listing_empty_text;
            TextView viewAttachmentListingEmptyText = ViewBindings.findChildViewById(rootView, id);
            if (viewAttachmentListingEmptyText == null) {
                break missingId;
            }

            id = R.id.view_attachment_listing_list_view;
            // The result is cast to `ListView`; a view of another class carrying this ID would
            // throw `ClassCastException`, not the missing-view error.
            ListView viewAttachmentListingListView = ViewBindings.findChildViewById(rootView, id);
            if (viewAttachmentListingListView == null) {
                break missingId;
            }

            // Both widgets were found, so the root is now cast; a root that is not a
            // `RelativeLayout` fails here with `ClassCastException`.
            return new ViewAttachmentsListingBinding((RelativeLayout) rootView,
                    viewAttachmentListingEmptyText, viewAttachmentListingListView);
        }
        // After a `break`, `id` holds the failing lookup's ID, and `getResourceName` renders it as
        // `package:type/entry` for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
