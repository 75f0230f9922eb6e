/*
 * Supplies the wrapper that puts prebooking behaviour around an action handler. Every wrap call
 * builds a new PrebookingActionHandler. That handler shares this factory's request repository and
 * executors and holds the inner handler passed in.
 */
package app.handler

import app.actionmode.ActionHandler
import app.prebooking.PrebookingActionHandler
import app.prebooking.ShouldResetPrebooking
import app.request.RequestRepository
import app.request.RequestResult
import app.threading.AppExecutors
import net.jalvovia.HttpRequest

class RequestHandlerFactoryImpl(
    private val requestRepository: RequestRepository<HttpRequest, RequestResult>,
    private val concurrentHandlerHolder: AppExecutors
) : RequestHandlerFactory {

    override fun wrap(
        shouldResetPrebooking: ShouldResetPrebooking,
        handler: ActionHandler
    ): ActionHandler {
        return PrebookingActionHandler(shouldResetPrebooking, requestRepository, concurrentHandlerHolder, handler)
    }
}
