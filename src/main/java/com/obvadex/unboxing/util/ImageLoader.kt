package com.obvadex.unboxing.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.obvadex.network.NetworkClient
import com.obvadex.unboxing.R
import com.obvadex.utils.tools.UrlUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.Request
import java.io.IOException

/**
 * Loads an image URL into an ImageView: the placeholder shows until the picture is in, and stays
 * when there is no URL or the picture can't be had. A view reused for another URL meanwhile keeps
 * the newer one.
 */
object ImageLoader {

    @JvmStatic
    fun load(view: ImageView, url: String?) {
        view.setImageResource(R.color.binding_image)
        view.setTag(R.id.unboxing_image_url, url)
        if (url.isNullOrEmpty()) {
            return
        }
        Observable.fromCallable { fetch(url) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bitmap ->
                if (url == view.getTag(R.id.unboxing_image_url)) {
                    view.setImageBitmap(bitmap)
                }
            }, { })
    }

    private fun fetch(url: String): Bitmap {
        val request = Request.Builder().url(UrlUtils.buildUrl(url)).build()
        NetworkClient.getOkHttpClient().newCall(request).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) {
                throw IOException("HTTP ${response.code} for $url")
            }
            return BitmapFactory.decodeStream(body.byteStream()) ?: throw IOException("not an image: $url")
        }
    }
}
