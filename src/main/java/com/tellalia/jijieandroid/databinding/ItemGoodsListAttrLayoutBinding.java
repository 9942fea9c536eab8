/*
 * Binds item_goods_list_attr_layout to typed fields: its ConstraintLayout root holds an image
 * named checkbox, a content label, min and max edit fields and a LinearLayout named minContainer.
 * inflate creates the tree, and bind resolves the five ids in order, constructing the binding only
 * when all of them are present. The edit fields are exposed directly, so callers read and write
 * their text through min and max.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.jijieandroid.R;

public final class ItemGoodsListAttrLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView content;

  /**
   * bind casts the view found by each of these ids to AppCompatEditText when it assigns it, so if
   * the layout declares either one as a type that is not an AppCompatEditText, bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatEditText max;

  @NonNull
  public final AppCompatEditText min;

  @NonNull
  public final LinearLayout minContainer;

  private ItemGoodsListAttrLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkbox, @NonNull TextView content, @NonNull AppCompatEditText max,
      @NonNull AppCompatEditText min, @NonNull LinearLayout minContainer) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.content = content;
    this.max = max;
    this.min = min;
    this.minContainer = minContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsListAttrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsListAttrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root that bind needs; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_goods_list_attr_layout, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsListAttrLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // The order is checkbox, content, max, min, min_container; the first null ends the lookups and
    // is the id reported.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.max;
      AppCompatEditText max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.min;
      AppCompatEditText min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.min_container;
      LinearLayout minContainer = ViewBindings.findChildViewById(rootView, id);
      if (minContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout root of another type throws
      // ClassCastException even when all five children exist.
      return new ItemGoodsListAttrLayoutBinding((ConstraintLayout) rootView, checkbox, content, max,
          min, minContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
