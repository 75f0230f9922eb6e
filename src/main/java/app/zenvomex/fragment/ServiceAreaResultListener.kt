/*
 * Reacts to the service-area warning dialog's result. Proceeding tracks the proceed event and
 * posts the purchase dialog for the package type that PackageTypeSelectHandler stored on the
 * model. The negative button and cancel both track the cancel event. A dismissal, or a null result
 * from getResult, does nothing.
 */
package app.zenvomex.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.action2.Action2.ActionZenvoMexServiceAreaWarningCancel
import app.action2.Action2.ActionZenvoMexServiceAreaWarningProceed
import app.syreno.EmoDialogFragment
import app.syreno.EmoDialogFragment.EmoDialogResult.Canceled
import app.syreno.EmoDialogFragment.EmoDialogResult.Dismissed
import app.syreno.EmoDialogFragment.EmoDialogResult.NegativeButtonPressed
import app.syreno.EmoDialogFragment.EmoDialogResult.PositiveButtonPressed
import app.util.event.Event
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexFragment
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel.Effect.ShowPackagePurchaseDialog
import logging.Logger

class ServiceAreaResultListener(
    val fragment: ZenvoMexFragment,
) : FragmentResultListener {

    override fun onFragmentResult(s: String, bundle: Bundle) {
        when (EmoDialogFragment.getResult(bundle)) {
            is PositiveButtonPressed -> {
                fragment.viewModel.let { model ->
                    model.analyticsHelper.trackEvent(ActionZenvoMexServiceAreaWarningProceed)
                    // If the stored package type is gone, a warning is logged and no purchase
                    // dialog is shown.
                    model.packageType?.let {
                        model.effects.value = Event(ShowPackagePurchaseDialog(it))
                    } ?: run {
                        Logger.warn("onServiceAreaWarningConfirmed: packageType lost")
                        model.packageType = null
                    }
                }
            }
            is NegativeButtonPressed -> {
                fragment.viewModel.analyticsHelper.trackEvent(ActionZenvoMexServiceAreaWarningCancel)
            }
            is Canceled -> {
                fragment.viewModel.analyticsHelper.trackEvent(ActionZenvoMexServiceAreaWarningCancel)
            }
            is Dismissed, null -> {}
        }
    }
}
