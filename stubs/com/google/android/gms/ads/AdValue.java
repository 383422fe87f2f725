// Stand-in for Google Mobile Ads' AdValue: what an ad earned (no stand-in ad earns anything).
package com.google.android.gms.ads;

public class AdValue {
}
