// Stand-in for Google Mobile Ads' AdError: the error a full-screen ad reports when it can't be shown (the
// stand-in ads always show).
package com.google.android.gms.ads;

public class AdError {
}
