/*
 * Gives typed access to the views of the layout item_goods_attrs_desc_template_2_layout. Both
 * inflate overloads inflate that layout and pass the root to bind. bind looks up seven child views
 * by id, uses the root itself as gameZoneContainer, and passes them all to the private
 * constructor. The first absent id stops bind with a NullPointerException that names it, so every
 * field of a built instance is set.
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

public final class ItemGoodsAttrsDescTemplate2LayoutBinding implements ViewBinding {
  /**
   * Same object as gameZoneContainer, because bind supplies the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attr8001Kong;

  @NonNull
  public final LinearLayout attr8001KongContainer;

  @NonNull
  public final TextView attr8001KongContent;

  @NonNull
  public final TextView attr8001Word;

  @NonNull
  public final ConstraintLayout attr8001WordContainer;

  @NonNull
  public final RecyclerView attr8001WordContent;

  /**
   * Holds the root view cast to LinearLayout, not a child found by id.
   */
  @NonNull
  public final LinearLayout gameZoneContainer;

  @NonNull
  public final ImageView rightArrow1;

  /**
   * Only bind calls this, and only after each looked-up view has passed its null check.
   */
  private ItemGoodsAttrsDescTemplate2LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attr8001Kong, @NonNull LinearLayout attr8001KongContainer,
      @NonNull TextView attr8001KongContent, @NonNull TextView attr8001Word,
      @NonNull ConstraintLayout attr8001WordContainer, @NonNull RecyclerView attr8001WordContent,
      @NonNull LinearLayout gameZoneContainer, @NonNull ImageView rightArrow1) {
    this.rootView = rootView;
    this.attr8001Kong = attr8001Kong;
    this.attr8001KongContainer = attr8001KongContainer;
    this.attr8001KongContent = attr8001KongContent;
    this.attr8001Word = attr8001Word;
    this.attr8001WordContainer = attr8001WordContainer;
    this.attr8001WordContent = attr8001WordContent;
    this.gameZoneContainer = gameZoneContainer;
    this.rightArrow1 = rightArrow1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the view comes back detached and the root's layout_ attributes
   * get no parent-based layout params.
   */
  @NonNull
  public static ItemGoodsAttrsDescTemplate2LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because addView is called on it; the
   * parent otherwise only shapes the root's layout params.
   */
  @NonNull
  public static ItemGoodsAttrsDescTemplate2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than the parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.item_goods_attrs_desc_template_2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in field order and gives up at the first absent id. A root that is not a LinearLayout
   * fails at the cast with ClassCastException instead.
   */
  @NonNull
  public static ItemGoodsAttrsDescTemplate2LayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the view that was
      // absent. Example: if attr_8001_word is missing, the lookups of word_container, word_content
      // and right_arrow_1 never run.
      id = R.id.attr_8001_kong;
      TextView attr8001Kong = ViewBindings.findChildViewById(rootView, id);
      if (attr8001Kong == null) {
        break missingId;
      }

      id = R.id.attr_8001_kong_container;
      LinearLayout attr8001KongContainer = ViewBindings.findChildViewById(rootView, id);
      if (attr8001KongContainer == null) {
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

      // The root itself is used here, so this step sets no id and has no null check.
      LinearLayout gameZoneContainer = (LinearLayout) rootView;

      id = R.id.right_arrow_1;
      ImageView rightArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow1 == null) {
        break missingId;
      }

      return new ItemGoodsAttrsDescTemplate2LayoutBinding((LinearLayout) rootView, attr8001Kong,
          attr8001KongContainer, attr8001KongContent, attr8001Word, attr8001WordContainer,
          attr8001WordContent, gameZoneContainer, rightArrow1);
    }
    // getResourceName gives the full name of the form package:id/entry, for example ending in
    // id/attr_8001_word.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
