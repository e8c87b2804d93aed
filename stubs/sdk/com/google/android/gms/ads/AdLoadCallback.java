// Stand-in for the Google Mobile Ads SDK (not served here); every load answers no fill.
package com.google.android.gms.ads;

/** Shared base of the full-screen load callbacks. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
