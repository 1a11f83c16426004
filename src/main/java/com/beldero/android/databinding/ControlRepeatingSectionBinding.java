/*
 * Binds the repeating-section layout: a root RelativeLayout, a nested RelativeLayout, a ListView,
 * an add Button and an InlineValidationSummary. inflate creates the tree from
 * R.layout.control_repeating_section and passes it to bind. bind resolves four children by id and
 * stops at the first absent one. The fifth reference is the root itself, so two fields of every
 * instance point to the same view.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;
import com.beldero.android.ui.control.InlineValidationSummary;

public final class ControlRepeatingSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed to the InlineValidationSummary class, so the view under this id must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final InlineValidationSummary controlRepeatingInlineValidationSummary;

  @NonNull
  public final Button controlRepeatingSectionAddButton;

  /**
   * Found by id under the root, so it is a separate view from the outer root field.
   */
  @NonNull
  public final RelativeLayout controlRepeatingSectionLayout;

  @NonNull
  public final ListView controlRepeatingSectionList;

  /**
   * Not looked up by id: it is the root itself, so it is always the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout controlRepeatingSectionOuter;

  private ControlRepeatingSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull InlineValidationSummary controlRepeatingInlineValidationSummary,
      @NonNull Button controlRepeatingSectionAddButton,
      @NonNull RelativeLayout controlRepeatingSectionLayout,
      @NonNull ListView controlRepeatingSectionList,
      @NonNull RelativeLayout controlRepeatingSectionOuter) {
    this.rootView = rootView;
    this.controlRepeatingInlineValidationSummary = controlRepeatingInlineValidationSummary;
    this.controlRepeatingSectionAddButton = controlRepeatingSectionAddButton;
    this.controlRepeatingSectionLayout = controlRepeatingSectionLayout;
    this.controlRepeatingSectionList = controlRepeatingSectionList;
    this.controlRepeatingSectionOuter = controlRepeatingSectionOuter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlRepeatingSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlRepeatingSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root comes back; with attachToParent true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.control_repeating_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlRepeatingSectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each id is stored before its lookup, so after a break it names the missing view. If the add
    // button is absent, the exception names control_repeating_section_add_button, and the layout
    // and list are never checked.
    missingId: {
      id = R.id.control_repeating_inline_validation_summary;
      InlineValidationSummary controlRepeatingInlineValidationSummary = ViewBindings.findChildViewById(rootView, id);
      if (controlRepeatingInlineValidationSummary == null) {
        break missingId;
      }

      id = R.id.control_repeating_section_add_button;
      Button controlRepeatingSectionAddButton = ViewBindings.findChildViewById(rootView, id);
      if (controlRepeatingSectionAddButton == null) {
        break missingId;
      }

      id = R.id.control_repeating_section_layout;
      RelativeLayout controlRepeatingSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlRepeatingSectionLayout == null) {
        break missingId;
      }

      id = R.id.control_repeating_section_list;
      ListView controlRepeatingSectionList = ViewBindings.findChildViewById(rootView, id);
      if (controlRepeatingSectionList == null) {
        break missingId;
      }

      // Needs no null check; this cast and the one in the return call both require a
      // RelativeLayout root and throw ClassCastException otherwise.
      RelativeLayout controlRepeatingSectionOuter = (RelativeLayout) rootView;

      return new ControlRepeatingSectionBinding((RelativeLayout) rootView,
          controlRepeatingInlineValidationSummary, controlRepeatingSectionAddButton,
          controlRepeatingSectionLayout, controlRepeatingSectionList, controlRepeatingSectionOuter);
    }
    // Only reached through a break; the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
