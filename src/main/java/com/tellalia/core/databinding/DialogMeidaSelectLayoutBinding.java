/*
 * Gives typed access to the views of the dialog_meida_select_layout resource. Either inflate
 * overload builds the view tree and passes it to bind. bind finds the two required LinearLayout
 * children by id and wraps them together with the root. A missing child, or a root that is not a
 * RoundLinearLayout, stops binding with an exception.
 */
package com.tellalia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.R;
import com.tellalia.core.view.RoundLinearLayout;

public final class DialogMeidaSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout selectCamera;

  @NonNull
  public final LinearLayout selectPhoto;

  private DialogMeidaSelectLayoutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout selectCamera, @NonNull LinearLayout selectPhoto) {
    this.rootView = rootView;
    this.selectCamera = selectCamera;
    this.selectPhoto = selectPhoto;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeidaSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeidaSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root. Attaching
    // is done by hand below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_meida_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeidaSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the first view not
    // found, e.g. select_photo when only select_camera exists.
    missingId: {
      id = R.id.select_camera;
      LinearLayout selectCamera = ViewBindings.findChildViewById(rootView, id);
      if (selectCamera == null) {
        break missingId;
      }

      id = R.id.select_photo;
      LinearLayout selectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a RoundLinearLayout.
      return new DialogMeidaSelectLayoutBinding((RoundLinearLayout) rootView, selectCamera,
          selectPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
