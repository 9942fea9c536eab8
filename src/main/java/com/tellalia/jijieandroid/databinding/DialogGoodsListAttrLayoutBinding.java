/*
 * Binds R.layout.dialog_goods_list_attr_layout to typed view references. inflate builds the tree
 * detached, may add it to a parent, and hands its top view to bind. bind looks up seven required
 * children by id in a fixed order and returns one binding holding them together with the root. Any
 * absent child aborts with a NullPointerException, so a returned binding has every field set.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundLinearLayout;
import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;
import com.lihang.ShadowLayout;

public final class DialogGoodsListAttrLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as RoundLinearLayout rather than View, so
   * callers reach that class's methods without a cast.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView confirmBtn;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RoundTextView resetBtn;

  /**
   * Typed as plain View, so bind accepts any view class under this id; a caller that needs a
   * subtype must cast it.
   */
  @NonNull
  public final View search;

  @NonNull
  public final AppCompatEditText searchBar;

  @NonNull
  public final ShadowLayout searchBarLayout;

  @NonNull
  public final TextView titleTips;

  private DialogGoodsListAttrLayoutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView confirmBtn, @NonNull RecyclerView mRecyclerView,
      @NonNull RoundTextView resetBtn, @NonNull View search, @NonNull AppCompatEditText searchBar,
      @NonNull ShadowLayout searchBarLayout, @NonNull TextView titleTips) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.mRecyclerView = mRecyclerView;
    this.resetBtn = resetBtn;
    this.search = search;
    this.searchBar = searchBar;
    this.searchBarLayout = searchBarLayout;
    this.titleTips = titleTips;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsListAttrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsListAttrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater returns the parent rather than the
    // inflated view, and bind would then search the wrong root. Passing parent still lets the
    // inflater build layout parameters suited to that container.
    View root = inflater.inflate(R.layout.dialog_goods_list_attr_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsListAttrLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.confirm_btn;
      RoundTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      RoundTextView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.search;
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_bar;
      AppCompatEditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_bar_layout;
      ShadowLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.title_tips;
      TextView titleTips = ViewBindings.findChildViewById(rootView, id);
      if (titleTips == null) {
        break missingId;
      }

      // Assumes the view given to bind is the layout's RoundLinearLayout root; any other root type
      // fails here with ClassCastException, after all lookups have succeeded.
      return new DialogGoodsListAttrLayoutBinding((RoundLinearLayout) rootView, confirmBtn,
          mRecyclerView, resetBtn, search, searchBar, searchBarLayout, titleTips);
    }
    // Example: with confirm_btn and mRecyclerView found but reset_btn absent, id still holds
    // R.id.reset_btn, so the message ends in its full resource name, of the form
    // package:id/reset_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
