package app.auth.flow

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * A scope for a long-lived component: a failing child does not cancel its siblings. Kotlin's plus
 * lets the passed dispatcher replace any element with the same key.
 */
fun createCoroutineScope(dispatcher: CoroutineDispatcher): CoroutineScope =
    CoroutineScope(SupervisorJob() + dispatcher)

@JvmName("createCoroutineScopeOn")
fun CoroutineDispatcher.createCoroutineScope(): CoroutineScope = createCoroutineScope(this)
