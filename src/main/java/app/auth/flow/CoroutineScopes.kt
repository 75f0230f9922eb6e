@file:JvmName("CoroutineDispatcherScopes")

package app.auth.flow

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * [CoroutineScopesKt.createCoroutineScope] on this dispatcher, the form that the callers holding a
 * dispatcher use.
 */
fun CoroutineDispatcher.createCoroutineScope(): CoroutineScope = CoroutineScopesKt.createCoroutineScope(this)
