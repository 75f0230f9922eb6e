/*
 * Subscription outcome, either success or error, carrying no further detail.
 */
package io.jallalio.neptune.shared.pusher.repository.model

sealed class PusherSubscribeResult {
    data object Success : PusherSubscribeResult()
    data object Error : PusherSubscribeResult()
}
