/*
 * Exposes the title bar, nine UserSettingItemView rows and one RoundTextView of a settings layout
 * as final fields, each resolved once from the inflated view tree. inflate builds the tree from
 * R.layout.activity_user_setting and hands it to bind; bind may also be called directly on a tree
 * inflated elsewhere. bind resolves the eleven child views in a fixed order and constructs the
 * object only when all of them are present. Code holding an instance therefore needs no null
 * checks on these fields.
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

import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;
import com.tellalia.jijieandroid.view.TitleView;
import com.tellalia.jijieandroid.view.UserSettingItemView;

public final class ActivityUserSettingBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns the same LinearLayout that bind
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserSettingItemView aboutMe;

  @NonNull
  public final UserSettingItemView accountAndSecurity;

  @NonNull
  public final UserSettingItemView blackList;

  @NonNull
  public final UserSettingItemView cacheClear;

  /**
   * Unlike its neighbours, this field is a RoundTextView rather than a UserSettingItemView, so
   * bind looks it up with that type.
   */
  @NonNull
  public final RoundTextView loginOut;

  @NonNull
  public final UserSettingItemView privacy;

  @NonNull
  public final UserSettingItemView qtIV;

  @NonNull
  public final UserSettingItemView teenageMode;

  @NonNull
  public final UserSettingItemView terms;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final UserSettingItemView versionUpgrade;

  /**
   * Arguments are assigned in the same order bind collects them. Adding a view means extending
   * this list, the fields and the bind steps together.
   */
  private ActivityUserSettingBinding(@NonNull LinearLayout rootView,
      @NonNull UserSettingItemView aboutMe, @NonNull UserSettingItemView accountAndSecurity,
      @NonNull UserSettingItemView blackList, @NonNull UserSettingItemView cacheClear,
      @NonNull RoundTextView loginOut, @NonNull UserSettingItemView privacy,
      @NonNull UserSettingItemView qtIV, @NonNull UserSettingItemView teenageMode,
      @NonNull UserSettingItemView terms, @NonNull TitleView titleView,
      @NonNull UserSettingItemView versionUpgrade) {
    this.rootView = rootView;
    this.aboutMe = aboutMe;
    this.accountAndSecurity = accountAndSecurity;
    this.blackList = blackList;
    this.cacheClear = cacheClear;
    this.loginOut = loginOut;
    this.privacy = privacy;
    this.qtIV = qtIV;
    this.teenageMode = teenageMode;
    this.terms = terms;
    this.titleView = titleView;
    this.versionUpgrade = versionUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is built without a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the settings layout's own root; attaching, if asked
    // for, happens separately afterwards.
    View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
    if (attachToParent) {
      // Only reached when the caller asked to attach; a null parent here would throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order. The first one that comes back null decides which id is
      // reported, even if later ones are missing too.
      id = R.id.aboutMe;
      UserSettingItemView aboutMe = ViewBindings.findChildViewById(rootView, id);
      if (aboutMe == null) {
        break missingId;
      }

      id = R.id.accountAndSecurity;
      UserSettingItemView accountAndSecurity = ViewBindings.findChildViewById(rootView, id);
      if (accountAndSecurity == null) {
        break missingId;
      }

      id = R.id.blackList;
      UserSettingItemView blackList = ViewBindings.findChildViewById(rootView, id);
      if (blackList == null) {
        break missingId;
      }

      id = R.id.cacheClear;
      UserSettingItemView cacheClear = ViewBindings.findChildViewById(rootView, id);
      if (cacheClear == null) {
        break missingId;
      }

      id = R.id.loginOut;
      // The generic lookup takes its type, RoundTextView, from the assignment. If the view with
      // this id has another type, a ClassCastException is thrown instead of the missing-id error.
      RoundTextView loginOut = ViewBindings.findChildViewById(rootView, id);
      if (loginOut == null) {
        break missingId;
      }

      id = R.id.privacy;
      UserSettingItemView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.qtIV;
      UserSettingItemView qtIV = ViewBindings.findChildViewById(rootView, id);
      if (qtIV == null) {
        break missingId;
      }

      id = R.id.teenageMode;
      UserSettingItemView teenageMode = ViewBindings.findChildViewById(rootView, id);
      if (teenageMode == null) {
        break missingId;
      }

      id = R.id.terms;
      UserSettingItemView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.versionUpgrade;
      UserSettingItemView versionUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (versionUpgrade == null) {
        break missingId;
      }

      // Constructor arguments follow the field order. The root cast to LinearLayout throws
      // ClassCastException if the layout's top view has another type.
      return new ActivityUserSettingBinding((LinearLayout) rootView, aboutMe, accountAndSecurity,
          blackList, cacheClear, loginOut, privacy, qtIV, teenageMode, terms, titleView,
          versionUpgrade);
    }
    // Example: with aboutMe through cacheClear present but loginOut absent, id holds
    // R.id.loginOut, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
