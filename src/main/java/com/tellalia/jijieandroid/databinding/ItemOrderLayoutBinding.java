/*
 * Binds the item_order_layout tree, rooted at a RoundConstraintLayout, to eighteen final typed
 * fields. These are an avatar, an ImageView inside a ShadowLayout, TextViews for nick_name, price
 * and title, a status_label RoundTextView and eleven further RoundTextViews. inflate creates the
 * tree and forwards it to bind, which resolves the eighteen ids one after another and only then
 * calls the private constructor. The holder keeps references only; it reads and changes no
 * property of the views.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundConstraintLayout;
import com.tellalia.core.view.RoundImageView;
import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;
import com.lihang.ShadowLayout;

public final class ItemOrderLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this as the RoundConstraintLayout subtype, so callers get the concrete type
   * without casting.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final RoundTextView cancelPay;

  @NonNull
  public final RoundTextView cancelRefund;

  @NonNull
  public final RoundTextView confirmDelivery;

  @NonNull
  public final RoundTextView confirmReceived;

  @NonNull
  public final RoundTextView confirmRefund;

  @NonNull
  public final RoundTextView contactBuyer;

  @NonNull
  public final RoundTextView contactSeller;

  @NonNull
  public final RoundTextView goPay;

  @NonNull
  public final RoundTextView goRefund;

  @NonNull
  public final RoundTextView goReview;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final ShadowLayout itemImgLayout;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView price;

  @NonNull
  public final RoundTextView rejectRefund;

  @NonNull
  public final RoundTextView statusLabel;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so the only path to an instance is bind, which ensures every
   * argument is non-null before this runs.
   */
  private ItemOrderLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundImageView avatar, @NonNull RoundTextView cancelPay,
      @NonNull RoundTextView cancelRefund, @NonNull RoundTextView confirmDelivery,
      @NonNull RoundTextView confirmReceived, @NonNull RoundTextView confirmRefund,
      @NonNull RoundTextView contactBuyer, @NonNull RoundTextView contactSeller,
      @NonNull RoundTextView goPay, @NonNull RoundTextView goRefund,
      @NonNull RoundTextView goReview, @NonNull ImageView itemImg,
      @NonNull ShadowLayout itemImgLayout, @NonNull TextView nickName, @NonNull TextView price,
      @NonNull RoundTextView rejectRefund, @NonNull RoundTextView statusLabel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cancelPay = cancelPay;
    this.cancelRefund = cancelRefund;
    this.confirmDelivery = confirmDelivery;
    this.confirmReceived = confirmReceived;
    this.confirmRefund = confirmRefund;
    this.contactBuyer = contactBuyer;
    this.contactSeller = contactSeller;
    this.goPay = goPay;
    this.goRefund = goRefund;
    this.goReview = goReview;
    this.itemImg = itemImg;
    this.itemImgLayout = itemImgLayout;
    this.nickName = nickName;
    this.price = price;
    this.rejectRefund = rejectRefund;
    this.statusLabel = statusLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have nothing to resolve against. The caller must
   * supply layout params when adding the root.
   */
  @NonNull
  public static ItemOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching by hand keeps the returned view the inflated
    // root itself. With true, LayoutInflater returns the parent instead, and bind would cast and
    // search the wrong view.
    View root = inflater.inflate(R.layout.item_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in alphabetical order of their names. With several views missing, the
    // exception reports the alphabetically first, for example go_pay before title.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cancel_pay;
      RoundTextView cancelPay = ViewBindings.findChildViewById(rootView, id);
      if (cancelPay == null) {
        break missingId;
      }

      id = R.id.cancel_refund;
      RoundTextView cancelRefund = ViewBindings.findChildViewById(rootView, id);
      if (cancelRefund == null) {
        break missingId;
      }

      id = R.id.confirm_delivery;
      RoundTextView confirmDelivery = ViewBindings.findChildViewById(rootView, id);
      if (confirmDelivery == null) {
        break missingId;
      }

      // Suppose the layout lacks confirm_received, the fifth lookup. Then id is set to it just
      // before this call, the four views already found are dropped, and the exception names
      // confirm_received.
      id = R.id.confirm_received;
      RoundTextView confirmReceived = ViewBindings.findChildViewById(rootView, id);
      if (confirmReceived == null) {
        break missingId;
      }

      id = R.id.confirm_refund;
      RoundTextView confirmRefund = ViewBindings.findChildViewById(rootView, id);
      if (confirmRefund == null) {
        break missingId;
      }

      id = R.id.contact_buyer;
      RoundTextView contactBuyer = ViewBindings.findChildViewById(rootView, id);
      if (contactBuyer == null) {
        break missingId;
      }

      id = R.id.contact_seller;
      RoundTextView contactSeller = ViewBindings.findChildViewById(rootView, id);
      if (contactSeller == null) {
        break missingId;
      }

      id = R.id.go_pay;
      RoundTextView goPay = ViewBindings.findChildViewById(rootView, id);
      if (goPay == null) {
        break missingId;
      }

      id = R.id.go_refund;
      RoundTextView goRefund = ViewBindings.findChildViewById(rootView, id);
      if (goRefund == null) {
        break missingId;
      }

      id = R.id.go_review;
      RoundTextView goReview = ViewBindings.findChildViewById(rootView, id);
      if (goReview == null) {
        break missingId;
      }

      // itemImg and itemImgLayout are separate required ids. Finding the image does not mean its
      // ShadowLayout is found too, so both are checked.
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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.reject_refund;
      RoundTextView rejectRefund = ViewBindings.findChildViewById(rootView, id);
      if (rejectRefund == null) {
        break missingId;
      }

      id = R.id.status_label;
      RoundTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All eighteen lookups succeeded. Twelve arguments share the RoundTextView type, so their
      // order must line up with the constructor's parameters, or views would land in the wrong
      // fields with no compile error.
      return new ItemOrderLayoutBinding((RoundConstraintLayout) rootView, avatar, cancelPay,
          cancelRefund, confirmDelivery, confirmReceived, confirmRefund, contactBuyer,
          contactSeller, goPay, goRefund, goReview, itemImg, itemImgLayout, nickName, price,
          rejectRefund, statusLabel, title);
    }
    // The message carries the full resource name of the id left in id, so the absent layout entry
    // can be identified from the exception alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
