/*
 * Binds the item_add_account_bottom_banner layout, rooted at a RelativeLayout, to its link
 * TextView and a nested RelativeLayout. inflate builds the layout, attaches it only when
 * requested, and hands the root to bind. bind looks up the link first and the background second,
 * and it throws an exception naming whichever is missing first. Otherwise it passes both views and
 * the root to the private constructor.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class ItemAddAccountBottomBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name drops the leading underscore of the id _logonBottomBannerLink and capitalises
   * the next letter.
   */
  @NonNull
  public final TextView LogonBottomBannerLink;

  @NonNull
  public final RelativeLayout learnMoreFooterBackground;

  private ItemAddAccountBottomBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView LogonBottomBannerLink,
      @NonNull RelativeLayout learnMoreFooterBackground) {
    this.rootView = rootView;
    this.LogonBottomBannerLink = LogonBottomBannerLink;
    this.learnMoreFooterBackground = learnMoreFooterBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddAccountBottomBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddAccountBottomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the banner's own root for bind; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_add_account_bottom_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddAccountBottomBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The link is checked before the background, so if both are absent, only this id is
      // reported.
      id = R.id._logonBottomBannerLink;
      TextView LogonBottomBannerLink = ViewBindings.findChildViewById(rootView, id);
      if (LogonBottomBannerLink == null) {
        break missingId;
      }

      id = R.id.learnMoreFooterBackground;
      RelativeLayout learnMoreFooterBackground = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreFooterBackground == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after both
      // lookups have succeeded.
      return new ItemAddAccountBottomBannerBinding((RelativeLayout) rootView, LogonBottomBannerLink,
          learnMoreFooterBackground);
    }
    // id holds whichever of the two lookups failed, and it is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
