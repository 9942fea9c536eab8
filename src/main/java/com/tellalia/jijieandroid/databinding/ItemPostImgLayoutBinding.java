/*
 * Gives typed access to the item_post_img_layout layout, a ConstraintLayout root holding two image
 * views, deleteIv and imgIv. Both inflate methods end in bind, which looks the two up by id and
 * builds the object only if both are found.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundImageView;
import com.tellalia.jijieandroid.R;

public final class ItemPostImgLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final RoundImageView imgIv;

  private ItemPostImgLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deleteIv,
      @NonNull RoundImageView imgIv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.imgIv = imgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned; if attachToParent is true
    // it is added to the parent next, which must then be non-null.
    View root = inflater.inflate(R.layout.item_post_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostImgLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // deleteIv is checked first, so if both views are missing the error names deleteIv only.
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.imgIv;
      RoundImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after both
      // lookups have passed.
      return new ItemPostImgLayoutBinding((ConstraintLayout) rootView, deleteIv, imgIv);
    }
    // Reached only after a break; id then holds whichever of the two ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
