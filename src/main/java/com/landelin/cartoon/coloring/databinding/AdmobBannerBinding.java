/*
 * Turns the admob_banner layout into a binding that exposes its AdView. inflate creates the tree
 * unattached and optionally adds it to the given parent. bind then finds the AdView by id and
 * pairs it with the root, stopping with a NullPointerException that names the id when it is
 * absent.
 */
package com.landelin.cartoon.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.landelin.cartoon.coloring.R;

/**
 * Binds admob_banner, the banner layout that screens include as "ads": the adView under a
 * RelativeLayout root.
 */
public final class AdmobBannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AdView adView;

    private AdmobBannerBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView) {
        this.rootView = rootView;
        this.adView = adView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdmobBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdmobBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflated root is returned instead of the parent; parent may
        // be null only while attachToParent is false.
        View root = inflater.inflate(R.layout.admob_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdmobBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.adView;
            // The lookup goes by id alone and the generic result is cast on assignment, so a view
            // with this id that is not an AdView throws a ClassCastException.
            AdView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            return new AdmobBannerBinding((RelativeLayout) rootView, adView);
        }
        // Reached only through the break above; the message ends with the resource's full name,
        // the package name followed by :id/adView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
