package lib.app.refresh.state

/** A page's refresh state: true while its data is (re)loading. */
class RefreshState(val isRefreshing: Boolean)
