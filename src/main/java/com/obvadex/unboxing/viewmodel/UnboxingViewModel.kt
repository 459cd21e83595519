/*
 * refreshing is both the trigger and the result: the page writes a refreshing state to start one
 * GET of the list, and the callbacks write a non-refreshing state to end it. The observer ignores
 * that non-refreshing state, so finishing a load does not start another.
 */
package com.obvadex.unboxing.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.obvadex.base.viewmodel.BaseLiveDataViewModel
import com.obvadex.network.cache.model.CacheMode
import com.obvadex.network.callback.SimpleCallBack
import com.obvadex.network.exception.ApiException
import com.obvadex.unboxing.bean.UnboxingBean
import com.priteren.daemon.core.BuildConfig
import lib.app.base.model.LiveDataModel
import lib.app.net.HttpClient
import lib.app.refresh.state.RefreshState

/**
 * The show-off list. Setting [refreshing] to a refreshing state loads the list from the server;
 * the reply goes to [listData] and [refreshing] goes back to not refreshing (a failed load keeps
 * the list shown).
 */
class UnboxingViewModel : BaseLiveDataViewModel<LiveDataModel>() {

    val refreshing = MutableLiveData<RefreshState>()
    val listData = MutableLiveData<ArrayList<UnboxingBean>>()

    private val refreshObserver = Observer<RefreshState> { state ->
        if (state.isRefreshing) {
            load()
        }
    }

    init {
        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it.
        refreshing.observeForever(refreshObserver)
    }

    private fun load() {
        // The request's disposable goes to the model, which holds it with the model's other
        // running requests so they can be cancelled together.
        model.addDisposable(HttpClient.get<ArrayList<UnboxingBean>>(UNBOXING_LIST_URL).cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<ArrayList<UnboxingBean>>() {
                override fun onSuccess(list: ArrayList<UnboxingBean>?) {
                    // A null reply becomes an empty list, so observers of listData never receive
                    // null.
                    listData.value = list ?: ArrayList()
                    refreshing.value = RefreshState(false)
                }

                override fun onError(e: ApiException) {
                    refreshing.value = RefreshState(false)
                }
            }))
    }

    override fun onCleared() {
        refreshing.removeObserver(refreshObserver)
        super.onCleared()
    }

    companion object {
        const val UNBOXING_LIST_URL = BuildConfig.API_LOTTERY_URL + "v1/unboxing-list"
    }
}
