/*
 * Bundles what remote log sending needs: auth lifecycle, a log cache, and two senders, plain and
 * authed.
 */
package app.remotelogging

import auth.AuthLifecycleManager
import logging.remote.LogSender
import remotelogging.LogCache

class RemoteLoggingDependencies(
    val authLifecycleManager: AuthLifecycleManager,
    val remoteLoggingCache: LogCache,
    val remoteLoggingClient: LogSender,
    val remoteLoggingAuthedClient: LogSender,
)
