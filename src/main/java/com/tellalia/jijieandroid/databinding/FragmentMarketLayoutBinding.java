/*
 * Inflates fragment_market_layout and binds its ConstraintLayout root plus eight descendant views
 * to final fields, among them two ImageViews, a MagicIndicator and a ViewPager2. The inflate
 * overloads create the view tree and pass its root to bind. bind resolves the IDs one by one and
 * constructs the binding only after all eight are non-null. The first ID that resolves to nothing
 * aborts the call with a NullPointerException naming it, and a root of another class fails the
 * ConstraintLayout cast.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellalia.jijieandroid.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMarketLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout categoryTitle;

  /**
   * currentCategory and expandedArrow are both ImageView, so the compiler cannot catch an exchange
   * of their IDs or constructor arguments.
   */
  @NonNull
  public final ImageView currentCategory;

  @NonNull
  public final ImageView expandedArrow;

  @NonNull
  public final View expandedMenu;

  @NonNull
  public final RelativeLayout slideContainer;

  @NonNull
  public final MagicIndicator slideLayout;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that instances come only from bind, which has already checked each of the eight
   * arguments against null.
   */
  private FragmentMarketLayoutBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull LinearLayout categoryTitle,
                                      @NonNull ImageView currentCategory,
                                      @NonNull ImageView expandedArrow, @NonNull View expandedMenu,
                                      @NonNull RelativeLayout slideContainer,
                                      @NonNull MagicIndicator slideLayout,
                                      @NonNull LinearLayout titleContainer,
                                      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.currentCategory = currentCategory;
    this.expandedArrow = expandedArrow;
    this.expandedMenu = expandedMenu;
    this.slideContainer = slideContainer;
    this.slideLayout = slideLayout;
    this.titleContainer = titleContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case: the parent only informs layout params. Attachment
    // is done by the addView call, so the binding wraps the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_market_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Checks run from categoryTitle to viewPager; with current_category and title_container both
    // missing, the break fires at the second check and title_container is never reached or
    // reported.
    missingId: {
      id = R.id.categoryTitle;
      LinearLayout categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.current_category;
      ImageView currentCategory = ViewBindings.findChildViewById(rootView, id);
      if (currentCategory == null) {
        break missingId;
      }

      id = R.id.expanded_arrow;
      ImageView expandedArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandedArrow == null) {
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

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root itself is never looked up by ID,
      // only cast.
      return new FragmentMarketLayoutBinding((ConstraintLayout) rootView, categoryTitle,
          currentCategory, expandedArrow, expandedMenu, slideContainer, slideLayout, titleContainer,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
