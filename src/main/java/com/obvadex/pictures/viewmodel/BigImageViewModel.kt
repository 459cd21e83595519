/*
 * Ties BaseLiveDataViewModel to a plain LiveDataModel, which createModel builds new on each call.
 */
package com.obvadex.pictures.viewmodel

import com.obvadex.base.viewmodel.BaseLiveDataViewModel

import lib.app.base.model.LiveDataModel

class BigImageViewModel : BaseLiveDataViewModel<LiveDataModel>() {
    override fun createModel(): LiveDataModel {
        return LiveDataModel()
    }
}
