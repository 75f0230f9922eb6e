/*
 * Drives SubmitFeedbackUseCase against a FakeTelvoZoRepository whose updateFeedback is overridden.
 * The override records every UpdateFeedback it receives and fails only for trip id "bad". The
 * tests read the recorded request to see how text and reasons are mapped, and the return value to
 * see how a repository error comes back.
 */
package app.telvozo

import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.Reason
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.TripReason
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.UpdateFeedback
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.UpdateFeedbackResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import trip.feedback.client.FakeTelvoZoRepository

class SubmitFeedbackUseCaseTest {

    private val sent = mutableListOf<UpdateFeedback>()
    /**
     * Class delegation forwards every other repository method to the fake; only updateFeedback is
     * replaced.
     */
    private val useCase = SubmitFeedbackUseCase(object : trip.feedback.client.TelvoZoRepository by FakeTelvoZoRepository() {
        override suspend fun updateFeedback(feedback: UpdateFeedback): UpdateFeedbackResult {
            sent += feedback
            return if (feedback.tripId == "bad") UpdateFeedbackResult.Error else UpdateFeedbackResult.Success
        }
    })

    @Test
    fun blankTextIsDroppedAndUnknownReasonsAreLeftOut() = runBlocking {
        // "  " is only whitespace and is expected to become a null message. Of the reasons,
        // "Leisure" maps to Reason.Leisure while "x" is dropped.
        val result = useCase.submitFeedback("t1", false, listOf("c1"), "  ", listOf("Leisure", "x"), "late")

        assertEquals(SubmitFeedbackUseCase.SubmitFeedbackResult.Success, result)
        assertNull(sent[0].message)
        assertEquals(TripReason("late", listOf(Reason.Leisure)), sent[0].tripReason)
    }

    @Test
    fun noReasonsSendNoTripReasonAndAFailedUpdateIsAnError() = runBlocking {
        // With an empty reason list, no TripReason is sent even though a trip reason text is
        // passed, and the "bad" trip id makes the update fail.
        val result = useCase.submitFeedback("bad", true, emptyList(), "ok", emptyList(), "ignored")

        assertEquals(SubmitFeedbackUseCase.SubmitFeedbackResult.Error, result)
        assertNull(sent[0].tripReason)
        assertEquals("ok", sent[0].message)
    }
}
