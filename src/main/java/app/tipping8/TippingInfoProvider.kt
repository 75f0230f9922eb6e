/*
 * Builds the tipping state stream by pairing availability derived from trip info with pushed
 * tipping info, each side on its own dispatcher.
 */
package app.tipping8

import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.driver.tipping.client.tippinginfo.model.TippingInfo
import app.tipping4.TippingState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * Each invoke call creates a new mapper, and combine emits only after both sources have produced a
 * value, then again whenever either changes.
 */
class TippingInfoProvider(
  val tippingInfoRepository: PusherSyncSource<TippingInfo>,
  val getTippingTripData: GetTippingTripData,
  val defaultDispatcher: CoroutineDispatcher,
) {

  /**
   * The tipping state of the current trip: its tipping availability combined with the pushed
   * tipping info (TippingStateMapper).
   */
  operator fun invoke(): Flow<TippingState> =
    combine(
      TippingStateFlow(getTippingTripData.tripInfoRepository.publishedData, getTippingTripData)
        .flowOn(getTippingTripData.defaultDispatcher),
      tippingInfoRepository.publishedData,
      TippingStateMapper(this),
    ).flowOn(defaultDispatcher)
}
