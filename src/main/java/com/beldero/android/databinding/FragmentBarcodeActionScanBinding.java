/*
 * Gives typed access to the fragment_barcode_action_scan layout: a button, an icon, a progress bar
 * and a text view under a RelativeLayout root. inflate loads the layout, optionally attaches it,
 * and hands the root to bind. bind looks up the four children by id in a fixed order. It stops at
 * the first one that is missing and throws a NullPointerException that names it. When all are
 * present, the private constructor stores them in final fields, so one binding always refers to
 * one tree.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class FragmentBarcodeActionScanBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button fragmentBarcodeActionScanButton;

  @NonNull
  public final ImageView fragmentBarcodeActionScanIcon;

  @NonNull
  public final ProgressBar fragmentBarcodeActionScanProgress;

  @NonNull
  public final TextView fragmentBarcodeActionScanText;

  /**
   * Reached only from bind, once all four views have been found non-null.
   */
  private FragmentBarcodeActionScanBinding(@NonNull RelativeLayout rootView,
      @NonNull Button fragmentBarcodeActionScanButton,
      @NonNull ImageView fragmentBarcodeActionScanIcon,
      @NonNull ProgressBar fragmentBarcodeActionScanProgress,
      @NonNull TextView fragmentBarcodeActionScanText) {
    this.rootView = rootView;
    this.fragmentBarcodeActionScanButton = fragmentBarcodeActionScanButton;
    this.fragmentBarcodeActionScanIcon = fragmentBarcodeActionScanIcon;
    this.fragmentBarcodeActionScanProgress = fragmentBarcodeActionScanProgress;
    this.fragmentBarcodeActionScanText = fragmentBarcodeActionScanText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeActionScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: there is no parent for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeActionScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflate call, so the inflater only reads layout params
    // from parent. The add happens in the branch below, and a true flag with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.fragment_barcode_action_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeActionScanBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Any failed check breaks straight to the throw below the block. id is reassigned before each
    // lookup, so it names the view that was not found. Example: with the button and the icon
    // present but the progress bar absent, the break happens at the third check and id equals
    // fragment_barcode_action_scan_progress.
    missingId: {
      id = R.id.fragment_barcode_action_scan_button;
      Button fragmentBarcodeActionScanButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBarcodeActionScanButton == null) {
        break missingId;
      }

      id = R.id.fragment_barcode_action_scan_icon;
      ImageView fragmentBarcodeActionScanIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBarcodeActionScanIcon == null) {
        break missingId;
      }

      id = R.id.fragment_barcode_action_scan_progress;
      ProgressBar fragmentBarcodeActionScanProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBarcodeActionScanProgress == null) {
        break missingId;
      }

      id = R.id.fragment_barcode_action_scan_text;
      TextView fragmentBarcodeActionScanText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBarcodeActionScanText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new FragmentBarcodeActionScanBinding((RelativeLayout) rootView,
          fragmentBarcodeActionScanButton, fragmentBarcodeActionScanIcon,
          fragmentBarcodeActionScanProgress, fragmentBarcodeActionScanText);
    }
    // The id is turned into its package:id/entry resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
