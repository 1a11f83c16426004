/*
 * Inflates the deep-link progress layout and returns its button, heading, message, progress bar
 * and status image as typed, final fields on a RelativeLayout root. The inflate overloads end in
 * bind, which looks up those five ids beneath the root in that order and builds the binding only
 * when all of them were found. A missing view ends in a NullPointerException that names the first
 * id not found, so no instance ever holds a null field.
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

public final class ViewDeepLinkProcessBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so the layout's top element must be of that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button viewDeepLinkProcessButton;

  @NonNull
  public final TextView viewDeepLinkProcessHeading;

  @NonNull
  public final TextView viewDeepLinkProcessMessage;

  @NonNull
  public final ProgressBar viewDeepLinkProcessProgress;

  @NonNull
  public final ImageView viewDeepLinkProcessStatusImage;

  private ViewDeepLinkProcessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button viewDeepLinkProcessButton, @NonNull TextView viewDeepLinkProcessHeading,
      @NonNull TextView viewDeepLinkProcessMessage,
      @NonNull ProgressBar viewDeepLinkProcessProgress,
      @NonNull ImageView viewDeepLinkProcessStatusImage) {
    // Only reached from bind, once all five lookups have succeeded.
    this.rootView = rootView;
    this.viewDeepLinkProcessButton = viewDeepLinkProcessButton;
    this.viewDeepLinkProcessHeading = viewDeepLinkProcessHeading;
    this.viewDeepLinkProcessMessage = viewDeepLinkProcessMessage;
    this.viewDeepLinkProcessProgress = viewDeepLinkProcessProgress;
    this.viewDeepLinkProcessStatusImage = viewDeepLinkProcessStatusImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeepLinkProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and its XML layout attributes have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeepLinkProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_deep_link_process, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeepLinkProcessBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the failing id to the throw. For example,
    // with only the progress bar absent, the heading and message checks pass and id is
    // R.id.view_deep_link_process_progress when the block is left.
    missingId: {
      id = R.id.view_deep_link_process_button;
      // A view with this id but a different class throws ClassCastException here instead of taking
      // the missing path.
      Button viewDeepLinkProcessButton = ViewBindings.findChildViewById(rootView, id);
      if (viewDeepLinkProcessButton == null) {
        break missingId;
      }

      id = R.id.view_deep_link_process_heading;
      TextView viewDeepLinkProcessHeading = ViewBindings.findChildViewById(rootView, id);
      if (viewDeepLinkProcessHeading == null) {
        break missingId;
      }

      id = R.id.view_deep_link_process_message;
      TextView viewDeepLinkProcessMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewDeepLinkProcessMessage == null) {
        break missingId;
      }

      id = R.id.view_deep_link_process_progress;
      ProgressBar viewDeepLinkProcessProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewDeepLinkProcessProgress == null) {
        break missingId;
      }

      id = R.id.view_deep_link_process_status_image;
      ImageView viewDeepLinkProcessStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (viewDeepLinkProcessStatusImage == null) {
        break missingId;
      }

      return new ViewDeepLinkProcessBinding((RelativeLayout) rootView, viewDeepLinkProcessButton,
          viewDeepLinkProcessHeading, viewDeepLinkProcessMessage, viewDeepLinkProcessProgress,
          viewDeepLinkProcessStatusImage);
    }
    // getResourceName gives the full name, such as
    // "com.beldero.android:id/view_deep_link_process_button". Throwing here means no binding is
    // returned with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
