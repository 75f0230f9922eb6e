/*
 * Closed set of outcomes for a tip prompt: tipped, dismissed, or an unrecognized action.
 */
package io.jallalio.neptune.shared.driver.tipping.client.tippinginfo.model

public sealed interface TippingAction {
    public data object Unrecognized : TippingAction
    public data object Tipped : TippingAction
    public data object Dismissed : TippingAction
}
