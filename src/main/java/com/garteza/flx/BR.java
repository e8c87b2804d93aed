/*
 * Exposes a single static integer constant named _all, fixed at zero.
 */
package com.garteza.flx;

public class BR {
    public static final int _all = 0;
}
