package app.tipping8

import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.driver.tipping.client.tippinginfo.model.TippingInfo
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds the tipping info source, trip data getter and a dispatcher.
 */
class TippingInfoProvider(
  val tippingInfoRepository: PusherSyncSource<TippingInfo>,
  val getTippingTripData: GetTippingTripData,
  val defaultDispatcher: CoroutineDispatcher,
)
