/*
 * Holds the six required children of the item_goods_desc_template_4_layout tree, rooted in a
 * RoundConstraintLayout: an attr_8001 grade pair, a goods_desc pair, the post_edit ImageView and
 * title_tips. The inflate overloads create the tree and pass it to bind. bind finds each child in
 * declaration order and returns a new holder, or throws, naming the first id it did not find.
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

public final class ItemGoodsDescTemplate4LayoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Checked first in bind, so when several children are missing and this is one of them, the error
   * always names attr_8001_grade.
   */
  @NonNull
  public final TextView attr8001Grade;

  @NonNull
  public final TextView attr8001GradeContent;

  @NonNull
  public final TextView goodsDesc;

  @NonNull
  public final TextView goodsDescContent;

  @NonNull
  public final ImageView postEdit;

  @NonNull
  public final TextView titleTips;

  /**
   * Private: bind is the only caller and passes only children it has found.
   */
  private ItemGoodsDescTemplate4LayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView attr8001Grade, @NonNull TextView attr8001GradeContent,
      @NonNull TextView goodsDesc, @NonNull TextView goodsDescContent, @NonNull ImageView postEdit,
      @NonNull TextView titleTips) {
    this.rootView = rootView;
    this.attr8001Grade = attr8001Grade;
    this.attr8001GradeContent = attr8001GradeContent;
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
  public static ItemGoodsDescTemplate4LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDescTemplate4LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build layout params for the root
    // without adding it yet.
    View root = inflater.inflate(R.layout.item_goods_desc_template_4_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates a new holder on each call and leaves the given tree unchanged.
   */
  @NonNull
  public static ItemGoodsDescTemplate4LayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.attr_8001_grade;
      TextView attr8001Grade = ViewBindings.findChildViewById(rootView, id);
      if (attr8001Grade == null) {
        break missingId;
      }

      id = R.id.attr_8001_grade_content;
      TextView attr8001GradeContent = ViewBindings.findChildViewById(rootView, id);
      if (attr8001GradeContent == null) {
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

      // Only this return leaves the block normally; every break skips it and falls through to the
      // throw.
      return new ItemGoodsDescTemplate4LayoutBinding((RoundConstraintLayout) rootView, attr8001Grade,
          attr8001GradeContent, goodsDesc, goodsDescContent, postEdit, titleTips);
    }
    // Example: a tree lacking only title_tips passes five lookups and breaks with id at
    // R.id.title_tips. getResourceName renders that id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
