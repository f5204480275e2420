// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: the state handed to an
// initialization listener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
