/*
 * Replaces the view model's ViewState with update(current, t), applied atomically through the
 * state flow's update.
 */
package io.jallalio.neptune.shared.payment.transactions.debug.ui

import kotlinx.coroutines.flow.update

suspend fun <T> PaymentTransactionsDebugStateUpdate(t: T, vm: PaymentTransactionsDebugViewModel, update: (PaymentTransactionsDebugViewModel.ViewState, T) -> PaymentTransactionsDebugViewModel.ViewState) {
    // update may run the lambda more than once if another write lands first, so the function
    // passed in must have no side effects.
    vm.viewState.update { update(it, t) }
}
