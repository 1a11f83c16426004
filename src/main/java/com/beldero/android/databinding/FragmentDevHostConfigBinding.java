/*
 * Binds the fragment_dev_host_config layout, whose FrameLayout root holds five buttons, six edit
 * texts, four text views and two radio buttons. inflate creates the view tree and optionally adds
 * it to a parent; bind, the only path to the private constructor, looks up all seventeen children
 * one by one and throws on the first that is absent. The binding stores references only: it sets
 * no listeners and reads no text, leaving that to whoever uses the fields.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class FragmentDevHostConfigBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button devHostFragmentButtonGo;

  @NonNull
  public final Button devHostFragmentButtonLoadFormDraftJson;

  @NonNull
  public final Button devHostFragmentButtonLoadFormJson;

  @NonNull
  public final Button devHostFragmentButtonLoadZincZip;

  @NonNull
  public final Button devHostFragmentButtonSaveSubmitJson;

  @NonNull
  public final EditText devHostFragmentEditTextProtocol;

  @NonNull
  public final EditText devHostFragmentFormDraftJson;

  @NonNull
  public final EditText devHostFragmentFormJson;

  /**
   * Typed as a TextView, unlike devHostFragmentSubmitJson, which is an EditText; bind casts each
   * found view to its field's type, so changing a view's class in the layout means changing it
   * here too.
   */
  @NonNull
  public final TextView devHostFragmentFormSubmitJson;

  @NonNull
  public final RadioButton devHostFragmentRadioButtonCobalt;

  @NonNull
  public final RadioButton devHostFragmentRadioButtonNWC;

  @NonNull
  public final EditText devHostFragmentServerName;

  @NonNull
  public final TextView devHostFragmentShowText;

  @NonNull
  public final EditText devHostFragmentSubmitJson;

  @NonNull
  public final EditText devHostFragmentZincZip;

  @NonNull
  public final TextView textViewLocationLabel;

  @NonNull
  public final TextView textViewLocationLabel2;

  /**
   * Arguments are positional and many share a type, such as the five Buttons, so the order in the
   * call from bind must match this list exactly; a swapped pair would still compile but put views
   * in the wrong fields.
   */
  private FragmentDevHostConfigBinding(@NonNull FrameLayout rootView,
      @NonNull Button devHostFragmentButtonGo,
      @NonNull Button devHostFragmentButtonLoadFormDraftJson,
      @NonNull Button devHostFragmentButtonLoadFormJson,
      @NonNull Button devHostFragmentButtonLoadZincZip,
      @NonNull Button devHostFragmentButtonSaveSubmitJson,
      @NonNull EditText devHostFragmentEditTextProtocol,
      @NonNull EditText devHostFragmentFormDraftJson, @NonNull EditText devHostFragmentFormJson,
      @NonNull TextView devHostFragmentFormSubmitJson,
      @NonNull RadioButton devHostFragmentRadioButtonCobalt,
      @NonNull RadioButton devHostFragmentRadioButtonNWC,
      @NonNull EditText devHostFragmentServerName, @NonNull TextView devHostFragmentShowText,
      @NonNull EditText devHostFragmentSubmitJson, @NonNull EditText devHostFragmentZincZip,
      @NonNull TextView textViewLocationLabel, @NonNull TextView textViewLocationLabel2) {
    this.rootView = rootView;
    this.devHostFragmentButtonGo = devHostFragmentButtonGo;
    this.devHostFragmentButtonLoadFormDraftJson = devHostFragmentButtonLoadFormDraftJson;
    this.devHostFragmentButtonLoadFormJson = devHostFragmentButtonLoadFormJson;
    this.devHostFragmentButtonLoadZincZip = devHostFragmentButtonLoadZincZip;
    this.devHostFragmentButtonSaveSubmitJson = devHostFragmentButtonSaveSubmitJson;
    this.devHostFragmentEditTextProtocol = devHostFragmentEditTextProtocol;
    this.devHostFragmentFormDraftJson = devHostFragmentFormDraftJson;
    this.devHostFragmentFormJson = devHostFragmentFormJson;
    this.devHostFragmentFormSubmitJson = devHostFragmentFormSubmitJson;
    this.devHostFragmentRadioButtonCobalt = devHostFragmentRadioButtonCobalt;
    this.devHostFragmentRadioButtonNWC = devHostFragmentRadioButtonNWC;
    this.devHostFragmentServerName = devHostFragmentServerName;
    this.devHostFragmentShowText = devHostFragmentShowText;
    this.devHostFragmentSubmitJson = devHostFragmentSubmitJson;
    this.devHostFragmentZincZip = devHostFragmentZincZip;
    this.textViewLocationLabel = textViewLocationLabel;
    this.textViewLocationLabel2 = textViewLocationLabel2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows ViewBinding's View return type to FrameLayout, so callers can use the root's
    // concrete type without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentDevHostConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned unattached and its XML layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevHostConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's root; passing the
    // parent still lets its layout params be created.
    View root = inflater.inflate(R.layout.fragment_dev_host_config, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must supply a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevHostConfigBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so the throw after this block names the first missing
    // view; if devHostFragmentServerName were missing, the eleven views before it would already be
    // found and id would hold R.id.devHostFragmentServerName.
    missingId: {
      id = R.id.devHostFragmentButtonGo;
      // findChildViewById is generic and its result is cast to the variable's type, so a view with
      // this id but another class throws ClassCastException at this assignment instead of breaking
      // out.
      Button devHostFragmentButtonGo = ViewBindings.findChildViewById(rootView, id);
      if (devHostFragmentButtonGo == null) {
        break missingId;
      }

      id = R.id.devHostFragmentButtonLoadFormDraftJson;
      Button devHostFragmentButtonLoadFormDraftJson = ViewBindings.findChildViewById(rootView, id);
      if (devHostFragmentButtonLoadFormDraftJson == null) {
        break missingId;
      }

      id = R.id.devHostFragmentButtonLoadFormJson;
      Button devHostFragmentButtonLoadFormJson = ViewBindings.findChildViewById(rootView, id);
      if (devHostFragmentButtonLoadFormJson == null) {
        break missingId;
      }

      id = R.id.devHostFragmentButtonLoadZincZip;
      Button devHostFragmentButtonLoadZincZip = ViewBindings.findChildViewById(rootView, id);
      if (devHostFragmentButtonLoadZincZip == null) {
        break missingId;
      }

      id = R.id.devHostFragmentButtonSaveSubmitJson;
      Button devHostFragmentButtonSaveSubmitJson = ViewBindings.findChildViewById(rootView, id);
      if (devHostFragmentButtonSaveSubmitJson == null) {
        break missingId;
      }

      id = R.id.devHostFragmentEditTextProtocol;
      EditText devHostFragmentEditTextProtocol = ViewBindings.findChildViewById(rootView, id);
      if (devHostFragmentEditTextProtocol == null) {
        break missingId;
      }

      id = R.id.devHostFragmentFormDraftJson;
      EditText devHostFragmentFormDraftJson = ViewBindings.findChildViewById(rootView, id);
      if (devHostFragmentFormDraftJson == null) {
        break missingId;
      }

      id = R.id.devHostFragmentFormJson;
      EditText devHostFragmentFormJson = ViewBindings.findChildViewById(rootView, id);
      if (devHostFragmentFormJson == null) {
        break missingId;
      }

      id = R.id.devHostFragmentFormSubmitJson;
      TextView devHostFragmentFormSubmitJson = ViewBindings.findChildViewById(rootView, id);
      if (devHostFragmentFormSubmitJson == null) {
        break missingId;
      }

      id = R.id.devHostFragmentRadioButtonCobalt;
      RadioButton devHostFragmentRadioButtonCobalt = ViewBindings.findChildViewById(rootView, id);
      if (devHostFragmentRadioButtonCobalt == null) {
        break missingId;
      }

      id = R.id.devHostFragmentRadioButtonNWC;
      RadioButton devHostFragmentRadioButtonNWC = ViewBindings.findChildViewById(rootView, id);
      if (devHostFragmentRadioButtonNWC == null) {
        break missingId;
      }

      id = R.id.devHostFragmentServerName;
      EditText devHostFragmentServerName = ViewBindings.findChildViewById(rootView, id);
      if (devHostFragmentServerName == null) {
        break missingId;
      }

      id = R.id.devHostFragmentShowText;
      TextView devHostFragmentShowText = ViewBindings.findChildViewById(rootView, id);
      if (devHostFragmentShowText == null) {
        break missingId;
      }

      id = R.id.devHostFragmentSubmitJson;
      EditText devHostFragmentSubmitJson = ViewBindings.findChildViewById(rootView, id);
      if (devHostFragmentSubmitJson == null) {
        break missingId;
      }

      id = R.id.devHostFragmentZincZip;
      EditText devHostFragmentZincZip = ViewBindings.findChildViewById(rootView, id);
      if (devHostFragmentZincZip == null) {
        break missingId;
      }

      id = R.id.textViewLocationLabel;
      TextView textViewLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationLabel == null) {
        break missingId;
      }

      // This is the last of the seventeen lookups; passing it means every child was found and the
      // binding can be built.
      id = R.id.textViewLocationLabel2;
      TextView textViewLocationLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationLabel2 == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a FrameLayout, after all children have
      // already been found.
      return new FragmentDevHostConfigBinding((FrameLayout) rootView, devHostFragmentButtonGo,
          devHostFragmentButtonLoadFormDraftJson, devHostFragmentButtonLoadFormJson,
          devHostFragmentButtonLoadZincZip, devHostFragmentButtonSaveSubmitJson,
          devHostFragmentEditTextProtocol, devHostFragmentFormDraftJson, devHostFragmentFormJson,
          devHostFragmentFormSubmitJson, devHostFragmentRadioButtonCobalt, devHostFragmentRadioButtonNWC,
          devHostFragmentServerName, devHostFragmentShowText, devHostFragmentSubmitJson,
          devHostFragmentZincZip, textViewLocationLabel, textViewLocationLabel2);
    }
    // Runs only after a break; id is the resource that was not found, and getResourceName turns it
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
