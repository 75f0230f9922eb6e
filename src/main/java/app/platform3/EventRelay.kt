/*
 * Forwards events to a MeasurementEngine, logging each under origin "auto" and stamping it with
 * the current time.
 */
package app.platform3

import android.os.Bundle
import android.text.TextUtils
import connection.ConnectionPoolCore
import java.util.concurrent.TimeUnit
import tasks.TaskScheduler

class EventRelay : EventHandler {
    /**
     * Holds the engine from the first constructor, or a ConnectionPoolCore from the no-argument
     * one.
     */
    private val target: Any

    constructor(engine: MeasurementEngine) {
        target = engine
    }

    constructor() {
        target = ConnectionPoolCore(TaskScheduler.DEFAULT, TimeUnit.MINUTES)
    }

    override fun handleEvent(origin: String?, name: String?, bundle: Bundle?) {
        // Only a null or empty origin is accepted; any other origin throws IllegalStateException
        // before anything is logged.
        check(TextUtils.isEmpty(origin)) { "Unexpected call on client side" }
        val engine = target as MeasurementEngine
        engine.logEventInternal("auto", name, bundle, true, true, System.currentTimeMillis())
    }
}
