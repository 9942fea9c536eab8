/*
 * Binds the views of the item_user_block_layout resource to typed fields so callers reach the
 * avatar, nickname, cancel text and shadow-wrapped image container without repeated lookups. Both
 * inflate overloads end in bind. bind looks up each required child by id and either builds the
 * holder or throws, naming the first absent id. The inflated root, a RoundConstraintLayout, is
 * kept privately and exposed through getRoot.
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

public final class ItemUserBlockLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView cancelBlock;

  @NonNull
  public final ShadowLayout itemImgLayout;

  @NonNull
  public final TextView nickName;

  private ItemUserBlockLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView cancelBlock,
      @NonNull ShadowLayout itemImgLayout, @NonNull TextView nickName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cancelBlock = cancelBlock;
    this.itemImgLayout = itemImgLayout;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, so no parent layout params are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand, so the returned binding wraps
    // the layout's own root rather than the parent. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_user_block_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBlockLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id. For
    // example, if avatar is found but cancel_block is not, the exception names cancel_block and
    // the later lookups never run.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cancel_block;
      TextView cancelBlock = ViewBindings.findChildViewById(rootView, id);
      if (cancelBlock == null) {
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

      // The cast assumes the layout's root element is a RoundConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemUserBlockLayoutBinding((RoundConstraintLayout) rootView, avatar, cancelBlock,
          itemImgLayout, nickName);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
