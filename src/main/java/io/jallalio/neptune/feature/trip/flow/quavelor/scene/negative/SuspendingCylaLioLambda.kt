package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

import androidx.compose.ui.focus.FocusRequester
import compose.fragment.requestFocusWithRetry
import kotlinx.coroutines.CoroutineScope

// Effect block that requests the focus for the text field through the given requester.
internal fun requestTextFieldFocus(requester: FocusRequester): suspend CoroutineScope.() -> Unit = {
    requester.requestFocusWithRetry()
}
