/*
 * Binds the task details layout, a ScrollView root, to an object with one final TextView field for
 * each of nine required views. The inflate overloads load the layout and pass its root to bind.
 * Bind searches for the nine ids in turn and either builds the binding from all of them or throws,
 * naming the first id it could not find.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

/**
 * Created only by bind; the fields all refer into the single tree whose root is rootView and stay
 * fixed after construction.
 */
public final class ViewTaskDetailsViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * All nine fields share the TextView type, so nothing but the id used in bind ties each one to
   * its place in the layout.
   */
  @NonNull
  public final TextView viewTaskDetailAuthor;

  @NonNull
  public final TextView viewTaskDetailCreated;

  @NonNull
  public final TextView viewTaskDetailDescription;

  @NonNull
  public final TextView viewTaskDetailDueDate;

  @NonNull
  public final TextView viewTaskDetailInitiator;

  @NonNull
  public final TextView viewTaskDetailModifiedDate;

  @NonNull
  public final TextView viewTaskDetailPriority;

  @NonNull
  public final TextView viewTaskDetailStartDate;

  @NonNull
  public final TextView viewTaskDetailWorkflow;

  /**
   * The nine TextView parameters must stay in the same order as the arguments in bind, because a
   * swap between two of them would compile and quietly put a view into the wrong field.
   */
  private ViewTaskDetailsViewBinding(@NonNull ScrollView rootView,
      @NonNull TextView viewTaskDetailAuthor, @NonNull TextView viewTaskDetailCreated,
      @NonNull TextView viewTaskDetailDescription, @NonNull TextView viewTaskDetailDueDate,
      @NonNull TextView viewTaskDetailInitiator, @NonNull TextView viewTaskDetailModifiedDate,
      @NonNull TextView viewTaskDetailPriority, @NonNull TextView viewTaskDetailStartDate,
      @NonNull TextView viewTaskDetailWorkflow) {
    this.rootView = rootView;
    this.viewTaskDetailAuthor = viewTaskDetailAuthor;
    this.viewTaskDetailCreated = viewTaskDetailCreated;
    this.viewTaskDetailDescription = viewTaskDetailDescription;
    this.viewTaskDetailDueDate = viewTaskDetailDueDate;
    this.viewTaskDetailInitiator = viewTaskDetailInitiator;
    this.viewTaskDetailModifiedDate = viewTaskDetailModifiedDate;
    this.viewTaskDetailPriority = viewTaskDetailPriority;
    this.viewTaskDetailStartDate = viewTaskDetailStartDate;
    this.viewTaskDetailWorkflow = viewTaskDetailWorkflow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; with a null parent the root's layout params from the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root for bind; if it were true,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.view_task_details_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskDetailsViewBinding bind(@NonNull View rootView) {
    // Holds whichever id is being searched, so the code after the labeled block can report it.
    int id;
    missingId: {
      // The lookups start with the author view and end with the workflow view; that sequence
      // decides which missing id is reported when more than one is absent.
      id = R.id.view_task_detail_author;
      TextView viewTaskDetailAuthor = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskDetailAuthor == null) {
        break missingId;
      }

      id = R.id.view_task_detail_created;
      TextView viewTaskDetailCreated = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskDetailCreated == null) {
        break missingId;
      }

      id = R.id.view_task_detail_description;
      TextView viewTaskDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskDetailDescription == null) {
        break missingId;
      }

      id = R.id.view_task_detail_due_date;
      TextView viewTaskDetailDueDate = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskDetailDueDate == null) {
        break missingId;
      }

      id = R.id.view_task_detail_initiator;
      TextView viewTaskDetailInitiator = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskDetailInitiator == null) {
        break missingId;
      }

      id = R.id.view_task_detail_modified_date;
      TextView viewTaskDetailModifiedDate = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskDetailModifiedDate == null) {
        break missingId;
      }

      id = R.id.view_task_detail_priority;
      TextView viewTaskDetailPriority = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskDetailPriority == null) {
        break missingId;
      }

      id = R.id.view_task_detail_start_date;
      TextView viewTaskDetailStartDate = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskDetailStartDate == null) {
        break missingId;
      }

      id = R.id.view_task_detail_workflow;
      TextView viewTaskDetailWorkflow = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskDetailWorkflow == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a ScrollView,
      // even after every child was found.
      return new ViewTaskDetailsViewBinding((ScrollView) rootView, viewTaskDetailAuthor,
          viewTaskDetailCreated, viewTaskDetailDescription, viewTaskDetailDueDate,
          viewTaskDetailInitiator, viewTaskDetailModifiedDate, viewTaskDetailPriority,
          viewTaskDetailStartDate, viewTaskDetailWorkflow);
    }
    // Gives the package:type/entry name of the id that ended the block, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
