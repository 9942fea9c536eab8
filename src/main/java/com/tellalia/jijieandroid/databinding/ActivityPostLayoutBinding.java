/*
 * Gives typed access to the four views of the activity_post_layout resource. inflate builds the
 * layout and passes its root to bind. bind finds each child by id and either builds the binding or
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellalia.jijieandroid.R;
import com.tellalia.jijieandroid.view.TitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPostLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor is private, so bind is the only caller, and all four arguments have already
   * been null-checked there.
   */
  private ActivityPostLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout tabContainer, @NonNull MagicIndicator tabLayout,
      @NonNull TitleView titleView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's root rather than the
    // parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_post_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was missing. For
    // example, if viewPager is absent, the first three lookups succeed and the error names
    // viewPager.
    missingId: {
      id = R.id.tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityPostLayoutBinding((ConstraintLayout) rootView, tabContainer, tabLayout,
          titleView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
