/*
 * Holds typed references to the five children of the item_messagecenter_layout tree, under a
 * ConstraintLayout root: an avatar RoundImageView, three TextViews and a RoundTextView. Callers
 * get an instance through inflate, which creates the tree and delegates to bind, or by calling
 * bind on an existing root. bind resolves each child id in turn and constructs the holder only
 * when all five are present; otherwise it throws, naming the first id it could not find. The
 * fields are final and set once in the private constructor, so an instance never points at views
 * of a different tree.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundImageView;
import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;

public final class ItemMessagecenterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView avatarIv;

  @NonNull
  public final TextView massageLabel;

  @NonNull
  public final TextView massageTime;

  @NonNull
  public final TextView massageTip;

  @NonNull
  public final RoundTextView massageUnRead;

  private ItemMessagecenterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView avatarIv, @NonNull TextView massageLabel,
      @NonNull TextView massageTime, @NonNull TextView massageTip,
      @NonNull RoundTextView massageUnRead) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.massageLabel = massageLabel;
    this.massageTime = massageTime;
    this.massageTip = massageTip;
    this.massageUnRead = massageUnRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessagecenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have nothing to resolve against and the root is
    // not attached. The caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessagecenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_messagecenter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessagecenterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatarIv;
      RoundImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.massageLabel;
      TextView massageLabel = ViewBindings.findChildViewById(rootView, id);
      if (massageLabel == null) {
        break missingId;
      }

      id = R.id.massageTime;
      TextView massageTime = ViewBindings.findChildViewById(rootView, id);
      if (massageTime == null) {
        break missingId;
      }

      id = R.id.massageTip;
      TextView massageTip = ViewBindings.findChildViewById(rootView, id);
      if (massageTip == null) {
        break missingId;
      }

      // Order matters only for the error. If both massageTip and massage_un_read were missing, the
      // break at massageTip fires first and the message names massageTip.
      id = R.id.massage_un_read;
      RoundTextView massageUnRead = ViewBindings.findChildViewById(rootView, id);
      if (massageUnRead == null) {
        break missingId;
      }

      return new ItemMessagecenterLayoutBinding((ConstraintLayout) rootView, avatarIv, massageLabel,
          massageTime, massageTip, massageUnRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
