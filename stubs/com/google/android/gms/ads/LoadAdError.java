// Stand-in for Google Mobile Ads' LoadAdError: the error an ad load reports (the stand-in loads never fail).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
