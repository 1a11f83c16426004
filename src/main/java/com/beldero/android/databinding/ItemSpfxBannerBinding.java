/*
 * Holds typed references to the views of the item_spfx_banner layout: a RelativeLayout root
 * containing two ImageViews and a TextView. The inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required child by id and throws, naming the first one it cannot
 * find. The root is exposed both through getRoot and as rlSPFxBanner, which hold the same object.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class ItemSpfxBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseSPFxBanner;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final RelativeLayout rlSPFxBanner;

  @NonNull
  public final TextView tvSPFxBannerText;

  private ItemSpfxBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseSPFxBanner, @NonNull ImageView ivInfo,
      @NonNull RelativeLayout rlSPFxBanner, @NonNull TextView tvSPFxBannerText) {
    this.rootView = rootView;
    this.ivCloseSPFxBanner = ivCloseSPFxBanner;
    this.ivInfo = ivInfo;
    this.rlSPFxBanner = rlSPFxBanner;
    this.tvSPFxBannerText = tvSPFxBannerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpfxBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpfxBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment would return the parent instead of the new root, so the layout is
    // inflated detached and added by hand. Passing parent still gives the root layout params
    // suited to that container.
    View root = inflater.inflate(R.layout.item_spfx_banner, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpfxBannerBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the first absent view. For example,
    // with ivCloseSPFxBanner present and ivInfo absent, the message names ivInfo.
    int id;
    missingId: {
      id = R.id.ivCloseSPFxBanner;
      ImageView ivCloseSPFxBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSPFxBanner == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // The banner layout is the root itself, so it is cast rather than searched for; a root that
      // is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlSPFxBanner = (RelativeLayout) rootView;

      id = R.id.tvSPFxBannerText;
      TextView tvSPFxBannerText = ViewBindings.findChildViewById(rootView, id);
      if (tvSPFxBannerText == null) {
        break missingId;
      }

      return new ItemSpfxBannerBinding((RelativeLayout) rootView, ivCloseSPFxBanner, ivInfo,
          rlSPFxBanner, tvSPFxBannerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
