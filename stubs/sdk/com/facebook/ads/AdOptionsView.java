// Stand-in for the Meta Audience Network SDK (not served here); its ads always answer no fill.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    /**
     * Ignores the ad and the layout and stays an empty frame, whereas the SDK's view shows the
     * ad's options icon.
     */
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        super(context);
    }
}
