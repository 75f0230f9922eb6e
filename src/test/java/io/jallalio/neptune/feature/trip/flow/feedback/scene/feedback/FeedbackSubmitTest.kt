/*
 * Checks that finished detailed feedback survives a new singleton component. A view model built
 * with trip "trip-4" and a positive rating receives the positive success event. A second
 * SingletonComponentImpl on the same application context then reads the completed-feedback topic
 * from its cache store.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.viewModelComponent

/** Finished detailed feedback is remembered for its trip. */
@RunWith(RobolectricTestRunner::class)
class FeedbackSubmitTest {

    @Test
    fun finishingFeedbackIsRememberedForTheTripAcrossRestarts() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val singleton = SingletonComponentImpl(ApplicationContextModule(context))
        // The saved-state entries give the view model its trip id and rating.
        val viewModel = singleton.viewModelComponent(SavedStateHandle(mapOf("tripId" to "trip-4", "isPositive" to true))).feedbackViewModel()

        // This event alone is expected to record the trip as completed.
        viewModel.onEvent(FeedbackViewModel.ViewEvent.ShowSuccessDialog.Positive)

        // A separate component instance reads only what the first one persisted.
        val restarted = SingletonComponentImpl(ApplicationContextModule(context)).cacheStoreProvider.get()
        assertEquals(setOf("trip-4"), restarted.observeValues(app.feedbackrepository.FeedbackCompletedOnClientRepositoryImpl.topic).value)
    }
}
