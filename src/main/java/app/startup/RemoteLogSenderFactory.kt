/*
 * Supplies the RemoteLogger, built from the injected work database provider and LogCache.
 */
package app.startup

import app.work.WorkDatabaseProvider
import di.DiModule
import remotelogging.LogCache
import remotelogging.RemoteLogger

object RemoteLogSenderFactory : DiModule {

        @JvmStatic
        fun provideRemoteLogSender(
            module: RemoteLoggingModule,
            workingManagerProvider: WorkDatabaseProvider,
            remoteLoggingCache: LogCache
        ):
            RemoteLogger = RemoteLogger(workingManagerProvider, remoteLoggingCache)

}
