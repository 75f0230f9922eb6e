package app.handler

import app.actionmode.ActionHandler
import app.prebooking.ShouldResetPrebooking

/**
 * The factory will wrap the unwrapped handler by the desired request wrapper
 */
interface RequestHandlerFactory {

    /**
     * The returned handler is used in place of handler.
     */
    fun wrap(
        shouldResetPrebooking: ShouldResetPrebooking,
        handler: ActionHandler
    ): ActionHandler
}
