/*
 * Holds the three views of a layout whose root is a LinearLayout: two text views and a title bar.
 * inflate builds R.layout.activity_teenage_mode_layout and passes the root to bind, or callers
 * bind an existing root themselves. bind returns an instance only when all three views are found
 * by ID, so each field is non-null afterwards.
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
import com.tellalia.jijieandroid.view.TitleView;

public final class ActivityTeenageModeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView teenageModeBtn;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TitleView titleView;

  /**
   * Private; only bind calls it, after checking each view.
   */
  private ActivityTeenageModeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView teenageModeBtn, @NonNull TextView tips, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.teenageModeBtn = teenageModeBtn;
    this.tips = tips;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityTeenageModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenageModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build matching LayoutParams; whether to attach is decided below.
    View root = inflater.inflate(R.layout.activity_teenage_mode_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenageModeLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID in 'id'.
    int id;
    // Checks run teenageModeBtn, tips, titleView; with both tips and titleView missing, only tips
    // is reported.
    missingId: {
      id = R.id.teenageModeBtn;
      TextView teenageModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (teenageModeBtn == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityTeenageModeLayoutBinding((LinearLayout) rootView, teenageModeBtn, tips,
          titleView);
    }
    // Gives the full resource name of the missing ID, for example one ending in id/tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
