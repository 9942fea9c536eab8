/*
 * Binds the activity_message_list_layout layout: a LinearLayout root holding a RecyclerView, a
 * SmartRefreshLayout and a TitleView. inflate builds the tree and hands the root to bind. bind
 * resolves each child by id and throws a NullPointerException naming the first one missing, so a
 * constructed binding never holds null views.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.jijieandroid.R;
import com.tellalia.jijieandroid.view.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMessageListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both list-related fields keep their m-prefixed names because they come straight from the
   * layout ids mRecyclerView and mSmartRefreshLayout.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final TitleView titleView;

  private ActivityMessageListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull TitleView titleView) {
    // Plain assignments; all null checks have already happened in bind.
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root, since no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root; attaching is a
    // separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // mRecyclerView is checked before mSmartRefreshLayout and titleView, so it is the id reported
    // if it and a later one are both absent.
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

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // lookups passed.
      return new ActivityMessageListLayoutBinding((LinearLayout) rootView, mRecyclerView,
          mSmartRefreshLayout, titleView);
    }
    // Builds a readable message from the id that made the block break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
