package app.obmeria

import app.idling.SwitchableIdlingResource

/**
 * The idling resources of the origin and destination selection, in that order. Its one
 * caller: `app.di2.PaymentModule`.
 */
class LocationSelectionHandler(
    val originSelectionIdlingResource: SwitchableIdlingResource,
    val destinationSelectionIdlingResource: SwitchableIdlingResource,
)
