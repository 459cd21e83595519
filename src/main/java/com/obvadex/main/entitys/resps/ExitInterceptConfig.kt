package com.obvadex.main.entitys.resps

import java.io.Serializable

/**
 * The server's exit rules (rule ddyb-interceptExitConfig-prod): whether a back press on the main
 * screen is intercepted with a prompt, and the texts of the prompts that take them from here.
 */
class ExitInterceptConfig(
    var intercept: Boolean = false,
    var continueLotteryConfig: ContinueLotteryConfig = ContinueLotteryConfig(),
    var openRedPacketConfig: OpenRedPacketConfig = OpenRedPacketConfig()
) {
    /** Texts of the "today's lottery isn't done" prompt. */
    class ContinueLotteryConfig(
        var title: String = "今日抽奖还没完成",
        var content: String = "再抽一次，大奖可能就是你的"
    ) : Serializable

    /** Texts of the "red packets are still waiting" prompt. */
    class OpenRedPacketConfig(
        var title: String = "还有红包没有拆开",
        var content: String = "拆开红包，奖励马上到账"
    ) : Serializable
}
