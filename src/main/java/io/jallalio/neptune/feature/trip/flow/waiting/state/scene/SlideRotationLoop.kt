/*
 * Cycles through the view model's slides until cancelled, pushing each into the pick-up state and
 * wrapping from the last slide back to the first.
 */
package io.jallalio.neptune.feature.trip.flow.waiting.state.scene

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.rotateSlides(viewModel: WaitingForTripCommitmentViewModel) {
    val timeBetweenSlideRotationMillis = 5_000L
    val slideAnimationDurationMillis = 500L
    delay(timeBetweenSlideRotationMillis)
    while (true) {
        var newSlide = viewModel.slides.getOrNull(viewModel.slideIndex + 1)
        if (newSlide == null) {
            newSlide = viewModel.slides[0]
        }
        viewModel.pickUpState.let { it.setState(it.value?.copy(slide = newSlide)) }
        viewModel.slideIndex = viewModel.slides.indexOf(newSlide)

        // Later switches wait 5,500 ms, which is the interval plus the slide animation.
        delay((timeBetweenSlideRotationMillis + slideAnimationDurationMillis))
    }
}
