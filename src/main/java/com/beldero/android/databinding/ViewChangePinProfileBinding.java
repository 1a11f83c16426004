/*
 * Inflates the change-PIN layout and returns its header, three PIN stages and completion panel as
 * typed, final fields. Each of the current, new and verify stages has the same four views: an
 * animating container, a Pinpad, a text row and a title, looked up by id in that order. bind is
 * the one place that builds an instance: it runs fourteen id lookups beneath the root and uses the
 * root itself as the fifteenth field, changePinProfileMainLayout. Both inflate overloads delegate
 * to bind, and the bound views stay fixed for the binding's life.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ViewChangePinProfileBinding implements ViewBinding {
  /**
   * Also stored as changePinProfileMainLayout, so both fields refer to the same view object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProfileHeader changePinHeader;

  @NonNull
  public final AnimatingRelativeLayout changePinProfileCompletedLayout;

  @NonNull
  public final AnimatingRelativeLayout changePinProfileCurrentPinLayout;

  /**
   * The three Pinpad fields share one type, so bind cannot tell them apart by class; only the id
   * decides which stage each one belongs to.
   */
  @NonNull
  public final Pinpad changePinProfileCurrentPinPinpad;

  @NonNull
  public final LinearLayout changePinProfileCurrentPinText;

  @NonNull
  public final TextView changePinProfileCurrentPinTitle;

  /**
   * Not looked up by id: bind assigns the root here, so getRoot() and this field return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout changePinProfileMainLayout;

  @NonNull
  public final AnimatingRelativeLayout changePinProfileNewPinLayout;

  @NonNull
  public final Pinpad changePinProfileNewPinPinpad;

  @NonNull
  public final LinearLayout changePinProfileNewPinText;

  @NonNull
  public final TextView changePinProfileNewPinTitle;

  @NonNull
  public final AnimatingRelativeLayout changePinProfileVerifyPinLayout;

  @NonNull
  public final Pinpad changePinProfileVerifyPinPinpad;

  @NonNull
  public final LinearLayout changePinProfileVerifyPinText;

  @NonNull
  public final TextView changePinProfileVerifyPinTitle;

  private ViewChangePinProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ProfileHeader changePinHeader,
      @NonNull AnimatingRelativeLayout changePinProfileCompletedLayout,
      @NonNull AnimatingRelativeLayout changePinProfileCurrentPinLayout,
      @NonNull Pinpad changePinProfileCurrentPinPinpad,
      @NonNull LinearLayout changePinProfileCurrentPinText,
      @NonNull TextView changePinProfileCurrentPinTitle,
      @NonNull RelativeLayout changePinProfileMainLayout,
      @NonNull AnimatingRelativeLayout changePinProfileNewPinLayout,
      @NonNull Pinpad changePinProfileNewPinPinpad, @NonNull LinearLayout changePinProfileNewPinText,
      @NonNull TextView changePinProfileNewPinTitle,
      @NonNull AnimatingRelativeLayout changePinProfileVerifyPinLayout,
      @NonNull Pinpad changePinProfileVerifyPinPinpad,
      @NonNull LinearLayout changePinProfileVerifyPinText,
      @NonNull TextView changePinProfileVerifyPinTitle) {
    // Only bind calls this, after all fourteen lookups returned non-null.
    this.rootView = rootView;
    this.changePinHeader = changePinHeader;
    this.changePinProfileCompletedLayout = changePinProfileCompletedLayout;
    this.changePinProfileCurrentPinLayout = changePinProfileCurrentPinLayout;
    this.changePinProfileCurrentPinPinpad = changePinProfileCurrentPinPinpad;
    this.changePinProfileCurrentPinText = changePinProfileCurrentPinText;
    this.changePinProfileCurrentPinTitle = changePinProfileCurrentPinTitle;
    this.changePinProfileMainLayout = changePinProfileMainLayout;
    this.changePinProfileNewPinLayout = changePinProfileNewPinLayout;
    this.changePinProfileNewPinPinpad = changePinProfileNewPinPinpad;
    this.changePinProfileNewPinText = changePinProfileNewPinText;
    this.changePinProfileNewPinTitle = changePinProfileNewPinTitle;
    this.changePinProfileVerifyPinLayout = changePinProfileVerifyPinLayout;
    this.changePinProfileVerifyPinPinpad = changePinProfileVerifyPinPinpad;
    this.changePinProfileVerifyPinText = changePinProfileVerifyPinText;
    this.changePinProfileVerifyPinTitle = changePinProfileVerifyPinTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangePinProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangePinProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.view_change_pin_profile, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangePinProfileBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a null result jumps past the return to the throw with id
    // naming the first missing view in this order. For example, if the new-PIN pinpad is absent,
    // id is R.id.change_pin_profile_new_pin_pinpad at the break, even when the verify views are
    // missing as well.
    missingId: {
      id = R.id.change_pin_header;
      // ProfileHeader is the app's own class; a view with this id of any other class throws
      // ClassCastException on this assignment instead of taking the missing path.
      ProfileHeader changePinHeader = ViewBindings.findChildViewById(rootView, id);
      if (changePinHeader == null) {
        break missingId;
      }

      id = R.id.change_pin_profile_completed_layout;
      // The three stage containers and the completion panel are all AnimatingRelativeLayout, so
      // here too only the id tells them apart.
      AnimatingRelativeLayout changePinProfileCompletedLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePinProfileCompletedLayout == null) {
        break missingId;
      }

      id = R.id.change_pin_profile_current_pin_layout;
      AnimatingRelativeLayout changePinProfileCurrentPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePinProfileCurrentPinLayout == null) {
        break missingId;
      }

      id = R.id.change_pin_profile_current_pin_pinpad;
      Pinpad changePinProfileCurrentPinPinpad = ViewBindings.findChildViewById(rootView, id);
      if (changePinProfileCurrentPinPinpad == null) {
        break missingId;
      }

      id = R.id.change_pin_profile_current_pin_text;
      LinearLayout changePinProfileCurrentPinText = ViewBindings.findChildViewById(rootView, id);
      if (changePinProfileCurrentPinText == null) {
        break missingId;
      }

      id = R.id.change_pin_profile_current_pin_title;
      TextView changePinProfileCurrentPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (changePinProfileCurrentPinTitle == null) {
        break missingId;
      }

      // The main layout is the root itself, so it sits between the lookups with no id assigned and
      // no null check. A root that is not a RelativeLayout throws ClassCastException here, before
      // the new and verify lookups run, and any later break still sets id to a child id first.
      RelativeLayout changePinProfileMainLayout = (RelativeLayout) rootView;

      id = R.id.change_pin_profile_new_pin_layout;
      AnimatingRelativeLayout changePinProfileNewPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePinProfileNewPinLayout == null) {
        break missingId;
      }

      id = R.id.change_pin_profile_new_pin_pinpad;
      Pinpad changePinProfileNewPinPinpad = ViewBindings.findChildViewById(rootView, id);
      if (changePinProfileNewPinPinpad == null) {
        break missingId;
      }

      id = R.id.change_pin_profile_new_pin_text;
      LinearLayout changePinProfileNewPinText = ViewBindings.findChildViewById(rootView, id);
      if (changePinProfileNewPinText == null) {
        break missingId;
      }

      id = R.id.change_pin_profile_new_pin_title;
      TextView changePinProfileNewPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (changePinProfileNewPinTitle == null) {
        break missingId;
      }

      id = R.id.change_pin_profile_verify_pin_layout;
      AnimatingRelativeLayout changePinProfileVerifyPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePinProfileVerifyPinLayout == null) {
        break missingId;
      }

      id = R.id.change_pin_profile_verify_pin_pinpad;
      Pinpad changePinProfileVerifyPinPinpad = ViewBindings.findChildViewById(rootView, id);
      if (changePinProfileVerifyPinPinpad == null) {
        break missingId;
      }

      id = R.id.change_pin_profile_verify_pin_text;
      LinearLayout changePinProfileVerifyPinText = ViewBindings.findChildViewById(rootView, id);
      if (changePinProfileVerifyPinText == null) {
        break missingId;
      }

      id = R.id.change_pin_profile_verify_pin_title;
      TextView changePinProfileVerifyPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (changePinProfileVerifyPinTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so the constructor receives the same object
      // twice.
      return new ViewChangePinProfileBinding((RelativeLayout) rootView, changePinHeader,
          changePinProfileCompletedLayout, changePinProfileCurrentPinLayout,
          changePinProfileCurrentPinPinpad, changePinProfileCurrentPinText,
          changePinProfileCurrentPinTitle, changePinProfileMainLayout, changePinProfileNewPinLayout,
          changePinProfileNewPinPinpad, changePinProfileNewPinText, changePinProfileNewPinTitle,
          changePinProfileVerifyPinLayout, changePinProfileVerifyPinPinpad,
          changePinProfileVerifyPinText, changePinProfileVerifyPinTitle);
    }
    // getResourceName gives the full name, such as "com.beldero.android:id/change_pin_header".
    // Throwing here means no binding is returned with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
