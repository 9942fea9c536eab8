/*
 * Holds typed references to the views of the activity_my_withdraw layout: a title, an editable
 * amount field, five text views and a round button. The two inflate overloads inflate the layout
 * and delegate to bind. bind finds the eight child views by id and throws if any is absent;
 * otherwise it builds an immutable instance rooted at the layout's LinearLayout.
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

public final class ActivityMyWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceCount;

  @NonNull
  public final AppCompatEditText inputAmount;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView realName;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView withdrawAll;

  @NonNull
  public final RoundTextView withdrawBtn;

  @NonNull
  public final TextView withdrawNote;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field can hold
   * null.
   */
  private ActivityMyWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balanceCount, @NonNull AppCompatEditText inputAmount,
      @NonNull TextView nickName, @NonNull TextView realName, @NonNull TitleView titleView,
      @NonNull TextView withdrawAll, @NonNull RoundTextView withdrawBtn,
      @NonNull TextView withdrawNote) {
    this.rootView = rootView;
    this.balanceCount = balanceCount;
    this.inputAmount = inputAmount;
    this.nickName = nickName;
    this.realName = realName;
    this.titleView = titleView;
    this.withdrawAll = withdrawAll;
    this.withdrawBtn = withdrawBtn;
    this.withdrawNote = withdrawNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below rather than to the inflater, so the root is added with
    // parent.addView. Passing attachToParent true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWithdrawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when break leaves the block it still holds the id that
    // failed. If input_amount is missing, the lookups from nick_name onward never run and the
    // message names input_amount.
    missingId: {
      id = R.id.balance_count;
      TextView balanceCount = ViewBindings.findChildViewById(rootView, id);
      if (balanceCount == null) {
        break missingId;
      }

      id = R.id.input_amount;
      AppCompatEditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.real_name;
      TextView realName = ViewBindings.findChildViewById(rootView, id);
      if (realName == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.withdraw_all;
      TextView withdrawAll = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAll == null) {
        break missingId;
      }

      id = R.id.withdraw_btn;
      RoundTextView withdrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBtn == null) {
        break missingId;
      }

      id = R.id.withdraw_note;
      TextView withdrawNote = ViewBindings.findChildViewById(rootView, id);
      if (withdrawNote == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; otherwise a ClassCastException
      // occurs even though every id was found.
      return new ActivityMyWithdrawBinding((LinearLayout) rootView, balanceCount, inputAmount,
          nickName, realName, titleView, withdrawAll, withdrawBtn, withdrawNote);
    }
    // Resolves the failing id to its full resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
