/*
 * Lists the states a prebooking can report as a sealed hierarchy of singleton objects. A `when`
 * over PrebookingStatus can therefore cover all cases without an else branch.
 */
package io.jallalio.neptune.shared.trip.flow.prebooking.client.model

sealed class PrebookingStatus {
    /**
     * Being data objects, each case prints its own simple name from toString.
     */
    data object WaitingForPaymentAuthorization : PrebookingStatus()
    data object PaymentAuthorizationFailed : PrebookingStatus()
    data object PaymentAuthorizationTimedOut : PrebookingStatus()
    data object WaitingForExecution : PrebookingStatus()
    data object Cancelled : PrebookingStatus()
    data object SentToExecution : PrebookingStatus()
    data object RequestingExecutionFailed : PrebookingStatus()
    data object Failed : PrebookingStatus()
    /**
     * Unrecognized is its own case, separate from Failed, so exhaustive matches must handle it
     * too.
     */
    data object Unrecognized : PrebookingStatus()
}
