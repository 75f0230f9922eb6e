package app.cylalio

import androidx.test.core.app.ApplicationProvider
import app.cylalio.model.CategoriesResult
import app.cylalio.model.CylaLioRequest
import app.cylalio.model.CylaLioResult
import app.cylalio.model.Feedback
import app.di.SingletonComponentImpl
import app.tipping2.TipDriver
import app.tipping2.VerificationState
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.contract.model.Money
import io.jallalio.protos.stopnetwork.cylalio.http.v1.Category
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 19 and 20 at the service level: the app's own component builds the stop-vote and tipping
 * repositories, which talk to the local backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class AfterTripBackendTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    private fun component(): SingletonComponentImpl {
        backend.start()
        return SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
    }

    private fun vote(category: String) =
        CylaLioRequest("trip-1", "stop-1", "", Feedback.NegativeFeedback(category, listOf("mud"), "wet"))

    @Test
    fun aStopVoteNamesAnOfferedCategory() = runBlocking {
        backend.stopVote.categories += Category(key = "dirty")
        val repository = component().cylaLioRepositoryProvider.get()

        assertEquals(listOf("dirty"), (repository.fetchCategories() as CategoriesResult.Success).categories.map { it.key })
        assertEquals(CylaLioResult.Success, repository.submitVote(vote("dirty")))
        assertEquals(CylaLioResult.Failed, repository.submitVote(vote("unknown")))
        assertEquals("trip-1", backend.stopVote.votes.single().trip_id)
    }

    @Test
    fun aTripIsTippedOnce() = runBlocking {
        val repository = component().tippingRepositoryProvider.get()
        val tip = TipDriver("trip-2", Money("1.50", "EUR"), null, null)

        assertEquals(VerificationState.Success, repository.submitTip(tip))
        assertEquals(VerificationState.VerificationOutcome.Unknown, repository.submitTip(tip))
        assertEquals("1.50", backend.tipping.tips["trip-2"]?.tip?.amount)
    }
}
