/*
 * Binds item_goods_item_layout to twelve typed fields, several of them RoundTextView and
 * RoundImageView from the core view package rather than plain TextView. inflate creates the tree
 * and delegates to bind, which resolves each child id against the root. bind stops at the first
 * missing child, and otherwise passes all of them to the private constructor. Callers then read or
 * update the children only through the public final fields, and get the root from getRoot.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundConstraintLayout;
import com.tellalia.core.view.RoundImageView;
import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;

public final class ItemGoodsItemLayoutBinding implements ViewBinding {
  /**
   * The declared type here must match the layout's real root, because bind casts the view it is
   * given to this type.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView askBtn;

  @NonNull
  public final RoundTextView attrLabel;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final RoundTextView buyBtn;

  @NonNull
  public final TextView countPrice;

  @NonNull
  public final RoundTextView creditLabel;

  /**
   * inventoryCount and inventoryCount1 are separate views with separate ids, inventory_count and
   * inventory_count_1, and so are countPrice and priceCount.
   */
  @NonNull
  public final TextView inventoryCount;

  @NonNull
  public final TextView inventoryCount1;

  @NonNull
  public final TextView minCount;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView priceCount;

  @NonNull
  public final TextView unitPrice;

  /**
   * Called only from bind once every view is non-null; the arguments follow the field order, which
   * is alphabetical by id.
   */
  private ItemGoodsItemLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView askBtn, @NonNull RoundTextView attrLabel,
      @NonNull RoundImageView avatar, @NonNull RoundTextView buyBtn, @NonNull TextView countPrice,
      @NonNull RoundTextView creditLabel, @NonNull TextView inventoryCount,
      @NonNull TextView inventoryCount1, @NonNull TextView minCount, @NonNull TextView nickName,
      @NonNull TextView priceCount, @NonNull TextView unitPrice) {
    this.rootView = rootView;
    this.askBtn = askBtn;
    this.attrLabel = attrLabel;
    this.avatar = avatar;
    this.buyBtn = buyBtn;
    this.countPrice = countPrice;
    this.creditLabel = creditLabel;
    this.inventoryCount = inventoryCount;
    this.inventoryCount1 = inventoryCount1;
    this.minCount = minCount;
    this.nickName = nickName;
    this.priceCount = priceCount;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params built from a parent, so the caller must add it
    // to a container and set its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root itself, which bind requires; a given parent only
    // shapes the root's layout params here.
    View root = inflater.inflate(R.layout.item_goods_item_layout, parent, false);
    // Because the view is added by hand after inflation, a true flag needs a non-null parent, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ask_btn;
      // findChildViewById is generic, so this assignment casts the found view; a view with this id
      // but another type throws ClassCastException instead of the missing-id error.
      RoundTextView askBtn = ViewBindings.findChildViewById(rootView, id);
      if (askBtn == null) {
        break missingId;
      }

      id = R.id.attr_label;
      RoundTextView attrLabel = ViewBindings.findChildViewById(rootView, id);
      if (attrLabel == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.buy_btn;
      RoundTextView buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.count_price;
      TextView countPrice = ViewBindings.findChildViewById(rootView, id);
      if (countPrice == null) {
        break missingId;
      }

      id = R.id.credit_label;
      RoundTextView creditLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditLabel == null) {
        break missingId;
      }

      id = R.id.inventory_count;
      TextView inventoryCount = ViewBindings.findChildViewById(rootView, id);
      if (inventoryCount == null) {
        break missingId;
      }

      id = R.id.inventory_count_1;
      TextView inventoryCount1 = ViewBindings.findChildViewById(rootView, id);
      if (inventoryCount1 == null) {
        break missingId;
      }

      id = R.id.min_count;
      TextView minCount = ViewBindings.findChildViewById(rootView, id);
      if (minCount == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.price_count;
      TextView priceCount = ViewBindings.findChildViewById(rootView, id);
      if (priceCount == null) {
        break missingId;
      }

      id = R.id.unit_price;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root itself is cast to
      // RoundConstraintLayout, so a different root type fails here.
      return new ItemGoodsItemLayoutBinding((RoundConstraintLayout) rootView, askBtn, attrLabel,
          avatar, buyBtn, countPrice, creditLabel, inventoryCount, inventoryCount1, minCount,
          nickName, priceCount, unitPrice);
    }
    // id still holds whichever lookup failed first, and getResourceName expands it to a form like
    // package:id/unit_price for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
