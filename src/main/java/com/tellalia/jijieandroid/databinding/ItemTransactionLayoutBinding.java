/*
 * Gives typed access to the eight child views of the item_transaction_layout layout, whose root is
 * a RoundConstraintLayout. Both inflate methods end in bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up itemImg, itemImgLayout, price, priceDesc, status, subTitle,
 * time and title in that order, and builds the object only if every one is found; the first
 * missing one is reported by resource name in a NullPointerException.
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
import com.tellalia.jijieandroid.R;
import com.lihang.ShadowLayout;

public final class ItemTransactionLayoutBinding implements ViewBinding {
  /**
   * Must be a RoundConstraintLayout, since bind casts the given root to this type.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final ShadowLayout itemImgLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceDesc;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemTransactionLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView itemImg, @NonNull ShadowLayout itemImgLayout, @NonNull TextView price,
      @NonNull TextView priceDesc, @NonNull TextView status, @NonNull TextView subTitle,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemImgLayout = itemImgLayout;
    this.price = price;
    this.priceDesc = priceDesc;
    this.status = status;
    this.subTitle = subTitle;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached and its layout attributes are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout's root, which bind
    // needs.
    View root = inflater.inflate(R.layout.item_transaction_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first view not found; for
    // example, if every view up to status exists but subTitle does not, the error names sub_title.
    missingId: {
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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The layout id is price_desc while the field is priceDesc; only this constant ties the two,
      // so an id rename in the layout must be matched here.
      id = R.id.price_desc;
      TextView priceDesc = ViewBindings.findChildViewById(rootView, id);
      if (priceDesc == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RoundConstraintLayout, even after
      // all eight lookups pass.
      return new ItemTransactionLayoutBinding((RoundConstraintLayout) rootView, itemImg,
          itemImgLayout, price, priceDesc, status, subTitle, time, title);
    }
    // Reached only after a break; getResourceName turns the id left in id into its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
