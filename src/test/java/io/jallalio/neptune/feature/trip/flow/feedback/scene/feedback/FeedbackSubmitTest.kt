package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import app.feedbackrepository.FeedbackCompletedOnClientRepository
import app.telvozo.CompletedOnClientFeedbackSource
import app.telvozo.RandomProvider
import app.telvozo.SubmitFeedbackUseCase
import app.util.event.Event
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.viewModelComponent
import usecase.StoreFeedbackCompletedOnClientUseCase

/** Job 18: detailed feedback goes from FeedbackViewModel's input to the local backend. */
@RunWith(RobolectricTestRunner::class)
class FeedbackSubmitTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun negativeFeedbackIsSentAndShowsTheNegativeDialog() = runBlocking {
        backend.start()
        val component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        val repository = component.telvoZoRepositoryProvider.get()
        val input = FeedbackViewModel.InputState(setOf("c1"), "dirty seats", setOf("Errands"), "")
        val viewModel = FeedbackViewModel(
            component.configProviderProvider.get(),
            repository,
            RandomProvider(Random(1)),
            StoreFeedbackCompletedOnClientUseCase(CompletedOnClientFeedbackSource(object : FeedbackCompletedOnClientRepository {
                override fun markCompleted(tripId: String) = Unit
                override fun observeTripsWithCompletedFeedback() = io.reactivex.rxjava3.core.Observable.just(emptySet<String>())
            })),
            SubmitFeedbackUseCase(repository),
            SavedStateHandle(mapOf("tripId" to "trip-9", "inputState" to input)),
            component.analyticsProvider.get(),
        )

        FeedbackSubmitter(viewModel)()

        assertEquals(Event<FeedbackViewModel.ViewEvent>(FeedbackViewModel.ViewEvent.ShowSuccessDialog.Negative), viewModel.pendingEvent.value)
        val sent = backend.feedback.detailed.getValue("trip-9")
        assertEquals(listOf("c1"), sent.category_ids)
        assertEquals("dirty seats", sent.message)
        assertEquals(false, sent.positive)
    }

    @Test
    fun finishingFeedbackIsRememberedForTheTripAcrossRestarts() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val singleton = SingletonComponentImpl(ApplicationContextModule(context))
        val viewModel = singleton.viewModelComponent(SavedStateHandle(mapOf("tripId" to "trip-4", "isPositive" to true))).feedbackViewModel()

        viewModel.onEvent(FeedbackViewModel.ViewEvent.ShowSuccessDialog.Positive)

        val restarted = SingletonComponentImpl(ApplicationContextModule(context)).cacheStoreProvider.get()
        assertEquals(setOf("trip-4"), restarted.observeValues(app.feedbackrepository.FeedbackCompletedOnClientRepositoryImpl.topic).value)
    }
}
