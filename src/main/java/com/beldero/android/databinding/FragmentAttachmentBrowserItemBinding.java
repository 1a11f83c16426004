/*
 * Binds the fragment_attachment_browser_item layout: a RelativeLayout root holding one
 * CheckableImageView. inflate creates the tree and bind looks up that single child by id. It
 * throws a NullPointerException naming the id if the child is missing, and otherwise wraps both
 * views in an immutable binding.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;
import com.beldero.android.ui.control.CheckableImageView;

public final class FragmentAttachmentBrowserItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckableImageView viewAttachmentBrowserViewer;

  private FragmentAttachmentBrowserItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckableImageView viewAttachmentBrowserViewer) {
    this.rootView = rootView;
    this.viewAttachmentBrowserViewer = viewAttachmentBrowserViewer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentBrowserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachmentBrowserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this step. Attaching, when requested, happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_attachment_browser_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentBrowserItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // With a single lookup, a break here means the viewer is absent, and id already holds
    // view_attachment_browser_viewer for the message.
    missingId: {
      id = R.id.view_attachment_browser_viewer;
      CheckableImageView viewAttachmentBrowserViewer = ViewBindings.findChildViewById(rootView, id);
      if (viewAttachmentBrowserViewer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which fails with ClassCastException for any other root
      // type.
      return new FragmentAttachmentBrowserItemBinding((RelativeLayout) rootView,
          viewAttachmentBrowserViewer);
    }
    // The error uses the resource name, of the form package:id/view_attachment_browser_viewer,
    // instead of the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
