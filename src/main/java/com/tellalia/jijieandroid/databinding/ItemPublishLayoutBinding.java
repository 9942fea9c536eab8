/*
 * Gives typed access to the nine child views of the item_publish_layout layout, whose root is a
 * RoundConstraintLayout. Both inflate methods end in bind, and a caller may also call bind with an
 * existing root. bind looks the nine views up in a fixed order and builds the object only if all
 * of them are found; the first missing one stops the search and is named in the thrown exception.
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
import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;
import com.lihang.ShadowLayout;

public final class ItemPublishLayoutBinding implements ViewBinding {
  /**
   * Typed as RoundConstraintLayout, so bind requires the layout's root to be that class.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView delete;

  @NonNull
  public final RoundTextView edit;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final ShadowLayout itemImgLayout;

  @NonNull
  public final RoundTextView onSale;

  @NonNull
  public final RoundTextView outSale;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ItemPublishLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView delete, @NonNull RoundTextView edit, @NonNull ImageView itemImg,
      @NonNull ShadowLayout itemImgLayout, @NonNull RoundTextView onSale,
      @NonNull RoundTextView outSale, @NonNull TextView price, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.itemImg = itemImg;
    this.itemImgLayout = itemImgLayout;
    this.onSale = onSale;
    this.outSale = outSale;
    this.price = price;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no parent-based layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the layout's root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.item_publish_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search means a break leaves it on the missing view; for example, if
    // delete and edit exist but itemImg does not, the message names itemImg.
    missingId: {
      id = R.id.delete;
      RoundTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      RoundTextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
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

      id = R.id.onSale;
      RoundTextView onSale = ViewBindings.findChildViewById(rootView, id);
      if (onSale == null) {
        break missingId;
      }

      id = R.id.outSale;
      RoundTextView outSale = ViewBindings.findChildViewById(rootView, id);
      if (outSale == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Layout ids use snake_case while the field is camelCase; the match is made only through
      // this constant, so renaming the id in the layout means changing this line.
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

      // The cast throws ClassCastException if the root is not a RoundConstraintLayout, after all
      // nine lookups have succeeded.
      return new ItemPublishLayoutBinding((RoundConstraintLayout) rootView, delete, edit, itemImg,
          itemImgLayout, onSale, outSale, price, subTitle, title);
    }
    // Reached only by a break; getResourceName gives the full name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
