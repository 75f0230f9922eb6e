package app.auth.flow

import app.auth4.AuthState

class ErrorConsumer(
    private val presenter: AuthFlowPresenter
) : ui0.e_2<Any> {

    /**
     * The error value is ignored; only ErrorState is published.
     */
    override fun accept(value: Any) {
        presenter.state.value = AuthState.ErrorState
    }
}
