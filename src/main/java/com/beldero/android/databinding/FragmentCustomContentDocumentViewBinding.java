/*
 * Holds typed references to the button, icon, progress bar and text view of the
 * fragment_custom_content_document_view layout. Both inflate overloads inflate that layout and
 * pass the result to bind, which can also be called on a view inflated elsewhere. bind finds each
 * child by id in a fixed order and only then calls the private constructor, so every instance has
 * all four views set.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class FragmentCustomContentDocumentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button fragmentCustomContentDocumentViewButton;

  @NonNull
  public final ImageView fragmentCustomContentDocumentViewIcon;

  @NonNull
  public final ProgressBar fragmentCustomContentDocumentViewProgressBar;

  @NonNull
  public final TextView fragmentCustomContentDocumentViewText;

  private FragmentCustomContentDocumentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button fragmentCustomContentDocumentViewButton,
      @NonNull ImageView fragmentCustomContentDocumentViewIcon,
      @NonNull ProgressBar fragmentCustomContentDocumentViewProgressBar,
      @NonNull TextView fragmentCustomContentDocumentViewText) {
    this.rootView = rootView;
    this.fragmentCustomContentDocumentViewButton = fragmentCustomContentDocumentViewButton;
    this.fragmentCustomContentDocumentViewIcon = fragmentCustomContentDocumentViewIcon;
    this.fragmentCustomContentDocumentViewProgressBar = fragmentCustomContentDocumentViewProgressBar;
    this.fragmentCustomContentDocumentViewText = fragmentCustomContentDocumentViewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomContentDocumentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the layout_
    // attributes on the XML root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomContentDocumentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the layout's own root rather than the
    // parent, while passing the parent still lets the root's layout params be built from the XML.
    View root = inflater.inflate(R.layout.fragment_custom_content_document_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomContentDocumentViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the first view that was not
    // found; for example, if the icon is absent the button has already been found, id equals
    // R.id.fragment_custom_content_document_view_icon, and the progress bar and text are never
    // searched.
    missingId: {
      id = R.id.fragment_custom_content_document_view_button;
      Button fragmentCustomContentDocumentViewButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCustomContentDocumentViewButton == null) {
        break missingId;
      }

      id = R.id.fragment_custom_content_document_view_icon;
      ImageView fragmentCustomContentDocumentViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCustomContentDocumentViewIcon == null) {
        break missingId;
      }

      id = R.id.fragment_custom_content_document_view_progress_bar;
      ProgressBar fragmentCustomContentDocumentViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCustomContentDocumentViewProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_custom_content_document_view_text;
      TextView fragmentCustomContentDocumentViewText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCustomContentDocumentViewText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a view of another type passed to bind
      // throws ClassCastException here.
      return new FragmentCustomContentDocumentViewBinding((RelativeLayout) rootView,
          fragmentCustomContentDocumentViewButton, fragmentCustomContentDocumentViewIcon,
          fragmentCustomContentDocumentViewProgressBar, fragmentCustomContentDocumentViewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
