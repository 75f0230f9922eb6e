/*
 * Renders a debug screen for coupon mock settings. CouponDebugScreen collects the view model's
 * state and passes it, together with the view model's change handlers, to the stateless
 * DebugContent. Each control shows one field of ViewState and reports edits through its own
 * callback. The shown values come from that state, which the view model refreshes from its store.
 */
package io.jallalio.neptune.shared.coupon.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.coupon4.CouponDataSet
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import app.chips.ValueHolder
import app.chips.TextSpec
import io.jallalio.neptune.R
import kotlin.ranges.IntRange
import app.lifecycle.compose.collectAsStateWhenStarted
import app.settings.ui.SelectableEnumChip
import app.settings.ui.SliderSetting

/**
 * Holds no state of its own: every displayed value comes in through state and every edit goes out
 * through the matching callback, so it can be driven by any ViewState.
 */
@Composable
fun DebugContent(
  state: CouponDebugViewModel.ViewState,
  onNavigateUp: () -> Unit,
  onMockDataCouponDataSetChange: (ValueHolder<CouponDataSet>) -> Unit,
  onApiDelayInSecondsChange: (Int) -> Unit,
  onCouponCountLimitChange: (Int) -> Unit,
  onGetCouponsForceErrorChange: (Boolean) -> Unit,
  onGetCouponsForOfferForceErrorChange: (Boolean) -> Unit,
) {
  TopBarWithTitleRes(
    titleRes = R.string.couponDebugPlugin_name,
    onNavigateUp = onNavigateUp
  ) {
    // The current data set is wrapped in a new LocalValue on each recomposition, and each chip is
    // labelled with the value property of its option.
    SelectableEnumChip(
      label = stringResource(id = R.string.couponDebug_mockData_coupon_dataSet_label),
      enabled = TextSpec.FixedText(stringResource(id = R.string.couponDebug_mockData_coupon_dataSet_subLabel)),
      currentValue = ValueHolder.LocalValue(state.mockDataCouponDataSetValue),
      chipLabelProvider = { it.value },
      onCurrentValueChange = onMockDataCouponDataSetChange
    )

    // The allowed range comes from state, where the view model derives it from the config key,
    // unlike the fixed range of the coupon count slider below.
    SliderSetting(
      label = stringResource(id = R.string.couponDebug_apiDelay_label),
      description = stringResource(id = R.string.couponDebug_apiDelay_subLabel),
      value = state.apiDelayInSecondsValue,
      valueRange = state.apiDayInSecondsRange,
      onValueChange = onApiDelayInSecondsChange
    )

    // The range of -1 to 10 is set here rather than derived from the config key.
    SliderSetting(
      label = stringResource(id = R.string.couponDebug_couponCountLimit_label),
      description = stringResource(id = R.string.couponDebug_couponCountLimit_subLabel),
      value = state.couponCountLimitValue,
      valueRange = IntRange(-1, 10),
      onValueChange = onCouponCountLimitChange
    )

    // Both checkboxes use the same pattern: checked mirrors a state flag, and a toggle goes
    // straight to the callback.
    CheckboxRow(
      title = stringResource(id = R.string.couponDebug_getCoupons_forceError),
      checked = state.getCouponsForceErrorValue,
      onCheckedChange = onGetCouponsForceErrorChange,
    )

    CheckboxRow(
      title = stringResource(id = R.string.couponDebug_getCouponsForOffer_forceError),
      checked = state.getCouponsForOfferForceErrorValue,
      onCheckedChange = onGetCouponsForOfferForceErrorChange,
    )
  }
}

@Composable
fun CouponDebugScreen(
  model: CouponDebugViewModel = hiltViewModel(),
  onNavigateUp: () -> Unit
) {
  // Reading value here makes each new ViewState emission recompose the screen.
  val state = model.uiState.collectAsStateWhenStarted().value
  // The handlers are method references, so each edit goes directly to the view model, which writes
  // it to the store.
  DebugContent(
    state = state,
    onNavigateUp = onNavigateUp,
    onMockDataCouponDataSetChange = model::onMockDataCouponDataSetChange,
    onApiDelayInSecondsChange = model::onApiDelayInSecondsChange,
    onCouponCountLimitChange = model::onCouponCountLimitChange,
    onGetCouponsForceErrorChange = model::onGetCouponsForceErrorChange,
    onGetCouponsForOfferForceErrorChange = model::onGetCouponsForOfferForceError
  )
}
