/*
 * Wraps the item_goods_desc_template_1_layout tree, rooted in a RoundConstraintLayout, and exposes
 * its three required children as final fields. Both inflate overloads end in bind. bind finds
 * goods_desc, post_edit and title_tips in that order and throws, naming the first one that is
 * absent.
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

public final class ItemGoodsDescTemplate1LayoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView goodsDesc;

  /**
   * Unlike the other two fields, this is an ImageView. The lookup result is cast to the type of
   * the variable it is assigned to, so a layout with a different view type under post_edit fails
   * with ClassCastException.
   */
  @NonNull
  public final ImageView postEdit;

  @NonNull
  public final TextView titleTips;

  private ItemGoodsDescTemplate1LayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView goodsDesc, @NonNull ImageView postEdit, @NonNull TextView titleTips) {
    this.rootView = rootView;
    this.goodsDesc = goodsDesc;
    this.postEdit = postEdit;
    this.titleTips = titleTips;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDescTemplate1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDescTemplate1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // addView below does the attach.
    View root = inflater.inflate(R.layout.item_goods_desc_template_1_layout, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to RoundConstraintLayout only after all three children are found, so a wrong
   * root type shows up as ClassCastException rather than as the missing-id exception.
   */
  @NonNull
  public static ItemGoodsDescTemplate1LayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.goods_desc;
      TextView goodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (goodsDesc == null) {
        break missingId;
      }

      id = R.id.post_edit;
      ImageView postEdit = ViewBindings.findChildViewById(rootView, id);
      if (postEdit == null) {
        break missingId;
      }

      id = R.id.title_tips;
      TextView titleTips = ViewBindings.findChildViewById(rootView, id);
      if (titleTips == null) {
        break missingId;
      }

      return new ItemGoodsDescTemplate1LayoutBinding((RoundConstraintLayout) rootView, goodsDesc,
          postEdit, titleTips);
    }
    // Example: a tree with goods_desc but no post_edit stops at the second lookup, so the message
    // names post_edit and title_tips is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
