/*
 * Supplies an Observable of untyped items, so callers can only react to when items arrive.
 */
package app.config.timeout

import io.reactivex.rxjava3.core.Observable

interface TimeoutFlowSource {

  fun getTimeoutFlow(): Observable<*>
}
