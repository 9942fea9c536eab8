/*
 * Maps the item_withdraw_layout resource onto six TextView fields: price, price description,
 * status, subtitle, time and title. The root is a RoundConstraintLayout. Callers create it with
 * inflate, or call bind on an already inflated view, for example a recycled row. bind checks the
 * children in a fixed order and stops at the first absent one, reporting its resource name. Only a
 * fully resolved view tree yields a binding, so every public field is non-null afterwards.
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
import com.tellalia.jijieandroid.R;

public final class ItemWithdrawLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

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

  private ItemWithdrawLayoutBinding(@NonNull RoundConstraintLayout rootView, @NonNull TextView price,
      @NonNull TextView priceDesc, @NonNull TextView status, @NonNull TextView subTitle,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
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
  public static ItemWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment. The returned root has no
    // parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached here. When attachToParent is true the root is added explicitly,
    // which requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_withdraw_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // id is overwritten before each lookup, so when the block is left early it holds the id of the
    // first null result. For instance, a layout lacking status and time is reported as missing
    // status.
    missingId: {
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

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

      // The constructor only runs after all six lookups succeed. The root cast assumes a
      // RoundConstraintLayout root element.
      return new ItemWithdrawLayoutBinding((RoundConstraintLayout) rootView, price, priceDesc,
          status, subTitle, time, title);
    }
    // The resource name in package:type/name form identifies the missing view by its id name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
