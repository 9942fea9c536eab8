/*
 * Exposes the fragment_freeze_assets_feed_list_layout resource's FrameLayout root plus four
 * children: a RecyclerView, a SmartRefreshLayout, the totalAmount TextView and the totalContainer
 * LinearLayout. inflate loads the resource and calls bind, which looks the children up in that
 * order and constructs the holder only when all four are present; otherwise it throws naming the
 * first absent id.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.jijieandroid.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFreezeAssetsFeedListLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final LinearLayout totalContainer;

  /**
   * Private, so instances exist only after bind has found every view; it stores the references
   * without checks.
   */
  private FragmentFreezeAssetsFeedListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull TextView totalAmount, @NonNull LinearLayout totalContainer) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.totalAmount = totalAmount;
    this.totalContainer = totalContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreezeAssetsFeedListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreezeAssetsFeedListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit false keeps the inflated root as the return value even when parent is given;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_freeze_assets_feed_list_layout, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true, otherwise
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreezeAssetsFeedListLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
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

      id = R.id.total_amount;
      // A view at total_amount that is not a TextView fails here with ClassCastException from the
      // typed assignment.
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_container;
      LinearLayout totalContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalContainer == null) {
        break missingId;
      }

      return new FragmentFreezeAssetsFeedListLayoutBinding((FrameLayout) rootView, mRecyclerView,
          mSmartRefreshLayout, totalAmount, totalContainer);
    }
    // Example: if only total_container is missing, the first three lookups pass and id is
    // R.id.total_container, whose resource name goes in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
