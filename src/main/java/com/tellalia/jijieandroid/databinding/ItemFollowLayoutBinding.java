/*
 * Binds item_follow_layout: four required child views (avatar, cancelFollow, itemImgLayout and
 * nickName) under a RoundConstraintLayout root. The inflate overloads create the tree and hand it
 * to bind, which checks the children in a fixed order and builds the immutable holder only after
 * all four are found. A missing view ends binding with an exception that names it.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundConstraintLayout;
import com.tellalia.jijieandroid.R;
import com.lihang.ShadowLayout;

public final class ItemFollowLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView cancelFollow;

  @NonNull
  public final ShadowLayout itemImgLayout;

  @NonNull
  public final TextView nickName;

  private ItemFollowLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView cancelFollow,
      @NonNull ShadowLayout itemImgLayout, @NonNull TextView nickName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cancelFollow = cancelFollow;
    this.itemImgLayout = itemImgLayout;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params, but attaching is done by hand below
    // so that bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_follow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // If cancel_follow and nick_name are both missing, avatar is found, the break happens with id
    // at R.id.cancel_follow, and nick_name is never checked.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cancel_follow;
      TextView cancelFollow = ViewBindings.findChildViewById(rootView, id);
      if (cancelFollow == null) {
        break missingId;
      }

      id = R.id.itemImgLayout;
      // The view under itemImgLayout must be a ShadowLayout from com.lihang; any other type fails
      // with ClassCastException at this assignment.
      ShadowLayout itemImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemImgLayout == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // This line is reached only when all four lookups returned non-null. The cast then demands a
      // RoundConstraintLayout root, or throws ClassCastException.
      return new ItemFollowLayoutBinding((RoundConstraintLayout) rootView, avatar, cancelFollow,
          itemImgLayout, nickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
