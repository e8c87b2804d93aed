// Stand-in for the Google Mobile Ads SDK (not served here); every load answers no fill.
// No native ad is ever made, so nothing extends this class.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
