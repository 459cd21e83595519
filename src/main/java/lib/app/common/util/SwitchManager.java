package lib.app.common.util;

import com.dn.events.BuildConfig;
import com.obvadex.network.NetworkClient;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.log.AppLogger;

/**
 * The server's feature switches by key, from the rule server's common config (a JSON object of key to boolean).
 * A key the config does not name, or before the first {@link #refresh}, is closed.
 */
public class SwitchManager {

    private static final SwitchManager INSTANCE = new SwitchManager();

    private final Map<String, Boolean> switches = new ConcurrentHashMap<>();

    public static SwitchManager getInstance() {
        return INSTANCE;
    }

    public boolean isOpen(String key) {
        return Boolean.TRUE.equals(switches.get(key));
    }

    /** Fetches the common config, then runs onDone (null: nothing); on an error the switches stay as they were. */
    public void refresh(Runnable onDone) {
        NetworkClient.get(BuildConfig.APP_COMMON_CONFIG)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<Map<String, Object>>() {
                    @Override
                    public void onSuccess(Map<String, Object> config) {
                        if (config != null) {
                            switches.clear();
                            for (Map.Entry<String, Object> entry : config.entrySet()) {
                                switches.put(entry.getKey(), Boolean.TRUE.equals(entry.getValue()));
                            }
                        }
                        if (onDone != null) {
                            onDone.run();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        AppLogger.log("common config: " + e);
                        if (onDone != null) {
                            onDone.run();
                        }
                    }
                });
    }
}
