/*
 * Holds typed references to the activity_my_withdraw_history layout's title, a MagicIndicator and
 * a ViewPager2, under a LinearLayout root. inflate inflates the layout and passes it to bind. bind
 * resolves the three ids in order and either builds the binding or throws an exception naming the
 * first id it could not find.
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

public final class ActivityMyWithdrawHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator slideLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMyWithdrawHistoryBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMyWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the root is added to parent only after
    // inflation, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_my_withdraw_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWithdrawHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order slide_layout, titleView, viewPager, and the first null result
    // breaks out with id holding that id. For example, a missing viewPager after two successful
    // lookups yields a message naming viewPager.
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

      // Reached only after all three lookups succeed. The cast requires the layout's top element
      // to be a LinearLayout.
      return new ActivityMyWithdrawHistoryBinding((LinearLayout) rootView, slideLayout, titleView,
          viewPager);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
