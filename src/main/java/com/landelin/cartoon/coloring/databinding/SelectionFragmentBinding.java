/*
 * Binds the selection_fragment layout: a RelativeLayout root holding four numbered slots, 0 to 3,
 * plus a LinearLayout with id normalLayout. Each slot has an ad-badge ImageView, a RelativeLayout
 * card, an ImageView, a progress-back ImageView and a ProgressView. The inflate overloads expand
 * the layout and delegate to bind, which resolves all twenty-one child ids in a fixed order and
 * constructs the binding only when every one is present. Callers reach any slot's views through
 * the public final fields, which keep pointing at that one view tree for the binding's lifetime.
 */
package com.landelin.cartoon.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landelin.cartoon.coloring.R;
import com.landelin.cartoon.coloring.coloringlib.ui.progress.ProgressView;

public final class SelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root view itself instead of
   * looking up a child. Both this field and getRoot therefore return the layout root.
   */
  @NonNull
  public final RelativeLayout RelativeLayout1;

  /**
   * The fields ending in 0 to 3 form four parallel sets. Views with the same suffix across
   * badgeAd, cardView, imageView, progressBack and progressWheel come from ids with that same
   * suffix, such as badge_ad_0, card_view_0 and progress_wheel_0.
   */
  @NonNull
  public final ImageView badgeAd0;

  @NonNull
  public final ImageView badgeAd1;

  @NonNull
  public final ImageView badgeAd2;

  @NonNull
  public final ImageView badgeAd3;

  @NonNull
  public final RelativeLayout cardView0;

  @NonNull
  public final RelativeLayout cardView1;

  @NonNull
  public final RelativeLayout cardView2;

  @NonNull
  public final RelativeLayout cardView3;

  @NonNull
  public final ImageView imageView0;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout normalLayout;

  @NonNull
  public final ImageView progressBack0;

  @NonNull
  public final ImageView progressBack1;

  @NonNull
  public final ImageView progressBack2;

  @NonNull
  public final ImageView progressBack3;

  @NonNull
  public final ProgressView progressWheel0;

  @NonNull
  public final ProgressView progressWheel1;

  @NonNull
  public final ProgressView progressWheel2;

  @NonNull
  public final ProgressView progressWheel3;

  /**
   * Takes twenty-three views: the root, the root again as RelativeLayout1, and the twenty-one
   * children, in the order bind passes them. Many parameters share a type, so swapping two
   * arguments here or at the call in bind would still compile but would point fields at the wrong
   * views.
   */
  private SelectionFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull ImageView badgeAd0,
      @NonNull ImageView badgeAd1, @NonNull ImageView badgeAd2, @NonNull ImageView badgeAd3,
      @NonNull RelativeLayout cardView0, @NonNull RelativeLayout cardView1,
      @NonNull RelativeLayout cardView2, @NonNull RelativeLayout cardView3,
      @NonNull ImageView imageView0, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull LinearLayout normalLayout,
      @NonNull ImageView progressBack0, @NonNull ImageView progressBack1,
      @NonNull ImageView progressBack2, @NonNull ImageView progressBack3,
      @NonNull ProgressView progressWheel0, @NonNull ProgressView progressWheel1,
      @NonNull ProgressView progressWheel2, @NonNull ProgressView progressWheel3) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.badgeAd0 = badgeAd0;
    this.badgeAd1 = badgeAd1;
    this.badgeAd2 = badgeAd2;
    this.badgeAd3 = badgeAd3;
    this.cardView0 = cardView0;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.imageView0 = imageView0;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.normalLayout = normalLayout;
    this.progressBack0 = progressBack0;
    this.progressBack1 = progressBack1;
    this.progressBack2 = progressBack2;
    this.progressBack3 = progressBack3;
    this.progressWheel0 = progressWheel0;
    this.progressWheel1 = progressWheel1;
    this.progressWheel2 = progressWheel2;
    this.progressWheel3 = progressWheel3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is created standalone, without layout parameters from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. The parent, if any, only contributes layout
    // parameters, and addView below performs the attach so that bind gets the inflated root.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a RelativeLayout fails with
      // ClassCastException before any id is checked. It needs no null check because it is the
      // passed view itself.
      RelativeLayout RelativeLayout1 = (RelativeLayout) rootView;

      // Each step records its id before the lookup, so a break leaves id naming the first view not
      // found. Later ids are not tried, so the message names only one missing view even if several
      // are absent.
      id = R.id.badge_ad_0;
      ImageView badgeAd0 = ViewBindings.findChildViewById(rootView, id);
      if (badgeAd0 == null) {
        break missingId;
      }

      id = R.id.badge_ad_1;
      ImageView badgeAd1 = ViewBindings.findChildViewById(rootView, id);
      if (badgeAd1 == null) {
        break missingId;
      }

      id = R.id.badge_ad_2;
      ImageView badgeAd2 = ViewBindings.findChildViewById(rootView, id);
      if (badgeAd2 == null) {
        break missingId;
      }

      id = R.id.badge_ad_3;
      ImageView badgeAd3 = ViewBindings.findChildViewById(rootView, id);
      if (badgeAd3 == null) {
        break missingId;
      }

      id = R.id.card_view_0;
      RelativeLayout cardView0 = ViewBindings.findChildViewById(rootView, id);
      if (cardView0 == null) {
        break missingId;
      }

      id = R.id.card_view_1;
      RelativeLayout cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.card_view_2;
      RelativeLayout cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.card_view_3;
      RelativeLayout cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.image_view_0;
      ImageView imageView0 = ViewBindings.findChildViewById(rootView, id);
      if (imageView0 == null) {
        break missingId;
      }

      id = R.id.image_view_1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.image_view_2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.image_view_3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // The only lookup typed LinearLayout. The found view is cast to the declared local type, so
      // a view with this id but a different class throws ClassCastException instead of the
      // missing-id exception.
      id = R.id.normalLayout;
      LinearLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.progress_back_0;
      ImageView progressBack0 = ViewBindings.findChildViewById(rootView, id);
      if (progressBack0 == null) {
        break missingId;
      }

      id = R.id.progress_back_1;
      ImageView progressBack1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBack1 == null) {
        break missingId;
      }

      id = R.id.progress_back_2;
      ImageView progressBack2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBack2 == null) {
        break missingId;
      }

      id = R.id.progress_back_3;
      ImageView progressBack3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBack3 == null) {
        break missingId;
      }

      id = R.id.progress_wheel_0;
      ProgressView progressWheel0 = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel0 == null) {
        break missingId;
      }

      id = R.id.progress_wheel_1;
      ProgressView progressWheel1 = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel1 == null) {
        break missingId;
      }

      id = R.id.progress_wheel_2;
      ProgressView progressWheel2 = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel2 == null) {
        break missingId;
      }

      id = R.id.progress_wheel_3;
      ProgressView progressWheel3 = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel3 == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so it and RelativeLayout1 receive the same
      // object.
      return new SelectionFragmentBinding((RelativeLayout) rootView, RelativeLayout1, badgeAd0,
          badgeAd1, badgeAd2, badgeAd3, cardView0, cardView1, cardView2, cardView3, imageView0,
          imageView1, imageView2, imageView3, normalLayout, progressBack0, progressBack1,
          progressBack2, progressBack3, progressWheel0, progressWheel1, progressWheel2,
          progressWheel3);
    }
    // Runs only after a break. If progress_wheel_2 is absent, for example, every lookup through
    // progress_wheel_1 has succeeded, id still holds progress_wheel_2, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
