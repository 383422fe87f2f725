/*
 * Binds the selection_fragment_last layout, whose LinearLayout root contains a LinearLayout with
 * id lastLayout and a TextView with id promoTxt. Inflation goes through bind, which requires both
 * children and builds the instance only when both are found.
 */
package com.landelin.cartoon.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landelin.cartoon.coloring.R;

public final class SelectionFragmentLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lastLayout;

  @NonNull
  public final TextView promoTxt;

  private SelectionFragmentLastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lastLayout, @NonNull TextView promoTxt) {
    this.rootView = rootView;
    this.lastLayout = lastLayout;
    this.promoTxt = promoTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionFragmentLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionFragmentLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. Attaching is done by addView below, which throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.selection_fragment_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionFragmentLastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // lastLayout is checked first. If both views are absent, only lastLayout is named in the
      // exception.
      id = R.id.lastLayout;
      LinearLayout lastLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastLayout == null) {
        break missingId;
      }

      id = R.id.promoTxt;
      TextView promoTxt = ViewBindings.findChildViewById(rootView, id);
      if (promoTxt == null) {
        break missingId;
      }

      return new SelectionFragmentLastBinding((LinearLayout) rootView, lastLayout, promoTxt);
    }
    // id still holds the lookup that failed, so getResourceName gives that view's resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
