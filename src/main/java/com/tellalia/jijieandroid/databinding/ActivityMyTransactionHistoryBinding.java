/*
 * Binds the transaction-history layout to typed fields: a LinearLayout root with a MagicIndicator,
 * a TitleView and a ViewPager2. The inflate overloads inflate without attaching, add the root to
 * the parent when asked, then call bind. bind finds the three children in order and throws an
 * exception naming the first one absent, so a returned binding never holds a null view.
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

public final class ActivityMyTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator slideLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMyTransactionHistoryBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMyTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root; a given parent only supplies layout
    // params before the manual attach below.
    View root = inflater.inflate(R.layout.activity_my_transaction_history, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTransactionHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The sequence decides the reported id. With the indicator and pager present but the title
      // absent, id is R.id.titleView when the block is left.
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

      // Reached only if all three views exist; the cast throws ClassCastException for a root that
      // is not a LinearLayout.
      return new ActivityMyTransactionHistoryBinding((LinearLayout) rootView, slideLayout, titleView,
          viewPager);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
