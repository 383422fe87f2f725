/*
 * Gives typed access to the adult consent dialog's views: a RelativeLayout root and eighteen
 * required children, among them buttons, image buttons, text views, image views, three
 * LinearLayout rows and a Space. Both inflate overloads build the tree and hand its root to bind.
 * bind checks each child id in turn and calls the private constructor only when all are present,
 * so every public field is non-null once a binding exists. The references are final, so a new view
 * tree needs a new binding.
 */
package com.landelin.cartoon.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landelin.cartoon.coloring.R;

public final class DialogAdultConsentBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot for attaching or showing the dialog content.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Space only takes up layout room, yet it is still required, and its absence makes bind fail.
   */
  @NonNull
  public final Space additionalSpace;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final Button confirmButton;

  /**
   * Looked up separately from confirmButton; both are searched anywhere below the root, so neither
   * lookup depends on one view containing the other.
   */
  @NonNull
  public final FrameLayout confirmButtonLayout;

  @NonNull
  public final ImageView dotIconView;

  @NonNull
  public final ImageView dotIconView2;

  @NonNull
  public final ImageView dotIconView3;

  @NonNull
  public final ImageView headerView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageButton privacyButton;

  @NonNull
  public final TextView readAndAcceptText;

  @NonNull
  public final TextView readAndAcceptText2;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final ImageButton termsButton;

  @NonNull
  public final TextView updateText;

  @NonNull
  public final LinearLayout updateTextBlock;

  /**
   * Parameters follow the alphabetical field order that bind also uses; swapping two of the same
   * type, such as the three dot icons or the two ImageButtons, would still compile but bind the
   * wrong views.
   */
  private DialogAdultConsentBinding(@NonNull RelativeLayout rootView,
      @NonNull Space additionalSpace, @NonNull TextView ageText, @NonNull Button confirmButton,
      @NonNull FrameLayout confirmButtonLayout, @NonNull ImageView dotIconView,
      @NonNull ImageView dotIconView2, @NonNull ImageView dotIconView3,
      @NonNull ImageView headerView, @NonNull ImageView imageView3,
      @NonNull ImageButton privacyButton, @NonNull TextView readAndAcceptText,
      @NonNull TextView readAndAcceptText2, @NonNull LinearLayout row, @NonNull LinearLayout row2,
      @NonNull LinearLayout row3, @NonNull ImageButton termsButton, @NonNull TextView updateText,
      @NonNull LinearLayout updateTextBlock) {
    this.rootView = rootView;
    this.additionalSpace = additionalSpace;
    this.ageText = ageText;
    this.confirmButton = confirmButton;
    this.confirmButtonLayout = confirmButtonLayout;
    this.dotIconView = dotIconView;
    this.dotIconView2 = dotIconView2;
    this.dotIconView3 = dotIconView3;
    this.headerView = headerView;
    this.imageView3 = imageView3;
    this.privacyButton = privacyButton;
    this.readAndAcceptText = readAndAcceptText;
    this.readAndAcceptText2 = readAndAcceptText2;
    this.row = row;
    this.row2 = row2;
    this.row3 = row3;
    this.termsButton = termsButton;
    this.updateText = updateText;
    this.updateTextBlock = updateTextBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdultConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is built without container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdultConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself rather than parent, which bind needs
    // for its cast and lookups.
    View root = inflater.inflate(R.layout.dialog_adult_consent, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdultConsentBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // If every view up to dotIconView2 is found but dotIconView3 is not, id still holds
      // R.id.dotIconView3 at the break, so the message names it and the remaining eleven ids are
      // never tried.
      id = R.id.additionalSpace;
      Space additionalSpace = ViewBindings.findChildViewById(rootView, id);
      if (additionalSpace == null) {
        break missingId;
      }

      id = R.id.ageText;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirmButtonLayout;
      FrameLayout confirmButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonLayout == null) {
        break missingId;
      }

      id = R.id.dotIconView;
      ImageView dotIconView = ViewBindings.findChildViewById(rootView, id);
      if (dotIconView == null) {
        break missingId;
      }

      id = R.id.dotIconView2;
      ImageView dotIconView2 = ViewBindings.findChildViewById(rootView, id);
      if (dotIconView2 == null) {
        break missingId;
      }

      id = R.id.dotIconView3;
      ImageView dotIconView3 = ViewBindings.findChildViewById(rootView, id);
      if (dotIconView3 == null) {
        break missingId;
      }

      id = R.id.headerView;
      ImageView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.privacyButton;
      ImageButton privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.readAndAcceptText;
      TextView readAndAcceptText = ViewBindings.findChildViewById(rootView, id);
      if (readAndAcceptText == null) {
        break missingId;
      }

      id = R.id.readAndAcceptText2;
      TextView readAndAcceptText2 = ViewBindings.findChildViewById(rootView, id);
      if (readAndAcceptText2 == null) {
        break missingId;
      }

      id = R.id.row;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.termsButton;
      ImageButton termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.updateText;
      TextView updateText = ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      id = R.id.updateTextBlock;
      LinearLayout updateTextBlock = ViewBindings.findChildViewById(rootView, id);
      if (updateTextBlock == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups succeed.
      return new DialogAdultConsentBinding((RelativeLayout) rootView, additionalSpace, ageText,
          confirmButton, confirmButtonLayout, dotIconView, dotIconView2, dotIconView3, headerView,
          imageView3, privacyButton, readAndAcceptText, readAndAcceptText2, row, row2, row3,
          termsButton, updateText, updateTextBlock);
    }
    // The full resource name in the message shows which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
