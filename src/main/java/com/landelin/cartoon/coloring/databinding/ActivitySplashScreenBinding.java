/*
 * Wraps the activity_splash_screen layout in typed fields. inflate builds the view tree
 * unattached, adds it to a parent if asked, then hands it to bind. bind looks up the background
 * image by id and keeps it together with the root, so both inflate paths fail the same way when
 * that id is absent.
 */
package com.landelin.cartoon.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landelin.cartoon.coloring.R;

/**
 * Binds activity_splash_screen: the backgroundSplashScreen image under a RelativeLayout root.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backgroundSplashScreen;

    private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView backgroundSplashScreen) {
        this.rootView = rootView;
        this.backgroundSplashScreen = backgroundSplashScreen;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root comes back unattached, and the caller attaches it, for example
        // through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root rather than the
        // parent; attaching is done separately below, and needs a non-null parent or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives one error path: a failed lookup breaks out of it, a successful
        // one returns from inside.
        missingId: {
            id = R.id.background_splash_screen;
            ImageView backgroundSplashScreen = ViewBindings.findChildViewById(rootView, id);
            if (backgroundSplashScreen == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // a ClassCastException here.
            return new ActivitySplashScreenBinding((RelativeLayout) rootView, backgroundSplashScreen);
        }
        // getResourceName returns the full package:type/entry name, so the message reads "Missing
        // required view with ID: " followed by the package name and :id/background_splash_screen.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
