package app.greeting

import app.tripstate.SessionDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** An e-mail verification is in progress while a verification deep link's data is held. */
class EmailVerificationProgress(private val emailVerificationDataStore: SessionDataStore) {
    val isEmailVerificationInProgress: Flow<Boolean>
        get() = emailVerificationDataStore.data.map { it != null }
}
