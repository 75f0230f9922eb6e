/*
 * Models a trip's tipping state as one of three cases, each carrying the trip id: options
 * prepared, a recorded tipping action, or an unrecognized state.
 */
package io.jallalio.neptune.shared.driver.tipping.client.tippinginfo.model

public sealed class TippingInfo {
    public abstract val tripId: String

    public data class TippingPrepared(
        override val tripId: String,
        val tippingOptions: TippingOptions,
    ) : TippingInfo()

    public data class TippingConsidered(
        override val tripId: String,
        val action: TippingAction,
    ) : TippingInfo()

    public data class Unrecognized(
        override val tripId: String,
    ) : TippingInfo()
}
