/*
 * Gives typed access to the views of the item_post_comment_layout layout so callers need no
 * lookups of their own. Both inflate methods end in bind, and a caller can also pass an already
 * inflated root straight to bind. bind finds all fifteen child views by id in a fixed order and
 * builds the object only when every one is present; otherwise it throws, naming the first id it
 * could not find. Once built, the object only holds these references and does no further work.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundImageView;
import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;

public final class ItemPostCommentLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView author;

  @NonNull
  public final RoundImageView avatarIv;

  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final LinearLayout bottomReply;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView likeBtn;

  @NonNull
  public final LinearLayout likeContainer;

  @NonNull
  public final TextView likedCount;

  @NonNull
  public final TextView locationCity;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView reply;

  @NonNull
  public final View replySpace;

  @NonNull
  public final TextView textContainer;

  @NonNull
  public final TextView timeStamp;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemPostCommentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView author, @NonNull RoundImageView avatarIv,
      @NonNull ConstraintLayout avatarLayout, @NonNull LinearLayout bottomReply,
      @NonNull ConstraintLayout contentContainer, @NonNull ImageView likeBtn,
      @NonNull LinearLayout likeContainer, @NonNull TextView likedCount,
      @NonNull TextView locationCity, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView nickName, @NonNull TextView reply, @NonNull View replySpace,
      @NonNull TextView textContainer, @NonNull TextView timeStamp) {
    this.rootView = rootView;
    this.author = author;
    this.avatarIv = avatarIv;
    this.avatarLayout = avatarLayout;
    this.bottomReply = bottomReply;
    this.contentContainer = contentContainer;
    this.likeBtn = likeBtn;
    this.likeContainer = likeContainer;
    this.likedCount = likedCount;
    this.locationCity = locationCity;
    this.mRecyclerView = mRecyclerView;
    this.nickName = nickName;
    this.reply = reply;
    this.replySpace = replySpace;
    this.textContainer = textContainer;
    this.timeStamp = timeStamp;
  }

  /**
   * Returns the same LinearLayout that bind received and cast; callers add this view to a
   * hierarchy, not the individual fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes have nothing to be resolved against and the
   * view stays detached.
   */
  @NonNull
  public static ItemPostCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; attaching is done by hand below so bind gets the right view.
    View root = inflater.inflate(R.layout.item_post_comment_layout, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException instead of returning a partial binding, so every public field is
   * set once an instance exists. The lookups search the children of rootView, so rootView itself
   * is never matched against an id.
   */
  @NonNull
  public static ItemPostCommentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view in this order; for example, if author is found but avatarIv is not, the message names
    // avatarIv even when later views are also absent.
    missingId: {
      id = R.id.author;
      RoundTextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      RoundImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.avatarLayout;
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_reply;
      LinearLayout bottomReply = ViewBindings.findChildViewById(rootView, id);
      if (bottomReply == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.like_btn;
      ImageView likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.like_container;
      LinearLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.liked_count;
      TextView likedCount = ViewBindings.findChildViewById(rootView, id);
      if (likedCount == null) {
        break missingId;
      }

      id = R.id.location_city;
      TextView locationCity = ViewBindings.findChildViewById(rootView, id);
      if (locationCity == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.reply_space;
      View replySpace = ViewBindings.findChildViewById(rootView, id);
      if (replySpace == null) {
        break missingId;
      }

      id = R.id.text_container;
      TextView textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.time_stamp;
      TextView timeStamp = ViewBindings.findChildViewById(rootView, id);
      if (timeStamp == null) {
        break missingId;
      }

      // This cast succeeds only if the root passed in is a LinearLayout; any other root type
      // throws ClassCastException here, after all fifteen lookups have passed.
      return new ItemPostCommentLayoutBinding((LinearLayout) rootView, author, avatarIv,
          avatarLayout, bottomReply, contentContainer, likeBtn, likeContainer, likedCount,
          locationCity, mRecyclerView, nickName, reply, replySpace, textContainer, timeStamp);
    }
    // Reached only by a break out of the block above; getResourceName turns the numeric id into
    // its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
