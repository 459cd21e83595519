package lib.ad.sdk.provider.config;

import com.dn.sdk.loader.DnAdLoader;
import com.dn.sdk.loader.IAdLoader;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.common.ad.business.bean.JddAdIdConfigBean;

import lib.ad.sdk.provider.AdIdProvider;

/**
 * The platform while ads are on: ids from the id config, loads through the mediation SDK.
 */
public class ConfigAdIdProvider implements AdIdProvider {
    private final JddAdIdConfigBean config;
    private final IAdLoader loader = new DnAdLoader(ObvaDexAdManagerHolder.get());

    public ConfigAdIdProvider(JddAdIdConfigBean config) {
        this.config = config;
    }

    @Override
    public String getAdId(String key) {
        String id = config.getAdId(key);
        return id != null ? id : "";
    }

    @Override
    public IAdLoader getAdLoader() {
        return loader;
    }
}
