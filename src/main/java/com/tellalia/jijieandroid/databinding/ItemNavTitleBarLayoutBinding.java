/*
 * Exposes the seven child views of the item_nav_title_bar_layout tree as final typed fields next
 * to a LinearLayout root. These are a back ImageButton, three right-hand ImageButtons, a title
 * ImageButton, its ShadowLayout container and a title TextView. An instance comes from inflate,
 * which creates the tree and forwards it to bind, or from bind on a root inflated elsewhere. bind
 * checks each id in declaration order and builds the holder only when all seven resolve, so
 * callers can use every field without null checks.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.jijieandroid.R;
import com.lihang.ShadowLayout;

public final class ItemNavTitleBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton rightIcon;

  @NonNull
  public final ImageButton rightIcon2;

  @NonNull
  public final ImageButton rightIcon3;

  @NonNull
  public final ImageButton titleImg;

  @NonNull
  public final ShadowLayout titleImgContainer;

  @NonNull
  public final TextView tvTitle;

  private ItemNavTitleBarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibBack, @NonNull ImageButton rightIcon,
      @NonNull ImageButton rightIcon2, @NonNull ImageButton rightIcon3,
      @NonNull ImageButton titleImg, @NonNull ShadowLayout titleImgContainer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.rightIcon = rightIcon;
    this.rightIcon2 = rightIcon2;
    this.rightIcon3 = rightIcon3;
    this.titleImg = titleImg;
    this.titleImgContainer = titleImgContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the root's layout attributes
    // against that parent without adding it. That leaves the single addView below as the only
    // attach step.
    View root = inflater.inflate(R.layout.item_nav_title_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavTitleBarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageButton rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon2;
      ImageButton rightIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon2 == null) {
        break missingId;
      }

      id = R.id.rightIcon3;
      ImageButton rightIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon3 == null) {
        break missingId;
      }

      id = R.id.title_img;
      ImageButton titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      // title_img and title_img_container are separate required ids. With the image present but
      // the container absent, the block is left here and the exception names title_img_container.
      id = R.id.title_img_container;
      ShadowLayout titleImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleImgContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven lookups passed. Argument order must match the parameter list, because five
      // parameters share the ImageButton type and a swap would still compile.
      return new ItemNavTitleBarLayoutBinding((LinearLayout) rootView, ibBack, rightIcon,
          rightIcon2, rightIcon3, titleImg, titleImgContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
