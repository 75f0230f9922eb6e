/*
 * Holds a TelvoZoRepository and defines the two outcomes of creating feedback, Success and Error.
 */
package app.telvozo

import trip.feedback.client.TelvoZoRepository

class CreateFeedbackUseCase(val telvoZoRepository: TelvoZoRepository) {

    sealed class CreateFeedbackResult {
        data object Success : CreateFeedbackResult()
        data object Error : CreateFeedbackResult()
    }
}
