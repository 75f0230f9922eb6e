/*
 * Turns a profile-load result into the final auth state. ProfileSuccess publishes LoadedState with
 * the captured active user, and ProfileFailure publishes ErrorState.
 */
package app.auth.flow

import io.reactivex.rxjava3.functions.Consumer

import app.auth4.AuthState
import io.jallalio.neptune.contract.auth.model.AuthenticationState
import auth.flow.ProfileStateLoader

class SignInResultConsumer(
    private val presenter: AuthFlowPresenter,
    private val authenticationState: AuthenticationState
) : Consumer<Any> {

    override fun accept(value: Any) {
        // Throws ClassCastException if the Single emits anything that is not a ProfileState.
        val state = value as ProfileStateLoader.ProfileState
        // Holds only because the presenter creates this consumer just for ActiveUser states.
        val activeUser = authenticationState as AuthenticationState.ActiveUser
        val flow = presenter.state
        when (state) {
            is ProfileStateLoader.ProfileState.ProfileSuccess -> flow.value =
                AuthState.LoadedState(activeUser)
            is ProfileStateLoader.ProfileState.ProfileFailure -> flow.value = AuthState.ErrorState
        }
    }
}
