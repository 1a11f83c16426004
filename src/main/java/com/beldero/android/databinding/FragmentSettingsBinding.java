/*
 * Connects the settings screen layout to typed, final fields so callers can reach its views
 * without running their own lookups. An instance comes either from inflate, which inflates
 * R.layout.fragment_settings and passes the new root to bind, or from bind called directly on a
 * tree that is already inflated. bind casts the root to ScrollView and then looks up each required
 * child by id, in a fixed order, inside a labeled block. The first lookup that comes back empty
 * ends the search and is reported as a NullPointerException naming that id. The private
 * constructor is called only after every lookup succeeds, so a finished instance never holds a
 * null view.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

/**
 * Implements the ViewBinding contract, whose only method is getRoot. The fields are references to
 * the live views in the inflated tree, not snapshots, so changing a view through a field changes
 * what is on screen. The fields are final, so one instance stays tied to one tree for its whole
 * life.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Every field below belongs to the tree under
   * this view.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * bind fills this from the same cast of the root that becomes rootView, so the two fields always
   * refer to one ScrollView object.
   */
  @NonNull
  public final ScrollView ScrollViewPageContainer;

  /**
   * This field and every field below it is found among the root's descendants by its own R.id
   * value.
   */
  @NonNull
  public final LinearLayout TriggerBackgroundServiceForTestingLinerlayout;

  /**
   * Declared as plain View, so the lookup accepts any view class that carries this id. The other
   * line fields and the add-account line work the same way, so swapping a widget class there needs
   * no change in this file.
   */
  @NonNull
  public final View fragmentSettingsAboutDiagnosticsLine;

  @NonNull
  public final LinearLayout fragmentSettingsAboutDiagnosticsLinearlayout;

  @NonNull
  public final View fragmentSettingsAboutFeedbackLine;

  @NonNull
  public final LinearLayout fragmentSettingsAboutFeedbackLinearlayout;

  @NonNull
  public final TextView fragmentSettingsAboutHeading;

  @NonNull
  public final View fragmentSettingsAboutHelpLine;

  @NonNull
  public final LinearLayout fragmentSettingsAboutHelpLinearlayout;

  @NonNull
  public final View fragmentSettingsAboutPrivacyLine;

  @NonNull
  public final LinearLayout fragmentSettingsAboutPrivacyLinearlayout;

  @NonNull
  public final TextView fragmentSettingsAboutusCopyright;

  @NonNull
  public final LinearLayout fragmentSettingsAboutusExpiryGroup;

  @NonNull
  public final LinearLayout fragmentSettingsAboutusExpiryGroupPowered;

  @NonNull
  public final TextView fragmentSettingsAboutusExpiryText;

  @NonNull
  public final ImageView fragmentSettingsAboutusFacebookImage;

  @NonNull
  public final ImageView fragmentSettingsAboutusLinkedinImage;

  @NonNull
  public final LinearLayout fragmentSettingsAboutusMediaicons;

  @NonNull
  public final ImageView fragmentSettingsAboutusBelderoImage;

  @NonNull
  public final ImageView fragmentSettingsAboutusTwitterImage;

  @NonNull
  public final ImageView fragmentSettingsAboutusYoutubeImage;

  @NonNull
  public final LinearLayout fragmentSettingsDeviceDatadownloadsLinearlayout;

  @NonNull
  public final LinearLayout fragmentSettingsDeviceLocalstorageLinearlayout;

  @NonNull
  public final LinearLayout fragmentSettingsDevicePhotosmediaLinearlayout;

  @NonNull
  public final TextView fragmentSettingsFooterNintexversionValueTextview;

  @NonNull
  public final ProgressBar fragmentSettingsOptionsProgressbar;

  /**
   * The field type is the platform android.widget.Switch. If the layout puts this id on a view
   * that is not a Switch, the assignment in bind throws ClassCastException instead of returning
   * null.
   */
  @NonNull
  public final Switch fragmentSettingsOptionsShowAccountColorsSwitch;

  @NonNull
  public final ListView fragmentSettingsProfileAccountsListview;

  /**
   * Although its name ends in Button, this field is typed LinearLayout, so the layout must declare
   * this id on a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout fragmentSettingsProfileAddAnotherAccountButton;

  @NonNull
  public final View fragmentSettingsProfileAddAnotherAccountLine;

  @NonNull
  public final TextView fragmentSettingsProfileHeaderDevice;

  @NonNull
  public final TextView fragmentSettingsProfileHeaderSecurity;

  @NonNull
  public final TextView fragmentSettingsProfileHeaderTextview;

  @NonNull
  public final LinearLayout fragmentSettingsSecurityChangesetpinLinearlayout;

  @NonNull
  public final TextView fragmentSettingsSecurityChangesetpinTextview;

  @NonNull
  public final LinearLayout fragmentSettingsSecurityLockonbackgroundLinearlayout;

  @NonNull
  public final TextView fragmentSettingsSecurityLockonbackgroundPinText;

  @NonNull
  public final TextView fragmentSettingsSecurityLockonbackgroundStatus;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * Only bind calls this constructor. Many parameters share a type, such as LinearLayout, TextView
   * or View, so swapping two arguments of the same type in the call would still compile but would
   * bind the wrong views. The argument order in bind must match this parameter order exactly.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView ScrollViewPageContainer,
      @NonNull LinearLayout TriggerBackgroundServiceForTestingLinerlayout,
      @NonNull View fragmentSettingsAboutDiagnosticsLine,
      @NonNull LinearLayout fragmentSettingsAboutDiagnosticsLinearlayout,
      @NonNull View fragmentSettingsAboutFeedbackLine,
      @NonNull LinearLayout fragmentSettingsAboutFeedbackLinearlayout,
      @NonNull TextView fragmentSettingsAboutHeading, @NonNull View fragmentSettingsAboutHelpLine,
      @NonNull LinearLayout fragmentSettingsAboutHelpLinearlayout,
      @NonNull View fragmentSettingsAboutPrivacyLine,
      @NonNull LinearLayout fragmentSettingsAboutPrivacyLinearlayout,
      @NonNull TextView fragmentSettingsAboutusCopyright,
      @NonNull LinearLayout fragmentSettingsAboutusExpiryGroup,
      @NonNull LinearLayout fragmentSettingsAboutusExpiryGroupPowered,
      @NonNull TextView fragmentSettingsAboutusExpiryText,
      @NonNull ImageView fragmentSettingsAboutusFacebookImage,
      @NonNull ImageView fragmentSettingsAboutusLinkedinImage,
      @NonNull LinearLayout fragmentSettingsAboutusMediaicons,
      @NonNull ImageView fragmentSettingsAboutusBelderoImage,
      @NonNull ImageView fragmentSettingsAboutusTwitterImage,
      @NonNull ImageView fragmentSettingsAboutusYoutubeImage,
      @NonNull LinearLayout fragmentSettingsDeviceDatadownloadsLinearlayout,
      @NonNull LinearLayout fragmentSettingsDeviceLocalstorageLinearlayout,
      @NonNull LinearLayout fragmentSettingsDevicePhotosmediaLinearlayout,
      @NonNull TextView fragmentSettingsFooterNintexversionValueTextview,
      @NonNull ProgressBar fragmentSettingsOptionsProgressbar,
      @NonNull Switch fragmentSettingsOptionsShowAccountColorsSwitch,
      @NonNull ListView fragmentSettingsProfileAccountsListview,
      @NonNull LinearLayout fragmentSettingsProfileAddAnotherAccountButton,
      @NonNull View fragmentSettingsProfileAddAnotherAccountLine,
      @NonNull TextView fragmentSettingsProfileHeaderDevice,
      @NonNull TextView fragmentSettingsProfileHeaderSecurity,
      @NonNull TextView fragmentSettingsProfileHeaderTextview,
      @NonNull LinearLayout fragmentSettingsSecurityChangesetpinLinearlayout,
      @NonNull TextView fragmentSettingsSecurityChangesetpinTextview,
      @NonNull LinearLayout fragmentSettingsSecurityLockonbackgroundLinearlayout,
      @NonNull TextView fragmentSettingsSecurityLockonbackgroundPinText,
      @NonNull TextView fragmentSettingsSecurityLockonbackgroundStatus,
      @NonNull LinearLayout linearLayout1) {
    // No null checks are done here. The lookups in bind have already rejected any missing view
    // before this runs.
    this.rootView = rootView;
    this.ScrollViewPageContainer = ScrollViewPageContainer;
    this.TriggerBackgroundServiceForTestingLinerlayout = TriggerBackgroundServiceForTestingLinerlayout;
    this.fragmentSettingsAboutDiagnosticsLine = fragmentSettingsAboutDiagnosticsLine;
    this.fragmentSettingsAboutDiagnosticsLinearlayout = fragmentSettingsAboutDiagnosticsLinearlayout;
    this.fragmentSettingsAboutFeedbackLine = fragmentSettingsAboutFeedbackLine;
    this.fragmentSettingsAboutFeedbackLinearlayout = fragmentSettingsAboutFeedbackLinearlayout;
    this.fragmentSettingsAboutHeading = fragmentSettingsAboutHeading;
    this.fragmentSettingsAboutHelpLine = fragmentSettingsAboutHelpLine;
    this.fragmentSettingsAboutHelpLinearlayout = fragmentSettingsAboutHelpLinearlayout;
    this.fragmentSettingsAboutPrivacyLine = fragmentSettingsAboutPrivacyLine;
    this.fragmentSettingsAboutPrivacyLinearlayout = fragmentSettingsAboutPrivacyLinearlayout;
    this.fragmentSettingsAboutusCopyright = fragmentSettingsAboutusCopyright;
    this.fragmentSettingsAboutusExpiryGroup = fragmentSettingsAboutusExpiryGroup;
    this.fragmentSettingsAboutusExpiryGroupPowered = fragmentSettingsAboutusExpiryGroupPowered;
    this.fragmentSettingsAboutusExpiryText = fragmentSettingsAboutusExpiryText;
    this.fragmentSettingsAboutusFacebookImage = fragmentSettingsAboutusFacebookImage;
    this.fragmentSettingsAboutusLinkedinImage = fragmentSettingsAboutusLinkedinImage;
    this.fragmentSettingsAboutusMediaicons = fragmentSettingsAboutusMediaicons;
    this.fragmentSettingsAboutusBelderoImage = fragmentSettingsAboutusBelderoImage;
    this.fragmentSettingsAboutusTwitterImage = fragmentSettingsAboutusTwitterImage;
    this.fragmentSettingsAboutusYoutubeImage = fragmentSettingsAboutusYoutubeImage;
    this.fragmentSettingsDeviceDatadownloadsLinearlayout = fragmentSettingsDeviceDatadownloadsLinearlayout;
    this.fragmentSettingsDeviceLocalstorageLinearlayout = fragmentSettingsDeviceLocalstorageLinearlayout;
    this.fragmentSettingsDevicePhotosmediaLinearlayout = fragmentSettingsDevicePhotosmediaLinearlayout;
    this.fragmentSettingsFooterNintexversionValueTextview = fragmentSettingsFooterNintexversionValueTextview;
    this.fragmentSettingsOptionsProgressbar = fragmentSettingsOptionsProgressbar;
    this.fragmentSettingsOptionsShowAccountColorsSwitch = fragmentSettingsOptionsShowAccountColorsSwitch;
    this.fragmentSettingsProfileAccountsListview = fragmentSettingsProfileAccountsListview;
    this.fragmentSettingsProfileAddAnotherAccountButton = fragmentSettingsProfileAddAnotherAccountButton;
    this.fragmentSettingsProfileAddAnotherAccountLine = fragmentSettingsProfileAddAnotherAccountLine;
    this.fragmentSettingsProfileHeaderDevice = fragmentSettingsProfileHeaderDevice;
    this.fragmentSettingsProfileHeaderSecurity = fragmentSettingsProfileHeaderSecurity;
    this.fragmentSettingsProfileHeaderTextview = fragmentSettingsProfileHeaderTextview;
    this.fragmentSettingsSecurityChangesetpinLinearlayout = fragmentSettingsSecurityChangesetpinLinearlayout;
    this.fragmentSettingsSecurityChangesetpinTextview = fragmentSettingsSecurityChangesetpinTextview;
    this.fragmentSettingsSecurityLockonbackgroundLinearlayout = fragmentSettingsSecurityLockonbackgroundLinearlayout;
    this.fragmentSettingsSecurityLockonbackgroundPinText = fragmentSettingsSecurityLockonbackgroundPinText;
    this.fragmentSettingsSecurityLockonbackgroundStatus = fragmentSettingsSecurityLockonbackgroundStatus;
    this.linearLayout1 = linearLayout1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root therefore gets no layout params from a parent, and
    // the caller attaches it later, for example by returning it from a fragment.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Otherwise the addView call below throws
   * a NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build the root's layout params from the
    // parent, and it still returns the layout's own root. If true were passed, inflate would
    // return the parent instead, and the ScrollView cast in bind would fail on it.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // Attaching happens by hand only after inflation, so the view that reaches bind is always
      // the layout root and never the parent.
      parent.addView(root);
    }
    // All id lookups and the null checks happen in bind. A layout that lacks a required view fails
    // here, not at inflation.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Runs before any id lookup. A root that is not a ScrollView throws ClassCastException at
    // once, not the missing-view NullPointerException.
    ScrollView ScrollViewPageContainer = (ScrollView) rootView;

    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed. The code after the block reads that value.
    int id;
    // The only normal exit from this block is the return at its end. Code after the block is
    // therefore reached only through a break, meaning only when some required view was not found.
    missingId: {
      id = R.id._triggerBackgroundServiceForTesting_linerlayout;
      // findChildViewById returns null when no descendant has the id. Its generic return type lets
      // the same call assign straight to a LinearLayout, TextView, ImageView or plain View
      // variable.
      LinearLayout TriggerBackgroundServiceForTestingLinerlayout = ViewBindings.findChildViewById(rootView, id);
      // The first null ends the search, so the lookup order decides which id is reported when
      // several are missing. For example, if both the privacy line and linearLayout1 are absent,
      // the message names the privacy line id, because that lookup comes earlier.
      if (TriggerBackgroundServiceForTestingLinerlayout == null) {
        break missingId;
      }

      id = R.id.fragment_settings_about_diagnostics_line;
      View fragmentSettingsAboutDiagnosticsLine = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsAboutDiagnosticsLine == null) {
        break missingId;
      }

      id = R.id.fragment_settings_about_diagnostics_linearlayout;
      LinearLayout fragmentSettingsAboutDiagnosticsLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsAboutDiagnosticsLinearlayout == null) {
        break missingId;
      }

      id = R.id.fragment_settings_about_feedback_line;
      View fragmentSettingsAboutFeedbackLine = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsAboutFeedbackLine == null) {
        break missingId;
      }

      id = R.id.fragment_settings_about_feedback_linearlayout;
      LinearLayout fragmentSettingsAboutFeedbackLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsAboutFeedbackLinearlayout == null) {
        break missingId;
      }

      id = R.id.fragment_settings_about_heading;
      TextView fragmentSettingsAboutHeading = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsAboutHeading == null) {
        break missingId;
      }

      id = R.id.fragment_settings_about_help_line;
      View fragmentSettingsAboutHelpLine = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsAboutHelpLine == null) {
        break missingId;
      }

      id = R.id.fragment_settings_about_help_linearlayout;
      LinearLayout fragmentSettingsAboutHelpLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsAboutHelpLinearlayout == null) {
        break missingId;
      }

      id = R.id.fragment_settings_about_privacy_line;
      View fragmentSettingsAboutPrivacyLine = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsAboutPrivacyLine == null) {
        break missingId;
      }

      id = R.id.fragment_settings_about_privacy_linearlayout;
      LinearLayout fragmentSettingsAboutPrivacyLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsAboutPrivacyLinearlayout == null) {
        break missingId;
      }

      id = R.id.fragment_settings_aboutus_copyright;
      TextView fragmentSettingsAboutusCopyright = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsAboutusCopyright == null) {
        break missingId;
      }

      // Each lookup reassigns id before searching. If this lookup fails, id holds
      // R.id.fragment_settings_aboutus_expiry_group when the break lands after the block.
      id = R.id.fragment_settings_aboutus_expiry_group;
      LinearLayout fragmentSettingsAboutusExpiryGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsAboutusExpiryGroup == null) {
        break missingId;
      }

      id = R.id.fragment_settings_aboutus_expiry_group_powered;
      LinearLayout fragmentSettingsAboutusExpiryGroupPowered = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsAboutusExpiryGroupPowered == null) {
        break missingId;
      }

      id = R.id.fragment_settings_aboutus_expiry_text;
      TextView fragmentSettingsAboutusExpiryText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsAboutusExpiryText == null) {
        break missingId;
      }

      // Each image view lookup follows the same pattern. A missing image stops the whole bind,
      // even though the view is only an icon.
      id = R.id.fragment_settings_aboutus_facebookImage;
      ImageView fragmentSettingsAboutusFacebookImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsAboutusFacebookImage == null) {
        break missingId;
      }

      id = R.id.fragment_settings_aboutus_linkedinImage;
      ImageView fragmentSettingsAboutusLinkedinImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsAboutusLinkedinImage == null) {
        break missingId;
      }

      id = R.id.fragment_settings_aboutus_mediaicons;
      LinearLayout fragmentSettingsAboutusMediaicons = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsAboutusMediaicons == null) {
        break missingId;
      }

      id = R.id.fragment_settings_aboutus_belderoImage;
      ImageView fragmentSettingsAboutusBelderoImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsAboutusBelderoImage == null) {
        break missingId;
      }

      id = R.id.fragment_settings_aboutus_twitterImage;
      ImageView fragmentSettingsAboutusTwitterImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsAboutusTwitterImage == null) {
        break missingId;
      }

      id = R.id.fragment_settings_aboutus_youtubeImage;
      ImageView fragmentSettingsAboutusYoutubeImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsAboutusYoutubeImage == null) {
        break missingId;
      }

      id = R.id.fragment_settings_device_datadownloads_linearlayout;
      LinearLayout fragmentSettingsDeviceDatadownloadsLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsDeviceDatadownloadsLinearlayout == null) {
        break missingId;
      }

      id = R.id.fragment_settings_device_localstorage_linearlayout;
      LinearLayout fragmentSettingsDeviceLocalstorageLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsDeviceLocalstorageLinearlayout == null) {
        break missingId;
      }

      id = R.id.fragment_settings_device_photosmedia_linearlayout;
      LinearLayout fragmentSettingsDevicePhotosmediaLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsDevicePhotosmediaLinearlayout == null) {
        break missingId;
      }

      // The footer text view is required like every other view here. Leaving it out of the layout
      // makes bind throw, not leave the field empty.
      id = R.id.fragment_settings_footer_nintexversion_value_textview;
      TextView fragmentSettingsFooterNintexversionValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsFooterNintexversionValueTextview == null) {
        break missingId;
      }

      // The progress bar is looked up like any other view, so it must exist in the layout even
      // while it is hidden.
      id = R.id.fragment_settings_options_progressbar;
      ProgressBar fragmentSettingsOptionsProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsOptionsProgressbar == null) {
        break missingId;
      }

      id = R.id.fragment_settings_options_show_account_colors_switch;
      Switch fragmentSettingsOptionsShowAccountColorsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsOptionsShowAccountColorsSwitch == null) {
        break missingId;
      }

      // Only the ListView itself is bound here. Its items and adapter are set elsewhere, so this
      // binding holds no references to row views.
      id = R.id.fragment_settings_profile_accounts_listview;
      ListView fragmentSettingsProfileAccountsListview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsProfileAccountsListview == null) {
        break missingId;
      }

      id = R.id.fragment_settings_profile_AddAnotherAccount_button;
      LinearLayout fragmentSettingsProfileAddAnotherAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsProfileAddAnotherAccountButton == null) {
        break missingId;
      }

      id = R.id.fragment_settings_profile_AddAnotherAccount_line;
      View fragmentSettingsProfileAddAnotherAccountLine = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsProfileAddAnotherAccountLine == null) {
        break missingId;
      }

      id = R.id.fragment_settings_profile_header_device;
      TextView fragmentSettingsProfileHeaderDevice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsProfileHeaderDevice == null) {
        break missingId;
      }

      id = R.id.fragment_settings_profile_header_security;
      TextView fragmentSettingsProfileHeaderSecurity = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsProfileHeaderSecurity == null) {
        break missingId;
      }

      id = R.id.fragment_settings_profile_header_textview;
      TextView fragmentSettingsProfileHeaderTextview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsProfileHeaderTextview == null) {
        break missingId;
      }

      id = R.id.fragment_settings_security_changesetpin_linearlayout;
      LinearLayout fragmentSettingsSecurityChangesetpinLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsSecurityChangesetpinLinearlayout == null) {
        break missingId;
      }

      id = R.id.fragment_settings_security_changesetpin_textview;
      TextView fragmentSettingsSecurityChangesetpinTextview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsSecurityChangesetpinTextview == null) {
        break missingId;
      }

      id = R.id.fragment_settings_security_lockonbackground_linearlayout;
      LinearLayout fragmentSettingsSecurityLockonbackgroundLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsSecurityLockonbackgroundLinearlayout == null) {
        break missingId;
      }

      // The id spells lockonbackgroundPin as one word, and the field drops the separators. When
      // renaming, edit the id and the field name separately.
      id = R.id.fragment_settings_security_lockonbackgroundPin_text;
      TextView fragmentSettingsSecurityLockonbackgroundPinText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsSecurityLockonbackgroundPinText == null) {
        break missingId;
      }

      id = R.id.fragment_settings_security_lockonbackground_status;
      TextView fragmentSettingsSecurityLockonbackgroundStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsSecurityLockonbackgroundStatus == null) {
        break missingId;
      }

      // This is the last lookup. When it succeeds, every required view has been found and the
      // constructor call below cannot receive a null.
      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // rootView is cast to ScrollView a second time here. That is the same object already held in
      // ScrollViewPageContainer, so the first two arguments are identical.
      return new FragmentSettingsBinding((ScrollView) rootView, ScrollViewPageContainer,
          TriggerBackgroundServiceForTestingLinerlayout, fragmentSettingsAboutDiagnosticsLine,
          fragmentSettingsAboutDiagnosticsLinearlayout, fragmentSettingsAboutFeedbackLine,
          fragmentSettingsAboutFeedbackLinearlayout, fragmentSettingsAboutHeading,
          fragmentSettingsAboutHelpLine, fragmentSettingsAboutHelpLinearlayout,
          fragmentSettingsAboutPrivacyLine, fragmentSettingsAboutPrivacyLinearlayout,
          fragmentSettingsAboutusCopyright, fragmentSettingsAboutusExpiryGroup,
          fragmentSettingsAboutusExpiryGroupPowered, fragmentSettingsAboutusExpiryText,
          fragmentSettingsAboutusFacebookImage, fragmentSettingsAboutusLinkedinImage,
          fragmentSettingsAboutusMediaicons, fragmentSettingsAboutusBelderoImage,
          fragmentSettingsAboutusTwitterImage, fragmentSettingsAboutusYoutubeImage,
          fragmentSettingsDeviceDatadownloadsLinearlayout,
          fragmentSettingsDeviceLocalstorageLinearlayout,
          fragmentSettingsDevicePhotosmediaLinearlayout,
          fragmentSettingsFooterNintexversionValueTextview, fragmentSettingsOptionsProgressbar,
          fragmentSettingsOptionsShowAccountColorsSwitch, fragmentSettingsProfileAccountsListview,
          fragmentSettingsProfileAddAnotherAccountButton,
          fragmentSettingsProfileAddAnotherAccountLine, fragmentSettingsProfileHeaderDevice,
          fragmentSettingsProfileHeaderSecurity, fragmentSettingsProfileHeaderTextview,
          fragmentSettingsSecurityChangesetpinLinearlayout,
          fragmentSettingsSecurityChangesetpinTextview,
          fragmentSettingsSecurityLockonbackgroundLinearlayout,
          fragmentSettingsSecurityLockonbackgroundPinText,
          fragmentSettingsSecurityLockonbackgroundStatus, linearLayout1);
    }
    // id still holds the value from the failed lookup, because the break came right after that
    // assignment. getResourceName turns it into the package:type/entry form, for example a name
    // ending in id/linearLayout1.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never get a partly
    // bound instance. The message is the fixed prefix followed by the resource name, for example
    // "Missing required view with ID: " plus a name ending in id/linearLayout1.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
