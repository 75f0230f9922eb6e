/*
 * Keeps up to 256 logs in memory in arrival order, dropping the oldest first. drain returns a copy
 * and empties the cache. Both methods synchronize on the instance, so they never interleave.
 */
package remotelogging

import io.jallalio.neptune.core.logging.client.model.Log
import logging.RemoteLoggingTree
import timber.log.Timber
import java.util.LinkedList

class InMemoryLogCache : LogCache {

    private val logs: LinkedList<Log> = LinkedList()

    @Synchronized
    override fun add(logs: Collection<Log>) {
        Timber.forest()
            .filterNot { it is RemoteLoggingTree }
            .forEach { it.d("add logs size: ${logs.size}, current cache size: ${this.logs.size}") }
        this.logs.addAll(logs)
        // Example: 250 cached plus 10 added gives 260, so the 4 oldest are removed.
        while (this.logs.size > 256) {
            this.logs.removeFirst()
        }
    }

    @Synchronized
    override fun drain(): LinkedList<Log> {
        val result = LinkedList(logs)
        logs.clear()
        return result
    }
}
