/*
 * Binds the item_banner_view_layout tree, whose ConstraintLayout root holds a Banner and a
 * ShadowLayout, to typed final fields. inflate creates the tree and passes it to bind. bind finds
 * mBanner and then mBannerLayout, and either builds the binding or throws, naming the first one
 * missing.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.jijieandroid.R;
import com.lihang.ShadowLayout;
import com.youth.banner.Banner;

public final class ItemBannerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner mBanner;

  @NonNull
  public final ShadowLayout mBannerLayout;

  private ItemBannerViewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Banner mBanner,
      @NonNull ShadowLayout mBannerLayout) {
    this.rootView = rootView;
    this.mBanner = mBanner;
    this.mBannerLayout = mBannerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching is done by the
    // addView below, and the returned root is the layout's own root.
    View root = inflater.inflate(R.layout.item_banner_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerViewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // mBanner is checked before mBannerLayout, so a tree lacking both reports mBanner.
      id = R.id.mBanner;
      Banner mBanner = ViewBindings.findChildViewById(rootView, id);
      if (mBanner == null) {
        break missingId;
      }

      id = R.id.mBannerLayout;
      ShadowLayout mBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mBannerLayout == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException here.
      return new ItemBannerViewLayoutBinding((ConstraintLayout) rootView, mBanner, mBannerLayout);
    }
    // Only reached via break. id holds the failed ID, which getResourceName turns into
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
