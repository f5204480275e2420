// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: the one banner size the app
// uses, with its width and height in dp.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
