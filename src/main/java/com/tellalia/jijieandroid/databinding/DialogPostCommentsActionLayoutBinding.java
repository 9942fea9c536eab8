/*
 * Turns the dialog_post_comments_action_layout resource into a holder whose fields are its root
 * RoundLinearLayout and the copy, delete and report LinearLayouts. Both inflate overloads load the
 * resource and pass the root to bind, which can also wrap a view inflated elsewhere. bind finds
 * each child once in a fixed order and either builds the holder or throws, so no field is ever
 * null.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundLinearLayout;
import com.tellalia.jijieandroid.R;

public final class DialogPostCommentsActionLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout copy;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout report;

  private DialogPostCommentsActionLayoutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout copy, @NonNull LinearLayout delete, @NonNull LinearLayout report) {
    this.rootView = rootView;
    this.copy = copy;
    this.delete = delete;
    this.report = report;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostCommentsActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostCommentsActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root rather than the parent;
    // passing parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.dialog_post_comments_action_layout, parent, false);
    if (attachToParent) {
      // A parent is required whenever attachToParent is true; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostCommentsActionLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.copy;
      LinearLayout copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.report;
      LinearLayout report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      return new DialogPostCommentsActionLayoutBinding((RoundLinearLayout) rootView, copy, delete,
          report);
    }
    // id still holds the last id tried, so with both delete and report absent the message names
    // delete, because the checks run copy, delete, report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
