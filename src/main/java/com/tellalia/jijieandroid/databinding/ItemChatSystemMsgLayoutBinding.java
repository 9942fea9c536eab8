/*
 * Binds the item_chat_system_msg_layout tree, a LinearLayout root holding a single TextView, to a
 * typed final field. inflate builds the tree and passes it to bind. With only one child, bind
 * checks it directly and throws at once, without a labelled block.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.jijieandroid.R;

public final class ItemChatSystemMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  private ItemChatSystemMsgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSystemMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSystemMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only sets layout params; attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.item_chat_system_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSystemMsgLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.content;
    TextView content = ViewBindings.findChildViewById(rootView, id);
    // A null result means no view below rootView carries the content ID. The exception message
    // then names it in package:id/content form.
    if (content == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
    return new ItemChatSystemMsgLayoutBinding((LinearLayout) rootView, content);
  }
}
