/*
 * Observer that logs each newly selected tip option and reports it to analytics. The event is
 * tagged with the Min, Mid or Max variant that matches the option's subtype.
 */
package zalnorix

import app.action2.Action2
import androidx.lifecycle.Observer
import io.jallalio.neptune.feature.driver.tipping.scene.drivertipping.DriverTippingViewModel
import logging.Logger
import tipping.option.view.TippingOptionViewData

internal class TipOptionObserver(
  val viewModel: DriverTippingViewModel,
) : Observer<TippingOptionViewData?> {
  override fun onChanged(value: TippingOptionViewData?) {
    // No option is selected yet until the first choice.
    val selectedTipOption = value ?: return
    Logger.info("Selected option changed to $selectedTipOption")

    // Any other subtype is logged but sends no analytics event, because this when has no else
    // branch.
    when {
      selectedTipOption is TippingOptionViewData.Min -> {
        // The event is built by the view model's createNavigationArgs from the option and its
        // matching variant.
        viewModel.analyticsHelper.trackEvent(
          DriverTippingViewModel.createNavigationArgs(selectedTipOption, Action2.ActionSelectTipOption.TipVariant.Min)
        )
      }
      selectedTipOption is TippingOptionViewData.Mid -> {
        viewModel.analyticsHelper.trackEvent(
          DriverTippingViewModel.createNavigationArgs(selectedTipOption, Action2.ActionSelectTipOption.TipVariant.Mid)
        )
      }
      selectedTipOption is TippingOptionViewData.Max -> {
        viewModel.analyticsHelper.trackEvent(
          DriverTippingViewModel.createNavigationArgs(selectedTipOption, Action2.ActionSelectTipOption.TipVariant.Max)
        )
      }
    }
  }
}
