/*
 * Gives typed access to the views of the view_settings_datadownloads layout. The inflate methods
 * inflate that layout and delegate to bind. bind checks each required child id in turn and then
 * calls the private constructor, so every field of a returned binding is non-null. A missing id
 * ends bind with a NullPointerException naming the first one not found. The root must be a
 * ScrollView, and it fills both the private rootView and the public ScrollViewPageContainer.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

/**
 * Fields are final and fixed at bind time, so a binding refers to one inflated view tree;
 * re-inflating needs a new binding.
 */
public final class ViewSettingsDatadownloadsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same object as rootView: bind sets it from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final ScrollView ScrollViewPageContainer;

  /**
   * Named from its layout id, linearLayout1, which has no underscores to drop.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout viewSettingsDatadownloadsAutodownloadTaskAttachmentGroup;

  @NonNull
  public final LinearLayout viewSettingsDatadownloadsDownloadnewitemsFormsGroup;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies bind. The two separators
   * are the only fields without a narrower type.
   */
  @NonNull
  public final View viewSettingsDatadownloadsDownloadnewitemsFormsSeparator;

  @NonNull
  public final LinearLayout viewSettingsDatadownloadsDownloadnewitemsTasksGroup;

  @NonNull
  public final View viewSettingsDatadownloadsDownloadnewitemsTasksSeparator;

  @NonNull
  public final TextView viewSettingsOptionsAutodownloadTaskAttachmentsSelected;

  @NonNull
  public final TextView viewSettingsOptionsAutodownloadTaskAttachmentsWarning;

  @NonNull
  public final TextView viewSettingsOptionsAutorefreshintervalFormsSelected;

  @NonNull
  public final TextView viewSettingsOptionsAutorefreshintervalFormsText;

  @NonNull
  public final TextView viewSettingsOptionsAutorefreshintervalTasksSelected;

  @NonNull
  public final TextView viewSettingsOptionsAutorefreshintervalTasksText;

  /**
   * The Button and Switch fields need views of those classes under their ids. A different class
   * fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final Button viewSettingsOptionsTriggerServices;

  @NonNull
  public final Switch viewSettingsOptionsUseMobileDataSwitch;

  /**
   * Private: bind is the only caller, and it passes the arguments in field order after checking
   * each lookup against null.
   */
  private ViewSettingsDatadownloadsBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView ScrollViewPageContainer, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout viewSettingsDatadownloadsAutodownloadTaskAttachmentGroup,
      @NonNull LinearLayout viewSettingsDatadownloadsDownloadnewitemsFormsGroup,
      @NonNull View viewSettingsDatadownloadsDownloadnewitemsFormsSeparator,
      @NonNull LinearLayout viewSettingsDatadownloadsDownloadnewitemsTasksGroup,
      @NonNull View viewSettingsDatadownloadsDownloadnewitemsTasksSeparator,
      @NonNull TextView viewSettingsOptionsAutodownloadTaskAttachmentsSelected,
      @NonNull TextView viewSettingsOptionsAutodownloadTaskAttachmentsWarning,
      @NonNull TextView viewSettingsOptionsAutorefreshintervalFormsSelected,
      @NonNull TextView viewSettingsOptionsAutorefreshintervalFormsText,
      @NonNull TextView viewSettingsOptionsAutorefreshintervalTasksSelected,
      @NonNull TextView viewSettingsOptionsAutorefreshintervalTasksText,
      @NonNull Button viewSettingsOptionsTriggerServices,
      @NonNull Switch viewSettingsOptionsUseMobileDataSwitch) {
    // Only stores references; nothing in the views is read or changed here.
    this.rootView = rootView;
    this.ScrollViewPageContainer = ScrollViewPageContainer;
    this.linearLayout1 = linearLayout1;
    this.viewSettingsDatadownloadsAutodownloadTaskAttachmentGroup = viewSettingsDatadownloadsAutodownloadTaskAttachmentGroup;
    this.viewSettingsDatadownloadsDownloadnewitemsFormsGroup = viewSettingsDatadownloadsDownloadnewitemsFormsGroup;
    this.viewSettingsDatadownloadsDownloadnewitemsFormsSeparator = viewSettingsDatadownloadsDownloadnewitemsFormsSeparator;
    this.viewSettingsDatadownloadsDownloadnewitemsTasksGroup = viewSettingsDatadownloadsDownloadnewitemsTasksGroup;
    this.viewSettingsDatadownloadsDownloadnewitemsTasksSeparator = viewSettingsDatadownloadsDownloadnewitemsTasksSeparator;
    this.viewSettingsOptionsAutodownloadTaskAttachmentsSelected = viewSettingsOptionsAutodownloadTaskAttachmentsSelected;
    this.viewSettingsOptionsAutodownloadTaskAttachmentsWarning = viewSettingsOptionsAutodownloadTaskAttachmentsWarning;
    this.viewSettingsOptionsAutorefreshintervalFormsSelected = viewSettingsOptionsAutorefreshintervalFormsSelected;
    this.viewSettingsOptionsAutorefreshintervalFormsText = viewSettingsOptionsAutorefreshintervalFormsText;
    this.viewSettingsOptionsAutorefreshintervalTasksSelected = viewSettingsOptionsAutorefreshintervalTasksSelected;
    this.viewSettingsOptionsAutorefreshintervalTasksText = viewSettingsOptionsAutorefreshintervalTasksText;
    this.viewSettingsOptionsTriggerServices = viewSettingsOptionsTriggerServices;
    this.viewSettingsOptionsUseMobileDataSwitch = viewSettingsOptionsUseMobileDataSwitch;
  }

  /**
   * Returns the view bind received, typed as ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left unattached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ViewSettingsDatadownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsDatadownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the inflated ScrollView itself; with true it would
    // return the parent, and the cast in bind would fail. The parent, when given, still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.view_settings_datadownloads, parent, false);
    // A true attachToParent needs a non-null parent for addView. The view is attached before bind
    // runs, so if bind throws, the view stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order below and stops at the first missing one. The root must be a
   * ScrollView.
   */
  @NonNull
  public static ViewSettingsDatadownloadsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Every break leaves id set to the id just searched, and the code after the block turns that
    // id into the error message.
    missingId: {
      // The cast comes first here, so a root that is not a ScrollView throws a ClassCastException
      // before any id is looked up.
      ScrollView ScrollViewPageContainer = (ScrollView) rootView;

      id = R.id.linearLayout1;
      // Returns null instead of throwing when no descendant of rootView has this id.
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.view_settings_datadownloads_autodownloadTaskAttachment_group;
      LinearLayout viewSettingsDatadownloadsAutodownloadTaskAttachmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsDatadownloadsAutodownloadTaskAttachmentGroup == null) {
        break missingId;
      }

      id = R.id.view_settings_datadownloads_downloadnewitems_forms_group;
      LinearLayout viewSettingsDatadownloadsDownloadnewitemsFormsGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsDatadownloadsDownloadnewitemsFormsGroup == null) {
        break missingId;
      }

      id = R.id.view_settings_datadownloads_downloadnewitems_forms_separator;
      View viewSettingsDatadownloadsDownloadnewitemsFormsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsDatadownloadsDownloadnewitemsFormsSeparator == null) {
        break missingId;
      }

      id = R.id.view_settings_datadownloads_downloadnewitems_tasks_group;
      LinearLayout viewSettingsDatadownloadsDownloadnewitemsTasksGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsDatadownloadsDownloadnewitemsTasksGroup == null) {
        break missingId;
      }

      id = R.id.view_settings_datadownloads_downloadnewitems_tasks_separator;
      View viewSettingsDatadownloadsDownloadnewitemsTasksSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsDatadownloadsDownloadnewitemsTasksSeparator == null) {
        break missingId;
      }

      id = R.id.view_settings_options_autodownloadTaskAttachments_selected;
      TextView viewSettingsOptionsAutodownloadTaskAttachmentsSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsOptionsAutodownloadTaskAttachmentsSelected == null) {
        break missingId;
      }

      id = R.id.view_settings_options_autodownloadTaskAttachments_warning;
      TextView viewSettingsOptionsAutodownloadTaskAttachmentsWarning = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsOptionsAutodownloadTaskAttachmentsWarning == null) {
        break missingId;
      }

      id = R.id.view_settings_options_autorefreshinterval_forms_selected;
      TextView viewSettingsOptionsAutorefreshintervalFormsSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsOptionsAutorefreshintervalFormsSelected == null) {
        break missingId;
      }

      id = R.id.view_settings_options_autorefreshinterval_forms_text;
      TextView viewSettingsOptionsAutorefreshintervalFormsText = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsOptionsAutorefreshintervalFormsText == null) {
        break missingId;
      }

      id = R.id.view_settings_options_autorefreshinterval_tasks_selected;
      TextView viewSettingsOptionsAutorefreshintervalTasksSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsOptionsAutorefreshintervalTasksSelected == null) {
        break missingId;
      }

      id = R.id.view_settings_options_autorefreshinterval_tasks_text;
      TextView viewSettingsOptionsAutorefreshintervalTasksText = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsOptionsAutorefreshintervalTasksText == null) {
        break missingId;
      }

      id = R.id.view_settings_options_trigger_services;
      Button viewSettingsOptionsTriggerServices = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsOptionsTriggerServices == null) {
        break missingId;
      }

      id = R.id.view_settings_options_use_mobile_data_switch;
      Switch viewSettingsOptionsUseMobileDataSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsOptionsUseMobileDataSwitch == null) {
        break missingId;
      }

      // Reached only if all fourteen lookups found views. The root is cast again, so the first two
      // arguments are the same instance.
      return new ViewSettingsDatadownloadsBinding((ScrollView) rootView, ScrollViewPageContainer,
          linearLayout1, viewSettingsDatadownloadsAutodownloadTaskAttachmentGroup,
          viewSettingsDatadownloadsDownloadnewitemsFormsGroup,
          viewSettingsDatadownloadsDownloadnewitemsFormsSeparator,
          viewSettingsDatadownloadsDownloadnewitemsTasksGroup,
          viewSettingsDatadownloadsDownloadnewitemsTasksSeparator,
          viewSettingsOptionsAutodownloadTaskAttachmentsSelected,
          viewSettingsOptionsAutodownloadTaskAttachmentsWarning,
          viewSettingsOptionsAutorefreshintervalFormsSelected,
          viewSettingsOptionsAutorefreshintervalFormsText,
          viewSettingsOptionsAutorefreshintervalTasksSelected,
          viewSettingsOptionsAutorefreshintervalTasksText, viewSettingsOptionsTriggerServices,
          viewSettingsOptionsUseMobileDataSwitch);
    }
    // Turns the numeric id into its package:id/name resource name, for example one ending in
    // :id/view_settings_options_trigger_services, so the message names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and of both inflate methods see a missing view as this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
