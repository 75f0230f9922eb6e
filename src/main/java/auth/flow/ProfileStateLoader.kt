/*
 * Downloads the customer profile and reduces the outcome to a ProfileState through
 * ProfileDownloadMapper. The mapper reaches the lifecycle manager and preferences through its
 * owner reference.
 */
package auth.flow

import app.customer.CustomerProfileRepository
import app.preferences.CommonPreferences
import auth.AuthLifecycleManager
import io.reactivex.rxjava3.core.Single

class ProfileStateLoader(
    val authLifecycleManager: AuthLifecycleManager,
    val customerProfileRepository: CustomerProfileRepository,
    val appPreferences: CommonPreferences
) {
    /**
     * Either ProfileSuccess or a ProfileFailure; NoProfile is the only failure case shown.
     */
    sealed class ProfileState {
        object ProfileSuccess : ProfileState() {
            /**
             * Equality is by type, not identity, so any ProfileSuccess instance compares equal and
             * gives the same fixed hash code.
             */
            override fun equals(other: Any?): Boolean = this === other || other is ProfileSuccess

            override fun hashCode(): Int = 1035598133

            override fun toString(): String = "Success"
        }

        sealed class ProfileFailure : ProfileState() {
            object NoProfile : ProfileFailure() {
                override fun equals(other: Any?): Boolean = this === other || other is NoProfile

                override fun hashCode(): Int = 580586324

                override fun toString(): String = "NoProfile"
            }
        }
    }

    /**
     * The result is typed Single<Any>, so callers must cast the emitted value to ProfileState
     * themselves.
     */
    fun profileState(): Single<Any> {
        return customerProfileRepository.downloadProfile()
            .map(ProfileDownloadMapper<Any, Any>(this))
    }
}
