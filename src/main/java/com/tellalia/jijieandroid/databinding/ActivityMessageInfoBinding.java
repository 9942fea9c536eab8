/*
 * Wraps the activity_message_info layout: a LinearLayout root with three TextViews (contentTv,
 * timeTv, titleTv) and a TitleView. inflate builds the views and passes the root to bind. bind
 * finds each child by id in a fixed order and fails on the first one absent, so a returned binding
 * always has all four set.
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

public final class ActivityMessageInfoBinding implements ViewBinding {
  /**
   * Root view that getRoot returns; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TitleView titleView;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityMessageInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView timeTv, @NonNull TextView titleTv, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the result is the layout root; a non-null parent is
    // still used for its layout params, and it is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // The order contentTv, timeTv, titleTv, titleView decides which id is named when more than one
    // is missing; if timeTv and titleView are both absent, timeTv is reported.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout throws ClassCastException here.
      return new ActivityMessageInfoBinding((LinearLayout) rootView, contentTv, timeTv, titleTv,
          titleView);
    }
    // The resource name, not the numeric id, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
