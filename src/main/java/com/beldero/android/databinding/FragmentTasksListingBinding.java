/*
 * Binds the fragment_tasks_listing layout, rooted at a RelativeLayout, to typed fields for its
 * list, fast scroller, swipe-refresh container, progress views, upload message, and an empty-state
 * block with a title, subtitle, link and action button. inflate builds the tree and hands its root
 * to bind. bind resolves thirteen children by id in a fixed order, fails on the first absent one,
 * and casts the root itself for fragmentTaskListingContainer. The binding only keeps references
 * and shows or hides nothing, so choosing between the data and no-data layouts is left to the code
 * that uses it.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;
import com.beldero.android.ui.control.RecyclerViewFastScroller;

/**
 * Field names follow the layout ids with underscores removed and the next letter capitalised, so
 * LinearLayout_TasksListingGotData becomes LinearLayoutTasksListingGotData; ids that start with a
 * capital keep it.
 */
public final class FragmentTasksListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LinearLayoutTasksListingGotData;

  /**
   * This field is typed RelativeLayout, and the assignment in bind casts the found view to it, so
   * a view of another class fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout LinearLayoutTasksListingGotNoData;

  /**
   * This is the androidx swipe-to-refresh container; like the other fields, it is found by id
   * under the root and held as is.
   */
  @NonNull
  public final SwipeRefreshLayout SwipeRefreshTasksGotData;

  @NonNull
  public final LinearLayout fragmentEmptystateLayoutLink;

  @NonNull
  public final Button fragmentEmptystateNotasksAction;

  @NonNull
  public final TextView fragmentEmptystateNotasksLink;

  @NonNull
  public final TextView fragmentEmptystateNotasksSubtitle;

  @NonNull
  public final TextView fragmentEmptystateNotasksTitle;

  /**
   * This is not a child: bind sets it to the root itself, so it and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout fragmentTaskListingContainer;

  /**
   * This is the app's own scroller class, cast from the lookup result in bind like any platform
   * widget.
   */
  @NonNull
  public final RecyclerViewFastScroller tasksListingFastscroller;

  @NonNull
  public final RecyclerView tasksListingListview;

  @NonNull
  public final ProgressBar tasksListingProgressBar;

  @NonNull
  public final RelativeLayout tasksListingProgressView;

  @NonNull
  public final TextView tasksListingUploadingMessage;

  /**
   * The constructor takes fifteen parameters in field order, and the root arrives twice, as
   * rootView and as fragmentTaskListingContainer.
   */
  private FragmentTasksListingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLayoutTasksListingGotData,
      @NonNull RelativeLayout LinearLayoutTasksListingGotNoData,
      @NonNull SwipeRefreshLayout SwipeRefreshTasksGotData,
      @NonNull LinearLayout fragmentEmptystateLayoutLink,
      @NonNull Button fragmentEmptystateNotasksAction,
      @NonNull TextView fragmentEmptystateNotasksLink,
      @NonNull TextView fragmentEmptystateNotasksSubtitle,
      @NonNull TextView fragmentEmptystateNotasksTitle,
      @NonNull RelativeLayout fragmentTaskListingContainer,
      @NonNull RecyclerViewFastScroller tasksListingFastscroller,
      @NonNull RecyclerView tasksListingListview,
      @NonNull ProgressBar tasksListingProgressBar,
      @NonNull RelativeLayout tasksListingProgressView,
      @NonNull TextView tasksListingUploadingMessage) {
    this.rootView = rootView;
    this.LinearLayoutTasksListingGotData = LinearLayoutTasksListingGotData;
    this.LinearLayoutTasksListingGotNoData = LinearLayoutTasksListingGotNoData;
    this.SwipeRefreshTasksGotData = SwipeRefreshTasksGotData;
    this.fragmentEmptystateLayoutLink = fragmentEmptystateLayoutLink;
    this.fragmentEmptystateNotasksAction = fragmentEmptystateNotasksAction;
    this.fragmentEmptystateNotasksLink = fragmentEmptystateNotasksLink;
    this.fragmentEmptystateNotasksSubtitle = fragmentEmptystateNotasksSubtitle;
    this.fragmentEmptystateNotasksTitle = fragmentEmptystateNotasksTitle;
    this.fragmentTaskListingContainer = fragmentTaskListingContainer;
    this.tasksListingFastscroller = tasksListingFastscroller;
    this.tasksListingListview = tasksListingListview;
    this.tasksListingProgressBar = tasksListingProgressBar;
    this.tasksListingProgressView = tasksListingProgressView;
    this.tasksListingUploadingMessage = tasksListingUploadingMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTasksListingBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut passes no parent and no attach, so the returned binding's root is in no
    // hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTasksListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than the parent, and bind
    // needs that root as its starting point; any attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_tasks_listing, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTasksListingBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up, so the code after the labeled block can name the
    // one that was missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so if this find returns null, the break leaves id
      // equal to R.id.LinearLayout_TasksListingGotData.
      id = R.id.LinearLayout_TasksListingGotData;
      LinearLayout LinearLayoutTasksListingGotData = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutTasksListingGotData == null) {
        break missingId;
      }

      id = R.id.LinearLayout_TasksListingGotNoData;
      RelativeLayout LinearLayoutTasksListingGotNoData = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutTasksListingGotNoData == null) {
        break missingId;
      }

      id = R.id.SwipeRefresh_TasksGotData;
      SwipeRefreshLayout SwipeRefreshTasksGotData = ViewBindings.findChildViewById(rootView, id);
      if (SwipeRefreshTasksGotData == null) {
        break missingId;
      }

      id = R.id.fragment_emptystate_layout_link;
      LinearLayout fragmentEmptystateLayoutLink = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmptystateLayoutLink == null) {
        break missingId;
      }

      id = R.id.fragment_emptystate_notasks_action;
      Button fragmentEmptystateNotasksAction = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmptystateNotasksAction == null) {
        break missingId;
      }

      id = R.id.fragment_emptystate_notasks_link;
      TextView fragmentEmptystateNotasksLink = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmptystateNotasksLink == null) {
        break missingId;
      }

      id = R.id.fragment_emptystate_notasks_subtitle;
      TextView fragmentEmptystateNotasksSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmptystateNotasksSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_emptystate_notasks_title;
      TextView fragmentEmptystateNotasksTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmptystateNotasksTitle == null) {
        break missingId;
      }

      // The root is taken by cast, with no id check, between the empty-state and listing lookups;
      // a root that is not a RelativeLayout throws ClassCastException here, even if every earlier
      // lookup succeeded.
      RelativeLayout fragmentTaskListingContainer = (RelativeLayout) rootView;

      id = R.id.tasks_listing_fastscroller;
      RecyclerViewFastScroller tasksListingFastscroller = ViewBindings.findChildViewById(rootView, id);
      if (tasksListingFastscroller == null) {
        break missingId;
      }

      id = R.id.tasks_listing_listview;
      RecyclerView tasksListingListview = ViewBindings.findChildViewById(rootView, id);
      if (tasksListingListview == null) {
        break missingId;
      }

      id = R.id.tasks_listing_progress_bar;
      ProgressBar tasksListingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tasksListingProgressBar == null) {
        break missingId;
      }

      id = R.id.tasks_listing_progress_view;
      RelativeLayout tasksListingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (tasksListingProgressView == null) {
        break missingId;
      }

      id = R.id.tasks_listing_uploading_message;
      TextView tasksListingUploadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tasksListingUploadingMessage == null) {
        break missingId;
      }

      // This runs only after all thirteen lookups have found their views, so every @NonNull field
      // is filled.
      return new FragmentTasksListingBinding((RelativeLayout) rootView,
          LinearLayoutTasksListingGotData, LinearLayoutTasksListingGotNoData,
          SwipeRefreshTasksGotData, fragmentEmptystateLayoutLink, fragmentEmptystateNotasksAction,
          fragmentEmptystateNotasksLink, fragmentEmptystateNotasksSubtitle,
          fragmentEmptystateNotasksTitle, fragmentTaskListingContainer, tasksListingFastscroller,
          tasksListingListview, tasksListingProgressBar, tasksListingProgressView,
          tasksListingUploadingMessage);
    }
    // Converts the numeric id of the first failed lookup into its resource name for the message,
    // for example one ending in id/tasks_listing_progress_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once instead of returning a partial binding, so callers can use every field without
    // null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
