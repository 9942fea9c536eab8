/*
 * Holds the views of a profile-editing layout whose root is a LinearLayout: an avatar image and
 * camera icon in a ShadowLayout, birth-time, gender, nickname and signature rows, a save control
 * and a title bar. inflate builds R.layout.activity_profile_edit and passes the root to bind, and
 * callers with an existing root can call bind directly. bind checks all sixteen views in
 * alphabetical ID order and returns an instance only if each one is found, so every field is
 * non-null afterwards. The object stores references only and keeps no state about what the views
 * show.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundEditText;
import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;
import com.tellalia.jijieandroid.view.TitleView;
import com.lihang.ShadowLayout;

/**
 * Instances come only from bind, through inflate or directly, because the constructor is private.
 */
public final class ActivityProfileEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ShadowLayout avatarLayout;

  @NonNull
  public final LinearLayoutCompat birthTimeLayout;

  @NonNull
  public final RoundTextView birthTimeTv;

  @NonNull
  public final ImageView cameraIv;

  /**
   * genderBoy and genderGirl are independent references; the binding holds no selection state
   * linking them, so any choice between the two has to be tracked by the caller.
   */
  @NonNull
  public final RoundTextView genderBoy;

  @NonNull
  public final RoundTextView genderGirl;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final LinearLayoutCompat genderLayout;

  /**
   * One of two RoundEditText fields, with signature; any text a caller reads comes straight from
   * these views, since the binding caches nothing.
   */
  @NonNull
  public final RoundEditText nickNameEt;

  @NonNull
  public final TextView nickNameLabel;

  @NonNull
  public final LinearLayoutCompat nickNameLayout;

  @NonNull
  public final RoundTextView saveUserInfo;

  @NonNull
  public final RoundEditText signature;

  @NonNull
  public final LinearLayoutCompat signatureLayout;

  @NonNull
  public final TitleView titleView;

  /**
   * Takes every view already checked by bind, in the same order as the lookups, and stores each
   * reference unchanged.
   */
  private ActivityProfileEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarIv,
      @NonNull ShadowLayout avatarLayout, @NonNull LinearLayoutCompat birthTimeLayout,
      @NonNull RoundTextView birthTimeTv, @NonNull ImageView cameraIv,
      @NonNull RoundTextView genderBoy, @NonNull RoundTextView genderGirl,
      @NonNull TextView genderLabel, @NonNull LinearLayoutCompat genderLayout,
      @NonNull RoundEditText nickNameEt, @NonNull TextView nickNameLabel,
      @NonNull LinearLayoutCompat nickNameLayout, @NonNull RoundTextView saveUserInfo,
      @NonNull RoundEditText signature, @NonNull LinearLayoutCompat signatureLayout,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.avatarLayout = avatarLayout;
    this.birthTimeLayout = birthTimeLayout;
    this.birthTimeTv = birthTimeTv;
    this.cameraIv = cameraIv;
    this.genderBoy = genderBoy;
    this.genderGirl = genderGirl;
    this.genderLabel = genderLabel;
    this.genderLayout = genderLayout;
    this.nickNameEt = nickNameEt;
    this.nickNameLabel = nickNameLabel;
    this.nickNameLayout = nickNameLayout;
    this.saveUserInfo = saveUserInfo;
    this.signature = signature;
    this.signatureLayout = signatureLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, typed as LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attachment, so the root gets no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build matching LayoutParams; attachment happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, because addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID in 'id'.
    int id;
    // The lookup order decides which ID is reported when several are missing: with both cameraIv
    // and signature absent, cameraIv is named because it is checked first.
    missingId: {
      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.avatarLayout;
      ShadowLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.birthTimeLayout;
      LinearLayoutCompat birthTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthTimeLayout == null) {
        break missingId;
      }

      id = R.id.birthTimeTv;
      RoundTextView birthTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (birthTimeTv == null) {
        break missingId;
      }

      id = R.id.cameraIv;
      ImageView cameraIv = ViewBindings.findChildViewById(rootView, id);
      if (cameraIv == null) {
        break missingId;
      }

      id = R.id.genderBoy;
      RoundTextView genderBoy = ViewBindings.findChildViewById(rootView, id);
      if (genderBoy == null) {
        break missingId;
      }

      id = R.id.genderGirl;
      RoundTextView genderGirl = ViewBindings.findChildViewById(rootView, id);
      if (genderGirl == null) {
        break missingId;
      }

      id = R.id.genderLabel;
      TextView genderLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderLabel == null) {
        break missingId;
      }

      id = R.id.genderLayout;
      LinearLayoutCompat genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.nickNameEt;
      RoundEditText nickNameEt = ViewBindings.findChildViewById(rootView, id);
      if (nickNameEt == null) {
        break missingId;
      }

      id = R.id.nickNameLabel;
      TextView nickNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nickNameLabel == null) {
        break missingId;
      }

      id = R.id.nickNameLayout;
      LinearLayoutCompat nickNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nickNameLayout == null) {
        break missingId;
      }

      id = R.id.saveUserInfo;
      RoundTextView saveUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (saveUserInfo == null) {
        break missingId;
      }

      id = R.id.signature;
      RoundEditText signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.signatureLayout;
      LinearLayoutCompat signatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityProfileEditBinding((LinearLayout) rootView, avatarIv, avatarLayout,
          birthTimeLayout, birthTimeTv, cameraIv, genderBoy, genderGirl, genderLabel, genderLayout,
          nickNameEt, nickNameLabel, nickNameLayout, saveUserInfo, signature, signatureLayout,
          titleView);
    }
    // Produces the full resource name of the first missing ID, for example one ending in
    // id/nickNameEt, so the message names the view and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
