/*
 * Wraps the item_pop_title_menu_layout root, a LinearLayout, together with its single
 * RoundTextView child. inflate produces the tree and hands it to bind, which resolves that child
 * by id.
 */
package com.tellalia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.R;
import com.tellalia.core.view.RoundTextView;

public final class ItemPopTitleMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView menu;

  private ItemPopTitleMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView menu) {
    this.rootView = rootView;
    this.menu = menu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopTitleMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopTitleMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means bind always
    // receives the inflated root itself. With true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_pop_title_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopTitleMenuLayoutBinding bind(@NonNull View rootView) {
    // With one required view a single null check is enough, since no later lookup can overwrite id
    // before the error is built.
    int id = R.id.menu;
    RoundTextView menu = ViewBindings.findChildViewById(rootView, id);
    if (menu == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemPopTitleMenuLayoutBinding((LinearLayout) rootView, menu);
  }
}
