/*
 * Binds five views of a RoundLinearLayout-rooted layout: a RecyclerView, a plain View, an
 * AppCompatEditText, a ShadowLayout and a TextView. inflate builds the tree from
 * R.layout.dialog_goods_kind_layout and forwards it to bind, which may also be called on a tree
 * inflated elsewhere. bind resolves the views in declaration order and returns an instance only
 * when all of them are found.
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
import com.tellalia.jijieandroid.R;
import com.lihang.ShadowLayout;

public final class DialogGoodsKindLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Typed as plain View, so callers get only View methods here; the lookup accepts any view class
   * under R.id.search.
   */
  @NonNull
  public final View search;

  @NonNull
  public final AppCompatEditText searchBar;

  /**
   * search_bar and search_bar_layout are distinct ids, and bind looks up the AppCompatEditText
   * before the ShadowLayout.
   */
  @NonNull
  public final ShadowLayout searchBarLayout;

  @NonNull
  public final TextView titleTips;

  private DialogGoodsKindLayoutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull View search,
      @NonNull AppCompatEditText searchBar, @NonNull ShadowLayout searchBarLayout,
      @NonNull TextView titleTips) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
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
  public static DialogGoodsKindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsKindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_goods_kind_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsKindLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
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

      // The root cast assumes a RoundLinearLayout at the top of the layout; any other root type
      // throws ClassCastException.
      return new DialogGoodsKindLayoutBinding((RoundLinearLayout) rootView, mRecyclerView, search,
          searchBar, searchBarLayout, titleTips);
    }
    // Example: if mRecyclerView and search resolve but search_bar does not, id is R.id.search_bar
    // when the block exits, and its name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
