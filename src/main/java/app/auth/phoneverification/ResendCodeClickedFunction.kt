package app.auth.phoneverification

import app.action2.Action2
import app.money.DisposableExt
import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationViewModel
import io.jallalio.neptune.feature.authentication.scene.phoneverification.PhoneVerificationLoadedNoFlags

class ResendCodeClickedFunction(
    private val model: AuthenticationPhoneVerificationViewModel,
) : () -> Unit {

    override fun invoke() {
        // Tracks the tap and resets the view state before the new request, so earlier flags are
        // not shown while it runs.
        this.model.analyticsHelper.track(Action2.AuthVerifyPhoneResendCode)
        this.model.timerDisposable.d()
        this.model.updateViewState(PhoneVerificationLoadedNoFlags)
        val resendRequest = this.model.authenticationRepository.resendVerificationCode()
            .l(nj0.a_2.c)
            .i(ri0.b_2.a())
        val observer = yi0.e_2(
            ResendCodeResultHandler(this.model),
            ResendCodeErrorHandler(this.model)
        )
        resendRequest.d(observer)
        // The observer is kept in the model's disposables with its other subscriptions.
        DisposableExt.addTo(observer, this.model.disposables)
        // The cooldown starts on every tap, whether the request later succeeds or fails.
        this.model.startResendCooldown()
    }
}
