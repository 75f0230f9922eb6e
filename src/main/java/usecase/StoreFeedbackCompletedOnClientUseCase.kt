package usecase

import app.telvozo.CompletedOnClientFeedbackSource

/**
 * Marks a trip's detailed feedback as completed on this client, through completedOnClientFeedbackSource.
 */
class StoreFeedbackCompletedOnClientUseCase(val completedOnClientFeedbackSource: CompletedOnClientFeedbackSource)
