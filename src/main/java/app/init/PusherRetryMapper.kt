/*
 * Maps a subscribe result to a Single: an Error result is logged and becomes a failed Single
 * holding a plain Exception, while any other result passes through unchanged.
 */
package app.init

import io.jallalio.neptune.shared.pusher.repository.model.PusherSubscribeResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import logging.Logger

class PusherRetryMapper : Function<PusherSubscribeResult, Single<PusherSubscribeResult>> {

    override fun apply(result: PusherSubscribeResult): Single<PusherSubscribeResult> =
        when (result) {
            is PusherSubscribeResult.Error -> {
                Logger.i("Retry in 5 seconds...")
                Single.error(Exception())
            }
            else -> Single.just(result)
        }

    /**
     * apply keeps no state, so this one shared instance serves every caller.
     */
    companion object {
        @JvmField
        val instance = PusherRetryMapper()
    }
}
