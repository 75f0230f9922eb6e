package pushtoken

import pushregistration.RegistrationOutcome
import si0.q_2
import app.outcome.TokenResult
import ui0.i_2

internal class PushTokenMapper<T, R>(
    private val tokenSource: FirebasePushTokenSource
) : i_2<T, R> {

    override fun apply(tokenResult: T): R {
        // Both casts are unchecked, so input must be a TokenResult. An error result maps to the
        // Empty outcome and sends nothing.
        return when (val result = tokenResult as TokenResult) {
            is TokenResult.TokenSuccess -> tokenSource.notificationClient.sendToken(result.token)
            is TokenResult.TokenError -> q_2.h(RegistrationOutcome.Empty.value)
        } as R
    }
}
