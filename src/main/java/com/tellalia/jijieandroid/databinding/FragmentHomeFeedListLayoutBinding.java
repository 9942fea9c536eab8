/*
 * Inflates the fragment_home_feed_list_layout resource and hands callers typed, final references
 * to five of its descendant views plus the LinearLayout root. Both inflate overloads end in bind,
 * and bind is the only caller of the private constructor. An instance therefore exists only after
 * every lookup has returned a non-null view. A lookup that comes back null aborts construction
 * with a NullPointerException naming the missing ID.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.jijieandroid.R;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeFeedListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final View search;

  @NonNull
  public final AppCompatEditText searchBar;

  @NonNull
  public final ShadowLayout searchBarLayout;

  private FragmentHomeFeedListLayoutBinding(@NonNull LinearLayout rootView,
                                            @NonNull RecyclerView mRecyclerView,
                                            @NonNull SmartRefreshLayout mSmartRefreshLayout,
                                            @NonNull View search, @NonNull AppCompatEditText searchBar,
                                            @NonNull ShadowLayout searchBarLayout) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.search = search;
    this.searchBar = searchBar;
    this.searchBarLayout = searchBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFeedListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere;
    // the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFeedListLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent; a true attachToParent with a null parent then fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_feed_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFeedListLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each break leaves the block with id holding the view just tried: if only search_bar is
    // absent, three lookups pass and the message names search_bar.
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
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

      return new FragmentHomeFeedListLayoutBinding((LinearLayout) rootView, mRecyclerView,
          mSmartRefreshLayout, search, searchBar, searchBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
