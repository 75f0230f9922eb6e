package io.jallalio.neptune.feature.authentication.scene.welcome

import analytics.Analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import preferences.AppPreferences
import usecase.IsDebugMenuEnabledBeforeLoginUseCase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the state of the [AuthenticationWelcomeFragment].
 */
@HiltViewModel
open class AuthenticationWelcomeViewModel @Inject constructor(
    private val appPreferences: AppPreferences,
    private val analyticsHelper: Analytics,
    val isDebugMenuEnabledBeforeLoginUseCase: IsDebugMenuEnabledBeforeLoginUseCase,
) : ViewModel() {

    /**
     * Navigation requests for the fragment, each wrapped in util.Event and passed to
     * WelcomeEventHandler.
     */
    val events = MutableLiveData<util.Event<Event>>()

    /**
     * Events for scene specific actions.
     */
    sealed class Event {

        data object StartAuthenticationFlow : Event()
        data object StartOnboarding : Event()
        data object NavigateToDebugMenuScene : Event()
    }
}
