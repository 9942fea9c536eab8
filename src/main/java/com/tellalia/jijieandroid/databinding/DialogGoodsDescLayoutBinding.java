/*
 * Holds a RoundEditText, a RoundTextView and two TextViews of a RoundLinearLayout-rooted layout,
 * each looked up once. Both inflate overloads lead to bind, which resolves the four views in order
 * and throws if any is absent.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundEditText;
import com.tellalia.core.view.RoundLinearLayout;
import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;

public final class DialogGoodsDescLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * This is a RoundEditText, while contentEt in DialogGoodsAttrsDescLayoutBinding is an
   * AppCompatEditText, so code shared between the two cannot assume one type.
   */
  @NonNull
  public final RoundEditText contentEt;

  @NonNull
  public final RoundTextView saveBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTips;

  private DialogGoodsDescLayoutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundEditText contentEt, @NonNull RoundTextView saveBtn, @NonNull TextView title,
      @NonNull TextView titleTips) {
    this.rootView = rootView;
    this.contentEt = contentEt;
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
  public static DialogGoodsDescLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsDescLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own top view, which bind then casts to
    // RoundLinearLayout.
    View root = inflater.inflate(R.layout.dialog_goods_desc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsDescLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.contentEt;
      RoundEditText contentEt = ViewBindings.findChildViewById(rootView, id);
      // Leaving the block here keeps id set to R.id.contentEt, which the code after the block
      // turns into the error message.
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.save_btn;
      RoundTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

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

      // Reached only when all four lookups returned non-null views.
      return new DialogGoodsDescLayoutBinding((RoundLinearLayout) rootView, contentEt, saveBtn,
          title, titleTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
