/*
 * Holds typed references to the views of the activity_account_un_register layout: a LinearLayout
 * root with a TitleView and two TextViews, terms and unRegister. Callers either inflate the
 * layout, which then binds it, or call bind on a view tree that is already inflated. Binding looks
 * up each required child by id in a fixed order and fails on the first one it cannot find, so a
 * returned instance always has every field non-null.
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

public final class ActivityAccountUnRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView unRegister;

  private ActivityAccountUnRegisterBinding(@NonNull LinearLayout rootView, @NonNull TextView terms,
      @NonNull TitleView titleView, @NonNull TextView unRegister) {
    this.rootView = rootView;
    this.terms = terms;
    this.titleView = titleView;
    this.unRegister = unRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountUnRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountUnRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach is forced to false, so the inflater sizes the root with
    // the parent's layout params and the attaching is done by hand. With attachToParent true and a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_account_un_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountUnRegisterBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id.
    int id;
    missingId: {
      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.unRegister;
      TextView unRegister = ViewBindings.findChildViewById(rootView, id);
      if (unRegister == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAccountUnRegisterBinding((LinearLayout) rootView, terms, titleView,
          unRegister);
    }
    // Names the first missing view, such as "com.tellalia.jijieandroid:id/terms", in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
