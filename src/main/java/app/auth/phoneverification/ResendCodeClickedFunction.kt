/*
 * Handles a click on resend code. It records an analytics event, clears timerDisposable and hides
 * the resend button. It then sends a resend request on the io scheduler and delivers the result
 * and any error to ResendCodeResultHandler and ResendCodeErrorHandler on the main thread. The
 * observer is added to the model's disposables, and the cooldown starts only after the request is
 * subscribed.
 */
package app.auth.phoneverification

import app.action2.Action2
import io.jallalio.neptune.feature.authentication.client.amplify.model.ResendVerificationCodeResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationViewModel
import io.jallalio.neptune.feature.authentication.scene.phoneverification.HideResendButtonStateUpdate
import app.money.addTo

class ResendCodeClickedFunction(
    private val model: AuthenticationPhoneVerificationViewModel,
) : () -> Unit {

    override fun invoke() {
        this.model.analyticsHelper.trackEvent(Action2.ActionAuthVerifyPhoneResendCode)
        this.model.timerDisposable.clear()
        this.model.updateViewStateLoaded(HideResendButtonStateUpdate)
        // The cast to Single is checked at runtime, but the type argument is not checked. A
        // non-Single return value fails here with ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val resendRequest = (this.model.authenticationRepository.resendCode() as Single<ResendVerificationCodeResult>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver(
            ResendCodeResultHandler(this.model),
            ResendCodeErrorHandler(this.model)
        )
        resendRequest.subscribe(observer)
        observer.addTo(this.model.disposables)
        this.model.startResendCooldown()
    }
}
