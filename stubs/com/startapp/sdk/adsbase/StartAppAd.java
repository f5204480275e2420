// Stand-in for the StartApp SDK, which is not rebuilt here: showing an ad draws nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    private StartAppAd() {
    }

    public static void showAd(Context context) {
    }
}
