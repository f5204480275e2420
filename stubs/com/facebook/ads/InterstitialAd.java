// Stand-in for the Audience Network SDK, which is not rebuilt here: no network. A load with a
// placement id reports a loaded ad, one without reports an error, on the main thread; show draws
// nothing. A destroyed ad reports nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final String placementId;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(final LoadConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (placementId == null || placementId.isEmpty()) {
                    config.listener.onError(InterstitialAd.this, new AdError("No placement id"));
                } else {
                    config.listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    /**
     * Never calls onInterstitialDisplayed or onInterstitialDismissed, unlike the real SDK after
     * showing an ad.
     */
    public void show() {
    }

    public void destroy() {
        destroyed = true;
    }

    public static class LoadConfigBuilder {
        private InterstitialAdListener listener;

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    public static class LoadConfig {
        private final InterstitialAdListener listener;

        private LoadConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
