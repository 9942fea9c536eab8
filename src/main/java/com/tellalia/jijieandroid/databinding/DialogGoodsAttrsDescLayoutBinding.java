/*
 * Collects six views of a RoundLinearLayout-rooted layout: a FrameLayout, an AppCompatEditText, a
 * RecyclerView, a RoundTextView and two TextViews. inflate creates the tree and calls bind, and
 * bind can also wrap a tree inflated elsewhere. bind checks each id in turn and builds the object
 * only when all six are present. Otherwise it throws, naming the first id that was not found.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundLinearLayout;
import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;

public final class DialogGoodsAttrsDescLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Declared as FrameLayout, so the lookup in bind expects a FrameLayout under
   * R.id.attrs_container.
   */
  @NonNull
  public final FrameLayout attrsContainer;

  @NonNull
  public final AppCompatEditText contentEt;

  @NonNull
  public final RecyclerView postImgRecycleView;

  @NonNull
  public final RoundTextView saveBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTips;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, which is what lets each
   * field be marked NonNull.
   */
  private DialogGoodsAttrsDescLayoutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull FrameLayout attrsContainer, @NonNull AppCompatEditText contentEt,
      @NonNull RecyclerView postImgRecycleView, @NonNull RoundTextView saveBtn,
      @NonNull TextView title, @NonNull TextView titleTips) {
    this.rootView = rootView;
    this.attrsContainer = attrsContainer;
    this.contentEt = contentEt;
    this.postImgRecycleView = postImgRecycleView;
    this.saveBtn = saveBtn;
    this.title = title;
    this.titleTips = titleTips;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsAttrsDescLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsAttrsDescLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_goods_attrs_desc_layout, parent, false);
    // Attaching happens after inflation, not inside inflate, so root stays the inflated view
    // itself. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsAttrsDescLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.attrs_container;
      FrameLayout attrsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attrsContainer == null) {
        break missingId;
      }

      id = R.id.contentEt;
      AppCompatEditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      // The id uses underscores while the field is camelCase, so search for the
      // post_img_recycleView form when looking in the layout.
      id = R.id.post_img_recycleView;
      RecyclerView postImgRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (postImgRecycleView == null) {
        break missingId;
      }

      id = R.id.save_btn;
      RoundTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // title and title_tips are separate ids; a missing title is reported before title_tips
      // because this lookup comes first.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_tips;
      TextView titleTips = ViewBindings.findChildViewById(rootView, id);
      if (titleTips == null) {
        break missingId;
      }

      return new DialogGoodsAttrsDescLayoutBinding((RoundLinearLayout) rootView, attrsContainer,
          contentEt, postImgRecycleView, saveBtn, title, titleTips);
    }
    // Example: if attrs_container and contentEt resolve but post_img_recycleView does not, id
    // still holds R.id.post_img_recycleView, and that resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
