/*
 * Binds the rewarded-cancel dialog layout: a RelativeLayout root with a cancel text control, a
 * message text and a close icon. inflate produces the root, and bind requires all three children
 * and throws naming the first one absent. Only then does the private constructor keep final
 * references that callers use directly to set text and listeners.
 */
package com.landelin.cartoon.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landelin.cartoon.coloring.R;

public final class DialogRewardedCancelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView cancelRewardText;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Both TextView parameters share a type, so their order matters: cancelButton comes before
   * cancelRewardText, matching the call in bind.
   */
  private DialogRewardedCancelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView cancelRewardText,
      @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cancelRewardText = cancelRewardText;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardedCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardedCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent; attaching, if asked,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rewarded_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardedCancelBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // closeIcon is looked up last, so a layout missing both cancelRewardText and closeIcon
      // reports only cancelRewardText.
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancelRewardText;
      TextView cancelRewardText = ViewBindings.findChildViewById(rootView, id);
      if (cancelRewardText == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      return new DialogRewardedCancelBinding((RelativeLayout) rootView, cancelButton,
          cancelRewardText, closeIcon);
    }
    // The full resource name in the message shows which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
