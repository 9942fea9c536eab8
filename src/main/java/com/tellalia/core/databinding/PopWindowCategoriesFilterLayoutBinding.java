/*
 * Holds typed references to pop_window_categories_filter_layout: a FrameLayout root holding a
 * plain View, three LinearLayouts, a RoundLinearLayout, a TextView, an ImageView, a RecyclerView,
 * a SeekBar and two RoundTextViews. inflate builds the tree and passes it to bind. bind resolves
 * the eleven children by id one after another and constructs the binding only when every one is
 * found. The first absent view ends the search and is reported by resource name in a
 * NullPointerException, so the layout file and these ids must stay in step.
 */
package com.tellalia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.R;
import com.tellalia.core.view.RoundLinearLayout;
import com.tellalia.core.view.RoundTextView;

public final class PopWindowCategoriesFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class under the bgMask id satisfies the lookup.
   */
  @NonNull
  public final View bgMask;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RoundTextView confirmBtn;

  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final TextView currentDistance;

  @NonNull
  public final LinearLayout distanceContainer;

  @NonNull
  public final ImageView expandedMenu;

  /**
   * Declared as the androidx RecyclerView, so the layout must use that class for this id or the
   * assignment from the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView resetBtn;

  @NonNull
  public final SeekBar seekDistanceBar;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Parameters follow the alphabetical order of the ids, and the call in bind must pass them in
   * the same order. Three LinearLayouts and two RoundTextViews share types, so a swap there would
   * still compile.
   */
  private PopWindowCategoriesFilterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull View bgMask, @NonNull LinearLayout bottomContainer,
      @NonNull RoundTextView confirmBtn, @NonNull RoundLinearLayout container,
      @NonNull TextView currentDistance, @NonNull LinearLayout distanceContainer,
      @NonNull ImageView expandedMenu, @NonNull RecyclerView recyclerView,
      @NonNull RoundTextView resetBtn, @NonNull SeekBar seekDistanceBar,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.bgMask = bgMask;
    this.bottomContainer = bottomContainer;
    this.confirmBtn = confirmBtn;
    this.container = container;
    this.currentDistance = currentDistance;
    this.distanceContainer = distanceContainer;
    this.expandedMenu = expandedMenu;
    this.recyclerView = recyclerView;
    this.resetBtn = resetBtn;
    this.seekDistanceBar = seekDistanceBar;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowCategoriesFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowCategoriesFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false keeps the
    // returned view the FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.pop_window_categories_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowCategoriesFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first and breaks out on null, so after the block id holds the first
    // unresolved view. For example, if recycler_view is absent, the seven views before it were
    // found and the message names recycler_view.
    missingId: {
      id = R.id.bgMask;
      View bgMask = ViewBindings.findChildViewById(rootView, id);
      if (bgMask == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      RoundTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.container;
      RoundLinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.current_distance;
      TextView currentDistance = ViewBindings.findChildViewById(rootView, id);
      if (currentDistance == null) {
        break missingId;
      }

      id = R.id.distance_container;
      LinearLayout distanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (distanceContainer == null) {
        break missingId;
      }

      id = R.id.expanded_menu;
      ImageView expandedMenu = ViewBindings.findChildViewById(rootView, id);
      if (expandedMenu == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      RoundTextView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.seek_distance_bar;
      SeekBar seekDistanceBar = ViewBindings.findChildViewById(rootView, id);
      if (seekDistanceBar == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the layout's top element
      // to be a FrameLayout.
      return new PopWindowCategoriesFilterLayoutBinding((FrameLayout) rootView, bgMask,
          bottomContainer, confirmBtn, container, currentDistance, distanceContainer, expandedMenu,
          recyclerView, resetBtn, seekDistanceBar, titleContainer);
    }
    // Only reachable via break, so id is always assigned here. getResourceName yields the readable
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
