/*
 * Gives typed access to the views of the activity_post_goods_detail_layout resource. inflate
 * builds the layout and passes the root to bind, and bind can also be called on an existing tree.
 * bind finds each of the 24 required children in turn and only then calls the private constructor.
 * The first id that cannot be found aborts the binding with a NullPointerException that carries
 * the resource name of that id.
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
 * Each public field is final and non-null once construction finishes. The rootView field is
 * reachable only through getRoot.
 */
public final class ActivityPostGoodsDetailLayoutBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView askBtn;

  @NonNull
  public final RoundConstraintLayout attrContainer;

  @NonNull
  public final TextView attrsTips;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final RoundTextView buyBtn;

  @NonNull
  public final RoundLinearLayout contentContainer;

  @NonNull
  public final RoundTextView creditLabel;

  @NonNull
  public final TextView deliverTime;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView favorBtn;

  @NonNull
  public final TextView favorCount;

  @NonNull
  public final RoundTextView follow;

  @NonNull
  public final TextView gameZone;

  @NonNull
  public final TextView gameZoneTips;

  @NonNull
  public final Banner imgBanner;

  @NonNull
  public final ShadowLayout imgBannerLayout;

  @NonNull
  public final TextView kind;

  @NonNull
  public final TextView kindTips;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final RoundConstraintLayout userInfoLayout;

  /**
   * The constructor is reachable only from bind, which has null-checked every argument. Arguments
   * are matched by position, so the parameter list and the call in bind must stay in the same
   * order. Many of them share the TextView or RoundTextView type, so a mismatch would still
   * compile.
   */
  private ActivityPostGoodsDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView askBtn, @NonNull RoundConstraintLayout attrContainer,
      @NonNull TextView attrsTips, @NonNull RoundImageView avatar,
      @NonNull ConstraintLayout bottomBar, @NonNull RoundTextView buyBtn,
      @NonNull RoundLinearLayout contentContainer, @NonNull RoundTextView creditLabel,
      @NonNull TextView deliverTime, @NonNull TextView desc, @NonNull ImageView favorBtn,
      @NonNull TextView favorCount, @NonNull RoundTextView follow, @NonNull TextView gameZone,
      @NonNull TextView gameZoneTips, @NonNull Banner imgBanner,
      @NonNull ShadowLayout imgBannerLayout, @NonNull TextView kind, @NonNull TextView kindTips,
      @NonNull TextView nickName, @NonNull TextView price, @NonNull TextView title,
      @NonNull TitleView titleView, @NonNull RoundConstraintLayout userInfoLayout) {
    this.rootView = rootView;
    this.askBtn = askBtn;
    this.attrContainer = attrContainer;
    this.attrsTips = attrsTips;
    this.avatar = avatar;
    this.bottomBar = bottomBar;
    this.buyBtn = buyBtn;
    this.contentContainer = contentContainer;
    this.creditLabel = creditLabel;
    this.deliverTime = deliverTime;
    this.desc = desc;
    this.favorBtn = favorBtn;
    this.favorCount = favorCount;
    this.follow = follow;
    this.gameZone = gameZone;
    this.gameZoneTips = gameZoneTips;
    this.imgBanner = imgBanner;
    this.imgBannerLayout = imgBannerLayout;
    this.kind = kind;
    this.kindTips = kindTips;
    this.nickName = nickName;
    this.price = price;
    this.title = title;
    this.titleView = titleView;
    this.userInfoLayout = userInfoLayout;
  }

  /**
   * Returns the ConstraintLayout stored in the constructor, the same instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityPostGoodsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostGoodsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that the inflater returns the layout's own root rather
    // than the parent, which is what bind needs. Passing parent still gives the root suitable
    // layout params.
    View root = inflater.inflate(R.layout.activity_post_goods_detail_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required id in the order written, stopping at the first one that is absent.
   */
  @NonNull
  public static ActivityPostGoodsDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block with id holding the id that failed. Because
    // id is assigned before each lookup, the error reports the correct view.
    missingId: {
      // Example: if the tree has no ask_btn, this very first lookup fails, no other id is tried,
      // and the exception names ask_btn.
      id = R.id.ask_btn;
      // A null result means the id was not found, and that ends the binding at once.
      RoundTextView askBtn = ViewBindings.findChildViewById(rootView, id);
      if (askBtn == null) {
        break missingId;
      }

      id = R.id.attr_container;
      RoundConstraintLayout attrContainer = ViewBindings.findChildViewById(rootView, id);
      if (attrContainer == null) {
        break missingId;
      }

      id = R.id.attrs_tips;
      TextView attrsTips = ViewBindings.findChildViewById(rootView, id);
      if (attrsTips == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.buy_btn;
      RoundTextView buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.content_container;
      RoundLinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.credit_label;
      RoundTextView creditLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditLabel == null) {
        break missingId;
      }

      id = R.id.deliver_time;
      TextView deliverTime = ViewBindings.findChildViewById(rootView, id);
      if (deliverTime == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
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

      id = R.id.game_zone;
      TextView gameZone = ViewBindings.findChildViewById(rootView, id);
      if (gameZone == null) {
        break missingId;
      }

      id = R.id.game_zone_tips;
      TextView gameZoneTips = ViewBindings.findChildViewById(rootView, id);
      if (gameZoneTips == null) {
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

      id = R.id.kind;
      TextView kind = ViewBindings.findChildViewById(rootView, id);
      if (kind == null) {
        break missingId;
      }

      id = R.id.kind_tips;
      TextView kindTips = ViewBindings.findChildViewById(rootView, id);
      if (kindTips == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // Example: if price is absent, the 20 lookups above succeed, this one returns null, and the
      // exception names the price id.
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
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

      // This line runs only after all 24 lookups have succeeded. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityPostGoodsDetailLayoutBinding((ConstraintLayout) rootView, askBtn,
          attrContainer, attrsTips, avatar, bottomBar, buyBtn, contentContainer, creditLabel,
          deliverTime, desc, favorBtn, favorCount, follow, gameZone, gameZoneTips, imgBanner,
          imgBannerLayout, kind, kindTips, nickName, price, title, titleView, userInfoLayout);
    }
    // The numeric id is turned into its resource name for the message, and this runs only on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
