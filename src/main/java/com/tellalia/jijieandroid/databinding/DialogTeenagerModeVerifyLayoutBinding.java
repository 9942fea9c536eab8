/*
 * Gives typed access to the dialog_teenager_mode_verify_layout resource: a RoundLinearLayout root,
 * three TextViews (teenageModeBtn, title, tvTips) and the app's VerificationCodeView. inflate
 * loads the resource and hands its root to bind; bind checks the four ids in the order
 * teenageModeBtn, title, tv_tips, verifyCodeView and either returns a complete holder or throws
 * for the first one absent.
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

public final class DialogTeenagerModeVerifyLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView teenageModeBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTips;

  /**
   * Typed as the app's own VerificationCodeView, so a plain view placed at this id would fail the
   * typed assignment in bind.
   */
  @NonNull
  public final VerificationCodeView verifyCodeView;

  private DialogTeenagerModeVerifyLayoutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView teenageModeBtn, @NonNull TextView title, @NonNull TextView tvTips,
      @NonNull VerificationCodeView verifyCodeView) {
    this.rootView = rootView;
    this.teenageModeBtn = teenageModeBtn;
    this.title = title;
    this.tvTips = tvTips;
    this.verifyCodeView = verifyCodeView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeenagerModeVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached until the
    // caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeenagerModeVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand, so the return value is always the inflated root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_teenager_mode_verify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeenagerModeVerifyLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.teenageModeBtn;
      TextView teenageModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (teenageModeBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.verifyCodeView;
      VerificationCodeView verifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeView == null) {
        break missingId;
      }

      return new DialogTeenagerModeVerifyLayoutBinding((RoundLinearLayout) rootView, teenageModeBtn,
          title, tvTips, verifyCodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If tv_tips and verifyCodeView are both missing, id is R.id.tv_tips at the break and the
    // message gives that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
