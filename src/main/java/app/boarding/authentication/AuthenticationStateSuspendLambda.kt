/*
 * Computes the NfcAuthenticationState for one combined emission of AuthenticationFlowUseCase from
 * the boarding status, the current NFC authentication response and the trip IDs cached as
 * authenticated. A requested trip is checked in a fixed order: the local simple-boarding setting,
 * then the trip's remote NFC capability, then the cached success set, then device NFC support, and
 * only then the live authentication response.
 */
package app.boarding.authentication

import app.boarding.authentication.AuthenticationFlowUseCase.NfcAuthenticationState
import app.boarding.features.SIMPLE_BOARDING_ENABLED
import app.trip.boarding.BoardingState
import smartcard.AuthenticationState
import smartcard.FeatureState

/**
 * Resolves the [NfcAuthenticationState] from the boarding status, the NFC authentication
 * response and the already announced trips.
 */
internal class AuthenticationStateSuspendLambda(
    private val owner: AuthenticationFlowUseCase,
    private val status: BoardingState?,
    private val authenticationCapability: AuthenticationState,
    private val enabledSet: Set<String>
) {

    fun resolve(): NfcAuthenticationState? {
        return when (status) {
            // No boarding status is known yet
            null -> {
                null
            }

            is BoardingState.Requested -> {
                val simpleAuthenticationEnabled = owner.configProvider.readValue(SIMPLE_BOARDING_ENABLED)

                val tripId = status.tripId
                val nfcAuthenticationCapability = status.authenticationCapabilityNFC

                // When the local setting enables simple boarding, the NFC path is never reached,
                // and the trip's own flag picks Simple or SimpleDisabledRemote.
                if (simpleAuthenticationEnabled) {
                    if (status.simpleAuthenticationEnabled) {
                        NfcAuthenticationState.NfcEnabledState.Simple(
                            tripId
                        )
                    } else {
                        NfcAuthenticationState.NfcUnavailable.SimpleDisabledRemote
                    }
                } else if (nfcAuthenticationCapability == null) {
                    NfcAuthenticationState.NfcUnavailable.NfcDisabledRemote
                } else {
                    // A trip already in the cached set resolves to Success without asking the NFC
                    // controller anything.
                    if (enabledSet.contains(tripId)) {
                        NfcAuthenticationState.Finished.Success(
                            tripId
                        )
                    } else {
                        val copy = authenticationCapability

                        val nfcAvailability = owner.nfcManager.getNfcAvailability()
                        val authenticationPayload = nfcAuthenticationCapability.authPayload

                        // Disabled and Enabled both mean the device has NFC. An Initial response
                        // yields Nfc with nfcEnabledLocally true only for Enabled, and the other
                        // responses map to Pending, Error with its status word, or Success.
                        when (nfcAvailability) {
                            FeatureState.Disabled, FeatureState.Enabled -> {
                                when (copy) {
                                    is AuthenticationState.Initial -> NfcAuthenticationState.NfcEnabledState.Nfc(
                                        authenticationPayload,
                                        nfcAvailability == FeatureState.Enabled
                                    )

                                    is AuthenticationState.AuthenticationPending -> NfcAuthenticationState.Finished.Pending(
                                        authenticationPayload
                                    )

                                    is AuthenticationState.Error -> NfcAuthenticationState.Finished.Error(copy.responseCode, authenticationPayload)
                                    is AuthenticationState.Success -> NfcAuthenticationState.Finished.Success(
                                        tripId
                                    )
                                }
                            }

                            // Unsupported takes precedence over any response, so a device without
                            // NFC resolves to NfcNotPresent here.
                            FeatureState.Unsupported -> NfcAuthenticationState.NfcUnavailable.NfcNotPresent
                        }
                    }
                }
            }

            is BoardingState.Confirmed -> {
                NfcAuthenticationState.Confirmed
            }
        }
    }
}
