/*
 * Binds the unit_fb_native_banner layout, exposing its native-ad views as typed fields: a
 * RelativeLayout container, a call-to-action button, three TextViews and a MediaView from the
 * com.facebook.ads library. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up the six children in declaration order and builds the binding only when all are
 * present; the first missing one is named in the exception. The root, reached through getRoot, is
 * a LinearLayout.
 */
package com.garteza.flx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.MediaView;
import com.garteza.flx.R;

/**
 * ViewBinding class for layout/unit_fb_native_banner.xml.
 */
public final class UnitFbNativeBannerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * A RelativeLayout container found by ID; it is looked up first, so a layout lacking it fails
     * before any other child is searched.
     */
    @NonNull
    public final RelativeLayout adChoicesContainer;

    @NonNull
    public final Button nativeAdCallToAction;

    @NonNull
    public final TextView nativeAdSocialContext;

    @NonNull
    public final TextView nativeAdSponsoredLabel;

    @NonNull
    public final TextView nativeAdTitle;

    /**
     * Typed as the library's MediaView, so the view with ID native_icon_view must be that class in
     * the layout for the binding to hold it.
     */
    @NonNull
    public final MediaView nativeIconView;

    private UnitFbNativeBannerBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout adChoicesContainer, @NonNull Button nativeAdCallToAction,
            @NonNull TextView nativeAdSocialContext, @NonNull TextView nativeAdSponsoredLabel,
            @NonNull TextView nativeAdTitle, @NonNull MediaView nativeIconView) {
        this.rootView = rootView;
        this.adChoicesContainer = adChoicesContainer;
        this.nativeAdCallToAction = nativeAdCallToAction;
        this.nativeAdSocialContext = nativeAdSocialContext;
        this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
        this.nativeAdTitle = nativeAdTitle;
        this.nativeIconView = nativeIconView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnitFbNativeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnitFbNativeBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters while attaching stays off; the separate addView
        // below keeps the inflated root as the view passed to bind.
        View root = inflater.inflate(R.layout.unit_fb_native_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnitFbNativeBannerBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported by name.
        int id;
        // Six lookups follow, from ad_choices_container to native_icon_view; whichever returns
        // null first ends the block with id still set to its ID.
        missingId: {
            id = R.id.ad_choices_container;
            RelativeLayout adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
            if (adChoicesContainer == null) {
                break missingId;
            }

            id = R.id.native_ad_call_to_action;
            Button nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdCallToAction == null) {
                break missingId;
            }

            id = R.id.native_ad_social_context;
            TextView nativeAdSocialContext = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdSocialContext == null) {
                break missingId;
            }

            id = R.id.native_ad_sponsored_label;
            TextView nativeAdSponsoredLabel = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdSponsoredLabel == null) {
                break missingId;
            }

            id = R.id.native_ad_title;
            TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdTitle == null) {
                break missingId;
            }

            id = R.id.native_icon_view;
            // Last lookup; findChildViewById is generic, so the result is assigned straight to
            // MediaView without a cast here.
            MediaView nativeIconView = ViewBindings.findChildViewById(rootView, id);
            if (nativeIconView == null) {
                break missingId;
            }

            // Reached only after every lookup succeeds; the root cast throws ClassCastException if
            // the bound view is not a LinearLayout.
            return new UnitFbNativeBannerBinding((LinearLayout) rootView, adChoicesContainer,
                    nativeAdCallToAction, nativeAdSocialContext, nativeAdSponsoredLabel,
                    nativeAdTitle, nativeIconView);
        }
        // Example: if the title and icon are present but native_ad_social_context is not, id was
        // last set to that ID, so the message names native_ad_social_context and the later lookups
        // never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
