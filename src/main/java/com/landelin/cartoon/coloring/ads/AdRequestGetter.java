package com.landelin.cartoon.coloring.ads;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the request that every banner, interstitial and rewarded load uses.
 */
public class AdRequestGetter {

    public static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }
}
