/*
 * Inflates a form details layout with a ScrollView root and binds its description text, title text
 * and update button. bind checks those three ids in order beneath the root and reaches the private
 * constructor only when all are present; otherwise it throws with the name of the first missing
 * id. Both inflate overloads end in bind.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class ViewFormDetailsViewBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView, so a layout with another root class throws
   * ClassCastException there, after the lookups have run.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView viewFormDetailDescription;

  @NonNull
  public final TextView viewFormDetailTitle;

  @NonNull
  public final Button viewFormsDetailViewUpdateFormButton;

  private ViewFormDetailsViewBinding(@NonNull ScrollView rootView,
      @NonNull TextView viewFormDetailDescription, @NonNull TextView viewFormDetailTitle,
      @NonNull Button viewFormsDetailViewUpdateFormButton) {
    this.rootView = rootView;
    this.viewFormDetailDescription = viewFormDetailDescription;
    this.viewFormDetailTitle = viewFormDetailTitle;
    this.viewFormsDetailViewUpdateFormButton = viewFormsDetailViewUpdateFormButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done by addView below when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_form_details_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormDetailsViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported: if the description and the button are both
    // absent, the break after the first lookup leaves id as R.id.view_form_detail_description.
    missingId: {
      id = R.id.view_form_detail_description;
      TextView viewFormDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewFormDetailDescription == null) {
        break missingId;
      }

      id = R.id.view_form_detail_title;
      TextView viewFormDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewFormDetailTitle == null) {
        break missingId;
      }

      id = R.id.view_forms_detail_view_update_form_button;
      // This id's prefix differs from the two text views, view_forms_ against view_form_, so an
      // edit must keep this exact resource name.
      Button viewFormsDetailViewUpdateFormButton = ViewBindings.findChildViewById(rootView, id);
      if (viewFormsDetailViewUpdateFormButton == null) {
        break missingId;
      }

      return new ViewFormDetailsViewBinding((ScrollView) rootView, viewFormDetailDescription,
          viewFormDetailTitle, viewFormsDetailViewUpdateFormButton);
    }
    // getResourceName gives the full name, such as "com.beldero.android:id/view_form_detail_title".
    // Throwing here means no binding is returned with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
