/*
 * Holds typed references to the views of the view_settings_appdebug_configure layout, so callers
 * can reach them without their own findViewById calls. Both inflate methods inflate that layout
 * and pass the result to bind. Callers can also call bind directly on a view they inflated
 * themselves. bind looks up each required child by id in a fixed order and hands them all to the
 * private constructor. If any lookup finds nothing, bind throws a NullPointerException naming the
 * first missing id, so an instance exists only when every view was found. The root must be a
 * ScrollView, and the same object backs both getRoot and ScrollViewPageContainer.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
 * Each public field is final and set once, so a binding keeps pointing at the views of one
 * inflation; inflating again gives a new binding with new view objects.
 */
public final class ViewSettingsAppdebugConfigureBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field mirrors one R.id constant that bind looks up, with underscores dropped and
   * the next letter capitalized; for example, view_settings_app_debug_header becomes
   * viewSettingsAppDebugHeader.
   */
  @NonNull
  public final LinearLayout LinearLayoutAppDebugGotData;

  @NonNull
  public final LinearLayout LinearLayoutAppDebugGotNoData;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final ScrollView ScrollViewPageContainer;

  @NonNull
  public final TextView fragmentEmptystateNoappdebugSubtitle;

  @NonNull
  public final TextView fragmentEmptystateNoappdebugTitle;

  @NonNull
  public final ImageView fragmentEmptystateNosettingsIcon;

  @NonNull
  public final TextView viewSettingsAppDebugHeader;

  @NonNull
  public final TextView viewSettingsAppDebugNwcauth;

  @NonNull
  public final TextView viewSettingsAppDebugRemoteAttachmentResize;

  @NonNull
  public final TextView viewSettingsAppDebugRemoteAutoRefreshTasks;

  @NonNull
  public final TextView viewSettingsAppDebugRemoteConfig;

  @NonNull
  public final TextView viewSettingsAppDebugRemoteSavePhotos;

  @NonNull
  public final TextView viewSettingsAppDebugRemoteSentItemsRetention;

  @NonNull
  public final TextView viewSettingsAppDebugSharedPreferences;

  @NonNull
  public final TextView viewSettingsAppDebugSharedPreferencesAttachmentResize;

  @NonNull
  public final TextView viewSettingsAppDebugSharedPreferencesAutoRefreshTasks;

  @NonNull
  public final TextView viewSettingsAppDebugSharedPreferencesSavePhotos;

  @NonNull
  public final TextView viewSettingsAppDebugSharedPreferencesSentItemsRetention;

  /**
   * Declared as Button, so the view with this id must be a Button or a subclass; any other class
   * fails at the assignment in bind with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final Button viewSettingsDiagnosticsAppDebugInvalidateAuth;

  @NonNull
  public final Button viewSettingsDiagnosticsAppDebugInvalidateRefresh;

  @NonNull
  public final LinearLayout viewSettingsDiagnosticsAppdebugLoggingLinearlayout;

  /**
   * Looked up independently of the LinearLayout above it, so the layout must contain both ids, and
   * a missing one of either stops bind.
   */
  @NonNull
  public final Switch viewSettingsDiagnosticsAppdebugLoggingSwitch;

  @NonNull
  public final LinearLayout viewSettingsDiagnosticsAppdebugOfflineLinearlayout;

  @NonNull
  public final Switch viewSettingsDiagnosticsAppdebugOfflineSwitch;

  @NonNull
  public final LinearLayout viewSettingsDiagnosticsAppdebugTestpushLinearlayout;

  @NonNull
  public final Switch viewSettingsDiagnosticsAppdebugTestpushSwitch;

  /**
   * Private so that only bind builds instances, after checking every argument against null.
   * Parameters come in field order, and the first one is the root itself, not a looked-up child.
   */
  private ViewSettingsAppdebugConfigureBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLayoutAppDebugGotData,
      @NonNull LinearLayout LinearLayoutAppDebugGotNoData,
      @NonNull ScrollView ScrollViewPageContainer,
      @NonNull TextView fragmentEmptystateNoappdebugSubtitle,
      @NonNull TextView fragmentEmptystateNoappdebugTitle,
      @NonNull ImageView fragmentEmptystateNosettingsIcon,
      @NonNull TextView viewSettingsAppDebugHeader, @NonNull TextView viewSettingsAppDebugNwcauth,
      @NonNull TextView viewSettingsAppDebugRemoteAttachmentResize,
      @NonNull TextView viewSettingsAppDebugRemoteAutoRefreshTasks,
      @NonNull TextView viewSettingsAppDebugRemoteConfig,
      @NonNull TextView viewSettingsAppDebugRemoteSavePhotos,
      @NonNull TextView viewSettingsAppDebugRemoteSentItemsRetention,
      @NonNull TextView viewSettingsAppDebugSharedPreferences,
      @NonNull TextView viewSettingsAppDebugSharedPreferencesAttachmentResize,
      @NonNull TextView viewSettingsAppDebugSharedPreferencesAutoRefreshTasks,
      @NonNull TextView viewSettingsAppDebugSharedPreferencesSavePhotos,
      @NonNull TextView viewSettingsAppDebugSharedPreferencesSentItemsRetention,
      @NonNull Button viewSettingsDiagnosticsAppDebugInvalidateAuth,
      @NonNull Button viewSettingsDiagnosticsAppDebugInvalidateRefresh,
      @NonNull LinearLayout viewSettingsDiagnosticsAppdebugLoggingLinearlayout,
      @NonNull Switch viewSettingsDiagnosticsAppdebugLoggingSwitch,
      @NonNull LinearLayout viewSettingsDiagnosticsAppdebugOfflineLinearlayout,
      @NonNull Switch viewSettingsDiagnosticsAppdebugOfflineSwitch,
      @NonNull LinearLayout viewSettingsDiagnosticsAppdebugTestpushLinearlayout,
      @NonNull Switch viewSettingsDiagnosticsAppdebugTestpushSwitch) {
    // Only stores references and does not read or change the views. bind passes the same object
    // for rootView and ScrollViewPageContainer.
    this.rootView = rootView;
    this.LinearLayoutAppDebugGotData = LinearLayoutAppDebugGotData;
    this.LinearLayoutAppDebugGotNoData = LinearLayoutAppDebugGotNoData;
    this.ScrollViewPageContainer = ScrollViewPageContainer;
    this.fragmentEmptystateNoappdebugSubtitle = fragmentEmptystateNoappdebugSubtitle;
    this.fragmentEmptystateNoappdebugTitle = fragmentEmptystateNoappdebugTitle;
    this.fragmentEmptystateNosettingsIcon = fragmentEmptystateNosettingsIcon;
    this.viewSettingsAppDebugHeader = viewSettingsAppDebugHeader;
    this.viewSettingsAppDebugNwcauth = viewSettingsAppDebugNwcauth;
    this.viewSettingsAppDebugRemoteAttachmentResize = viewSettingsAppDebugRemoteAttachmentResize;
    this.viewSettingsAppDebugRemoteAutoRefreshTasks = viewSettingsAppDebugRemoteAutoRefreshTasks;
    this.viewSettingsAppDebugRemoteConfig = viewSettingsAppDebugRemoteConfig;
    this.viewSettingsAppDebugRemoteSavePhotos = viewSettingsAppDebugRemoteSavePhotos;
    this.viewSettingsAppDebugRemoteSentItemsRetention = viewSettingsAppDebugRemoteSentItemsRetention;
    this.viewSettingsAppDebugSharedPreferences = viewSettingsAppDebugSharedPreferences;
    this.viewSettingsAppDebugSharedPreferencesAttachmentResize = viewSettingsAppDebugSharedPreferencesAttachmentResize;
    this.viewSettingsAppDebugSharedPreferencesAutoRefreshTasks = viewSettingsAppDebugSharedPreferencesAutoRefreshTasks;
    this.viewSettingsAppDebugSharedPreferencesSavePhotos = viewSettingsAppDebugSharedPreferencesSavePhotos;
    this.viewSettingsAppDebugSharedPreferencesSentItemsRetention = viewSettingsAppDebugSharedPreferencesSentItemsRetention;
    this.viewSettingsDiagnosticsAppDebugInvalidateAuth = viewSettingsDiagnosticsAppDebugInvalidateAuth;
    this.viewSettingsDiagnosticsAppDebugInvalidateRefresh = viewSettingsDiagnosticsAppDebugInvalidateRefresh;
    this.viewSettingsDiagnosticsAppdebugLoggingLinearlayout = viewSettingsDiagnosticsAppdebugLoggingLinearlayout;
    this.viewSettingsDiagnosticsAppdebugLoggingSwitch = viewSettingsDiagnosticsAppdebugLoggingSwitch;
    this.viewSettingsDiagnosticsAppdebugOfflineLinearlayout = viewSettingsDiagnosticsAppdebugOfflineLinearlayout;
    this.viewSettingsDiagnosticsAppdebugOfflineSwitch = viewSettingsDiagnosticsAppdebugOfflineSwitch;
    this.viewSettingsDiagnosticsAppdebugTestpushLinearlayout = viewSettingsDiagnosticsAppdebugTestpushLinearlayout;
    this.viewSettingsDiagnosticsAppdebugTestpushSwitch = viewSettingsDiagnosticsAppdebugTestpushSwitch;
  }

  /**
   * Returns the root that was passed to bind. After inflate(inflater) it has no parent until the
   * caller attaches it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ViewSettingsAppdebugConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsAppdebugConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. The parent then only
    // supplies layout params, and the call returns the inflated ScrollView rather than the parent,
    // which the cast in bind requires.
    View root = inflater.inflate(R.layout.view_settings_appdebug_configure, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it. The view is
    // added before bind runs, so if bind throws, the inflated view stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks as calling bind directly, so a layout lacking any required id throws
    // here.
    return bind(root);
  }

  /**
   * rootView must be the ScrollView root of this layout, or a view holding the same child ids. If
   * it is not a ScrollView, the cast below throws a ClassCastException.
   */
  @NonNull
  public static ViewSettingsAppdebugConfigureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Labeled block: each break skips the return and falls through to the throw, with id still
    // holding the last id tried. The message therefore names the first missing view in lookup
    // order. For example, if the title and the icon are both absent, only
    // fragment_emptystate_noappdebug_title is reported.
    missingId: {
      id = R.id.LinearLayout_AppDebugGotData;
      // Returns null rather than throwing when no descendant of rootView has this id, and that
      // null is what triggers the break.
      LinearLayout LinearLayoutAppDebugGotData = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutAppDebugGotData == null) {
        break missingId;
      }

      id = R.id.LinearLayout_AppDebugGotNoData;
      LinearLayout LinearLayoutAppDebugGotNoData = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutAppDebugGotNoData == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup, done only after the two checks above. A root that
      // is not a ScrollView and also lacks one of those layouts therefore reports the missing id,
      // not a ClassCastException.
      ScrollView ScrollViewPageContainer = (ScrollView) rootView;

      id = R.id.fragment_emptystate_noappdebug_subtitle;
      TextView fragmentEmptystateNoappdebugSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmptystateNoappdebugSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_emptystate_noappdebug_title;
      TextView fragmentEmptystateNoappdebugTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmptystateNoappdebugTitle == null) {
        break missingId;
      }

      id = R.id.fragment_emptystate_nosettings_icon;
      ImageView fragmentEmptystateNosettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmptystateNosettingsIcon == null) {
        break missingId;
      }

      id = R.id.view_settings_app_debug_header;
      TextView viewSettingsAppDebugHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsAppDebugHeader == null) {
        break missingId;
      }

      id = R.id.view_settings_app_debug_nwcauth;
      TextView viewSettingsAppDebugNwcauth = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsAppDebugNwcauth == null) {
        break missingId;
      }

      id = R.id.view_settings_app_debug_remote_attachment_resize;
      TextView viewSettingsAppDebugRemoteAttachmentResize = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsAppDebugRemoteAttachmentResize == null) {
        break missingId;
      }

      id = R.id.view_settings_app_debug_remote_auto_refresh_tasks;
      TextView viewSettingsAppDebugRemoteAutoRefreshTasks = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsAppDebugRemoteAutoRefreshTasks == null) {
        break missingId;
      }

      id = R.id.view_settings_app_debug_remote_config;
      TextView viewSettingsAppDebugRemoteConfig = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsAppDebugRemoteConfig == null) {
        break missingId;
      }

      id = R.id.view_settings_app_debug_remote_save_photos;
      TextView viewSettingsAppDebugRemoteSavePhotos = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsAppDebugRemoteSavePhotos == null) {
        break missingId;
      }

      id = R.id.view_settings_app_debug_remote_sent_items_retention;
      TextView viewSettingsAppDebugRemoteSentItemsRetention = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsAppDebugRemoteSentItemsRetention == null) {
        break missingId;
      }

      id = R.id.view_settings_app_debug_shared_preferences;
      TextView viewSettingsAppDebugSharedPreferences = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsAppDebugSharedPreferences == null) {
        break missingId;
      }

      id = R.id.view_settings_app_debug_shared_preferences_attachment_resize;
      TextView viewSettingsAppDebugSharedPreferencesAttachmentResize = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsAppDebugSharedPreferencesAttachmentResize == null) {
        break missingId;
      }

      id = R.id.view_settings_app_debug_shared_preferences_auto_refresh_tasks;
      TextView viewSettingsAppDebugSharedPreferencesAutoRefreshTasks = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsAppDebugSharedPreferencesAutoRefreshTasks == null) {
        break missingId;
      }

      id = R.id.view_settings_app_debug_shared_preferences_save_photos;
      TextView viewSettingsAppDebugSharedPreferencesSavePhotos = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsAppDebugSharedPreferencesSavePhotos == null) {
        break missingId;
      }

      id = R.id.view_settings_app_debug_shared_preferences_sent_items_retention;
      TextView viewSettingsAppDebugSharedPreferencesSentItemsRetention = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsAppDebugSharedPreferencesSentItemsRetention == null) {
        break missingId;
      }

      id = R.id.view_settings_diagnostics_appDebug_invalidateAuth;
      Button viewSettingsDiagnosticsAppDebugInvalidateAuth = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsDiagnosticsAppDebugInvalidateAuth == null) {
        break missingId;
      }

      id = R.id.view_settings_diagnostics_appDebug_invalidateRefresh;
      Button viewSettingsDiagnosticsAppDebugInvalidateRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsDiagnosticsAppDebugInvalidateRefresh == null) {
        break missingId;
      }

      id = R.id.view_settings_diagnostics_appdebug_logging_linearlayout;
      LinearLayout viewSettingsDiagnosticsAppdebugLoggingLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsDiagnosticsAppdebugLoggingLinearlayout == null) {
        break missingId;
      }

      id = R.id.view_settings_diagnostics_appdebug_logging_switch;
      Switch viewSettingsDiagnosticsAppdebugLoggingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsDiagnosticsAppdebugLoggingSwitch == null) {
        break missingId;
      }

      id = R.id.view_settings_diagnostics_appdebug_offline_linearlayout;
      LinearLayout viewSettingsDiagnosticsAppdebugOfflineLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsDiagnosticsAppdebugOfflineLinearlayout == null) {
        break missingId;
      }

      id = R.id.view_settings_diagnostics_appdebug_offline_switch;
      Switch viewSettingsDiagnosticsAppdebugOfflineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsDiagnosticsAppdebugOfflineSwitch == null) {
        break missingId;
      }

      id = R.id.view_settings_diagnostics_appdebug_testpush_linearlayout;
      LinearLayout viewSettingsDiagnosticsAppdebugTestpushLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsDiagnosticsAppdebugTestpushLinearlayout == null) {
        break missingId;
      }

      id = R.id.view_settings_diagnostics_appdebug_testpush_switch;
      Switch viewSettingsDiagnosticsAppdebugTestpushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsDiagnosticsAppdebugTestpushSwitch == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again here, so the first and
      // fourth constructor arguments are the same object.
      return new ViewSettingsAppdebugConfigureBinding((ScrollView) rootView,
          LinearLayoutAppDebugGotData, LinearLayoutAppDebugGotNoData, ScrollViewPageContainer,
          fragmentEmptystateNoappdebugSubtitle, fragmentEmptystateNoappdebugTitle,
          fragmentEmptystateNosettingsIcon, viewSettingsAppDebugHeader, viewSettingsAppDebugNwcauth,
          viewSettingsAppDebugRemoteAttachmentResize, viewSettingsAppDebugRemoteAutoRefreshTasks,
          viewSettingsAppDebugRemoteConfig, viewSettingsAppDebugRemoteSavePhotos,
          viewSettingsAppDebugRemoteSentItemsRetention, viewSettingsAppDebugSharedPreferences,
          viewSettingsAppDebugSharedPreferencesAttachmentResize,
          viewSettingsAppDebugSharedPreferencesAutoRefreshTasks,
          viewSettingsAppDebugSharedPreferencesSavePhotos,
          viewSettingsAppDebugSharedPreferencesSentItemsRetention,
          viewSettingsDiagnosticsAppDebugInvalidateAuth,
          viewSettingsDiagnosticsAppDebugInvalidateRefresh,
          viewSettingsDiagnosticsAppdebugLoggingLinearlayout,
          viewSettingsDiagnosticsAppdebugLoggingSwitch,
          viewSettingsDiagnosticsAppdebugOfflineLinearlayout,
          viewSettingsDiagnosticsAppdebugOfflineSwitch,
          viewSettingsDiagnosticsAppdebugTestpushLinearlayout,
          viewSettingsDiagnosticsAppdebugTestpushSwitch);
    }
    // getResourceName gives the full package:type/entry form, for example a name ending in
    // :id/view_settings_app_debug_header, so the message shows the layout id instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and of both inflate methods see a layout that lacks a required view as this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
