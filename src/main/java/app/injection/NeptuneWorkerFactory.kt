package app.injection

import app.startup.RemoteLoggingWorkerFactory
import workers.CompositeWorkerFactory

class NeptuneWorkerFactory(
  remoteLoggingWorkerFactory: RemoteLoggingWorkerFactory,
) : CompositeWorkerFactory() {
  /**
   * Registers the remote logging factory at construction, before the factory is handed to
   * WorkManager.
   */
  init {
    factories += remoteLoggingWorkerFactory
  }
}
