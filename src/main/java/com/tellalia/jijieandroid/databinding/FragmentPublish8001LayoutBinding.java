/*
 * Binds the views of a publish form layout whose root is a ConstraintLayout and exposes 38 child
 * views as public final fields. These include text labels, three AppCompatEditText inputs, two
 * RecyclerViews, a MaterialCheckBox, a SwitchButton and several containers. Both inflate methods
 * lead into bind, which resolves every child id in a fixed order and calls the private constructor
 * only after all 38 are found. A layout that lacks any id, or puts a view of another class under
 * it, fails at bind rather than later when a field is used.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.EnhancedNestedScrollableHost;
import com.tellalia.core.view.RoundConstraintLayout;
import com.tellalia.core.view.RoundLinearLayout;
import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.suke.widget.SwitchButton;

public final class FragmentPublish8001LayoutBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, taken from the view passed to bind after a cast to
   * ConstraintLayout. A root of another class throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fills each public field from the id whose name matches it. Most ids are the field name in
   * snake case, such as attrs_container for attrsContainer. ruleTv and switchBtn use ids spelled
   * exactly as the field, and the two category lists keep recycleView unchanged, as in
   * f_category_recycleView. Renaming an id in the layout means changing its lookup in bind to
   * match.
   */
  @NonNull
  public final RoundConstraintLayout attrsContainer;

  @NonNull
  public final TextView buyCount;

  @NonNull
  public final LinearLayout buyCountContainer;

  @NonNull
  public final TextView cTip;

  @NonNull
  public final MaterialCheckBox checkbox;

  /**
   * One of the three AppCompatEditText fields, along with inventoryCurrentCount and priceCount.
   * Their text is user input and is neither read nor checked here.
   */
  @NonNull
  public final AppCompatEditText currentCount;

  @NonNull
  public final RecyclerView fCategoryRecycleView;

  /**
   * The view found under f_category_recycleView_container is assigned to this type. A container of
   * any other class under that id throws ClassCastException in bind.
   */
  @NonNull
  public final EnhancedNestedScrollableHost fCategoryRecycleViewContainer;

  @NonNull
  public final RecyclerView gCategoryRecycleView;

  @NonNull
  public final TextView gameZone;

  @NonNull
  public final LinearLayout gameZoneContainer;

  @NonNull
  public final TextView gameZoneContent;

  @NonNull
  public final ImageView goods;

  @NonNull
  public final RoundLinearLayout goodsContainer;

  @NonNull
  public final FrameLayout goodsDescContainer;

  @NonNull
  public final TextView inventoryCount;

  @NonNull
  public final LinearLayout inventoryCountContainer;

  /**
   * The manus and plus RoundTextViews come in two pairs, one for inventory count and one for min
   * count. No listener is attached here, so any reaction to taps has to be set by the caller.
   */
  @NonNull
  public final RoundTextView inventoryCountManus;

  @NonNull
  public final RoundTextView inventoryCountPlus;

  @NonNull
  public final AppCompatEditText inventoryCurrentCount;

  @NonNull
  public final ImageView loc;

  @NonNull
  public final TextView locationCity;

  @NonNull
  public final LinearLayoutCompat locationContainer;

  @NonNull
  public final RoundTextView minCountManus;

  @NonNull
  public final RoundTextView minCountPlus;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final AppCompatEditText priceCount;

  @NonNull
  public final TextView priceDesc;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final TextView roleType;

  @NonNull
  public final LinearLayoutCompat ruleContainer;

  @NonNull
  public final TextView ruleTv;

  @NonNull
  public final LinearLayout selectRoleContainer;

  /**
   * Bound the same way as the plain views, with no initial checked or switched state set here.
   */
  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final LinearLayout tradeContainer;

  @NonNull
  public final TextView tradeTip;

  @NonNull
  public final TextView tradeType;

  /**
   * Private, so bind is the only way to get an instance. It copies references without checks and
   * relies on bind having null-checked each argument. The argument list at the end of bind must
   * follow this parameter order. Many parameters share a type, such as the TextViews roleName and
   * roleType, so swapping two of them still compiles but binds the wrong view.
   */
  private FragmentPublish8001LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout attrsContainer, @NonNull TextView buyCount,
      @NonNull LinearLayout buyCountContainer, @NonNull TextView cTip,
      @NonNull MaterialCheckBox checkbox, @NonNull AppCompatEditText currentCount,
      @NonNull RecyclerView fCategoryRecycleView,
      @NonNull EnhancedNestedScrollableHost fCategoryRecycleViewContainer,
      @NonNull RecyclerView gCategoryRecycleView, @NonNull TextView gameZone,
      @NonNull LinearLayout gameZoneContainer, @NonNull TextView gameZoneContent,
      @NonNull ImageView goods, @NonNull RoundLinearLayout goodsContainer,
      @NonNull FrameLayout goodsDescContainer, @NonNull TextView inventoryCount,
      @NonNull LinearLayout inventoryCountContainer, @NonNull RoundTextView inventoryCountManus,
      @NonNull RoundTextView inventoryCountPlus, @NonNull AppCompatEditText inventoryCurrentCount,
      @NonNull ImageView loc, @NonNull TextView locationCity,
      @NonNull LinearLayoutCompat locationContainer, @NonNull RoundTextView minCountManus,
      @NonNull RoundTextView minCountPlus, @NonNull TextView name,
      @NonNull LinearLayout priceContainer, @NonNull AppCompatEditText priceCount,
      @NonNull TextView priceDesc, @NonNull TextView roleName, @NonNull TextView roleType,
      @NonNull LinearLayoutCompat ruleContainer, @NonNull TextView ruleTv,
      @NonNull LinearLayout selectRoleContainer, @NonNull SwitchButton switchBtn,
      @NonNull LinearLayout tradeContainer, @NonNull TextView tradeTip,
      @NonNull TextView tradeType) {
    this.rootView = rootView;
    this.attrsContainer = attrsContainer;
    this.buyCount = buyCount;
    this.buyCountContainer = buyCountContainer;
    this.cTip = cTip;
    this.checkbox = checkbox;
    this.currentCount = currentCount;
    this.fCategoryRecycleView = fCategoryRecycleView;
    this.fCategoryRecycleViewContainer = fCategoryRecycleViewContainer;
    this.gCategoryRecycleView = gCategoryRecycleView;
    this.gameZone = gameZone;
    this.gameZoneContainer = gameZoneContainer;
    this.gameZoneContent = gameZoneContent;
    this.goods = goods;
    this.goodsContainer = goodsContainer;
    this.goodsDescContainer = goodsDescContainer;
    this.inventoryCount = inventoryCount;
    this.inventoryCountContainer = inventoryCountContainer;
    this.inventoryCountManus = inventoryCountManus;
    this.inventoryCountPlus = inventoryCountPlus;
    this.inventoryCurrentCount = inventoryCurrentCount;
    this.loc = loc;
    this.locationCity = locationCity;
    this.locationContainer = locationContainer;
    this.minCountManus = minCountManus;
    this.minCountPlus = minCountPlus;
    this.name = name;
    this.priceContainer = priceContainer;
    this.priceCount = priceCount;
    this.priceDesc = priceDesc;
    this.roleName = roleName;
    this.roleType = roleType;
    this.ruleContainer = ruleContainer;
    this.ruleTv = ruleTv;
    this.selectRoleContainer = selectRoleContainer;
    this.switchBtn = switchBtn;
    this.tradeContainer = tradeContainer;
    this.tradeTip = tradeTip;
    this.tradeType = tradeType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call, and every child held in the fields sits
    // below it.
    return rootView;
  }

  @NonNull
  public static FragmentPublish8001LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes have
    // no container to build LayoutParams from and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublish8001LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so LayoutInflater uses parent only to build the root's
    // LayoutParams. Passing attachToParent true with a null parent throws NullPointerException at
    // addView below.
    View root = inflater.inflate(R.layout.fragment_publish_8001_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The whole tree exists by this point, so bind finds the same children whether or not the root
    // was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentPublish8001LayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // The labeled block lets each failed lookup jump to the throw below with id still set to the
    // id that failed. Only a full pass reaches the return.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, so when several views are
      // absent the message names only the earliest. For example, if both c_tip and trade_type are
      // missing, only c_tip is reported.
      id = R.id.attrs_container;
      // findChildViewById returns null when no view with the id is found below rootView. A view
      // found with that id but of a different class fails this assignment with ClassCastException,
      // which is not turned into the message below.
      RoundConstraintLayout attrsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attrsContainer == null) {
        break missingId;
      }

      id = R.id.buy_count;
      TextView buyCount = ViewBindings.findChildViewById(rootView, id);
      if (buyCount == null) {
        break missingId;
      }

      id = R.id.buy_count_container;
      LinearLayout buyCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyCountContainer == null) {
        break missingId;
      }

      id = R.id.c_tip;
      TextView cTip = ViewBindings.findChildViewById(rootView, id);
      if (cTip == null) {
        break missingId;
      }

      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.current_count;
      AppCompatEditText currentCount = ViewBindings.findChildViewById(rootView, id);
      if (currentCount == null) {
        break missingId;
      }

      id = R.id.f_category_recycleView;
      RecyclerView fCategoryRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (fCategoryRecycleView == null) {
        break missingId;
      }

      id = R.id.f_category_recycleView_container;
      // The list and this container are each looked up from rootView, not one from the other.
      // Their nesting in the layout can therefore change without editing this code, as long as
      // both ids stay below the root.
      EnhancedNestedScrollableHost fCategoryRecycleViewContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (fCategoryRecycleViewContainer == null) {
        break missingId;
      }

      id = R.id.g_category_recycleView;
      RecyclerView gCategoryRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (gCategoryRecycleView == null) {
        break missingId;
      }

      id = R.id.game_zone;
      TextView gameZone = ViewBindings.findChildViewById(rootView, id);
      if (gameZone == null) {
        break missingId;
      }

      id = R.id.game_zone_container;
      LinearLayout gameZoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameZoneContainer == null) {
        break missingId;
      }

      id = R.id.game_zone_content;
      TextView gameZoneContent = ViewBindings.findChildViewById(rootView, id);
      if (gameZoneContent == null) {
        break missingId;
      }

      id = R.id.goods;
      ImageView goods = ViewBindings.findChildViewById(rootView, id);
      if (goods == null) {
        break missingId;
      }

      id = R.id.goods_container;
      RoundLinearLayout goodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (goodsContainer == null) {
        break missingId;
      }

      id = R.id.goods_desc_container;
      FrameLayout goodsDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (goodsDescContainer == null) {
        break missingId;
      }

      id = R.id.inventory_count;
      TextView inventoryCount = ViewBindings.findChildViewById(rootView, id);
      if (inventoryCount == null) {
        break missingId;
      }

      id = R.id.inventory_count_container;
      LinearLayout inventoryCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (inventoryCountContainer == null) {
        break missingId;
      }

      id = R.id.inventory_count_manus;
      RoundTextView inventoryCountManus = ViewBindings.findChildViewById(rootView, id);
      if (inventoryCountManus == null) {
        break missingId;
      }

      id = R.id.inventory_count_plus;
      RoundTextView inventoryCountPlus = ViewBindings.findChildViewById(rootView, id);
      if (inventoryCountPlus == null) {
        break missingId;
      }

      id = R.id.inventory_current_count;
      AppCompatEditText inventoryCurrentCount = ViewBindings.findChildViewById(rootView, id);
      if (inventoryCurrentCount == null) {
        break missingId;
      }

      id = R.id.loc;
      ImageView loc = ViewBindings.findChildViewById(rootView, id);
      if (loc == null) {
        break missingId;
      }

      id = R.id.location_city;
      TextView locationCity = ViewBindings.findChildViewById(rootView, id);
      if (locationCity == null) {
        break missingId;
      }

      id = R.id.location_container;
      LinearLayoutCompat locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.min_count_manus;
      RoundTextView minCountManus = ViewBindings.findChildViewById(rootView, id);
      if (minCountManus == null) {
        break missingId;
      }

      id = R.id.min_count_plus;
      RoundTextView minCountPlus = ViewBindings.findChildViewById(rootView, id);
      if (minCountPlus == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.price_count;
      AppCompatEditText priceCount = ViewBindings.findChildViewById(rootView, id);
      if (priceCount == null) {
        break missingId;
      }

      id = R.id.price_desc;
      TextView priceDesc = ViewBindings.findChildViewById(rootView, id);
      if (priceDesc == null) {
        break missingId;
      }

      id = R.id.role_name;
      TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.role_type;
      TextView roleType = ViewBindings.findChildViewById(rootView, id);
      if (roleType == null) {
        break missingId;
      }

      id = R.id.rule_container;
      LinearLayoutCompat ruleContainer = ViewBindings.findChildViewById(rootView, id);
      if (ruleContainer == null) {
        break missingId;
      }

      id = R.id.ruleTv;
      TextView ruleTv = ViewBindings.findChildViewById(rootView, id);
      if (ruleTv == null) {
        break missingId;
      }

      id = R.id.select_role_container;
      LinearLayout selectRoleContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectRoleContainer == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      SwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.trade_container;
      LinearLayout tradeContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradeContainer == null) {
        break missingId;
      }

      id = R.id.trade_tip;
      TextView tradeTip = ViewBindings.findChildViewById(rootView, id);
      if (tradeTip == null) {
        break missingId;
      }

      id = R.id.trade_type;
      TextView tradeType = ViewBindings.findChildViewById(rootView, id);
      if (tradeType == null) {
        break missingId;
      }

      // Reached only after all 38 lookups succeed. The arguments match the constructor parameters
      // one to one and in order.
      return new FragmentPublish8001LayoutBinding((ConstraintLayout) rootView, attrsContainer,
          buyCount, buyCountContainer, cTip, checkbox, currentCount, fCategoryRecycleView,
          fCategoryRecycleViewContainer, gCategoryRecycleView, gameZone, gameZoneContainer,
          gameZoneContent, goods, goodsContainer, goodsDescContainer, inventoryCount,
          inventoryCountContainer, inventoryCountManus, inventoryCountPlus, inventoryCurrentCount,
          loc, locationCity, locationContainer, minCountManus, minCountPlus, name, priceContainer,
          priceCount, priceDesc, roleName, roleType, ruleContainer, ruleTv, selectRoleContainer,
          switchBtn, tradeContainer, tradeTip, tradeType);
    }
    // getResourceName turns the numeric id into package:type/entry form, for example
    // com.tellalia.jijieandroid:id/trade_type, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw happens inside bind before any instance exists, so no partly filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
