/*
 * Wraps the view_set_pin_profile layout, holding typed references to its RelativeLayout root and
 * sixteen views grouped by name into add-email, add-PIN, verify-PIN and completed parts, plus a
 * header and a next button. The root is also exposed as createProfileMainLayout. Both inflate
 * overloads inflate without attaching, add the root to the parent only on request, and then call
 * bind. bind looks up fifteen children by ID in a fixed order and throws on the first missing one,
 * so a binding exists only when every view was found. All fields are final and set once in the
 * private constructor.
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
 * A view binding for "res/layout/view_set_pin_profile.xml" layout file.
 * A view binding provides direct references to all the views with an ID in this layout.
 * @see ViewBinding
 */
public final class ViewSetPinProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * EditText inside the add-email group; bind rejects the layout if it is missing.
   */
  @NonNull
  public final EditText createProfileAddEmailField;

  /**
   * Four fields share the AnimatingRelativeLayout type, one per group; they are told apart only by
   * ID.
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
   * There are two Pinpad instances, one here and one for verify-PIN; each is found by its own ID.
   */
  @NonNull
  public final Pinpad createProfileAddPinPinpad;

  @NonNull
  public final LinearLayout createProfileAddPinText;

  @NonNull
  public final TextView createProfileAddPinTitle;

  @NonNull
  public final AnimatingRelativeLayout createProfileCompletedLayout;

  /**
   * A Button in the add-email group; it is checked for presence like every other view.
   */
  @NonNull
  public final Button createProfileEmailNext;

  /**
   * ProfileHeader is found by ID like the other views.
   */
  @NonNull
  public final ProfileHeader createProfileHeader;

  /**
   * Same object as rootView; bind takes it from the root itself, so it is never reported missing.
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
   * Arguments follow the field order; several share a type (four AnimatingRelativeLayout, three
   * LinearLayout, three TextView, two Pinpad), so a swapped argument would still compile but point
   * a field at the wrong view.
   */
  private ViewSetPinProfileBinding(@NonNull RelativeLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ViewSetPinProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSetPinProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when asked, so bind always gets the layout's own
    // root; a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_set_pin_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSetPinProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break out of this block leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.create_profile_add_email_field;
      EditText createProfileAddEmailField = ViewBindings.findChildViewById(rootView, id);
      if (createProfileAddEmailField == null) {
        break missingId;
      }

      id = R.id.create_profile_add_email_layout;
      // The lookup is typed, so a view with this ID that is not an AnimatingRelativeLayout fails
      // with ClassCastException, not the missing-ID error.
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
      // Finds the add-PIN Pinpad, distinct from the verify-PIN one found later under its own ID.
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

      // The completed-state layout is required like the other groups, even though it sits apart
      // from the email and PIN sets.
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

      // The header is the last lookup before the root cast; if it is missing, the error names
      // create_profile_header.
      id = R.id.create_profile_header;
      ProfileHeader createProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (createProfileHeader == null) {
        break missingId;
      }

      // No lookup here: the root is this view and is cast directly, so a non-RelativeLayout root
      // throws ClassCastException before the verify-PIN lookups run.
      RelativeLayout createProfileMainLayout = (RelativeLayout) rootView;

      id = R.id.create_profile_verify_pin_layout;
      AnimatingRelativeLayout createProfileVerifyPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (createProfileVerifyPinLayout == null) {
        break missingId;
      }

      // Checked separately from the add-PIN pinpad; a layout with only one pinpad fails here.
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

      // Last lookup; passing it means all fifteen searched views exist.
      id = R.id.create_profile_verify_pin_title;
      TextView createProfileVerifyPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (createProfileVerifyPinTitle == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as createProfileMainLayout.
      return new ViewSetPinProfileBinding((RelativeLayout) rootView, createProfileAddEmailField,
          createProfileAddEmailLayout, createProfileAddEmailText, createProfileAddEmailTitle,
          createProfileAddPinLayout, createProfileAddPinPinpad, createProfileAddPinText,
          createProfileAddPinTitle, createProfileCompletedLayout, createProfileEmailNext,
          createProfileHeader, createProfileMainLayout, createProfileVerifyPinLayout,
          createProfileVerifyPinPinpad, createProfileVerifyPinText, createProfileVerifyPinTitle);
    }
    // For example, a missing verify-PIN title leaves id at R.id.create_profile_verify_pin_title,
    // and getResourceName turns it into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
