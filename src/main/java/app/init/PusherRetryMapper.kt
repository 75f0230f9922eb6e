package app.init

import io.jallalio.neptune.shared.pusher.repository.model.PusherSubscribeResult
import logging.Logger2
import si0.q_2
import ui0.i_2

class PusherRetryMapper : i_2<PusherSubscribeResult, q_2<PusherSubscribeResult>> {

    override fun apply(result: PusherSubscribeResult): q_2<PusherSubscribeResult> =
        when (result) {
            is PusherSubscribeResult.Error -> {
                // Only Error results take the failure path, with a new bare Exception that does
                // not carry the error's details.
                Logger2.i("Retry in 5 seconds...")
                q_2.g(Exception())
            }
            else -> q_2.h(result)
        }

    companion object {
        @JvmField
        val instance = PusherRetryMapper()
    }
}
