/*
 * Binds the settings fragment layout: a ScrollView root with four required TextView entries and
 * one Switch. Both inflate overloads end in bind, which resolves the five children in order and
 * throws on the first absent one. After that the binding keeps final references that callers read
 * and update directly.
 */
package com.landelin.cartoon.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landelin.cartoon.coloring.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * A ScrollView takes a single direct child, but the five views are found below it at any depth.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView language;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView rateUs;

  @NonNull
  public final TextView share;

  /**
   * Typed as android.widget.Switch, so the view in the layout must be that class or a subclass, or
   * the lookup's assignment fails with ClassCastException.
   */
  @NonNull
  public final Switch soundModeSwitch;

  private FragmentSettingsBinding(@NonNull ScrollView rootView, @NonNull TextView language,
      @NonNull TextView privacy, @NonNull TextView rateUs, @NonNull TextView share,
      @NonNull Switch soundModeSwitch) {
    this.rootView = rootView;
    this.language = language;
    this.privacy = privacy;
    this.rateUs = rateUs;
    this.share = share;
    this.soundModeSwitch = soundModeSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is built without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the ScrollView root rather than parent, which bind's cast
    // needs.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      // The resource id is rate_us while the field is rateUs; the error message uses the resource
      // spelling.
      id = R.id.rate_us;
      TextView rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.soundModeSwitch;
      Switch soundModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundModeSwitch == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentSettingsBinding((ScrollView) rootView, language, privacy, rateUs, share,
          soundModeSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
