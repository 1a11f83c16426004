/*
 * Inflates the forms list-row layout or wraps a view already inflated from it, and keeps typed
 * references to the row's star, colour bar, text views, logo and attribute container. Each inflate
 * overload creates the view without attaching it, adds it to the parent only when asked, and
 * passes it to bind. bind looks up six children by id, takes the container directly from the root,
 * and passes all eight views to the private constructor. If a looked-up child is missing, bind
 * throws a NullPointerException naming its resource entry; the holder is never built partly
 * filled.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;
import com.beldero.android.ui.code.IconImageView;

public final class TemplateFormsListingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView templateFormsListingFavStar;

  @NonNull
  public final View templateFormsListingItemColorBar;

  /**
   * Same object as rootView: bind fills it by casting the root, so it is not a separate child view
   * in the layout.
   */
  @NonNull
  public final LinearLayout templateFormsListingItemContainer;

  @NonNull
  public final TextView templateFormsListingItemDesc;

  @NonNull
  public final TextView templateFormsListingItemState;

  @NonNull
  public final TextView templateFormsListingItemTitle;

  @NonNull
  public final IconImageView templateFormsListingLogo;

  @NonNull
  public final LinearLayout viewTaskListingAttribute;

  /**
   * Reached only from bind once every lookup has succeeded, so every field is non-null for the
   * object's whole life.
   */
  private TemplateFormsListingItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView templateFormsListingFavStar,
      @NonNull View templateFormsListingItemColorBar,
      @NonNull LinearLayout templateFormsListingItemContainer,
      @NonNull TextView templateFormsListingItemDesc,
      @NonNull TextView templateFormsListingItemState,
      @NonNull TextView templateFormsListingItemTitle,
      @NonNull IconImageView templateFormsListingLogo,
      @NonNull LinearLayout viewTaskListingAttribute) {
    this.rootView = rootView;
    this.templateFormsListingFavStar = templateFormsListingFavStar;
    this.templateFormsListingItemColorBar = templateFormsListingItemColorBar;
    this.templateFormsListingItemContainer = templateFormsListingItemContainer;
    this.templateFormsListingItemDesc = templateFormsListingItemDesc;
    this.templateFormsListingItemState = templateFormsListingItemState;
    this.templateFormsListingItemTitle = templateFormsListingItemTitle;
    this.templateFormsListingLogo = templateFormsListingLogo;
    this.viewTaskListingAttribute = viewTaskListingAttribute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateFormsListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateFormsListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater so that it returns the new row itself; attaching with
    // true would return the parent and bind would then look for children in the wrong place.
    View root = inflater.inflate(R.layout.template_forms_listing_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateFormsListingItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // id tracks the lookup in progress, so after a break it names the first missing child in
    // lookup order, which runs fav star, colour bar, desc, state, title, logo, attribute
    // container.
    missingId: {
      id = R.id.template_forms_listing_fav_star;
      ImageView templateFormsListingFavStar = ViewBindings.findChildViewById(rootView, id);
      if (templateFormsListingFavStar == null) {
        break missingId;
      }

      id = R.id.template_forms_listing_item_color_bar;
      View templateFormsListingItemColorBar = ViewBindings.findChildViewById(rootView, id);
      if (templateFormsListingItemColorBar == null) {
        break missingId;
      }

      // Taken from the root by cast and not searched for, so id still holds the colour-bar id
      // here; that is harmless because no break follows before id is reassigned.
      LinearLayout templateFormsListingItemContainer = (LinearLayout) rootView;

      id = R.id.template_forms_listing_item_desc;
      TextView templateFormsListingItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (templateFormsListingItemDesc == null) {
        break missingId;
      }

      id = R.id.template_forms_listing_item_state;
      TextView templateFormsListingItemState = ViewBindings.findChildViewById(rootView, id);
      if (templateFormsListingItemState == null) {
        break missingId;
      }

      id = R.id.template_forms_listing_item_title;
      TextView templateFormsListingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (templateFormsListingItemTitle == null) {
        break missingId;
      }

      id = R.id.template_forms_listing_logo;
      IconImageView templateFormsListingLogo = ViewBindings.findChildViewById(rootView, id);
      if (templateFormsListingLogo == null) {
        break missingId;
      }

      id = R.id.view_task_listing_attribute;
      LinearLayout viewTaskListingAttribute = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskListingAttribute == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the root is cast again here for
      // the rootView field, giving the same object as the container.
      return new TemplateFormsListingItemBinding((LinearLayout) rootView,
          templateFormsListingFavStar, templateFormsListingItemColorBar,
          templateFormsListingItemContainer, templateFormsListingItemDesc,
          templateFormsListingItemState, templateFormsListingItemTitle, templateFormsListingLogo,
          viewTaskListingAttribute);
    }
    // The numeric id is mapped to its package:type/entry name so the message names the layout
    // child that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
