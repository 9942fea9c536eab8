/*
 * Holds typed references to the title bar and the three setting rows of the account-security
 * layout, which is rooted in a LinearLayout. A caller either inflates the layout through one of
 * the two inflate methods or passes an already inflated tree to bind. Both paths end in bind,
 * which resolves every view once and throws if any of them is absent.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.jijieandroid.R;
import com.tellalia.jijieandroid.view.TitleView;
import com.tellalia.jijieandroid.view.UserSettingItemView;

public final class ActivityUserAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final UserSettingItemView tvMobile;

  @NonNull
  public final UserSettingItemView unRegister;

  @NonNull
  public final UserSettingItemView verifyID;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all four
   * lookups have returned a view.
   */
  private ActivityUserAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView titleView, @NonNull UserSettingItemView tvMobile,
      @NonNull UserSettingItemView unRegister, @NonNull UserSettingItemView verifyID) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvMobile = tvMobile;
    this.unRegister = unRegister;
    this.verifyID = verifyID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own top view rather than
    // parent, which is what bind expects. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_user_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAccountSecurityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      // A null result jumps past the return with id still holding this view's id, which the code
      // after the block reports.
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      UserSettingItemView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.unRegister;
      UserSettingItemView unRegister = ViewBindings.findChildViewById(rootView, id);
      if (unRegister == null) {
        break missingId;
      }

      id = R.id.verifyID;
      UserSettingItemView verifyID = ViewBindings.findChildViewById(rootView, id);
      if (verifyID == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityUserAccountSecurityBinding((LinearLayout) rootView, titleView, tvMobile,
          unRegister, verifyID);
    }
    // Reached only after a break. For example, if titleView is found but tvMobile is not, id is
    // R.id.tvMobile and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
