package lib.ad.sdk.provider;

import app.sdk.platform.AdPlatform;

/**
 * The ad platform as the config manager hands it out.
 */
public interface AdIdProvider extends AdPlatform {
}
