package zalnorix

import analytics.Action
import androidx.lifecycle.Observer
import io.jallalio.neptune.feature.driver.tipping.scene.drivertipping.DriverTippingViewModel
import logging.Logger
import tipping.option.view.TippingOptionViewData

public class TipOptionObserver(
  public val viewModel: DriverTippingViewModel,
) : Observer<Any> {
  override fun onChanged(value: Any) {
    // Throws ClassCastException for any value that is not TippingOptionViewData.
    val selectedTipOption = value as TippingOptionViewData
    Logger.info("Selected option changed to $selectedTipOption")

    // Each option maps to its own analytics variant; any other subtype is logged but not tracked.
    when {
      selectedTipOption is TippingOptionViewData.MinTippingOptionViewData -> {
        viewModel.analyticsHelper.trackEvent(
          DriverTippingViewModel.createNavigationArgs(selectedTipOption, Action.SelectTipOption.TipVariant.Min)
        )
      }
      selectedTipOption is TippingOptionViewData.MidTippingOptionViewData -> {
        viewModel.analyticsHelper.trackEvent(
          DriverTippingViewModel.createNavigationArgs(selectedTipOption, Action.SelectTipOption.TipVariant.Mid)
        )
      }
      selectedTipOption is TippingOptionViewData.MaxTippingOptionViewData -> {
        viewModel.analyticsHelper.trackEvent(
          DriverTippingViewModel.createNavigationArgs(selectedTipOption, Action.SelectTipOption.TipVariant.Max)
        )
      }
    }
  }
}
