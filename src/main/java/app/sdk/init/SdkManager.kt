package app.sdk.init

import android.app.Application
import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder
import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig
import com.tencent.mmkv.MMKV

/**
 * Starts the ad SDK: the MMKV store the ad config lives in, the channel and debug flags, then the mediation SDK.
 */
object SdkManager {
    fun init(context: Application, channelName: String, debug: Boolean) {
        MMKV.initialize(context)
        ObvaDexAdManagerHolder.setChannel(channelName)
        if (debug) {
            val config = ObvaDexSdkConfig.getInstance()
            config.debugMode = 1
            config.enabled = 1
            config.level = 2
        }
        ObvaDexAdManagerHolder.init(context)
    }
}
