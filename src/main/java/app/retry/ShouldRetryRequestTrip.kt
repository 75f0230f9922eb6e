package app.retry

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

/**
 * Retry rule of the pusher config sync: each failure is retried after 5 seconds, without limit.
 */
object ShouldRetryRequestTrip {

    const val RETRY_DELAY_SECONDS = 5L

    val retryHandler: Function<Flowable<Throwable>, Publisher<*>> = Function { errors ->
        errors.delay(RETRY_DELAY_SECONDS, TimeUnit.SECONDS, Schedulers.computation())
    }
}
