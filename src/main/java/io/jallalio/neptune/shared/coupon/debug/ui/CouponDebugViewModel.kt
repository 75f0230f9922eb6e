/*
 * Backs the coupon debug screen by mirroring five CouponMockConfig keys from a SlotStore into one
 * ViewState flow and writing user edits back to that store. In init, flowInto observes each key
 * and merges every emitted value into uiState. The change handlers only call put and never touch
 * uiState, so the screen updates when the store's observation emits. Before any observed value is
 * merged in, uiState holds each key's default.
 */
package io.jallalio.neptune.shared.coupon.debug.ui

import androidx.lifecycle.ViewModel
import app.config.model.ConfigKey
import app.util.android.RangeConversions.toIntRange
import app.coupon4.CouponDataSet
import app.coupon4.CouponMockConfig
import app.chips.ValueHolder
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.ranges.IntRange
import app.ranges.toLongRange
import app.state.SlotStore

/**
 * Observation starts in the constructor, so configDebugClient must be able to observe keys as soon
 * as the view model is created.
 */
class CouponDebugViewModel(
  private val configDebugClient: SlotStore
) : ViewModel() {
  /**
   * The delay is a Long in the config but an Int here; Math.toIntExact throws ArithmeticException
   * for a value outside the Int range.
   */
  data class ViewState(
    val mockDataCouponDataSetValue: CouponDataSet = CouponMockConfig.mockDataSet.default,
    val apiDelayInSecondsValue: Int = Math.toIntExact(CouponMockConfig.apiDelayInSeconds.default),
    val apiDayInSecondsRange: IntRange = CouponMockConfig.apiDelayInSeconds.toLongRange().toIntRange(),
    val couponCountLimitValue: Int = CouponMockConfig.couponCountLimit.default,
    val getCouponsForceErrorValue: Boolean = CouponMockConfig.getCouponsForceError.default,
    val getCouponsForOfferForceErrorValue: Boolean = CouponMockConfig.getCouponsForOfferForceError.default
  )

  /**
   * Several collectors write this flow, so flowInto updates it with compareAndSet to keep one
   * key's update from overwriting another's.
   */
  val uiState = MutableStateFlow(ViewState())

  /**
   * The order of these calls does not matter, because each reducer changes only its own field.
   */
  init {
    CouponMockConfig.mockDataSet.flowInto { copy(mockDataCouponDataSetValue = it) }
    CouponMockConfig.apiDelayInSeconds.flowInto { copy(apiDelayInSecondsValue = Math.toIntExact(it)) }
    CouponMockConfig.couponCountLimit.flowInto { copy(couponCountLimitValue = it) }
    CouponMockConfig.getCouponsForceError.flowInto { copy(getCouponsForceErrorValue = it) }
    CouponMockConfig.getCouponsForOfferForceError.flowInto { copy(getCouponsForOfferForceErrorValue = it) }
  }

  /**
   * Subscribes to one key and folds each value it emits into uiState using reducer.
   */
  fun <T> ConfigKey<T>.flowInto(reducer: ViewState.(T) -> ViewState) {
    val updates = configDebugClient.observe(this)
    // Collection runs in viewModelScope and is cancelled when the view model is cleared.
    updates.onEach { value ->
      // Retry until the new state is stored without a concurrent change in between.
      while (true) {
        val previous = uiState.value
        // reducer can run more than once for the same value when the loop retries, so it must only build
        // and return a new state.
        if (uiState.compareAndSet(previous, reducer(previous, value))) break
      }
    }.launchIn(viewModelScope)
  }

  /**
   * Only the held value is stored; the ValueHolder wrapper is dropped.
   */
  fun onMockDataCouponDataSetChange(currentValue: ValueHolder<CouponDataSet>) {
    configDebugClient.put(CouponMockConfig.mockDataSet, currentValue.value)
  }

  /**
   * The slider's Int is widened to Long to match the key's type.
   */
  fun onApiDelayInSecondsChange(value: Int) {
    configDebugClient.put(CouponMockConfig.apiDelayInSeconds, value.toLong())
  }

  fun onCouponCountLimitChange(value: Int) {
    configDebugClient.put(CouponMockConfig.couponCountLimit, value)
  }

  fun onGetCouponsForceErrorChange(value: Boolean) {
    configDebugClient.put(CouponMockConfig.getCouponsForceError, value)
  }

  fun onGetCouponsForOfferForceError(value: Boolean) {
    configDebugClient.put(CouponMockConfig.getCouponsForOfferForceError, value)
  }
}
