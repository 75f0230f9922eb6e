package io.jallalio.neptune.shared.coupon.debug.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.coupon4.CouponDataSet
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import factories.createViewModelFactory
import app.chips.ValueHolder
import app.chips.TextSpec
import io.jallalio.neptune.R
import kotlin.ranges.IntRange
import app.lifecycle.compose.collectAsStateWhenStarted
import owners.currentViewModelStoreOwner
import resources.resourceString
import settings.SelectableEnumChip
import app.settings.ui.SliderSetting
import viewmodels.obtainViewModel

/**
 * Holds no state of its own: each control shows a field of state and reports edits through its
 * callback, so a control moves only once the change comes back through uiState.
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
    onBackClick = onNavigateUp
  ) {
    SelectableEnumChip(
      text = resourceString(id = R.string.couponDebug_mockData_coupon_dataSet_label),
      subLabel = TextSpec.Fixed(resourceString(id = R.string.couponDebug_mockData_coupon_dataSet_subLabel)),
      selectableState = ValueHolder.LocalValue(state.mockDataCouponDataSetValue),
      toString = { it.value },
      onStateChange = onMockDataCouponDataSetChange
    )

    SliderSetting(
      label = resourceString(id = R.string.couponDebug_apiDelay_label),
      subLabel = resourceString(id = R.string.couponDebug_apiDelay_subLabel),
      sliderValue = state.apiDelayInSecondsValue,
      valueRange = state.apiDayInSecondsRange,
      onValueChange = onApiDelayInSecondsChange
    )

    SliderSetting(
      label = resourceString(id = R.string.couponDebug_couponCountLimit_label),
      subLabel = resourceString(id = R.string.couponDebug_couponCountLimit_subLabel),
      sliderValue = state.couponCountLimitValue,
      valueRange = IntRange(-1, 10),
      onValueChange = onCouponCountLimitChange
    )

    CheckboxRow(
      title = resourceString(id = R.string.couponDebug_getCoupons_forceError),
      checked = state.getCouponsForceErrorValue,
      onCheckedChange = onGetCouponsForceErrorChange,
    )

    CheckboxRow(
      title = resourceString(id = R.string.couponDebug_getCouponsForOffer_forceError),
      checked = state.getCouponsForOfferForceErrorValue,
      onCheckedChange = onGetCouponsForOfferForceErrorChange,
    )
  }
}

@Composable
fun CouponDebugScreen(
  model: CouponDebugViewModel = run {
    // Throws IllegalStateException with this message when the composition provides no owner.
    val owner = checkNotNull(currentViewModelStoreOwner()) {
      "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val factory = createViewModelFactory(owner)
    // Uses the owner's default creation extras when it offers them, otherwise passes none.
    val extras = if (owner is HasDefaultViewModelProviderFactory) {
      owner.defaultViewModelCreationExtras
    } else {
      CreationExtras.Empty
    }
    obtainViewModel(CouponDebugViewModel::class.java, owner, factory, extras)
  },
  onNavigateUp: () -> Unit
) {
  val state = model.uiState.collectAsStateWhenStarted().value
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
