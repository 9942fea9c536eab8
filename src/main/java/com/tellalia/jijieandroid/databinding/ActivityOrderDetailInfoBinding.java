/*
 * Gives typed references to the views of the activity_order_detail_info layout, so a screen can
 * fill them without searching the view tree itself. A caller either inflates the layout through
 * one of the inflate overloads or wraps an existing tree with bind. Both routes end in bind, which
 * looks up each required child id in a fixed order and only then calls the private constructor. If
 * any id is absent, the first missing one is reported by resource name in a NullPointerException,
 * so an instance never exists with a null field. Instances keep no state beyond these final
 * references.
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

/**
 * Each public field is a child of the inflated root, found by id in bind; the root itself stays
 * private and is reached through getRoot.
 */
public final class ActivityOrderDetailInfoBinding implements ViewBinding {
  /**
   * This is the very view passed to bind, cast to ConstraintLayout, so the layout's root element
   * must be that type or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field here, this is set once by the constructor and is non-null,
   * because bind throws before construction if its id is missing. The field's declared type must
   * match the view's class in the layout, or the assignment in bind fails.
   */
  @NonNull
  public final RoundTextView attrLabel;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView buyCount;

  @NonNull
  public final RoundTextView contact;

  @NonNull
  public final TextView gameRole;

  @NonNull
  public final RoundTextView gameRoleCopy;

  @NonNull
  public final TextView gameRoleTip;

  @NonNull
  public final RoundConstraintLayout goodsInfoContainer;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final ShadowLayout itemImgLayout;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final RoundConstraintLayout orderInfo;

  @NonNull
  public final TextView orderNickName;

  @NonNull
  public final TextView orderNickTip;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final RoundTextView orderNoCopy;

  @NonNull
  public final TextView orderNoTip;

  @NonNull
  public final RoundTextView orderStatus;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderTimeTip;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final TextView payRefundAmount;

  @NonNull
  public final TextView payRefundTitle;

  @NonNull
  public final TextView payType;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalTitle;

  @NonNull
  public final TextView tradeType;

  @NonNull
  public final RoundLinearLayout tradeTypeContainer;

  @NonNull
  public final TextView tradeTypeContent;

  @NonNull
  public final TextView unitPrice;

  /**
   * Private, so the only way in is through bind, which guarantees every argument has already
   * passed its null check.
   */
  private ActivityOrderDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView attrLabel, @NonNull RoundImageView avatar, @NonNull TextView buyCount,
      @NonNull RoundTextView contact, @NonNull TextView gameRole,
      @NonNull RoundTextView gameRoleCopy, @NonNull TextView gameRoleTip,
      @NonNull RoundConstraintLayout goodsInfoContainer, @NonNull ImageView itemImg,
      @NonNull ShadowLayout itemImgLayout, @NonNull TextView nickName,
      @NonNull RoundConstraintLayout orderInfo, @NonNull TextView orderNickName,
      @NonNull TextView orderNickTip, @NonNull TextView orderNo,
      @NonNull RoundTextView orderNoCopy, @NonNull TextView orderNoTip,
      @NonNull RoundTextView orderStatus, @NonNull TextView orderTime,
      @NonNull TextView orderTimeTip, @NonNull TextView orderTitle,
      @NonNull TextView payRefundAmount, @NonNull TextView payRefundTitle,
      @NonNull TextView payType, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull TitleView titleView, @NonNull TextView totalAmount, @NonNull TextView totalTitle,
      @NonNull TextView tradeType, @NonNull RoundLinearLayout tradeTypeContainer,
      @NonNull TextView tradeTypeContent, @NonNull TextView unitPrice) {
    this.rootView = rootView;
    this.attrLabel = attrLabel;
    this.avatar = avatar;
    this.buyCount = buyCount;
    this.contact = contact;
    this.gameRole = gameRole;
    this.gameRoleCopy = gameRoleCopy;
    this.gameRoleTip = gameRoleTip;
    this.goodsInfoContainer = goodsInfoContainer;
    this.itemImg = itemImg;
    this.itemImgLayout = itemImgLayout;
    this.nickName = nickName;
    this.orderInfo = orderInfo;
    this.orderNickName = orderNickName;
    this.orderNickTip = orderNickTip;
    this.orderNo = orderNo;
    this.orderNoCopy = orderNoCopy;
    this.orderNoTip = orderNoTip;
    this.orderStatus = orderStatus;
    this.orderTime = orderTime;
    this.orderTimeTip = orderTimeTip;
    this.orderTitle = orderTitle;
    this.payRefundAmount = payRefundAmount;
    this.payRefundTitle = payRefundTitle;
    this.payType = payType;
    this.subTitle = subTitle;
    this.title = title;
    this.titleView = titleView;
    this.totalAmount = totalAmount;
    this.totalTitle = totalTitle;
    this.tradeType = tradeType;
    this.tradeTypeContainer = tradeTypeContainer;
    this.tradeTypeContent = tradeTypeContent;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; this is the view to hand to setContentView or add to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflater has no parent from which to build layout
    // params for the root's layout_ attributes; use the three-argument form when a parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, because inflating with attach
    // true returns the parent rather than the layout root, and bind needs the root. The parent is
    // still passed so the root gets layout params of the parent's type.
    View root = inflater.inflate(R.layout.activity_order_detail_info, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Runs after attaching, so if a required view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as it comes from this layout. It looks up
   * each required id under rootView in a fixed order and returns a binding only if all of them are
   * found.
   */
  @NonNull
  public static ActivityOrderDetailInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; the block itself
    // ends in a return, so the throw is reached only through a break. Example: if avatar and
    // unit_price are both absent, lookups stop at avatar and the message names avatar only.
    missingId: {
      id = R.id.attr_label;
      // findChildViewById searches the children of rootView and their subtrees. Its generic result
      // is cast to RoundTextView at this assignment, so a view of another class carrying this id
      // throws ClassCastException here rather than returning null.
      RoundTextView attrLabel = ViewBindings.findChildViewById(rootView, id);
      if (attrLabel == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.buy_count;
      TextView buyCount = ViewBindings.findChildViewById(rootView, id);
      if (buyCount == null) {
        break missingId;
      }

      id = R.id.contact;
      RoundTextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.game_role;
      TextView gameRole = ViewBindings.findChildViewById(rootView, id);
      if (gameRole == null) {
        break missingId;
      }

      id = R.id.game_role_copy;
      RoundTextView gameRoleCopy = ViewBindings.findChildViewById(rootView, id);
      if (gameRoleCopy == null) {
        break missingId;
      }

      id = R.id.game_role_tip;
      TextView gameRoleTip = ViewBindings.findChildViewById(rootView, id);
      if (gameRoleTip == null) {
        break missingId;
      }

      id = R.id.goods_info_container;
      RoundConstraintLayout goodsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfoContainer == null) {
        break missingId;
      }

      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.itemImgLayout;
      ShadowLayout itemImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemImgLayout == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.order_info;
      RoundConstraintLayout orderInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderInfo == null) {
        break missingId;
      }

      id = R.id.order_nick_name;
      TextView orderNickName = ViewBindings.findChildViewById(rootView, id);
      if (orderNickName == null) {
        break missingId;
      }

      id = R.id.order_nick_tip;
      TextView orderNickTip = ViewBindings.findChildViewById(rootView, id);
      if (orderNickTip == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.order_no_copy;
      RoundTextView orderNoCopy = ViewBindings.findChildViewById(rootView, id);
      if (orderNoCopy == null) {
        break missingId;
      }

      id = R.id.order_no_tip;
      TextView orderNoTip = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTip == null) {
        break missingId;
      }

      id = R.id.order_status;
      RoundTextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.order_time_tip;
      TextView orderTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeTip == null) {
        break missingId;
      }

      id = R.id.order_title;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.pay_refund_amount;
      TextView payRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (payRefundAmount == null) {
        break missingId;
      }

      id = R.id.pay_refund_title;
      TextView payRefundTitle = ViewBindings.findChildViewById(rootView, id);
      if (payRefundTitle == null) {
        break missingId;
      }

      id = R.id.pay_type;
      TextView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleView;
      // This TitleView instance is only found here; nothing in this class sets it up.
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_title;
      TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.trade_type;
      TextView tradeType = ViewBindings.findChildViewById(rootView, id);
      if (tradeType == null) {
        break missingId;
      }

      id = R.id.trade_type_container;
      RoundLinearLayout tradeTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeContainer == null) {
        break missingId;
      }

      id = R.id.trade_type_content;
      TextView tradeTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeContent == null) {
        break missingId;
      }

      id = R.id.unit_price;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView happens last, so a root of
      // the wrong type surfaces as ClassCastException only after all children were found.
      return new ActivityOrderDetailInfoBinding((ConstraintLayout) rootView, attrLabel, avatar,
          buyCount, contact, gameRole, gameRoleCopy, gameRoleTip, goodsInfoContainer, itemImg,
          itemImgLayout, nickName, orderInfo, orderNickName, orderNickTip, orderNo, orderNoCopy,
          orderNoTip, orderStatus, orderTime, orderTimeTip, orderTitle, payRefundAmount,
          payRefundTitle, payType, subTitle, title, titleView, totalAmount, totalTitle, tradeType,
          tradeTypeContainer, tradeTypeContent, unitPrice);
    }
    // Reached only through a break. getResourceName turns the stored int into a readable
    // package:type/entry name, for example one ending in id/unit_price when the last lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object. The
    // exception is unchecked, so callers of bind and inflate do not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
