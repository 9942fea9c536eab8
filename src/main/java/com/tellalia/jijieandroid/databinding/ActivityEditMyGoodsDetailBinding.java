/*
 * Holds typed references to the views of the activity_edit_my_goods_detail layout so callers need
 * not look them up by id. An instance comes from inflate, which builds the view tree from the
 * layout resource and passes its root to bind, or from bind called directly on an existing tree.
 * bind resolves all 27 child views before it calls the private constructor, so a finished instance
 * has no null field. A missing view makes bind throw instead of returning. getRoot hands back the
 * top ConstraintLayout that holds every other view.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundConstraintLayout;
import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;
import com.tellalia.jijieandroid.view.TitleView;

/**
 * Each public field is a child found under the root by its layout id, and each is set once in the
 * constructor and never changed.
 */
public final class ActivityEditMyGoodsDetailBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts it to ConstraintLayout, and getRoot returns it as
   * the view to place on screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout attrsContainer;

  @NonNull
  public final TextView buyCount;

  @NonNull
  public final LinearLayout buyCountContainer;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final AppCompatEditText currentCount;

  @NonNull
  public final TextView gameZone;

  @NonNull
  public final LinearLayout gameZoneContainer;

  @NonNull
  public final TextView gameZoneContent;

  @NonNull
  public final FrameLayout goodsDescContainer;

  @NonNull
  public final TextView inventoryCount;

  @NonNull
  public final LinearLayout inventoryCountContainer;

  @NonNull
  public final RoundTextView inventoryCountManus;

  @NonNull
  public final RoundTextView inventoryCountPlus;

  @NonNull
  public final AppCompatEditText inventoryCurrentCount;

  @NonNull
  public final RoundTextView minCountManus;

  @NonNull
  public final RoundTextView minCountPlus;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final AppCompatEditText priceCount;

  @NonNull
  public final TextView priceDesc;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final TextView roleType;

  @NonNull
  public final RoundTextView saveBtn;

  @NonNull
  public final LinearLayout selectRoleContainer;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final LinearLayout tradeContainer;

  @NonNull
  public final TextView tradeTip;

  @NonNull
  public final TextView tradeType;

  /**
   * Private so that bind is the only caller, which means every argument comes from a lookup that
   * already passed its null check.
   */
  private ActivityEditMyGoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout attrsContainer, @NonNull TextView buyCount,
      @NonNull LinearLayout buyCountContainer, @NonNull NestedScrollView container,
      @NonNull AppCompatEditText currentCount, @NonNull TextView gameZone,
      @NonNull LinearLayout gameZoneContainer, @NonNull TextView gameZoneContent,
      @NonNull FrameLayout goodsDescContainer, @NonNull TextView inventoryCount,
      @NonNull LinearLayout inventoryCountContainer,
      @NonNull RoundTextView inventoryCountManus, @NonNull RoundTextView inventoryCountPlus,
      @NonNull AppCompatEditText inventoryCurrentCount, @NonNull RoundTextView minCountManus,
      @NonNull RoundTextView minCountPlus, @NonNull LinearLayout priceContainer,
      @NonNull AppCompatEditText priceCount, @NonNull TextView priceDesc,
      @NonNull TextView roleName, @NonNull TextView roleType, @NonNull RoundTextView saveBtn,
      @NonNull LinearLayout selectRoleContainer, @NonNull TitleView titleView,
      @NonNull LinearLayout tradeContainer, @NonNull TextView tradeTip,
      @NonNull TextView tradeType) {
    this.rootView = rootView;
    this.attrsContainer = attrsContainer;
    this.buyCount = buyCount;
    this.buyCountContainer = buyCountContainer;
    this.container = container;
    this.currentCount = currentCount;
    this.gameZone = gameZone;
    this.gameZoneContainer = gameZoneContainer;
    this.gameZoneContent = gameZoneContent;
    this.goodsDescContainer = goodsDescContainer;
    this.inventoryCount = inventoryCount;
    this.inventoryCountContainer = inventoryCountContainer;
    this.inventoryCountManus = inventoryCountManus;
    this.inventoryCountPlus = inventoryCountPlus;
    this.inventoryCurrentCount = inventoryCurrentCount;
    this.minCountManus = minCountManus;
    this.minCountPlus = minCountPlus;
    this.priceContainer = priceContainer;
    this.priceCount = priceCount;
    this.priceDesc = priceDesc;
    this.roleName = roleName;
    this.roleType = roleType;
    this.saveBtn = saveBtn;
    this.selectRoleContainer = selectRoleContainer;
    this.titleView = titleView;
    this.tradeContainer = tradeContainer;
    this.tradeTip = tradeTip;
    this.tradeType = tradeType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMyGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMyGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so the inflater returns the layout's
    // own root rather than the parent while still taking layout params from a non-null parent.
    // Attaching is then done by hand below. When attachToParent is true, parent must not be null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_my_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after any attach means a failed lookup throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditMyGoodsDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // id is declared outside the labeled block and set before each lookup, so after a break it
    // still holds the id that failed. For example, if both price_count and save_btn are absent,
    // the walk stops at price_count because it comes earlier, and only that name reaches the
    // message.
    missingId: {
      id = R.id.attrs_container;
      // The lookup is generic and the cast happens on assignment, so a view with this id but of
      // another class throws ClassCastException rather than breaking out.
      RoundConstraintLayout attrsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attrsContainer == null) {
        break missingId;
      }

      id = R.id.buy_count;
      TextView buyCount = ViewBindings.findChildViewById(rootView, id);
      if (buyCount == null) {
        break missingId;
      }

      id = R.id.buy_count_container;
      LinearLayout buyCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyCountContainer == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.current_count;
      AppCompatEditText currentCount = ViewBindings.findChildViewById(rootView, id);
      if (currentCount == null) {
        break missingId;
      }

      id = R.id.game_zone;
      TextView gameZone = ViewBindings.findChildViewById(rootView, id);
      if (gameZone == null) {
        break missingId;
      }

      id = R.id.game_zone_container;
      LinearLayout gameZoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameZoneContainer == null) {
        break missingId;
      }

      id = R.id.game_zone_content;
      TextView gameZoneContent = ViewBindings.findChildViewById(rootView, id);
      if (gameZoneContent == null) {
        break missingId;
      }

      id = R.id.goods_desc_container;
      FrameLayout goodsDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (goodsDescContainer == null) {
        break missingId;
      }

      id = R.id.inventory_count;
      TextView inventoryCount = ViewBindings.findChildViewById(rootView, id);
      if (inventoryCount == null) {
        break missingId;
      }

      id = R.id.inventory_count_container;
      LinearLayout inventoryCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (inventoryCountContainer == null) {
        break missingId;
      }

      id = R.id.inventory_count_manus;
      RoundTextView inventoryCountManus = ViewBindings.findChildViewById(rootView, id);
      if (inventoryCountManus == null) {
        break missingId;
      }

      id = R.id.inventory_count_plus;
      RoundTextView inventoryCountPlus = ViewBindings.findChildViewById(rootView, id);
      if (inventoryCountPlus == null) {
        break missingId;
      }

      id = R.id.inventory_current_count;
      AppCompatEditText inventoryCurrentCount = ViewBindings.findChildViewById(rootView, id);
      if (inventoryCurrentCount == null) {
        break missingId;
      }

      id = R.id.min_count_manus;
      RoundTextView minCountManus = ViewBindings.findChildViewById(rootView, id);
      if (minCountManus == null) {
        break missingId;
      }

      id = R.id.min_count_plus;
      RoundTextView minCountPlus = ViewBindings.findChildViewById(rootView, id);
      if (minCountPlus == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.price_count;
      AppCompatEditText priceCount = ViewBindings.findChildViewById(rootView, id);
      if (priceCount == null) {
        break missingId;
      }

      id = R.id.price_desc;
      TextView priceDesc = ViewBindings.findChildViewById(rootView, id);
      if (priceDesc == null) {
        break missingId;
      }

      id = R.id.role_name;
      TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.role_type;
      TextView roleType = ViewBindings.findChildViewById(rootView, id);
      if (roleType == null) {
        break missingId;
      }

      id = R.id.save_btn;
      RoundTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.select_role_container;
      LinearLayout selectRoleContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectRoleContainer == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.trade_container;
      LinearLayout tradeContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradeContainer == null) {
        break missingId;
      }

      id = R.id.trade_tip;
      TextView tradeTip = ViewBindings.findChildViewById(rootView, id);
      if (tradeTip == null) {
        break missingId;
      }

      id = R.id.trade_type;
      TextView tradeType = ViewBindings.findChildViewById(rootView, id);
      if (tradeType == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here even though every child was found.
      return new ActivityEditMyGoodsDetailBinding((ConstraintLayout) rootView, attrsContainer,
          buyCount, buyCountContainer, container, currentCount, gameZone, gameZoneContainer,
          gameZoneContent, goodsDescContainer, inventoryCount, inventoryCountContainer,
          inventoryCountManus, inventoryCountPlus, inventoryCurrentCount, minCountManus,
          minCountPlus, priceContainer, priceCount, priceDesc, roleName, roleType, saveBtn,
          selectRoleContainer, titleView, tradeContainer, tradeTip, tradeType);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like id/price_count rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here, so it also leaves both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
