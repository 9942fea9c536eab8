/*
 * Binds the item_goods_desc_template_2_layout tree, rooted in a RoundConstraintLayout, to fourteen
 * final child fields: five attr_8001 TextView pairs, a goods_desc pair, the post_edit ImageView
 * and title_tips. Both inflate overloads build the tree and pass it to bind. bind resolves the
 * children in a fixed order, then either constructs the holder or throws, naming the first id it
 * could not find. The holder keeps no other state, and nothing in it changes after construction.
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

public final class ItemGoodsDescTemplate2LayoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Each attr_8001 field pairs with a matching Content TextView. bind checks the field before its
   * Content partner, so when both are missing the error names the field's id.
   */
  @NonNull
  public final TextView attr8001Base;

  @NonNull
  public final TextView attr8001BaseContent;

  @NonNull
  public final TextView attr8001Equipment;

  @NonNull
  public final TextView attr8001EquipmentContent;

  @NonNull
  public final TextView attr8001Kong;

  @NonNull
  public final TextView attr8001KongContent;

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
   * Private: its only caller is bind, which has made sure every argument is non-null by this
   * point.
   */
  private ItemGoodsDescTemplate2LayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView attr8001Base, @NonNull TextView attr8001BaseContent,
      @NonNull TextView attr8001Equipment, @NonNull TextView attr8001EquipmentContent,
      @NonNull TextView attr8001Kong, @NonNull TextView attr8001KongContent,
      @NonNull TextView attr8001Quality, @NonNull TextView attr8001QualityContent,
      @NonNull TextView attr8001Word, @NonNull TextView attr8001WordContent,
      @NonNull TextView goodsDesc, @NonNull TextView goodsDescContent, @NonNull ImageView postEdit,
      @NonNull TextView titleTips) {
    this.rootView = rootView;
    this.attr8001Base = attr8001Base;
    this.attr8001BaseContent = attr8001BaseContent;
    this.attr8001Equipment = attr8001Equipment;
    this.attr8001EquipmentContent = attr8001EquipmentContent;
    this.attr8001Kong = attr8001Kong;
    this.attr8001KongContent = attr8001KongContent;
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

  /**
   * Shortcut for a detached inflate; the returned root has no parent and must be added by the
   * caller.
   */
  @NonNull
  public static ItemGoodsDescTemplate2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDescTemplate2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params here; attaching, if requested,
    // happens in the next step.
    View root = inflater.inflate(R.layout.item_goods_desc_template_2_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs fourteen lookups, one per child field, in declaration order. The root is not looked up;
   * it is cast instead.
   */
  @NonNull
  public static ItemGoodsDescTemplate2LayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed check breaks out of this block and skips the return. The code after the block then
    // builds the message from whichever id was current.
    missingId: {
      id = R.id.attr_8001_base;
      TextView attr8001Base = ViewBindings.findChildViewById(rootView, id);
      if (attr8001Base == null) {
        break missingId;
      }

      id = R.id.attr_8001_base_content;
      TextView attr8001BaseContent = ViewBindings.findChildViewById(rootView, id);
      if (attr8001BaseContent == null) {
        break missingId;
      }

      id = R.id.attr_8001_equipment;
      TextView attr8001Equipment = ViewBindings.findChildViewById(rootView, id);
      if (attr8001Equipment == null) {
        break missingId;
      }

      id = R.id.attr_8001_equipment_content;
      TextView attr8001EquipmentContent = ViewBindings.findChildViewById(rootView, id);
      if (attr8001EquipmentContent == null) {
        break missingId;
      }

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

      // This is the only child that is not a TextView. A view of another type under post_edit
      // makes this assignment throw ClassCastException instead of reaching the missing-id path.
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

      // The argument order must match the constructor's parameter list. Thirteen of the parameters
      // are TextViews, so a swap would still compile.
      return new ItemGoodsDescTemplate2LayoutBinding((RoundConstraintLayout) rootView, attr8001Base,
          attr8001BaseContent, attr8001Equipment, attr8001EquipmentContent, attr8001Kong,
          attr8001KongContent, attr8001Quality, attr8001QualityContent, attr8001Word,
          attr8001WordContent, goodsDesc, goodsDescContent, postEdit, titleTips);
    }
    // Example: if every child but goods_desc_content is present, the first eleven lookups succeed
    // and id holds R.id.goods_desc_content, whose resource name goes into the message. post_edit
    // and title_tips are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
