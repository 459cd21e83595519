package com.obvadex.utils.tools;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Request URL building for the app's servers.
 */
public final class UrlUtils {

    /** The host setting: a base such as http://127.0.0.1:8080 that every request is sent to instead of its host. */
    public static final String BASE_URL_PROPERTY = "api.base.url";

    private UrlUtils() {
    }

    /**
     * Returns url as written when the {@code api.base.url} system property is unset or empty; otherwise that base
     * followed by url's path and query (e.g. https://a.example/rule/v1/x?days=0 becomes
     * http://127.0.0.1:8080/rule/v1/x?days=0). A url already on the base, or one that does not parse, is returned
     * as it is.
     */
    public static String buildUrl(String url) {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.isEmpty() || url == null) {
            return url;
        }
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        if (url.startsWith(base + "/") || url.equals(base)) {
            return url;
        }
        try {
            URI uri = new URI(url);
            String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
            return base + path + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
        } catch (URISyntaxException e) {
            return url;
        }
    }
}
