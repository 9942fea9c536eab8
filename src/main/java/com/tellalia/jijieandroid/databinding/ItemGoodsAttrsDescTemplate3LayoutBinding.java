/*
 * Gives typed access to the views of the layout item_goods_attrs_desc_template_3_layout. The
 * inflate overloads inflate that layout and pass the root to bind, which finds three child views
 * by id and uses the root itself as gameZoneContainer. The first absent id ends bind with a
 * NullPointerException that names it.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.jijieandroid.R;

public final class ItemGoodsAttrsDescTemplate3LayoutBinding implements ViewBinding {
  /**
   * Same object as gameZoneContainer; bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attr8001Grade;

  @NonNull
  public final LinearLayout attr8001GradeContainer;

  @NonNull
  public final TextView attr8001GradeContent;

  /**
   * The root view cast to LinearLayout, not a child found by id.
   */
  @NonNull
  public final LinearLayout gameZoneContainer;

  private ItemGoodsAttrsDescTemplate3LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attr8001Grade, @NonNull LinearLayout attr8001GradeContainer,
      @NonNull TextView attr8001GradeContent, @NonNull LinearLayout gameZoneContainer) {
    this.rootView = rootView;
    this.attr8001Grade = attr8001Grade;
    this.attr8001GradeContainer = attr8001GradeContainer;
    this.attr8001GradeContent = attr8001GradeContent;
    this.gameZoneContainer = gameZoneContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsAttrsDescTemplate3LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ItemGoodsAttrsDescTemplate3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, which bind then searches.
    View root = inflater.inflate(R.layout.item_goods_attrs_desc_template_3_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks grade, grade container and grade content in that order and stops at the first one
   * missing; a non-LinearLayout root fails at the cast with ClassCastException.
   */
  @NonNull
  public static ItemGoodsAttrsDescTemplate3LayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still identifies the absent view.
      // Example: if attr_8001_grade_container is missing, the message names it and grade content
      // is never searched.
      id = R.id.attr_8001_grade;
      TextView attr8001Grade = ViewBindings.findChildViewById(rootView, id);
      if (attr8001Grade == null) {
        break missingId;
      }

      id = R.id.attr_8001_grade_container;
      LinearLayout attr8001GradeContainer = ViewBindings.findChildViewById(rootView, id);
      if (attr8001GradeContainer == null) {
        break missingId;
      }

      id = R.id.attr_8001_grade_content;
      TextView attr8001GradeContent = ViewBindings.findChildViewById(rootView, id);
      if (attr8001GradeContent == null) {
        break missingId;
      }

      // Taken from the root by cast, so this step sets no id and cannot trigger the missing-view
      // error.
      LinearLayout gameZoneContainer = (LinearLayout) rootView;

      return new ItemGoodsAttrsDescTemplate3LayoutBinding((LinearLayout) rootView, attr8001Grade,
          attr8001GradeContainer, attr8001GradeContent, gameZoneContainer);
    }
    // getResourceName gives the full name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
