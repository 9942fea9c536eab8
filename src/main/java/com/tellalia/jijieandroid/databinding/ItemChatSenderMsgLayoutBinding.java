/*
 * Binds the item_chat_sender_msg_layout tree to typed final fields: a ConstraintLayout root and
 * five children. It uses the same IDs as the receiver binding above but has no nick_name lookup.
 * inflate builds the tree and passes it to bind. bind checks avatarIv, img_container, img_content,
 * massage_content and text_container in order, then either builds the binding or throws, naming
 * the first missing ID.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundImageView;
import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;
import com.lihang.ShadowLayout;

public final class ItemChatSenderMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView avatarIv;

  @NonNull
  public final ShadowLayout imgContainer;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final RoundTextView massageContent;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Private, so every instance comes from bind with all five views already known to be non-null.
   */
  private ItemChatSenderMsgLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView avatarIv, @NonNull ShadowLayout imgContainer,
      @NonNull ImageView imgContent, @NonNull RoundTextView massageContent,
      @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.imgContainer = imgContainer;
    this.imgContent = imgContent;
    this.massageContent = massageContent;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSenderMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSenderMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The addView below is the sole attach step, so the
    // returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.item_chat_sender_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSenderMsgLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id tracks the lookup in progress, so a break leaves the failing ID in it. With img_container
    // and text_container both absent, img_container is reported.
    missingId: {
      id = R.id.avatarIv;
      RoundImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.img_container;
      ShadowLayout imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.img_content;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.massage_content;
      RoundTextView massageContent = ViewBindings.findChildViewById(rootView, id);
      if (massageContent == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemChatSenderMsgLayoutBinding((ConstraintLayout) rootView, avatarIv, imgContainer,
          imgContent, massageContent, textContainer);
    }
    // Reached only by break. The message ends with the package:id/name form of the ID held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
