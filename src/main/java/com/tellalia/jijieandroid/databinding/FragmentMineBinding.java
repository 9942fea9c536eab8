/*
 * Inflates fragment_mine and binds its LinearLayout root plus nineteen descendant views to final
 * fields: TextViews, LinearLayouts, a RoundImageView, two RecyclerViews, two RoundFrameLayouts and
 * a ConstraintLayout. Both inflate overloads hand the inflated root to bind. bind looks up the
 * nineteen IDs in a fixed order and calls the private constructor only after every one has been
 * found. The first ID that is not present ends binding with a NullPointerException that names it,
 * so callers never see a binding with a missing view.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundFrameLayout;
import com.tellalia.core.view.RoundImageView;
import com.tellalia.jijieandroid.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nine of the fields are TextViews, so for most of them the type gives no protection against
   * binding the wrong ID; only the ID used in bind distinguishes them.
   */
  @NonNull
  public final TextView article;

  @NonNull
  public final TextView articleName;

  @NonNull
  public final RoundImageView avatarIv;

  @NonNull
  public final TextView favor;

  @NonNull
  public final LinearLayout favorContainer;

  @NonNull
  public final TextView favorName;

  @NonNull
  public final TextView follow;

  @NonNull
  public final LinearLayout followContainer;

  @NonNull
  public final TextView followName;

  /**
   * mRecyclerServiceView and mRecyclerTradeView share a type and differ only by ID, as do
   * serviceItem and tradeItem below.
   */
  @NonNull
  public final RecyclerView mRecyclerServiceView;

  @NonNull
  public final RecyclerView mRecyclerTradeView;

  @NonNull
  public final TextView personalPage;

  @NonNull
  public final LinearLayout personalPageContainer;

  @NonNull
  public final LinearLayout postContainer;

  @NonNull
  public final RoundFrameLayout serviceItem;

  @NonNull
  public final RoundFrameLayout tradeItem;

  @NonNull
  public final TextView userId;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  @NonNull
  public final TextView userName;

  /**
   * Twenty positional parameters, several adjacent ones of the same type, such as article and
   * articleName; the call in bind must list arguments in exactly this order because a swap still
   * compiles.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull TextView article,
                              @NonNull TextView articleName, @NonNull RoundImageView avatarIv,
                              @NonNull TextView favor, @NonNull LinearLayout favorContainer,
                              @NonNull TextView favorName, @NonNull TextView follow,
                              @NonNull LinearLayout followContainer, @NonNull TextView followName,
                              @NonNull RecyclerView mRecyclerServiceView,
                              @NonNull RecyclerView mRecyclerTradeView, @NonNull TextView personalPage,
                              @NonNull LinearLayout personalPageContainer,
                              @NonNull LinearLayout postContainer,
                              @NonNull RoundFrameLayout serviceItem,
                              @NonNull RoundFrameLayout tradeItem, @NonNull TextView userId,
                              @NonNull ConstraintLayout userInfoLayout, @NonNull TextView userName) {
    this.rootView = rootView;
    this.article = article;
    this.articleName = articleName;
    this.avatarIv = avatarIv;
    this.favor = favor;
    this.favorContainer = favorContainer;
    this.favorName = favorName;
    this.follow = follow;
    this.followContainer = followContainer;
    this.followName = followName;
    this.mRecyclerServiceView = mRecyclerServiceView;
    this.mRecyclerTradeView = mRecyclerTradeView;
    this.personalPage = personalPage;
    this.personalPageContainer = personalPageContainer;
    this.postContainer = postContainer;
    this.serviceItem = serviceItem;
    this.tradeItem = tradeItem;
    this.userId = userId;
    this.userInfoLayout = userInfoLayout;
    this.userName = userName;
  }

  /**
   * Returns the root as a LinearLayout, narrowing the View return type of ViewBinding so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root receives no container layout params and the caller is
    // responsible for adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false purely so layout params can be generated.
    // addView then attaches, and attachToParent true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each break exits with id at the view just tried; if favor_container and userName are both
    // missing, the fifth check breaks and the message names favor_container.
    missingId: {
      id = R.id.article;
      TextView article = ViewBindings.findChildViewById(rootView, id);
      if (article == null) {
        break missingId;
      }

      id = R.id.articleName;
      TextView articleName = ViewBindings.findChildViewById(rootView, id);
      if (articleName == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      RoundImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.favor;
      TextView favor = ViewBindings.findChildViewById(rootView, id);
      if (favor == null) {
        break missingId;
      }

      id = R.id.favor_container;
      LinearLayout favorContainer = ViewBindings.findChildViewById(rootView, id);
      if (favorContainer == null) {
        break missingId;
      }

      id = R.id.favorName;
      TextView favorName = ViewBindings.findChildViewById(rootView, id);
      if (favorName == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follow_container;
      LinearLayout followContainer = ViewBindings.findChildViewById(rootView, id);
      if (followContainer == null) {
        break missingId;
      }

      id = R.id.followName;
      TextView followName = ViewBindings.findChildViewById(rootView, id);
      if (followName == null) {
        break missingId;
      }

      id = R.id.mRecyclerServiceView;
      RecyclerView mRecyclerServiceView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerServiceView == null) {
        break missingId;
      }

      // Lookups follow declaration order, so a missing view later in the list, such as
      // mRecyclerTradeView, is reported only when the ten before it are present.
      id = R.id.mRecyclerTradeView;
      RecyclerView mRecyclerTradeView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerTradeView == null) {
        break missingId;
      }

      id = R.id.personalPage;
      TextView personalPage = ViewBindings.findChildViewById(rootView, id);
      if (personalPage == null) {
        break missingId;
      }

      id = R.id.personalPageContainer;
      LinearLayout personalPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalPageContainer == null) {
        break missingId;
      }

      id = R.id.post_container;
      LinearLayout postContainer = ViewBindings.findChildViewById(rootView, id);
      if (postContainer == null) {
        break missingId;
      }

      id = R.id.serviceItem;
      RoundFrameLayout serviceItem = ViewBindings.findChildViewById(rootView, id);
      if (serviceItem == null) {
        break missingId;
      }

      id = R.id.tradeItem;
      RoundFrameLayout tradeItem = ViewBindings.findChildViewById(rootView, id);
      if (tradeItem == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all nineteen checks passed; the cast of rootView to LinearLayout still
      // fails with ClassCastException if bind was given a view of another class.
      return new FragmentMineBinding((LinearLayout) rootView, article, articleName, avatarIv, favor,
          favorContainer, favorName, follow, followContainer, followName, mRecyclerServiceView,
          mRecyclerTradeView, personalPage, personalPageContainer, postContainer, serviceItem,
          tradeItem, userId, userInfoLayout, userName);
    }
    // getResourceName returns the package:id/name form, so for an absent userName the message ends
    // with id/userName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
