/*
 * Holds the 35 child views of R.layout.dialog_payment_layout under a RoundRelativeLayout root:
 * text views, round buttons and images, an edit field, a check box, a ShadowLayout and several row
 * containers. inflate produces the tree and passes its top view to bind. bind resolves each child
 * by id in the same order as the fields and constructor parameters, then builds the binding in one
 * call. No child is optional: a single absent id aborts binding with a NullPointerException, so
 * code holding an instance can use every field without null checks.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundImageView;
import com.tellalia.core.view.RoundRelativeLayout;
import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.lihang.ShadowLayout;

public final class DialogPaymentLayoutBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a RoundRelativeLayout. getRoot returns that type,
   * and bind casts the passed view to it.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final RoundTextView attrLabel;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView buyCount;

  @NonNull
  public final LinearLayout buyCountContainer;

  @NonNull
  public final MaterialCheckBox checkbox;

  /**
   * Both content containers are bound together. The binding neither picks nor hides either one, so
   * which of them shows is decided by the code using it.
   */
  @NonNull
  public final ConstraintLayout contentStyle1Container;

  @NonNull
  public final ConstraintLayout contentStyle2Container;

  @NonNull
  public final RoundTextView countManus;

  @NonNull
  public final RoundTextView countPlus;

  @NonNull
  public final TextView countPrice;

  @NonNull
  public final RoundTextView creditLabel;

  /**
   * An editable field. The binding keeps only the view reference and never reads or parses its
   * text, so any conversion of the entered value happens in the caller.
   */
  @NonNull
  public final AppCompatEditText currentCount;

  @NonNull
  public final TextView inventoryCount;

  /**
   * A separate view with its own id, inventory_count_2; both inventory texts must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final TextView inventoryCount2;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final ShadowLayout itemImgLayout;

  @NonNull
  public final TextView nickName;

  /**
   * pay1 and pay2 each have a matching ImageView, pay1Select and pay2Select, bound as separate
   * fields. Nothing here links a row to its image, so any relation between them is kept outside
   * this class.
   */
  @NonNull
  public final LinearLayout pay1;

  @NonNull
  public final ImageView pay1Select;

  @NonNull
  public final LinearLayout pay2;

  @NonNull
  public final ImageView pay2Select;

  @NonNull
  public final RoundTextView payBtn;

  @NonNull
  public final TextView payType;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceCount;

  @NonNull
  public final TextView roleType;

  /**
   * Declared as LinearLayoutCompat while the other row containers are plain LinearLayout. Because
   * the lookup in bind is generic, the field's type must match the class used in the layout, or
   * the assignment there throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat ruleContainer;

  @NonNull
  public final TextView ruleTv;

  @NonNull
  public final TextView salesMinCount;

  @NonNull
  public final TextView selectRole;

  @NonNull
  public final LinearLayout selectRoleContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView tradeType;

  /**
   * Private, so instances come only from bind, which passes no null argument. Many parameters
   * share the type TextView, so two swapped arguments would still compile.
   */
  private DialogPaymentLayoutBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RoundTextView attrLabel, @NonNull RoundImageView avatar, @NonNull TextView buyCount,
      @NonNull LinearLayout buyCountContainer, @NonNull MaterialCheckBox checkbox,
      @NonNull ConstraintLayout contentStyle1Container,
      @NonNull ConstraintLayout contentStyle2Container, @NonNull RoundTextView countManus,
      @NonNull RoundTextView countPlus, @NonNull TextView countPrice,
      @NonNull RoundTextView creditLabel, @NonNull AppCompatEditText currentCount,
      @NonNull TextView inventoryCount, @NonNull TextView inventoryCount2, @NonNull ImageView itemImg,
      @NonNull ShadowLayout itemImgLayout, @NonNull TextView nickName, @NonNull LinearLayout pay1,
      @NonNull ImageView pay1Select, @NonNull LinearLayout pay2, @NonNull ImageView pay2Select,
      @NonNull RoundTextView payBtn, @NonNull TextView payType, @NonNull TextView price,
      @NonNull TextView priceCount, @NonNull TextView roleType,
      @NonNull LinearLayoutCompat ruleContainer, @NonNull TextView ruleTv,
      @NonNull TextView salesMinCount, @NonNull TextView selectRole,
      @NonNull LinearLayout selectRoleContainer, @NonNull TextView title, @NonNull TextView title2,
      @NonNull TextView totalPrice, @NonNull TextView tradeType) {
    // Fields are final and set once here, so a binding's references never change, though the views
    // they point to stay mutable.
    this.rootView = rootView;
    this.attrLabel = attrLabel;
    this.avatar = avatar;
    this.buyCount = buyCount;
    this.buyCountContainer = buyCountContainer;
    this.checkbox = checkbox;
    this.contentStyle1Container = contentStyle1Container;
    this.contentStyle2Container = contentStyle2Container;
    this.countManus = countManus;
    this.countPlus = countPlus;
    this.countPrice = countPrice;
    this.creditLabel = creditLabel;
    this.currentCount = currentCount;
    this.inventoryCount = inventoryCount;
    this.inventoryCount2 = inventoryCount2;
    this.itemImg = itemImg;
    this.itemImgLayout = itemImgLayout;
    this.nickName = nickName;
    this.pay1 = pay1;
    this.pay1Select = pay1Select;
    this.pay2 = pay2;
    this.pay2Select = pay2Select;
    this.payBtn = payBtn;
    this.payType = payType;
    this.price = price;
    this.priceCount = priceCount;
    this.roleType = roleType;
    this.ruleContainer = ruleContainer;
    this.ruleTv = ruleTv;
    this.salesMinCount = salesMinCount;
    this.selectRole = selectRole;
    this.selectRoleContainer = selectRoleContainer;
    this.title = title;
    this.title2 = title2;
    this.totalPrice = totalPrice;
    this.tradeType = tradeType;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own top view for bind; with
    // true it would return parent instead. parent is still passed so layout parameters fit that
    // container.
    View root = inflater.inflate(R.layout.dialog_payment_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Lookups follow the field order from attr_label to trade_type. With both checkbox and pay_btn
    // absent, only checkbox is reported, because it is checked fifth and pay_btn twenty-second;
    // the second gap appears only once the first is fixed.
    missingId: {
      id = R.id.attr_label;
      RoundTextView attrLabel = ViewBindings.findChildViewById(rootView, id);
      if (attrLabel == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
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

      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.content_style1_container;
      ConstraintLayout contentStyle1Container = ViewBindings.findChildViewById(rootView, id);
      if (contentStyle1Container == null) {
        break missingId;
      }

      id = R.id.content_style2_container;
      ConstraintLayout contentStyle2Container = ViewBindings.findChildViewById(rootView, id);
      if (contentStyle2Container == null) {
        break missingId;
      }

      id = R.id.count_manus;
      RoundTextView countManus = ViewBindings.findChildViewById(rootView, id);
      if (countManus == null) {
        break missingId;
      }

      id = R.id.count_plus;
      RoundTextView countPlus = ViewBindings.findChildViewById(rootView, id);
      if (countPlus == null) {
        break missingId;
      }

      id = R.id.count_price;
      TextView countPrice = ViewBindings.findChildViewById(rootView, id);
      if (countPrice == null) {
        break missingId;
      }

      id = R.id.credit_label;
      RoundTextView creditLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditLabel == null) {
        break missingId;
      }

      id = R.id.current_count;
      AppCompatEditText currentCount = ViewBindings.findChildViewById(rootView, id);
      if (currentCount == null) {
        break missingId;
      }

      id = R.id.inventory_count;
      TextView inventoryCount = ViewBindings.findChildViewById(rootView, id);
      if (inventoryCount == null) {
        break missingId;
      }

      id = R.id.inventory_count_2;
      TextView inventoryCount2 = ViewBindings.findChildViewById(rootView, id);
      if (inventoryCount2 == null) {
        break missingId;
      }

      // Some ids, such as itemImg, itemImgLayout and ruleTv, are camelCase while most use
      // underscores. Renaming an id in the layout changes the R.id constant used here, so both
      // must change together.
      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.itemImgLayout;
      ShadowLayout itemImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemImgLayout == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.pay_1;
      LinearLayout pay1 = ViewBindings.findChildViewById(rootView, id);
      if (pay1 == null) {
        break missingId;
      }

      id = R.id.pay_1_select;
      ImageView pay1Select = ViewBindings.findChildViewById(rootView, id);
      if (pay1Select == null) {
        break missingId;
      }

      id = R.id.pay_2;
      LinearLayout pay2 = ViewBindings.findChildViewById(rootView, id);
      if (pay2 == null) {
        break missingId;
      }

      id = R.id.pay_2_select;
      ImageView pay2Select = ViewBindings.findChildViewById(rootView, id);
      if (pay2Select == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      RoundTextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.pay_type;
      TextView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_count;
      TextView priceCount = ViewBindings.findChildViewById(rootView, id);
      if (priceCount == null) {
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

      id = R.id.sales_min_count;
      TextView salesMinCount = ViewBindings.findChildViewById(rootView, id);
      if (salesMinCount == null) {
        break missingId;
      }

      id = R.id.select_role;
      TextView selectRole = ViewBindings.findChildViewById(rootView, id);
      if (selectRole == null) {
        break missingId;
      }

      id = R.id.select_role_container;
      LinearLayout selectRoleContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectRoleContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.trade_type;
      TextView tradeType = ViewBindings.findChildViewById(rootView, id);
      if (tradeType == null) {
        break missingId;
      }

      // Argument order must mirror the constructor's parameter list exactly. With 35 views, many
      // of them TextView, a misplaced argument would bind a field to the wrong view with no
      // compile error.
      return new DialogPaymentLayoutBinding((RoundRelativeLayout) rootView, attrLabel, avatar,
          buyCount, buyCountContainer, checkbox, contentStyle1Container, contentStyle2Container,
          countManus, countPlus, countPrice, creditLabel, currentCount, inventoryCount,
          inventoryCount2, itemImg, itemImgLayout, nickName, pay1, pay1Select, pay2, pay2Select,
          payBtn, payType, price, priceCount, roleType, ruleContainer, ruleTv, salesMinCount,
          selectRole, selectRoleContainer, title, title2, totalPrice, tradeType);
    }
    // getResourceName turns the int id back into its resource name, so the message says which of
    // the 35 views is absent rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
