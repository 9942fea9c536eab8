/*
 * Binds the dialog_post_comments_layout resource's RoundLinearLayout root to its twelve child
 * views, which range from platform TextViews and layouts to RecyclerView, AppCompatEditText,
 * SmartRefreshLayout, ShadowLayout and the core RoundTextView. Callers get an instance from one of
 * the inflate overloads or by passing an existing view to bind, and the private constructor is
 * reached only through bind. bind looks up the ids in the same order as the fields are declared
 * and stops at the first miss, so either every field is set or no instance is made.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundLinearLayout;
import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogPostCommentsLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView addImg;

  @NonNull
  public final LinearLayout addImgContainer;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView emptyView;

  /**
   * Shares the RecyclerView type with postImgRecycleView; only their ids tell the two apart.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final AppCompatEditText msgEt;

  @NonNull
  public final ShadowLayout msgEtLayout;

  @NonNull
  public final RecyclerView postImgRecycleView;

  @NonNull
  public final RoundTextView sendBtn;

  /**
   * Takes the views bind has already found and does no null checks of its own, so every argument
   * must come from a successful lookup.
   */
  private DialogPostCommentsLayoutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView addImg, @NonNull LinearLayout addImgContainer,
      @NonNull LinearLayout bottomBar, @NonNull TextView commentTitle,
      @NonNull FrameLayout contentContainer, @NonNull TextView emptyView,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull AppCompatEditText msgEt, @NonNull ShadowLayout msgEtLayout,
      @NonNull RecyclerView postImgRecycleView, @NonNull RoundTextView sendBtn) {
    this.rootView = rootView;
    this.addImg = addImg;
    this.addImgContainer = addImgContainer;
    this.bottomBar = bottomBar;
    this.commentTitle = commentTitle;
    this.contentContainer = contentContainer;
    this.emptyView = emptyView;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.msgEt = msgEt;
    this.msgEtLayout = msgEtLayout;
    this.postImgRecycleView = postImgRecycleView;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    // Declared as RoundLinearLayout, narrowing ViewBinding's View return so callers skip a cast.
    return rootView;
  }

  @NonNull
  public static DialogPostCommentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater builds no parent layout params for the root and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostCommentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is hard-coded false so inflate returns the layout root instead of parent; parent is
    // still passed so the root gets layout params made for it.
    View root = inflater.inflate(R.layout.dialog_post_comments_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null this throws NullPointerException, so a parent is
      // required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostCommentsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_img;
      // findChildViewById searches the root's descendants and returns null on a miss; the result
      // is cast to the declared type, so a view of another class at this id fails with
      // ClassCastException here.
      ImageView addImg = ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.add_img_container;
      LinearLayout addImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (addImgContainer == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.comment_title;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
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

      id = R.id.post_img_recycleView;
      RecyclerView postImgRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (postImgRecycleView == null) {
        break missingId;
      }

      id = R.id.send_btn;
      RoundTextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // The root itself is cast, so binding a view whose root is not a RoundLinearLayout throws
      // ClassCastException after all lookups succeed.
      return new DialogPostCommentsLayoutBinding((RoundLinearLayout) rootView, addImg,
          addImgContainer, bottomBar, commentTitle, contentContainer, emptyView, mRecyclerView,
          mSmartRefreshLayout, msgEt, msgEtLayout, postImgRecycleView, sendBtn);
    }
    // id still holds the last id tried: if emptyView and sendBtn were both absent, the checks stop
    // at emptyView, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
