/*
 * Inflates fragment_market_feed_list_layout and binds its LinearLayout root plus five descendant
 * views to final fields, including two RecyclerViews, a SmartRefreshLayout and a RoundTextView
 * from the core view package. inflate builds the hierarchy and defers to bind. bind looks up each
 * ID, and only when all five are found does it invoke the private constructor. A missing view
 * raises a NullPointerException carrying the resource name of the first missing ID.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMarketFeedListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its type with mRecyclerView, so only the ID passed in bind keeps the two apart;
   * swapping them would still compile.
   */
  @NonNull
  public final RecyclerView filterRecycleView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final RoundTextView resetBtn;

  @NonNull
  public final TextView salesLatest;

  private FragmentMarketFeedListLayoutBinding(@NonNull LinearLayout rootView,
                                              @NonNull RecyclerView filterRecycleView,
                                              @NonNull RecyclerView mRecyclerView,
                                              @NonNull SmartRefreshLayout mSmartRefreshLayout,
                                              @NonNull RoundTextView resetBtn,
                                              @NonNull TextView salesLatest) {
    this.rootView = rootView;
    this.filterRecycleView = filterRecycleView;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.resetBtn = resetBtn;
    this.salesLatest = salesLatest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketFeedListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketFeedListLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only to build layout params; the explicit addView that follows
    // does the attaching, so the returned binding's root is always the inflated layout.
    View root = inflater.inflate(R.layout.fragment_market_feed_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketFeedListLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If filter_recycleView is absent, id still equals that ID when the break jumps past the
    // return, and the message below names it; later IDs are never looked up.
    missingId: {
      id = R.id.filter_recycleView;
      RecyclerView filterRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycleView == null) {
        break missingId;
      }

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

      id = R.id.reset_btn;
      RoundTextView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.sales_latest;
      TextView salesLatest = ViewBindings.findChildViewById(rootView, id);
      if (salesLatest == null) {
        break missingId;
      }

      return new FragmentMarketFeedListLayoutBinding((LinearLayout) rootView, filterRecycleView,
          mRecyclerView, mSmartRefreshLayout, resetBtn, salesLatest);
    }
    // getResourceName produces the package-qualified form package:id/name, so the message
    // pinpoints the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
