/*
 * Wraps a gallery item layout and exposes its one required child, a MediaGalleryImageView, as a
 * typed field. Both inflate methods pass the new root to bind, which finds that child by id and
 * builds the binding, or throws if the child is absent.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;
import com.beldero.android.ui.control.MediaGalleryImageView;

public final class FragmentMediaGalleryItemBinding implements ViewBinding {

    private FragmentMediaGalleryItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull MediaGalleryImageView viewMediaGalleryViewer) {
        this.rootView = rootView;
        this.viewMediaGalleryViewer = viewMediaGalleryViewer;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    private final RelativeLayout rootView;

    public final MediaGalleryImageView viewMediaGalleryViewer;

    public static FragmentMediaGalleryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since the view is attached by addView
     * after inflation.
     */
    public static FragmentMediaGalleryItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_media_gallery_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMediaGalleryItemBinding bind(View rootView) {
        int id;
        // Breaking out skips the return, so reaching the lines after this block means the lookup
        // failed and id still holds the id that was not found.
        missingId: {
            id = R.id.view_media_gallery_viewer;
            MediaGalleryImageView viewMediaGalleryViewer = ViewBindings.findChildViewById(rootView, id);
            if (viewMediaGalleryViewer == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new FragmentMediaGalleryItemBinding((RelativeLayout) rootView, viewMediaGalleryViewer);
        }
        // Turns the numeric id into its resource name so the exception message reads as a name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
