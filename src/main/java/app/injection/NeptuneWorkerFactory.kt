/*
 * Sends WorkManager worker creation through a delegating factory that has the remote logging
 * factory registered.
 */
package app.injection

import app.startup.RemoteLoggingWorkerFactory
import androidx.work.DelegatingWorkerFactory

class NeptuneWorkerFactory(
  remoteLoggingWorkerFactory: RemoteLoggingWorkerFactory,
) : DelegatingWorkerFactory() {
  init {
    addFactory(remoteLoggingWorkerFactory)
  }
}
