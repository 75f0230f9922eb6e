package app.boarding.authentication

import cache.CacheKey
import app.config.SettingsReader
import app.locale.CacheStore
import app.trip3.BoardingStatusFlow
import lorsanor.LorsaNorController
import smartcard.StatusWord
import kotlinx.coroutines.flow.combine

/**
 * Use case which determines the NFC authentication state for boarding.
 */
internal class AuthenticationFlowUseCase(
    val nfcManager: LorsaNorController,
    val configProvider: SettingsReader,
    val stringCacheRepository: CacheStore,
    val getBoardingAuthenticationStatus: BoardingStatusFlow
) {

    /**
     * General authentication state.
     */
    sealed class NfcAuthenticationState {
        /**
         * Final state. We already completed boarding, so no authentication is
         * needed anymore.
         */
        data object Confirmed : NfcAuthenticationState()

        /**
         * Sealed class for all finished states
         */
        sealed class Finished : NfcAuthenticationState() {
            /**
             * The authentication for the trip has succeeded.
             */
            data class Success(
                val tripId: String
            ) : Finished()

            /**
             * The authentication failed with the given [StatusWord].
             */
            data class Error(
                val responseCode: StatusWord,
                val authPayload: String
            ) : Finished()

            /**
             * The NFC authentication is pending.
             */
            data class Pending(
                val authPayload: String
            ) : Finished()
        }

        /**
         * States with no path to authentication. NfcDisabledRemote means the requested trip has no
         * authentication capability. SimpleDisabledRemote means the simple boarding setting is on
         * but the trip does not allow simple boarding. NfcNotPresent means the device reports NFC
         * as Unsupported.
         */
        sealed class NfcUnavailable : NfcAuthenticationState() {
            /**
             * Only the NFC is *disabled remotely*
             */
            data object NfcDisabledRemote : NfcUnavailable()

            /**
             * Simple authentication is disabled remotely for the trip.
             */
            data object SimpleDisabledRemote : NfcUnavailable()

            /**
             * There is no NFC capability on the current device.
             */
            data object NfcNotPresent : NfcUnavailable()
        }

        /**
         * States where boarding can go ahead. Nfc is produced only while the NFC response is still
         * Initial and device NFC is Disabled or Enabled; nfcEnabledLocally is true only for
         * Enabled. Simple needs both the simple boarding setting and the trip's own flag.
         */
        sealed class NfcEnabledState : NfcAuthenticationState() {

            /**
             * NFC authentication is available; [nfcEnabledLocally] tells whether NFC
             * is enabled on the device.
             */
            data class Nfc(
                val authPayload: String,
                val nfcEnabledLocally: Boolean
            ) : NfcEnabledState()

            /**
             * Simple boarding is allowed.
             */
            data class Simple(
                val tripId: String
            ) : NfcEnabledState()
        }
    }

    /**
     * Returns the current [NfcAuthenticationState] for confirmation and authentication
     * on the vehicle, or null while no boarding status is known.
     */
    fun observeAuthenticationState() =
        // The authentication state is combined from three sources:
        // 1. The boarding status with boarding confirmations and request information.
        // 2. The NFC authentication response, e.g. pending, error or success.
        // 3. The set of trips already authenticated here (the NFC scene stores them on success).
        combine(
            getBoardingAuthenticationStatus.observeBoardingStatus(),
            nfcManager.getResponse(),
            stringCacheRepository.observeValues(CacheKey.AUTHENTICATED_TRIP_ID)
        ) { status, authenticationCapability, enabledSet ->
            // Pass everything to the `resolve` function
            AuthenticationStateSuspendLambda(
                this@AuthenticationFlowUseCase,
                status, authenticationCapability, enabledSet
            )
                .resolve()
        }
}
