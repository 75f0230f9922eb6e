/*
 * Ignores the value it receives and sets the presenter's state to ErrorState; it serves as the
 * profile-load error callback.
 */
package app.auth.flow

import io.reactivex.rxjava3.functions.Consumer

import app.auth4.AuthState

class ErrorConsumer(
    private val presenter: AuthFlowPresenter
) : Consumer<Any> {

    override fun accept(value: Any) {
        presenter.state.value = AuthState.ErrorState
    }
}
