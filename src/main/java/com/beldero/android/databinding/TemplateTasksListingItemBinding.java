/*
 * Gives typed access to a task list row under a LinearLayout root: an action button, a color bar,
 * created-date, state and title texts, an attribute container and a logo. inflate builds the row
 * from its layout and passes it to bind, which checks seven child ids in a fixed order and throws,
 * naming the first one it cannot find. If all are present, it wraps them with the root. The root
 * is also exposed as a public container field, and that field holds the same object that getRoot
 * returns.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;
import com.beldero.android.ui.code.IconImageView;

public final class TemplateTasksListingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final LinearLayout tasksListingItemContainer;

  @NonNull
  public final Button templateTaskListingActionButton;

  /**
   * Declared as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View templateTaskListingItemColorBar;

  @NonNull
  public final TextView templateTaskListingItemCreatedDate;

  @NonNull
  public final TextView templateTaskListingItemState;

  @NonNull
  public final TextView templateTaskListingItemTitle;

  @NonNull
  public final LinearLayout viewTaskListingAttribute;

  /**
   * The lookup result is assigned to this type, so a view with this id of another class fails with
   * ClassCastException in bind instead of with the missing-view message.
   */
  @NonNull
  public final IconImageView viewTaskListingLogo;

  private TemplateTasksListingItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tasksListingItemContainer,
      @NonNull Button templateTaskListingActionButton,
      @NonNull View templateTaskListingItemColorBar,
      @NonNull TextView templateTaskListingItemCreatedDate,
      @NonNull TextView templateTaskListingItemState,
      @NonNull TextView templateTaskListingItemTitle,
      @NonNull LinearLayout viewTaskListingAttribute,
      @NonNull IconImageView viewTaskListingLogo) {
    this.rootView = rootView;
    this.tasksListingItemContainer = tasksListingItemContainer;
    this.templateTaskListingActionButton = templateTaskListingActionButton;
    this.templateTaskListingItemColorBar = templateTaskListingItemColorBar;
    this.templateTaskListingItemCreatedDate = templateTaskListingItemCreatedDate;
    this.templateTaskListingItemState = templateTaskListingItemState;
    this.templateTaskListingItemTitle = templateTaskListingItemTitle;
    this.viewTaskListingAttribute = viewTaskListingAttribute;
    this.viewTaskListingLogo = viewTaskListingLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateTasksListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateTasksListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row itself for bind, and the layout params are still built from
    // parent.
    View root = inflater.inflate(R.layout.template_tasks_listing_item, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateTasksListingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if all the children are present.
      LinearLayout tasksListingItemContainer = (LinearLayout) rootView;

      // The seven lookups run in the order action button, color bar, created date, state, title,
      // attribute container, logo. For example, if only the logo is missing, all six earlier
      // checks pass, id ends as the logo id, and the message names it.
      id = R.id.template_task_listing_action_button;
      Button templateTaskListingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (templateTaskListingActionButton == null) {
        break missingId;
      }

      id = R.id.template_task_listing_item_color_bar;
      View templateTaskListingItemColorBar = ViewBindings.findChildViewById(rootView, id);
      if (templateTaskListingItemColorBar == null) {
        break missingId;
      }

      id = R.id.template_task_listing_item_created_date;
      TextView templateTaskListingItemCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (templateTaskListingItemCreatedDate == null) {
        break missingId;
      }

      id = R.id.template_task_listing_item_state;
      TextView templateTaskListingItemState = ViewBindings.findChildViewById(rootView, id);
      if (templateTaskListingItemState == null) {
        break missingId;
      }

      id = R.id.template_task_listing_item_title;
      TextView templateTaskListingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (templateTaskListingItemTitle == null) {
        break missingId;
      }

      id = R.id.view_task_listing_attribute;
      LinearLayout viewTaskListingAttribute = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskListingAttribute == null) {
        break missingId;
      }

      id = R.id.view_task_listing_logo;
      IconImageView viewTaskListingLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskListingLogo == null) {
        break missingId;
      }

      return new TemplateTasksListingItemBinding((LinearLayout) rootView, tasksListingItemContainer,
          templateTaskListingActionButton, templateTaskListingItemColorBar,
          templateTaskListingItemCreatedDate, templateTaskListingItemState,
          templateTaskListingItemTitle, viewTaskListingAttribute, viewTaskListingLogo);
    }
    // The id still held in id is the first one that failed; getResourceName turns it into a
    // readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
