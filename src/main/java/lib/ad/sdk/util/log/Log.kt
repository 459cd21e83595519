package lib.ad.sdk.util.log

import app.sdk.log.SdkLogger

/** Debug log of the ad layer. */
fun logD(msg: String) = SdkLogger.log(msg)
