package lib.app.net

import com.obvadex.network.NetworkClient
import com.obvadex.network.request.GetRequest
import com.obvadex.network.request.PostRequest

/**
 * The generic call form of [NetworkClient] (`HttpClient.get<Bean>(url)`); the reply type comes from the callback.
 */
object HttpClient {

    @Suppress("UNUSED_TYPE_PARAMETER")
    fun <T> get(url: String): GetRequest = NetworkClient.get(url)

    @Suppress("UNUSED_TYPE_PARAMETER")
    fun <T> post(url: String): PostRequest = NetworkClient.post(url)
}
