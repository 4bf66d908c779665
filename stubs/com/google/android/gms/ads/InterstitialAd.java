// Stand-in for the Google Mobile Ads SDK's interstitial ad: a type only, nothing uses it.
package com.google.android.gms.ads;

public class InterstitialAd {
}
