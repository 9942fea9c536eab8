/*
 * Binds the item_pop_img_menu_layout resource to fields for its ImageView and RoundTextView
 * children. inflate creates the tree and delegates to bind. bind looks up both children by id in a
 * fixed order and fails with an exception naming the first absent one.
 */
package com.tellalia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.R;
import com.tellalia.core.view.RoundTextView;

public final class ItemPopImgMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RoundTextView name;

  private ItemPopImgMenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull RoundTextView name) {
    this.rootView = rootView;
    this.img = img;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopImgMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopImgMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pop_img_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopImgMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img is checked before name, so if both are absent only img appears in the error message.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      RoundTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root raises
      // ClassCastException here.
      return new ItemPopImgMenuLayoutBinding((LinearLayout) rootView, img, name);
    }
    // getResourceName converts the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
