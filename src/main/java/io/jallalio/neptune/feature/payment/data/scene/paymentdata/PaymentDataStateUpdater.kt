/*
 * Stores the new scene data on the view model first, then asks it to update its view state.
 */
package io.jallalio.neptune.feature.payment.data.scene.paymentdata

internal suspend fun PaymentDataStateUpdater(
    state: PaymentDataViewModel.SceneData,
    viewModel: PaymentDataViewModel
) {
    viewModel.sceneData = state
    viewModel.updateViewState()
}
