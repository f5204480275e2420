// Stand-in for the Google Mobile Ads SDK's old interstitial class, which is not rebuilt here: the
// app only names it as a field type.
package com.google.android.gms.ads;

public class InterstitialAd {
}
