/*
 * Holds fixed settings as compile-time constants in a companion object: the backend host and key,
 * an install channel label, and ad unit IDs for interstitial, native and banner placements across
 * two ad networks.
 */
package com.garteza.flx.utility

class ConstConfig {
    companion object {
        /**
         * Because these are const val, their values are inlined into callers at compile time, so
         * any change requires recompiling.
         */
        const val API_HOST = "https://api.app-backend.example"

        const val API_KEY = "YOUR_API_KEY"

        const val INSTALL_CHANNEL = "Google Play"

        const val insertSmartBoostMetaAdId = "YOUR_META_SMART_BOOST_INTERSTITIAL_ID"

        const val insertJunkCleanMetaAdId = "YOUR_META_JUNK_CLEAN_INTERSTITIAL_ID"

        const val insertRAMBoostMetaAdId = "YOUR_META_RAM_BOOST_INTERSTITIAL_ID"

        const val insertFirstMetaAdId = "YOUR_META_FIRST_INTERSTITIAL_ID"

        const val nativeAdIdMeta = "YOUR_META_NATIVE_ID"

        const val nativeBannerMetaAdId = "YOUR_META_NATIVE_BANNER_ID"

        const val nativeBannerToolBoxAdId="YOUR_META_NATIVE_BANNER_TOOLBOX_ID"
        const val nativeBannerResultMetaAdId="YOUR_META_NATIVE_BANNER_RESULT_ID"

        //ADMOB

        const val appOpenAdId ="YOUR_ADMOB_APP_OPEN_ID"

        const val admobNativeAdId ="YOUR_ADMOB_NATIVE_ID"

        const val admobBannerAdId ="YOUR_ADMOB_BANNER_ID"

        const val interstitialAdId ="YOUR_ADMOB_INTERSTITIAL_ID"
    }
}
