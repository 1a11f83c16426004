/*
 * Binds the view_signout_profile layout to an object with a final, typed field for each of sixteen
 * required views plus the root. Callers either inflate the layout through one of the two inflate
 * overloads or hand an existing root to bind, and both routes end in bind. Bind searches the tree
 * for each id in a fixed sequence and stops at the first one it cannot find, throwing with that
 * id's resource name. Only when all sixteen lookups succeed is the private constructor called, so
 * a returned binding never has an unset field.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;
import com.beldero.android.ui.control.AnimatingRelativeLayout;
import com.beldero.android.ui.control.Pinpad;
import com.beldero.android.ui.control.ProfileHeader;

/**
 * Every field below is assigned once in the constructor and refers into the tree rooted at
 * rootView; nothing here changes them afterwards.
 */
public final class ViewSignoutProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as EditText, so callers can read and set the entered text directly without casting.
   */
  @NonNull
  public final EditText createProfileAddEmailField;

  /**
   * One of four fields of the app's AnimatingRelativeLayout type; since they share a type, only
   * the id chosen in bind decides which view each field refers to.
   */
  @NonNull
  public final AnimatingRelativeLayout createProfileAddEmailLayout;

  @NonNull
  public final LinearLayout createProfileAddEmailText;

  @NonNull
  public final TextView createProfileAddEmailTitle;

  @NonNull
  public final AnimatingRelativeLayout createProfileAddPinLayout;

  /**
   * One of two Pinpad fields; the matching id in bind is the only thing that tells it apart from
   * createProfileVerifyPinPinpad.
   */
  @NonNull
  public final Pinpad createProfileAddPinPinpad;

  @NonNull
  public final LinearLayout createProfileAddPinText;

  @NonNull
  public final TextView createProfileAddPinTitle;

  @NonNull
  public final AnimatingRelativeLayout createProfileCompletedLayout;

  @NonNull
  public final Button createProfileEmailNext;

  @NonNull
  public final ProfileHeader createProfileHeader;

  /**
   * The same object as rootView, filled in bind by casting the root instead of by an id search.
   */
  @NonNull
  public final RelativeLayout createProfileMainLayout;

  @NonNull
  public final AnimatingRelativeLayout createProfileVerifyPinLayout;

  @NonNull
  public final Pinpad createProfileVerifyPinPinpad;

  @NonNull
  public final LinearLayout createProfileVerifyPinText;

  @NonNull
  public final TextView createProfileVerifyPinTitle;

  /**
   * The parameter order must match the call in bind exactly; many neighbours share a type (four
   * AnimatingRelativeLayouts, three LinearLayouts, three TextViews, two Pinpads), so swapping two
   * would still compile but store the wrong view in a field.
   */
  private ViewSignoutProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText createProfileAddEmailField,
      @NonNull AnimatingRelativeLayout createProfileAddEmailLayout,
      @NonNull LinearLayout createProfileAddEmailText,
      @NonNull TextView createProfileAddEmailTitle,
      @NonNull AnimatingRelativeLayout createProfileAddPinLayout,
      @NonNull Pinpad createProfileAddPinPinpad, @NonNull LinearLayout createProfileAddPinText,
      @NonNull TextView createProfileAddPinTitle,
      @NonNull AnimatingRelativeLayout createProfileCompletedLayout,
      @NonNull Button createProfileEmailNext, @NonNull ProfileHeader createProfileHeader,
      @NonNull RelativeLayout createProfileMainLayout,
      @NonNull AnimatingRelativeLayout createProfileVerifyPinLayout,
      @NonNull Pinpad createProfileVerifyPinPinpad,
      @NonNull LinearLayout createProfileVerifyPinText,
      @NonNull TextView createProfileVerifyPinTitle) {
    this.rootView = rootView;
    this.createProfileAddEmailField = createProfileAddEmailField;
    this.createProfileAddEmailLayout = createProfileAddEmailLayout;
    this.createProfileAddEmailText = createProfileAddEmailText;
    this.createProfileAddEmailTitle = createProfileAddEmailTitle;
    this.createProfileAddPinLayout = createProfileAddPinLayout;
    this.createProfileAddPinPinpad = createProfileAddPinPinpad;
    this.createProfileAddPinText = createProfileAddPinText;
    this.createProfileAddPinTitle = createProfileAddPinTitle;
    this.createProfileCompletedLayout = createProfileCompletedLayout;
    this.createProfileEmailNext = createProfileEmailNext;
    this.createProfileHeader = createProfileHeader;
    this.createProfileMainLayout = createProfileMainLayout;
    this.createProfileVerifyPinLayout = createProfileVerifyPinLayout;
    this.createProfileVerifyPinPinpad = createProfileVerifyPinPinpad;
    this.createProfileVerifyPinText = createProfileVerifyPinText;
    this.createProfileVerifyPinTitle = createProfileVerifyPinTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view as createProfileMainLayout.
    return rootView;
  }

  @NonNull
  public static ViewSignoutProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and, with no parent, without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignoutProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself rather than
    // the parent, which bind requires; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_signout_profile, parent, false);
    // A caller that asks to attach must supply a non-null parent, because addView is called on it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignoutProfileBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, when a break leaves the block, it identifies the
    // failing view.
    int id;
    // The lookups run in a fixed sequence; only the first missing id is reported, even if several
    // are absent.
    missingId: {
      id = R.id.create_profile_add_email_field;
      EditText createProfileAddEmailField = ViewBindings.findChildViewById(rootView, id);
      if (createProfileAddEmailField == null) {
        break missingId;
      }

      id = R.id.create_profile_add_email_layout;
      AnimatingRelativeLayout createProfileAddEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (createProfileAddEmailLayout == null) {
        break missingId;
      }

      id = R.id.create_profile_add_email_text;
      LinearLayout createProfileAddEmailText = ViewBindings.findChildViewById(rootView, id);
      if (createProfileAddEmailText == null) {
        break missingId;
      }

      id = R.id.create_profile_add_email_title;
      TextView createProfileAddEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (createProfileAddEmailTitle == null) {
        break missingId;
      }

      id = R.id.create_profile_add_pin_layout;
      AnimatingRelativeLayout createProfileAddPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (createProfileAddPinLayout == null) {
        break missingId;
      }

      id = R.id.create_profile_add_pin_pinpad;
      Pinpad createProfileAddPinPinpad = ViewBindings.findChildViewById(rootView, id);
      if (createProfileAddPinPinpad == null) {
        break missingId;
      }

      id = R.id.create_profile_add_pin_text;
      LinearLayout createProfileAddPinText = ViewBindings.findChildViewById(rootView, id);
      if (createProfileAddPinText == null) {
        break missingId;
      }

      id = R.id.create_profile_add_pin_title;
      TextView createProfileAddPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (createProfileAddPinTitle == null) {
        break missingId;
      }

      id = R.id.create_profile_completed_layout;
      AnimatingRelativeLayout createProfileCompletedLayout = ViewBindings.findChildViewById(rootView, id);
      if (createProfileCompletedLayout == null) {
        break missingId;
      }

      id = R.id.create_profile_email_next;
      Button createProfileEmailNext = ViewBindings.findChildViewById(rootView, id);
      if (createProfileEmailNext == null) {
        break missingId;
      }

      id = R.id.create_profile_header;
      ProfileHeader createProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (createProfileHeader == null) {
        break missingId;
      }

      // No lookup for this one: the root is the main layout, and the cast throws
      // ClassCastException if the layout root is some other class.
      RelativeLayout createProfileMainLayout = (RelativeLayout) rootView;

      id = R.id.create_profile_verify_pin_layout;
      AnimatingRelativeLayout createProfileVerifyPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (createProfileVerifyPinLayout == null) {
        break missingId;
      }

      id = R.id.create_profile_verify_pin_pinpad;
      Pinpad createProfileVerifyPinPinpad = ViewBindings.findChildViewById(rootView, id);
      if (createProfileVerifyPinPinpad == null) {
        break missingId;
      }

      id = R.id.create_profile_verify_pin_text;
      LinearLayout createProfileVerifyPinText = ViewBindings.findChildViewById(rootView, id);
      if (createProfileVerifyPinText == null) {
        break missingId;
      }

      id = R.id.create_profile_verify_pin_title;
      TextView createProfileVerifyPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (createProfileVerifyPinTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned a view.
      return new ViewSignoutProfileBinding((RelativeLayout) rootView, createProfileAddEmailField,
          createProfileAddEmailLayout, createProfileAddEmailText, createProfileAddEmailTitle,
          createProfileAddPinLayout, createProfileAddPinPinpad, createProfileAddPinText,
          createProfileAddPinTitle, createProfileCompletedLayout, createProfileEmailNext,
          createProfileHeader, createProfileMainLayout, createProfileVerifyPinLayout,
          createProfileVerifyPinPinpad, createProfileVerifyPinText, createProfileVerifyPinTitle);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised here at bind time as a NullPointerException rather than leaving a null
    // field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
