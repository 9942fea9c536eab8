/*
 * Binds the views of the item_goods_desc_template_5_layout resource to typed fields, so callers
 * reach its ten named children without doing their own lookups. Either inflate overload builds the
 * view tree and hands its root to bind, which looks up every child by id and calls the private
 * constructor only once all of them are found. bind can also be called directly on a tree inflated
 * elsewhere. The resulting object holds the root and children as final references and keeps no
 * other state.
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

public final class ItemGoodsDescTemplate5LayoutBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, whose return type is narrowed from View to the
   * layout's root type so callers need no cast.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView attr8001IsVerify;

  @NonNull
  public final TextView attr8001IsVerifyContent;

  @NonNull
  public final TextView attr8001Quality;

  @NonNull
  public final TextView attr8001QualityContent;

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
   * Only bind calls this, after checking that every argument is non-null, so each public field is
   * set once and is never null.
   */
  private ItemGoodsDescTemplate5LayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView attr8001IsVerify, @NonNull TextView attr8001IsVerifyContent,
      @NonNull TextView attr8001Quality, @NonNull TextView attr8001QualityContent,
      @NonNull TextView attr8001Word, @NonNull TextView attr8001WordContent,
      @NonNull TextView goodsDesc, @NonNull TextView goodsDescContent, @NonNull ImageView postEdit,
      @NonNull TextView titleTips) {
    this.rootView = rootView;
    this.attr8001IsVerify = attr8001IsVerify;
    this.attr8001IsVerifyContent = attr8001IsVerifyContent;
    this.attr8001Quality = attr8001Quality;
    this.attr8001QualityContent = attr8001QualityContent;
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
  public static ItemGoodsDescTemplate5LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so layout_* attributes
    // on the root tag are dropped; use the three-argument form when the item goes into a known
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDescTemplate5LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, which bind
    // needs, while a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_goods_desc_template_5_layout, parent, false);
    // Attaching is done by hand after inflation, so a true flag with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDescTemplate5LayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Children are checked in field order, so when several ids are missing the message names the
    // first of them, e.g. attr_8001_is_verify before title_tips.
    missingId: {
      id = R.id.attr_8001_is_verify;
      TextView attr8001IsVerify = ViewBindings.findChildViewById(rootView, id);
      if (attr8001IsVerify == null) {
        break missingId;
      }

      id = R.id.attr_8001_is_verify_content;
      TextView attr8001IsVerifyContent = ViewBindings.findChildViewById(rootView, id);
      if (attr8001IsVerifyContent == null) {
        break missingId;
      }

      id = R.id.attr_8001_quality;
      TextView attr8001Quality = ViewBindings.findChildViewById(rootView, id);
      if (attr8001Quality == null) {
        break missingId;
      }

      id = R.id.attr_8001_quality_content;
      TextView attr8001QualityContent = ViewBindings.findChildViewById(rootView, id);
      if (attr8001QualityContent == null) {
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

      // The cast requires the layout's root to be a RoundConstraintLayout; any other root type
      // throws ClassCastException here even after all ten children were found.
      return new ItemGoodsDescTemplate5LayoutBinding((RoundConstraintLayout) rootView,
          attr8001IsVerify, attr8001IsVerifyContent, attr8001Quality, attr8001QualityContent,
          attr8001Word, attr8001WordContent, goodsDesc, goodsDescContent, postEdit, titleTips);
    }
    // getResourceName turns the int id into its full name, such as package:id/post_edit, so the
    // exception says which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
