package app.zenvomex.fragment

import android.os.Bundle
import androidx.fragment.app.p0_2
import app.action2.Action2.ActionZenvoMexServiceAreaWarningCancel
import app.action2.Action2.ActionZenvoMexServiceAreaWarningProceed
import app.syreno.EmoDialogFragment
import app.syreno.EmoDialogFragment.Result.Canceled
import app.syreno.EmoDialogFragment.Result.Dismissed
import app.syreno.EmoDialogFragment.Result.NegativeButtonPressed
import app.syreno.EmoDialogFragment.Result.PositiveButtonPressed
import app.util.event.Event
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexFragment
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel.Effect.ShowPackagePurchaseDialog
import logging.Logger

class ServiceAreaResultListener(
    val fragment: ZenvoMexFragment,
) : p0_2 {

    /**
     * Maps the warning dialog's result to analytics and, on proceed, to the purchase dialog.
     */
    override fun c(bundle: Bundle, s: String) {
        when (EmoDialogFragment.EmoDialogFactory.getResult(bundle)) {
            is PositiveButtonPressed -> {
                fragment.viewModel.let { model ->
                    model.analytics.track(ActionZenvoMexServiceAreaWarningProceed)
                    // Proceeding needs the package stored when it was selected; if it is gone,
                    // only a warning is logged.
                    model.selectedPackageType?.let {
                        model.effects.j(Event(ShowPackagePurchaseDialog(it)))
                    } ?: run {
                        Logger.warn("onServiceAreaWarningConfirmed: packageType lost")
                        model.selectedPackageType = null
                    }
                }
            }
            is NegativeButtonPressed -> {
                // The cancel button and cancelling the dialog track the same action; a plain
                // dismiss tracks nothing.
                fragment.viewModel.analytics.track(ActionZenvoMexServiceAreaWarningCancel)
            }
            is Canceled -> {
                fragment.viewModel.analytics.track(ActionZenvoMexServiceAreaWarningCancel)
            }
            is Dismissed -> {}
        }
    }
}
