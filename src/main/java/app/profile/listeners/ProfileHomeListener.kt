package app.profile.listeners

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentResultListener
import app.callbacks.Callbacks
import app.syreno.IllustrationDialog
import app.money.addTo
import app.profile2.SignOutErrorConsumer
import app.profile.signout.SignOutResultHandler
import app.tracking.TrackingEvent
import app.ui.scroll.updateToolbarShadow
import io.jallalio.neptune.feature.customer.scene.home.ProfileHomeFragment

/**
 * Shared callback holder; [target] is cast to whatever the invoked callback expects.
 */
class ProfileHomeListener(
    val target: Any,
) : Callbacks.Provider, NestedScrollView.OnScrollChangeListener, FragmentResultListener {

    /**
     * Shows the shadow whenever content is scrolled away from the top; target must be a Toolbar.
     */
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        (target as Toolbar).updateToolbarShadow(applyShadow = (scrollY != 0))
    }

    /**
     * Hands every item to the handler with the same second argument, then always returns null.
     */
    override fun provide(): Any? {
        val subscriptions = target as ProfileHomeSubscriptions
        for (item in subscriptions.source.items()) {
            subscriptions.handler.handle(item, 1)
        }
        return null
    }

    override fun onFragmentResult(
        requestKey: String,
        result: Bundle,
    ) {
        // requestKey is ignored; only a positive button press starts sign-out.
        with(target as ProfileHomeFragment) {
            if (IllustrationDialog.getResult(result) is IllustrationDialog.DialogResult.PositiveButtonPressed) {
                with(analyticsHelper) {
                    trackEvent(TrackingEvent.ActionSignedOut)
                }
                val model = viewModel
                // The flag is set before the sign-out call is made.
                model.isSigningOut = true
                // Sign out on the io scheduler and observe the result on the main thread.
                val signOut = model.authenticationService.signOut().f(Schedulers.c).d(AndroidSchedulers.a())
                val observer = yi0.d_2(SignOutResultHandler(model), SignOutErrorConsumer(model))
                signOut.b(observer)
                // Added to model.disposables so the subscription can be disposed along with them.
                observer.addTo(model.disposables)
            }
        }
    }
}
