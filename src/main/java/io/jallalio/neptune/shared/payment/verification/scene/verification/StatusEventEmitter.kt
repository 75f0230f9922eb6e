/*
 * Suspending String callback that wraps each problem id in a ViewState and posts it to the model's
 * viewState.
 */
package io.jallalio.neptune.shared.payment.verification.scene.verification

private class StatusEventEmitter(
    private val model: HeadlessPaymentVerificationViewModel
) : suspend (String) -> Unit {
    override suspend fun invoke(problemId: String) {
        model.viewState.postValue(
            HeadlessPaymentVerificationViewModel.ViewState(problemId)
        )
    }
}
