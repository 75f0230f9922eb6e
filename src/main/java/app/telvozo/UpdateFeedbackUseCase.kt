/*
 * Holds a TelvoZoRepository and defines the two outcomes of updating feedback, Success and Error.
 */
package app.telvozo

import trip.feedback.client.TelvoZoRepository

class UpdateFeedbackUseCase(val telvoZoRepository: TelvoZoRepository) {

    sealed class UpdateFeedbackResult {
        data object Success : UpdateFeedbackResult()
        data object Error : UpdateFeedbackResult()
    }
}
