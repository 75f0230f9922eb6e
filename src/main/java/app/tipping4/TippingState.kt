/*
 * Three tipping states: the two active ones carry the matching TippingInfo subtype, and disabled
 * carries nothing.
 */
package app.tipping4

import io.jallalio.neptune.shared.driver.tipping.client.tippinginfo.model.TippingInfo

sealed class TippingState {

    data class TippingConsidered(val tippingInfo: TippingInfo.TippingConsidered) : TippingState()
    data class TippingEnabled(val tippingInfo: TippingInfo.TippingPrepared) : TippingState()
    data object TippingDisabled : TippingState()
}
