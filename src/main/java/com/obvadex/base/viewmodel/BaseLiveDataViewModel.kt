package com.obvadex.base.viewmodel

import androidx.lifecycle.ViewModel
import lib.app.base.model.LiveDataModel

/**
 * Base of the app's view models: it holds the model from [createModel] and cancels the model's
 * requests when cleared. Concrete, so a page with nothing to load can use it as it is.
 */
open class BaseLiveDataViewModel<M : LiveDataModel> : ViewModel() {

    val model: M by lazy { createModel() }

    /** A plain [LiveDataModel] unless a subclass gives its own. */
    @Suppress("UNCHECKED_CAST")
    protected open fun createModel(): M = LiveDataModel() as M

    override fun onCleared() {
        model.cancel()
    }
}
