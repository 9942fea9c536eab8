/*
 * Inflates fragment_home_tab_layout and exposes its ConstraintLayout root as final fields,
 * together with six descendant views, among them a ViewPager2 and a MagicIndicator. Callers go
 * through inflate or bind; inflate always ends in bind, which resolves each ID in turn and only
 * then calls the private constructor. Any absent ID stops binding with a NullPointerException
 * naming that ID, so a caller never receives a partly filled binding.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellalia.jijieandroid.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeTabLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast; bind supplies it by casting
   * the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View expandedMenu;

  @NonNull
  public final RelativeLayout slideContainer;

  @NonNull
  public final MagicIndicator slideLayout;

  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentHomeTabLayoutBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull FrameLayout container, @NonNull View expandedMenu,
                                       @NonNull RelativeLayout slideContainer,
                                       @NonNull MagicIndicator slideLayout,
                                       @NonNull ConstraintLayout tabContainer,
                                       @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.expandedMenu = expandedMenu;
    this.slideContainer = slideContainer;
    this.slideLayout = slideLayout;
    this.tabContainer = tabContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent is consulted for layout params and nothing is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is still passed with attachToRoot false so LayoutInflater can derive the root's
    // layout params from it. The addView below then performs the attach, and a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_home_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // IDs are tried in this fixed order, container first and viewPager last, so when several are
    // absent only the earliest is reported; e.g. missing slide_layout and viewPager yields
    // slide_layout.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.expanded_menu;
      View expandedMenu = ViewBindings.findChildViewById(rootView, id);
      if (expandedMenu == null) {
        break missingId;
      }

      id = R.id.slide_container;
      RelativeLayout slideContainer = ViewBindings.findChildViewById(rootView, id);
      if (slideContainer == null) {
        break missingId;
      }

      id = R.id.slide_layout;
      MagicIndicator slideLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideLayout == null) {
        break missingId;
      }

      id = R.id.tab_container;
      ConstraintLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException, after all six lookups have succeeded.
      return new FragmentHomeTabLayoutBinding((ConstraintLayout) rootView, container, expandedMenu,
          slideContainer, slideLayout, tabContainer, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
