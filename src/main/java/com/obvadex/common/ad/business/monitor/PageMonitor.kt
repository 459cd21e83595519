package com.obvadex.common.ad.business.monitor

import androidx.fragment.app.Fragment
import app.ad.frequency.PageAdCounter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Watches one page for the ad frequency rules: each time the page comes to the front is one show
 * of that page (its tag is the page's class name).
 */
class PageMonitor {

    fun attach(fragment: Fragment) {
        val pageTag = fragment.javaClass.simpleName
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                onPageShow(pageTag)
            }
        })
    }

    private fun onPageShow(pageTag: String) {
        PageAdCounter.recordPageShow(pageTag)
    }
}
