/*
 * Holds the views of a layout whose root is a LinearLayout: a logo image, six text views and a
 * title bar. inflate builds R.layout.activity_user_about_island_layout and passes the root to
 * bind, which callers can also call on a root they already have. bind checks all eight views in
 * alphabetical ID order and builds an instance only when each is found, so every field is
 * non-null. The binding sets no text and stores nothing beyond these references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.jijieandroid.R;
import com.tellalia.jijieandroid.view.TitleView;

public final class ActivityUserAboutIslandLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bottomTip1 and bottomTip2 are separate views looked up under their own IDs; the binding does
   * not relate them.
   */
  @NonNull
  public final TextView bottomTip1;

  @NonNull
  public final TextView bottomTip2;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView icpTip;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView version;

  /**
   * Private, so the only route to an instance is bind, which has already checked each argument.
   */
  private ActivityUserAboutIslandLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomTip1, @NonNull TextView bottomTip2, @NonNull TextView contact,
      @NonNull TextView icpTip, @NonNull ImageView logo, @NonNull TextView title,
      @NonNull TitleView titleView, @NonNull TextView version) {
    this.rootView = rootView;
    this.bottomTip1 = bottomTip1;
    this.bottomTip2 = bottomTip2;
    this.contact = contact;
    this.icpTip = icpTip;
    this.logo = logo;
    this.title = title;
    this.titleView = titleView;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, as a LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityUserAboutIslandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root element's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAboutIslandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the LayoutParams; attachment is a separate step.
    View root = inflater.inflate(R.layout.activity_user_about_island_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, because addView is called without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAboutIslandLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID in 'id'.
    int id;
    // Order matters for errors: if contact and version are both missing, contact is reported
    // because it is checked first.
    missingId: {
      id = R.id.bottomTip1;
      TextView bottomTip1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomTip1 == null) {
        break missingId;
      }

      id = R.id.bottomTip2;
      TextView bottomTip2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomTip2 == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.icpTip;
      TextView icpTip = ViewBindings.findChildViewById(rootView, id);
      if (icpTip == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityUserAboutIslandLayoutBinding((LinearLayout) rootView, bottomTip1,
          bottomTip2, contact, icpTip, logo, title, titleView, version);
    }
    // Resolves the first missing ID to its full resource name, for example one ending in
    // id/version, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
