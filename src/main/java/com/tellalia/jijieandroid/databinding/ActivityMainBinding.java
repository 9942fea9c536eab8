/*
 * Binds the activity_main layout, whose FrameLayout root holds a BottomBar and a ViewPager2.
 * inflate creates the tree and calls bind. bind looks up the two children by id and treats the
 * root itself as the container field, so container and getRoot refer to the same view.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellalia.jijieandroid.R;
import com.tellalia.jijieandroid.view.BottomBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  /**
   * Same object as rootView; it is taken from the root, not found by a child lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ViewPager2 navHostFragmentActivityMain;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull BottomBar bottomBar,
      @NonNull FrameLayout container, @NonNull ViewPager2 navHostFragmentActivityMain) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.container = container;
    this.navHostFragmentActivityMain = navHostFragmentActivityMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned without being attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; addView below attaches it when
    // asked, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.bottomBar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The container is the root passed in, so this step has no null check and can't break out.
      // Only a root that is not a FrameLayout fails, with ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.nav_host_fragment_activity_main;
      ViewPager2 navHostFragmentActivityMain = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityMain == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, bottomBar, container,
          navHostFragmentActivityMain);
    }
    // Only bottomBar or nav_host_fragment_activity_main can be reported here, since they are the
    // only ids looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
