package app.init

import app.pusher2.PusherSyncSource
import io.reactivex.rxjava3.core.Observable

/**
 * Pusher Repository holder; invoking it subscribes every repository's topic, merged into one
 * stream.
 */
class PusherRepositories(
    val pusherRepositories: List<PusherSyncSource<*>>
) {
    operator fun invoke(): Observable<Any> =
        Observable.merge(pusherRepositories.map { it.createObservable() })
}
