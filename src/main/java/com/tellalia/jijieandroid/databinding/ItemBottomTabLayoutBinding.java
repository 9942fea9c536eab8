/*
 * Binds the item_bottom_tab_layout tree, a LinearLayout root with a TextView and an
 * AppCompatImageView, to typed final fields. inflate builds the tree and hands it to bind. bind
 * looks up title_tv and then unselected_iv, and throws naming the first one it cannot find.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.jijieandroid.R;

public final class ItemBottomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AppCompatImageView unselectedIv;

  private ItemBottomTabLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTv,
      @NonNull AppCompatImageView unselectedIv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.unselectedIv = unselectedIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflated root suitable layout params, but attaching happens only in the
    // addView below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_bottom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomTabLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // title_tv is looked up first; when both IDs are absent the message names title_tv.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unselected_iv;
      AppCompatImageView unselectedIv = ViewBindings.findChildViewById(rootView, id);
      if (unselectedIv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemBottomTabLayoutBinding((LinearLayout) rootView, titleTv, unselectedIv);
    }
    // Reached only when a lookup broke out. The message carries the package:id/name form of the ID
    // that was still in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
