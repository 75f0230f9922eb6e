/*
 * Publishes view actions through one nullable StateFlow, which starts at null before any click.
 * The screen observes it and acts on each Event.
 */
package io.jallalio.neptune.core.navigation.deeplink.debug.ui

import androidx.lifecycle.ViewModel
import app.util.event.Event
import kotlinx.coroutines.flow.MutableStateFlow

internal class DeepLinkDebugViewModel : ViewModel() {

    // region input

    fun onOpenDeepLinkTestPageButtonClicked() {
        // Each click overwrites any earlier value with a new Event carrying OpenDeepLinkTestPage
        // and its default url.
        viewActionFlow.value = Event(ViewAction.OpenDeepLinkTestPage())
    }

    // endregion

    // region output

    val viewActionFlow = MutableStateFlow<Event<ViewAction>?>(null)

    sealed interface ViewAction {

        data class OpenDeepLinkTestPage(
            val url: String = "https://deeplink-test.example/",
        ) : ViewAction
    }

    // endregion
}
