/*
 * Holds typed references to the views of the consume layout, whose root is a LinearLayout, so
 * callers reach each child without their own lookups. Both inflate overloads build the view tree
 * and pass its root to bind, which finds eight required children by id and throws if any is
 * absent. Only then does the private constructor store them, so every public field is non-null and
 * stays tied to that one tree.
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
import com.landelin.cartoon.coloring.coloringlib.ui.badge.BadgeView;
import com.landelin.cartoon.coloring.coloringlib.ui.palette.PaletteItemView;
import com.landelin.cartoon.coloring.coloringlib.ui.timer.TimerView;

public final class ConsumeLayoutBinding implements ViewBinding {
  /**
   * The view bind received, kept private and handed out through getRoot as the view to attach or
   * display.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PaletteItemView backPaletteView;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final BadgeView badgeViewRewarded;

  @NonNull
  public final TimerView consumeTimer;

  @NonNull
  public final ImageView iconConsume;

  @NonNull
  public final ImageView iconDisableForward;

  /**
   * Found under the resource id icon_layout; the field name is that id in camel case.
   */
  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  private ConsumeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PaletteItemView backPaletteView, @NonNull BadgeView badgeView,
      @NonNull BadgeView badgeViewRewarded, @NonNull TimerView consumeTimer,
      @NonNull ImageView iconConsume, @NonNull ImageView iconDisableForward,
      @NonNull RelativeLayout iconLayout, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.backPaletteView = backPaletteView;
    this.badgeView = badgeView;
    this.badgeViewRewarded = badgeViewRewarded;
    this.consumeTimer = consumeTimer;
    this.iconConsume = iconConsume;
    this.iconDisableForward = iconDisableForward;
    this.iconLayout = iconLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsumeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false makes
    // it return the layout's own root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.consume_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumeLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // If backPaletteView is found but badgeView is not, id is R.id.badgeView at the break and
      // the message names badgeView; later ids are never tried.
      id = R.id.backPaletteView;
      PaletteItemView backPaletteView = ViewBindings.findChildViewById(rootView, id);
      if (backPaletteView == null) {
        break missingId;
      }

      id = R.id.badgeView;
      BadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.badgeViewRewarded;
      BadgeView badgeViewRewarded = ViewBindings.findChildViewById(rootView, id);
      if (badgeViewRewarded == null) {
        break missingId;
      }

      id = R.id.consumeTimer;
      TimerView consumeTimer = ViewBindings.findChildViewById(rootView, id);
      if (consumeTimer == null) {
        break missingId;
      }

      id = R.id.iconConsume;
      ImageView iconConsume = ViewBindings.findChildViewById(rootView, id);
      if (iconConsume == null) {
        break missingId;
      }

      id = R.id.iconDisableForward;
      ImageView iconDisableForward = ViewBindings.findChildViewById(rootView, id);
      if (iconDisableForward == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      RelativeLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ConsumeLayoutBinding((LinearLayout) rootView, backPaletteView, badgeView,
          badgeViewRewarded, consumeTimer, iconConsume, iconDisableForward, iconLayout, rootLayout);
    }
    // getResourceName gives the package:type/entry form, so the message ends with the id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
