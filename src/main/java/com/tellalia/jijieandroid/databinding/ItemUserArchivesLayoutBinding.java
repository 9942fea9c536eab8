/*
 * Gives typed access to the eight child views of the item_user_archives_layout layout, whose root
 * is a LinearLayout. Both inflate methods end in bind, which finds avatarIv, birthdayTv, editIv,
 * genderIv, hidLayout, nickNameTv, relationTv and tvDel by id in that order. The object is built
 * only if all eight are present; otherwise the first missing id is named in a
 * NullPointerException. Some fields are AndroidX types, so the layout must declare those views
 * with matching classes for the lookups to return them.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.CircleImageView;
import com.tellalia.jijieandroid.R;

public final class ItemUserArchivesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final TextView birthdayTv;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final ImageView genderIv;

  /**
   * Typed as LinearLayoutCompat, so the hid_layout view in the layout must be that class or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayoutCompat hidLayout;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final TextView relationTv;

  /**
   * Typed as AppCompatTextView rather than TextView, so the tv_del view in the layout must be that
   * class or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView tvDel;

  private ItemUserArchivesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarIv, @NonNull TextView birthdayTv, @NonNull ImageView editIv,
      @NonNull ImageView genderIv, @NonNull LinearLayoutCompat hidLayout,
      @NonNull TextView nickNameTv, @NonNull TextView relationTv, @NonNull AppCompatTextView tvDel) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.birthdayTv = birthdayTv;
    this.editIv = editIv;
    this.genderIv = genderIv;
    this.hidLayout = hidLayout;
    this.nickNameTv = nickNameTv;
    this.relationTv = relationTv;
    this.tvDel = tvDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserArchivesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserArchivesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's root for bind; attaching,
    // if asked for, happens on the next line.
    View root = inflater.inflate(R.layout.item_user_archives_layout, parent, false);
    // The parent must be non-null whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserArchivesLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because each id is stored before its search, a break leaves id on the first missing view;
    // for example, if avatarIv exists but birthdayTv does not, the error names birthdayTv.
    missingId: {
      id = R.id.avatarIv;
      CircleImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.birthdayTv;
      TextView birthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTv == null) {
        break missingId;
      }

      id = R.id.editIv;
      ImageView editIv = ViewBindings.findChildViewById(rootView, id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.genderIv;
      ImageView genderIv = ViewBindings.findChildViewById(rootView, id);
      if (genderIv == null) {
        break missingId;
      }

      // The layout id is hid_layout while the field is hidLayout; only this constant ties the two
      // together.
      id = R.id.hid_layout;
      LinearLayoutCompat hidLayout = ViewBindings.findChildViewById(rootView, id);
      if (hidLayout == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.relationTv;
      TextView relationTv = ViewBindings.findChildViewById(rootView, id);
      if (relationTv == null) {
        break missingId;
      }

      id = R.id.tv_del;
      AppCompatTextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, after all eight
      // lookups have passed.
      return new ItemUserArchivesLayoutBinding((LinearLayout) rootView, avatarIv, birthdayTv,
          editIv, genderIv, hidLayout, nickNameTv, relationTv, tvDel);
    }
    // Reached only by a break; getResourceName gives the full resource name of the missing id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
