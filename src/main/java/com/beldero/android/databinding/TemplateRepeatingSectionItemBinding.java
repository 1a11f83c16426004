/*
 * Gives typed access to one repeating-section row: a delete button, a header text, a hint text and
 * the RelativeLayout root. inflate builds the row from its layout and passes it to bind, which
 * finds the three children by id in order and throws on the first missing one. The root is exposed
 * twice, once through getRoot and once as a public field, and both hold the same object.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class TemplateRepeatingSectionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton templateRepeatingSectionDelete;

  @NonNull
  public final TextView templateRepeatingSectionItemHeaderText;

  @NonNull
  public final TextView templateRepeatingSectionItemHint;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final RelativeLayout templateRepeatingSectionItemRoot;

  private TemplateRepeatingSectionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton templateRepeatingSectionDelete,
      @NonNull TextView templateRepeatingSectionItemHeaderText,
      @NonNull TextView templateRepeatingSectionItemHint,
      @NonNull RelativeLayout templateRepeatingSectionItemRoot) {
    this.rootView = rootView;
    this.templateRepeatingSectionDelete = templateRepeatingSectionDelete;
    this.templateRepeatingSectionItemHeaderText = templateRepeatingSectionItemHeaderText;
    this.templateRepeatingSectionItemHint = templateRepeatingSectionItemHint;
    this.templateRepeatingSectionItemRoot = templateRepeatingSectionItemRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateRepeatingSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateRepeatingSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the row as the returned view, and the layout params still
    // come from parent.
    View root = inflater.inflate(R.layout.template_repeating_section_item, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateRepeatingSectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The children are checked in the order delete, header, hint. If the delete button is
      // present but the header is missing, the message names the header id and the hint is never
      // searched.
      id = R.id.template_repeating_section_delete;
      ImageButton templateRepeatingSectionDelete = ViewBindings.findChildViewById(rootView, id);
      if (templateRepeatingSectionDelete == null) {
        break missingId;
      }

      id = R.id.template_repeating_section_item_header_text;
      TextView templateRepeatingSectionItemHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (templateRepeatingSectionItemHeaderText == null) {
        break missingId;
      }

      id = R.id.template_repeating_section_item_hint;
      TextView templateRepeatingSectionItemHint = ViewBindings.findChildViewById(rootView, id);
      if (templateRepeatingSectionItemHint == null) {
        break missingId;
      }

      // The root is taken directly instead of being found by id, so only the three child lookups
      // can trigger the missing-view exception; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout templateRepeatingSectionItemRoot = (RelativeLayout) rootView;

      return new TemplateRepeatingSectionItemBinding((RelativeLayout) rootView,
          templateRepeatingSectionDelete, templateRepeatingSectionItemHeaderText,
          templateRepeatingSectionItemHint, templateRepeatingSectionItemRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
