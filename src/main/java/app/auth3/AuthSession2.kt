package app.auth3

import account.AccountStream
import app.auth3.event.AuthSession2Event
import signout.SignOutResult

public interface AuthSession2 {
    public val account: AccountStream
    public fun handleEvent(event: AuthSession2Event)
    public fun refresh()
    /**
     * Unlike refresh, sign-out returns its outcome directly to the caller.
     */
    public fun signOut(): SignOutResult
}
