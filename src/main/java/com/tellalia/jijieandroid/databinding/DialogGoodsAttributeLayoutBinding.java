/*
 * Gives typed access to a RoundLinearLayout-rooted layout that holds a RecyclerView, two
 * RoundTextViews and a TextView. Callers get an instance from inflate, which builds the tree and
 * passes it to bind, or by calling bind on an existing tree. bind locates the four views in a
 * fixed order and stores them in final fields.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundLinearLayout;
import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;

public final class DialogGoodsAttributeLayoutBinding implements ViewBinding {
  /**
   * Typed as RoundLinearLayout, so getRoot returns that type instead of a plain View.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView confirmBtn;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RoundTextView resetBtn;

  @NonNull
  public final TextView titleTips;

  private DialogGoodsAttributeLayoutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView confirmBtn, @NonNull RecyclerView mRecyclerView,
      @NonNull RoundTextView resetBtn, @NonNull TextView titleTips) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.mRecyclerView = mRecyclerView;
    this.resetBtn = resetBtn;
    this.titleTips = titleTips;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsAttributeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsAttributeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false; root is therefore
    // the dialog layout's own top view.
    View root = inflater.inflate(R.layout.dialog_goods_attribute_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsAttributeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Field names differ from ids here: confirmBtn is found under R.id.confirm_btn, resetBtn
      // under R.id.reset_btn and titleTips under R.id.title_tips.
      id = R.id.confirm_btn;
      RoundTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      RoundTextView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.title_tips;
      TextView titleTips = ViewBindings.findChildViewById(rootView, id);
      if (titleTips == null) {
        break missingId;
      }

      // Casting the root to RoundLinearLayout fails with ClassCastException if the layout's top
      // view has another type.
      return new DialogGoodsAttributeLayoutBinding((RoundLinearLayout) rootView, confirmBtn,
          mRecyclerView, resetBtn, titleTips);
    }
    // Example: if confirm_btn and mRecyclerView resolve but reset_btn does not, id is
    // R.id.reset_btn when the block is left, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
