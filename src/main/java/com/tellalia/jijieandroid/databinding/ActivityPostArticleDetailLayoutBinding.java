/*
 * Gives typed access to the views of the activity_post_article_detail_layout resource. A caller
 * either uses inflate, which builds the layout and hands its root to bind, or calls bind directly
 * on a view tree that already exists. bind finds every required child by id and passes them all to
 * the private constructor, which stores each one in a final field. If any required child is
 * absent, bind throws a NullPointerException that names that id, so a partly filled binding is
 * never returned.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundConstraintLayout;
import com.tellalia.core.view.RoundImageView;
import com.tellalia.core.view.RoundLinearLayout;
import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;
import com.tellalia.jijieandroid.view.TitleView;
import com.lihang.ShadowLayout;
import com.youth.banner.Banner;

/**
 * Holds one reference for each required view id. The root is kept private and is exposed only
 * through getRoot.
 */
public final class ActivityPostArticleDetailLayoutBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to ConstraintLayout, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final RoundConstraintLayout commentContainer;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final TextView content;

  @NonNull
  public final RoundLinearLayout contentContainer;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView favorBtn;

  @NonNull
  public final TextView favorCount;

  @NonNull
  public final RoundTextView follow;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final Banner imgBanner;

  @NonNull
  public final ShadowLayout imgBannerLayout;

  @NonNull
  public final RoundTextView inputAction;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ImageView messageBtn;

  @NonNull
  public final TextView messageCount;

  @NonNull
  public final RoundImageView myAvatar;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ImageView reportBtn;

  @NonNull
  public final TextView signature;

  @NonNull
  public final TextView timeLocation;

  @NonNull
  public final TextView title;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final RoundConstraintLayout userInfoLayout;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind has already
   * null-checked every argument. The parameters are matched by position, so their order must match
   * the call at the end of bind exactly. Otherwise views of the same type, such as the many
   * TextViews, would end up in the wrong fields without any error.
   */
  private ActivityPostArticleDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView avatar, @NonNull ConstraintLayout bottomBar,
      @NonNull RoundConstraintLayout commentContainer, @NonNull TextView commentTitle,
      @NonNull TextView content, @NonNull RoundLinearLayout contentContainer,
      @NonNull TextView emptyView, @NonNull ImageView favorBtn, @NonNull TextView favorCount,
      @NonNull RoundTextView follow, @NonNull ImageView gender, @NonNull Banner imgBanner,
      @NonNull ShadowLayout imgBannerLayout, @NonNull RoundTextView inputAction,
      @NonNull RecyclerView mRecyclerView, @NonNull ImageView messageBtn,
      @NonNull TextView messageCount, @NonNull RoundImageView myAvatar, @NonNull TextView nickName,
      @NonNull ImageView reportBtn, @NonNull TextView signature, @NonNull TextView timeLocation,
      @NonNull TextView title, @NonNull TitleView titleView,
      @NonNull RoundConstraintLayout userInfoLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bottomBar = bottomBar;
    this.commentContainer = commentContainer;
    this.commentTitle = commentTitle;
    this.content = content;
    this.contentContainer = contentContainer;
    this.emptyView = emptyView;
    this.favorBtn = favorBtn;
    this.favorCount = favorCount;
    this.follow = follow;
    this.gender = gender;
    this.imgBanner = imgBanner;
    this.imgBannerLayout = imgBannerLayout;
    this.inputAction = inputAction;
    this.mRecyclerView = mRecyclerView;
    this.messageBtn = messageBtn;
    this.messageCount = messageCount;
    this.myAvatar = myAvatar;
    this.nickName = nickName;
    this.reportBtn = reportBtn;
    this.signature = signature;
    this.timeLocation = timeLocation;
    this.title = title;
    this.titleView = titleView;
    this.userInfoLayout = userInfoLayout;
  }

  /**
   * Meets the ViewBinding contract by returning the root stored in the constructor, the same
   * instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot resolve the root's layout_ attributes against a container,
   * so the caller has to place the returned root itself.
   */
  @NonNull
  public static ActivityPostArticleDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostArticleDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, and passing false stops
    // it from adding the root yet. Because inflate returns the parent when attaching, attaching
    // separately below means bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_post_article_detail_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, and the first id that is absent ends the search.
   */
  @NonNull
  public static ActivityPostArticleDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // just tried. The code after the block turns that id into the error message. The message is
    // accurate only because id is assigned before each lookup.
    missingId: {
      id = R.id.avatar;
      // findChildViewById returns null when no matching view is found, which is why each result is
      // checked before the next lookup.
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.comment_container;
      RoundConstraintLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.comment_title;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_container;
      RoundLinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.favor_btn;
      ImageView favorBtn = ViewBindings.findChildViewById(rootView, id);
      if (favorBtn == null) {
        break missingId;
      }

      id = R.id.favor_count;
      TextView favorCount = ViewBindings.findChildViewById(rootView, id);
      if (favorCount == null) {
        break missingId;
      }

      id = R.id.follow;
      RoundTextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      // Example: if the tree has no view with the gender id, the ten lookups before this one
      // succeed and this one returns null. The exception then names the gender id, and the ten
      // views already found are discarded.
      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      Banner imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgBannerLayout;
      ShadowLayout imgBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerLayout == null) {
        break missingId;
      }

      id = R.id.input_action;
      RoundTextView inputAction = ViewBindings.findChildViewById(rootView, id);
      if (inputAction == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.message_btn;
      ImageView messageBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageBtn == null) {
        break missingId;
      }

      id = R.id.message_count;
      TextView messageCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCount == null) {
        break missingId;
      }

      id = R.id.my_avatar;
      RoundImageView myAvatar = ViewBindings.findChildViewById(rootView, id);
      if (myAvatar == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.report_btn;
      ImageView reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.time_location;
      TextView timeLocation = ViewBindings.findChildViewById(rootView, id);
      if (timeLocation == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      RoundConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // This line runs only when all 25 lookups have succeeded. The cast assumes the layout's root
      // is a ConstraintLayout and throws ClassCastException if it is not.
      return new ActivityPostArticleDetailLayoutBinding((ConstraintLayout) rootView, avatar,
          bottomBar, commentContainer, commentTitle, content, contentContainer, emptyView, favorBtn,
          favorCount, follow, gender, imgBanner, imgBannerLayout, inputAction, mRecyclerView,
          messageBtn, messageCount, myAvatar, nickName, reportBtn, signature, timeLocation, title,
          titleView, userInfoLayout);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // the view. It runs only after a break, never on success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
