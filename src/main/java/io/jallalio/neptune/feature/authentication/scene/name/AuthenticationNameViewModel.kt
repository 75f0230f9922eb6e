/*
 * Holds the state and control flow behind the name step of authentication. Name edits replace the
 * Loaded view state through update. Continuing loads the profile state, then sends the sign-up IP
 * address, then posts a navigation effect chosen by the permission decider. Any failure on that
 * path, or a failed sign-out after a token refresh error, is logged and becomes a Generic error
 * effect that also resets the continue button to Idle. All Rx work subscribes on the io scheduler
 * and delivers on the main thread, and every subscription is collected into one
 * CompositeDisposable that is released in onCleared.
 */
package io.jallalio.neptune.feature.authentication.scene.name

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.event.Event
import app.money.addTo
import auth.AuthLifecycleManager
import auth.flow.AuthFlowCoordinator
import authflow.PrefillDataRepository
import auth.flow.ProfileStateLoader
import analytics.Analytics
import app.action2.Action2
import app.consent.PermissionRequestDecider
import io.jallalio.neptune.feature.authentication.model.AuthenticationContinueButtonState
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.jallalio.neptune.R
import app.customer.LoginFlowService
import app.customer.CustomerProfileRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger

class AuthenticationNameViewModel(
	private val customerProfileRepository: CustomerProfileRepository,
	val loginFlowRepository: LoginFlowService,
	private val isValidPersonName: PrefillDataRepository,
	private val finalizeSignIn: ProfileStateLoader,
	val shouldShowPermissionRequest: PermissionRequestDecider,
	private val authLifecycleManager: AuthLifecycleManager,
	val analyticsHelper: Analytics,
	val refreshTokenUseCase: AuthFlowCoordinator
) : ViewModel() {

	val uiState = MutableLiveData<ViewState>(ViewState.Loading)
	val effects = MutableLiveData<Event<ViewEffect>>()

	/**
	 * Read by updateName to drop edits while true; showError sets it back to false.
	 */
	val finalizing = AtomicBoolean(false)
	val disposables = CompositeDisposable()

	/**
	 * Replaces the initial Loading at once, so update has a Loaded state to transform from the
	 * start.
	 */
	init {
		uiState.value = ViewState.Loaded()
	}

	fun updateFirstName(firstName: String) = updateName(firstName = firstName)

	fun updateLastName(lastName: String) = updateName(lastName = lastName)

	/**
	 * Sends the registered-user analytics event before any network work, so it is recorded even
	 * when finalizing fails.
	 */
	fun onContinueClicked() {
		analyticsHelper.trackEvent(Action2.ActionAuthRegisteredUser)
		// Results are observed on the main thread because uiState and effects are written with
		// setValue, which LiveData only allows there.
		finalizeSignIn.profileState()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ profileState ->
					when (profileState) {
						is ProfileStateLoader.ProfileState.ProfileFailure -> {
							// A ProfileFailure arrives as a normal emission, not as an Rx error,
							// so it is routed here by hand and logged without a throwable.
							handleSignInError(error = profileState)
						}
						is ProfileStateLoader.ProfileState.ProfileSuccess -> {
							(customerProfileRepository.sendSignUpIpAddress()
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread()).subscribe(
									{
										// Reached only after the IP address call succeeds; if that
										// call fails, it takes the same generic error path.
										if (shouldShowPermissionRequest.shouldRequestPermissions()) {
											effects.value = Event(ViewEffect.NavigateToPermissionRequest)
										} else {
											effects.value = Event(ViewEffect.NavigateToMainApp)
										}
									},
									{ throwable -> handleSignInError(throwable = throwable) }
								)).addTo(disposables)
						}
					}
				},
				{ throwable ->
					handleSignInError(throwable = throwable)
				}
			).addTo(disposables)
	}

	private fun handleSignInError(error: ProfileStateLoader.ProfileState.ProfileFailure? = null, throwable: Throwable? = null) {
		logError(
			error = throwable,
			message = "Error while finalizing sign in: $error"
		)
		showError(errorMessage = ViewEffect.ErrorMessage.Generic)
	}

	/**
	 * Logs the failure and signs out. On success it posts RestartApp; if sign-out fails, the user
	 * sees the Generic error instead.
	 */
	fun onRefreshTokenFailed(throwable: Throwable?) {
		logError(error = throwable, message = "Refreshing token failed")
		authLifecycleManager.signOut()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ effects.value = Event(ViewEffect.RestartApp) },
				{ showError(errorMessage = ViewEffect.ErrorMessage.Generic) }
			).addTo(disposables)
	}

	private fun logError(error: Throwable?, message: String) {
		// With a throwable, the stack trace goes to the log; without one, only the prefixed
		// message does.
		if (error != null) {
			Logger.e(error, "AuthFlow - $message")
		} else {
			Logger.e("AuthFlow - $message")
		}
	}

	/**
	 * A null argument keeps the current value, so each field updates on its own; an empty string
	 * still clears it. The continue button is enabled once both names are filled in.
	 */
	fun updateName(firstName: String? = null, lastName: String? = null) {
		// Name changes are ignored while sign-in is being finalized
		if (finalizing.get()) return
		update(NameFieldsStateUpdate(firstName, lastName, this))
	}

	/**
	 * Only a Loaded state is transformed; for Loading or null the call does nothing.
	 */
	fun update(function: (ViewState.Loaded) -> ViewState.Loaded) {
		val currentState = uiState.value as? ViewState.Loaded ?: return
		uiState.value = function(currentState)
	}

	/**
	 * Resetting the flag and the button before posting the effect lets the user edit and retry
	 * once the popup closes.
	 */
	fun showError(errorMessage: ViewEffect.ErrorMessage) {
		finalizing.set(false)
		update { state -> state.copy(continueButtonState = AuthenticationContinueButtonState.Idle) }
		effects.value = Event(errorMessage)
	}

	override fun onCleared() {
		disposables.dispose()
	}

	sealed class ViewEffect {

		data object NavigateToMainApp : ViewEffect()

		data object NavigateToPermissionRequest : ViewEffect()

		data object RestartApp : ViewEffect()

		/**
		 * Both ids are string resources; the event handler passes them as the popup title and
		 * description.
		 */
		sealed class ErrorMessage(@StringRes val titleRes: Int, @StringRes val descriptionRes: Int) : ViewEffect() {

			data object Generic : ErrorMessage(
				titleRes = R.string.authLoginFlowError_generic_title,
				descriptionRes = R.string.authLoginFlowError_generic_description
			)

			data object InvalidName : ErrorMessage(
				titleRes = R.string.authLoginFlowError_invalidName_title,
				descriptionRes = R.string.authLoginFlowError_invalidName_description
			)
		}
	}

	sealed class ViewState {

		data object Loading : ViewState()

		/**
		 * The defaults give the state that init sets: empty names and a Disabled button.
		 */
		data class Loaded(
			val firstName: String = "",
			val lastName: String = "",
			val continueButtonState: AuthenticationContinueButtonState = AuthenticationContinueButtonState.Disabled
		) : ViewState()
	}
}
