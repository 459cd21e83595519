/*
 * Stand-in for the GDT ad-network SDK (com.qq.e), which no registry serves: only the members the
 * app's GDT adapters call. Its ads are one placeholder view (adstub.AdPlaceholder) and its
 * callbacks come later on the main looper.
 */
package com.qq.e.ads.nativ;

/** An ad's size in px; -1 is the full width, -2 the height the ad needs. */
public class ADSize {

    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
