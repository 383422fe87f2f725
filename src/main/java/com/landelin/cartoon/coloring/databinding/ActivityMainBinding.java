/*
 * Wraps the activity_main layout, whose root is a ConstraintLayout and which exposes no child
 * views, so bind does no ID lookups and only casts the root; the inflate overloads work as in the
 * other bindings.
 */
package com.landelin.cartoon.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.landelin.cartoon.coloring.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout main;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main) {
        this.rootView = rootView;
        this.main = main;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // With no child lookups, this is the only null check; a null argument throws with the bare
        // message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // main and rootView are one object, and a root of another type fails this cast with
        // ClassCastException.
        ConstraintLayout main = (ConstraintLayout) rootView;

        return new ActivityMainBinding((ConstraintLayout) rootView, main);
    }
}
