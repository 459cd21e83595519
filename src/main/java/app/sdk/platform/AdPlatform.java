package app.sdk.platform;

import com.dn.sdk.loader.IAdLoader;

/**
 * 广告平台: gives the ad id for a key and the loader that loads it.
 */
public interface AdPlatform {
    String getAdId(String key);

    IAdLoader getAdLoader();
}
