/*
 * Gives typed access to the common_native_view layout and its ad placeholder frame. inflate
 * creates the tree without attaching it, adds it to a parent if requested, and passes it to bind.
 * bind looks the frame up by id and keeps it with the root, so the frame field is never null in a
 * built binding.
 */
package com.landelin.cartoon.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landelin.cartoon.coloring.R;

/**
 * Binds common_native_view, included in the language screen as in_view: the flAdplaceholder frame
 * (the place of a native ad) under a RelativeLayout root.
 */
public final class CommonNativeViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flAdplaceholder;

    private CommonNativeViewBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flAdplaceholder) {
        this.rootView = rootView;
        this.flAdplaceholder = flAdplaceholder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonNativeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonNativeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns this layout's root, which bind needs; a true
        // here would return the parent instead.
        View root = inflater.inflate(R.layout.common_native_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonNativeViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id is assigned before the lookup so that the error path below can report which
            // id was missing.
            id = R.id.fl_adplaceholder;
            FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
            if (flAdplaceholder == null) {
                break missingId;
            }

            // The cast makes a RelativeLayout root a precondition; a different root type throws a
            // ClassCastException, not the NullPointerException below.
            return new CommonNativeViewBinding((RelativeLayout) rootView, flAdplaceholder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown only when the frame was not found: getResourceName yields the package name
        // followed by :id/fl_adplaceholder, which is appended to the fixed message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
