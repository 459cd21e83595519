package app.core.util.url

import com.obvadex.utils.tools.UrlUtils

/** The request URL for this address: [UrlUtils.buildUrl]. */
fun String.getRequestUrl(): String = UrlUtils.buildUrl(this)
