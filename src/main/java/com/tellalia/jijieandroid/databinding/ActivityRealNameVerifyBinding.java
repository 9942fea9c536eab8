/*
 * Holds the views of a real-name verification layout whose root is a LinearLayout: two EditText
 * inputs with hint texts, a MaterialCheckBox with its rule text, a submit control and a title bar.
 * inflate builds R.layout.activity_real_name_verify and passes the root to bind; callers may
 * instead bind an existing root. bind checks all eight views in a fixed order and returns an
 * instance only when each one is found, so every field is non-null. The object keeps references
 * only, never the entered text or the checkbox state.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;
import com.tellalia.jijieandroid.view.TitleView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ActivityRealNameVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardTip;

  @NonNull
  public final RoundTextView doRealName;

  @NonNull
  public final EditText icCard;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView nameTip;

  /**
   * The checkbox state lives in this view; the binding holds no copy of it, so callers read
   * isChecked from the view each time.
   */
  @NonNull
  public final MaterialCheckBox ruleCB;

  @NonNull
  public final TextView ruleTv;

  @NonNull
  public final TitleView titleView;

  /**
   * Private, so instances exist only through bind, which has already verified each argument.
   */
  private ActivityRealNameVerifyBinding(@NonNull LinearLayout rootView, @NonNull TextView cardTip,
      @NonNull RoundTextView doRealName, @NonNull EditText icCard, @NonNull EditText nameEt,
      @NonNull TextView nameTip, @NonNull MaterialCheckBox ruleCB, @NonNull TextView ruleTv,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.cardTip = cardTip;
    this.doRealName = doRealName;
    this.icCard = icCard;
    this.nameEt = nameEt;
    this.nameTip = nameTip;
    this.ruleCB = ruleCB;
    this.ruleTv = ruleTv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root bind received, as a LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityRealNameVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root element's layout_ attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, shapes the LayoutParams only; the attach step below is separate.
    View root = inflater.inflate(R.layout.activity_real_name_verify, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameVerifyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID in 'id'.
    int id;
    // Checks run from cardTip to titleView, so if icCard and ruleTv are both missing, the
    // exception names icCard.
    missingId: {
      id = R.id.cardTip;
      TextView cardTip = ViewBindings.findChildViewById(rootView, id);
      if (cardTip == null) {
        break missingId;
      }

      id = R.id.doRealName;
      RoundTextView doRealName = ViewBindings.findChildViewById(rootView, id);
      if (doRealName == null) {
        break missingId;
      }

      id = R.id.icCard;
      EditText icCard = ViewBindings.findChildViewById(rootView, id);
      if (icCard == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameTip;
      TextView nameTip = ViewBindings.findChildViewById(rootView, id);
      if (nameTip == null) {
        break missingId;
      }

      id = R.id.ruleCB;
      MaterialCheckBox ruleCB = ViewBindings.findChildViewById(rootView, id);
      if (ruleCB == null) {
        break missingId;
      }

      id = R.id.ruleTv;
      TextView ruleTv = ViewBindings.findChildViewById(rootView, id);
      if (ruleTv == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityRealNameVerifyBinding((LinearLayout) rootView, cardTip, doRealName, icCard,
          nameEt, nameTip, ruleCB, ruleTv, titleView);
    }
    // Full resource name of the first missing ID, for example one ending in id/ruleCB, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
