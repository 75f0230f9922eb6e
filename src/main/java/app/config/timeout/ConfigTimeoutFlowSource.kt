/*
 * Emits a tick on the computation scheduler once the configured fallback threshold has elapsed,
 * and then again at each configured polling interval; every tick is mapped to Unit, so only its
 * timing carries meaning.
 */
package app.config.timeout

import app.config.SettingsReader
import config.pusher.PusherConfig
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ConfigTimeoutFlowSource(
  private val configProvider: SettingsReader
) : TimeoutFlowSource {

  override fun getTimeoutFlow(): Observable<*> =
    Observable.interval(
      configProvider.readValue(PusherConfig.httpFallbackThresholdMillis),
      configProvider.readValue(PusherConfig.httpFallbackPollingFrequencyMillis),
      TimeUnit.MILLISECONDS,
      Schedulers.computation()
    ).map { }
}
