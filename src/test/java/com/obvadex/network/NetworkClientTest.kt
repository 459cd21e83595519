/*
 * Checks the app's HTTP layer against a local MockWebServer. Setting api.base.url sends requests
 * to the server, and the tests show that only the path and query of each written absolute URL
 * reach it. A GET delivers parsed data on the main thread, and each failure kind reaches onError
 * with its code. Posts send an object or raw JSON body, asynchronously or synchronously. Each
 * reply is queued before its call, and idleUntil polls until a callback has run.
 */
package com.obvadex.network

import android.app.Application
import android.os.Looper
import com.obvadex.main.AppTestSupport
import com.obvadex.network.cache.model.CacheMode
import com.obvadex.network.callback.SimpleCallBack
import com.obvadex.network.exception.ApiException
import lib.app.net.HttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A plain Application: the app's start would send its own requests to the queued replies. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkClientTest {

    /**
     * Parse target for the data field. Post serialises it as name then count, which the last test
     * compares byte for byte.
     */
    class Item(val name: String? = null, val count: Int = 0)

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        /**
         * Set before any request is built and cleared in tearDown, so later tests don't aim at a
         * stopped server.
         */
        System.setProperty("api.base.url", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("api.base.url")
        server.shutdown()
    }

    private fun idleUntil(done: () -> Boolean) = AppTestSupport.await({ done() }, 0)

    /** Runs one GET of the written host and returns what reached the callback. */
    private fun getItem(reply: MockResponse): Pair<Item?, ApiException?> {
        server.enqueue(reply)
        // Stays null until a callback runs. The pair then holds the item on success or the
        // exception on error, never both.
        var result: Pair<Item?, ApiException?>? = null
        NetworkClient.get("https://monetization.example/rule/v1/calculate/x").cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<Item>() {
                override fun onSuccess(t: Item?) {
                    result = t to null
                }

                override fun onError(e: ApiException?) {
                    result = null to e
                }
            })
        // Waits for either callback, so result!! can't throw afterwards.
        idleUntil { result != null }
        return result!!
    }

    @Test
    fun getGoesToTheBaseUrlAndDeliversTheParsedDataOnTheMainThread() {
        // The body wraps the item in the code, msg and data envelope, with code 0 for success.
        server.enqueue(MockResponse().setBody("""{"code":0,"msg":"","data":{"name":"draw","count":3}}"""))
        var item: Item? = null
        var onMain = false
        HttpClient.get<Item>("https://api.example/lottery/v1/recent-lottery").cacheMode(CacheMode.NO_CACHE)
            .params("days", "0")
            .execute(object : SimpleCallBack<Item>() {
                override fun onSuccess(t: Item?) {
                    onMain = Looper.myLooper() == Looper.getMainLooper()
                    item = t
                }

                override fun onError(e: ApiException) {
                }
            })
        idleUntil { item != null }
        // Only the path and query reach the mock server. The days parameter is sent as the string
        // given.
        assertEquals("/lottery/v1/recent-lottery?days=0", server.takeRequest().path)
        assertEquals("draw", item!!.name)
        assertEquals(3, item!!.count)
        assertTrue(onMain)
    }

    @Test
    fun nonZeroCodeHttpErrorBadBodyAndTransportErrorReachOnError() {
        // HTTP 200 with code 1001 in the body still reaches onError, which carries the body's code
        // and msg instead of any data.
        val refused = getItem(MockResponse().setBody("""{"code":1001,"msg":"already claimed","data":null}"""))
        assertNull(refused.first)
        assertEquals(1001, refused.second!!.code)
        assertEquals("already claimed", refused.second!!.message)

        // A 500 status gives code 500, and an HTML body that fails to parse gives PARSE_ERROR.
        assertEquals(500, getItem(MockResponse().setResponseCode(500)).second!!.code)
        assertEquals(ApiException.PARSE_ERROR, getItem(MockResponse().setBody("<html>")).second!!.code)

        // After shutdown the queued reply can't be served and the connection fails, which gives
        // NETWORK_ERROR.
        server.shutdown()
        assertEquals(ApiException.NETWORK_ERROR, getItem(MockResponse()).second!!.code)
    }

    @Test
    fun postSendsItsObjectOrJsonBody() {
        // One queued reply for each of the two posts, each with null data, so onSuccess receives
        // null.
        server.enqueue(MockResponse().setBody("""{"code":0,"msg":"","data":null}"""))
        server.enqueue(MockResponse().setBody("""{"code":0,"msg":"","data":null}"""))
        var calls = 0
        val callBack = object : SimpleCallBack<Item>() {
            override fun onSuccess(t: Item?) {
                assertNull(t)
                calls++
            }

            override fun onError(e: ApiException) {
            }
        }
        // upObject serialises the Item as a JSON body. With syncRequest(false), execute returns
        // before the callback, so the test waits for the first call.
        HttpClient.post<Item>("https://api.example/wallet/v1/double-red-packet").upObject(Item("r1", 2))
            .cacheMode(CacheMode.NO_CACHE).syncRequest(false).execute(callBack)
        idleUntil { calls == 1 }
        // With syncRequest(true) the callback runs before execute returns, so calls is already 2
        // without waiting.
        NetworkClient.post("https://api.example/wallet/v1/rest-red-packet").upJson("""{"rest_id":"r2"}""")
            .syncRequest(true).execute(callBack)
        assertEquals(2, calls)

        // Requests are taken in arrival order: the object post first, then the raw JSON post.
        val first = server.takeRequest()
        assertEquals("POST", first.method)
        assertEquals("/wallet/v1/double-red-packet", first.path)
        assertTrue(first.getHeader("Content-Type")!!.startsWith("application/json"))
        assertEquals("""{"name":"r1","count":2}""", first.body.readUtf8())
        val second = server.takeRequest()
        assertEquals("/wallet/v1/rest-red-packet", second.path)
        assertEquals("""{"rest_id":"r2"}""", second.body.readUtf8())
    }
}
