package io.jallalio.neptune.feature.authentication.scene.welcome

import analytics.Analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.preferences.Preferences
import app.util.event.Event as ConsumableEvent
import config.VersionConfigHolder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the state of the [AuthenticationWelcomeFragment].
 */
@HiltViewModel
open class AuthenticationWelcomeViewModel @Inject constructor(
    val appPreferences: Preferences,
    val analyticsHelper: Analytics,
    val isDebugMenuEnabledBeforeLoginUseCase: VersionConfigHolder,
) : ViewModel() {

    /**
     * Navigation requests for the fragment, each wrapped in a consumable Event and passed to
     * WelcomeEventHandler.
     */
    val events = MutableLiveData<ConsumableEvent<Event>>()

    /**
     * Events for scene specific actions.
     */
    sealed class Event {

        data object StartAuthenticationFlow : Event()
        data object StartOnboarding : Event()
        data object NavigateToDebugMenuScene : Event()
    }
}
