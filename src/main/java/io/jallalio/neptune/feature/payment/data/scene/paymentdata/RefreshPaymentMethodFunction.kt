/*
 * Builds a callback that calls setRefreshing(false) on the view model's payment methods
 * repository.
 */
package io.jallalio.neptune.feature.payment.data.scene.paymentdata

object RefreshPaymentMethodFunction {

    operator fun invoke(model: PaymentDataViewModel): () -> Unit = { model.paymentMethodsRepository.setRefreshing(false) }

}
