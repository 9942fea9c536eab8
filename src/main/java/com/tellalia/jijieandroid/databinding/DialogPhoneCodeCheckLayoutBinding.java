/*
 * Holds the views of R.layout.dialog_phone_code_check_layout: two text views and a
 * VerificationCodeView from the app's own view package, under a RoundLinearLayout root. inflate
 * creates the tree and passes its top view to bind. bind checks the three children in order and
 * either returns the binding or throws a NullPointerException naming the first missing id.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundLinearLayout;
import com.tellalia.jijieandroid.R;
import com.tellalia.jijieandroid.view.VerificationCodeView;

public final class DialogPhoneCodeCheckLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView btnResend;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * A view class from the app's own package rather than the framework. If the layout puts a
   * different class under verifyCodeView, the typed assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final VerificationCodeView verifyCodeView;

  private DialogPhoneCodeCheckLayoutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView btnResend, @NonNull TextView tvPhoneNumber,
      @NonNull VerificationCodeView verifyCodeView) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.tvPhoneNumber = tvPhoneNumber;
    this.verifyCodeView = verifyCodeView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneCodeCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneCodeCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's top view for bind, and attachment
    // happens below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_phone_code_check_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneCodeCheckLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Example: if tv_phone_number is missing, btn_resend is found first, id then holds
    // R.id.tv_phone_number, and verifyCodeView is never looked up before the throw.
    missingId: {
      id = R.id.btn_resend;
      TextView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.verifyCodeView;
      VerificationCodeView verifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeView == null) {
        break missingId;
      }

      // The cast requires bind to be given the layout's RoundLinearLayout root; any other view
      // class throws ClassCastException here.
      return new DialogPhoneCodeCheckLayoutBinding((RoundLinearLayout) rootView, btnResend,
          tvPhoneNumber, verifyCodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
