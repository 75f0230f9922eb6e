/*
 * Suspending helper that requests focus on the given FocusRequester via requestFocusWithRetry.
 */
package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

import androidx.compose.ui.focus.FocusRequester
import compose.fragment.requestFocusWithRetry

private suspend fun ObserveSuspendLambda(focusRequester: FocusRequester) {
    focusRequester.requestFocusWithRetry()
}
