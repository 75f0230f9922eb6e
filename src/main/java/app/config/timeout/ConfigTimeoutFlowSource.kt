package app.config.timeout

import app.config.ConfigProvider
import cj0.r_2
import config.pusher.PusherConfig
import java.util.concurrent.TimeUnit
import app.compose.runtime.r3_2
import nj0.a_2
import si0.k_2

class ConfigTimeoutFlowSource(
  private val configProvider: ConfigProvider
) : TimeoutFlowSource {

  /**
   * Both config values are read on each call and passed as milliseconds: fallback threshold first,
   * then polling frequency.
   */
  override fun getTimeoutFlow(): r_2<*, *> = r_2(
    k_2.j(
      configProvider.get(PusherConfig.httpFallbackThresholdMillis),
      configProvider.get(PusherConfig.httpFallbackPollingFrequencyMillis),
      TimeUnit.MILLISECONDS,
      a_2.b
    ),
    r3_2.a
  )
}
