/*
 * Binds the activity_edit_my_article_detail layout, whose ConstraintLayout root holds seven
 * required children: the ai_rec ImageView, the RoundEditText contentEt, the post_img_recycleView
 * RecyclerView, the RoundTextView save_btn, the AppCompatEditText title_content, the ShadowLayout
 * titleEt and the TitleView. Both inflate overloads end in bind. bind looks each child up by id
 * and either returns a binding with every field set or throws NullPointerException for the first
 * child it does not find.
 */
package com.tellalia.jijieandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalia.core.view.RoundEditText;
import com.tellalia.core.view.RoundTextView;
import com.tellalia.jijieandroid.R;
import com.tellalia.jijieandroid.view.TitleView;
import com.lihang.ShadowLayout;

public final class ActivityEditMyArticleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aiRec;

  @NonNull
  public final RoundEditText contentEt;

  @NonNull
  public final RecyclerView postImgRecycleView;

  @NonNull
  public final RoundTextView saveBtn;

  @NonNull
  public final AppCompatEditText titleContent;

  /**
   * titleEt is declared as a ShadowLayout, not an edit text; the title's AppCompatEditText is
   * titleContent.
   */
  @NonNull
  public final ShadowLayout titleEt;

  @NonNull
  public final TitleView titleView;

  /**
   * Only bind calls this, after checking every child; getRoot then returns this root unchanged.
   */
  private ActivityEditMyArticleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aiRec, @NonNull RoundEditText contentEt,
      @NonNull RecyclerView postImgRecycleView, @NonNull RoundTextView saveBtn,
      @NonNull AppCompatEditText titleContent, @NonNull ShadowLayout titleEt,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.aiRec = aiRec;
    this.contentEt = contentEt;
    this.postImgRecycleView = postImgRecycleView;
    this.saveBtn = saveBtn;
    this.titleContent = titleContent;
    this.titleEt = titleEt;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMyArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root is created without parent layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMyArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflating, not by the inflater. When it is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_my_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMyArticleDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id.
    int id;
    // The seven lookups run in field order. The block is left by break at the first null or by
    // return once all succeed, so the order only decides which absent child gets reported.
    missingId: {
      id = R.id.ai_rec;
      ImageView aiRec = ViewBindings.findChildViewById(rootView, id);
      if (aiRec == null) {
        break missingId;
      }

      id = R.id.contentEt;
      RoundEditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.post_img_recycleView;
      RecyclerView postImgRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (postImgRecycleView == null) {
        break missingId;
      }

      id = R.id.save_btn;
      RoundTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.title_content;
      AppCompatEditText titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.titleEt;
      ShadowLayout titleEt = ViewBindings.findChildViewById(rootView, id);
      if (titleEt == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityEditMyArticleDetailBinding((ConstraintLayout) rootView, aiRec, contentEt,
          postImgRecycleView, saveBtn, titleContent, titleEt, titleView);
    }
    // The failing id becomes a full resource name, for example
    // "com.tellalia.jijieandroid:id/save_btn", so the exception identifies the child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
