package pusherstore

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * The scope a topic's DataStore runs in: the given dispatcher, with a supervisor job so that one
 * failed write does not cancel the store.
 */
fun DataStoreScope(dispatcher: CoroutineDispatcher): CoroutineScope = CoroutineScope(dispatcher + SupervisorJob())
