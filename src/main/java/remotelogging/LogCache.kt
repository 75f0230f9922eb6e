/*
 * Contract for storing batches of logs and taking them all out at once.
 */
package remotelogging

import io.jallalio.neptune.core.logging.client.model.Log
import java.util.LinkedList

interface LogCache {

    fun add(logs: Collection<Log>)

    fun drain(): LinkedList<Log>

}
