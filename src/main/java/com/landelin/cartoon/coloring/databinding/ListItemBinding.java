/*
 * Holds typed references to the views of the list_item layout: a FrameLayout root containing a
 * card, a rounded image, two ImageViews and a ProgressView. Both inflate overloads expand
 * R.layout.list_item and pass the root to bind. bind looks up each required child by id and builds
 * an instance only when all five are found. The fields are final and set once in the private
 * constructor, so an instance always refers to one inflated view tree.
 */
package com.landelin.cartoon.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.landelin.cartoon.coloring.R;
import com.landelin.cartoon.coloring.coloringlib.ui.progress.ProgressView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListItemBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts the passed view to FrameLayout after all
   * lookups succeed, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView badgeAd;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final ImageView progressBack;

  @NonNull
  public final ProgressView progressWheel;

  private ListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView badgeAd,
      @NonNull MaterialCardView card, @NonNull RoundedImageView imageView,
      @NonNull ImageView progressBack, @NonNull ProgressView progressWheel) {
    this.rootView = rootView;
    this.badgeAd = badgeAd;
    this.card = card;
    this.imageView = imageView;
    this.progressBack = progressBack;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created standalone, without layout parameters derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent only supplies layout parameters here, and
    // the addView below does the attaching, so bind receives the inflated view and not the parent.
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup. When a view is absent, the break leaves id
    // holding exactly that id, and no later lookup is tried.
    missingId: {
      id = R.id.badge_ad;
      ImageView badgeAd = ViewBindings.findChildViewById(rootView, id);
      if (badgeAd == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress_back;
      ImageView progressBack = ViewBindings.findChildViewById(rootView, id);
      if (progressBack == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressView progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      return new ListItemBinding((FrameLayout) rootView, badgeAd, card, imageView, progressBack,
          progressWheel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
