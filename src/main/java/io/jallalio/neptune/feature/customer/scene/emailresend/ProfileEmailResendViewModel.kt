/*
 * Runs the email-resend screen's logic: it reads from saved state whether back navigation closes
 * the profile, mirrors the cached profile's email into viewState, and sends one verification email
 * on creation. It turns taps and back presses into Event values on the events flow. The fragment
 * and composables read viewState and events and call the on… methods, while the troubleshoot
 * dialog's resend goes through requestVerificationEmail.
 */
package io.jallalio.neptune.feature.customer.scene.emailresend

import analytics.Analytics
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.event.Event as ConsumableEvent
import io.jallalio.neptune.feature.customer.client.model.ResendEmailResult
import app.customer.CustomerProfileRepository
import app.customer.LoginFlowService
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jallalio.neptune.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.customer.emailresend.ProfileEmailResendFragmentArgs

@HiltViewModel
class ProfileEmailResendViewModel @Inject constructor(
    val analyticsHelper: Analytics,
    internal val loginFlowRepository: LoginFlowService,
    private val customerProfileRepository: CustomerProfileRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    // The navigation argument defaults to false when it was not passed
    private val navigationState = ProfileEmailResendFragmentArgs(
        if (savedStateHandle.contains("backNavigationClosesProfile")) {
            // A key that is present but holds null throws IllegalArgumentException instead of
            // falling back to false.
            savedStateHandle.get<Boolean>("backNavigationClosesProfile")
                ?: throw IllegalArgumentException("Argument \"backNavigationClosesProfile\" of type boolean does not support null values")
        } else {
            false
        }
    )

    private val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> get() = _viewState

    /**
     * A StateFlow keeps only its latest value, so an event not yet collected is replaced by the
     * next one; it starts as null, meaning no event.
     */
    private val _events = MutableStateFlow<ConsumableEvent<Event>?>(null)
    val events: MutableStateFlow<ConsumableEvent<Event>?> get() = _events

    init {
        // Assigned before the profile collection starts, so the later copy updates keep this flag;
        // replacing the whole state afterwards could wipe an email already delivered.
        _viewState.value = ViewState(
            backNavigationClosesProfile = navigationState.backNavigationClosesProfile
        )

        // Null profiles are skipped, and each profile the cache emits updates only emailAddress,
        // which keeps its default until the first one arrives. The collection ends when
        // viewModelScope is cancelled.
        customerProfileRepository.getProfileCache()
            .filterNotNull()
            .map { profile -> profile.email }
            .onEach { email ->
                _viewState.update { it.copy(emailAddress = email) }
            }
            .launchIn(viewModelScope)

        // Sends one email as soon as the screen opens; with showSuccess false a success emits
        // nothing and only a failure emits NavigateUp.
        resendEmail(showSuccess = false)
    }

    fun onBackPressed() {
        // For example, with the argument true a back press emits CloseScreen; with it false or
        // absent it emits NavigateUp.
        if (navigationState.backNavigationClosesProfile) {
            _events.value = ConsumableEvent(Event.CloseScreen)
        } else {
            _events.value = ConsumableEvent(Event.NavigateUp)
        }
    }

    fun onNavigateUp() = onBackPressed()

    /**
     * Always emits NavigateUp whatever backNavigationClosesProfile holds, unlike onBackPressed.
     */
    fun onConfirmationButtonTapped() {
        _events.value = ConsumableEvent(Event.NavigateUp)
    }

    fun onTroubleShootButtonTapped() {
        _events.value = ConsumableEvent(Event.ShowTroubleShootDialog)
    }

    /** The troubleshoot dialog's resend: its result is shown (errors, already verified, success if asked). */
    internal suspend fun requestVerificationEmail(showSuccess: Boolean) = ResendEmailAction(this, showSuccess)()

    private fun resendEmail(showSuccess: Boolean) {
        viewModelScope.launch {
            // Any result other than ResendEmailResult.Success counts as not sent.
            val emailVerificationSent = loginFlowRepository.resendVerificationEmail() is ResendEmailResult.Success
            if (!emailVerificationSent) {
                _events.value = ConsumableEvent(Event.NavigateUp)
            } else if (showSuccess) {
                _events.value = ConsumableEvent(Event.ShowSuccess)
            }
        }
    }

    /**
     * During init, emailAddress is filled from the profile cache and backNavigationClosesProfile
     * from the navigation argument.
     */
    data class ViewState(
        val emailAddress: String = "",
        val backNavigationClosesProfile: Boolean = false
    )

    sealed interface Event {
        data object NavigateUp : Event
        data object NavigateBack : Event
        data object CloseScreen : Event
        data object ShowSuccess : Event
        data object ShowWarning : Event
        data object ShowTroubleShootDialog : Event

        /**
         * Each error case carries a pair of string resources, one for the title and one for the
         * description.
         */
        sealed class ErrorMessage(
            @StringRes val titleRes: Int,
            @StringRes val descriptionRes: Int,
        ) : Event {
            data object Generic : ErrorMessage(
                titleRes = R.string.profileEmailLinkResend_error_generic_title,
                descriptionRes = R.string.profileEmailLinkResend_error_generic_description
            )

            data object EmailBouncedError : ErrorMessage(
                titleRes = R.string.profileEmailLinkResend_error_emailBounced_title,
                descriptionRes = R.string.profileEmailLinkResend_error_emailBounced_description
            )

            data object EmailLimitExceededError : ErrorMessage(
                titleRes = R.string.profileEmailLinkResend_error_emailLimitExceeded_title,
                descriptionRes = R.string.profileEmailLinkResend_error_emailLimitExceeded_description
            )
        }
    }
}
