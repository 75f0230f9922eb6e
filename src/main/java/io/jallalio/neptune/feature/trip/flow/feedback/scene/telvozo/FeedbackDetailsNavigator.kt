package io.jallalio.neptune.feature.trip.flow.feedback.scene.telvozo

/**
 * What the rating sheet does once the in-app review has finished.
 */
fun interface FeedbackDetailsNavigator {
    operator fun invoke()
}
