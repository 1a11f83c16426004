/*
 * View binding for the control_attachment layout, whose root is a RelativeLayout. inflate()
 * inflates the layout and then calls bind(). bind() looks up each required child by ID and hands
 * the views to the private constructor, so a binding exists only when every view was found. The
 * public final fields give callers typed access to those views without repeated lookups, and
 * getRoot() returns the root so it can be added to a parent.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;
import com.beldero.android.ui.control.InlineValidationSummary;

public final class ControlAttachmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton controlAttachmentAdd;

  @NonNull
  public final LinearLayout controlAttachmentAddContainer;

  @NonNull
  public final TextView controlAttachmentBadgeEdit;

  @NonNull
  public final TextView controlAttachmentBadgeReadonly;

  @NonNull
  public final LinearLayout controlAttachmentContainer;

  /**
   * Custom control view from the app's ui.control package; bind() requires it like every other
   * field.
   */
  @NonNull
  public final InlineValidationSummary controlAttachmentInlineValidationSummary;

  @NonNull
  public final LinearLayout controlAttachmentLinearLayout;

  @NonNull
  public final HorizontalScrollView controlAttachmentScrollView;

  @NonNull
  public final LinearLayout controlAttachmentScrollViewParent;

  @NonNull
  public final View controlAttachmentSpacer;

  @NonNull
  public final View controlAttachmentValidationBorder;

  /**
   * Private so instances come only from bind(), which ensures every argument is a non-null view
   * found in the layout.
   */
  private ControlAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton controlAttachmentAdd,
      @NonNull LinearLayout controlAttachmentAddContainer,
      @NonNull TextView controlAttachmentBadgeEdit,
      @NonNull TextView controlAttachmentBadgeReadonly,
      @NonNull LinearLayout controlAttachmentContainer,
      @NonNull InlineValidationSummary controlAttachmentInlineValidationSummary,
      @NonNull LinearLayout controlAttachmentLinearLayout,
      @NonNull HorizontalScrollView controlAttachmentScrollView,
      @NonNull LinearLayout controlAttachmentScrollViewParent, @NonNull View controlAttachmentSpacer,
      @NonNull View controlAttachmentValidationBorder) {
    this.rootView = rootView;
    this.controlAttachmentAdd = controlAttachmentAdd;
    this.controlAttachmentAddContainer = controlAttachmentAddContainer;
    this.controlAttachmentBadgeEdit = controlAttachmentBadgeEdit;
    this.controlAttachmentBadgeReadonly = controlAttachmentBadgeReadonly;
    this.controlAttachmentContainer = controlAttachmentContainer;
    this.controlAttachmentInlineValidationSummary = controlAttachmentInlineValidationSummary;
    this.controlAttachmentLinearLayout = controlAttachmentLinearLayout;
    this.controlAttachmentScrollView = controlAttachmentScrollView;
    this.controlAttachmentScrollViewParent = controlAttachmentScrollViewParent;
    this.controlAttachmentSpacer = controlAttachmentSpacer;
    this.controlAttachmentValidationBorder = controlAttachmentValidationBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from the parent without attaching it; the attaching is done by hand just below.
    View root = inflater.inflate(R.layout.control_attachment, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlAttachmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes the ID into id before the lookup, so when a lookup returns null and breaks
    // out of this block, id still names the missing view for the error message below.
    missingId: {
      id = R.id.control_attachment_add;
      // findChildViewById searches beneath rootView for a view with this ID and returns it as the
      // declared type.
      ImageButton controlAttachmentAdd = ViewBindings.findChildViewById(rootView, id);
      if (controlAttachmentAdd == null) {
        break missingId;
      }

      id = R.id.control_attachment_add_container;
      LinearLayout controlAttachmentAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlAttachmentAddContainer == null) {
        break missingId;
      }

      id = R.id.control_attachment_badge_edit;
      TextView controlAttachmentBadgeEdit = ViewBindings.findChildViewById(rootView, id);
      if (controlAttachmentBadgeEdit == null) {
        break missingId;
      }

      id = R.id.control_attachment_badge_readonly;
      TextView controlAttachmentBadgeReadonly = ViewBindings.findChildViewById(rootView, id);
      if (controlAttachmentBadgeReadonly == null) {
        break missingId;
      }

      id = R.id.control_attachment_container;
      LinearLayout controlAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlAttachmentContainer == null) {
        break missingId;
      }

      id = R.id.control_attachment_inline_validation_summary;
      InlineValidationSummary controlAttachmentInlineValidationSummary = ViewBindings.findChildViewById(rootView, id);
      if (controlAttachmentInlineValidationSummary == null) {
        break missingId;
      }

      id = R.id.control_attachment_linear_layout;
      LinearLayout controlAttachmentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlAttachmentLinearLayout == null) {
        break missingId;
      }

      id = R.id.control_attachment_scroll_view;
      HorizontalScrollView controlAttachmentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (controlAttachmentScrollView == null) {
        break missingId;
      }

      id = R.id.control_attachment_scroll_view_parent;
      LinearLayout controlAttachmentScrollViewParent = ViewBindings.findChildViewById(rootView, id);
      if (controlAttachmentScrollViewParent == null) {
        break missingId;
      }

      // The spacer and the validation border are plain Views, so a view of any class with these
      // IDs satisfies the lookup.
      id = R.id.control_attachment_spacer;
      View controlAttachmentSpacer = ViewBindings.findChildViewById(rootView, id);
      if (controlAttachmentSpacer == null) {
        break missingId;
      }

      id = R.id.control_attachment_validation_border;
      View controlAttachmentValidationBorder = ViewBindings.findChildViewById(rootView, id);
      if (controlAttachmentValidationBorder == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ControlAttachmentBinding((RelativeLayout) rootView, controlAttachmentAdd,
          controlAttachmentAddContainer, controlAttachmentBadgeEdit, controlAttachmentBadgeReadonly,
          controlAttachmentContainer, controlAttachmentInlineValidationSummary,
          controlAttachmentLinearLayout, controlAttachmentScrollView,
          controlAttachmentScrollViewParent, controlAttachmentSpacer,
          controlAttachmentValidationBorder);
    }
    // Converts the numeric ID to its full resource name, so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported at once as a NullPointerException, so no binding is ever left
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
