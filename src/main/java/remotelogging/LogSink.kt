/*
 * Single entry point that accepts one Log at a time.
 */
package remotelogging

import io.jallalio.neptune.core.logging.client.model.Log

interface LogSink {

    fun log(log: Log)
}
