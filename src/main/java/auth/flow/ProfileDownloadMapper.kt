/*
 * Maps a customer profile download result to a ProfileState for ProfileStateLoader. A success also
 * sets a preference flag and refreshes the session.
 */
package auth.flow

import io.reactivex.rxjava3.functions.Function

import timber.log.Timber

import io.jallalio.neptune.feature.customer.model.DownloadCustomerProfileResult
import preferencekeys.AppPreferenceKeys

class ProfileDownloadMapper<T, R>(val owner: ProfileStateLoader) :
    Function<Any, Any> {
    override fun apply(value: Any): Any = when (value as DownloadCustomerProfileResult) {
        // A failed download becomes NoProfile rather than an Rx error.
        DownloadCustomerProfileResult.Error -> {
            Timber.e("AuthFlow - Error downloading customer profile")
            ProfileStateLoader.ProfileState.ProfileFailure.NoProfile
        }
        is DownloadCustomerProfileResult.Success -> {
            // These side effects run inside map, once per emitted success, and they finish before
            // ProfileSuccess is returned.
            owner.appPreferences
                .putBoolean(AppPreferenceKeys.SHOULD_RETRY_CUSTOMER_PROFILE_REQUEST, true)
            owner.authLifecycleManager.refreshSession()
            Timber.i("AuthFlow - Finalizing sign in succeeded")
            ProfileStateLoader.ProfileState.ProfileSuccess
        }
    }
}
