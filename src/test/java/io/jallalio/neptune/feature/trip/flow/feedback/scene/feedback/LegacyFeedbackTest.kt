package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.protos.customer.telvozo.http.v2.FeedbackCategory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.await
import testing.viewModel

/** Job 18 (legacy detailed feedback): the categories come from the backend, worded for the rating given. */
@RunWith(RobolectricTestRunner::class)
class LegacyFeedbackTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun aPositiveRatingLoadsTheBackendsCategories() {
        backend.start()
        backend.feedback.categories += FeedbackCategory(id = "clean", name = mapOf("en" to "Clean car"))
        val component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        val viewModel = component.viewModel<LegacyFeedbackViewModel>(SavedStateHandle(mapOf("tripId" to "trip-3", "isPositive" to true)))

        viewModel.loadFeedbackCategories()

        val loaded = await { viewModel.state.value as? LegacyFeedbackViewModel.FeedbackState.LoadedState.Positive }
        assertEquals(listOf("clean"), loaded.feedbackCategories.map { it.id })
    }
}
