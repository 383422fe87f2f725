/*
 * Binds the activity_first_time_language layout: a done text view, seven RelativeLayout cards each
 * paired with an ImageView check, and the rlLet container. Both inflate overloads create the root
 * and pass it to bind. bind looks up each ID in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. Only when every lookup succeeds does it call the private
 * constructor, so each public field of a returned binding refers to a real view. Unlike
 * ActivityLanguageBinding, every field is a direct view, with no imgBack and no nested binding.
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

/**
 * Built only through bind, since the constructor is private; the fields are final, so a binding
 * never changes which views it refers to.
 */
public final class ActivityFirstTimeLanguageBinding implements ViewBinding {
    /**
     * Filled by casting bind's argument, so the layout's top element must be a RelativeLayout;
     * getRoot hands it back.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView done;

    @NonNull
    public final RelativeLayout englishCard;

    @NonNull
    public final ImageView englishCheck;

    @NonNull
    public final RelativeLayout frenchCard;

    @NonNull
    public final ImageView frenchCheck;

    @NonNull
    public final RelativeLayout germanCard;

    @NonNull
    public final ImageView germanCheck;

    @NonNull
    public final RelativeLayout hindiCard;

    @NonNull
    public final ImageView hindiCheck;

    @NonNull
    public final RelativeLayout italianCard;

    @NonNull
    public final ImageView italianCheck;

    @NonNull
    public final ImageView portaguesCheck;

    @NonNull
    public final RelativeLayout purtaguesCard;

    @NonNull
    public final RelativeLayout rlLet;

    @NonNull
    public final RelativeLayout spanishCard;

    @NonNull
    public final ImageView spanishCheck;

    /**
     * Fields, parameters and bind's lookups all follow the ID names in alphabetical order. The
     * arguments are positional and many share a type, so swapping two RelativeLayout or ImageView
     * arguments would compile and silently bind the wrong views.
     */
    private ActivityFirstTimeLanguageBinding(@NonNull RelativeLayout rootView, @NonNull TextView done,
            @NonNull RelativeLayout englishCard, @NonNull ImageView englishCheck,
            @NonNull RelativeLayout frenchCard, @NonNull ImageView frenchCheck,
            @NonNull RelativeLayout germanCard, @NonNull ImageView germanCheck,
            @NonNull RelativeLayout hindiCard, @NonNull ImageView hindiCheck,
            @NonNull RelativeLayout italianCard, @NonNull ImageView italianCheck,
            @NonNull ImageView portaguesCheck, @NonNull RelativeLayout purtaguesCard,
            @NonNull RelativeLayout rlLet, @NonNull RelativeLayout spanishCard,
            @NonNull ImageView spanishCheck) {
        this.rootView = rootView;
        this.done = done;
        this.englishCard = englishCard;
        this.englishCheck = englishCheck;
        this.frenchCard = frenchCard;
        this.frenchCheck = frenchCheck;
        this.germanCard = germanCard;
        this.germanCheck = germanCheck;
        this.hindiCard = hindiCard;
        this.hindiCheck = hindiCheck;
        this.italianCard = italianCard;
        this.italianCheck = italianCheck;
        this.portaguesCheck = portaguesCheck;
        this.purtaguesCard = purtaguesCard;
        this.rlLet = rlLet;
        this.spanishCard = spanishCard;
        this.spanishCheck = spanishCheck;
    }

    /**
     * Returns the same object that bind cast from its argument, typed as RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFirstTimeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root is created without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFirstTimeLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent to the inflater with attachToRoot false supplies its layout params without
        // attaching. When attachToParent is true, parent must be non-null because addView is
        // called on it directly.
        View root = inflater.inflate(R.layout.activity_first_time_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a root already added to parent can still end in the
        // missing-view exception.
        return bind(root);
    }

    @NonNull
    public static ActivityFirstTimeLanguageBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block to report its ID.
        int id;
        // id is reassigned before every lookup, so after a break it holds the first ID that failed
        // in this order; if englishCheck and spanishCheck are both absent, only englishCheck is
        // reported.
        missingId: {
            id = R.id.done;
            TextView done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.englishCard;
            RelativeLayout englishCard = ViewBindings.findChildViewById(rootView, id);
            if (englishCard == null) {
                break missingId;
            }

            id = R.id.englishCheck;
            ImageView englishCheck = ViewBindings.findChildViewById(rootView, id);
            if (englishCheck == null) {
                break missingId;
            }

            id = R.id.frenchCard;
            RelativeLayout frenchCard = ViewBindings.findChildViewById(rootView, id);
            if (frenchCard == null) {
                break missingId;
            }

            id = R.id.frenchCheck;
            ImageView frenchCheck = ViewBindings.findChildViewById(rootView, id);
            if (frenchCheck == null) {
                break missingId;
            }

            id = R.id.germanCard;
            RelativeLayout germanCard = ViewBindings.findChildViewById(rootView, id);
            if (germanCard == null) {
                break missingId;
            }

            id = R.id.germanCheck;
            ImageView germanCheck = ViewBindings.findChildViewById(rootView, id);
            if (germanCheck == null) {
                break missingId;
            }

            id = R.id.hindiCard;
            RelativeLayout hindiCard = ViewBindings.findChildViewById(rootView, id);
            if (hindiCard == null) {
                break missingId;
            }

            id = R.id.hindiCheck;
            ImageView hindiCheck = ViewBindings.findChildViewById(rootView, id);
            if (hindiCheck == null) {
                break missingId;
            }

            id = R.id.italianCard;
            RelativeLayout italianCard = ViewBindings.findChildViewById(rootView, id);
            if (italianCard == null) {
                break missingId;
            }

            id = R.id.italianCheck;
            ImageView italianCheck = ViewBindings.findChildViewById(rootView, id);
            if (italianCheck == null) {
                break missingId;
            }

            id = R.id.portaguesCheck;
            ImageView portaguesCheck = ViewBindings.findChildViewById(rootView, id);
            if (portaguesCheck == null) {
                break missingId;
            }

            id = R.id.purtaguesCard;
            RelativeLayout purtaguesCard = ViewBindings.findChildViewById(rootView, id);
            if (purtaguesCard == null) {
                break missingId;
            }

            id = R.id.rlLet;
            RelativeLayout rlLet = ViewBindings.findChildViewById(rootView, id);
            if (rlLet == null) {
                break missingId;
            }

            id = R.id.spanishCard;
            RelativeLayout spanishCard = ViewBindings.findChildViewById(rootView, id);
            if (spanishCard == null) {
                break missingId;
            }

            id = R.id.spanishCheck;
            ImageView spanishCheck = ViewBindings.findChildViewById(rootView, id);
            if (spanishCheck == null) {
                break missingId;
            }

            // The root is cast only after all lookups pass, so a root of another type fails with
            // ClassCastException rather than the missing-view message.
            return new ActivityFirstTimeLanguageBinding((RelativeLayout) rootView, done, englishCard,
                    englishCheck, frenchCard, frenchCheck, germanCard, germanCheck, hindiCard,
                    hindiCheck, italianCard, italianCheck, portaguesCheck, purtaguesCard, rlLet,
                    spanishCard, spanishCheck);
        }
        // The message carries the resource name, such as "com.landelin.cartoon.coloring:id/done",
        // not the numeric ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
