/*
 * Wraps item_goods_desc_template_6_layout in an object whose public fields point at its ten
 * children with ids and whose getRoot returns the layout root. The two inflate methods create the
 * tree and pass it to bind. bind resolves each id in turn and builds the instance only when none
 * is missing; otherwise it throws and names the absent id. Nothing is cached or shared between
 * instances, so each inflated tree gets its own binding.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundConstraintLayout;
import com.tellalia.jijieandroid.R;

public final class ItemGoodsDescTemplate6LayoutBinding implements ViewBinding {
  /**
   * Private, so the root is reached through getRoot, which returns it as RoundConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView attr8001Hua;

  @NonNull
  public final TextView attr8001HuaContent;

  @NonNull
  public final TextView attr8001Role;

  @NonNull
  public final TextView attr8001RoleContent;

  @NonNull
  public final TextView attr8001Scene;

  @NonNull
  public final TextView attr8001SceneContent;

  @NonNull
  public final TextView goodsDesc;

  @NonNull
  public final TextView goodsDescContent;

  @NonNull
  public final ImageView postEdit;

  @NonNull
  public final TextView titleTips;

  private ItemGoodsDescTemplate6LayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView attr8001Hua, @NonNull TextView attr8001HuaContent,
      @NonNull TextView attr8001Role, @NonNull TextView attr8001RoleContent,
      @NonNull TextView attr8001Scene, @NonNull TextView attr8001SceneContent,
      @NonNull TextView goodsDesc, @NonNull TextView goodsDescContent, @NonNull ImageView postEdit,
      @NonNull TextView titleTips) {
    this.rootView = rootView;
    this.attr8001Hua = attr8001Hua;
    this.attr8001HuaContent = attr8001HuaContent;
    this.attr8001Role = attr8001Role;
    this.attr8001RoleContent = attr8001RoleContent;
    this.attr8001Scene = attr8001Scene;
    this.attr8001SceneContent = attr8001SceneContent;
    this.goodsDesc = goodsDesc;
    this.goodsDescContent = goodsDescContent;
    this.postEdit = postEdit;
    this.titleTips = titleTips;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDescTemplate6LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDescTemplate6LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true inflate would return the parent and
    // bind would search the wrong view; the parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.item_goods_desc_template_6_layout, parent, false);
    // The parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDescTemplate6LayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run from attr_8001_hua to title_tips and stop at the first null, so only that one id
    // reaches the message even if later ones are also absent.
    missingId: {
      id = R.id.attr_8001_hua;
      TextView attr8001Hua = ViewBindings.findChildViewById(rootView, id);
      if (attr8001Hua == null) {
        break missingId;
      }

      id = R.id.attr_8001_hua_content;
      TextView attr8001HuaContent = ViewBindings.findChildViewById(rootView, id);
      if (attr8001HuaContent == null) {
        break missingId;
      }

      id = R.id.attr_8001_role;
      TextView attr8001Role = ViewBindings.findChildViewById(rootView, id);
      if (attr8001Role == null) {
        break missingId;
      }

      id = R.id.attr_8001_role_content;
      TextView attr8001RoleContent = ViewBindings.findChildViewById(rootView, id);
      if (attr8001RoleContent == null) {
        break missingId;
      }

      id = R.id.attr_8001_scene;
      TextView attr8001Scene = ViewBindings.findChildViewById(rootView, id);
      if (attr8001Scene == null) {
        break missingId;
      }

      id = R.id.attr_8001_scene_content;
      TextView attr8001SceneContent = ViewBindings.findChildViewById(rootView, id);
      if (attr8001SceneContent == null) {
        break missingId;
      }

      id = R.id.goods_desc;
      TextView goodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (goodsDesc == null) {
        break missingId;
      }

      id = R.id.goods_desc_content;
      TextView goodsDescContent = ViewBindings.findChildViewById(rootView, id);
      if (goodsDescContent == null) {
        break missingId;
      }

      id = R.id.post_edit;
      ImageView postEdit = ViewBindings.findChildViewById(rootView, id);
      if (postEdit == null) {
        break missingId;
      }

      id = R.id.title_tips;
      TextView titleTips = ViewBindings.findChildViewById(rootView, id);
      if (titleTips == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException
      // rather than the missing-view error below.
      return new ItemGoodsDescTemplate6LayoutBinding((RoundConstraintLayout) rootView,
          attr8001Hua, attr8001HuaContent, attr8001Role, attr8001RoleContent, attr8001Scene,
          attr8001SceneContent, goodsDesc, goodsDescContent, postEdit, titleTips);
    }
    // Reached only through a break, so id still holds the failing resource id; its full name, e.g.
    // package:id/goods_desc, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
