/*
 * Binds item_goods_attr_layout: a RoundTextView content, a LinearLayout inputContainer, two
 * AppCompatEditText fields named max and min, and a TextView span, under a LinearLayout root. The
 * inflate overloads build the tree and pass its root to bind. bind resolves the five children in a
 * fixed order and creates the immutable holder only after all of them are found.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;

public final class ItemGoodsAttrLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView content;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final AppCompatEditText max;

  @NonNull
  public final AppCompatEditText min;

  @NonNull
  public final TextView span;

  private ItemGoodsAttrLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView content, @NonNull LinearLayout inputContainer,
      @NonNull AppCompatEditText max, @NonNull AppCompatEditText min, @NonNull TextView span) {
    this.rootView = rootView;
    this.content = content;
    this.inputContainer = inputContainer;
    this.max = max;
    this.min = min;
    this.span = span;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsAttrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root is neither attached nor given container-derived layout params;
    // the view that later adds it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsAttrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value even when a parent is given. The
    // manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_attr_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsAttrLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // max is checked before min, so when both edit fields are absent the error names max. If only
    // span is missing, four lookups succeed and id is R.id.span at the break.
    missingId: {
      id = R.id.content;
      RoundTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.input_container;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.max;
      // The view under R.id.max must be an AppCompatEditText; any other type throws
      // ClassCastException at this assignment instead of reaching the null check.
      AppCompatEditText max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.min;
      AppCompatEditText min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.span;
      TextView span = ViewBindings.findChildViewById(rootView, id);
      if (span == null) {
        break missingId;
      }

      // The root is cast unchecked to LinearLayout; a different root type throws
      // ClassCastException after all five children were found.
      return new ItemGoodsAttrLayoutBinding((LinearLayout) rootView, content, inputContainer, max,
          min, span);
    }
    // Converts the failing ID into its package:type/entry resource name so that the exception
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
