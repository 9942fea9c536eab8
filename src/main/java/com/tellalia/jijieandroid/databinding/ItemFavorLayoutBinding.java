/*
 * Turns the item_favor_layout tree into a holder of seven typed child views plus its
 * RoundConstraintLayout root. The inflate overloads create the tree and delegate to bind. bind is
 * the one caller of the private constructor, so a holder exists only after every lookup has
 * succeeded, and its public fields are never null.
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
import com.tellalia.core.view.RoundImageView;
import com.tellalia.jijieandroid.R;
import com.lihang.ShadowLayout;

public final class ItemFavorLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView cancelFavor;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final ShadowLayout itemImgLayout;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private ItemFavorLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundImageView avatar, @NonNull TextView cancelFavor, @NonNull ImageView itemImg,
      @NonNull ShadowLayout itemImgLayout, @NonNull TextView nickName, @NonNull TextView price,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cancelFavor = cancelFavor;
    this.itemImg = itemImg;
    this.itemImgLayout = itemImgLayout;
    this.nickName = nickName;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_favor_layout, parent, false);
    // When attachToParent is true, a null parent makes this call throw NullPointerException, so
    // callers that attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavorLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in the order below and stop at the first failure. If both nick_name and price
    // are absent, avatar through itemImgLayout succeed and id is left at R.id.nick_name. The
    // exception names only that view, so the second gap shows up once the first is filled.
    missingId: {
      id = R.id.avatar;
      // findChildViewById takes its return type from this variable, so a view with this ID that is
      // not a RoundImageView throws ClassCastException here rather than yielding null.
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cancel_favor;
      TextView cancelFavor = ViewBindings.findChildViewById(rootView, id);
      if (cancelFavor == null) {
        break missingId;
      }

      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.itemImgLayout;
      ShadowLayout itemImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemImgLayout == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check. A layout whose root is not a RoundConstraintLayout fails
      // with ClassCastException, even after all seven children were found.
      return new ItemFavorLayoutBinding((RoundConstraintLayout) rootView, avatar, cancelFavor,
          itemImg, itemImgLayout, nickName, price, title);
    }
    // getResourceName turns the ID still held in id into its package:type/entry name, so the
    // message shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
