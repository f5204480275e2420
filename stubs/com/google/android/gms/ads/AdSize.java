// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: the one banner size the app uses.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
