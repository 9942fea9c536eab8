/*
 * Binds the item_chat_receiver_msg_layout tree to typed final fields: a ConstraintLayout root and
 * six children, among them an image pair, a text pair and a nick_name TextView. Both inflate
 * overloads funnel into bind. bind looks up avatarIv, img_container, img_content, massage_content,
 * nick_name and text_container in that order. It builds the binding only if all six are found and
 * otherwise throws, naming the first missing ID.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundImageView;
import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;
import com.lihang.ShadowLayout;

public final class ItemChatReceiverMsgLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind guarantees it is a ConstraintLayout.
   */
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
  public final TextView nickName;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Private, so instances only come from bind after every view has passed its null check.
   */
  private ItemChatReceiverMsgLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView avatarIv, @NonNull ShadowLayout imgContainer,
      @NonNull ImageView imgContent, @NonNull RoundTextView massageContent,
      @NonNull TextView nickName, @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.imgContainer = imgContainer;
    this.imgContent = imgContent;
    this.massageContent = massageContent;
    this.nickName = nickName;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatReceiverMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatReceiverMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent just supplies layout params. The explicit addView
    // below then does the attaching when asked, and inflate still returns the layout's own root.
    View root = inflater.inflate(R.layout.item_chat_receiver_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatReceiverMsgLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is updated before each lookup, so a break leaves it naming the failed view. If
    // img_content and nick_name are both missing, the message names img_content because it is
    // checked first.
    missingId: {
      id = R.id.avatarIv;
      // findChildViewById searches below rootView and returns null when no descendant has this ID.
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

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new ItemChatReceiverMsgLayoutBinding((ConstraintLayout) rootView, avatarIv,
          imgContainer, imgContent, massageContent, nickName, textContainer);
    }
    // Runs only after a break. getResourceName converts the failed ID to package:id/name, e.g. a
    // message ending in id/nick_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
