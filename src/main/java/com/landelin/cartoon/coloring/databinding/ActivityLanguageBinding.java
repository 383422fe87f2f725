/*
 * Binds the activity_language layout: a done text view, seven RelativeLayout cards each paired
 * with an ImageView check, the rlLet container, an imgBack image and an included sub-layout held
 * as a CommonNativeViewBinding. Both inflate overloads create the root and hand it to bind. bind
 * finds each ID in a fixed order, wraps the included sub-layout through
 * CommonNativeViewBinding.bind, and throws a NullPointerException naming the first ID it cannot
 * find. Only a complete set of lookups reaches the private constructor, so every public field of a
 * returned binding is non-null.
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
 * Created only through bind because the constructor is private; all fields are final and fixed at
 * construction.
 */
public final class ActivityLanguageBinding implements ViewBinding {
    /**
     * bind fills this by casting its argument, so the top element of the layout must be a
     * RelativeLayout.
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
    public final ImageView imgBack;

    /**
     * A nested binding rather than a view; the views inside the included sub-layout are reached
     * through its fields, not directly from this class.
     */
    @NonNull
    public final CommonNativeViewBinding inView;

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
     * Parameters follow the ID names in alphabetical order, with imgBack and inView between
     * hindiCheck and italianCard. Many share a type, so reordering the call in bind would still
     * compile but assign views to the wrong fields.
     */
    private ActivityLanguageBinding(@NonNull RelativeLayout rootView, @NonNull TextView done,
            @NonNull RelativeLayout englishCard, @NonNull ImageView englishCheck,
            @NonNull RelativeLayout frenchCard, @NonNull ImageView frenchCheck,
            @NonNull RelativeLayout germanCard, @NonNull ImageView germanCheck,
            @NonNull RelativeLayout hindiCard, @NonNull ImageView hindiCheck,
            @NonNull ImageView imgBack, @NonNull CommonNativeViewBinding inView,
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
        this.imgBack = imgBack;
        this.inView = inView;
        this.italianCard = italianCard;
        this.italianCheck = italianCheck;
        this.portaguesCheck = portaguesCheck;
        this.purtaguesCard = purtaguesCard;
        this.rlLet = rlLet;
        this.spanishCard = spanishCard;
        this.spanishCheck = spanishCheck;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent without
        // attaching it; when attachToParent is true, parent must be non-null because addView is
        // then called on it.
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view still throws after the root is already
        // inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block to report its ID.
        int id;
        // Each lookup reassigns id first, so after a break id is the first failure in this order;
        // if imgBack and spanishCheck are both absent, the message names imgBack.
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

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.in_view;
            // Found as a plain View because only the wrapper built from it is kept.
            View inView = ViewBindings.findChildViewById(rootView, id);
            if (inView == null) {
                break missingId;
            }
            // The wrapping happens before the remaining lookups, so the italianCard and later
            // lookups run only after it returns.
            final CommonNativeViewBinding binding_inView = CommonNativeViewBinding.bind(inView);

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

            // rootView is cast only after all lookups, so a root of another type fails here with
            // ClassCastException instead of the missing-view message.
            return new ActivityLanguageBinding((RelativeLayout) rootView, done, englishCard,
                    englishCheck, frenchCard, frenchCheck, germanCard, germanCheck, hindiCard,
                    hindiCheck, imgBack, binding_inView, italianCard, italianCheck, portaguesCheck,
                    purtaguesCard, rlLet, spanishCard, spanishCheck);
        }
        // The numeric ID is resolved to its resource name, for example
        // "com.landelin.cartoon.coloring:id/in_view", to make the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
