// Stand-in for the Meta app events SDK (not served here); events are only written to the log.
package com.facebook.appevents;

public final class AppEventsConstants {
    // RamOptimizeActivity logs this same name as a literal.
    public static final String EVENT_NAME_VIEWED_CONTENT = "fb_mobile_content_view";

    private AppEventsConstants() {
    }
}
