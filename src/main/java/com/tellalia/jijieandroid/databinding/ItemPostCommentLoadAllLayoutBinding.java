/*
 * Gives typed access to the item_post_comment_load_all_layout layout, a LinearLayout root holding
 * one text view, loadAll. Both inflate methods end in bind, which finds that view by id and builds
 * the object only if it exists.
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

public final class ItemPostCommentLoadAllLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadAll;

  private ItemPostCommentLoadAllLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadAll) {
    this.rootView = rootView;
    this.loadAll = loadAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostCommentLoadAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostCommentLoadAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_post_comment_load_all_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostCommentLoadAllLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one view to find, a missing loadAll is the only way out of this block, so the error
    // always names load_all.
    missingId: {
      id = R.id.load_all;
      TextView loadAll = ViewBindings.findChildViewById(rootView, id);
      if (loadAll == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when loadAll was found.
      return new ItemPostCommentLoadAllLayoutBinding((LinearLayout) rootView, loadAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
