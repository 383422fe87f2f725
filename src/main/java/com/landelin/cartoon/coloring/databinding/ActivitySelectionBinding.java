/*
 * Holds direct references to the views of the activity_selection layout so callers reach them
 * without lookups. inflate creates the layout and passes its root to bind, which finds each
 * required view by id in a fixed order and stops at the first one absent, throwing with that id's
 * resource name. The view found for ads is wrapped in the banner's own binding rather than kept as
 * a View. The root must be a RelativeLayout, as the constructor takes one.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.landelin.cartoon.coloring.R;

/**
 * Binds activity_selection: background, the included banner (ads), the pager with its tab dots
 * and arrows, the music button and the privacy and settings links.
 */
public final class ActivitySelectionBinding implements ViewBinding {
    /**
     * Reached only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AdmobBannerBinding ads;

    @NonNull
    public final ImageView background;

    @NonNull
    public final ImageView btnMusic;

    @NonNull
    public final ImageView pageNext;

    @NonNull
    public final ImageView pagePrev;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TextView privacyPolicyLink;

    @NonNull
    public final TextView settingLink;

    @NonNull
    public final TabLayout tabDots;

    private ActivitySelectionBinding(@NonNull RelativeLayout rootView,
            @NonNull AdmobBannerBinding ads, @NonNull ImageView background,
            @NonNull ImageView btnMusic, @NonNull ImageView pageNext, @NonNull ImageView pagePrev,
            @NonNull ViewPager pager, @NonNull TextView privacyPolicyLink,
            @NonNull TextView settingLink, @NonNull TabLayout tabDots) {
        this.rootView = rootView;
        this.ads = ads;
        this.background = background;
        this.btnMusic = btnMusic;
        this.pageNext = pageNext;
        this.pagePrev = pagePrev;
        this.pager = pager;
        this.privacyPolicyLink = privacyPolicyLink;
        this.settingLink = settingLink;
        this.tabDots = tabDots;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes get no parent to build layout
        // params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding by hand uses the parent for layout params
        // yet still returns the layout's own root, which bind needs; attaching in inflate would
        // return the parent.
        View root = inflater.inflate(R.layout.activity_selection, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectionBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still names the view that was not found.
        int id;
        // Any break leaves this block past the return and reaches the throw below.
        missingId: {
            id = R.id.ads;
            // Searches the views below rootView, not rootView itself.
            View ads = ViewBindings.findChildViewById(rootView, id);
            if (ads == null) {
                break missingId;
            }
            final AdmobBannerBinding binding_ads = AdmobBannerBinding.bind(ads);

            id = R.id.background;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.btn_music;
            ImageView btnMusic = ViewBindings.findChildViewById(rootView, id);
            if (btnMusic == null) {
                break missingId;
            }

            id = R.id.page_next;
            ImageView pageNext = ViewBindings.findChildViewById(rootView, id);
            if (pageNext == null) {
                break missingId;
            }

            id = R.id.page_prev;
            ImageView pagePrev = ViewBindings.findChildViewById(rootView, id);
            if (pagePrev == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.privacy_policy_link;
            TextView privacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyLink == null) {
                break missingId;
            }

            id = R.id.setting_link;
            TextView settingLink = ViewBindings.findChildViewById(rootView, id);
            if (settingLink == null) {
                break missingId;
            }

            id = R.id.tab_dots;
            TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
            if (tabDots == null) {
                break missingId;
            }

            // A root of any type other than RelativeLayout fails this cast.
            return new ActivitySelectionBinding((RelativeLayout) rootView, binding_ads, background,
                    btnMusic, pageNext, pagePrev, pager, privacyPolicyLink, settingLink, tabDots);
        }
        // getResourceName gives the full name in the form package:id/entry, naming the missing
        // view in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
