/*
 * Exposes typed references to the views of the activity_personal_home_page_layout layout,
 * including a MagicIndicator and a ViewPager2, so a screen can populate and wire them. Both
 * inflate overloads end in bind, which finds each required child under the root in a fixed order.
 * bind throws a NullPointerException naming the first missing id, and otherwise builds the
 * instance through the private constructor. The binding keeps no state beyond these final
 * references and does not connect the indicator to the pager; that pairing is left to the caller.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellalia.core.view.RoundImageView;
import com.tellalia.jijieandroid.R;
import com.tellalia.jijieandroid.view.TitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPersonalHomePageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView editProfile;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final TextView locationCity;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView signature;

  @NonNull
  public final TextView sinceTime;

  @NonNull
  public final LinearLayout tabContainer;

  /**
   * Only found here, not linked to viewPager; any page-change syncing between the two must be set
   * up by the code that uses this binding.
   */
  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so an instance is only made by bind after all lookups succeeded, which keeps every
   * field non-null.
   */
  private ActivityPersonalHomePageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView avatar, @NonNull ImageView editProfile, @NonNull ImageView gender,
      @NonNull TextView locationCity, @NonNull TextView nickName, @NonNull TextView signature,
      @NonNull TextView sinceTime, @NonNull LinearLayout tabContainer,
      @NonNull MagicIndicator tabLayout, @NonNull TitleView titleView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.editProfile = editProfile;
    this.gender = gender;
    this.locationCity = locationCity;
    this.nickName = nickName;
    this.signature = signature;
    this.sinceTime = sinceTime;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalHomePageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout_ attributes get no parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalHomePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params and never attaches here. Attaching during inflation
    // would make the call return the parent instead of the root that bind expects.
    View root = inflater.inflate(R.layout.activity_personal_home_page_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalHomePageLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks to the throw after the block, with id still holding the
    // failing resource; the first missing view in this order is the one reported.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.edit_profile;
      ImageView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.location_city;
      TextView locationCity = ViewBindings.findChildViewById(rootView, id);
      if (locationCity == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.since_time;
      TextView sinceTime = ViewBindings.findChildViewById(rootView, id);
      if (sinceTime == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This is the last lookup. A view with this id that is not a ViewPager2 fails the cast at
      // this assignment with ClassCastException.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPersonalHomePageLayoutBinding((ConstraintLayout) rootView, avatar,
          editProfile, gender, locationCity, nickName, signature, sinceTime, tabContainer, tabLayout,
          titleView, viewPager);
    }
    // Builds the message from the resource name of the id that failed, so the log shows which
    // layout view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
