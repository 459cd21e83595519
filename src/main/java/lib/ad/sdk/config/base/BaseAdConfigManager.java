package lib.ad.sdk.config.base;

import com.dn.sdk.manager.config.IAdConfigInitListener;

import java.util.ArrayList;
import java.util.List;

import lib.ad.sdk.provider.AdIdProvider;

/**
 * Holds the work waiting for the ad config: listeners added before the config is ready are queued and run by
 * refreshAdState; once it is ready they run at once.
 */
public abstract class BaseAdConfigManager {
    private final List<IAdConfigInitListener> pending = new ArrayList<>();
    private boolean ready;

    public abstract AdIdProvider getAdProvider();

    public abstract void fetchOpenConfig();

    public void addInitListener(IAdConfigInitListener listener) {
        if (ready) {
            listener.initSuccess();
        } else {
            pending.add(listener);
        }
    }

    /** Marks the config ready and runs the queued listeners. */
    public void refreshAdState() {
        ready = true;
        List<IAdConfigInitListener> listeners = new ArrayList<>(pending);
        pending.clear();
        for (IAdConfigInitListener listener : listeners) {
            listener.initSuccess();
        }
    }

    /** Interstitials load on the show request itself (with mAdPreload set), so nothing is loaded ahead here. */
    public void preloadInterstitial() {
    }
}
