/*
 * Typed holder for the activity_my_bought_goods layout, made of a LinearLayout root with a
 * MagicIndicator, a TitleView and a ViewPager2. inflate creates the tree and passes the root to
 * bind. bind finds each child by id and builds the binding only when all three are present;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellalia.jijieandroid.R;
import com.tellalia.jijieandroid.view.TitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMyBoughtGoodsBinding implements ViewBinding {
  /**
   * The layout's top view; getRoot returns it, and bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator slideLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMyBoughtGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator slideLayout, @NonNull TitleView titleView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.slideLayout = slideLayout;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBoughtGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBoughtGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, never the parent; attaching follows by hand and fails with
    // NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_bought_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBoughtGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Checks run in the order slide_layout, titleView, viewPager, and the first null one stops the
    // walk.
    missingId: {
      id = R.id.slide_layout;
      MagicIndicator slideLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a LinearLayout.
      return new ActivityMyBoughtGoodsBinding((LinearLayout) rootView, slideLayout, titleView,
          viewPager);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
