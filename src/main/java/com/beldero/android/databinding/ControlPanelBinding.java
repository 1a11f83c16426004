/*
 * Wraps the control_panel layout, a RelativeLayout with a title TextView, a RelativeLayout
 * validation border, an InlineValidationSummary and a FrameLayout content frame. bind finds the
 * four children by id and also hands the root in as controlPanelRoot. The inflate methods produce
 * the tree and end in bind, so every binding comes from the same lookups.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;
import com.beldero.android.ui.control.InlineValidationSummary;

public final class ControlPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InlineValidationSummary controlPanelInlineValidationSummary;

  /**
   * The root view itself, passed by bind alongside rootView, so getRoot and this field return the
   * same object.
   */
  @NonNull
  public final RelativeLayout controlPanelRoot;

  @NonNull
  public final TextView controlPanelTitle;

  @NonNull
  public final RelativeLayout controlPanelValidationBorder;

  @NonNull
  public final FrameLayout panelContentFrame;

  private ControlPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull InlineValidationSummary controlPanelInlineValidationSummary,
      @NonNull RelativeLayout controlPanelRoot, @NonNull TextView controlPanelTitle,
      @NonNull RelativeLayout controlPanelValidationBorder,
      @NonNull FrameLayout panelContentFrame) {
    this.rootView = rootView;
    this.controlPanelInlineValidationSummary = controlPanelInlineValidationSummary;
    this.controlPanelRoot = controlPanelRoot;
    this.controlPanelTitle = controlPanelTitle;
    this.controlPanelValidationBorder = controlPanelValidationBorder;
    this.panelContentFrame = panelContentFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so only when asked, so a null parent is accepted
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.control_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The summary lookup comes before the root cast, so a layout missing the summary fails with
    // the NullPointerException even when the root also has the wrong type; the cast error appears
    // only once the summary is found.
    missingId: {
      id = R.id.control_panel_inline_validation_summary;
      InlineValidationSummary controlPanelInlineValidationSummary = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelInlineValidationSummary == null) {
        break missingId;
      }

      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.control_panel_title;
      TextView controlPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelTitle == null) {
        break missingId;
      }

      id = R.id.control_panel_validation_border;
      RelativeLayout controlPanelValidationBorder = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelValidationBorder == null) {
        break missingId;
      }

      id = R.id.panel_content_frame;
      FrameLayout panelContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (panelContentFrame == null) {
        break missingId;
      }

      return new ControlPanelBinding((RelativeLayout) rootView,
          controlPanelInlineValidationSummary, root, controlPanelTitle,
          controlPanelValidationBorder, panelContentFrame);
    }
    // id holds the last id assigned before the break; for example, if the summary, title and
    // border are found but the content frame is not, it is panel_content_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
