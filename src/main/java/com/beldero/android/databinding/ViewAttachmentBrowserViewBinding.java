/*
 * Wraps the attachment browser layout, whose whole tree is a single `CustomViewPager`, in a
 * binding object. Because there are no child widgets to look up, `bind` only checks for null and
 * casts, and both fields refer to the root.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldero.android.R;
import com.beldero.android.ui.control.CustomViewPager;

public final class ViewAttachmentBrowserViewBinding implements ViewBinding {
    private final CustomViewPager rootView;
    /**
     * This is the same object as the private root, because `bind` passes the one cast view for
     * both.
     */
    public final CustomViewPager viewAttachmentBrowserPager;

    private ViewAttachmentBrowserViewBinding(CustomViewPager rootView, CustomViewPager viewAttachmentBrowserPager) {
        this.rootView = rootView;
        this.viewAttachmentBrowserPager = viewAttachmentBrowserPager;
    }

    @Override
    @NonNull
    public final CustomViewPager getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAttachmentBrowserViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAttachmentBrowserViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, supplies layout params; attaching happens only through the
        // explicit `addView` below.
        View root = inflater.inflate(R.layout.view_attachment_browser_view, parent, false);
        if (attachToParent) {
            // A true `attachToParent` with a null `parent` throws `NullPointerException` here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAttachmentBrowserViewBinding bind(@NonNull View rootView) {
        // Without child lookups, this explicit check is the only guard against a null argument,
        // and it names the parameter in the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws `ClassCastException`, since no lookup happens first that
        // could fail.
        return new ViewAttachmentBrowserViewBinding((CustomViewPager) rootView,
                (CustomViewPager) rootView);
    }
}
