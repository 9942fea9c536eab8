/*
 * Holds the views of R.layout.dialog_goods_tab_attr_layout: a MagicIndicator, a ViewPager2, their
 * LinearLayout container, a title text and two RoundTextView buttons, under a RoundLinearLayout
 * root. inflate creates the tree detached, may add it to a parent, then calls bind. bind resolves
 * the six children in order and fails fast on the first one absent. The binding only stores
 * references and sets up no paging, tabs or click handling.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellalia.core.view.RoundLinearLayout;
import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogGoodsTabAttrLayoutBinding implements ViewBinding {
  /**
   * Private; getRoot returns it with its RoundLinearLayout type, so callers need no cast.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView confirmBtn;

  @NonNull
  public final RoundTextView resetBtn;

  @NonNull
  public final LinearLayout tabContainer;

  /**
   * The indicator and viewPager are bound independently and nothing here connects them, so the
   * holder must attach the indicator to the pager itself.
   */
  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView titleTips;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogGoodsTabAttrLayoutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView confirmBtn, @NonNull RoundTextView resetBtn,
      @NonNull LinearLayout tabContainer, @NonNull MagicIndicator tabLayout,
      @NonNull TextView titleTips, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.resetBtn = resetBtn;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.titleTips = titleTips;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsTabAttrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no container to build the root's layout parameters
    // from; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsTabAttrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_goods_tab_attr_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsTabAttrLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // A failed lookup breaks past the return to the shared throw below, while success returns from
    // inside the block. The throw is therefore reached only when a view is missing.
    missingId: {
      id = R.id.confirm_btn;
      RoundTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      RoundTextView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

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

      id = R.id.title_tips;
      TextView titleTips = ViewBindings.findChildViewById(rootView, id);
      if (titleTips == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast expects bind to be given the layout's RoundLinearLayout root; a view of another
      // class throws ClassCastException here.
      return new DialogGoodsTabAttrLayoutBinding((RoundLinearLayout) rootView, confirmBtn, resetBtn,
          tabContainer, tabLayout, titleTips, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
