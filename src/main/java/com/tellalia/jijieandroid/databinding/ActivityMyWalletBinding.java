/*
 * Holds typed references to the views of the activity_my_wallet layout so callers avoid repeated
 * id lookups. Either inflate overload inflates that layout and hands the result to bind, which
 * looks up fourteen child views by id and passes them with the root to the private constructor.
 * bind can also be called directly on a view inflated elsewhere. Once built, an instance never
 * changes: every field is final and set once, and getRoot returns the LinearLayout that bind
 * received.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;
import com.tellalia.jijieandroid.view.TitleView;
import com.tellalia.jijieandroid.view.UserSettingItemView;

public final class ActivityMyWalletBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it receives to LinearLayout, so a root of any
   * other type fails with a ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceCount;

  @NonNull
  public final TextView balanceTip;

  @NonNull
  public final TextView freezeCount;

  @NonNull
  public final UserSettingItemView freezeDetail;

  @NonNull
  public final TextView freezeTip;

  @NonNull
  public final UserSettingItemView fundJournal;

  @NonNull
  public final AppCompatEditText inputAccount;

  @NonNull
  public final TextView note;

  @NonNull
  public final UserSettingItemView question;

  @NonNull
  public final RoundTextView reqWithdraw;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final UserSettingItemView withdraw;

  /**
   * Private so that bind is the only way to build an instance, which means every reference passed
   * here has already been checked as non-null.
   */
  private ActivityMyWalletBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balanceCount, @NonNull TextView balanceTip,
      @NonNull TextView freezeCount, @NonNull UserSettingItemView freezeDetail,
      @NonNull TextView freezeTip, @NonNull UserSettingItemView fundJournal,
      @NonNull AppCompatEditText inputAccount, @NonNull TextView note,
      @NonNull UserSettingItemView question, @NonNull RoundTextView reqWithdraw,
      @NonNull TextView tips, @NonNull TitleView titleView, @NonNull TextView totalAmount,
      @NonNull UserSettingItemView withdraw) {
    this.rootView = rootView;
    this.balanceCount = balanceCount;
    this.balanceTip = balanceTip;
    this.freezeCount = freezeCount;
    this.freezeDetail = freezeDetail;
    this.freezeTip = freezeTip;
    this.fundJournal = fundJournal;
    this.inputAccount = inputAccount;
    this.note = note;
    this.question = question;
    this.reqWithdraw = reqWithdraw;
    this.tips = tips;
    this.titleView = titleView;
    this.totalAmount = totalAmount;
    this.withdraw = withdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent, so the inflated root is not attached anywhere and gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here and is done by hand below, so both cases reach bind with a detached
    // inflation.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order inside the labeled block. The first lookup that
   * returns null leaves the block with id still holding that id, and the code after the block
   * turns it into an exception.
   */
  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so a break can report it. If balance_count is found but
      // balance_tip is not, id equals R.id.balance_tip when break runs, the remaining twelve
      // lookups are skipped, and the message names balance_tip.
      id = R.id.balance_count;
      TextView balanceCount = ViewBindings.findChildViewById(rootView, id);
      if (balanceCount == null) {
        break missingId;
      }

      id = R.id.balance_tip;
      TextView balanceTip = ViewBindings.findChildViewById(rootView, id);
      if (balanceTip == null) {
        break missingId;
      }

      id = R.id.freeze_count;
      TextView freezeCount = ViewBindings.findChildViewById(rootView, id);
      if (freezeCount == null) {
        break missingId;
      }

      id = R.id.freeze_detail;
      UserSettingItemView freezeDetail = ViewBindings.findChildViewById(rootView, id);
      if (freezeDetail == null) {
        break missingId;
      }

      id = R.id.freeze_tip;
      TextView freezeTip = ViewBindings.findChildViewById(rootView, id);
      if (freezeTip == null) {
        break missingId;
      }

      id = R.id.fund_journal;
      UserSettingItemView fundJournal = ViewBindings.findChildViewById(rootView, id);
      if (fundJournal == null) {
        break missingId;
      }

      id = R.id.input_account;
      AppCompatEditText inputAccount = ViewBindings.findChildViewById(rootView, id);
      if (inputAccount == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.question;
      UserSettingItemView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.req_withdraw;
      RoundTextView reqWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (reqWithdraw == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.withdraw;
      UserSettingItemView withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast assumes the layout's top
      // element is a LinearLayout.
      return new ActivityMyWalletBinding((LinearLayout) rootView, balanceCount, balanceTip,
          freezeCount, freezeDetail, freezeTip, fundJournal, inputAccount, note, question,
          reqWithdraw, tips, titleView, totalAmount, withdraw);
    }
    // getResourceName gives the full package:type/entry name of the missing id, so the message
    // points at the exact layout entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
