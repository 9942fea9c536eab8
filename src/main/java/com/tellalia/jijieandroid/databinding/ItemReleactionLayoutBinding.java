/*
 * Gives typed access to the item_releaction_layout layout, a LinearLayout root holding a plain
 * View named line and a text view named relactionName. Both inflate methods end in bind, which
 * finds both by id and builds the object only when both exist.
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

public final class ItemReleactionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView relactionName;

  /**
   * Private so that the only way to get an instance is through bind, after both views have been
   * found.
   */
  private ItemReleactionLayoutBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView relactionName) {
    this.rootView = rootView;
    this.line = line;
    this.relactionName = relactionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleactionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleactionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout's own root; a true attachToParent then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_releaction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleactionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // line is searched first, so if both views are missing the error names line.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.relactionName;
      TextView relactionName = ViewBindings.findChildViewById(rootView, id);
      if (relactionName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ItemReleactionLayoutBinding((LinearLayout) rootView, line, relactionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
