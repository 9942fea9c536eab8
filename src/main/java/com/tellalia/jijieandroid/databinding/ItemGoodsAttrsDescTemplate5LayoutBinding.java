/*
 * Holds direct references to the views of the item_goods_attrs_desc_template_5_layout tree, whose
 * root is a LinearLayout. Both inflate overloads create that tree and pass it to bind. bind looks
 * up nine required children by id in a fixed order, then either builds the holder or throws an
 * exception that names the first id it could not find. The children form three groups, each made
 * of a TextView, a LinearLayout container and a content TextView. Callers read the public fields,
 * all of which are final and set once in the constructor.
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

public final class ItemGoodsAttrsDescTemplate5LayoutBinding implements ViewBinding {
  /**
   * Root of the tree and the value getRoot returns; bind passes the same object that it also
   * stores in gameZoneContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attr8001Hua;

  @NonNull
  public final LinearLayout attr8001HuaContainer;

  @NonNull
  public final TextView attr8001HuaContent;

  @NonNull
  public final TextView attr8001Role;

  @NonNull
  public final LinearLayout attr8001RoleContainer;

  @NonNull
  public final TextView attr8001RoleContent;

  @NonNull
  public final TextView attr8001Scene;

  @NonNull
  public final LinearLayout attr8001SceneContainer;

  @NonNull
  public final TextView attr8001SceneContent;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot refer
   * to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout gameZoneContainer;

  /**
   * Private so that instances come only from bind, which has already checked every child argument
   * against null.
   */
  private ItemGoodsAttrsDescTemplate5LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attr8001Hua, @NonNull LinearLayout attr8001HuaContainer,
      @NonNull TextView attr8001HuaContent, @NonNull TextView attr8001Role,
      @NonNull LinearLayout attr8001RoleContainer, @NonNull TextView attr8001RoleContent,
      @NonNull TextView attr8001Scene, @NonNull LinearLayout attr8001SceneContainer,
      @NonNull TextView attr8001SceneContent, @NonNull LinearLayout gameZoneContainer) {
    this.rootView = rootView;
    this.attr8001Hua = attr8001Hua;
    this.attr8001HuaContainer = attr8001HuaContainer;
    this.attr8001HuaContent = attr8001HuaContent;
    this.attr8001Role = attr8001Role;
    this.attr8001RoleContainer = attr8001RoleContainer;
    this.attr8001RoleContent = attr8001RoleContent;
    this.attr8001Scene = attr8001Scene;
    this.attr8001SceneContainer = attr8001SceneContainer;
    this.attr8001SceneContent = attr8001SceneContent;
    this.gameZoneContainer = gameZoneContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and the caller must add getRoot to a
   * hierarchy itself.
   */
  @NonNull
  public static ItemGoodsAttrsDescTemplate5LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsAttrsDescTemplate5LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout params for
    // the root from it while attaching waits for the next step.
    View root = inflater.inflate(R.layout.item_goods_attrs_desc_template_5_layout, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child id fails with the root already added to
    // the parent.
    return bind(root);
  }

  /**
   * Returns a new holder on every call and does not change the tree it is given.
   */
  @NonNull
  public static ItemGoodsAttrsDescTemplate5LayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, which
    // skips the return; only a run where all nine lookups succeed reaches the constructor.
    missingId: {
      id = R.id.attr_8001_hua;
      TextView attr8001Hua = ViewBindings.findChildViewById(rootView, id);
      if (attr8001Hua == null) {
        break missingId;
      }

      id = R.id.attr_8001_hua_container;
      LinearLayout attr8001HuaContainer = ViewBindings.findChildViewById(rootView, id);
      if (attr8001HuaContainer == null) {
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

      id = R.id.attr_8001_role_container;
      LinearLayout attr8001RoleContainer = ViewBindings.findChildViewById(rootView, id);
      if (attr8001RoleContainer == null) {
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

      id = R.id.attr_8001_scene_container;
      LinearLayout attr8001SceneContainer = ViewBindings.findChildViewById(rootView, id);
      if (attr8001SceneContainer == null) {
        break missingId;
      }

      id = R.id.attr_8001_scene_content;
      TextView attr8001SceneContent = ViewBindings.findChildViewById(rootView, id);
      if (attr8001SceneContent == null) {
        break missingId;
      }

      // Cast rather than looked up: if the root is not a LinearLayout, this throws
      // ClassCastException before the constructor runs.
      LinearLayout gameZoneContainer = (LinearLayout) rootView;

      return new ItemGoodsAttrsDescTemplate5LayoutBinding((LinearLayout) rootView, attr8001Hua,
          attr8001HuaContainer, attr8001HuaContent, attr8001Role, attr8001RoleContainer,
          attr8001RoleContent, attr8001Scene, attr8001SceneContainer, attr8001SceneContent,
          gameZoneContainer);
    }
    // Example: if attr_8001_role is absent, the three hua lookups pass and id holds
    // R.id.attr_8001_role. getResourceName turns that id into its package:type/entry name for the
    // message, and the five lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a holder with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
