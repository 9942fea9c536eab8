/*
 * Gives typed access to the views of the layout item_goods_attrs_desc_template_1_layout. Both
 * inflate overloads inflate that layout and pass the root to bind. bind looks up eighteen child
 * views by id, takes the root itself as gameZoneContainer, and hands them all to the private
 * constructor. If a child is absent, bind stops at the first missing id and throws a
 * NullPointerException that names it, so no instance ever holds a null field. An instance keeps no
 * other state, and each field is set once, at construction.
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

public final class ItemGoodsAttrsDescTemplate1LayoutBinding implements ViewBinding {
  /**
   * Same object as gameZoneContainer, because bind passes the root view to the constructor in both
   * positions.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attr8001Base;

  @NonNull
  public final ConstraintLayout attr8001BaseContainer;

  @NonNull
  public final RecyclerView attr8001BaseContent;

  @NonNull
  public final TextView attr8001Equipment;

  @NonNull
  public final ConstraintLayout attr8001EquipmentContainer;

  @NonNull
  public final RecyclerView attr8001EquipmentContent;

  @NonNull
  public final TextView attr8001Kong;

  @NonNull
  public final LinearLayout attr8001KongContainer;

  @NonNull
  public final TextView attr8001KongContent;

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

  @NonNull
  public final ImageView endArrow;

  /**
   * Not found by a child lookup: bind casts the root view to LinearLayout and stores it here, so
   * this field and getRoot return the same view.
   */
  @NonNull
  public final LinearLayout gameZoneContainer;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ImageView rightArrow1;

  private ItemGoodsAttrsDescTemplate1LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attr8001Base, @NonNull ConstraintLayout attr8001BaseContainer,
      @NonNull RecyclerView attr8001BaseContent, @NonNull TextView attr8001Equipment,
      @NonNull ConstraintLayout attr8001EquipmentContainer,
      @NonNull RecyclerView attr8001EquipmentContent, @NonNull TextView attr8001Kong,
      @NonNull LinearLayout attr8001KongContainer, @NonNull TextView attr8001KongContent,
      @NonNull TextView attr8001Quality, @NonNull LinearLayout attr8001QualityContainer,
      @NonNull TextView attr8001QualityContent, @NonNull TextView attr8001Word,
      @NonNull ConstraintLayout attr8001WordContainer, @NonNull RecyclerView attr8001WordContent,
      @NonNull ImageView endArrow, @NonNull LinearLayout gameZoneContainer,
      @NonNull ImageView rightArrow, @NonNull ImageView rightArrow1) {
    this.rootView = rootView;
    this.attr8001Base = attr8001Base;
    this.attr8001BaseContainer = attr8001BaseContainer;
    this.attr8001BaseContent = attr8001BaseContent;
    this.attr8001Equipment = attr8001Equipment;
    this.attr8001EquipmentContainer = attr8001EquipmentContainer;
    this.attr8001EquipmentContent = attr8001EquipmentContent;
    this.attr8001Kong = attr8001Kong;
    this.attr8001KongContainer = attr8001KongContainer;
    this.attr8001KongContent = attr8001KongContent;
    this.attr8001Quality = attr8001Quality;
    this.attr8001QualityContainer = attr8001QualityContainer;
    this.attr8001QualityContent = attr8001QualityContent;
    this.attr8001Word = attr8001Word;
    this.attr8001WordContainer = attr8001WordContainer;
    this.attr8001WordContent = attr8001WordContent;
    this.endArrow = endArrow;
    this.gameZoneContainer = gameZoneContainer;
    this.rightArrow = rightArrow;
    this.rightArrow1 = rightArrow1;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayout, which is safe to expose
   * because bind already cast the root to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes have no parent to build
   * layout params from, and the view comes back detached for the caller to add.
   */
  @NonNull
  public static ItemGoodsAttrsDescTemplate1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only lets the inflater build layout params that fit it; attaching is done
   * separately through addView. attachToParent set to true needs a non-null parent, because
   * addView is called on it directly.
   */
  @NonNull
  public static ItemGoodsAttrsDescTemplate1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout root itself rather than the parent,
    // which is the view bind needs to search and cast.
    View root = inflater.inflate(R.layout.item_goods_attrs_desc_template_1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in field order and stops at the first absent id, so later views are never checked.
   * Because gameZoneContainer comes from a cast of rootView, a root that is not a LinearLayout
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ItemGoodsAttrsDescTemplate1LayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Each step assigns id before the lookup, so on a break id still holds the absent view's id.
      // Example: attr_8001_base is found but attr_8001_base_container is not, so the break leaves
      // id equal to the container's id and the base content and everything after it go unsearched.
      id = R.id.attr_8001_base;
      TextView attr8001Base = ViewBindings.findChildViewById(rootView, id);
      if (attr8001Base == null) {
        break missingId;
      }

      id = R.id.attr_8001_base_container;
      ConstraintLayout attr8001BaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (attr8001BaseContainer == null) {
        break missingId;
      }

      id = R.id.attr_8001_base_content;
      RecyclerView attr8001BaseContent = ViewBindings.findChildViewById(rootView, id);
      if (attr8001BaseContent == null) {
        break missingId;
      }

      id = R.id.attr_8001_equipment;
      TextView attr8001Equipment = ViewBindings.findChildViewById(rootView, id);
      if (attr8001Equipment == null) {
        break missingId;
      }

      id = R.id.attr_8001_equipment_container;
      ConstraintLayout attr8001EquipmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attr8001EquipmentContainer == null) {
        break missingId;
      }

      id = R.id.attr_8001_equipment_content;
      RecyclerView attr8001EquipmentContent = ViewBindings.findChildViewById(rootView, id);
      if (attr8001EquipmentContent == null) {
        break missingId;
      }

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

      id = R.id.end_arrow;
      ImageView endArrow = ViewBindings.findChildViewById(rootView, id);
      if (endArrow == null) {
        break missingId;
      }

      // The root view itself is used here, cast instead of searched for among its children; id
      // keeps its previous value because this step has no null check to fail.
      LinearLayout gameZoneContainer = (LinearLayout) rootView;

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.right_arrow_1;
      ImageView rightArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow1 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root is cast again for the rootView
      // parameter, giving the same object as gameZoneContainer.
      return new ItemGoodsAttrsDescTemplate1LayoutBinding((LinearLayout) rootView, attr8001Base,
          attr8001BaseContainer, attr8001BaseContent, attr8001Equipment, attr8001EquipmentContainer,
          attr8001EquipmentContent, attr8001Kong, attr8001KongContainer, attr8001KongContent,
          attr8001Quality, attr8001QualityContainer, attr8001QualityContent, attr8001Word,
          attr8001WordContainer, attr8001WordContent, endArrow, gameZoneContainer, rightArrow,
          rightArrow1);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so the
    // example above yields a message ending in id/attr_8001_base_container.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
