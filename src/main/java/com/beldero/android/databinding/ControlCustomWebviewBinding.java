/*
 * Binds the control_custom_webview layout, whose RelativeLayout root holds a Button and a WebView
 * that bind looks up by id in that order. inflate creates the tree and calls bind. If either view
 * is absent, bind throws NullPointerException naming the first one missing; otherwise it returns a
 * binding holding both references and the root.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class ControlCustomWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSkipForAutomation;

  @NonNull
  public final WebView controlCustomWebviewWebviewControl;

  private ControlCustomWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSkipForAutomation, @NonNull WebView controlCustomWebviewWebviewControl) {
    this.rootView = rootView;
    this.btnSkipForAutomation = btnSkipForAutomation;
    this.controlCustomWebviewWebviewControl = controlCustomWebviewWebviewControl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlCustomWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlCustomWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout's root. Attaching to
    // parent happens below only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.control_custom_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlCustomWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id set to that view's id.
    int id;
    missingId: {
      // Checked first, so if both views are missing the message names this id.
      id = R.id.btnSkipForAutomation;
      Button btnSkipForAutomation = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipForAutomation == null) {
        break missingId;
      }

      id = R.id.control_custom_webview_webviewControl;
      WebView controlCustomWebviewWebviewControl = ViewBindings.findChildViewById(rootView, id);
      if (controlCustomWebviewWebviewControl == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ControlCustomWebviewBinding((RelativeLayout) rootView, btnSkipForAutomation,
          controlCustomWebviewWebviewControl);
    }
    // With only the WebView absent, the message ends in id/control_custom_webview_webviewControl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
