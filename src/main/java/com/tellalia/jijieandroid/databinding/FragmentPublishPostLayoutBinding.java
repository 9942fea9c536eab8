/*
 * Wraps the view tree of the fragment_publish_post_layout resource so callers get its fourteen
 * child views as typed final fields instead of looking each one up by ID. Instances come only from
 * the static factories: inflate builds the tree from the resource and hands it to bind, while bind
 * alone works on a tree that already exists. bind resolves every child ID in a fixed order and
 * then passes the views, with the root, to the private constructor. The first ID it cannot find
 * ends binding with an exception that names that ID. Once built, the object's fields never change.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundEditText;
import com.tellalia.jijieandroid.R;
import com.lihang.ShadowLayout;
import com.suke.widget.SwitchButton;

public final class FragmentPublishPostLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aiRec;

  @NonNull
  public final TextView cTip;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final RoundEditText contentEt;

  @NonNull
  public final RecyclerView gCategoryRecycleView;

  @NonNull
  public final RecyclerView labelRecycleView;

  @NonNull
  public final TextView labelTip;

  @NonNull
  public final ImageView loc;

  @NonNull
  public final TextView locationCity;

  @NonNull
  public final LinearLayoutCompat locationContainer;

  @NonNull
  public final RecyclerView postImgRecycleView;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final AppCompatEditText titleContent;

  @NonNull
  public final ShadowLayout titleEt;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null. The constructor itself only stores them.
   */
  private FragmentPublishPostLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aiRec, @NonNull TextView cTip, @NonNull NestedScrollView container,
      @NonNull RoundEditText contentEt, @NonNull RecyclerView gCategoryRecycleView,
      @NonNull RecyclerView labelRecycleView, @NonNull TextView labelTip, @NonNull ImageView loc,
      @NonNull TextView locationCity, @NonNull LinearLayoutCompat locationContainer,
      @NonNull RecyclerView postImgRecycleView, @NonNull SwitchButton switchBtn,
      @NonNull AppCompatEditText titleContent, @NonNull ShadowLayout titleEt) {
    this.rootView = rootView;
    this.aiRec = aiRec;
    this.cTip = cTip;
    this.container = container;
    this.contentEt = contentEt;
    this.gCategoryRecycleView = gCategoryRecycleView;
    this.labelRecycleView = labelRecycleView;
    this.labelTip = labelTip;
    this.loc = loc;
    this.locationCity = locationCity;
    this.locationContainer = locationContainer;
    this.postImgRecycleView = postImgRecycleView;
    this.switchBtn = switchBtn;
    this.titleContent = titleContent;
    this.titleEt = titleEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishPostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the new tree gets no parent-derived layout params and is attached
    // nowhere, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishPostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it. attachToRoot
    // stays false so that inflate returns the layout's own root rather than the parent, and the
    // addView below is the only attach step.
    View root = inflater.inflate(R.layout.fragment_publish_post_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishPostLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. If
    // c_tip and loc are both absent, only c_tip is reported.
    missingId: {
      id = R.id.ai_rec;
      // findChildViewById searches beneath rootView, not rootView itself, and yields null when no
      // view carries the ID.
      ImageView aiRec = ViewBindings.findChildViewById(rootView, id);
      if (aiRec == null) {
        break missingId;
      }

      id = R.id.c_tip;
      TextView cTip = ViewBindings.findChildViewById(rootView, id);
      if (cTip == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentEt;
      RoundEditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.g_category_recycleView;
      RecyclerView gCategoryRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (gCategoryRecycleView == null) {
        break missingId;
      }

      id = R.id.label_recycleView;
      RecyclerView labelRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (labelRecycleView == null) {
        break missingId;
      }

      id = R.id.label_tip;
      TextView labelTip = ViewBindings.findChildViewById(rootView, id);
      if (labelTip == null) {
        break missingId;
      }

      id = R.id.loc;
      ImageView loc = ViewBindings.findChildViewById(rootView, id);
      if (loc == null) {
        break missingId;
      }

      id = R.id.location_city;
      TextView locationCity = ViewBindings.findChildViewById(rootView, id);
      if (locationCity == null) {
        break missingId;
      }

      id = R.id.location_container;
      LinearLayoutCompat locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.post_img_recycleView;
      RecyclerView postImgRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (postImgRecycleView == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      SwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.title_content;
      AppCompatEditText titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.titleEt;
      ShadowLayout titleEt = ViewBindings.findChildViewById(rootView, id);
      if (titleEt == null) {
        break missingId;
      }

      // This cast needs a ConstraintLayout root. Any other root type throws ClassCastException
      // here, after all fourteen lookups have succeeded.
      return new FragmentPublishPostLayoutBinding((ConstraintLayout) rootView, aiRec, cTip,
          container, contentEt, gCategoryRecycleView, labelRecycleView, labelTip, loc, locationCity,
          locationContainer, postImgRecycleView, switchBtn, titleContent, titleEt);
    }
    // Reached only through a break. getResourceName turns the numeric ID into package:type/entry
    // form, so a missing loc yields a message ending in id/loc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
