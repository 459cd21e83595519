package lib.app.base.model

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The model behind a [com.obvadex.base.viewmodel.BaseLiveDataViewModel]: it keeps the model's
 * running requests and cancels them when the view model is cleared.
 */
open class LiveDataModel {
    private val disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    open fun cancel() {
        disposables.clear()
    }
}
