/*
 * Holds typed references to the views of the activity_coloring layout, so callers reach each
 * button, the TouchView canvas, the palette and the loading views without looking them up again.
 * Both inflate overloads inflate the layout and hand its root to bind. bind finds every required
 * child by ID and wraps the two included sub-layouts in their own binding classes. It then builds
 * the instance through the private constructor. The first ID it cannot find stops bind with a
 * NullPointerException naming that ID, so every field of a returned binding is set, and all fields
 * are final.
 */
package com.landelin.cartoon.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landelin.cartoon.coloring.R;
import com.landelin.cartoon.coloring.coloringlib.TouchView;
import com.landelin.cartoon.coloring.coloringlib.ui.palette.SelectionPalette;
import com.landelin.cartoon.coloring.ui.custom.ConsumeLayoutCustom;

/**
 * Instances exist only through bind because the constructor is private, and getRoot satisfies the
 * ViewBinding contract by returning the inflated root.
 */
public final class ActivityColoringBinding implements ViewBinding {
    /**
     * Obtained in bind by casting the passed view, so the top element of the layout must be a
     * RelativeLayout; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView, since bind fills both from one cast; this public field exposes
     * it under a layout-specific name while rootView stays private.
     */
    @NonNull
    public final RelativeLayout activityColoring;

    /**
     * Holds a nested binding for an included sub-layout, not a plain view; the views inside that
     * sub-layout are reached through this object's own fields.
     */
    @NonNull
    public final AdmobBannerBinding ads;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnClean;

    @NonNull
    public final ConsumeLayoutCustom btnConsumeHint;

    @NonNull
    public final ImageView btnHome;

    @NonNull
    public final ImageView btnMusic;

    @NonNull
    public final ImageView btnSave;

    @NonNull
    public final ImageView btnShare;

    @NonNull
    public final ImageView btnZoom;

    /**
     * Also a nested binding, created by ColoringProgressBarBinding.bind from the view found under
     * coloring_progress_layout.
     */
    @NonNull
    public final ColoringProgressBarBinding coloringProgressLayout;

    @NonNull
    public final TouchView coloringView;

    @NonNull
    public final RelativeLayout imageContainer;

    @NonNull
    public final RelativeLayout loadingBack;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final SelectionPalette selectionPalette;

    @NonNull
    public final RelativeLayout toolsContainer;

    @NonNull
    public final LinearLayout toolsLayout;

    @NonNull
    public final RelativeLayout upGameView;

    /**
     * Arguments are positional and many share a type, so the call in bind must keep this order;
     * swapping two ImageView or RelativeLayout arguments would still compile but point fields at
     * the wrong views.
     */
    private ActivityColoringBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityColoring, @NonNull AdmobBannerBinding ads,
            @NonNull ImageView btnBack, @NonNull ImageView btnClean,
            @NonNull ConsumeLayoutCustom btnConsumeHint, @NonNull ImageView btnHome,
            @NonNull ImageView btnMusic, @NonNull ImageView btnSave, @NonNull ImageView btnShare,
            @NonNull ImageView btnZoom, @NonNull ColoringProgressBarBinding coloringProgressLayout,
            @NonNull TouchView coloringView, @NonNull RelativeLayout imageContainer,
            @NonNull RelativeLayout loadingBack, @NonNull ProgressBar loadingProgress,
            @NonNull SelectionPalette selectionPalette, @NonNull RelativeLayout toolsContainer,
            @NonNull LinearLayout toolsLayout, @NonNull RelativeLayout upGameView) {
        this.rootView = rootView;
        this.activityColoring = activityColoring;
        this.ads = ads;
        this.btnBack = btnBack;
        this.btnClean = btnClean;
        this.btnConsumeHint = btnConsumeHint;
        this.btnHome = btnHome;
        this.btnMusic = btnMusic;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.btnZoom = btnZoom;
        this.coloringProgressLayout = coloringProgressLayout;
        this.coloringView = coloringView;
        this.imageContainer = imageContainer;
        this.loadingBack = loadingBack;
        this.loadingProgress = loadingProgress;
        this.selectionPalette = selectionPalette;
        this.toolsContainer = toolsContainer;
        this.toolsLayout = toolsLayout;
        this.upGameView = upGameView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * unattached for the caller to place.
     */
    @NonNull
    public static ActivityColoringBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityColoringBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while attaching waits for the next step; when attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_coloring, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view still throws even though the root has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityColoringBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block to report its ID.
        int id;
        // The lookups run in this fixed order, which follows the ID names alphabetically, and id
        // is reassigned before each one, so at a break id holds the first ID that failed; if
        // btn_back and btn_zoom are both absent, the message names btn_back.
        missingId: {
            id = R.id.ads;
            View ads = ViewBindings.findChildViewById(rootView, id);
            if (ads == null) {
                break missingId;
            }
            // The found view is wrapped at once, before the next lookup, and only the wrapper is
            // kept for the constructor.
            final AdmobBannerBinding binding_ads = AdmobBannerBinding.bind(ads);

            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_clean;
            ImageView btnClean = ViewBindings.findChildViewById(rootView, id);
            if (btnClean == null) {
                break missingId;
            }

            id = R.id.btn_consume_hint;
            ConsumeLayoutCustom btnConsumeHint = ViewBindings.findChildViewById(rootView, id);
            if (btnConsumeHint == null) {
                break missingId;
            }

            id = R.id.btn_home;
            ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
            if (btnHome == null) {
                break missingId;
            }

            id = R.id.btn_music;
            ImageView btnMusic = ViewBindings.findChildViewById(rootView, id);
            if (btnMusic == null) {
                break missingId;
            }

            id = R.id.btn_save;
            ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btn_share;
            ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btn_zoom;
            ImageView btnZoom = ViewBindings.findChildViewById(rootView, id);
            if (btnZoom == null) {
                break missingId;
            }

            id = R.id.coloring_progress_layout;
            // Looked up as a plain View because only the nested binding built from it is stored.
            View coloringProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (coloringProgressLayout == null) {
                break missingId;
            }
            final ColoringProgressBarBinding binding_coloringProgressLayout = ColoringProgressBarBinding.bind(coloringProgressLayout);

            id = R.id.coloring_view;
            TouchView coloringView = ViewBindings.findChildViewById(rootView, id);
            if (coloringView == null) {
                break missingId;
            }

            id = R.id.image_container;
            RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.loading_back;
            RelativeLayout loadingBack = ViewBindings.findChildViewById(rootView, id);
            if (loadingBack == null) {
                break missingId;
            }

            id = R.id.loading_progress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.selection_palette;
            SelectionPalette selectionPalette = ViewBindings.findChildViewById(rootView, id);
            if (selectionPalette == null) {
                break missingId;
            }

            id = R.id.tools_container;
            RelativeLayout toolsContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolsContainer == null) {
                break missingId;
            }

            id = R.id.tools_layout;
            LinearLayout toolsLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolsLayout == null) {
                break missingId;
            }

            id = R.id.up_game_view;
            RelativeLayout upGameView = ViewBindings.findChildViewById(rootView, id);
            if (upGameView == null) {
                break missingId;
            }

            // This cast and the one in the constructor call act on the same object; a root that is
            // not a RelativeLayout fails here with ClassCastException, not with the missing-view
            // message.
            RelativeLayout activityColoring = (RelativeLayout) rootView;

            return new ActivityColoringBinding((RelativeLayout) rootView, activityColoring,
                    binding_ads, btnBack, btnClean, btnConsumeHint, btnHome, btnMusic, btnSave,
                    btnShare, btnZoom, binding_coloringProgressLayout, coloringView, imageContainer,
                    loadingBack, loadingProgress, selectionPalette, toolsContainer, toolsLayout, upGameView);
        }
        // Turns the numeric ID into its full resource name for the message, for example
        // "com.landelin.cartoon.coloring:id/btn_save".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
