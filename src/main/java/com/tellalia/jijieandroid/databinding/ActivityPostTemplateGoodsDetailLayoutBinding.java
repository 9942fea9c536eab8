/*
 * Holds direct references to the views of one inflated screen layout whose root is a
 * ConstraintLayout: a filter bar, two RecyclerViews, a refresh layout, an image inside a
 * ShadowLayout, a reset control, two text views and a title bar. Callers either call inflate,
 * which builds R.layout.activity_post_template_goods_detail_layout and passes the new root to
 * bind, or call bind on a root view they already have. bind looks up all ten views by ID in a
 * fixed order and builds an instance only when every lookup succeeds, so each public field is
 * non-null for the object's whole life. No field is reassigned after construction.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;
import com.tellalia.jijieandroid.view.TitleView;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPostTemplateGoodsDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under ID filter_bar, not filterBar, so renaming this field does not change which
   * view bind searches for.
   */
  @NonNull
  public final LinearLayout filterBar;

  /**
   * Looked up under ID filter_recycleView.
   */
  @NonNull
  public final RecyclerView filterRecycleView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final ShadowLayout itemImgLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  /**
   * Looked up under ID reset_btn.
   */
  @NonNull
  public final RoundTextView resetBtn;

  /**
   * Looked up under ID sales_latest.
   */
  @NonNull
  public final TextView salesLatest;

  @NonNull
  public final TextView title;

  @NonNull
  public final TitleView titleView;

  /**
   * Private, so bind is the only way to get an instance; it receives views bind has already
   * checked and stores them without further checks.
   */
  private ActivityPostTemplateGoodsDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout filterBar, @NonNull RecyclerView filterRecycleView,
      @NonNull ImageView itemImg, @NonNull ShadowLayout itemImgLayout,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull RoundTextView resetBtn, @NonNull TextView salesLatest, @NonNull TextView title,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.filterBar = filterBar;
    this.filterRecycleView = filterRecycleView;
    this.itemImg = itemImg;
    this.itemImgLayout = itemImgLayout;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.resetBtn = resetBtn;
    this.salesLatest = salesLatest;
    this.title = title;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostTemplateGoodsDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element are not turned into
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostTemplateGoodsDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that match the
    // parent's type while leaving attachment to the next step; bind then runs on the same root
    // either way.
    View root = inflater.inflate(R.layout.activity_post_template_goods_detail_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostTemplateGoodsDetailLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID in 'id'.
    int id;
    missingId: {
      id = R.id.filter_bar;
      LinearLayout filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.filter_recycleView;
      RecyclerView filterRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycleView == null) {
        break missingId;
      }

      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.itemImgLayout;
      ShadowLayout itemImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemImgLayout == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityPostTemplateGoodsDetailLayoutBinding((ConstraintLayout) rootView,
          filterBar, filterRecycleView, itemImg, itemImgLayout, mRecyclerView, mSmartRefreshLayout,
          resetBtn, salesLatest, title, titleView);
    }
    // Converts the failing ID into its full resource name, in package:type/entry form, for example
    // ending in id/sales_latest; the local String can share the label's name because Java keeps
    // labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first miss, so if both itemImg and title are absent, only itemImg, which
    // is checked earlier, appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
