/*
 * Binds the activity_account_un_register_verify_layout layout, whose LinearLayout root holds a
 * TitleView, a VerificationCodeView and four TextViews: retry, tips, tv_phone_number and
 * unRegister. inflate always inflates without attaching, adds the root to parent itself when
 * asked, and then hands the tree to bind. bind checks the six children in field order and builds
 * the binding only when all of them are found. getRoot returns the same root that bind received.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.jijieandroid.R;
import com.tellalia.jijieandroid.view.TitleView;
import com.tellalia.jijieandroid.view.VerificationCodeView;

public final class ActivityAccountUnRegisterVerifyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView retry;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView unRegister;

  @NonNull
  public final VerificationCodeView verifyCodeView;

  /**
   * Private, so instances come only from bind, which has checked every child argument for null.
   */
  private ActivityAccountUnRegisterVerifyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView retry, @NonNull TextView tips, @NonNull TitleView titleView,
      @NonNull TextView tvPhoneNumber, @NonNull TextView unRegister,
      @NonNull VerificationCodeView verifyCodeView) {
    this.rootView = rootView;
    this.retry = retry;
    this.tips = tips;
    this.titleView = titleView;
    this.tvPhoneNumber = tvPhoneNumber;
    this.unRegister = unRegister;
    this.verifyCodeView = verifyCodeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountUnRegisterVerifyLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountUnRegisterVerifyLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. With attachToParent true the
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_account_un_register_verify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountUnRegisterVerifyLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id.
    int id;
    // Lookups run retry, tips, titleView, tv_phone_number, unRegister, verifyCodeView. If both
    // retry and tips are absent, only retry is reported, because the block exits at the first
    // null.
    missingId: {
      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.unRegister;
      TextView unRegister = ViewBindings.findChildViewById(rootView, id);
      if (unRegister == null) {
        break missingId;
      }

      id = R.id.verifyCodeView;
      VerificationCodeView verifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeView == null) {
        break missingId;
      }

      return new ActivityAccountUnRegisterVerifyLayoutBinding((LinearLayout) rootView, retry, tips,
          titleView, tvPhoneNumber, unRegister, verifyCodeView);
    }
    // The id becomes a full resource name, such as "com.tellalia.jijieandroid:id/tips", so the
    // exception shows which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
