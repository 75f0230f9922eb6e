/*
 * Bundles the view state and five change callbacks for the API override section into a callable
 * taking a composer and change flags. Compose can then run that section again later with exactly
 * the values it captured.
 */
package io.jallalio.neptune.shared.paymentmethods.debug.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

public class PaymentMethodsDebugScreenLambda(
  private val viewState: PaymentMethodsDebugViewModel.ViewState,
  private val onUsePspGatewayChange: (Boolean) -> Unit,
  private val onGetPaymentMethodsForceErrorChange: (Boolean) -> Unit,
  private val onRefreshRateMinutesChange: (Int) -> Unit,
  private val onApiDelayInSecondsChange: (Int) -> Unit,
  private val onCreditCardForceSomeExpiredChange: (Boolean) -> Unit,
  private val `$changed`: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
  public override operator fun invoke(composer: Composer?, changed: Int) {
    // The flags passed on come from the captured value with its lowest bit forced on, not from the
    // changed argument.
    ApiOverrideSection(
        state = viewState,
        onUsePspGatewayChange = onUsePspGatewayChange,
        onGetPaymentMethodsForceErrorChange = onGetPaymentMethodsForceErrorChange,
        onRefreshRateMinutesChange = onRefreshRateMinutesChange,
        onApiDelayInSecondsChange = onApiDelayInSecondsChange,
        onCreditCardForceSomeExpiredChange = onCreditCardForceSomeExpiredChange,
        composer = composer,
        `$changed` = updateChangedFlags(`$changed` or 1),
    )
  }
}
