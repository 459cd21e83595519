/*
 * Nothing here loads or waits. Each load method calls the listener's onAdError during the call
 * itself, so the caller's error handling runs before the load call returns. A null listener is
 * skipped without error.
 */
package lib.ad.sdk.provider.empty;

import android.app.Activity;

import com.dn.sdk.AdCustomError;
import com.dn.sdk.bean.AdRequest;
import com.dn.sdk.bean.PreloadAdState;
import com.dn.sdk.bean.preload.PreloadRewardVideoAd;
import com.dn.sdk.bean.preload.PreloadSplashAd;
import com.dn.sdk.listener.IAdInterstitialListener;
import com.dn.sdk.listener.IAdRewardVideoListener;
import com.dn.sdk.listener.IAdSplashListener;
import com.dn.sdk.loader.IAdLoader;

import lib.ad.sdk.provider.AdIdProvider;

/**
 * The platform while ads are off: no ids, and a loader that answers every request with CloseAdError at once and
 * returns preloads already in state Error.
 */
public class DefaultAdIdProvider implements AdIdProvider {
    /**
     * The CloseAdError code and message are read once, when the class loads, and every callback
     * reuses them.
     */
    private static final int CODE = AdCustomError.CloseAdError.getCode();
    private static final String MSG = AdCustomError.CloseAdError.getErrorMsg();

    /**
     * Each provider holds one loader, and every getAdLoader call returns that same loader.
     */
    private final IAdLoader loader = new IAdLoader() {
        @Override
        public void loadSplash(Activity activity, AdRequest request, IAdSplashListener listener) {
            if (listener != null) {
                listener.onAdError(CODE, MSG);
            }
        }

        @Override
        public PreloadSplashAd preloadSplash(Activity activity, AdRequest request, IAdSplashListener listener) {
            PreloadSplashAd preload = new PreloadSplashAd(null);
            preload.setLoadState(PreloadAdState.Error);
            // The error reaches the listener before the preload is returned, so the caller gets
            // onAdError first and the preload, already in Error, second.
            loadSplash(activity, request, listener);
            return preload;
        }

        @Override
        public void loadInterstitial(Activity activity, AdRequest request, IAdInterstitialListener listener) {
            if (listener != null) {
                listener.onAdError(CODE, MSG);
            }
        }

        @Override
        public void loadRewardVideo(Activity activity, AdRequest request, IAdRewardVideoListener listener) {
            if (listener != null) {
                listener.onAdError(CODE, MSG);
            }
        }

        @Override
        public PreloadRewardVideoAd preloadRewardVideo(Activity activity, AdRequest request, IAdRewardVideoListener listener) {
            PreloadRewardVideoAd preload = new PreloadRewardVideoAd(null);
            preload.setLoadState(PreloadAdState.Error);
            // Same order as preloadSplash: the error callback runs first, then the Error preload
            // is returned.
            loadRewardVideo(activity, request, listener);
            return preload;
        }
    };

    @Override
    public String getAdId(String key) {
        return "";
    }

    @Override
    public IAdLoader getAdLoader() {
        return loader;
    }
}
