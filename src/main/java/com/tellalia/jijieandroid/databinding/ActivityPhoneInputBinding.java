/*
 * Collects typed references to the views of the activity_phone_input layout, among them a
 * MaterialCheckBox, an AppCompatEditText and several text views, for the screen that shows it. The
 * inflate overloads inflate the layout without attaching, optionally add it to a parent, then hand
 * the root to bind. bind looks up each child id in a fixed order and only builds the binding when
 * every one is present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundLinearLayout;
import com.tellalia.jijieandroid.R;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Holds no listeners or state; the text input and checkbox are read through the public fields
 * directly.
 */
public final class ActivityPhoneInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final TextView gainPhoneCode;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final AppCompatEditText phoneInputEt;

  @NonNull
  public final RoundLinearLayout phoneInputLayout;

  @NonNull
  public final TextView ruleTv;

  @NonNull
  public final TextView visitorTv;

  @NonNull
  public final FrameLayout windowLayout;

  /**
   * Private and reached only from bind, so no field can hold null.
   */
  private ActivityPhoneInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull TextView gainPhoneCode,
      @NonNull ImageView iconImg, @NonNull TextView labelName,
      @NonNull AppCompatEditText phoneInputEt, @NonNull RoundLinearLayout phoneInputLayout,
      @NonNull TextView ruleTv, @NonNull TextView visitorTv, @NonNull FrameLayout windowLayout) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.gainPhoneCode = gainPhoneCode;
    this.iconImg = iconImg;
    this.labelName = labelName;
    this.phoneInputEt = phoneInputEt;
    this.phoneInputLayout = phoneInputLayout;
    this.ruleTv = ruleTv;
    this.visitorTv = visitorTv;
    this.windowLayout = windowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout root, not parent; the parent, if
    // any, supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_phone_input, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true with a null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out of this block early, and id then names it. For example, if
    // windowLayout is absent but all earlier ids exist, the message ends in id/windowLayout.
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.gainPhoneCode;
      TextView gainPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (gainPhoneCode == null) {
        break missingId;
      }

      id = R.id.iconImg;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.labelName;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.phoneInputEt;
      AppCompatEditText phoneInputEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputEt == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      RoundLinearLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.ruleTv;
      TextView ruleTv = ViewBindings.findChildViewById(rootView, id);
      if (ruleTv == null) {
        break missingId;
      }

      id = R.id.visitorTv;
      TextView visitorTv = ViewBindings.findChildViewById(rootView, id);
      if (visitorTv == null) {
        break missingId;
      }

      id = R.id.windowLayout;
      FrameLayout windowLayout = ViewBindings.findChildViewById(rootView, id);
      if (windowLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all lookups have passed.
      return new ActivityPhoneInputBinding((ConstraintLayout) rootView, checkbox, gainPhoneCode,
          iconImg, labelName, phoneInputEt, phoneInputLayout, ruleTv, visitorTv, windowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate are not made to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
