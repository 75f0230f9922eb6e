package app.obmeria

import app.idling.SwitchableIdlingResource

/**
 * The idling resources of the origin and destination selection, in that order. Absent from the tree;
 * written from its one caller, `app.di2.PaymentModule`.
 */
class LocationSelectionHandler(
    val originSelectionIdlingResource: SwitchableIdlingResource,
    val destinationSelectionIdlingResource: SwitchableIdlingResource,
)
