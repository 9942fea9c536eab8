/*
 * Holds the eight required children of the item_goods_desc_template_3_layout tree, rooted in a
 * RoundConstraintLayout: two attr_8001 pairs, a goods_desc pair, the post_edit ImageView and
 * title_tips. Each inflate overload ends in bind. bind looks the children up in declaration order,
 * then either builds the holder or throws with the resource name of the first absent id. All
 * fields are final and set once in the constructor.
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

public final class ItemGoodsDescTemplate3LayoutBinding implements ViewBinding {
  /**
   * The same object bind received, cast to RoundConstraintLayout so that getRoot can return that
   * type.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView attr8001Kong;

  @NonNull
  public final TextView attr8001KongContent;

  @NonNull
  public final TextView attr8001Word;

  @NonNull
  public final TextView attr8001WordContent;

  @NonNull
  public final TextView goodsDesc;

  @NonNull
  public final TextView goodsDescContent;

  @NonNull
  public final ImageView postEdit;

  @NonNull
  public final TextView titleTips;

  /**
   * Private so that instances come only from bind, after every child has been found.
   */
  private ItemGoodsDescTemplate3LayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView attr8001Kong, @NonNull TextView attr8001KongContent,
      @NonNull TextView attr8001Word, @NonNull TextView attr8001WordContent,
      @NonNull TextView goodsDesc, @NonNull TextView goodsDescContent, @NonNull ImageView postEdit,
      @NonNull TextView titleTips) {
    this.rootView = rootView;
    this.attr8001Kong = attr8001Kong;
    this.attr8001KongContent = attr8001KongContent;
    this.attr8001Word = attr8001Word;
    this.attr8001WordContent = attr8001WordContent;
    this.goodsDesc = goodsDesc;
    this.goodsDescContent = goodsDescContent;
    this.postEdit = postEdit;
    this.titleTips = titleTips;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDescTemplate3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDescTemplate3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes the root's layout params; the explicit
    // addView below does any attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_desc_template_3_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a RoundConstraintLayout passes all eight lookups and then fails at the cast
   * with ClassCastException.
   */
  @NonNull
  public static ItemGoodsDescTemplate3LayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break from any check leaves id at the failing lookup and jumps past the return to the
    // throw.
    missingId: {
      id = R.id.attr_8001_kong;
      TextView attr8001Kong = ViewBindings.findChildViewById(rootView, id);
      if (attr8001Kong == null) {
        break missingId;
      }

      id = R.id.attr_8001_kong_content;
      TextView attr8001KongContent = ViewBindings.findChildViewById(rootView, id);
      if (attr8001KongContent == null) {
        break missingId;
      }

      id = R.id.attr_8001_word;
      TextView attr8001Word = ViewBindings.findChildViewById(rootView, id);
      if (attr8001Word == null) {
        break missingId;
      }

      id = R.id.attr_8001_word_content;
      TextView attr8001WordContent = ViewBindings.findChildViewById(rootView, id);
      if (attr8001WordContent == null) {
        break missingId;
      }

      id = R.id.goods_desc;
      TextView goodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (goodsDesc == null) {
        break missingId;
      }

      id = R.id.goods_desc_content;
      TextView goodsDescContent = ViewBindings.findChildViewById(rootView, id);
      if (goodsDescContent == null) {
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

      // The arguments follow the constructor's parameter order. Seven of them are TextViews, so a
      // mix-up would still compile.
      return new ItemGoodsDescTemplate3LayoutBinding((RoundConstraintLayout) rootView, attr8001Kong,
          attr8001KongContent, attr8001Word, attr8001WordContent, goodsDesc, goodsDescContent,
          postEdit, titleTips);
    }
    // Example: if attr_8001_word is missing, the two kong lookups pass and the break leaves id at
    // R.id.attr_8001_word. The message names that id, and the remaining five ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
