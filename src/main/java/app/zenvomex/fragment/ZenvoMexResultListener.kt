/*
 * Turns the package purchase result into screen effects. An offer error posts ShowOrderError and a
 * dismissal does nothing. For an existing package or a completed purchase, a screen shown as a
 * dialog navigates back. A full screen instead shows a message and reloads customer state.
 */
package app.zenvomex.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.animation.getParcelableCompat
import app.util.event.Event
import io.jallalio.neptune.feature.payment.packages.scene.packagepurchase.PackagePurchaseResult
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexFragment
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel.Effect.NavigateBackOnAlreadyHasPackage
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel.Effect.NavigateBackOnOrderSuccess
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel.Effect.ShowOrderAlreadyHasPackage
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel.Effect.ShowOrderError
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel.Effect.ShowOrderSuccess

class ZenvoMexResultListener(
    val fragment: ZenvoMexFragment,
) : FragmentResultListener {

    override fun onFragmentResult(s: String, bundle: Bundle) {
        with(fragment.viewModel) {
            // The !! throws if the bundle holds no PackagePurchaseResult under RESULT_KEY, so this
            // listener must only receive bundles carrying that result.
            when (val result = bundle.getParcelableCompat("RESULT_KEY", PackagePurchaseResult::class)!!) {
                is PackagePurchaseResult.Dismissed -> {
                    // ignore
                }
                is PackagePurchaseResult.GetOfferError -> {
                    effects.value = Event(ShowOrderError)
                }
                is PackagePurchaseResult.AlreadyHasPackage -> {
                    if (this.args.asDialog) {
                        // In dialog mode, it navigates back with no message and no reload.
                        effects.value = Event(NavigateBackOnAlreadyHasPackage)
                    } else {
                        effects.value = Event(ShowOrderAlreadyHasPackage)
                        // Customer state is reloaded only on the full-screen path, after the
                        // message effect has been posted.
                        loadCustomerState()
                    }
                }
                is PackagePurchaseResult.PackagePurchased -> {
                    if (this.args.asDialog) {
                        // The bought package's reduction percentage travels with the effect in
                        // both modes.
                        effects.value = Event(NavigateBackOnOrderSuccess(result.packageType.reductionPercentage))
                    } else {
                        effects.value = Event(ShowOrderSuccess(result.packageType.reductionPercentage))
                        loadCustomerState()
                    }
                }
            }
        }
    }
}
