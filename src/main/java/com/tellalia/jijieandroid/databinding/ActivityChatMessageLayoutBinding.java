/*
 * Gives typed access to the activity_chat_message_layout view tree: its ConstraintLayout root and
 * nine required children, including the msgEt edit text, the mRecyclerView list, the addMore
 * button and the select_camera and select_photo containers. inflate always inflates without
 * attaching, attaches by hand if asked, and then calls bind. bind resolves the children one by one
 * and builds the binding only after all nine are found; otherwise it throws NullPointerException.
 * The binding holds no other state, so binding the same tree twice yields two objects over the
 * same views.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.jijieandroid.R;
import com.tellalia.jijieandroid.view.TitleView;
import com.lihang.ShadowLayout;

public final class ActivityChatMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addMore;

  @NonNull
  public final LinearLayout addMoreContainer;

  /**
   * bottomBar has the same ConstraintLayout type as the root but is a separate child found by
   * R.id.bottomBar, not the root itself.
   */
  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final AppCompatEditText msgEt;

  @NonNull
  public final ShadowLayout msgEtLayout;

  @NonNull
  public final LinearLayout selectCamera;

  @NonNull
  public final LinearLayout selectPhoto;

  @NonNull
  public final TitleView titleView;

  /**
   * Private, so every instance comes from bind with all nine children checked non-null.
   */
  private ActivityChatMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addMore, @NonNull LinearLayout addMoreContainer,
      @NonNull ConstraintLayout bottomBar, @NonNull RecyclerView mRecyclerView,
      @NonNull AppCompatEditText msgEt, @NonNull ShadowLayout msgEtLayout,
      @NonNull LinearLayout selectCamera, @NonNull LinearLayout selectPhoto,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.addMore = addMore;
    this.addMoreContainer = addMoreContainer;
    this.bottomBar = bottomBar;
    this.mRecyclerView = mRecyclerView;
    this.msgEt = msgEt;
    this.msgEtLayout = msgEtLayout;
    this.selectCamera = selectCamera;
    this.selectPhoto = selectPhoto;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false applies the parent's layout params without adding
    // the view. The view is added only on request, and a null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_chat_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatMessageLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id.
    int id;
    // The lookup order only decides which absent view is reported: if msgEt and titleView are both
    // absent, msgEt is the one named.
    missingId: {
      id = R.id.addMore;
      ImageButton addMore = ViewBindings.findChildViewById(rootView, id);
      if (addMore == null) {
        break missingId;
      }

      // Ids written in snake_case, such as add_more_container, select_camera and select_photo, are
      // held in camelCase fields.
      id = R.id.add_more_container;
      LinearLayout addMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (addMoreContainer == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.msgEt;
      AppCompatEditText msgEt = ViewBindings.findChildViewById(rootView, id);
      if (msgEt == null) {
        break missingId;
      }

      id = R.id.msgEtLayout;
      ShadowLayout msgEtLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgEtLayout == null) {
        break missingId;
      }

      id = R.id.select_camera;
      LinearLayout selectCamera = ViewBindings.findChildViewById(rootView, id);
      if (selectCamera == null) {
        break missingId;
      }

      id = R.id.select_photo;
      LinearLayout selectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoto == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast here, so a layout
      // whose root is not a ConstraintLayout throws ClassCastException.
      return new ActivityChatMessageLayoutBinding((ConstraintLayout) rootView, addMore,
          addMoreContainer, bottomBar, mRecyclerView, msgEt, msgEtLayout, selectCamera, selectPhoto,
          titleView);
    }
    // id holds the first view that was not found, so the message names it, for example
    // "com.tellalia.jijieandroid:id/msgEt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
