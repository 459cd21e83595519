/*
 * Stand-in for the GDT ad-network SDK (com.qq.e), which no registry serves: only the members the
 * app's GDT adapters call. Its ads are one placeholder view (adstub.AdPlaceholder) and its
 * callbacks come later on the main looper.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

import adstub.AdPlaceholder;

/**
 * One template ad, an image ad: render() puts the placeholder in and reports it rendered; exposure
 * comes when it is on screen, a tap is a click, its close mark closes it.
 */
public class NativeExpressADView extends FrameLayout {

    private static final int COLOUR = 0xFF2E9E4F;

    private final ADSize size;
    private final NativeExpressAD.NativeExpressADListener listener;
    private NativeExpressMediaListener mediaListener;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.size = size;
        this.listener = listener;
    }

    public AdData getBoundData() {
        return () -> 1;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void preloadVideo() {
        AdPlaceholder.post(() -> mediaListener.onVideoCached(this));
    }

    public void render() {
        AdPlaceholder.post(() -> {
            if (getChildCount() == 0) {
                addView(AdPlaceholder.create(getContext(), COLOUR, () -> listener.onADExposure(this),
                        () -> listener.onADClicked(this), () -> listener.onADClosed(this)),
                        new LayoutParams(size.width, size.height));
            }
            listener.onRenderSuccess(this);
        });
    }
}
