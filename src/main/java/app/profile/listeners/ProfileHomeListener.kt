/*
 * Serves one target as two callbacks: NestedScrollView scroll changes toggle a toolbar's
 * elevation, and a positive dialog result on profile home records a sign-out event and signs out.
 * The target is cast to a different type for each callback, so an instance must only be registered
 * for the role its target fits, or a ClassCastException is thrown. The sign-out outcome goes to a
 * runnable and an error consumer built on the view model, and the subscription is added to the
 * model's disposables.
 */
package app.profile.listeners

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentResultListener
import app.syreno.IllustrationDialog
import app.money.addTo
import app.profile2.SignOutErrorConsumer
import app.profile2.ProfileHomeRetryRunnable
import app.action2.Action2
import app.ui.scroll.setToolbarElevation
import io.jallalio.neptune.feature.customer.scene.home.ProfileHomeFragment

/**
 * Shared callback holder; [target] is cast to whatever the invoked callback expects.
 */
class ProfileHomeListener(
    val target: Any?,
) : NestedScrollView.OnScrollChangeListener, FragmentResultListener {

    /**
     * Passes true to setToolbarElevation for any nonzero scrollY: 0 gives false, 40 gives true.
     */
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        (target as Toolbar).setToolbarElevation(scrollY != 0)
    }

    override fun onFragmentResult(
        requestKey: String,
        result: Bundle,
    ) {
        with(target as ProfileHomeFragment) {
            if (IllustrationDialog.getResult(result) is IllustrationDialog.DialogResult.PositiveButtonPressed) {
                with(analyticsHelper) {
                    trackEvent(Action2.ActionSignedOut)
                }
                val model = viewModel
                model.isInitialized = true
                // Sign out on the io scheduler and observe the result on the main thread.
                val signOut = model.authLifecycleManager.signOut().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                val observer = signOut.subscribe(ProfileHomeRetryRunnable(model), SignOutErrorConsumer<Unit>(model))
                observer.addTo(model.disposables)
            }
        }
    }
}
