/*
 * Binds item_game_role_layout: the delete and gameRole TextViews and a RoundTextView label, under
 * a RoundConstraintLayout root. The inflate overloads create the tree and defer to bind, which
 * builds the holder only after all three views are found.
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

import com.tellalia.core.view.RoundConstraintLayout;
import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;

public final class ItemGameRoleLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView gameRole;

  @NonNull
  public final RoundTextView label;

  private ItemGameRoleLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView delete, @NonNull TextView gameRole, @NonNull RoundTextView label) {
    this.rootView = rootView;
    this.delete = delete;
    this.gameRole = gameRole;
    this.label = label;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameRoleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameRoleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the return value is the inflated root. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_game_role_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameRoleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Checks run in the order delete, game_role, label. A tree missing only label fails after two
    // successful lookups, with id left at R.id.label.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.game_role;
      TextView gameRole = ViewBindings.findChildViewById(rootView, id);
      if (gameRole == null) {
        break missingId;
      }

      id = R.id.label;
      // A plain TextView under R.id.label is not enough: this assignment needs a RoundTextView, or
      // it throws ClassCastException.
      RoundTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // This line is reached only after all three lookups returned non-null. The root must be a
      // RoundConstraintLayout for the cast to succeed.
      return new ItemGameRoleLayoutBinding((RoundConstraintLayout) rootView, delete, gameRole,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
