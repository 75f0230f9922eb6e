/*
 * Builds RouteOptions from a configuration lambda and filters Bundle results as a task
 * continuation. Bundles that carry a google.messenger key are turned into null results.
 */
package messaging

import android.os.Bundle
import navigation.RouteOptions
import navigation.RouteOptionsBuilder
import tasks.ResultContinuation
import tasks.ResultTask
import tasks.ResultTasks

object MessageParser : ResultContinuation {

    @JvmStatic
    fun routeOptions(optionsBuilder: RouteOptionsBuilder.() -> Unit): RouteOptions {
        // The lambda runs on a fresh builder, and its fields are then copied out. The fourth
        // RouteOptions argument is always false, whatever the lambda sets.
        val builder = RouteOptionsBuilder()
        builder.optionsBuilder()
        val animations = builder.builder
        return RouteOptions(
            builder.singleTop,
            builder.restoreState,
            builder.popUpToId,
            false,
            builder.saveState,
            animations.enterAnim,
            animations.exitAnim,
            animations.popEnterAnim,
            animations.popExitAnim
        )
    }

    /**
     * A null result, or a bundle without the key, passes through as a completed task. A non-Bundle
     * result makes the cast throw.
     */
    override fun then(result: Any?): ResultTask {
        val bundle = result as Bundle?
        return if (bundle != null && bundle.containsKey("google.messenger")) {
            ResultTasks.completed(null)
        } else {
            ResultTasks.completed(bundle)
        }
    }
}
