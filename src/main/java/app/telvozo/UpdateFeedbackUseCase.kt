package app.telvozo

import app.feedbackrepository.TelvoZoRepository

class UpdateFeedbackUseCase(private val telvoZoRepository: TelvoZoRepository) {

    /**
     * Outcome of updating feedback; Error carries no cause.
     */
    sealed class UpdateFeedbackResult {
        data object Success : UpdateFeedbackResult()
        data object Error : UpdateFeedbackResult()
    }
}
