/*
 * Stand-in for the GDT ad-network SDK (com.qq.e), which no registry serves: only the members the
 * app's GDT adapters call. Its ads are one placeholder view (adstub.AdPlaceholder) and its
 * callbacks come later on the main looper.
 */
package com.qq.e.comm.pi;

/** What a loaded ad is: pattern type 2 is a video, any other an image or text. */
public interface AdData {

    int getAdPatternType();
}
