/*
 * Holds the views of a feed-list layout whose root is a FrameLayout with a RecyclerView and a
 * SmartRefreshLayout below it. Both inflate methods end in bind. Callers may also pass an already
 * inflated view straight to bind. bind either builds an instance with all three views set or
 * throws, so no field is ever null.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.jijieandroid.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOrderFeedListLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the given view to FrameLayout, so a root
   * of any other class fails with ClassCastException before this field is set.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  private FragmentOrderFeedListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mSmartRefreshLayout) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderFeedListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderFeedListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false even when a parent is given, so the parent only
    // supplies layout params and the branch below does the attaching. Passing attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_order_feed_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderFeedListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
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

      return new FragmentOrderFeedListLayoutBinding((FrameLayout) rootView, mRecyclerView,
          mSmartRefreshLayout);
    }
    // id still holds the lookup that failed. For example, a missing refresh layout gives a message
    // ending in com.tellalia.jijieandroid:id/mSmartRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
