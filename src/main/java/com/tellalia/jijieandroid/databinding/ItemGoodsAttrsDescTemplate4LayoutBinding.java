/*
 * Gives typed access to the views of the layout item_goods_attrs_desc_template_4_layout. Both
 * inflate overloads inflate that layout and hand the root to bind. bind looks up ten child views
 * by id, in three groups of label, container and content plus rightArrow, and takes the root
 * itself as gameZoneContainer. If any lookup fails, bind stops at the first missing id and throws
 * a NullPointerException that names it, so a built instance has every field set once and keeps no
 * other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.jijieandroid.R;

public final class ItemGoodsAttrsDescTemplate4LayoutBinding implements ViewBinding {
  /**
   * Same object as gameZoneContainer, because bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attr8001IsVerify;

  @NonNull
  public final LinearLayout attr8001IsVerifyContainer;

  @NonNull
  public final TextView attr8001IsVerifyContent;

  @NonNull
  public final TextView attr8001Quality;

  @NonNull
  public final LinearLayout attr8001QualityContainer;

  @NonNull
  public final TextView attr8001QualityContent;

  @NonNull
  public final TextView attr8001Word;

  @NonNull
  public final ConstraintLayout attr8001WordContainer;

  @NonNull
  public final RecyclerView attr8001WordContent;

  /**
   * Holds the root view cast to LinearLayout rather than a child found by id, so it and getRoot
   * return the same view.
   */
  @NonNull
  public final LinearLayout gameZoneContainer;

  @NonNull
  public final ImageView rightArrow;

  /**
   * Private and called only from bind, after each of the ten looked-up views has passed its null
   * check.
   */
  private ItemGoodsAttrsDescTemplate4LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attr8001IsVerify, @NonNull LinearLayout attr8001IsVerifyContainer,
      @NonNull TextView attr8001IsVerifyContent, @NonNull TextView attr8001Quality,
      @NonNull LinearLayout attr8001QualityContainer, @NonNull TextView attr8001QualityContent,
      @NonNull TextView attr8001Word, @NonNull ConstraintLayout attr8001WordContainer,
      @NonNull RecyclerView attr8001WordContent, @NonNull LinearLayout gameZoneContainer,
      @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.attr8001IsVerify = attr8001IsVerify;
    this.attr8001IsVerifyContainer = attr8001IsVerifyContainer;
    this.attr8001IsVerifyContent = attr8001IsVerifyContent;
    this.attr8001Quality = attr8001Quality;
    this.attr8001QualityContainer = attr8001QualityContainer;
    this.attr8001QualityContent = attr8001QualityContent;
    this.attr8001Word = attr8001Word;
    this.attr8001WordContainer = attr8001WordContainer;
    this.attr8001WordContent = attr8001WordContent;
    this.gameZoneContainer = gameZoneContainer;
    this.rightArrow = rightArrow;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayout, matching the cast done
   * in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the view detached and the root's layout_ attributes without
   * parent-based layout params.
   */
  @NonNull
  public static ItemGoodsAttrsDescTemplate4LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build fitting layout params; attaching happens afterwards
   * through addView. attachToParent set to true needs a non-null parent, because addView is called
   * on it.
   */
  @NonNull
  public static ItemGoodsAttrsDescTemplate4LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, which is the view bind
    // works on.
    View root = inflater.inflate(R.layout.item_goods_attrs_desc_template_4_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in field order and stops at the first absent id, so views after it are not checked. A
   * root that is not a LinearLayout fails at the cast with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static ItemGoodsAttrsDescTemplate4LayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Each step sets id before the lookup, so after a break id still holds the absent view's id.
      // Example: the three is_verify views are found but attr_8001_quality is not, so the break
      // leaves id at attr_8001_quality, and the quality container onward are never searched.
      id = R.id.attr_8001_is_verify;
      TextView attr8001IsVerify = ViewBindings.findChildViewById(rootView, id);
      if (attr8001IsVerify == null) {
        break missingId;
      }

      id = R.id.attr_8001_is_verify_container;
      LinearLayout attr8001IsVerifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (attr8001IsVerifyContainer == null) {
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

      id = R.id.attr_8001_quality_container;
      LinearLayout attr8001QualityContainer = ViewBindings.findChildViewById(rootView, id);
      if (attr8001QualityContainer == null) {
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

      id = R.id.attr_8001_word_container;
      ConstraintLayout attr8001WordContainer = ViewBindings.findChildViewById(rootView, id);
      if (attr8001WordContainer == null) {
        break missingId;
      }

      id = R.id.attr_8001_word_content;
      RecyclerView attr8001WordContent = ViewBindings.findChildViewById(rootView, id);
      if (attr8001WordContent == null) {
        break missingId;
      }

      // The root itself is used here, cast instead of looked up, so id is left unchanged and no
      // null check is needed.
      LinearLayout gameZoneContainer = (LinearLayout) rootView;

      // rightArrow is checked after the cast, so it is the last view whose absence can be
      // reported.
      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is cast again for rootView, giving
      // the same object as gameZoneContainer.
      return new ItemGoodsAttrsDescTemplate4LayoutBinding((LinearLayout) rootView,
          attr8001IsVerify, attr8001IsVerifyContainer, attr8001IsVerifyContent, attr8001Quality,
          attr8001QualityContainer, attr8001QualityContent, attr8001Word, attr8001WordContainer,
          attr8001WordContent, gameZoneContainer, rightArrow);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // example above gives a message ending in id/attr_8001_quality.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never hold a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
