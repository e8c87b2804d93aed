// Stand-in for the Singular analytics SDK (not served here); events are only written to the log.
package com.singular.sdk;

import android.util.Log;

public final class Singular {
    private Singular() {
    }

    public static void event(String name) {
        Log.d("Singular", "event " + name + " (not sent)");
    }
}
