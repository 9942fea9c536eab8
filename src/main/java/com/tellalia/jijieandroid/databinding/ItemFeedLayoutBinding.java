/*
 * Binds the item_feed_layout tree, which has eighteen required child views under a
 * RoundConstraintLayout root. The two inflate overloads build the tree and pass its root to bind.
 * bind resolves the children one at a time into locals and calls the private constructor only
 * after the last one is found, so no partly filled holder is ever created. Containers such as
 * priceContainer and seller are exposed as their own fields beside the text and image views.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundConstraintLayout;
import com.tellalia.core.view.RoundImageView;
import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;

public final class ItemFeedLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView attrLabel;

  @NonNull
  public final LinearLayoutCompat attrLabelContainer;

  @NonNull
  public final RoundImageView avatarIv;

  @NonNull
  public final RoundTextView creditLabel;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView favorCount;

  @NonNull
  public final ImageView favorIcon;

  @NonNull
  public final RoundImageView itemImg;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView oriPrice;

  @NonNull
  public final TextView postFavorCount;

  @NonNull
  public final ImageView postFavorIcon;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayoutCompat priceContainer;

  @NonNull
  public final TextView priceDesc;

  @NonNull
  public final LinearLayoutCompat seller;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Copies its nineteen arguments into fields without checking them; being private, it relies on
   * bind to have verified that none is null.
   */
  private ItemFeedLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView attrLabel, @NonNull LinearLayoutCompat attrLabelContainer,
      @NonNull RoundImageView avatarIv, @NonNull RoundTextView creditLabel,
      @NonNull TextView distance, @NonNull TextView favorCount, @NonNull ImageView favorIcon,
      @NonNull RoundImageView itemImg, @NonNull TextView nickName, @NonNull TextView oriPrice,
      @NonNull TextView postFavorCount, @NonNull ImageView postFavorIcon, @NonNull TextView price,
      @NonNull LinearLayoutCompat priceContainer, @NonNull TextView priceDesc,
      @NonNull LinearLayoutCompat seller, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.attrLabel = attrLabel;
    this.attrLabelContainer = attrLabelContainer;
    this.avatarIv = avatarIv;
    this.creditLabel = creditLabel;
    this.distance = distance;
    this.favorCount = favorCount;
    this.favorIcon = favorIcon;
    this.itemImg = itemImg;
    this.nickName = nickName;
    this.oriPrice = oriPrice;
    this.postFavorCount = postFavorCount;
    this.postFavorIcon = postFavorIcon;
    this.price = price;
    this.priceContainer = priceContainer;
    this.priceDesc = priceDesc;
    this.seller = seller;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root that is unattached and has no container-derived layout params; whatever view
    // adds it later supplies those.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the inflated root even when a parent is given,
    // while the parent still shapes the root's layout params. A true attachToParent with a null
    // parent throws at the addView call below.
    View root = inflater.inflate(R.layout.item_feed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // With eighteen lookups, the reported ID shows how far binding got. If seller is absent, the
    // first fifteen views are found, id is R.id.seller at the break, and sub_title and title are
    // never looked up.
    missingId: {
      id = R.id.attr_label;
      // The view under attr_label must be a RoundTextView; a plain TextView with that ID passes
      // the null check's path only to fail with ClassCastException at this assignment.
      RoundTextView attrLabel = ViewBindings.findChildViewById(rootView, id);
      if (attrLabel == null) {
        break missingId;
      }

      id = R.id.attr_label_container;
      LinearLayoutCompat attrLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (attrLabelContainer == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      RoundImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.credit_label;
      RoundTextView creditLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditLabel == null) {
        break missingId;
      }

      id = R.id.distance;
      // findChildViewById calls findViewById on the root's children, which searches their whole
      // subtrees, so a view nested inside a container such as price_container is found without
      // first resolving that container.
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.favor_count;
      TextView favorCount = ViewBindings.findChildViewById(rootView, id);
      if (favorCount == null) {
        break missingId;
      }

      id = R.id.favor_icon;
      ImageView favorIcon = ViewBindings.findChildViewById(rootView, id);
      if (favorIcon == null) {
        break missingId;
      }

      id = R.id.itemImg;
      RoundImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.ori_price;
      TextView oriPrice = ViewBindings.findChildViewById(rootView, id);
      if (oriPrice == null) {
        break missingId;
      }

      id = R.id.post_favor_count;
      TextView postFavorCount = ViewBindings.findChildViewById(rootView, id);
      if (postFavorCount == null) {
        break missingId;
      }

      id = R.id.post_favor_icon;
      ImageView postFavorIcon = ViewBindings.findChildViewById(rootView, id);
      if (postFavorIcon == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayoutCompat priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.price_desc;
      TextView priceDesc = ViewBindings.findChildViewById(rootView, id);
      if (priceDesc == null) {
        break missingId;
      }

      id = R.id.seller;
      LinearLayoutCompat seller = ViewBindings.findChildViewById(rootView, id);
      if (seller == null) {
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

      // The unchecked cast requires the inflated root to be a RoundConstraintLayout; otherwise
      // ClassCastException is thrown after all eighteen lookups have succeeded.
      return new ItemFeedLayoutBinding((RoundConstraintLayout) rootView, attrLabel,
          attrLabelContainer, avatarIv, creditLabel, distance, favorCount, favorIcon, itemImg,
          nickName, oriPrice, postFavorCount, postFavorIcon, price, priceContainer, priceDesc,
          seller, subTitle, title);
    }
    // The message carries the package:type/entry name of the first missing view, taken from id as
    // it stood at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
