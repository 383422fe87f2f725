/*
 * Wraps the coloring_progress_bar layout so callers reach its ProgressBar as a field. Both inflate
 * overloads inflate the layout without attaching it, add the root to a parent only on request, and
 * finish in bind. bind finds the bar by id and fails with a NullPointerException naming the id
 * when it cannot.
 */
package com.landelin.cartoon.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landelin.cartoon.coloring.R;

/**
 * Binds coloring_progress_bar, included in the coloring screen as coloring_progress_layout: the
 * coloringProgressBar under a RelativeLayout root.
 */
public final class ColoringProgressBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar coloringProgressBar;

    private ColoringProgressBarBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar coloringProgressBar) {
        this.rootView = rootView;
        this.coloringProgressBar = coloringProgressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColoringProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root element's layout_width, layout_height and other layout
        // attributes are not turned into layout params, so the root gets its params only when it
        // is attached later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColoringProgressBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.coloring_progress_bar, parent, false);
        if (attachToParent) {
            // The root is added only after inflation, so attachToParent true needs a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColoringProgressBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.coloring_progress_bar;
            ProgressBar coloringProgressBar = ViewBindings.findChildViewById(rootView, id);
            // A null lookup means the layout has no coloring_progress_bar; control leaves the
            // block for the error path instead of building a binding with a missing field.
            if (coloringProgressBar == null) {
                break missingId;
            }

            return new ColoringProgressBarBinding((RelativeLayout) rootView, coloringProgressBar);
        }
        // The name has the form package:id/coloring_progress_bar, which shows exactly which id the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
