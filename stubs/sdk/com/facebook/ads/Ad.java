// Stand-in for the Meta Audience Network SDK (not served here); its ads always answer no fill.
package com.facebook.ads;

public interface Ad {
    void destroy();
}
