/*
 * Builds the WorkManager configuration. The log level is taken from the environment, and workers
 * are created through NeptuneWorkerFactory.
 */
package app.injection

import android.util.Log
import androidx.work.Configuration
import di.DiModule
import io.jallalio.neptune.contract.model.SystemEnvironment

class WorkManagerModule : DiModule {
  companion object {
    @JvmStatic
    fun provideWorkManagerConfiguration(
      module: WorkManagerModule,
      systemEnvironment: SystemEnvironment,
      neptuneWorkerFactory: NeptuneWorkerFactory,
    ): Configuration =
      Configuration
        .Builder()
        .setMinimumLoggingLevel(
          if (systemEnvironment == SystemEnvironment.Prd) {
            // Production logs only WARN and above.
            Log.WARN
          } else {
            // Every environment other than Prd logs DEBUG and above.
            Log.DEBUG
          },
        )
        .setWorkerFactory(neptuneWorkerFactory)
        .build()
  }
}
