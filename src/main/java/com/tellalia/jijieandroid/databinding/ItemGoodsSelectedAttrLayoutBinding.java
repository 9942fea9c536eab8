/*
 * Binds item_goods_selected_attr_layout, a LinearLayout root with two RoundTextView children named
 * content and delete, to typed fields. inflate builds the tree and hands its root to bind. bind
 * looks up both ids and either builds the binding or throws naming the absent one.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;

public final class ItemGoodsSelectedAttrLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView content;

  @NonNull
  public final RoundTextView delete;

  private ItemGoodsSelectedAttrLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView content, @NonNull RoundTextView delete) {
    this.rootView = rootView;
    this.content = content;
    this.delete = delete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsSelectedAttrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without layout params from a parent; the caller adds it to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSelectedAttrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_selected_attr_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSelectedAttrLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // content is checked before delete, so if both are missing the message names content.
    missingId: {
      id = R.id.content;
      RoundTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete;
      RoundTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      return new ItemGoodsSelectedAttrLayoutBinding((LinearLayout) rootView, content, delete);
    }
    // getResourceName expands the failing id to a name like package:id/delete for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
